/*
 * Butterknife view binder for CarpoolActivity. The constructor looks up the refresh layout, list
 * and record button by id under the given root, failing if any is missing or of the wrong type,
 * and assigns them to the activity's fields. The one-argument form uses the window's decor view as
 * the root. unbind clears those fields.
 */
package uyl.cn.kyduser.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import chat.view.RecordVoiceImage;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.bririra.web.R;

public class CarpoolActivity_ViewBinding implements Unbinder {
  private CarpoolActivity target;

  public CarpoolActivity_ViewBinding(CarpoolActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CarpoolActivity_ViewBinding(CarpoolActivity target, View source) {
    this.target = target;

    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefresh'", SmartRefreshLayout.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecycler'", RecyclerView.class);
    target.btnAudio = Utils.findRequiredViewAsType(source, R.id.btnAudio, "field 'btnAudio'", RecordVoiceImage.class);
  }

  @Override
  public void unbind() {
    CarpoolActivity target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefresh = null;
    target.mRecycler = null;
    target.btnAudio = null;
  }
}
