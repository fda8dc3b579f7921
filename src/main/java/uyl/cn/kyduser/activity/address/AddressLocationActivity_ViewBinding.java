/*
 * Fills the activity's view fields from a root view, which is the window decor view unless one is
 * passed. Each lookup fails at once if a required view is missing or has the wrong type. Clicks on
 * ivLocation go through a debouncing listener to the activity's onClick. unbind clears the fields
 * and that listener, and a second call throws.
 */
package uyl.cn.kyduser.activity.address;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import uyl.cn.kyduser.R;

public class AddressLocationActivity_ViewBinding implements Unbinder {
  private AddressLocationActivity target;

  /**
   * Keeps the ivLocation view so unbind can remove the click listener it set.
   */
  private View view7f0a0265;

  public AddressLocationActivity_ViewBinding(AddressLocationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddressLocationActivity_ViewBinding(final AddressLocationActivity target, View source) {
    this.target = target;

    View view;
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tvArea, "field 'tvArea'", TextView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", MapView.class);
    // The view is looked up once and serves both the field and the click listener.
    view = Utils.findRequiredView(source, R.id.ivLocation, "field 'ivLocation' and method 'onClick'");
    target.ivLocation = Utils.castView(view, R.id.ivLocation, "field 'ivLocation'", ImageView.class);
    view7f0a0265 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.recycler = Utils.findRequiredViewAsType(source, com.bririra.act.R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    AddressLocationActivity target = this.target;
    // target is nulled on the first unbind, so any later call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvArea = null;
    target.etSearch = null;
    target.mapView = null;
    target.ivLocation = null;
    target.recycler = null;
    target.refresh = null;

    // Removing the listener drops the listener's reference to the activity held by the view.
    view7f0a0265.setOnClickListener(null);
    view7f0a0265 = null;
  }
}
