/*
 * Binds the name label, the number label and the round header image of the
 * DriverSmoothMoveActivity layout into the activity's fields, and clears them again on unbind. The
 * one-argument constructor searches the window's decor view and hands over to the two-argument
 * one. Unbind works once: a second call finds the target already cleared and throws
 * IllegalStateException.
 */
package uyl.cn.kyduser.activity.chat;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

import uyl.cn.kyduser.R;

public class DriverSmoothMoveActivity_ViewBinding implements Unbinder {
  private DriverSmoothMoveActivity target;

  public DriverSmoothMoveActivity_ViewBinding(DriverSmoothMoveActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DriverSmoothMoveActivity_ViewBinding(DriverSmoothMoveActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is absent or the view has another type, so the
    // layout and these field types must agree.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tvNumber, "field 'tvNumber'", TextView.class);
    target.chat_item_header = Utils.findRequiredViewAsType(source, R.id.chat_item_header, "field 'chat_item_header'", QMUIRadiusImageView.class);
  }

  @Override
  public void unbind() {
    DriverSmoothMoveActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvNumber = null;
    target.chat_item_header = null;
  }
}
