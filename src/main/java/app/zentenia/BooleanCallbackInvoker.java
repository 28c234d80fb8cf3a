package app.zentenia;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * BooleanCallbackInvoker
 *
 * A small Function0 implementation used to invoke a Boolean callback (Function1<Boolean, Unit>).
 * Each `kind` value represents a different callback scenario, and `invoke()`
 * dispatches accordingly.
 *
 * This works like a lightweight "unrolled lambda" for specific kinds of callbacks.
 */
public final class BooleanCallbackInvoker implements Function0 {

    // Determines which type of callback behavior to execute.
    public final int kind;

    // Represents a callback that receives a Boolean value.
    public final Function1 callback;

    // Stores the Boolean value to pass to callbacks that accept one.
    public final boolean value;

    /**
     * Entry point when this Function0 is invoked.
     * Chooses the correct behavior based on 'kind'.
     */
    @Override
    public final Object invoke() {

        // Kinds 1 and 2 pass the inverse of value. Kind 0 and every other kind pass value as is.
        // For example, value true with kind 2 delivers false.
        int localKind = kind;

        switch (localKind) {

            // Case 0 → invoke callback with the exact same boolean
            case 0:
                // The callback receives a boxed Boolean, never a primitive.
                Boolean boolVal0 = value;
                callback.invoke(boolVal0);
                return Unit.INSTANCE;

            // Case 1 → invoke callback with the inverted boolean value
            case 1:
                Boolean inverted1 = !value;
                callback.invoke(inverted1);
                return Unit.INSTANCE;

            // Case 2 → same behavior as case 1, but kept separate logically
            case 2:
                Boolean inverted2 = !value;
                callback.invoke(inverted2);
                return Unit.INSTANCE;

            // Default → also supports the direct boolean callback
            default:
                Boolean defaultVal = value;
                callback.invoke(defaultVal);
                return Unit.INSTANCE;
        }
    }

    /**
     * Constructor that stores which callback behavior to run and what Boolean value it will supply.
     */
    public BooleanCallbackInvoker(int kind, Function1 callback, boolean value) {
        // callback is not checked here, so a null callback throws only when invoke runs.
        this.kind = kind;
        this.callback = callback;
        this.value = value;
    }
}
