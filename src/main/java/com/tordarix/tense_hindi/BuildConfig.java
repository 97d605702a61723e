package com.tordarix.tense_hindi;

/**
 * Written by hand in place of the one Gradle generates; it holds the one member the app reads.
 * AppConstants.getSP joins these, and CommonFunction.getMixCapSMSP takes at most 66 characters.
 */
public final class BuildConfig {
    public static final String[] metaCharacters = {"@", "#", "$", "%", "&", "*", "!", "?", "~", "^"};
}
