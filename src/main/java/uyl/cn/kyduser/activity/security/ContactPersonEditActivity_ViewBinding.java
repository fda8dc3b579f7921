/*
 * Binds the name and phone inputs, the sharing switch and the delete button into
 * ContactPersonEditActivity, and routes delete taps to its OnClick. The delete view is kept so
 * unbind can remove its listener after clearing all four fields. Calling unbind a second time
 * throws.
 */
package uyl.cn.kyduser.activity.security;

import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import uyl.cn.kyduser.R;

public class ContactPersonEditActivity_ViewBinding implements Unbinder {
  private ContactPersonEditActivity target;

  private View viewTvDelete;

  public ContactPersonEditActivity_ViewBinding(ContactPersonEditActivity target) {
    // Searches the activity window's decor view for every bound id.
    this(target, target.getWindow().getDecorView());
  }

  public ContactPersonEditActivity_ViewBinding(final ContactPersonEditActivity target, View source) {
    this.target = target;

    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_sosadd_name, "field 'mEtName'", EditText.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_sosadd_phone, "field 'mEtPhone'", EditText.class);
    target.mSwitcher = Utils.findRequiredViewAsType(source, R.id.switcher, "field 'mSwitcher'", Switch.class);
    // One lookup supplies both the field and the click source. The cast fails with an exception if
    // the view is not a TextView.
    View view = Utils.findRequiredView(source, R.id.tv_delete, "field 'mTvDelete' and method 'OnClick'");
    target.mTvDelete = Utils.castView(view, R.id.tv_delete, "field 'mTvDelete'", TextView.class);
    viewTvDelete = view;
    // A fast double tap on delete is handled as one tap, so it posts one delete request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    ContactPersonEditActivity target = this.target;
    // Guards against a second unbind; target is nulled right after the check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtName = null;
    target.mEtPhone = null;
    target.mSwitcher = null;
    target.mTvDelete = null;

    viewTvDelete.setOnClickListener(null);
    viewTvDelete = null;
  }
}
