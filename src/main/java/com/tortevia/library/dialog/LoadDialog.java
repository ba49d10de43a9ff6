package com.tortevia.library.dialog;

import android.content.Context;
import android.support.v7.app.AppCompatDialog;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.tortevia.library.utils.DimensUtils;

/**
 * The modal loading dialog (spinner and text, views built in code). It cannot be cancelled by
 * the user: the screen that shows it dismisses it when its request ends.
 */
public class LoadDialog extends AppCompatDialog {

    public LoadDialog(Context context) {
        super(context);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(false);
        int padding = DimensUtils.dip2px(context, 20);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.HORIZONTAL);
        root.setGravity(Gravity.CENTER_VERTICAL);
        root.setPadding(padding, padding, padding, padding);
        root.addView(new ProgressBar(context));
        TextView text = new TextView(context);
        text.setText("加载中…");
        text.setTextSize(16);
        text.setPadding(padding, 0, 0, 0);
        root.addView(text);

        setContentView(root);
    }
}
