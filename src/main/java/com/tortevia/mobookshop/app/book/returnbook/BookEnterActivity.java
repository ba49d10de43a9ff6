/*
 * Hosts the manual code-entry screen for returning a book. It reads the ReturnBookModel passed
 * under ReturnBookActivity.ARG and adds a BookEnterFragment to R.id.content_fragment only when
 * that container is empty, so a recreated activity keeps the restored fragment.
 */
package com.tortevia.mobookshop.app.book.returnbook;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tortevia.library.utils.ActivityUtils;
import com.tortevia.mobookshop.R;
import com.tortevia.mobookshop.app.ToolbarActivity;
import com.tortevia.mobookshop.app.book.returnbook.model.ReturnBookModel;

public class BookEnterActivity extends ToolbarActivity {

   private ReturnBookModel mReturnBookParams;
   private int maxLength = 10;

   @Override protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.activity_input_code);

      setTitle("输入编码开锁");

      mReturnBookParams = (ReturnBookModel) getIntent().getSerializableExtra(ReturnBookActivity.ARG);

      // The fragment manager restores fragments after recreation, so checking first avoids
      // stacking a second entry fragment in the same container.
      BookEnterFragment fragment =
          (BookEnterFragment) getSupportFragmentManager().findFragmentById(R.id.content_fragment);

      if (fragment == null) {
         fragment = BookEnterFragment.newInstance();
         ActivityUtils.addFragment(getSupportFragmentManager(), fragment, R.id.content_fragment);
      }
   }

   /**
    * Puts params under ReturnBookActivity.ARG, the same key BookEnterFragment.init reads back from
    * this activity's intent.
    */
   public static final void start(Activity activity, ReturnBookModel params) {
      Intent intent = new Intent(activity, BookEnterActivity.class);
      intent.putExtra(ReturnBookActivity.ARG, params);
      activity.startActivity(intent);
   }
}
