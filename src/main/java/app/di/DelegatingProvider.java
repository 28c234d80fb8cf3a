/*
 * get returns an object chosen by kind. Kind 0 treats owner as a FeatureScope and builds a new
 * SessionState whose flag is false. Every other kind casts owner to PerformanceComponentProvider
 * and returns what its get returns.
 */
package app.di;

import app.flags.BooleanFlag;

import app.perf.PerformanceComponentProvider;

import app.provider.ComponentProvider;

import app.session.SessionState;

import app.ui.helpers.FragmentSession;

public final class DelegatingProvider implements ComponentProvider {
  public final int kind;
  public final Object owner;

  public DelegatingProvider(int i, Object obj) {
    this.kind = i;
    this.owner = obj;
  }

  @Override
  public final Object get() {
    // The owner is cast only when get runs, so an owner that does not match the kind is accepted
    // at construction and throws ClassCastException on the first get.
    switch (this.kind) {
      case 0:
        FragmentSession session = ((FeatureScope) this.owner).fragmentSession;
        SessionState state = new SessionState();
        state.flag = new BooleanFlag(false);
        return state;
      default:
        return ((PerformanceComponentProvider) this.owner).get();
    }
  }
}
