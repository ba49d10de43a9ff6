/*
 * Shows the book detail layout under the shared toolbar. Tapping its test button opens a
 * MoreWindow anchored to that button, and start launches this screen from any activity.
 */
package com.tortevia.mobookshop.app.book;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortevia.mobookshop.R;
import com.tortevia.mobookshop.app.ToolbarActivity;

public class BookDetailActivity extends ToolbarActivity {

    @BindView(R.id.test)
    Button testButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The ToolbarActivity override binds testButton during this call, so the field is set
        // before any click reaches test.
        setContentView(R.layout.activity_book_detail);
    }

    public static final void start(Activity activity) {
        Intent intent = new Intent(activity, BookDetailActivity.class);
        activity.startActivity(intent);
    }

    @OnClick(R.id.test)
    void test() {
        MoreWindow moreWindow = new MoreWindow(this);
        moreWindow.show(testButton);
    }
}
