/*
 * Empty activity whose WeChat callback handling is all inherited from WXCallbackActivity.
 */
package com.tortevia.mobookshop.wxapi;

import com.umeng.weixin.callback.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {
}
