package com.umeng.socialize;

/**
 * Stand-in for the Umeng share SDK's global settings. With DEBUG on, the stand-in logs each
 * sign-in answer as well as each share.
 */
public class Config {
    public static boolean DEBUG = false;
}
