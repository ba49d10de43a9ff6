/*
 * Binding for PersonCenterFragment. The constructor assigns the six display fields from the given
 * view tree and wires six debounced panel clicks to toWallet, toRentedBook, toSetting,
 * toRentingBook, toUserGuide and onShareClick, and unbind clears the same fields and listeners.
 * Unlike the activity bindings it implements Unbinder directly, so there is no parent binding to
 * call; @CallSuper marks that any subclass overriding unbind must call this one.
 */
package com.tortevia.mobookshop.app.personcenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortevia.mobookshop.R;
import com.tortevia.mobookshop.view.AnimationTextView;

public class PersonCenterFragment_ViewBinding implements Unbinder {
  private PersonCenterFragment target;

  /**
   * These six views are kept only so unbind can detach their listeners; each is one clickable
   * panel.
   */
  private View view2131624137;

  private View view2131624253;

  private View view2131624257;

  private View view2131624251;

  private View view2131624256;

  private View view2131624255;

  @UiThread
  public PersonCenterFragment_ViewBinding(final PersonCenterFragment target, View source) {
    // source is the root searched by every lookup below.
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view is not of that type, and the
    // message names the field.
    target.mBookNumText = Utils.findRequiredViewAsType(source, R.id.read_book_num_text, "field 'mBookNumText'", AnimationTextView.class);
    target.mReadTimeText = Utils.findRequiredViewAsType(source, R.id.read_book_time_text, "field 'mReadTimeText'", AnimationTextView.class);
    target.mPercentText = Utils.findRequiredViewAsType(source, R.id.percent_text, "field 'mPercentText'", AnimationTextView.class);
    target.mBalanceText = Utils.findRequiredViewAsType(source, R.id.balance_text, "field 'mBalanceText'", TextView.class);
    target.mRentedText = Utils.findRequiredViewAsType(source, R.id.rented_text, "field 'mRentedText'", TextView.class);
    target.mRentingText = Utils.findRequiredViewAsType(source, R.id.renting_text, "field 'mRentingText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.panel_wallet, "method 'toWallet'");
    view2131624137 = view;
    // Debounced so a quick double tap opens the target screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0) {
        target.toWallet();
      }
    });
    // This listener and the one for toRentingBook call through unconditionally; the zero-count
    // checks happen in the fragment.
    view = Utils.findRequiredView(source, R.id.panel_to_be_borrow_books, "method 'toRentedBook'");
    view2131624253 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0) {
        target.toRentedBook();
      }
    });
    view = Utils.findRequiredView(source, R.id.panel_setting, "method 'toSetting'");
    view2131624257 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0) {
        target.toSetting();
      }
    });
    view = Utils.findRequiredView(source, R.id.panel_current_borrow_books, "method 'toRentingBook'");
    view2131624251 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0) {
        target.toRentingBook();
      }
    });
    view = Utils.findRequiredView(source, R.id.panel_user_guide, "method 'toUserGuide'");
    view2131624256 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0) {
        target.toUserGuide();
      }
    });
    view = Utils.findRequiredView(source, R.id.panel_share, "method 'onShareClick'");
    view2131624255 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0) {
        target.onShareClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonCenterFragment target = this.target;
    // A second unbind throws, since the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBookNumText = null;
    target.mReadTimeText = null;
    target.mPercentText = null;
    target.mBalanceText = null;
    target.mRentedText = null;
    target.mRentingText = null;

    // Each listener is removed before its view reference is dropped, because the stored view is
    // the only way to reach it.
    view2131624137.setOnClickListener(null);
    view2131624137 = null;
    view2131624253.setOnClickListener(null);
    view2131624253 = null;
    view2131624257.setOnClickListener(null);
    view2131624257 = null;
    view2131624251.setOnClickListener(null);
    view2131624251 = null;
    view2131624256.setOnClickListener(null);
    view2131624256 = null;
    view2131624255.setOnClickListener(null);
    // No super call follows, because this class is the top of its binding chain.
    view2131624255 = null;
  }
}
