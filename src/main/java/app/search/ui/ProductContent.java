/*
 * Restart lambda for an autocomplete product row: given a Composer, it calls
 * SearchComponentsKt.AutocompleteProductItem again with the modifier, product, click callback and
 * changed mask captured at construction, then returns Unit. Both kind values make the identical
 * call, so kind only tells instances apart and does not change what is drawn.
 */
package app.search.ui;

import kotlin.Unit;
import com.belvalia.belvalia.data.apiresponses.autocomplete.MyAutocompleteProduct;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class ProductContent implements Function2 {
            public final int kind;
            public final Modifier navState;
            public final MyAutocompleteProduct autocompleteProduct;
            public final Function1 onClick;
            /**
             * Changed-flags mask captured from the original call; invoke ORs in bit 0 before
             * passing it on, so 6 becomes 7 and 7 stays 7.
             */
            public final int changed;

            /**
             * Argument order differs from field order: i is the changed mask and i2 is the kind.
             */
            public ProductContent(Modifier modifier, MyAutocompleteProduct myAutocompleteProduct, Function1 function1, int i, int i2) {
                        this.kind = i2;
                        this.navState = modifier;
                        this.autocompleteProduct = myAutocompleteProduct;
                        this.onClick = function1;
                        this.changed = i;
            }

            @Override
            public final Object invoke(Object obj, Object obj2) {
                        // The second argument obj2 is never read; only the stored mask drives the
                        // flags handed to the composable.
                        int i = this.kind;
                        Composer composer = (Composer) obj;
                        switch (i) {
                                    case 0: {
                                                int updateChangedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                                                MyAutocompleteProduct myAutocompleteProduct = this.autocompleteProduct;
                                                Function1 function1 = this.onClick;
                                                SearchComponentsKt.AutocompleteProductItem(this.navState, myAutocompleteProduct, function1, composer, updateChangedFlags);
                                                return Unit.INSTANCE;
                                    }
                                    default: {
                                                int updateChangedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                                                MyAutocompleteProduct myAutocompleteProduct = this.autocompleteProduct;
                                                Function1 function1 = this.onClick;
                                                SearchComponentsKt.AutocompleteProductItem(this.navState, myAutocompleteProduct, function1, composer, updateChangedFlags);
                                                return Unit.INSTANCE;
                                    }
                        }
            }
}
