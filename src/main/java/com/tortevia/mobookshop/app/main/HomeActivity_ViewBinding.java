/*
 * Binds HomeActivity's annotated views by id: each is looked up in the given root, cast to its
 * field type and assigned. Three of them also get click listeners that call the activity's
 * handlers. unbind reverses all of this and may run only once.
 */
package com.tortevia.mobookshop.app.main;

import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.tortevia.mobookshop.R;
import com.tortevia.mobookshop.app.BaseActivity_ViewBinding;
import com.tortevia.mobookshop.view.CountFloatingActionButton;
import com.tortevia.mobookshop.view.ScanView;

public class HomeActivity_ViewBinding extends BaseActivity_ViewBinding {
    private HomeActivity target;

    private View rentBookView;
    private View sellNumberView;
    private View scanView;

    @UiThread
    public HomeActivity_ViewBinding(HomeActivity target) {
        // Uses the window's decor view as the root, so every id is searched across the whole
        // activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HomeActivity_ViewBinding(final HomeActivity target, View source) {
        // The base binding sets up the inherited BaseActivity bindings first.
        super(target, source.getContext());
        this.target = target;

        target.mHomeToolbar = Utils.findRequiredViewAsType(source, R.id.home_toolbar, "field 'mHomeToolbar'", Toolbar.class);
        target.mHomeMapView = Utils.findRequiredViewAsType(source, R.id.home_mapview, "field 'mHomeMapView'", MapView.class);
        target.mLoadingFab = Utils.findRequiredViewAsType(source, R.id.fab_loading, "field 'mLoadingFab'", FloatingActionButton.class);
        // The view is fetched uncast, then cast separately, because the same reference also keeps
        // the click listener that unbind removes.
        View view = Utils.findRequiredView(source, R.id.fab_rentbook, "field 'mRentBookFab' and method 'enterCurrentBorrowBook'");
        target.mRentBookFab = Utils.castView(view, R.id.fab_rentbook, "field 'mRentBookFab'", CountFloatingActionButton.class);
        rentBookView = view;
        // Butter Knife's debouncing listener drops a second click posted before the first one has
        // been handled, so the screen is not opened twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.enterCurrentBorrowBook();
            }
        });
        target.mAnchorImage = Utils.findRequiredViewAsType(source, R.id.anchor_imageview, "field 'mAnchorImage'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.sell_number_image, "field 'mSellNumberImage' and method 'enterSellNumber'");
        target.mSellNumberImage = Utils.castView(view, R.id.sell_number_image, "field 'mSellNumberImage'", ImageView.class);
        sellNumberView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.enterSellNumber();
            }
        });
        view = Utils.findRequiredView(source, R.id.scan_view, "field 'mScanView' and method 'scan'");
        target.mScanView = Utils.castView(view, R.id.scan_view, "field 'mScanView'", ScanView.class);
        scanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.scan();
            }
        });
    }

    @Override
    public void unbind() {
        HomeActivity target = this.target;
        // A second unbind throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mHomeToolbar = null;
        target.mHomeMapView = null;
        target.mLoadingFab = null;
        target.mRentBookFab = null;
        target.mAnchorImage = null;
        target.mSellNumberImage = null;
        target.mScanView = null;

        // Removing the listeners drops their references to the activity, and super.unbind then
        // clears the base bindings.
        rentBookView.setOnClickListener(null);
        rentBookView = null;
        sellNumberView.setOnClickListener(null);
        sellNumberView = null;
        scanView.setOnClickListener(null);
        scanView = null;

        super.unbind();
    }
}
