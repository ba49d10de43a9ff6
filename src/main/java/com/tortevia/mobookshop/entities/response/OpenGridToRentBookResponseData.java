/*
 * Holds one serializable String, bookOrderKeyID, read and set through a plain accessor pair; it is
 * null until set.
 */
package com.tortevia.mobookshop.entities.response;

import java.io.Serializable;

public class OpenGridToRentBookResponseData implements Serializable{

    private String bookOrderKeyID;

    public String getBookOrderKeyID() {
        return bookOrderKeyID;
    }

    public void setBookOrderKeyID(String bookOrderKeyID) {
        this.bookOrderKeyID = bookOrderKeyID;
    }
}
