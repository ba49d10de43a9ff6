package com.umeng.weixin.callback;

import android.app.Activity;

/**
 * Stand-in for the Umeng share SDK's WeChat callback screen. No WeChat app answers here, so it is
 * a plain activity.
 */
public class WXCallbackActivity extends Activity {
}
