/*
 * Restart lambda for a course card: invoke casts its first argument to Composer and calls
 * SearchComponentsKt.CourseCard again, then returns Unit. It passes the modifier, category item,
 * expanded flag and toggle callback captured at construction, plus an adjusted changed mask. Both
 * kind values make the same call, and the second argument is never read.
 */
package app.search.ui;

import app.explore.CategoryItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class ToggleContent implements Function2 {
            public final int kind;
            public final Modifier navState;
            public final CategoryItem categories;
            /**
             * Captured once, so a restart redraws the card with the expanded value from the call
             * that created this instance; a different value needs a new instance.
             */
            public final boolean expanded;
            public final Function1 onToggle;
            public final int changed;

            /**
             * Parameters arrive as the changed mask i and then the kind i2, the reverse of field
             * order.
             */
            public ToggleContent(Modifier modifier, CategoryItem categoryItem, boolean z, Function1 function1, int i, int i2) {
                        this.kind = i2;
                        this.navState = modifier;
                        this.categories = categoryItem;
                        this.expanded = z;
                        this.onToggle = function1;
                        this.changed = i;
            }

            @Override
            public final Object invoke(Object obj, Object obj2) {
                        switch (this.kind) {
                                    case 0: {
                                                Composer composer = (Composer) obj;
                                                // Bit 0 is set before updateChangedFlags: a captured
                                                // mask of 0 becomes 1, and 3 stays 3.
                                                int updateChangedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                                                boolean z = this.expanded;
                                                Function1 function1 = this.onToggle;
                                                SearchComponentsKt.CourseCard(this.navState, this.categories, z, function1, composer, updateChangedFlags);
                                                return Unit.INSTANCE;
                                    }
                                    default: {
                                                Composer composer = (Composer) obj;
                                                int updateChangedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                                                boolean z = this.expanded;
                                                Function1 function1 = this.onToggle;
                                                SearchComponentsKt.CourseCard(this.navState, this.categories, z, function1, composer, updateChangedFlags);
                                                return Unit.INSTANCE;
                                    }
                        }
            }
}
