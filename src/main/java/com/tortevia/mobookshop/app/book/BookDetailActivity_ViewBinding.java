/*
 * Connects BookDetailActivity to its layout. The constructor finds the R.id.test view, stores it
 * in testButton and routes its clicks to test(). unbind() undoes each step before handing over to
 * BaseActivity_ViewBinding, and the one-argument constructor searches the whole decor view.
 */
package com.tortevia.mobookshop.app.book;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortevia.mobookshop.R;
import com.tortevia.mobookshop.app.BaseActivity_ViewBinding;

/**
 * Binds the test button, which is both a field and the click target of test().
 */
public class BookDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  private BookDetailActivity target;

  private View viewTest;

  @UiThread
  public BookDetailActivity_ViewBinding(BookDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BookDetailActivity_ViewBinding(final BookDetailActivity target, View source) {
    super(target, source.getContext());

    this.target = target;

    View view;
    // findRequiredView throws when the layout has no such view, and this description names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.test, "field 'testButton' and method 'test'");
    target.testButton = Utils.castView(view, R.id.test, "field 'testButton'", Button.class);
    // The view is kept so that unbind() can remove its click listener after testButton is nulled.
    viewTest = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.test();
      }
    });
  }

  @Override
  public void unbind() {
    BookDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.testButton = null;

    viewTest.setOnClickListener(null);
    viewTest = null;

    super.unbind();
  }
}
