/*
 * Holds one untracked composable lambda for the TEXT_FIELD slot content, created once under a
 * fixed key.
 */
package app.comment;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ComposableLambdaHolder {
    public static final ComposableLambdaImpl composableLambda =
            new ComposableLambdaImpl(1042362271, false, ComposeSlotLambda.TEXT_FIELD);
}
