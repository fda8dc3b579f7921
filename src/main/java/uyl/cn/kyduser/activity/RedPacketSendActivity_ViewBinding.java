/*
 * Binds the send screen's two input fields and two payment radio buttons to its activity, and
 * routes clicks on the submit view to the activity's onClick. The click goes through a
 * DebouncingOnClickListener, which drops a second click that comes in right after the first.
 * unbind clears the fields and removes that listener.
 */
package uyl.cn.kyduser.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import uyl.cn.kyduser.R;

public class RedPacketSendActivity_ViewBinding implements Unbinder {
  private RedPacketSendActivity target;

  /**
   * The submit view is kept here because unbind has to remove its listener, and the activity has
   * no field for it.
   */
  private View tvSubmitView;

  public RedPacketSendActivity_ViewBinding(RedPacketSendActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RedPacketSendActivity_ViewBinding(final RedPacketSendActivity target, View source) {
    this.target = target;

    target.etPrice = Utils.findRequiredViewAsType(source, R.id.etPrice, "field 'etPrice'", EditText.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.etTitle, "field 'etTitle'", EditText.class);
    target.rbWeChat = Utils.findRequiredViewAsType(source, R.id.rbWeChat, "field 'rbWeChat'", RadioButton.class);
    target.rbAlibaba = Utils.findRequiredViewAsType(source, R.id.rbAlibaba, "field 'rbAlibaba'", RadioButton.class);
    View view;
    // The description names the activity method this view calls, and it is used in the error if
    // the id is missing.
    view = Utils.findRequiredView(source, R.id.tvSubmit, "method 'onClick'");
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    RedPacketSendActivity target = this.target;
    // A second unbind throws because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPrice = null;
    target.etTitle = null;
    target.rbWeChat = null;
    target.rbAlibaba = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
