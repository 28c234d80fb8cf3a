/*
 * A Flow that wraps another flow. On collect it puts a MappingFlowCollector around the downstream
 * collector and collects the upstream flow into it. mapping_field selects the integer code handed
 * to that collector, so one class serves six mappings, and what each code does is decided inside
 * MappingFlowCollector.
 */
package app.classroom;

import announcement.MappingFlowCollector;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class MappedFlow implements Flow {
    /**
     * Tags 0 to 4 map to codes 6, 10, 11, 13 and 16; any other tag, negatives included, maps to
     * 26.
     */
    public final int mapping_field;
    /**
     * The upstream flow, collected afresh on every collect call with a new wrapping collector each
     * time.
     */
    public final Flow $this_unsafeTransform$inlined;

    public MappedFlow(Flow flow, int i10) {
        this.mapping_field = i10;
        this.$this_unsafeTransform$inlined = flow;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        switch (this.mapping_field) {
            case 0:
                MappingFlowCollector mappingFlowCollector = new MappingFlowCollector(flowCollector, 6);
                Object objCollect = this.$this_unsafeTransform$inlined.collect(mappingFlowCollector, continuation);
                // COROUTINE_SUSPENDED is passed back unchanged so the caller suspends as well; any
                // other completion value is replaced by Unit.
                return objCollect == CoroutineSingletons.COROUTINE_SUSPENDED ? objCollect : Unit.INSTANCE;
            case 1:
                MappingFlowCollector mappingFlowCollector2 = new MappingFlowCollector(flowCollector, 10);
                Object objCollect2 = this.$this_unsafeTransform$inlined.collect(mappingFlowCollector2, continuation);
                return objCollect2 == CoroutineSingletons.COROUTINE_SUSPENDED ? objCollect2 : Unit.INSTANCE;
            case 2:
                MappingFlowCollector mappingFlowCollector3 = new MappingFlowCollector(flowCollector, 11);
                Object objCollect3 = this.$this_unsafeTransform$inlined.collect(mappingFlowCollector3, continuation);
                return objCollect3 == CoroutineSingletons.COROUTINE_SUSPENDED ? objCollect3 : Unit.INSTANCE;
            case 3:
                MappingFlowCollector mappingFlowCollector4 = new MappingFlowCollector(flowCollector, 13);
                Object objCollect4 = this.$this_unsafeTransform$inlined.collect(mappingFlowCollector4, continuation);
                return objCollect4 == CoroutineSingletons.COROUTINE_SUSPENDED ? objCollect4 : Unit.INSTANCE;
            case 4:
                MappingFlowCollector mappingFlowCollector5 = new MappingFlowCollector(flowCollector, 16);
                Object objCollect5 = this.$this_unsafeTransform$inlined.collect(mappingFlowCollector5, continuation);
                return objCollect5 == CoroutineSingletons.COROUTINE_SUSPENDED ? objCollect5 : Unit.INSTANCE;
            default:
                MappingFlowCollector mappingFlowCollector6 = new MappingFlowCollector(flowCollector, 26);
                Object objCollect6 = this.$this_unsafeTransform$inlined.collect(mappingFlowCollector6, continuation);
                return objCollect6 == CoroutineSingletons.COROUTINE_SUSPENDED ? objCollect6 : Unit.INSTANCE;
        }
    }
}
