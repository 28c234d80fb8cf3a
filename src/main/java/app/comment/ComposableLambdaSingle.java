/*
 * Holds one untracked composable lambda for the ITEM slot content, created once under a fixed key.
 */
package app.comment;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ComposableLambdaSingle {
    public static final ComposableLambdaImpl itemLambda =
            new ComposableLambdaImpl(-520514228, false, ComposeSlotLambda.ITEM);
}
