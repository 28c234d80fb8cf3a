/*
 * Hilt base for a fullscreen video fragment: it lazily creates one FragmentComponentManager and
 * wraps the fragment context in a FragmentContextWrapper. Both onAttach overloads build the
 * wrapper first and then run the injection step once, guarded by injected. The injection step
 * assumes the concrete fragment is a CourseFragment and the component a WeldeLioMarker.
 */
package app.weldelio;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.classroom.player.FullscreenVideoFragment;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

public abstract class HiltFragmentBase extends FullscreenVideoFragment implements xc.b_2 {

  public HiltFragmentBase() {
    this.lock = new Object();
    this.injected = false;
  }

  // Creates the component manager on first use with double-checked locking and returns its generated component.
  @Override
  public final Object b() {
    if (this.componentManager == null) {
      synchronized (this.lock) {
        if (this.componentManager == null) {
          this.componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return this.componentManager.generatedComponent();
  }

  @Override
  public final Context getContext() {
    // Returns null only when the fragment has no context and hasContext is false; otherwise it
    // returns the wrapper, building it first if needed.
    if (super.getContext() == null && !this.hasContext) {
      return null;
    }
    ensureComponentContext();
    return this.componentContext;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hands both this fragment and the superclass factory to K8.a_2.E, whose result becomes the
    // default factory.
    return K8.a_2.E(this, super.getDefaultViewModelProviderFactory());
  }

  // Inflates views through a context wrapper bound to this fragment.
  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
    LayoutInflater cloneinstance = super.onGetLayoutInflater(bundle);
    return cloneinstance.cloneInContext(new FragmentContextWrapper(cloneinstance, this));
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    // The wrapper is built before injection, so later getContext calls return it.
    ensureComponentContext();

    // This flag is shared by both onAttach overloads, so a call through each one still runs
    // injection only once.
    if (!this.injected) {
      this.injected = true;
      WeldeLioMarker fragmentcomponentmanager = (WeldeLioMarker) b();
      // Throws ClassCastException unless the concrete fragment is a CourseFragment.
      CourseFragment fragment = (CourseFragment) this;
      fragmentcomponentmanager.getClass();
    }
  }

  public final void ensureComponentContext() {
    // Built only once, and hasContext is computed at that same moment from the superclass context.
    if (this.componentContext == null) {
      Context context = super.getContext();
      this.componentContext = new FragmentContextWrapper(context, this);
      this.hasContext = d5.l_2.J(super.getContext());
    }
  }

  // Rejects attaching this fragment to a different activity than its existing context wrapper belongs to.
  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    FragmentContextWrapper fragmentContextWrapper = this.componentContext;
    a5.i_2.w(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentContext();

    if (!this.injected) {
      this.injected = true;
      WeldeLioMarker fragmentcomponentmanager = (WeldeLioMarker) b();
      CourseFragment fragment = (CourseFragment) this;
      fragmentcomponentmanager.getClass();
    }
  }

  /**
   * volatile, so a thread that sees a non-null manager outside the lock also sees it fully built.
   */
  public volatile FragmentComponentManager componentManager;
  public boolean hasContext;
  public FragmentContextWrapper componentContext;
  public final Object lock;
  public boolean injected;
}
