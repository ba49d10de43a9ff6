/*
 * Hosts the scan-to-borrow screen: onCreate sets the layout and title, keeps the
 * BookScannerFragment already attached to the content container or adds a new one, holds it in a
 * field, and logs an analytics event; start launches the screen from any activity.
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
 * <p>用于借书面板:扫码开锁
 *
 */
public class BookScannerActivity extends ToolbarActivity {

    private static final String URL_HEADER = "http://test1.example/index.html?b";

    private BookScannerFragment mBookScannerFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan);
        setTitle("扫码借书");

        mBookScannerFragment = (BookScannerFragment) getSupportFragmentManager().findFragmentById(R.id.content_fragment);

        // Null means no fragment survived from an earlier instance, so a fresh one is created and
        // attached once.
        if (mBookScannerFragment == null) {
            mBookScannerFragment = new BookScannerFragment();
            ActivityUtils.addFragment(getSupportFragmentManager(), mBookScannerFragment, R.id.content_fragment);
        }
        UmengEvent.onEvent(this, UmengEvent.BOOK_ACTIVITY_SCANNER);
    }

    public final static void start(Activity activity) {
        Intent intent = new Intent(activity, BookScannerActivity.class);
        activity.startActivity(intent);
    }
}
