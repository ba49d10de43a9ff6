/*
 * Wires a BookCommentSocialActivity to the views of its layout and later releases them. The
 * constructor looks up each required view under source, casts it to the declared widget type and
 * stores it in the matching field of target. Nine of these views also get a debouncing click
 * listener that forwards each click to target.onViewClicked with the clicked view. Those nine
 * views are also kept in the view-prefixed fields so unbind can detach their listeners. unbind
 * must run only once after binding: it clears the activity's fields, removes the listeners and
 * then lets the base binding release its own state.
 */
package com.tortevia.mobookshop.app.main;

import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortevia.mobookshop.R;
import com.tortevia.mobookshop.app.BaseActivity_ViewBinding;
import com.tortevia.mobookshop.views.MyListView;

public class BookCommentSocialActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set by the constructor and nulled by unbind; a null value marks the binding as already
   * cleared, which unbind uses to reject a second call.
   */
  private BookCommentSocialActivity target;

  /**
   * Each clickable view is held in one of these fields only so unbind can call
   * setOnClickListener(null) on it; the fields play no part in handling clicks.
   */
  private View view2131624081;

  private View view2131624080;

  private View view2131624095;

  private View view2131624082;

  private View view2131624084;

  private View view2131624086;

  private View view2131624088;

  private View view2131624092;

  private View view2131624096;

  /**
   * Binds against the window's decor view, so every id is searched across the whole activity
   * window; the content view must already be set or the required lookups fail.
   */
  @UiThread
  public BookCommentSocialActivity_ViewBinding(BookCommentSocialActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BookCommentSocialActivity_ViewBinding(final BookCommentSocialActivity target, View source) {
    super(target, source.getContext());

    this.target = target;

    View view;
    // A clickable view is looked up once, cast into its field, remembered for unbind and only then
    // given its listener; the same steps repeat for each clickable view below.
    view = Utils.findRequiredView(source, R.id.book_comment_share, "field 'bookCommentShare' and method 'onViewClicked'");
    target.bookCommentShare = Utils.castView(view, R.id.book_comment_share, "field 'bookCommentShare'", ImageView.class);
    view2131624081 = view;
    // The debouncing listener ignores further clicks until it re-enables itself on the main
    // thread, so a fast double tap reaches onViewClicked once. All nine views share that one
    // handler, which must tell them apart by the id of clickedView.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The toolbar itself is clickable, so taps anywhere on it also reach onViewClicked.
    view = Utils.findRequiredView(source, R.id.book_comment_toolbar, "field 'bookCommentToolbar' and method 'onViewClicked'");
    target.bookCommentToolbar = Utils.castView(view, R.id.book_comment_toolbar, "field 'bookCommentToolbar'", Toolbar.class);
    view2131624080 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Views without a click handler are found and cast in one step and need no extra reference for
    // unbind.
    target.mbookImage = Utils.findRequiredViewAsType(source, R.id.book_image, "field 'mbookImage'", ImageView.class);
    target.bookNameText = Utils.findRequiredViewAsType(source, R.id.book_name_text, "field 'bookNameText'", TextView.class);
    target.bookAuthorText = Utils.findRequiredViewAsType(source, R.id.book_author_text, "field 'bookAuthorText'", TextView.class);
    target.bookPublisherText = Utils.findRequiredViewAsType(source, R.id.book_publisher_text, "field 'bookPublisherText'", TextView.class);
    target.bookPageText = Utils.findRequiredViewAsType(source, R.id.book_page_text, "field 'bookPageText'", TextView.class);
    target.bookPriceText = Utils.findRequiredViewAsType(source, R.id.book_price_text, "field 'bookPriceText'", TextView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", RatingBar.class);
    target.scoreText = Utils.findRequiredViewAsType(source, R.id.score_text, "field 'scoreText'", TextView.class);
    target.bookCommentText = Utils.findRequiredViewAsType(source, R.id.book_comment_text, "field 'bookCommentText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.book_comment_ren, "field 'bookCommentRen' and method 'onViewClicked'");
    target.bookCommentRen = Utils.castView(view, R.id.book_comment_ren, "field 'bookCommentRen'", ImageView.class);
    view2131624082 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.bookCommentRenCount = Utils.findRequiredViewAsType(source, R.id.book_comment_ren_count, "field 'bookCommentRenCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.book_comment_comment, "field 'bookCommentComment' and method 'onViewClicked'");
    target.bookCommentComment = Utils.castView(view, R.id.book_comment_comment, "field 'bookCommentComment'", ImageView.class);
    view2131624084 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.bookCommentCount = Utils.findRequiredViewAsType(source, R.id.book_comment_count, "field 'bookCommentCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.book_comment_zan_image, "field 'bookCommentZanImage' and method 'onViewClicked'");
    target.bookCommentZanImage = Utils.castView(view, R.id.book_comment_zan_image, "field 'bookCommentZanImage'", ImageView.class);
    view2131624086 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.bookCommentZanCount = Utils.findRequiredViewAsType(source, R.id.book_comment_zan_count, "field 'bookCommentZanCount'", TextView.class);
    target.tvHotComment = Utils.findRequiredViewAsType(source, R.id.tv_hot_comment, "field 'tvHotComment'", TextView.class);
    target.tvNewComment = Utils.findRequiredViewAsType(source, R.id.tv_new_comment, "field 'tvNewComment'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_hot_comment, "field 'llHotComment' and method 'onViewClicked'");
    target.llHotComment = Utils.castView(view, R.id.ll_hot_comment, "field 'llHotComment'", LinearLayout.class);
    view2131624088 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mlvHotComment = Utils.findRequiredViewAsType(source, R.id.mlv_hot_comment, "field 'mlvHotComment'", MyListView.class);
    target.tvNewComment1 = Utils.findRequiredViewAsType(source, R.id.tv_new_comment1, "field 'tvNewComment1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_new_comment, "field 'llNewComment' and method 'onViewClicked'");
    target.llNewComment = Utils.castView(view, R.id.ll_new_comment, "field 'llNewComment'", LinearLayout.class);
    view2131624092 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mlvNewComment = Utils.findRequiredViewAsType(source, R.id.mlv_new_comment, "field 'mlvNewComment'", MyListView.class);
    // The comment input box reports clicks to onViewClicked as well as taking text.
    view = Utils.findRequiredView(source, R.id.et_comment, "field 'etComment' and method 'onViewClicked'");
    target.etComment = Utils.castView(view, R.id.et_comment, "field 'etComment'", EditText.class);
    view2131624095 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_publish_comment, "field 'tvPublishComment' and method 'onViewClicked'");
    target.tvPublishComment = Utils.castView(view, R.id.tv_publish_comment, "field 'tvPublishComment'", TextView.class);
    view2131624096 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  /**
   * Undoes the constructor's work in three stages: the activity's view fields, then the click
   * listeners, then the base binding.
   */
  @Override
  public void unbind() {
    BookCommentSocialActivity target = this.target;
    // A second call fails here, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the layout, so any later use of them
    // in the activity fails with a NullPointerException instead of touching stale views.
    target.bookCommentShare = null;
    target.bookCommentToolbar = null;
    target.mbookImage = null;
    target.bookNameText = null;
    target.bookAuthorText = null;
    target.bookPublisherText = null;
    target.bookPageText = null;
    target.bookPriceText = null;
    target.ratingBar = null;
    target.scoreText = null;
    target.bookCommentText = null;
    target.bookCommentRen = null;
    target.bookCommentRenCount = null;
    target.bookCommentComment = null;
    target.bookCommentCount = null;
    target.bookCommentZanImage = null;
    target.bookCommentZanCount = null;
    target.tvHotComment = null;
    target.tvNewComment = null;
    target.llHotComment = null;
    target.mlvHotComment = null;
    target.tvNewComment1 = null;
    target.llNewComment = null;
    target.mlvNewComment = null;
    target.etComment = null;
    target.tvPublishComment = null;

    // Each listener captured the final target, so leaving it on its view would keep the activity
    // reachable from that view; it is detached before the reference to the view is dropped.
    view2131624081.setOnClickListener(null);
    view2131624081 = null;
    view2131624080.setOnClickListener(null);
    view2131624080 = null;
    view2131624082.setOnClickListener(null);
    view2131624082 = null;
    view2131624084.setOnClickListener(null);
    view2131624084 = null;
    view2131624086.setOnClickListener(null);
    view2131624086 = null;
    view2131624088.setOnClickListener(null);
    view2131624088 = null;
    view2131624092.setOnClickListener(null);
    view2131624092 = null;
    view2131624095.setOnClickListener(null);
    view2131624095 = null;
    view2131624096.setOnClickListener(null);
    view2131624096 = null;

    // The base binding is released last, after this class's own references are gone.
    super.unbind();
  }
}
