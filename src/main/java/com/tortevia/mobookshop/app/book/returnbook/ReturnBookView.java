/*
 * Callbacks for the return-book steps: book info, lock, unlock, money info and the return itself
 * each report success, and all of them share one onFailure with a code and a message.
 */
package com.tortevia.mobookshop.app.book.returnbook;

import com.tortevia.mobookshop.entities.response.QueryReturnBookMoneyInfoResponseData;

public interface ReturnBookView {

    void onFailure(int code, String msg);

    void onBookInfoSuccess();

    void onLockSuccess();

    void onUnlockSuccess();

    void onMoneyInfoSuccess(QueryReturnBookMoneyInfoResponseData data);

    void onReturnBookSuccess();
}
