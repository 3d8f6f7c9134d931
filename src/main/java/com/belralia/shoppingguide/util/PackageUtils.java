/*
 * Asks the application-wide PackageManager for the package's info and turns the not-found
 * exception into false.
 */
package com.belralia.shoppingguide.util;

import android.content.pm.PackageManager;

import com.belralia.shoppingguide.ShoppingGuideApplication;

public class PackageUtils {

    /**
     * Whether the app with this package name is installed on the device.
     */
    public static boolean isAppInstalled(String packageName) {
        try {
            // Flag 0 asks for no extra info; only whether the lookup throws matters.
            ShoppingGuideApplication.getContext().getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
