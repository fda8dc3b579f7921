/*
 * Connects ChangeDeliveryAddressActivity to its layout. The constructor looks up each required
 * view by id and stores it in the matching activity field. Clicks on four of those views go to the
 * activity's single onViewClicked handler, which receives the clicked view. Those four views are
 * also kept here so unbind can detach their listeners. unbind clears the activity's fields and
 * listeners and throws if called a second time.
 */
package uyl.cn.kyduser.activity.paotui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import uyl.cn.kyduser.R;

public class ChangeDeliveryAddressActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value is how unbind detects a repeated
   * call.
   */
  private ChangeDeliveryAddressActivity target;

  /**
   * Clickable views are kept here so unbind can remove their listeners after the activity's own
   * fields are nulled.
   */
  private View viewLlNewAdressDetail;

  private View viewLlClickAddAdress;

  private View viewBtnSure;

  private View viewImgEditNewAderss;

  /**
   * Searches the whole window's decor view, so the activity's content view must already be set,
   * otherwise a required lookup throws.
   */
  public ChangeDeliveryAddressActivity_ViewBinding(ChangeDeliveryAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChangeDeliveryAddressActivity_ViewBinding(final ChangeDeliveryAddressActivity target,
      View source) {
    this.target = target;

    // Reused for each view that is both stored in a field and given a listener: it is looked up
    // untyped, then cast for the field and kept raw for unbind.
    View view;
    // Each required lookup throws if the id is absent from source or the view is not of the stated
    // class; the quoted text names the field in that error.
    target.leftImg = Utils.findRequiredViewAsType(source, R.id.left_img, "field 'leftImg'", ImageView.class);
    target.leftBar = Utils.findRequiredViewAsType(source, R.id.left_bar, "field 'leftBar'", LinearLayout.class);
    target.centerText = Utils.findRequiredViewAsType(source, R.id.center_text, "field 'centerText'", TextView.class);
    target.centerBar = Utils.findRequiredViewAsType(source, R.id.center_bar, "field 'centerBar'", LinearLayout.class);
    // These ids come from com.bririra.act.R rather than this app's R, so the layout must contain views
    // carrying those ids.
    target.rightText = Utils.findRequiredViewAsType(source, com.bririra.act.R.id.right_text, "field 'rightText'", TextView.class);
    target.rightImg = Utils.findRequiredViewAsType(source, com.bririra.act.R.id.right_img, "field 'rightImg'", ImageView.class);
    target.rightBar = Utils.findRequiredViewAsType(source, com.bririra.act.R.id.right_bar, "field 'rightBar'", LinearLayout.class);
    target.tvOldAdressType = Utils.findRequiredViewAsType(source, R.id.tvOldAdressType, "field 'tvOldAdressType'", TextView.class);
    target.tvOldAdressName = Utils.findRequiredViewAsType(source, R.id.tvOldAdressName, "field 'tvOldAdressName'", TextView.class);
    target.tvOldAdressdefault = Utils.findRequiredViewAsType(source, R.id.tvOldAdressdefault, "field 'tvOldAdressdefault'", TextView.class);
    target.tvOldAdressPersonPhone = Utils.findRequiredViewAsType(source, R.id.tvOldAdressPersonPhone, "field 'tvOldAdressPersonPhone'", TextView.class);
    target.tvNewAdressType = Utils.findRequiredViewAsType(source, R.id.tvNewAdressType, "field 'tvNewAdressType'", TextView.class);
    target.tvNewAdressName = Utils.findRequiredViewAsType(source, R.id.tvNewAdressName, "field 'tvNewAdressName'", TextView.class);
    target.tvNewAdressdefault = Utils.findRequiredViewAsType(source, R.id.tvNewAdressdefault, "field 'tvNewAdressdefault'", TextView.class);
    target.tvNewAdressPersonPhone = Utils.findRequiredViewAsType(source, R.id.tvNewAdressPersonPhone, "field 'tvNewAdressPersonPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llNewAdressDetail, "field 'llNewAdressDetail' and method 'onViewClicked'");
    target.llNewAdressDetail = Utils.castView(view, R.id.llNewAdressDetail, "field 'llNewAdressDetail'", LinearLayout.class);
    viewLlNewAdressDetail = view;
    // The debouncing listener drops rapid repeat taps; the anonymous class captures target, so the
    // view keeps the activity reachable until unbind clears the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llClickAddAdress, "field 'llClickAddAdress' and method 'onViewClicked'");
    target.llClickAddAdress = Utils.castView(view, R.id.llClickAddAdress, "field 'llClickAddAdress'", LinearLayout.class);
    viewLlClickAddAdress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlAddNewAdress = Utils.findRequiredViewAsType(source, R.id.rlAddNewAdress, "field 'rlAddNewAdress'", RelativeLayout.class);
    // btnSure shares onViewClicked with the other clickable views, so the handler must tell them
    // apart by the clicked view's id.
    view = Utils.findRequiredView(source, R.id.btnSure, "field 'btnSure' and method 'onViewClicked'");
    target.btnSure = Utils.castView(view, R.id.btnSure, "field 'btnSure'", Button.class);
    viewBtnSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgEditNewAderss, "field 'imgEditNewAderss' and method 'onViewClicked'");
    target.imgEditNewAderss = Utils.castView(view, R.id.imgEditNewAderss, "field 'imgEditNewAderss'", ImageView.class);
    viewImgEditNewAderss = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // target is read and cleared before anything else, so a second unbind finds null and throws
    // instead of working on cleared state.
    ChangeDeliveryAddressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the views be released even while the activity object lives
    // on.
    target.leftImg = null;
    target.leftBar = null;
    target.centerText = null;
    target.centerBar = null;
    target.rightText = null;
    target.rightImg = null;
    target.rightBar = null;
    target.tvOldAdressType = null;
    target.tvOldAdressName = null;
    target.tvOldAdressdefault = null;
    target.tvOldAdressPersonPhone = null;
    target.tvNewAdressType = null;
    target.tvNewAdressName = null;
    target.tvNewAdressdefault = null;
    target.tvNewAdressPersonPhone = null;
    target.llNewAdressDetail = null;
    target.llClickAddAdress = null;
    target.rlAddNewAdress = null;
    target.btnSure = null;
    target.imgEditNewAderss = null;

    // Each listener holds the activity, so leaving it attached would keep the activity reachable
    // through the view.
    viewLlNewAdressDetail.setOnClickListener(null);
    viewLlNewAdressDetail = null;
    viewLlClickAddAdress.setOnClickListener(null);
    viewLlClickAddAdress = null;
    viewBtnSure.setOnClickListener(null);
    viewBtnSure = null;
    viewImgEditNewAderss.setOnClickListener(null);
    viewImgEditNewAderss = null;
  }
}
