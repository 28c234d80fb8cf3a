/*
 * Builds the Compose content of the search fragment. The default kind wraps a kind-0 instance in
 * the app theme through a composable lambda. Kind 0 reads the fragment's view model, then builds
 * or reuses five callbacks: navigate up, a three-argument callback, two fixed navigations and a
 * one-argument callback. It passes them with the view model to SearchComponentsKt.SearchScreen.
 * Each callback sits in its own replaceable group, so on recomposition the composer returns the
 * cached instance instead of a new one. Both kinds skip their work when the composer reports
 * nothing to redo.
 */
package app.search.ui;

import app.weldelio.WeldeLioCallback;
import kotlin.Unit;
import com.belvalia.belvalia.ui.search.SearchFragment;
import composition.ComposableLambdaFactory;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

public final class SearchContent implements Function2 {
            /**
             * 0 renders the search screen itself; any other value renders it inside the app theme.
             */
            public final int kind;
            public final SearchFragment fragment;

            public SearchContent(SearchFragment searchFragment, int i) {
                        this.kind = i;
                        this.fragment = searchFragment;
            }

            @Override
            public final Object invoke(Object obj, Object obj2) {
                        int i = this.kind;
                        SearchFragment searchFragment = this.fragment;
                        switch (i) {
                                    case 0:
                                                Composer composer = (Composer) obj;
                                                // The body runs unless the low two bits of the
                                                // changed mask equal 2 and the composer allows
                                                // skipping; for example, a mask of 6 has low bits 2,
                                                // so with skipping on it jumps to the group end,
                                                // while a mask of 5 (low bits 1) always runs.
                                                if ((((Number) obj2).intValue() & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
                                                            // Read on every run of this body rather than
                                                            // remembered in a group.
                                                            SearchViewModel viewModel = (SearchViewModel) searchFragment.viewModelLazy.getValue();
                                                            ComposerImpl composerImpl = (ComposerImpl) composer;
                                                            // Group keys must stay the same and the groups must
                                                            // be entered in the same order on every composition,
                                                            // because remembered values are matched by position;
                                                            // reordering these blocks would hand a callback
                                                            // another block's cached value.
                                                            composerImpl.startReplaceableGroup(2027692399);
                                                            boolean changed = composerImpl.changed(searchFragment);
                                                            Object rememberedValue = composerImpl.rememberedValue();
                                                            Object emptyComposerSlot = androidx.compose.runtime.Composer.Companion.getEmpty();
                                                            // A new callback is built only on first composition,
                                                            // when the slot still holds the empty marker, or
                                                            // when the fragment differs from the one recorded
                                                            // last time; otherwise the remembered instance is
                                                            // reused and SearchScreen receives the same callback
                                                            // object.
                                                            if (changed || rememberedValue == emptyComposerSlot) {
                                                                        rememberedValue = new SearchActionLambda(searchFragment, 0);
                                                                        composerImpl.updateRememberedValue(rememberedValue);
                                                            }
                                                            Function0 function02 = (Function0) rememberedValue;
                                                            composerImpl.endReplaceableGroup();
                                                            composerImpl.startReplaceableGroup(2027696513);
                                                            boolean changed2 = composerImpl.changed(searchFragment);
                                                            Object rememberedValue2 = composerImpl.rememberedValue();
                                                            if (changed2 || rememberedValue2 == emptyComposerSlot) {
                                                                        // Three-argument callback built from the fragment
                                                                        // with kind 1, cast to Function3 after the check.
                                                                        rememberedValue2 = new WeldeLioCallback(searchFragment, 1);
                                                                        composerImpl.updateRememberedValue(rememberedValue2);
                                                            }
                                                            Function3 function3 = (Function3) rememberedValue2;
                                                            composerImpl.endReplaceableGroup();
                                                            composerImpl.startReplaceableGroup(2027708834);
                                                            boolean changed3 = composerImpl.changed(searchFragment);
                                                            Object rememberedValue3 = composerImpl.rememberedValue();
                                                            if (changed3 || rememberedValue3 == emptyComposerSlot) {
                                                                        rememberedValue3 = new SearchActionLambda(searchFragment, 1);
                                                                        composerImpl.updateRememberedValue(rememberedValue3);
                                                            }
                                                            Function0 function03 = (Function0) rememberedValue3;
                                                            composerImpl.endReplaceableGroup();
                                                            composerImpl.startReplaceableGroup(2027713084);
                                                            boolean changed4 = composerImpl.changed(searchFragment);
                                                            Object rememberedValue4 = composerImpl.rememberedValue();
                                                            if (changed4 || rememberedValue4 == emptyComposerSlot) {
                                                                        rememberedValue4 = new SearchActionLambda(searchFragment, 2);
                                                                        composerImpl.updateRememberedValue(rememberedValue4);
                                                            }
                                                            Function0 function04 = (Function0) rememberedValue4;
                                                            composerImpl.endReplaceableGroup();
                                                            composerImpl.startReplaceableGroup(2027717260);
                                                            boolean changed5 = composerImpl.changed(searchFragment);
                                                            Object rememberedValue5 = composerImpl.rememberedValue();
                                                            if (changed5 || rememberedValue5 == emptyComposerSlot) {
                                                                        // One-argument callback built from the fragment,
                                                                        // cast to Function1 after the check.
                                                                        rememberedValue5 = new io.intercom.android.sdk.overlay.a_2(1, searchFragment);
                                                                        composerImpl.updateRememberedValue(rememberedValue5);
                                                            }
                                                            Function1 function1 = (Function1) rememberedValue5;
                                                            composerImpl.endReplaceableGroup();
                                                            // Argument order matters: up-navigation, the
                                                            // three-argument callback, the two fixed
                                                            // navigations, then the one-argument callback,
                                                            // followed by the composer and a changed mask of 0.
                                                            SearchComponentsKt.SearchScreen(viewModel, function02, function3, function03, function04, function1, composerImpl, 0);
                                                } else {
                                                            ((ComposerImpl) composer).skipToGroupEnd();
                                                }
                                                return Unit.INSTANCE;
                                    default:
                                                Composer composer2 = (Composer) obj;
                                                // Same skip test as kind 0, applied before any
                                                // theming.
                                                if ((((Number) obj2).intValue() & 3) != 2 || !((ComposerImpl) composer2).getSkipping()) {
                                                            // The inner content is a new kind-0 SearchContent
                                                            // for the same fragment, registered under a fixed
                                                            // composable-lambda key.
                                                            theme.ThemeKt.AppTheme(false, ComposableLambdaFactory.composableLambda(263043369, new SearchContent(searchFragment, 0), composer2), composer2, 48);
                                                } else {
                                                            ((ComposerImpl) composer2).skipToGroupEnd();
                                                }
                                                return Unit.INSTANCE;
                        }
            }
}
