package com.tortevia.mobookshop.app.recharge;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortevia.mobookshop.R;
import com.tortevia.mobookshop.app.BaseActivity_ViewBinding;
import com.tortevia.mobookshop.view.AnimationTextView;

/**
 * Binds WalletActivity's views through ButterKnife. The constructor looks up the balance, deposit
 * and panel views and the deposit text. It attaches debounced listeners: the deposit text calls
 * onClickToDeposit and the recharge button calls recharge. Both clickable views are kept in fields
 * so that unbind can remove their listeners. unbind also nulls the activity fields and then calls
 * the parent unbind; calling it twice throws.
 */
public class WalletActivity_ViewBinding extends BaseActivity_ViewBinding {
  private WalletActivity target;

  private View view2131624193;

  private View view2131624148;

  @UiThread
  public WalletActivity_ViewBinding(WalletActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WalletActivity_ViewBinding(final WalletActivity target, View source) {
    super(target, source.getContext());

    this.target = target;

    View view;
    // Each findRequired lookup throws if the id is missing or has the wrong type.
    target.mBalanceTextView = Utils.findRequiredViewAsType(source, R.id.balance_text, "field 'mBalanceTextView'", AnimationTextView.class);
    target.mDepositText = Utils.findRequiredViewAsType(source, R.id.deposit_text, "field 'mDepositText'", TextView.class);
    // One lookup serves both the mToDepositText field and its click handler, so castView only
    // checks the type of the view already found.
    view = Utils.findRequiredView(source, R.id.to_deposit_text, "field 'mToDepositText' and method 'onClickToDeposit'");
    target.mToDepositText = Utils.castView(view, R.id.to_deposit_text, "field 'mToDepositText'", TextView.class);
    view2131624193 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickToDeposit();
      }
    });
    target.mPanel = Utils.findRequiredViewAsType(source, R.id.panel, "field 'mPanel'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.recharge_button, "method 'recharge'");
    view2131624148 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.recharge();
      }
    });
  }

  @Override
  public void unbind() {
    WalletActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBalanceTextView = null;
    target.mDepositText = null;
    target.mToDepositText = null;
    target.mPanel = null;

    // Listeners are detached before the references are dropped, so the views stop calling into the
    // activity.
    view2131624193.setOnClickListener(null);
    view2131624193 = null;
    view2131624148.setOnClickListener(null);
    view2131624148 = null;

    super.unbind();
  }
}
