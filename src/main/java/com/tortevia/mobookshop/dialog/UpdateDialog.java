/*
 * Version-update prompt. The constructor inflates the layout and registers the dialog itself as
 * the click handler of both buttons. Each click is forwarded unchanged to the
 * CustomDialogListener, which must tell the buttons apart by view. Callers fill the description,
 * size line and second button label through setters after construction. Touching outside the
 * dialog does not cancel it.
 */
package com.tortevia.mobookshop.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.tortevia.mobookshop.R;

/**
 * 版本更新dialog
 *
 */
public class UpdateDialog extends Dialog implements View.OnClickListener {

    private static int default_width = 500;
    private static int default_height = 400;
    private Context context;
    private Button moment_bt, next_bt;
    private TextView title_tv;
    private TextView desc_tv, showSize_tv;
    /**
     * Must be set before either button can be tapped, because onClick calls it without checking.
     */
    private CustomDialogListener customDialogListener;

    public CustomDialogListener getCustomDialogListener() {
        return customDialogListener;
    }

    public void setCustomDialogListener(CustomDialogListener customDialogListener) {
        this.customDialogListener = customDialogListener;
    }

    public UpdateDialog(Context context) {
        super(context, R.style.MoBookDialog);
        this.context = context;
        init();
    }

    public TextView getTv_content() {
        return desc_tv;
    }

    /**
     * Replaces the description view that setDesc writes into, so later setDesc calls go to the
     * given view.
     */
    public void setTv_content(TextView tv_content) {
        this.desc_tv = tv_content;
    }

    private void init() {
        setContentView(R.layout.update_dialog);
        moment_bt = (Button) findViewById(R.id.update_dialo_moment_bt);
        next_bt = (Button) findViewById(R.id.update_dialo_next_bt);
        title_tv = (TextView) findViewById(R.id.title_tv);
        desc_tv = (TextView) findViewById(R.id.update_dialog_desc_tv);
        showSize_tv = (TextView) findViewById(R.id.update_dialog_size_tv);
        // Adds 3 px to each line and scales the line height by 1.2.
        desc_tv.setLineSpacing(3, 1.2f);
        moment_bt.setOnClickListener(this);
        next_bt.setOnClickListener(this);
        // The dialog can only be left through the buttons or the back key, not by tapping outside.
        this.setCanceledOnTouchOutside(false);
    }

    /**
     * Returns the display density factor from the given context's resources, for example 2.0 on a
     * screen with 320 dpi.
     */
    public float getDensity(Context context) {
        Resources resources = context.getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        return dm.density;
    }

    @Override
    public void onClick(View v) {
        customDialogListener.onClick(v);
    }

    public interface CustomDialogListener {
        public abstract void onClick(View v);
    }

    public void setDesc(String desc) {
        desc_tv.setText(desc);
    }

    /**
     * When isShow is false the size view is hidden and sizeInfo is ignored; when it is true, the
     * view is shown with the text.
     */
    public void setAppSizeInfo(String sizeInfo, boolean isShow) {
        if (!isShow) {
            showSize_tv.setVisibility(View.GONE);
        } else {
            showSize_tv.setVisibility(View.VISIBLE);
            showSize_tv.setText(sizeInfo);
        }
    }

    /**
     * @param type 1：取消；2:下次再说
     */
    public void setButtonText(int type) {
        // Any type other than 1 or 2 leaves the second button's label as it was.
        if (type == 1) {
            next_bt.setText("取消");
        } else if (type == 2) {
            next_bt.setText("下次再说");
        }
    }
}
