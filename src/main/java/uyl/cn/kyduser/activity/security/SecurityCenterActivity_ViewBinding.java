/*
 * Connects the three security-center rows to the activity's single onClick(View) handler and later
 * disconnects them. The constructor finds each row under a root view, stores it and attaches a
 * debouncing listener that passes on the clicked view, so the activity tells the rows apart by id.
 * unbind undoes this exactly once.
 */
package uyl.cn.kyduser.activity.security;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import uyl.cn.kyduser.R;

public class SecurityCenterActivity_ViewBinding implements Unbinder {
  private SecurityCenterActivity target;

  private View rlPeopleView;

  private View rlSafeView;

  private View rl110View;

  public SecurityCenterActivity_ViewBinding(SecurityCenterActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set;
    // otherwise the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public SecurityCenterActivity_ViewBinding(final SecurityCenterActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rl_people, "method 'onClick'");
    rlPeopleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_safe, "method 'onClick'");
    rlSafeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_110, "method 'onClick'");
    rl110View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Clearing target first makes a second unbind call fail here instead of touching views that
    // were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    rlPeopleView.setOnClickListener(null);
    rlPeopleView = null;
    rlSafeView.setOnClickListener(null);
    rlSafeView = null;
    rl110View.setOnClickListener(null);
    rl110View = null;
  }
}
