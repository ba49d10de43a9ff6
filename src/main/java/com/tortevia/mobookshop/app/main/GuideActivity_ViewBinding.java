/*
 * Attaches GuideActivity's pager and circle indicator by id from the given root, and nulls both in
 * unbind() before calling the base class's unbind.
 */
package com.tortevia.mobookshop.app.main;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.internal.Utils;

import com.tortevia.mobookshop.R;
import com.tortevia.mobookshop.app.BaseActivity_ViewBinding;
import com.tortevia.mobookshop.view.CircleIndicator;

/**
 * Binds the guide pager and its page indicator. Only the first launch sets the guide layout, so
 * only then is this binding created.
 */
public class GuideActivity_ViewBinding extends BaseActivity_ViewBinding {
  private GuideActivity target;

  @UiThread
  public GuideActivity_ViewBinding(GuideActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuideActivity_ViewBinding(GuideActivity target, View source) {
    super(target, source.getContext());

    this.target = target;

    // findRequiredViewAsType throws if either id is missing from the layout or holds a view of
    // another type, so a layout without the guide views cannot be bound.
    target.mGuideViewPager = Utils.findRequiredViewAsType(source, R.id.guide_viewpager, "field 'mGuideViewPager'", ViewPager.class);
    target.mCircleIndicator = Utils.findRequiredViewAsType(source, R.id.circle_indicator, "field 'mCircleIndicator'", CircleIndicator.class);
  }

  @Override
  public void unbind() {
    GuideActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields, so a repeated unbind() fails at the check above.
    this.target = null;

    target.mGuideViewPager = null;
    target.mCircleIndicator = null;

    super.unbind();
  }
}
