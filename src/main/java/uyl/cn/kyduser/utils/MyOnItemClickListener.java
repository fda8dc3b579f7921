/*
 * Callback receiving the clicked item view and its position.
 */
package uyl.cn.kyduser.utils;

import android.view.View;

public interface MyOnItemClickListener {
    void onItemClick(View itemView, int pos);
}
