package app.classroom;

import announcement.MappingFlowCollector;

public final class FlowCollectorContinuation extends ed.c_2 {
    public Object result;
    public int label;
    public final MappingFlowCollector collector;

    public FlowCollectorContinuation(MappingFlowCollector collector, cd.e_2 cont) {
        super(cont);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks the continuation as resumed.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
