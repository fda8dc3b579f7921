/*
 * Binds AddressListActivity's refresh layout, list and add-contact row to its fields and sends
 * taps on the add-contact text to its onClick. unbind clears those fields and the listener, and
 * may be called only once.
 */
package uyl.cn.kyduser.activity.address;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.bririra.act.R;

public class AddressListActivity_ViewBinding implements Unbinder {

  private AddressListActivity target;

  private View viewTvAddContact;

  public AddressListActivity_ViewBinding(AddressListActivity target) {
    // Searches from the decor view, so every bound id must exist in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public AddressListActivity_ViewBinding(final AddressListActivity target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
    target.rlAddContact = Utils.findRequiredViewAsType(source, uyl.cn.kyduser.R.id.rlAddContact, "field 'rlAddContact'", RelativeLayout.class);
    View view = Utils.findRequiredView(source, uyl.cn.kyduser.R.id.tvAddContact, "method 'onClick'");
    viewTvAddContact = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    AddressListActivity target = this.target;
    // A repeated unbind finds target null and throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.mRecycler = null;
    target.rlAddContact = null;

    // The listener is cleared before the reference is dropped, so the view no longer holds the
    // activity.
    viewTvAddContact.setOnClickListener(null);
    viewTvAddContact = null;
  }
}
