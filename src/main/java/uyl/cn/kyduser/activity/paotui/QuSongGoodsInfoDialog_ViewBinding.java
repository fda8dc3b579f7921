/*
 * Connects QuSongGoodsInfoDialog's view fields to the views of the inflated layout by id, and
 * later clears them. The constructor looks up each view with findRequiredViewAsType, which throws
 * when a view is missing or has another class, so the layout must hold all eight ids with matching
 * types. unbind nulls the same fields and can succeed only once.
 */
package uyl.cn.kyduser.activity.paotui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uyl.cn.kyduser.R;

public class QuSongGoodsInfoDialog_ViewBinding implements Unbinder {
  private QuSongGoodsInfoDialog target;

  @UiThread
  public QuSongGoodsInfoDialog_ViewBinding(QuSongGoodsInfoDialog target, View source) {
    this.target = target;

    target.ivClose = Utils.findRequiredViewAsType(source, R.id.ivClose, "field 'ivClose'", ImageView.class);
    target.recyclerViewImages = Utils.findRequiredViewAsType(source, R.id.recyclerView_images, "field 'recyclerViewImages'", RecyclerView.class);
    target.tvSkDistance = Utils.findRequiredViewAsType(source, R.id.tv_sk_distance, "field 'tvSkDistance'", TextView.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'seekBar'", SeekBar.class);
    target.tvStartDistance = Utils.findRequiredViewAsType(source, R.id.tv_start_distance, "field 'tvStartDistance'", TextView.class);
    target.tvEndDistance = Utils.findRequiredViewAsType(source, R.id.tv_end_distance, "field 'tvEndDistance'", TextView.class);
    target.seekLayout = Utils.findRequiredViewAsType(source, R.id.seekLayout, "field 'seekLayout'", LinearLayout.class);
    target.msgItemSubmitCommentBtn = Utils.findRequiredViewAsType(source, R.id.msg_item_submit_comment_btn, "field 'msgItemSubmitCommentBtn'", TextView.class);
  }

  @Override
  public void unbind() {
    QuSongGoodsInfoDialog target = this.target;
    // Clearing target before the fields means a second unbind fails at once instead of silently
    // nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.recyclerViewImages = null;
    target.tvSkDistance = null;
    target.seekBar = null;
    target.tvStartDistance = null;
    target.tvEndDistance = null;
    target.seekLayout = null;
    target.msgItemSubmitCommentBtn = null;
  }
}
