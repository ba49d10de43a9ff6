package com.tortevia.mobookshop.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * The scroll view around the shared comment card. It adds nothing to ScrollView.
 */
public class MyHeightViewScrollView extends ScrollView {

    public MyHeightViewScrollView(Context context) {
        super(context);
    }

    public MyHeightViewScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
