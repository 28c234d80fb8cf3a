package app.comment;

public abstract class ComposableLambdaSingle {
    /**
     * Built once at class load, so every caller reuses the same instance.
     */
    public static final m0.a_2 itemLambda =
            new m0.a_2(ComposeSlotLambda.ITEM, -520514228, false);
}
