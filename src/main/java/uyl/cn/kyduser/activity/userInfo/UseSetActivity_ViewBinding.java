/*
 * Binds the profile screen's avatar, name, sex and region views into UseSetActivity and sends
 * clicks on its four rows to the shared onClick(View). The constructor performs required,
 * type-checked lookups under the root, so a missing id or the wrong view class fails at bind time.
 * Each row's view is kept in a field only so that unbind can remove its listener later. unbind may
 * run once and releases both the activity's fields and the listeners.
 */
package uyl.cn.kyduser.activity.userInfo;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrarel.view.CircleImageView;

import uyl.cn.kyduser.R;

public class UseSetActivity_ViewBinding implements Unbinder {
  private UseSetActivity target;

  private View linUserHeadView;

  private View linUserNameView;

  private View linUserSexView;

  private View linUserHomeView;

  public UseSetActivity_ViewBinding(UseSetActivity target) {
    // Uses the decor view as root, so the activity's layout must be in place before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public UseSetActivity_ViewBinding(final UseSetActivity target, View source) {
    this.target = target;

    View view;
    target.ivUserHead = Utils.findRequiredViewAsType(source, R.id.ivUserHead, "field 'ivUserHead'", CircleImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);
    target.tvUserSex = Utils.findRequiredViewAsType(source, R.id.tvUserSex, "field 'tvUserSex'", TextView.class);
    target.tvUserHome = Utils.findRequiredViewAsType(source, R.id.tvUserHome, "field 'tvUserHome'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linUserHead, "method 'onClick'");
    linUserHeadView = view;
    // The debouncing listener suppresses a rapid second click, such as a double tap that would
    // open the picker twice. It passes the clicked view on so the activity can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.linUserName, "method 'onClick'");
    linUserNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.linUserSex, "method 'onClick'");
    linUserSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.linUserHome, "method 'onClick'");
    linUserHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    UseSetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivUserHead = null;
    target.tvUserName = null;
    target.tvUserSex = null;
    target.tvUserHome = null;

    linUserHeadView.setOnClickListener(null);
    linUserHeadView = null;
    linUserNameView.setOnClickListener(null);
    linUserNameView = null;
    linUserSexView.setOnClickListener(null);
    linUserSexView = null;
    linUserHomeView.setOnClickListener(null);
    linUserHomeView = null;
  }
}
