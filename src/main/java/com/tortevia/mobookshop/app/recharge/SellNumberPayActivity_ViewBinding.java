/*
 * Binds SellNumberPayActivity's views through ButterKnife. The constructor finds the grid radio
 * view and the recharge button in the source view. It keeps the button so that unbind can remove
 * the debounced click listener that calls recharge. unbind clears the activity field and the
 * listener, then calls the parent unbind.
 */
package com.tortevia.mobookshop.app.recharge;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortevia.mobookshop.R;
import com.tortevia.mobookshop.app.BaseActivity_ViewBinding;
import com.tortevia.mobookshop.view.GridRadioView;

public class SellNumberPayActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SellNumberPayActivity target;

  private View view2131624148;

  @UiThread
  public SellNumberPayActivity_ViewBinding(SellNumberPayActivity target) {
    // Uses the activity's decor view as the root in which all ids are searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SellNumberPayActivity_ViewBinding(final SellNumberPayActivity target, View source) {
    super(target, source.getContext());

    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or has another type, so a layout without
    // this view fails at bind time.
    target.mGridRadioView = Utils.findRequiredViewAsType(source, R.id.grid_radio_view, "field 'mGridRadioView'", GridRadioView.class);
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
    SellNumberPayActivity target = this.target;
    // A second unbind throws instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGridRadioView = null;

    view2131624148.setOnClickListener(null);
    view2131624148 = null;

    super.unbind();
  }
}
