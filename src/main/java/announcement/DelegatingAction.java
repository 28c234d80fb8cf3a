/*
 * Wraps a zero-argument Kotlin function so that calling this object runs the wrapped function once
 * and then yields Unit, discarding whatever the wrapped function returned. The selector is stored
 * and switched on. However, cases 0 through 28 and the path after the switch all do the same two
 * steps, so the selector never changes the outcome.
 */
package announcement;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

// Every selector runs the delegate and returns Unit.
public final class DelegatingAction implements Function0 {
    /**
     * Read only by the switch in invoke. Any int is accepted, including negatives or values above
     * 28, which reach the path after the switch.
     */
    public final int selector;
    /**
     * Not null-checked here. A null delegate makes the first invoke throw NullPointerException.
     */
    public final Function0 delegate;

    /**
     * Arguments come as delegate then selector, the reverse of the field order. Both fields are
     * final, so a wrapper is fixed once built.
     */
    public DelegatingAction(Function0 delegate, int selector) {
        this.selector = selector;
        this.delegate = delegate;
    }

    @Override
    public final Object invoke() {
        // Each case drops the delegate's return value and returns the shared Unit.INSTANCE. For
        // example, selector 7 runs the delegate once and returns Unit.
        switch (this.selector) {
            case 0: {
                this.delegate.invoke();
                return Unit.INSTANCE;
            }
            case 1: {
                this.delegate.invoke();
                return Unit.INSTANCE;
            }
            case 2: {
                this.delegate.invoke();
                return Unit.INSTANCE;
            }
            case 3: {
                this.delegate.invoke();
                return Unit.INSTANCE;
            }
            case 4: {
                this.delegate.invoke();
                return Unit.INSTANCE;
            }
            case 5: {
                this.delegate.invoke();
                return Unit.INSTANCE;
            }
            case 6: {
                this.delegate.invoke();
                return Unit.INSTANCE;
            }
            case 7: {
                this.delegate.invoke();
                return Unit.INSTANCE;
            }
            case 8: {
                this.delegate.invoke();
                return Unit.INSTANCE;
            }
            case 9: {
                this.delegate.invoke();
                return Unit.INSTANCE;
            }
            case 10: {
                this.delegate.invoke();
                return Unit.INSTANCE;
            }
            case 11: {
                this.delegate.invoke();
                return Unit.INSTANCE;
            }
            case 12: {
                this.delegate.invoke();
                return Unit.INSTANCE;
            }
            case 13: {
                this.delegate.invoke();
                return Unit.INSTANCE;
            }
            case 14: {
                this.delegate.invoke();
                return Unit.INSTANCE;
            }
            case 15: {
                this.delegate.invoke();
                return Unit.INSTANCE;
            }
            case 16: {
                this.delegate.invoke();
                return Unit.INSTANCE;
            }
            case 17: {
                this.delegate.invoke();
                return Unit.INSTANCE;
            }
            case 18: {
                this.delegate.invoke();
                return Unit.INSTANCE;
            }
            case 19: {
                this.delegate.invoke();
                return Unit.INSTANCE;
            }
            case 20: {
                this.delegate.invoke();
                return Unit.INSTANCE;
            }
            case 21: {
                this.delegate.invoke();
                return Unit.INSTANCE;
            }
            case 22: {
                this.delegate.invoke();
                return Unit.INSTANCE;
            }
            case 23: {
                this.delegate.invoke();
                return Unit.INSTANCE;
            }
            case 24: {
                this.delegate.invoke();
                return Unit.INSTANCE;
            }
            case 25: {
                this.delegate.invoke();
                return Unit.INSTANCE;
            }
            case 26: {
                this.delegate.invoke();
                return Unit.INSTANCE;
            }
            case 27: {
                this.delegate.invoke();
                return Unit.INSTANCE;
            }
            case 28: {
                this.delegate.invoke();
                return Unit.INSTANCE;
            }
        }
        // Reached for selectors outside 0 through 28, such as -1 or 29. It does what every listed
        // case does, so adding or removing cases leaves results unchanged.
        this.delegate.invoke();
        return Unit.INSTANCE;
    }
}
