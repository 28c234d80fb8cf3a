/*
 * Abstract ContentBlockFragment base that wraps the host context in a vc.j_2 built on first need,
 * returns that from getContext, and clones inflaters into another vc.j_2. It also fills urlOpener
 * once. Both onAttach overloads call super, then ensureComponentManager, then injectIfNeeded.
 */
package announcement;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.belvalia.belvalia.ui.announcement.AnnouncementDetailFragment;
import com.belvalia.belvalia.ui.contentblock.ContentBlockFragment;

import di.FragmentComponentImpl;
import app.navigation3.UrlOpener;

public abstract class HiltContentBlockFragment extends ContentBlockFragment {
  public vc.j_2 componentManager2;

  public boolean contextReady2;

  public boolean injected2 = false;

  @Override
  public final Context getContext() {
    // This returns null only while the superclass has no context and contextReady2 is false.
    // Otherwise the wrapper is built if needed and returned.
    if (super.getContext() == null && !contextReady2) {
      return null;
    }
    ensureComponentManager();
    return componentManager2;
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureComponentManager();
    injectIfNeeded();
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    vc.j_2 componentManager = componentManager2;
    a5.i_2.w(
        componentManager == null || vc.f_2.d(componentManager) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
        + " should not be retained.");
    ensureComponentManager();
    injectIfNeeded();
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater
        .cloneInContext(new vc.j_2(inflater, this));
  }

  @Override
  public final void injectIfNeeded() {
    // injected2 limits this to one run per instance. The cast throws ClassCastException unless the
    // concrete fragment is an AnnouncementDetailFragment.
    if (!injected2) {
      injected2 = true;
      FeatureScope scope = (FeatureScope) generatedComponent();
      ((AnnouncementDetailFragment) this).urlOpener =
          (UrlOpener) ((FragmentComponentImpl) scope).singletonComponent.urlOpenerProvider.get();
    }
  }

  public final void ensureComponentManager() {
    // The manager is built once from whatever super.getContext() returns then, and contextReady2
    // is set from d5.l_2.J.
    if (componentManager2 == null) {
      componentManager2 = new vc.j_2(super.getContext(), this);
      contextReady2 = d5.l_2.J(super.getContext());
    }
  }
}
