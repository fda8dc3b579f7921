/*
 * Callback receiving the clicked view and its position.
 */
package uyl.cn.kyduser.utils;

import android.view.View;

public interface OnItemClickListener {
	void onItemClick(View v, int position);
}
