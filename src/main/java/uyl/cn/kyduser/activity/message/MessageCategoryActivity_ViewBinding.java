/*
 * Looks up the refresh layout and the recycler in a view tree, assigns them to a
 * MessageCategoryActivity's fields, and clears those fields again on unbind.
 */
package uyl.cn.kyduser.activity.message;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.bririra.act.R;

public class MessageCategoryActivity_ViewBinding implements Unbinder {
    private MessageCategoryActivity target;

    public MessageCategoryActivity_ViewBinding(MessageCategoryActivity target) {
        // With no explicit root, views are searched from the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public MessageCategoryActivity_ViewBinding(MessageCategoryActivity target, View source) {
        this.target = target;

        // The lookup fails if the id is missing or the view has another type, naming the field in
        // its message.
        target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", SmartRefreshLayout.class);
        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        MessageCategoryActivity target = this.target;
        // A second unbind throws, because target is set to null the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRefresh = null;
        target.mRecycler = null;
    }
}
