/*
 * Connects ReturnBookActivity to its layout. The constructor finds each required view by ID, casts
 * it to its field's type and assigns it, then wires the tips text to tipUser; unbind reverses
 * this. The base binding receives the same activity and context, and its unbind runs last.
 */
package com.tortevia.mobookshop.app.book.returnbook;

import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortevia.mobookshop.R;
import com.tortevia.mobookshop.app.BaseActivity_ViewBinding;

public class ReturnBookActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ReturnBookActivity target;

  private View tipsTextView;

  @UiThread
  public ReturnBookActivity_ViewBinding(ReturnBookActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReturnBookActivity_ViewBinding(final ReturnBookActivity target, View source) {
    super(target, source.getContext());

    this.target = target;

    // Each lookup throws, naming the field in its message, when the ID is absent or the view has
    // the wrong type. A layout change therefore fails when the views are bound rather than later.
    target.mBookHeadImage = Utils.findRequiredViewAsType(source, R.id.book_image, "field 'mBookHeadImage'", ImageView.class);
    target.mBookNameText = Utils.findRequiredViewAsType(source, R.id.book_name_text, "field 'mBookNameText'", TextView.class);
    target.mBookAnthorText = Utils.findRequiredViewAsType(source, R.id.book_author_text, "field 'mBookAnthorText'", TextView.class);
    target.mBookPuhlisherText = Utils.findRequiredViewAsType(source, R.id.book_publisher_text, "field 'mBookPuhlisherText'", TextView.class);
    target.mBookPageText = Utils.findRequiredViewAsType(source, R.id.book_page_text, "field 'mBookPageText'", TextView.class);
    target.mBookPriceText = Utils.findRequiredViewAsType(source, R.id.book_price_text, "field 'mBookPriceText'", TextView.class);
    // This view serves both a field and a click handler, so it is found once and kept in
    // tipsTextView for unbind.
    View view = Utils.findRequiredView(source, R.id.tips_text, "field 'mTipsText' and method 'tipUser'");
    target.mTipsText = Utils.castView(view, R.id.tips_text, "field 'mTipsText'", TextView.class);
    tipsTextView = view;
    // The debouncing listener drops a click that follows another too closely, so a quick double
    // tap starts tipUser only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.tipUser();
      }
    });
    target.mRentDayTime = Utils.findRequiredViewAsType(source, R.id.rent_day_time, "field 'mRentDayTime'", TextView.class);
    target.mStatusMsgText = Utils.findRequiredViewAsType(source, R.id.status_msg_text, "field 'mStatusMsgText'", TextView.class);
    target.mPayText = Utils.findRequiredViewAsType(source, R.id.pay_text, "field 'mPayText'", TextView.class);
    target.mbookRatingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'mbookRatingBar'", RatingBar.class);
    target.mScoreText = Utils.findRequiredViewAsType(source, R.id.score_text, "field 'mScoreText'", TextView.class);
    target.mCommentText = Utils.findRequiredViewAsType(source, R.id.book_comment_text, "field 'mCommentText'", TextView.class);
    target.mFanLoading = Utils.findRequiredViewAsType(source, R.id.fab_loading, "field 'mFanLoading'", FloatingActionButton.class);
  }

  @Override
  public void unbind() {
    ReturnBookActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBookHeadImage = null;
    target.mBookNameText = null;
    target.mBookAnthorText = null;
    target.mBookPuhlisherText = null;
    target.mBookPageText = null;
    target.mBookPriceText = null;
    target.mTipsText = null;
    target.mRentDayTime = null;
    target.mStatusMsgText = null;
    target.mPayText = null;
    target.mbookRatingBar = null;
    target.mScoreText = null;
    target.mCommentText = null;
    target.mFanLoading = null;

    // Removing the listener means the view no longer holds a reference back to the activity.
    tipsTextView.setOnClickListener(null);
    tipsTextView = null;

    super.unbind();
  }
}
