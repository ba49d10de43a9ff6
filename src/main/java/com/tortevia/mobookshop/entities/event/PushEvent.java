package com.tortevia.mobookshop.entities.event;

/**
 * 功能：收到推送消息. action is the message id: 1 rent done, 2 return grid open, 3 return done.
 */
public class PushEvent {

    private int action;

    public int getAction() {
        return action;
    }

    public void setAction(int action) {
        this.action = action;
    }
}
