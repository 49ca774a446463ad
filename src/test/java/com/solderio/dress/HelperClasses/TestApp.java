package com.solderio.dress.HelperClasses;

import com.facebook.soloader.SoLoader;

/**
 * Robolectric's stand-in for the device's native-library loader (it has no native library dir),
 * then the real App.onCreate.
 */
public class TestApp extends App {
    @Override
    public void onCreate() {
        SoLoader.setInTestMode();
        super.onCreate();
    }
}
