/*
 * Horizontal bar that centers a scan icon followed by a white 16sp fixed label, 6dp apart, on the
 * bg_scan background. All children are built in the constructor, and the view has no other
 * behavior.
 */
package com.tortevia.mobookshop.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tortevia.library.utils.DimensUtils;
import com.tortevia.mobookshop.R;

public class ScanView extends LinearLayout {


    public ScanView(Context context) {
        this(context, null);
    }

    public ScanView(final Context context, AttributeSet attrs) {
        super(context, attrs);

        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        setBackgroundResource(R.drawable.bg_scan);

        final ImageView icon = new ImageView(context);
        icon.setImageResource(R.mipmap.saoma);
        // CENTER scale type draws the icon at its own size without scaling.
        icon.setScaleType(ImageView.ScaleType.CENTER);
        addView(icon);

        final TextView textView = new TextView(context);
        textView.setTextColor(getResources().getColor(android.R.color.white));
        textView.setText("扫码借书");
        textView.setTextSize(16);

        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // The margin goes on the label only, spacing it 6dp to the right of the icon.
        layoutParams.leftMargin = DimensUtils.dip2px(context, 6f);
        addView(textView, layoutParams);

    }

}
