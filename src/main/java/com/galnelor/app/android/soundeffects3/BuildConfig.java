package com.galnelor.app.android.soundeffects3;

/**
 * Build constants that the Gradle build generated; this build ships the release type.
 */
public final class BuildConfig {
    public static final String BUILD_TYPE = "release";
}
