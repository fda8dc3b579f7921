/*
 * Binds the MapView with id mapView into PosActivity, using the window's decor view when no source
 * view is given. Unbind clears the field and may be called once; a second call throws
 * IllegalStateException.
 */
package uyl.cn.kyduser.activity.chat;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;

import uyl.cn.kyduser.R;

public class PosActivity_ViewBinding implements Unbinder {
  private PosActivity target;

  public PosActivity_ViewBinding(PosActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PosActivity_ViewBinding(PosActivity target, View source) {
    this.target = target;

    // Throws when the layout has no mapView id or that view is not a MapView.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", MapView.class);
  }

  @Override
  public void unbind() {
    PosActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapView = null;
  }
}
