/*
 * Hilt's injection entry point for MainActivity, through which the activity component fills in the
 * activity's fields.
 */
package com.belvalia.belvalia;

/**
 * Injects MainActivity's fields (contextProvider, injectedPlaceholder, analyticsManager); the
 * activity component (app.di.FeatureComponent) implements it once MainActivity compiles.
 */
public interface MainActivity_GeneratedInjector {
    void injectMainActivity(MainActivity mainActivity);
}
