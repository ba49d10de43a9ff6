/*
 * Binds the avatar and nickname fields of MySellNumberActivity and attaches a debounced click
 * listener to the recharge view that calls rechargerPage. The recharge view is kept in this
 * binding rather than in the activity, so unbind can remove its listener. unbind then nulls the
 * two activity fields and this reference before calling the base unbind.
 */
package com.tortevia.mobookshop.app.recharge;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortevia.mobookshop.R;
import com.tortevia.mobookshop.app.BaseActivity_ViewBinding;

public class MySellNumberActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MySellNumberActivity target;

  private View rechargeText;

  @UiThread
  public MySellNumberActivity_ViewBinding(MySellNumberActivity target) {
    // With no root given, the window's decor view is searched, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MySellNumberActivity_ViewBinding(final MySellNumberActivity target, View source) {
    super(target, source.getContext());

    this.target = target;

    View view;
    target.mPhotoImage = Utils.findRequiredViewAsType(source, R.id.photo_image, "field 'mPhotoImage'", ImageView.class);
    target.mNicknameText = Utils.findRequiredViewAsType(source, R.id.nickname_text, "field 'mNicknameText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.recharge_text, "method 'rechargerPage'");
    rechargeText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rechargerPage();
      }
    });
  }

  @Override
  public void unbind() {
    MySellNumberActivity target = this.target;
    // Calling unbind twice throws because target is already null.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mPhotoImage = null;
    target.mNicknameText = null;

    rechargeText.setOnClickListener(null);
    rechargeText = null;

    super.unbind();
  }
}
