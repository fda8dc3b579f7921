/*
 * Connects RegionActivity's three annotated view fields to views found in the activity's layout by
 * id, and clears them again on unbind. A missing view or a view of the wrong type fails when the
 * binding is built, not later when the field is used.
 */
package uyl.cn.kyduser.activity.authentication;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;

import uyl.cn.kyduser.R;
import uyl.cn.kyduser.view.SideBar;

public class RegionActivity_ViewBinding implements Unbinder {
    private RegionActivity target;

    public RegionActivity_ViewBinding(RegionActivity target) {
        // Looks up views under the window's decor view, so the activity's content must be set
        // before this runs.
        this(target, target.getWindow().getDecorView());
    }

    public RegionActivity_ViewBinding(RegionActivity target, View source) {
        this.target = target;

        target.mRvAddress = Utils.findRequiredViewAsType(source, R.id.rv_address, "field 'mRvAddress'", LRecyclerView.class);
        target.groupDialog = Utils.findRequiredViewAsType(source, R.id.group_dialog, "field 'groupDialog'", TextView.class);
        target.sidebar = Utils.findRequiredViewAsType(source, R.id.sidebar, "field 'sidebar'", SideBar.class);
    }

    @Override
    public void unbind() {
        RegionActivity target = this.target;
        // unbind may run only once; a second call throws instead of clearing fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRvAddress = null;
        target.groupDialog = null;
        target.sidebar = null;
    }
}
