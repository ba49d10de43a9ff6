/*
 * Binds the seven views of ShareCommentPicActivity by id: each is looked up under a root view,
 * cast to its field type and assigned to the activity's field. unbind nulls every field and may
 * run only once.
 */
package com.tortevia.mobookshop.app.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortevia.mobookshop.R;
import com.tortevia.mobookshop.views.MyHeightViewScrollView;

public class ShareCommentPicActivity_ViewBinding implements Unbinder {
  private ShareCommentPicActivity target;

  @UiThread
  public ShareCommentPicActivity_ViewBinding(ShareCommentPicActivity target) {
    // Uses the window's decor view, so ids are searched across the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareCommentPicActivity_ViewBinding(ShareCommentPicActivity target, View source) {
    // The target is kept so unbind can later clear its fields.
    this.target = target;

    // Each required lookup throws if its id is missing from the layout or has a different view
    // type, so a layout change surfaces here at bind time.
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    target.llPic = Utils.findRequiredViewAsType(source, R.id.ll_pic, "field 'llPic'", LinearLayout.class);
    target.tvBookName = Utils.findRequiredViewAsType(source, R.id.tv_book_name, "field 'tvBookName'", TextView.class);
    target.tvBookAuthor = Utils.findRequiredViewAsType(source, R.id.tv_book_author, "field 'tvBookAuthor'", TextView.class);
    target.tvCommentText = Utils.findRequiredViewAsType(source, R.id.tv_comment_text, "field 'tvCommentText'", TextView.class);
    target.tvReplayText = Utils.findRequiredViewAsType(source, R.id.tv_replay_text, "field 'tvReplayText'", TextView.class);
    target.shareCommentPicSv = Utils.findRequiredViewAsType(source, R.id.share_comment_pic_sv, "field 'shareCommentPicSv'", MyHeightViewScrollView.class);
  }

  /**
   * Subclasses that override unbind must call this version so these fields are still cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    ShareCommentPicActivity target = this.target;
    // A second call throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPic = null;
    target.llPic = null;
    target.tvBookName = null;
    target.tvBookAuthor = null;
    target.tvCommentText = null;
    target.tvReplayText = null;
    target.shareCommentPicSv = null;
  }
}
