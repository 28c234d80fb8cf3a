/*
 * No-argument provider that reads a value from its C_2 state according to id_field.
 */
package app.classroom;

import I.C_2;
import kotlin.jvm.functions.Function0;

public final class ValueProvider implements Function0 {
    public final int id_field;
    public final C_2 $this_viewModels;

    public ValueProvider(C_2 state, int i10) {
        this.id_field = i10;
        this.$this_viewModels = state;
    }

    @Override
    public final Object invoke() {
        switch (this.id_field) {
            case 0:
                // Tags 0 and 1 follow the same chain; any other tag reads h().m instead.
                return this.$this_viewModels.d.c.j();
            case 1:
                return this.$this_viewModels.d.c.j();
            default:
                return this.$this_viewModels.h().m;
        }
    }
}
