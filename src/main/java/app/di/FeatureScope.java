/*
 * Fragment-level component that implements the injector and marker interfaces of many screens and
 * holds the references those screens draw on: the application component, the activity component,
 * the fragment's session and the fragment itself. The constructor stores these references and then
 * builds lazyProvider by passing a DelegatingProvider of kind 0, with this scope as owner, to
 * CachingProvider.wrap. Kind 0 makes each get on the inner provider build a SessionState with a
 * false flag.
 */
package app.di;

import androidx.fragment.app.Fragment;

import app.provider.CachingProvider;
import app.provider.ComponentProvider;

import app.ui.helpers.AuthProviderFactory;
import app.ui.helpers.FragmentSession;

public final class FeatureScope
		implements
				app.accountsettings.FragmentInjector,
				Aa.FragmentInjector,
				Aa.ScreenInjector,
				Ba.FragmentInjector,
				Ca.FragmentInjector,
				Ca.Marker,
				Ca.CheckoutTag,
				Ea.FragmentInjector,
				Ea.PlayerMarker,
				Ea.PlayerCallbacks,
				Ea.ClassroomPlaceholder,
				Fa.FragmentInjector,
				Na.FragmentInjector,
				Oa.FragmentInjector,
				Pa.FragmentInjector,
				Qa.ViewStateMarker,
				Qa.WeldeLioMarker,
				Qa.FragmentMarker,
				Qa.WeldeLioEventMarker,
				Sa.FragmentInjector,
				Ta.FragmentInjector,
				Ta.ScreenInjector,
				Ta.PageInjector,
				Ta.ExploreMarker,
				Wa.FragmentInjector,
				Xa.FragmentInjector,
				Ya.FragmentInjector,
				Ya.ScreenInjector,
				Ya.PageInjector,
				Ya.IdleState,
				Ya.LoadChapterAction,
				compose.forgotlogin.FragmentInjector,
				compose.forgotlogin.ScreenInjector,
				app.screens.FragmentInjector,
				login.FragmentInjector,
				app.navigation.FragmentInjector,
				app.purchase.FragmentInjector,
				app.comment.FragmentInjector,
				app.comment.ScreenInjector,
				app.comment.PageInjector,
				app.register.ui.FragmentInjector,
				app.compose2.FragmentInjector,
				app.compose2.CourseCallback,
				app.compose2.ReviewMarker,
				app.search.ui.FragmentInjector,
				app.share.FragmentInjector,
				app.pages.FragmentInjector,
				app.wallet.ui.FragmentInjector,
				app.webview.FragmentInjector,
				app.webview.ScreenInjector,
				app.webview.PageInjector,
				app.webview.SectionInjector,
				app.webview.PanelInjector,
				app.webview.CardInjector,
				app.entry.FragmentInjectorEntry,
				app.generated.ComponentMarker {
	public final AppComponent component;

	// Holds the FeatureComponent that arrives as the constructor argument named component, while
	// the argument named parentComponent fills the field named component; the two names are
	// crossed.
	public final FeatureComponent parentComponent;

	public final FragmentSession fragmentSession;

	public final Fragment fragment;

	public final ComponentProvider lazyProvider;

	public FeatureScope(
			AppComponent parentComponent,
			ComponentHolder componentHolder,
			FeatureComponent component,
			FragmentSession fragmentSession,
			AuthProviderFactory authProvider,
			Fragment fragment) {
		this.component = parentComponent;
		this.parentComponent = component;
		this.fragmentSession = fragmentSession;
		this.fragment = fragment;
		// DelegatingProvider reads this scope only when get is called, so handing over this before
		// the constructor ends still finds fragmentSession set.
		this.lazyProvider = CachingProvider.wrap(new DelegatingProvider(0, this));
	}

}
