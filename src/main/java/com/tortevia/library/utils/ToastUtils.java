/*
 * Shows short toasts centered on screen; showNetError sends a fixed network-error message through
 * the same path.
 */
package com.tortevia.library.utils;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

public class ToastUtils {

    public static void showToast(Context context, String data) {
        Toast toast = Toast.makeText(context, data, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    public static void showNetError(Context context) {
        showToast(context, "网络异常，请稍后再试看看");
    }
}
