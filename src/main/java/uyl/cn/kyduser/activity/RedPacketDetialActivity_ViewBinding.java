/*
 * Binds the red packet detail screen's views to its activity. The constructor finds nine views
 * under a root view by id and assigns each one to the matching field of the activity, checking its
 * type. unbind later sets those same fields back to null. The one-argument constructor uses the
 * activity window's decor view as the root, so it must run after the content view has been set.
 */
package uyl.cn.kyduser.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

import uyl.cn.kyduser.R;

public class RedPacketDetialActivity_ViewBinding implements Unbinder {
  private RedPacketDetialActivity target;

  public RedPacketDetialActivity_ViewBinding(RedPacketDetialActivity target) {
    // The decor view holds the whole window's view tree, so every id inside the inflated layout
    // can be found from it.
    this(target, target.getWindow().getDecorView());
  }

  public RedPacketDetialActivity_ViewBinding(RedPacketDetialActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has another type, and
    // the quoted field name goes into that error message.
    target.qivHead = Utils.findRequiredViewAsType(source, R.id.qivHead, "field 'qivHead'", QMUIRadiusImageView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tvDesc, "field 'tvDesc'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tvTips, "field 'tvTips'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.llDriver = Utils.findRequiredViewAsType(source, R.id.llDriver, "field 'llDriver'", LinearLayout.class);
    target.qivDriver = Utils.findRequiredViewAsType(source, R.id.qivDriver, "field 'qivDriver'", QMUIRadiusImageView.class);
    target.tvDriver = Utils.findRequiredViewAsType(source, R.id.tvDriver, "field 'tvDriver'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tvMoney, "field 'tvMoney'", TextView.class);
  }

  @Override
  public void unbind() {
    RedPacketDetialActivity target = this.target;
    // Only one unbind is allowed per binding: target is set to null just below, so a second call
    // fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.qivHead = null;
    target.tvDesc = null;
    target.tvTitle = null;
    target.tvTips = null;
    target.tvTime = null;
    target.llDriver = null;
    target.qivDriver = null;
    target.tvDriver = null;
    target.tvMoney = null;
  }
}
