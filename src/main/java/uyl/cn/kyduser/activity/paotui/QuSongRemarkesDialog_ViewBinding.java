/*
 * Connects QuSongRemarkesDialog's close icon, remark field and submit button to the layout by id.
 * Each lookup throws when the view is missing or of another class, and unbind nulls the three
 * fields once, throwing on a second call.
 */
package uyl.cn.kyduser.activity.paotui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uyl.cn.kyduser.R;

public class QuSongRemarkesDialog_ViewBinding implements Unbinder {
  private QuSongRemarkesDialog target;

  @UiThread
  public QuSongRemarkesDialog_ViewBinding(QuSongRemarkesDialog target, View source) {
    this.target = target;

    target.ivClose = Utils.findRequiredViewAsType(source, R.id.ivClose, "field 'ivClose'", ImageView.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    target.msgItemSubmitCommentBtn = Utils.findRequiredViewAsType(source, R.id.msg_item_submit_comment_btn, "field 'msgItemSubmitCommentBtn'", TextView.class);
  }

  @Override
  public void unbind() {
    QuSongRemarkesDialog target = this.target;
    // Clearing target first makes any repeated unbind fail immediately.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.etRemark = null;
    target.msgItemSubmitCommentBtn = null;
  }
}
