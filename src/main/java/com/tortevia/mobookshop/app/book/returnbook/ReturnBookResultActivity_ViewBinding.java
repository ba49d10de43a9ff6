/*
 * Connects ReturnBookResultActivity to its layout. The constructor looks up each annotated field
 * by resource ID in the given root view and hooks the rent-book button to onButtonClick; unbind
 * reverses all of it. The one-argument constructor uses the window's decor view as that root.
 * Construction must come before any use of the bound fields, and unbind may run only once.
 */
package com.tortevia.mobookshop.app.book.returnbook;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortevia.mobookshop.R;
import com.tortevia.mobookshop.app.BaseActivity_ViewBinding;

public class ReturnBookResultActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private ReturnBookResultActivity target;

  /**
   * Kept so unbind can detach the click listener it installed.
   */
  private View rentBookButtonView;

  @UiThread
  public ReturnBookResultActivity_ViewBinding(ReturnBookResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReturnBookResultActivity_ViewBinding(final ReturnBookResultActivity target, View source) {
    // The parent binding gets the context taken from the source view, not the activity itself.
    super(target, source.getContext());

    this.target = target;

    // Each lookup throws if the ID is missing or the view is not of the expected type, and the
    // quoted field name goes into the message.
    target.mBookHeadImage = Utils.findRequiredViewAsType(source, R.id.book_image, "field 'mBookHeadImage'", ImageView.class);
    target.mBookNameText = Utils.findRequiredViewAsType(source, R.id.book_name_text, "field 'mBookNameText'", TextView.class);
    target.mBookAnthorText = Utils.findRequiredViewAsType(source, R.id.book_author_text, "field 'mBookAnthorText'", TextView.class);
    target.mBookPuhlisherText = Utils.findRequiredViewAsType(source, R.id.book_publisher_text, "field 'mBookPuhlisherText'", TextView.class);
    target.mBookPageText = Utils.findRequiredViewAsType(source, R.id.book_page_text, "field 'mBookPageText'", TextView.class);
    target.mBookPriceText = Utils.findRequiredViewAsType(source, R.id.book_price_text, "field 'mBookPriceText'", TextView.class);
    target.mbookRatingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'mbookRatingBar'", RatingBar.class);
    target.mScoreText = Utils.findRequiredViewAsType(source, R.id.score_text, "field 'mScoreText'", TextView.class);
    target.mCommentText = Utils.findRequiredViewAsType(source, R.id.book_comment_text, "field 'mCommentText'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.rent_book_button, "method 'onButtonClick'");
    rentBookButtonView = view;
    // The debouncing listener suppresses repeat taps that arrive before the previous one has been
    // handled, so a quick double tap calls onButtonClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClick();
      }
    });
  }

  @Override
  public void unbind() {
    ReturnBookResultActivity target = this.target;
    // A second unbind fails here instead of touching the fields of a target that has already been
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBookHeadImage = null;
    target.mBookNameText = null;
    target.mBookAnthorText = null;
    target.mBookPuhlisherText = null;
    target.mBookPageText = null;
    target.mBookPriceText = null;
    target.mbookRatingBar = null;
    target.mScoreText = null;
    target.mCommentText = null;

    // Removing the listener drops its reference to target, so the button no longer holds on to the
    // released activity.
    rentBookButtonView.setOnClickListener(null);
    rentBookButtonView = null;

    // Parent cleanup runs last, after this class's own fields are cleared.
    super.unbind();
  }
}
