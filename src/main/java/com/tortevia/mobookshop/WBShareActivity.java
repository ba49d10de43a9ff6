package com.tortevia.mobookshop;

import com.umeng.socialize.media.WBShareCallBackActivity;

/**
 * 本类存在的作用：实现了WBShareCallBackActivity，从而回调微博客户端返回的分享
 *
 * 需要在AndroidManifest中声明，从而微博使用隐式启动，调用此Activity，实现回调
 */
public class WBShareActivity extends WBShareCallBackActivity {
}
