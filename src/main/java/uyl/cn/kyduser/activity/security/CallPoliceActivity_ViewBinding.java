/*
 * Connects CallPoliceActivity's list and address fields to their views, routes clicks on the
 * police button to its onClick, and undoes all of this in unbind. The single-argument constructor
 * uses the window's decor view as the search root. Each lookup throws if its required view is
 * absent.
 */
package uyl.cn.kyduser.activity.security;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import uyl.cn.kyduser.R;

public class CallPoliceActivity_ViewBinding implements Unbinder {
  private CallPoliceActivity target;

  private View viewTvPolice;

  public CallPoliceActivity_ViewBinding(CallPoliceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CallPoliceActivity_ViewBinding(final CallPoliceActivity target, View source) {
    this.target = target;

    target.mLvPersons = Utils.findRequiredViewAsType(source, R.id.lv_persons, "field 'mLvPersons'", ListView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    viewTvPolice = Utils.findRequiredView(source, R.id.tv_police, "method 'onClick'");
    // The debouncing listener ignores taps that arrive before the previous one has been handled,
    // so a fast double tap is treated as a single alarm request.
    viewTvPolice.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    CallPoliceActivity target = this.target;
    // A second unbind throws instead of quietly succeeding. target is nulled right after, so the
    // check holds on the next call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLvPersons = null;
    target.mTvAddress = null;

    viewTvPolice.setOnClickListener(null);
    viewTvPolice = null;
  }
}
