/*
 * Connects the views of RechargeDepositActivity to its fields and the recharge button to
 * onRechargeClick, and undoes both in unbind. It has to run after setContentView, because it
 * searches the view tree under the given root.
 */
package com.tortevia.mobookshop.app.recharge;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortevia.mobookshop.R;
import com.tortevia.mobookshop.app.BaseActivity_ViewBinding;

public class RechargeDepositActivity_ViewBinding extends BaseActivity_ViewBinding {
  private RechargeDepositActivity target;

  private View rechargeButton;

  @UiThread
  public RechargeDepositActivity_ViewBinding(RechargeDepositActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RechargeDepositActivity_ViewBinding(final RechargeDepositActivity target, View source) {
    super(target, source.getContext());

    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and names
    // the field in the message.
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'mRadioGroup'", RadioGroup.class);
    target.mDepositText = Utils.findRequiredViewAsType(source, R.id.deposit_text, "field 'mDepositText'", TextView.class);
    target.mDesDepositText = Utils.findRequiredViewAsType(source, R.id.des_deposit_text, "field 'mDesDepositText'", TextView.class);
    target.mContractText = Utils.findRequiredViewAsType(source, R.id.contract_text, "field 'mContractText'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.recharge_button, "method 'onRechargeClick'");
    rechargeButton = view;
    // DebouncingOnClickListener drops clicks that come in quick succession, so a double tap starts
    // one payment request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onRechargeClick();
      }
    });
  }

  @Override
  public void unbind() {
    RechargeDepositActivity target = this.target;
    // A second unbind fails at once instead of touching cleared fields; the button listener is
    // removed before super.unbind runs.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRadioGroup = null;
    target.mDepositText = null;
    target.mDesDepositText = null;
    target.mContractText = null;

    rechargeButton.setOnClickListener(null);
    rechargeButton = null;

    super.unbind();
  }
}
