/*
 * Hosts the scan-to-return screen. It reads the ReturnBookModel from its intent under
 * ReturnBookActivity.ARG, and adds a BookScannerFragment to R.id.content_fragment only when the
 * fragment manager holds none there. The fragment reads the same extra from this activity's
 * intent, so the activity should be opened through start with a model.
 */
package com.tortevia.mobookshop.app.book.returnbook;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tortevia.library.utils.ActivityUtils;
import com.tortevia.mobookshop.R;
import com.tortevia.mobookshop.app.ToolbarActivity;
import com.tortevia.mobookshop.app.book.returnbook.model.ReturnBookModel;

public class BookScannerActivity extends ToolbarActivity {

   private static final String URL_HEADER = "http://test1.app.example/index.html?b";
   private ReturnBookModel mReturnBookParams;
   private BookScannerFragment mBookScannerFragment;

   @Override protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.activity_scan);

      setTitle("扫码还书");

      mReturnBookParams = (ReturnBookModel) getIntent().getSerializableExtra(ReturnBookActivity.ARG);

      // After recreation the previous fragment is restored into the container, so this lookup
      // keeps a second scanner from being added.
      mBookScannerFragment = (BookScannerFragment) getSupportFragmentManager().findFragmentById(R.id.content_fragment);

      if (mBookScannerFragment == null) {
         mBookScannerFragment = BookScannerFragment.newInstance();
         ActivityUtils.addFragment(getSupportFragmentManager(), new BookScannerFragment(), R.id.content_fragment);
      }
   }

   /**
    * Stores params under ReturnBookActivity.ARG, the key both this activity and
    * BookScannerFragment read.
    */
   public static final void start(Activity activity, ReturnBookModel params) {
      Intent intent = new Intent(activity, BookScannerActivity.class);
      intent.putExtra(ReturnBookActivity.ARG, params);
      activity.startActivity(intent);
   }
}
