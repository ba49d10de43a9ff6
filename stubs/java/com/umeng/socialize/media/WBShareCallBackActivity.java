package com.umeng.socialize.media;

import android.app.Activity;

/**
 * Stand-in for the Umeng share SDK's Sina Weibo callback screen. No Weibo app answers here, so it
 * is a plain activity.
 */
public class WBShareCallBackActivity extends Activity {
}
