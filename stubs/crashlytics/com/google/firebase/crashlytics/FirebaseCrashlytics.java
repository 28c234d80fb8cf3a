// Stand-in for Firebase Crashlytics (com.google.firebase:firebase-crashlytics), which Maven Central
// does not serve: compiled into the app by build/sources.sh with the members the app calls. It sends
// no report; it keeps the user id, the custom log lines and the recorded exceptions in memory, and
// passes each line and exception on to Timber.
package com.google.firebase.crashlytics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import timber.log.Timber;

public final class FirebaseCrashlytics {
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private String userId = "";
    private final List<String> logs = Collections.synchronizedList(new ArrayList<>());
    private final List<Throwable> exceptions = Collections.synchronizedList(new ArrayList<>());

    private FirebaseCrashlytics() {}

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void setUserId(String identifier) {
        userId = identifier == null ? "" : identifier;
    }

    public String getUserId() {
        return userId;
    }

    public void log(String message) {
        logs.add(message);
        Timber.i(message);
    }

    public void recordException(Throwable throwable) {
        exceptions.add(throwable);
        Timber.e(throwable);
    }

    /**
     * getLogs, getRecordedExceptions and getUserId are not members of the public
     * FirebaseCrashlytics. The two lists are returned as copies.
     */
    public List<String> getLogs() {
        return new ArrayList<>(logs);
    }

    public List<Throwable> getRecordedExceptions() {
        return new ArrayList<>(exceptions);
    }
}
