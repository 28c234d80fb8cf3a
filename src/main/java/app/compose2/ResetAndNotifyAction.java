/*
 * Acts as a no-argument click action that clears a boolean state, writes a fixed text into a text
 * state, then passes a stored argument to a callback.
 */
package app.compose2;

public final class ResetAndNotifyAction implements kotlin.jvm.functions.Function0 {
    public final kotlin.jvm.functions.Function1 callback;
    public final Object callbackArgument;
    public final androidx.compose.runtime.MutableState flagState;
    public final String text;
    public final androidx.compose.runtime.MutableState textState;

    public ResetAndNotifyAction(androidx.compose.runtime.MutableState flagState, androidx.compose.runtime.MutableState textState, String text, kotlin.jvm.functions.Function1 callback, Object callbackArgument) {
        this.flagState = flagState;
        this.textState = textState;
        this.text = text;
        this.callback = callback;
        this.callbackArgument = callbackArgument;
    }

    @Override
    public final Object invoke() {
        // The states are updated before the callback runs, so the callback already sees the flag
        // as false and the text replaced.
        this.flagState.setValue(Boolean.FALSE);
        this.textState.setValue(this.text);
        this.callback.invoke(this.callbackArgument);
        return kotlin.Unit.INSTANCE;
    }
}
