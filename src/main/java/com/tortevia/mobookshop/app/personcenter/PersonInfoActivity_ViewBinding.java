/*
 * Binds the six profile view fields of PersonInfoActivity to their views by id, and clears them
 * again on unbind. The constructor looks up each id under the given root and assigns the view
 * straight into the activity's package-visible field. unbind nulls those fields so the activity
 * stops holding the views, then hands over to the base binding.
 */
package com.tortevia.mobookshop.app.personcenter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.tortevia.mobookshop.R;
import com.tortevia.mobookshop.app.BaseActivity_ViewBinding;

public class PersonInfoActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PersonInfoActivity target;

  @UiThread
  public PersonInfoActivity_ViewBinding(PersonInfoActivity target) {
    // With no root given, the window's decor view is searched, so the activity's layout must
    // already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonInfoActivity_ViewBinding(PersonInfoActivity target, View source) {
    super(target, source.getContext());

    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view is not of the
    // requested class, so every one of these six ids must exist with a matching type.
    target.mNicknameText = Utils.findRequiredViewAsType(source, R.id.nick_name, "field 'mNicknameText'", TextView.class);
    target.mRealnameText = Utils.findRequiredViewAsType(source, R.id.real_name, "field 'mRealnameText'", TextView.class);
    target.mMobileText = Utils.findRequiredViewAsType(source, R.id.mobile_text, "field 'mMobileText'", TextView.class);
    target.mPhotoImage = Utils.findRequiredViewAsType(source, R.id.photo_image, "field 'mPhotoImage'", ImageView.class);
    target.mWechatBindText = Utils.findRequiredViewAsType(source, R.id.wechat_bind_text, "field 'mWechatBindText'", TextView.class);
    target.mQQBindText = Utils.findRequiredViewAsType(source, R.id.qq_bind_text, "field 'mQQBindText'", TextView.class);
  }

  @Override
  public void unbind() {
    PersonInfoActivity target = this.target;
    if (target == null) {
      // A second unbind fails here because the first one already nulled target.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mNicknameText = null;
    target.mRealnameText = null;
    target.mMobileText = null;
    target.mPhotoImage = null;
    target.mWechatBindText = null;
    target.mQQBindText = null;

    super.unbind();
  }
}
