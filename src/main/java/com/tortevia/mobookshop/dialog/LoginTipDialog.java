/*
 * Asks the user to log in. onCreate inflates the layout, sets the window animation, and loads a
 * fixed remote image into the scanner view. It also shows the tips text given to the constructor.
 * The close icon only dismisses the dialog, while the login label dismisses it and then starts the
 * login screen.
 */
package com.tortevia.mobookshop.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tortevia.library.utils.ImageUtils;
import com.tortevia.mobookshop.R;
import com.tortevia.mobookshop.app.login.LoginActivity;

/**
 * 功能：登陆提示
 */

public class LoginTipDialog extends Dialog {
    private ImageView mScannerImage;
    /**
     * Remote image shown in the scanner view; it is the same for every instance.
     */
    private String url = "http://www.qrhost.example/img/scanqr.jpg";
    /**
     * Replaced by the constructor's tips argument, which may be null and is shown as given.
     */
    private String mTips = "";

    public LoginTipDialog(@NonNull Context context, @StyleRes int themeResId, String tips) {
        super(context, themeResId);
        mTips = tips;
    }

    /**
     * Uses the app's shared dialog style when no theme is given.
     */
    public LoginTipDialog(@NonNull Context context, String tips) {
        this(context, R.style.MoBookDialog, tips);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_login_tip);
        getWindow().setWindowAnimations(R.style.AdvDialogAnim);
        mScannerImage = (ImageView) findViewById(R.id.scanner_image);

        findViewById(R.id.close_image).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        findViewById(R.id.login_text).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                LoginActivity.start(getContext());
            }
        });
        // The image is loaded after both click handlers are set, so closing works while it loads.
        ImageUtils.bind(getContext(), mScannerImage, url);
        TextView tips = (TextView) findViewById(R.id.tips_text);
        tips.setText(mTips);
    }

}
