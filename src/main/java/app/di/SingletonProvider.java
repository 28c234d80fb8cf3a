/*
 * get returns an object chosen by kind. Kind 0 gives a new RetainedLifecycle on each call, kind 1
 * the PerfMetricManager instance, kind 2 the RemoteConfigManager instance, and any other value,
 * for example 7, the SessionManager instance. Each of these instances passes through
 * NullChecks.checkProvided before it is returned. The no-argument constructor fixes kind at 0, and
 * the two-argument constructor takes kind from its int.
 */
package app.di;

import app.checks.NullChecks;

import app.data.db.NetworkMonitor;

import app.entry.RetainedLifecycle;

import app.perfmetrics.PerfMetricManager;

import app.provider.ComponentProvider;

import com.google.firebase.perf.config.RemoteConfigManager;
import com.google.firebase.perf.session.SessionManager;

public final class SingletonProvider implements ComponentProvider {
  public final int kind;

  public SingletonProvider() {
    this.kind = 0;
  }

  @Override
  public final Object get() {
    switch (kind) {
      case 0:
        return new RetainedLifecycle();
      case 1:
        PerfMetricManager perfMetricManager = PerfMetricManager.getInstance();
        NullChecks.checkProvided(perfMetricManager);
        return perfMetricManager;
      case 2:
        RemoteConfigManager instance = RemoteConfigManager.getInstance();
        NullChecks.checkProvided(instance);
        return instance;
      default:
        SessionManager instance2 = SessionManager.getInstance();
        NullChecks.checkProvided(instance2);
        return instance2;
    }
  }

  public SingletonProvider(NetworkMonitor ignoredFeatureStatus, int i) {
    this.kind = i;
  }
}
