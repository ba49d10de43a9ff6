/*
 * Binds the result screen's nine view fields and its rent button into RentBookResultActivity,
 * following the same pattern as the rent screen's binding with a smaller set of ids. Each view is
 * found in the source view and cast to its field type, a tap on the button runs onButtonClick
 * through a debouncing listener, and unbind clears the fields and the listener once, throwing if
 * it is called again.
 */
package com.tortevia.mobookshop.app.book.rentbook;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortevia.mobookshop.R;
import com.tortevia.mobookshop.app.BaseActivity_ViewBinding;

public class RentBookResultActivity_ViewBinding extends BaseActivity_ViewBinding {
  private RentBookResultActivity target;

  /**
   * Held so unbind can remove the listener set in the constructor.
   */
  private View rentBookButton;

  @UiThread
  public RentBookResultActivity_ViewBinding(RentBookResultActivity target) {
    // Uses the decor view, so the ids are resolved across the activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RentBookResultActivity_ViewBinding(final RentBookResultActivity target, View source) {
    super(target, source.getContext());

    this.target = target;

    // A missing id or a view of another class makes each lookup fail straight away, naming the
    // field.
    target.mBookNameText = Utils.findRequiredViewAsType(source, R.id.book_name_text, "field 'mBookNameText'", TextView.class);
    target.mBookAuthorText = Utils.findRequiredViewAsType(source, R.id.book_author_text, "field 'mBookAuthorText'", TextView.class);
    target.mBookPageText = Utils.findRequiredViewAsType(source, R.id.book_page_text, "field 'mBookPageText'", TextView.class);
    target.mBookPublisherText = Utils.findRequiredViewAsType(source, R.id.book_publisher_text, "field 'mBookPublisherText'", TextView.class);
    target.mBookPriceText = Utils.findRequiredViewAsType(source, R.id.book_price_text, "field 'mBookPriceText'", TextView.class);
    target.mBookImage = Utils.findRequiredViewAsType(source, R.id.book_image, "field 'mBookImage'", ImageView.class);
    target.mbookRatingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'mbookRatingBar'", RatingBar.class);
    target.mScoreText = Utils.findRequiredViewAsType(source, R.id.score_text, "field 'mScoreText'", TextView.class);
    target.mCommentText = Utils.findRequiredViewAsType(source, R.id.book_comment_text, "field 'mCommentText'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.rent_book_button, "method 'onButtonClick'");
    rentBookButton = view;
    // Rapid repeat taps are filtered, so one burst starts the borrowed-books screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClick();
      }
    });
  }

  @Override
  public void unbind() {
    RentBookResultActivity target = this.target;
    // The null target marks a binding that is already torn down, so repeating unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBookNameText = null;
    target.mBookAuthorText = null;
    target.mBookPageText = null;
    target.mBookPublisherText = null;
    target.mBookPriceText = null;
    target.mBookImage = null;
    target.mbookRatingBar = null;
    target.mScoreText = null;
    target.mCommentText = null;

    // Detaching the listener drops the button's reference to the activity before the base class
    // finishes teardown.
    rentBookButton.setOnClickListener(null);
    rentBookButton = null;

    super.unbind();
  }
}
