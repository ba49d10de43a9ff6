/*
 * Holds the custom push-message permission name as a string constant.
 */
package com.tortevia.mobookshop;

public final class Manifest {

    public static final class permission {
        public static final String JPUSH_MESSAGE="com.tortevia.mobookshop.permission.JPUSH_MESSAGE";

    }
}
