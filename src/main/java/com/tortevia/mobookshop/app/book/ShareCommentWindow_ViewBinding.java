/*
 * Connects ShareCommentWindow's cancel text and its five platform panels to the matching handler
 * methods. The constructor finds each view under the given root, stores it in its own field and
 * sets a debounced click listener that calls the target. unbind removes every listener and clears
 * the fields, and a second call fails.
 */
package com.tortevia.mobookshop.app.book;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortevia.mobookshop.R;

public class ShareCommentWindow_ViewBinding implements Unbinder {
  private ShareCommentWindow target;

  private View view2131624222;

  private View view2131624177;

  private View view2131624175;

  private View view2131624174;

  private View view2131624176;

  private View view2131624178;

  @UiThread
  public ShareCommentWindow_ViewBinding(ShareCommentWindow target) {
    // The search starts at the dialog's decor view, so the share layout must be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareCommentWindow_ViewBinding(final ShareCommentWindow target, View source) {
    this.target = target;

    View view;
    // If the id is absent from the layout, findRequiredView throws and names this method in its
    // message.
    view = Utils.findRequiredView(source, R.id.cancel_text, "method 'onCancel'");
    view2131624222 = view;
    // The debouncing listener drops clicks that arrive before its posted re-enable has run. A
    // quick double tap on a panel therefore starts one share, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.panel_qzone, "method 'onQzone'");
    view2131624177 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onQzone();
      }
    });
    view = Utils.findRequiredView(source, R.id.panel_wechat_moments, "method 'onWechatMoments'");
    view2131624175 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWechatMoments();
      }
    });
    view = Utils.findRequiredView(source, R.id.panel_wechat, "method 'onWechat'");
    view2131624174 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWechat();
      }
    });
    view = Utils.findRequiredView(source, R.id.panel_qq, "method 'onQQ'");
    view2131624176 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onQQ();
      }
    });
    view = Utils.findRequiredView(source, R.id.panel_sina, "method 'onSina'");
    view2131624178 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSina();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is cleared first as the marker of a finished unbind. A repeat call throws here rather
    // than dereferencing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Each listener holds the target, so clearing it lets the dialog be collected while the views
    // still exist.
    view2131624222.setOnClickListener(null);
    view2131624222 = null;
    view2131624177.setOnClickListener(null);
    view2131624177 = null;
    view2131624175.setOnClickListener(null);
    view2131624175 = null;
    view2131624174.setOnClickListener(null);
    view2131624174 = null;
    view2131624176.setOnClickListener(null);
    view2131624176 = null;
    view2131624178.setOnClickListener(null);
    view2131624178 = null;
  }
}
