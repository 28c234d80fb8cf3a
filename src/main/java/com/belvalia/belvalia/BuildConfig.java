package com.belvalia.belvalia;

/** The build's settings. BOOTSTRAP_URL, the server the app talks to, is read from the system property belvalia.bootstrapUrl. */
public final class BuildConfig {
    public static final String APPLICATION_ID = "com.belvalia.belvalia";
    public static final String BUILD_TYPE = "release";
    public static final String BOOTSTRAP_URL = System.getProperty("belvalia.bootstrapUrl", "http://localhost:8080/");
}
