package app.comment;

/**
 * Built once at class load, so every caller reuses one shared instance.
 */
public abstract class ComposableLambdaHolder {
    public static final m0.a_2 composableLambda =
            new m0.a_2(ComposeSlotLambda.TEXT_FIELD, 1042362271, false);
}
