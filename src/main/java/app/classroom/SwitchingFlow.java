/*
 * Adapts the state flow held in source for a downstream collector. collect wraps the given
 * collector in a mapping collector chosen by kind and collects source into it. Nothing is stored
 * between collections beyond the two final fields.
 */
package app.classroom;

import announcement.MappingFlowCollector;
import app.compose2.CourseMapCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class SwitchingFlow implements Flow {

    public final int kind;

    public final Ge.j0_2 source;

    public SwitchingFlow(Ge.j0_2 source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        // Kinds 0 to 5 wrap the collector in a MappingFlowCollector with 4, 5, 7, 8, 9 and 12 in
        // that order, and any other kind uses CourseMapCollector with 6. For example, kind 2 wraps
        // with 7.
        switch (kind) {
            case 0:

                // The source is cast to kotlinx.coroutines.flow.MutableStateFlow in every branch, so a Ge.j0_2 of another type
                // fails with ClassCastException.
                MappingFlowCollector mapper1 = new MappingFlowCollector(collector, 4);
                ((kotlinx.coroutines.flow.MutableStateFlow) source).collect(mapper1, continuation);
                // The value collect returns is ignored. Collecting a StateFlow never completes
                // normally, so this method reports the suspension marker instead.
                return CoroutineSingletons.COROUTINE_SUSPENDED;

            case 1:

                MappingFlowCollector mapper2 = new MappingFlowCollector(collector, 5);
                ((kotlinx.coroutines.flow.MutableStateFlow) source).collect(mapper2, continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;

            case 2:

                MappingFlowCollector mapper3 = new MappingFlowCollector(collector, 7);
                ((kotlinx.coroutines.flow.MutableStateFlow) source).collect(mapper3, continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;

            case 3:

                MappingFlowCollector mapper4 = new MappingFlowCollector(collector, 8);
                ((kotlinx.coroutines.flow.MutableStateFlow) source).collect(mapper4, continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;

            case 4:

                MappingFlowCollector mapper5 = new MappingFlowCollector(collector, 9);
                ((kotlinx.coroutines.flow.MutableStateFlow) source).collect(mapper5, continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;

            case 5:

                MappingFlowCollector mapper6 = new MappingFlowCollector(collector, 12);
                ((kotlinx.coroutines.flow.MutableStateFlow) source).collect(mapper6, continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;

            // Also covers negative kinds and any value above 5, not only 6.
            default:

                CourseMapCollector mapper7 = new CourseMapCollector(collector, 6);
                ((kotlinx.coroutines.flow.MutableStateFlow) source).collect(mapper7, continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
        }
    }
}
