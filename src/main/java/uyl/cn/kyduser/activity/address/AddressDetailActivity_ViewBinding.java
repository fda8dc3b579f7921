/*
 * Connects the views of the address detail screen to fields of AddressDetailActivity and routes
 * clicks to the activity's single onClick(View). Clicks come from the delete icons, the address
 * and location texts and the save button. The constructor looks up each view in the source
 * hierarchy and stores it on the target. For each clickable view it also keeps its own reference,
 * so unbind can later remove that view's listener. unbind may run only once: it nulls every target
 * field and detaches every listener, so the views stop referring to the activity.
 */
package uyl.cn.kyduser.activity.address;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import uyl.cn.kyduser.R;

public class AddressDetailActivity_ViewBinding implements Unbinder {

  /**
   * Held until unbind; a null value marks the bindings as already cleared.
   */
  private AddressDetailActivity target;

  /**
   * Own references to the clickable views, kept so unbind can clear their listeners; tv_location
   * and btn_save have no field on the activity, so these are the only handles to them.
   */
  private View viewBtnDelName;
  private View viewBtnDelPhone;
  private View viewBtnDelAddress;
  private View viewBtnDelAddress2;
  private View viewBtnSave;
  private View viewTvAddress;
  private View viewTvLocation;

  public AddressDetailActivity_ViewBinding(AddressDetailActivity target) {
    // Uses the window's decor view as the root, so every id is searched in the whole activity
    // layout; the activity's content must already be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public AddressDetailActivity_ViewBinding(final AddressDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field if the id is missing or the view
    // has another type, so a layout change fails here rather than as a later null.
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
    // The view is looked up once and then cast, because the same instance serves both the field
    // and the click listener.
    view = Utils.findRequiredView(source, R.id.btn_delName, "field 'mBtnDelName' and method 'onClick'");
    target.mBtnDelName = Utils.castView(view, R.id.btn_delName, "field 'mBtnDelName'", ImageView.class);
    viewBtnDelName = view;
    // The debouncing listener drops repeated taps that arrive before the previous click has been
    // handled, then passes the view to onClick, which must tell the buttons apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mRbNv = Utils.findRequiredViewAsType(source, R.id.rb_nv, "field 'mRbNv'", RadioButton.class);
    target.mRbNan = Utils.findRequiredViewAsType(source, R.id.rb_nan, "field 'mRbNan'", RadioButton.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_delPhone, "field 'mBtnDelPhone' and method 'onClick'");
    target.mBtnDelPhone = Utils.castView(view, R.id.btn_delPhone, "field 'mBtnDelPhone'", ImageView.class);
    viewBtnDelPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_address, "field 'mTvAddress' and method 'onClick'");
    target.mTvAddress = Utils.castView(view, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    viewTvAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_delAddress, "field 'mBtnDelAddress' and method 'onClick'");
    target.mBtnDelAddress = Utils.castView(view, R.id.btn_delAddress, "field 'mBtnDelAddress'", ImageView.class);
    viewBtnDelAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mEtAddress2 = Utils.findRequiredViewAsType(source, R.id.et_address2, "field 'mEtAddress2'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_delAddress2, "field 'mBtnDelAddress2' and method 'onClick'");
    target.mBtnDelAddress2 = Utils.castView(view, R.id.btn_delAddress2, "field 'mBtnDelAddress2'", ImageView.class);
    viewBtnDelAddress2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mRbHome = Utils.findRequiredViewAsType(source, R.id.rb_home, "field 'mRbHome'", RadioButton.class);
    target.mRbCompany = Utils.findRequiredViewAsType(source, R.id.rb_company, "field 'mRbCompany'", RadioButton.class);
    target.mRbHospital = Utils.findRequiredViewAsType(source, R.id.rb_hospital, "field 'mRbHospital'", RadioButton.class);
    target.mRbSchool = Utils.findRequiredViewAsType(source, R.id.rb_school, "field 'mRbSchool'", RadioButton.class);
    target.mRbOhter = Utils.findRequiredViewAsType(source, R.id.rb_other, "field 'mRbOhter'", RadioButton.class);
    target.mSwitcher = Utils.findRequiredViewAsType(source, R.id.switcher, "field 'mSwitcher'", Switch.class);
    // Bound only for its click; the activity keeps no field for this view.
    view = Utils.findRequiredView(source, R.id.tv_location, "method 'onClick'");
    viewTvLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onClick'");
    viewBtnSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    AddressDetailActivity target = this.target;
    // A second call finds target null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtName = null;
    target.mBtnDelName = null;
    target.mRbNv = null;
    target.mRbNan = null;
    target.mEtPhone = null;
    target.mBtnDelPhone = null;
    target.mTvAddress = null;
    target.mBtnDelAddress = null;
    target.mEtAddress2 = null;
    target.mBtnDelAddress2 = null;
    target.mRbHome = null;
    target.mRbCompany = null;
    target.mRbHospital = null;
    target.mRbSchool = null;
    target.mRbOhter = null;
    target.mSwitcher = null;

    // Listeners are removed before the references are dropped, so the views no longer hold the
    // anonymous listeners and, through them, the activity.
    viewBtnDelName.setOnClickListener(null);
    viewBtnDelName = null;
    viewBtnDelPhone.setOnClickListener(null);
    viewBtnDelPhone = null;
    viewTvAddress.setOnClickListener(null);
    viewTvAddress = null;
    viewBtnDelAddress.setOnClickListener(null);
    viewBtnDelAddress = null;
    viewBtnDelAddress2.setOnClickListener(null);
    viewBtnDelAddress2 = null;
    viewTvLocation.setOnClickListener(null);
    viewTvLocation = null;
    viewBtnSave.setOnClickListener(null);
    viewBtnSave = null;
  }
}
