/*
 * Callback for a click on a view inside a BaseQuickAdapter row, given the adapter, the view and
 * the row position.
 */
package uyl.cn.kyduser.activity.chat;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public interface OnImageItemClickListener {
    void onItemClick(BaseQuickAdapter adapter, View view, int position);
}
