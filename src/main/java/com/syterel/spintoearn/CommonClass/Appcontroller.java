/*
 * Exposes the running Application through the public static instance field, which is assigned in
 * the constructor and again in onCreate.
 */
package com.syterel.spintoearn.CommonClass;

import android.app.Application;

public class Appcontroller extends Application {
    public static Appcontroller instance;

    public Appcontroller() {
        instance = this;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    @Override
    public void onTerminate() {

        super.onTerminate();

    }
}
