/*
 * Wraps a Function0 so that calling it runs the wrapped action once and returns Unit. The stored
 * case index picks a branch, but every branch, default included, makes the same single call. The
 * index therefore has no effect on behavior.
 */
package app.purchase;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class InvokeDelegate implements Function0 {
    /**
     * Branch selector taken from the constructor's second argument. Any int is accepted, because
     * values outside 0 to 18 fall to default.
     */
    public final int caseIndex;

    /**
     * The wrapped action. invoke calls it without a null check, so a null here fails on the first
     * call.
     */
    public final Function0 action;

    public InvokeDelegate(Function0 function0, int delegateType) {
        this.caseIndex = delegateType;
        this.action = function0;
    }

    /**
     * Returns Unit.INSTANCE whatever the action returned, so a caller never sees the wrapped
     * function's value.
     */
    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0: {
                this.action.invoke();
                break;
            }
            case 1: {
                this.action.invoke();
                break;
            }
            case 2: {
                this.action.invoke();
                break;
            }
            case 3: {
                this.action.invoke();
                break;
            }
            case 4: {
                this.action.invoke();
                break;
            }
            case 5: {
                this.action.invoke();
                break;
            }
            case 6: {
                this.action.invoke();
                break;
            }
            case 7: {
                this.action.invoke();
                break;
            }
            case 8: {
                this.action.invoke();
                break;
            }
            case 9: {
                this.action.invoke();
                break;
            }
            case 10: {
                this.action.invoke();
                break;
            }
            case 11: {
                this.action.invoke();
                break;
            }
            case 12: {
                this.action.invoke();
                break;
            }
            case 13: {
                this.action.invoke();
                break;
            }
            case 14: {
                this.action.invoke();
                break;
            }
            case 15: {
                this.action.invoke();
                break;
            }
            case 16: {
                this.action.invoke();
                break;
            }
            case 17: {
                this.action.invoke();
                break;
            }
            case 18: {
                this.action.invoke();
                break;
            }
            default: {
                this.action.invoke();
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
