/*
 * Wires the rent screen's layout views into RentBookActivity's fields and routes taps on the rent
 * button to openGrid, then undoes all of it on unbind. The constructor finds each view by id
 * inside a source view, casts it to the field's type and stores it straight into the activity, so
 * the activity's content must already be set before binding. unbind clears those fields and the
 * button listener on the same objects that received them, then hands over to the base binding for
 * its own teardown.
 */
package com.tortevia.mobookshop.app.book.rentbook;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortevia.mobookshop.R;
import com.tortevia.mobookshop.app.BaseActivity_ViewBinding;
import com.ms.square.android.expandabletextview.ExpandableTextView;

public class RentBookActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * The activity whose fields are filled; unbind sets it to null, and that null is how a second
   * unbind call is detected.
   */
  private RentBookActivity target;

  /**
   * Kept only so unbind can detach the click listener installed on it.
   */
  private View rentBookButton;

  /**
   * Binds against the window's decor view, so every id is searched in the whole activity view
   * hierarchy.
   */
  @UiThread
  public RentBookActivity_ViewBinding(RentBookActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RentBookActivity_ViewBinding(final RentBookActivity target, View source) {
    // The base binding receives the target and the context of source before this class assigns any
    // of its own fields.
    super(target, source.getContext());

    this.target = target;

    // Each lookup fails at once if the id is absent from source or the view is not of the
    // requested class, naming the quoted field in the error.
    target.mBookNameText = Utils.findRequiredViewAsType(source, R.id.book_name_text, "field 'mBookNameText'", TextView.class);
    target.mBookAuthorText = Utils.findRequiredViewAsType(source, R.id.book_author_text, "field 'mBookAuthorText'", TextView.class);
    target.mBookPageText = Utils.findRequiredViewAsType(source, R.id.book_page_text, "field 'mBookPageText'", TextView.class);
    target.mBookPublisherText = Utils.findRequiredViewAsType(source, R.id.book_publisher_text, "field 'mBookPublisherText'", TextView.class);
    target.mBookPriceText = Utils.findRequiredViewAsType(source, R.id.book_price_text, "field 'mBookPriceText'", TextView.class);
    target.mBookImage = Utils.findRequiredViewAsType(source, R.id.book_image, "field 'mBookImage'", ImageView.class);
    target.mContentScroll = Utils.findRequiredViewAsType(source, R.id.content_scroll, "field 'mContentScroll'", ScrollView.class);
    target.mbookRatingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'mbookRatingBar'", RatingBar.class);
    target.mScoreText = Utils.findRequiredViewAsType(source, R.id.score_text, "field 'mScoreText'", TextView.class);
    target.mCommentText = Utils.findRequiredViewAsType(source, R.id.book_comment_text, "field 'mCommentText'", TextView.class);
    target.mIntroductionExpandableTextView = Utils.findRequiredViewAsType(source, R.id.intr_expand_text_view, "field 'mIntroductionExpandableTextView'", ExpandableTextView.class);
    target.mDirectoryExpandableTextView = Utils.findRequiredViewAsType(source, R.id.dire_expand_text_view, "field 'mDirectoryExpandableTextView'", ExpandableTextView.class);
    target.mPanelSuccess = Utils.findRequiredViewAsType(source, R.id.panel_success, "field 'mPanelSuccess'", LinearLayout.class);
    target.mPanelNormal = Utils.findRequiredViewAsType(source, R.id.panel_normal, "field 'mPanelNormal'", LinearLayout.class);
    // The button is looked up untyped because only setOnClickListener is needed on it.
    View view = Utils.findRequiredView(source, R.id.rent_book_button, "method 'openGrid'");
    rentBookButton = view;
    // The debouncing listener drops taps that arrive in a rapid burst, so a double tap runs
    // openGrid once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openGrid();
      }
    });
  }

  @Override
  public void unbind() {
    RentBookActivity target = this.target;
    // A second unbind throws rather than quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the views so the binding no longer counts as active while the teardown runs.
    this.target = null;

    target.mBookNameText = null;
    target.mBookAuthorText = null;
    target.mBookPageText = null;
    target.mBookPublisherText = null;
    target.mBookPriceText = null;
    target.mBookImage = null;
    target.mContentScroll = null;
    target.mbookRatingBar = null;
    target.mScoreText = null;
    target.mCommentText = null;
    target.mIntroductionExpandableTextView = null;
    target.mDirectoryExpandableTextView = null;
    target.mPanelSuccess = null;
    target.mPanelNormal = null;

    // Removing the listener breaks the path from the button back to the activity through the
    // anonymous listener.
    rentBookButton.setOnClickListener(null);
    rentBookButton = null;

    // The base teardown runs last, after this class has released everything it set.
    super.unbind();
  }
}
