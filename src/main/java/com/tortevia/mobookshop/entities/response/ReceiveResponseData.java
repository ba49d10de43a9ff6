package com.tortevia.mobookshop.entities.response;

/**
 * A custom push message. messageID says what happened: 1 rent done, 2 return grid open, 3 return
 * done.
 */
public class ReceiveResponseData {

    private int messageID;

    public int getMessageID() {
        return messageID;
    }

    public void setMessageID(int messageID) {
        this.messageID = messageID;
    }
}
