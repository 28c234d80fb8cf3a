/*
 * Restart lambda for the autocomplete search bar: invoke casts its first argument to Composer and
 * calls SearchComponentsKt.AutocompleteSearchBar again with every value captured at construction,
 * then returns Unit. The second argument is not read.
 */
package app.search.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import text.AnnotatedText;
import androidx.compose.ui.Modifier;

public final class SearchBarContent implements Function2 {
            public final Modifier navState;
            public final AnnotatedText query;
            public final int variant;
            public final boolean enabled;
            public final Function1 onSearch;
            public final Function1 onClear;
            public final int changed;
            /**
             * Default-parameters mask, passed through exactly as captured, unlike changed.
             */
            public final int defaults;

            public SearchBarContent(Modifier modifier, AnnotatedText annotatedText, int i, boolean z, Function1 function1, Function1 function12, int i2, int i3) {
                        this.navState = modifier;
                        this.query = annotatedText;
                        this.variant = i;
                        this.enabled = z;
                        this.onSearch = function1;
                        this.onClear = function12;
                        this.changed = i2;
                        this.defaults = i3;
            }

            @Override
            public final Object invoke(Object obj, Object obj2) {
                        Composer composer = (Composer) obj;
                        // Bit 0 is ORed into the captured changed mask before updateChangedFlags,
                        // so a mask of 4 becomes 5 and a mask of 5 stays 5.
                        int updateChangedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                        Function1 function1 = this.onClear;
                        int i = this.defaults;
                        SearchComponentsKt.AutocompleteSearchBar(this.navState, this.query, this.variant, this.enabled, this.onSearch, function1, composer, updateChangedFlags, i);
                        return Unit.INSTANCE;
            }
}
