package com.tortevia.library.dialog.impl;

import android.content.DialogInterface;

/**
 * The dialog shown while a grid is being unlocked. The listeners get the dialog itself and must
 * dismiss it when they are done.
 */
public interface UnlockProgressImpl {

    /** Shows the dialog in its progress state. */
    void show();

    /** Positive: the user has taken the book. */
    void setOnPositiveButtonClickListener(DialogInterface.OnClickListener listener);

    /** Negative: the user repeals the order. */
    void setOnNegativeButtonClickListener(DialogInterface.OnClickListener listener);

    /** The grid is open: ask whether the book was taken. */
    void onUnlockSuccess();

    /** The grid did not open: only repealing is offered. */
    void onUnlockFailure();
}
