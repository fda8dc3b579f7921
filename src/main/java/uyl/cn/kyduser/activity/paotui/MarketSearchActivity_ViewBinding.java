/*
 * Connects a MarketSearchActivity to its views and sends cancel taps to its onClick; unbind clears
 * the fields and the listener and may run only once. The one-argument constructor binds against
 * the window's decor view, so the activity's layout must already be set.
 */
package uyl.cn.kyduser.activity.paotui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import uyl.cn.kyduser.R;

public class MarketSearchActivity_ViewBinding implements Unbinder {
  private MarketSearchActivity target;

  /**
   * The cancel view, kept so unbind can detach its click listener.
   */
  private View view2131363339;

  public MarketSearchActivity_ViewBinding(MarketSearchActivity target) {
    // The whole window's decor view is the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public MarketSearchActivity_ViewBinding(MarketSearchActivity target, View source) {
    this.target = target;

    View view;
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tvArea, "field 'tvArea'", TextView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    // Looked up once as a View, then cast for the field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.tvCancel, "field 'tvCancel' and method 'onClick'");
    target.tvCancel = Utils.castView(view, R.id.tvCancel, "field 'tvCancel'", TextView.class);
    view2131363339 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // This id comes from com.bririra.act.R, not from this app's R.
    target.recycler = Utils.findRequiredViewAsType(source, com.bririra.act.R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MarketSearchActivity target = this.target;
    // Reached when unbind is called a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvArea = null;
    target.etSearch = null;
    target.tvCancel = null;
    target.recycler = null;
    target.refresh = null;

    // Detaching the listener releases its capture of the activity.
    view2131363339.setOnClickListener(null);
    view2131363339 = null;
  }
}
