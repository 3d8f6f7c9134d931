/*
 * Stores the application context in a static field when the process starts, so code with no
 * context of its own can read it through getContext.
 */
package com.belralia.shoppingguide;

import android.app.Application;
import android.content.Context;

/**
 * Keeps the application context for the helpers that have no other (PackageUtils).
 */
public class ShoppingGuideApplication extends Application {

    private static Context context;

    /**
     * Returns null until onCreate has run.
     */
    public static Context getContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
    }
}
