/*
 * Supplies a fixed page address to WebFragment through getUrl, and has no other behavior of its
 * own; PersonCenterActivity places it in its content area whenever no user is logged in.
 */
package com.tortevia.mobookshop.app.personcenter;

import android.os.Bundle;

import com.tortevia.mobookshop.app.web.WebFragment;

/**
 * 借书规则
 */

public class BorrowBooksRulerFragment extends WebFragment {

    /**
     * Attaches an empty argument Bundle, so the fragment carries no parameters.
     */
    public static BorrowBooksRulerFragment newInstance() {
        Bundle args = new Bundle();
        BorrowBooksRulerFragment fragment = new BorrowBooksRulerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected String getUrl() {
        return "http://www.library.example/m/html/declare/login.html";
    }
}
