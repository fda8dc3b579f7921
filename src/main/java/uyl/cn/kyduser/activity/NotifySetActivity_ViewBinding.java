/*
 * Connects NotifySetActivity's two checkboxes to its fields and routes their clicks to onClick
 * through debouncing listeners. unbind() clears the fields and listeners and throws if it is
 * called a second time.
 */
package uyl.cn.kyduser.activity;

import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import uyl.cn.kyduser.R;

public class NotifySetActivity_ViewBinding implements Unbinder {
  private NotifySetActivity target;

  private View cbRingView;

  private View cbShakeView;

  public NotifySetActivity_ViewBinding(NotifySetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each checkbox is looked up once and kept both as the activity's field and as the local view
   * that unbind() later detaches.
   */
  public NotifySetActivity_ViewBinding(final NotifySetActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.cbRing, "field 'cbRing' and method 'onClick'");
    target.cbRing = Utils.castView(view, R.id.cbRing, "field 'cbRing'", CheckBox.class);
    cbRingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cbShake, "field 'cbShake' and method 'onClick'");
    target.cbShake = Utils.castView(view, R.id.cbShake, "field 'cbShake'", CheckBox.class);
    cbShakeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    NotifySetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbRing = null;
    target.cbShake = null;

    // Removing the listeners drops the views' references to the activity.
    cbRingView.setOnClickListener(null);
    cbRingView = null;
    cbShakeView.setOnClickListener(null);
    cbShakeView = null;
  }
}
