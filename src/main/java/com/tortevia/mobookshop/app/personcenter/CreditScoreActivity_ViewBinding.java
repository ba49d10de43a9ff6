/*
 * Binding for CreditScoreActivity. The constructor looks up the two text views and the rule panel
 * in the given view tree, assigns them to the activity's fields and routes panel clicks to
 * onClickSocreRule. unbind undoes each of these steps and then hands over to
 * BaseActivity_ViewBinding.
 */
package com.tortevia.mobookshop.app.personcenter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortevia.mobookshop.R;
import com.tortevia.mobookshop.app.BaseActivity_ViewBinding;
import com.tortevia.mobookshop.view.AnimationTextView;

public class CreditScoreActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CreditScoreActivity target;

  /**
   * Keeps the rule panel so unbind can detach its click listener.
   */
  private View view2131624108;

  @UiThread
  public CreditScoreActivity_ViewBinding(CreditScoreActivity target) {
    // With no source view given, the window's decor view is the root that is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreditScoreActivity_ViewBinding(final CreditScoreActivity target, View source) {
    super(target, source.getContext());

    this.target = target;

    View view;
    // Each required lookup fails with the quoted field description when the id is missing or the
    // view has the wrong type.
    target.percentageText = Utils.findRequiredViewAsType(source, R.id.percentage_text, "field 'percentageText'", TextView.class);
    target.mCreditText = Utils.findRequiredViewAsType(source, R.id.credit_text, "field 'mCreditText'", AnimationTextView.class);
    view = Utils.findRequiredView(source, R.id.panel_rule, "method 'onClickSocreRule'");
    view2131624108 = view;
    // A DebouncingOnClickListener drops a click that arrives right after another, so a double tap
    // opens the explanation page once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0) {
        target.onClickSocreRule();
      }
    });
  }

  @Override
  public void unbind() {
    CreditScoreActivity target = this.target;
    // A second unbind throws instead of passing silently, because the target has already been
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.percentageText = null;
    target.mCreditText = null;

    // The listener is removed before the reference is dropped, since the view is the only way to
    // reach it.
    view2131624108.setOnClickListener(null);
    view2131624108 = null;

    super.unbind();
  }
}
