/*
 * Connects a ShareActivity to its layout. The constructor looks up the banner image and the five
 * share panels, and gives each panel a debouncing click listener that calls the matching activity
 * method. unbind undoes this: it clears the image field, detaches each listener and drops the
 * panel references before the superclass unbinds.
 */
package com.tortevia.mobookshop.app.share;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortevia.mobookshop.R;
import com.tortevia.mobookshop.app.BaseActivity_ViewBinding;

public class ShareActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set to null by unbind, so a second unbind fails its check and throws.
   */
  private ShareActivity target;

  /**
   * Panel views are kept only so unbind can remove their listeners.
   */
  private View qzoneView;

  private View wechatMomentsView;

  private View wechatView;

  private View qqView;

  private View sinaView;

  @UiThread
  public ShareActivity_ViewBinding(ShareActivity target) {
    // Uses the window's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareActivity_ViewBinding(final ShareActivity target, View source) {
    super(target, source.getContext());

    this.target = target;

    // The findRequired lookups throw if an id is missing from the layout, naming the field or
    // method in the message.
    target.mBannerImage = Utils.findRequiredViewAsType(source, R.id.banner_image, "field 'mBannerImage'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.panel_qzone, "method 'onQzone'");
    qzoneView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a fast double tap calls onQzone once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onQzone();
      }
    });
    view = Utils.findRequiredView(source, R.id.panel_wechat_moments, "method 'onWechatMoments'");
    wechatMomentsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWechatMoments();
      }
    });
    view = Utils.findRequiredView(source, R.id.panel_wechat, "method 'onWechat'");
    wechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWechat();
      }
    });
    view = Utils.findRequiredView(source, R.id.panel_qq, "method 'onQQ'");
    qqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onQQ();
      }
    });
    view = Utils.findRequiredView(source, R.id.panel_sina, "method 'onSina'");
    sinaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSina();
      }
    });
  }

  @Override
  public void unbind() {
    ShareActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the views are released, so a repeated call stops at the check above.
    this.target = null;

    target.mBannerImage = null;

    qzoneView.setOnClickListener(null);
    qzoneView = null;
    wechatMomentsView.setOnClickListener(null);
    wechatMomentsView = null;
    wechatView.setOnClickListener(null);
    wechatView = null;
    qqView.setOnClickListener(null);
    qqView = null;
    sinaView.setOnClickListener(null);
    sinaView = null;

    super.unbind();
  }
}
