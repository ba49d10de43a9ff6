/*
 * A non-cancelable dialog with a spinner, a message line and a row of two buttons, all built in
 * the constructor. show() resets it to the progress state, and a caller then moves it to success
 * or failure through the UnlockProgressImpl callbacks. Each state is only a different mix of
 * visible views and message text. Button taps go to the listeners set through the interface, with
 * this dialog and the matching BUTTON_ constant, and nothing here dismisses the dialog.
 */
package com.tortevia.library.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AppCompatDialog;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.tortevia.library.dialog.impl.UnlockProgressImpl;
import com.tortevia.library.utils.DimensUtils;

/**
 * Unlock dialog with its views built in code. States: progress (spinner, no buttons) on show,
 * failure (repeal only) and success (book taken or repeal). It cannot be cancelled: the user
 * leaves it through a button.
 */
public class UnlockProgressDialog extends AppCompatDialog implements UnlockProgressImpl {

    /**
     * These views are assigned once in the constructor and kept so that setState can toggle them.
     */
    private final ProgressBar mProgressBar;
    private final TextView mMessageText;
    private final Button mPositiveButton;
    private final Button mNegativeButton;
    /**
     * The click handlers read these fields at tap time, so a listener can be set or replaced even
     * while the dialog is shown. While one is null its button does nothing, and because the dialog
     * cannot be cancelled it stays open.
     */
    private DialogInterface.OnClickListener mPositiveListener;
    private DialogInterface.OnClickListener mNegativeListener;

    public UnlockProgressDialog(Context context) {
        super(context);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(false);
        int padding = DimensUtils.dip2px(context, 24);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setPadding(padding, padding, padding, padding / 2);

        mProgressBar = new ProgressBar(context);
        root.addView(mProgressBar);

        mMessageText = new TextView(context);
        mMessageText.setGravity(Gravity.CENTER);
        mMessageText.setTextSize(16);
        mMessageText.setPadding(0, padding / 2, 0, padding / 2);
        root.addView(mMessageText);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        // The row stretches to full width (MATCH_PARENT below), so END gravity pushes the buttons
        // to the trailing edge. The negative button is added first, so the positive one sits at
        // the end.
        buttons.setGravity(Gravity.END);
        mNegativeButton = new Button(context);
        mNegativeButton.setText("撤销");
        mNegativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mNegativeListener != null) {
                    mNegativeListener.onClick(UnlockProgressDialog.this, DialogInterface.BUTTON_NEGATIVE);
                }
            }
        });
        buttons.addView(mNegativeButton);
        mPositiveButton = new Button(context);
        mPositiveButton.setText("已取书");
        mPositiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPositiveListener != null) {
                    mPositiveListener.onClick(UnlockProgressDialog.this, DialogInterface.BUTTON_POSITIVE);
                }
            }
        });
        buttons.addView(mPositiveButton);
        root.addView(buttons, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        setContentView(root);
    }

    /**
     * Every show starts again in the progress state, as the dialog is reused for later attempts.
     */
    @Override
    public void show() {
        // The state is reset before super.show(), so a dialog reused after a success or failure is
        // never drawn with the old message and buttons.
        setState(true, "正在打开格子，请稍候…", false, false);
        super.show();
    }

    @Override
    public void setOnPositiveButtonClickListener(DialogInterface.OnClickListener listener) {
        mPositiveListener = listener;
    }

    @Override
    public void setOnNegativeButtonClickListener(DialogInterface.OnClickListener listener) {
        mNegativeListener = listener;
    }

    @Override
    public void onUnlockSuccess() {
        setState(false, "格子已打开，请取出图书。\n您取到图书了吗？", true, true);
    }

    @Override
    public void onUnlockFailure() {
        setState(false, "开锁失败，格子没有打开。\n请撤销后再试。", false, true);
    }

    /**
     * GONE rather than INVISIBLE lets the layout collapse. For example, the failure state (false,
     * message, false, true) shows only the message and the repeal button, with no gap where the
     * spinner and the other button were.
     */
    private void setState(boolean progress, String message, boolean positive, boolean negative) {
        mProgressBar.setVisibility(progress ? View.VISIBLE : View.GONE);
        mMessageText.setText(message);
        mPositiveButton.setVisibility(positive ? View.VISIBLE : View.GONE);
        mNegativeButton.setVisibility(negative ? View.VISIBLE : View.GONE);
    }
}
