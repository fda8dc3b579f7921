/*
 * Binds the share screen's six views into the activity's fields and routes the publish button to
 * its no-argument onClick. The constructor assigns each field from a required lookup under the
 * root view, so a layout missing any of these ids fails at bind time rather than later with a null
 * field. unbind, allowed once, nulls the fields and removes the button's listener.
 */
package uyl.cn.kyduser.activity.social;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import uyl.cn.kyduser.R;

public class XianQuanShareActivity_ViewBinding implements Unbinder {
  private XianQuanShareActivity target;

  private View butPublishView;

  public XianQuanShareActivity_ViewBinding(XianQuanShareActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public XianQuanShareActivity_ViewBinding(final XianQuanShareActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType also checks the view's class, so a view of another type under the
    // same id throws here instead of being cast later.
    target.etPublish = Utils.findRequiredViewAsType(source, R.id.etPublish, "field 'etPublish'", EditText.class);
    target.clCarpool = Utils.findRequiredViewAsType(source, R.id.clCarpool, "field 'clCarpool'", ConstraintLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.butPublish, "method 'onClick'");
    butPublishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    // The field is copied to a local before being nulled, so the activity's view fields can still
    // be cleared below.
    XianQuanShareActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPublish = null;
    target.clCarpool = null;
    target.tvTitle = null;
    target.tvAddress = null;
    target.tvTime = null;
    target.tvPrice = null;

    butPublishView.setOnClickListener(null);
    butPublishView = null;
  }
}
