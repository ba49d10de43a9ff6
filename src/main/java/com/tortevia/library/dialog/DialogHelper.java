/*
 * Two static factories wrap AlertDialog.Builder: one makes a dialog with a single positive button,
 * the other adds a negative one, and both set the title and message and call create() without
 * show().
 */
package com.tortevia.library.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

/**
 * Builds plain alert dialogs. The dialog is returned unshown; the caller shows it.
 */
public class DialogHelper {

    public static AlertDialog newInstance(Context context, String title, String message,
                                          String positiveText, DialogInterface.OnClickListener positiveListener) {
        return new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(positiveText, positiveListener)
                .create();
    }

    /**
     * AlertDialog dismisses itself after either button's listener runs, so a null listener gives a
     * button that only closes the dialog.
     */
    public static AlertDialog newInstance(Context context, String title, String message,
                                          String positiveText, DialogInterface.OnClickListener positiveListener,
                                          String negativeText, DialogInterface.OnClickListener negativeListener) {
        return new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(positiveText, positiveListener)
                .setNegativeButton(negativeText, negativeListener)
                .create();
    }
}
