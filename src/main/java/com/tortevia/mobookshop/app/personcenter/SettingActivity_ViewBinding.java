/*
 * Wires the five clickable views of SettingActivity to its handler methods and removes those
 * listeners on unbind. Each view is found by id under the root and kept in a field of this binding
 * so unbind can reach it. It is then given a debouncing listener that forwards the click to the
 * matching method. unbind clears target first, then each listener and view reference, and finally
 * calls the base unbind.
 */
package com.tortevia.mobookshop.app.personcenter;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortevia.mobookshop.R;
import com.tortevia.mobookshop.app.BaseActivity_ViewBinding;

public class SettingActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SettingActivity target;

  /**
   * These views are held only so unbind can detach their listeners; the activity has no fields for
   * them.
   */
  private View logoutButton;
  private View panelAboutUs;
  private View panelAgreement;
  private View panelDeposit;
  private View panelRental;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    super(target, source.getContext());

    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, so all five ids must exist.
    view = Utils.findRequiredView(source, R.id.logout_button, "method 'logout'");
    logoutButton = view;
    // The debouncing listener drops repeat taps that arrive before the previous one has been
    // handled, so a quick double tap does not run logout twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.logout();
      }
    });
    view = Utils.findRequiredView(source, R.id.panel_about_us, "method 'toAboutUsPage'");
    panelAboutUs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toAboutUsPage();
      }
    });
    view = Utils.findRequiredView(source, R.id.panel_agreement, "method 'toAgreementPage'");
    panelAgreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toAgreementPage();
      }
    });
    view = Utils.findRequiredView(source, R.id.panel_deposit, "method 'toDeposit'");
    panelDeposit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toDeposit();
      }
    });
    view = Utils.findRequiredView(source, R.id.panel_rental, "method 'toRental'");
    panelRental = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toRental();
      }
    });
  }

  @Override
  public void unbind() {
    // unbind may run only once; a second call throws because target is already null.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    target = null;

    logoutButton.setOnClickListener(null);
    logoutButton = null;
    panelAboutUs.setOnClickListener(null);
    panelAboutUs = null;
    panelAgreement.setOnClickListener(null);
    panelAgreement = null;
    panelDeposit.setOnClickListener(null);
    panelDeposit = null;
    panelRental.setOnClickListener(null);
    panelRental = null;

    super.unbind();
  }
}
