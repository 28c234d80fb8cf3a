/*
 * Handles Payment values passed to a. It drops the first value when skipInitial was true.
 * Otherwise, on a non-null payment, it calls k on liveData with itself and then passes the payment
 * to onChanged.
 */
package app.checkout;

import course2.Payment;
import kotlin.jvm.functions.Function1;

/**
 * Optionally ignores the first emission, then detaches itself on the first non-null payment and forwards it.
 */
public final class OnceObserver implements androidx.lifecycle.h0_2 {
    public final int kind;
    public final androidx.lifecycle.g0_2 liveData;
    public final Function1 onChanged;
    public boolean skipInitial;

    public OnceObserver(boolean skipInitial, androidx.lifecycle.g0_2 liveData,
                        Function1 onChanged, int kind) {
        this.kind = kind;
        this.liveData = liveData;
        this.onChanged = onChanged;
        this.skipInitial = skipInitial;

    }

    @Override
    public final void a(Object obj) {
        // Kind 0 differs from other kinds only in casting liveData to f0_2 before k. Example with
        // skipInitial true: P1 then P2 drops P1, clears the flag, then calls k and onChanged(P2);
        // a null in place of P2 calls neither.
        switch (this.kind) {
            case 0:
                Payment payment = (Payment) obj;
                // Cleared on the first call whatever the value, even null, so a single emission is
                // dropped.
                if (this.skipInitial) {
                    this.skipInitial = false;
                    return;
                }
                if (payment != null) {
                    ((androidx.lifecycle.f0_2) this.liveData).k(this);
                    this.onChanged.invoke(payment);
                    return;
                }
                return;
            default:
                Payment payment1 = (Payment) obj;
                if (this.skipInitial) {
                    this.skipInitial = false;
                    return;
                }
                if (payment1 != null) {
                    this.liveData.k(this);
                    this.onChanged.invoke(payment1);
                    return;
                }
                return;
        }
    }

}
