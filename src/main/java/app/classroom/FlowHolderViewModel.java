package app.classroom;

public final class FlowHolderViewModel extends androidx.lifecycle.G0_2 {

    public final Ge.E0_2 state = Ge.r0_2.c(null);
    /**
     * This is the same object as state under a second name. Both start at null.
     */
    public final Ge.E0_2 stateView;

    {
        stateView = state;
    }

}
