/*
 * Shows a fragment in container contentId through one transaction; replace removes the container's
 * earlier fragments, and commit schedules the change instead of running it at once.
 */
package com.tortevia.library.utils;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

public class ActivityUtils {

    public static final void addFragment(FragmentManager fragmentManager,
                                         Fragment fragment, int contentId) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(contentId, fragment);
        transaction.commit();
    }

}
