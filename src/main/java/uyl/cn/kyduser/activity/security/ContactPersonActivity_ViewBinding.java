/*
 * Looks up the four message labels, the contact list and the add row in the given root view, and
 * assigns them to the activity's fields. Clicks on the add row go to the activity's OnClick. The
 * add row is fetched once and serves as both the field value and the click source, which is why it
 * is also kept here. unbind clears every field and detaches the listener, and a second call
 * throws.
 */
package uyl.cn.kyduser.activity.security;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import uyl.cn.kyduser.R;

public class ContactPersonActivity_ViewBinding implements Unbinder {
  private ContactPersonActivity target;

  private View viewLlPersonAdd;

  public ContactPersonActivity_ViewBinding(ContactPersonActivity target) {
    // Uses the activity window's decor view as the root in which all bound ids are searched.
    this(target, target.getWindow().getDecorView());
  }

  public ContactPersonActivity_ViewBinding(final ContactPersonActivity target, View source) {
    this.target = target;

    target.mTvMsg01 = Utils.findRequiredViewAsType(source, R.id.tv_msg01, "field 'mTvMsg01'", TextView.class);
    target.mTvMsg02 = Utils.findRequiredViewAsType(source, R.id.tv_msg02, "field 'mTvMsg02'", TextView.class);
    target.mTvMsg03 = Utils.findRequiredViewAsType(source, R.id.tv_msg03, "field 'mTvMsg03'", TextView.class);
    target.mTvMsg04 = Utils.findRequiredViewAsType(source, R.id.tv_msg04, "field 'mTvMsg04'", TextView.class);
    target.mLvPersons = Utils.findRequiredViewAsType(source, R.id.lv_persons, "field 'mLvPersons'", ListView.class);
    // Found as a plain View, then cast to LinearLayout; a missing view or wrong type fails with an
    // exception naming the field.
    View view = Utils.findRequiredView(source, R.id.ll_person_add, "field 'mLLPersonAdd' and method 'OnClick'");
    target.mLLPersonAdd = Utils.castView(view, R.id.ll_person_add, "field 'mLLPersonAdd'", LinearLayout.class);
    viewLlPersonAdd = view;
    // Debouncing treats a fast double tap on the add row as one tap, so the add screen is opened
    // once for it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    ContactPersonActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvMsg01 = null;
    target.mTvMsg02 = null;
    target.mTvMsg03 = null;
    target.mTvMsg04 = null;
    target.mLvPersons = null;
    target.mLLPersonAdd = null;

    // The listener is removed before the reference is dropped, so the row no longer calls into the
    // unbound activity.
    viewLlPersonAdd.setOnClickListener(null);
    viewLlPersonAdd = null;
  }
}
