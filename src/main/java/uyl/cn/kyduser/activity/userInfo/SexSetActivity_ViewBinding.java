/*
 * Binds the sex screen's two radio buttons and their group into the activity and routes the
 * confirm button to onClick(). Each lookup is required and type-checked, so a changed layout fails
 * at bind time. unbind may run only once; it clears the three fields and the button's listener so
 * the views stop referencing the activity.
 */
package uyl.cn.kyduser.activity.userInfo;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import uyl.cn.kyduser.R;

public class SexSetActivity_ViewBinding implements Unbinder {
  private SexSetActivity target;

  private View buttonView;

  public SexSetActivity_ViewBinding(SexSetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SexSetActivity_ViewBinding(final SexSetActivity target, View source) {
    this.target = target;

    View view;
    // rbAddSex1 is R.id.rb_nan (男士, code "1") and rbAddSex2 is R.id.rb_nv. setIntent checks rbAddSex1
    // for param "1".
    target.rbAddSex1 = Utils.findRequiredViewAsType(source, R.id.rb_nan, "field 'rbAddSex1'", RadioButton.class);
    target.rbAddSex2 = Utils.findRequiredViewAsType(source, R.id.rb_nv, "field 'rbAddSex2'", RadioButton.class);
    // rgAdd must be bound before SexSetActivity.initView attaches its change listener, and the
    // ButterKnife.bind call at the start of initView runs this constructor first.
    target.rgAdd = Utils.findRequiredViewAsType(source, R.id.rgAdd, "field 'rgAdd'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.button, "method 'onClick'");
    buttonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    SexSetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbAddSex1 = null;
    target.rbAddSex2 = null;
    target.rgAdd = null;

    buttonView.setOnClickListener(null);
    buttonView = null;
  }
}
