/*
 * Binding for PersonCenterActivity. The constructor fills its four @BindView fields from the view
 * tree and attaches debounced click listeners that call onCreditClick, onPhotoImageClick and
 * onEnterLoginText. unbind clears the fields, detaches the three listeners and then calls
 * BaseActivity_ViewBinding's unbind. Views the activity looks up itself with findViewById are not
 * handled here.
 */
package com.tortevia.mobookshop.app.personcenter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortevia.mobookshop.R;
import com.tortevia.mobookshop.app.BaseActivity_ViewBinding;

public class PersonCenterActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PersonCenterActivity target;

  /**
   * Each of these three fields keeps a clicked view so unbind can remove its listener.
   */
  private View view2131624106;

  private View view2131624125;

  private View view2131624132;

  @UiThread
  public PersonCenterActivity_ViewBinding(PersonCenterActivity target) {
    // With no source given, the window's decor view is the root that is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonCenterActivity_ViewBinding(final PersonCenterActivity target, View source) {
    super(target, source.getContext());

    this.target = target;

    View view;
    target.mNicknameText = Utils.findRequiredViewAsType(source, R.id.nickname_text, "field 'mNicknameText'", TextView.class);
    // credit_text is both a field and a click target, so it is found once and then cast to
    // TextView instead of being looked up twice.
    view = Utils.findRequiredView(source, R.id.credit_text, "field 'mCreditText' and method 'onCreditClick'");
    target.mCreditText = Utils.castView(view, R.id.credit_text, "field 'mCreditText'", TextView.class);
    view2131624106 = view;
    // Debounced so that a quick double tap opens the credit screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0) {
        target.onCreditClick();
      }
    });
    target.mWithoutLoginPanel = Utils.findRequiredViewAsType(source, R.id.content_user_withoutlogin, "field 'mWithoutLoginPanel'", LinearLayout.class);
    target.mLoginPanel = Utils.findRequiredViewAsType(source, R.id.content_user_login, "field 'mLoginPanel'", LinearLayout.class);
    // The photo and the login text are click targets only; no activity field keeps them.
    view = Utils.findRequiredView(source, R.id.photo_image, "method 'onPhotoImageClick'");
    view2131624125 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0) {
        target.onPhotoImageClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.enter_login_text, "method 'onEnterLoginText'");
    view2131624132 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0) {
        target.onEnterLoginText();
      }
    });
  }

  @Override
  public void unbind() {
    PersonCenterActivity target = this.target;
    // A second unbind throws, since the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNicknameText = null;
    target.mCreditText = null;
    target.mWithoutLoginPanel = null;
    target.mLoginPanel = null;

    // Listeners are removed before the references are dropped, because the stored views are the
    // only way to reach them.
    view2131624106.setOnClickListener(null);
    view2131624106 = null;
    view2131624125.setOnClickListener(null);
    view2131624125 = null;
    view2131624132.setOnClickListener(null);
    view2131624132 = null;

    super.unbind();
  }
}
