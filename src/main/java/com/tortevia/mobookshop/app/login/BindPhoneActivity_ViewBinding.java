/*
 * Binds BindPhoneActivity's four annotated views: it looks each one up in the source view and
 * assigns it to the matching field. The code view and the login button are wired to getVailCode
 * and bindMobilephoneAndLogin through debouncing listeners. unbind reverses this by nulling the
 * fields and detaching both listeners, then calls the base unbind.
 */
package com.tortevia.mobookshop.app.login;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortevia.mobookshop.R;
import com.tortevia.mobookshop.app.BaseActivity_ViewBinding;

public class BindPhoneActivity_ViewBinding extends BaseActivity_ViewBinding {
  private BindPhoneActivity target;

  /**
   * The two clickable views are kept so unbind can remove their listeners.
   */
  private View view2131624078;

  private View view2131624079;

  @UiThread
  public BindPhoneActivity_ViewBinding(BindPhoneActivity target) {
    // Uses the window's decor view as the root for every view lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindPhoneActivity_ViewBinding(final BindPhoneActivity target, View source) {
    super(target, source.getContext());

    this.target = target;

    // Throws with a message naming the field if the view is missing or is not an EditText.
    target.mTelephoneEdit = Utils.findRequiredViewAsType(source, R.id.telephone_edit, "field 'mTelephoneEdit'", EditText.class);
    target.mVailCodeEdit = Utils.findRequiredViewAsType(source, R.id.vail_edit, "field 'mVailCodeEdit'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.vail_text, "field 'mVailCodeText' and method 'getVailCode'");
    target.mVailCodeText = Utils.castView(view, R.id.vail_text, "field 'mVailCodeText'", TextView.class);
    view2131624078 = view;
    // DebouncingOnClickListener ignores a second click that arrives before the first has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getVailCode();
      }
    });
    view = Utils.findRequiredView(source, R.id.login_button, "field 'mLoginButton' and method 'bindMobilephoneAndLogin'");
    target.mLoginButton = Utils.castView(view, R.id.login_button, "field 'mLoginButton'", Button.class);
    view2131624079 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindMobilephoneAndLogin();
      }
    });
  }

  @Override
  public void unbind() {
    BindPhoneActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTelephoneEdit = null;
    target.mVailCodeEdit = null;
    target.mVailCodeText = null;
    target.mLoginButton = null;

    view2131624078.setOnClickListener(null);
    view2131624078 = null;
    view2131624079.setOnClickListener(null);
    view2131624079 = null;

    // The base binding is released last, after this class's own fields and listeners.
    super.unbind();
  }
}
