/*
 * Hosts the manual code-entry screen for unlocking a book grid: onCreate sets the layout and
 * title, puts a BookEnterFragment into the content container unless the fragment manager already
 * holds one there, and logs an analytics event; start is the launcher other screens call.
 */
package com.tortevia.mobookshop.app.book.rentbook;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tortevia.library.utils.ActivityUtils;
import com.tortevia.mobookshop.R;
import com.tortevia.mobookshop.app.ToolbarActivity;
import com.tortevia.mobookshop.umeng.UmengEvent;

/**
 * <p>输入编码开锁
 *
 */
public class BookEnterActivity extends ToolbarActivity {

    private int maxLength = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_input_code);
        setTitle("输入编码开锁");

        BookEnterFragment bookEnterFragment = (BookEnterFragment) getSupportFragmentManager().findFragmentById(R.id.content_fragment);

        // A fragment restored along with the activity is kept, so recreating the activity does not
        // stack a second copy in the container.
        if (bookEnterFragment == null) {
            BookEnterFragment newBookEnterFragment = new BookEnterFragment();
            ActivityUtils.addFragment(getSupportFragmentManager(), newBookEnterFragment, R.id.content_fragment);

        }
        UmengEvent.onEvent(this, UmengEvent.BOOK_ACTIVITY_ENTER);
    }

    public final static void start(Activity activity) {
        Intent intent = new Intent(activity, BookEnterActivity.class);
        activity.startActivity(intent);
    }
}
