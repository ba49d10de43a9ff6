/*
 * Finds the three result text views of RefundsActivity and assigns them to its fields, and clears
 * them again in unbind. No click listeners are bound, so unbind only has fields to reset.
 */
package com.tortevia.mobookshop.app.recharge;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.tortevia.mobookshop.R;
import com.tortevia.mobookshop.app.BaseActivity_ViewBinding;

public class RefundsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private RefundsActivity target;

  @UiThread
  public RefundsActivity_ViewBinding(RefundsActivity target) {
    // Searches from the window's decor view, so the layout must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RefundsActivity_ViewBinding(RefundsActivity target, View source) {
    super(target, source.getContext());

    this.target = target;

    target.mRefundText = Utils.findRequiredViewAsType(source, R.id.refund_text, "field 'mRefundText'", TextView.class);
    target.mMoneyText = Utils.findRequiredViewAsType(source, R.id.money_text, "field 'mMoneyText'", TextView.class);
    target.mInfoText = Utils.findRequiredViewAsType(source, R.id.info_text, "field 'mInfoText'", TextView.class);
  }

  @Override
  public void unbind() {
    RefundsActivity target = this.target;
    // Throws on a second unbind; the fields are cleared before the base class unbinds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefundText = null;
    target.mMoneyText = null;
    target.mInfoText = null;

    super.unbind();
  }
}
