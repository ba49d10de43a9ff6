/*
 * Connects RechargeRentActivity's amount field, radio group and agreement text to its fields, and
 * routes clicks on the recharge button and the four preset amount views to their handler methods.
 * Each clickable view is kept in its own field, so unbind can later remove its listener. Binding
 * must happen after the layout is set, and unbind may run only once.
 */
package com.tortevia.mobookshop.app.recharge;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortevia.mobookshop.R;
import com.tortevia.mobookshop.app.BaseActivity_ViewBinding;

public class RechargeRentActivity_ViewBinding extends BaseActivity_ViewBinding {
  private RechargeRentActivity target;

  private View rechargeButton;

  private View money1Text;

  private View money2Text;

  private View money3Text;

  private View money4Text;

  @UiThread
  public RechargeRentActivity_ViewBinding(RechargeRentActivity target) {
    // The decor view is the search root, so ids anywhere in the content layout are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RechargeRentActivity_ViewBinding(final RechargeRentActivity target, View source) {
    super(target, source.getContext());

    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, with the quoted field
    // name in the message.
    target.mMoneyInputEdit = Utils.findRequiredViewAsType(source, R.id.money_input_edit, "field 'mMoneyInputEdit'", EditText.class);
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'mRadioGroup'", RadioGroup.class);
    target.mContractText = Utils.findRequiredViewAsType(source, R.id.contract_text, "field 'mContractText'", TextView.class);
    View view;
    // view is reused for each clickable view; the kept field, not view, is what unbind later
    // clears.
    view = Utils.findRequiredView(source, R.id.recharge_button, "method 'recharge'");
    rechargeButton = view;
    // The debouncing listener ignores clicks in quick succession, so one tap makes one payRental
    // call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.recharge();
      }
    });
    // The preset views only fill the input; the payment itself still starts from the recharge
    // button.
    view = Utils.findRequiredView(source, R.id.money_1_text, "method 'onMoney1Click'");
    money1Text = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onMoney1Click();
      }
    });
    view = Utils.findRequiredView(source, R.id.money_2_text, "method 'onMoney2Click'");
    money2Text = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onMoney2Click();
      }
    });
    view = Utils.findRequiredView(source, R.id.money_3_text, "method 'onMoney3Click'");
    money3Text = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onMoney3Click();
      }
    });
    view = Utils.findRequiredView(source, R.id.money_4_text, "method 'onMoney4Click'");
    money4Text = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onMoney4Click();
      }
    });
  }

  @Override
  public void unbind() {
    RechargeRentActivity target = this.target;
    // Throws on a second call instead of calling setOnClickListener on cleared references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMoneyInputEdit = null;
    target.mRadioGroup = null;
    target.mContractText = null;

    // Listeners are removed so the views no longer call into an activity whose fields are gone.
    rechargeButton.setOnClickListener(null);
    rechargeButton = null;
    money1Text.setOnClickListener(null);
    money1Text = null;
    money2Text.setOnClickListener(null);
    money2Text = null;
    money3Text.setOnClickListener(null);
    money3Text = null;
    money4Text.setOnClickListener(null);
    money4Text = null;

    super.unbind();
  }
}
