/*
 * Binds BillActivity.mRecyclerView to recycler_view in the given root and nulls it again on
 * unbind(), after which the base binding unbinds.
 */
package com.tortevia.mobookshop.app.recharge;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.tortevia.mobookshop.R;
import com.tortevia.mobookshop.app.BaseActivity_ViewBinding;

/**
 * Binds the list of rental payment records.
 */
public class BillActivity_ViewBinding extends BaseActivity_ViewBinding {
  private BillActivity target;

  @UiThread
  public BillActivity_ViewBinding(BillActivity target) {
    // The decor view as root covers the whole window, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BillActivity_ViewBinding(BillActivity target, View source) {
    super(target, source.getContext());

    this.target = target;

    // The lookup throws when recycler_view is absent or is not a RecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BillActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    super.unbind();
  }
}
