/*
 * Connects the views in LoginThreeActivity's layout to its fields and sends clicks on the clear
 * icon, the verify label and the login button to the activity's onClick through debouncing
 * listeners. unbind() reverses every step and may run only once.
 */
package uyl.cn.kyduser.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import uyl.cn.kyduser.R;
import uyl.cn.kyduser.view.PhoneEditText;

public class LoginThreeActivity_ViewBinding implements Unbinder {
  private LoginThreeActivity target;

  private View phoneClearView;

  private View verifyView;

  private View loginView;

  /**
   * Uses the window's decor view as the root in which every id is searched.
   */
  public LoginThreeActivity_ViewBinding(LoginThreeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginThreeActivity_ViewBinding(final LoginThreeActivity target, View source) {
    this.target = target;

    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etLoginPhone, "field 'etPhone'", PhoneEditText.class);
    View view;
    // findRequiredView throws if the id is missing, so the layout must contain every bound view.
    view = Utils.findRequiredView(source, R.id.ivLoginPhoneClear, "field 'ivPhoneClear' and method 'onClick'");
    target.ivPhoneClear = Utils.castView(view, R.id.ivLoginPhoneClear, "field 'ivPhoneClear'", ImageView.class);
    phoneClearView = view;
    // ButterKnife's debouncing listener ignores further clicks until the next frame, so a fast
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.etVerify = Utils.findRequiredViewAsType(source, R.id.etLoginVerify, "field 'etVerify'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvLoginVerify, "field 'tvVerify' and method 'onClick'");
    target.tvVerify = Utils.castView(view, R.id.tvLoginVerify, "field 'tvVerify'", TextView.class);
    verifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rlOthers = Utils.findRequiredViewAsType(source, R.id.rl_others, "field 'rlOthers'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btnLogin, "field 'btnLogin' and method 'onClick'");
    target.btnLogin = Utils.castView(view, R.id.btnLogin, "field 'btnLogin'", Button.class);
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    LoginThreeActivity target = this.target;
    // A second unbind() call fails here because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.ivPhoneClear = null;
    target.etVerify = null;
    target.tvVerify = null;
    target.rlOthers = null;
    target.btnLogin = null;

    // Listeners are detached so that the views no longer hold a reference to the activity.
    phoneClearView.setOnClickListener(null);
    phoneClearView = null;
    verifyView.setOnClickListener(null);
    verifyView = null;
    loginView.setOnClickListener(null);
    loginView = null;
  }
}
