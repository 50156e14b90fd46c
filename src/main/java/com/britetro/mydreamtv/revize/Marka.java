package com.britetro.mydreamtv.revize;

/**
 * The app's brand details.
 */
public class Marka {

    /**
     * The app's version name, as the manifest's versionName.
     */
    public static final String SURUM = "1.0";
}
