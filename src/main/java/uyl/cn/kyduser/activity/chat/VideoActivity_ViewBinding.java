/*
 * Binds the JZVideoPlayerStandard with id jz_video into VideoActivity's myJzvdStd, using the decor
 * view when no source is given. Unbind clears it once and throws IllegalStateException on a second
 * call.
 */
package uyl.cn.kyduser.activity.chat;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.jzvd.JZVideoPlayerStandard;

import uyl.cn.kyduser.R;

public class VideoActivity_ViewBinding implements Unbinder {
  private VideoActivity target;

  public VideoActivity_ViewBinding(VideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VideoActivity_ViewBinding(VideoActivity target, View source) {
    this.target = target;

    // Throws when the layout has no jz_video view or it is of another type.
    target.myJzvdStd = Utils.findRequiredViewAsType(source, R.id.jz_video, "field 'myJzvdStd'", JZVideoPlayerStandard.class);
  }

  @Override
  public void unbind() {
    VideoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myJzvdStd = null;
  }
}
