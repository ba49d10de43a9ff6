/*
 * Share entry points, one per platform, implemented by ShareActivity.
 */
package com.tortevia.mobookshop.app.share;

public interface ShareImpl {

    void wechat();

    void sina();

    void qq();

    void wechatCircle();

    void qZone();
}
