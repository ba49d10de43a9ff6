/*
 * Pops up the more-actions layout as a focusable window that also takes touches outside it. show
 * places the window so its right edge lines up with the anchor view's right edge and its bottom
 * sits on the anchor's top.
 */
package com.tortevia.mobookshop.app.book;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.tortevia.mobookshop.R;

public class MoreWindow extends PopupWindow {

    public static final int TYPE_SHARE = 1;
    public static final int TYPE_REPLY = 2;
    public static final int TYPE_COPY = 3;
    public static final int TYPE_DELETE = 4;
    public static final int TYPE_REPORT = 5;

    private View mContentView;
    private Context mContext;

    public MoreWindow(Context context) {
        super(context);
        mContext = context;
        initWindow();
    }

    private void initWindow() {
        mContentView = LayoutInflater.from(mContext).inflate(R.layout.window_popup_more, null);
        setContentView(mContentView);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new BitmapDrawable());
    }

    public void show(View parent) {
        int[] location = new int[2];
        parent.getLocationInWindow(location);

        // A measure spec of 0 is UNSPECIFIED, so the content reports its natural size before the
        // window is shown.
        getContentView().measure(0, 0);
        int height = getContentView().getMeasuredHeight();
        int width = getContentView().getMeasuredWidth();

        // Right-align with the anchor and place the window just above it
        int x = location[0] - width + parent.getMeasuredWidth();
        int y = location[1] - height;

        // Take an anchor at (500, 800) that is 100 wide, with content 200 wide and 150 tall. Then
        // x is 500 - 200 + 100 = 400 and y is 800 - 150 = 650, in the anchor's window coordinates.
        showAtLocation(parent, Gravity.NO_GRAVITY, x, y);
    }

    public void calculatePopWindowPos() {

    }
}
