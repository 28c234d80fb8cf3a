package app.share;

import De.B_2;

import Yc.C_2;

/**
 * Coroutine body that hands the channel string to onShare once and finishes without suspending.
 */
public final class ShareCoroutine extends ed.i_2 implements ld.n_2 {
    public final String channel;
    public final ld.k onShare;
    public ShareCoroutine(cd.e_2 continuation, String str, ld.k function1) {
        super(2, continuation);
        this.onShare = function1;
        this.channel = str;
    }

    @Override
    public final cd.e_2 create(Object completion, cd.e_2 continuation) {
        // Builds a fresh instance per start, copying channel and callback into it.
        return new ShareCoroutine(continuation, this.channel, this.onShare);
    }

    @Override
    public final Object invoke(Object completion, Object obj) {
        ShareCoroutine shareCoroutine = (ShareCoroutine) create((B_2) completion, (cd.e_2) obj);
        C_2 unit = C_2.a;
        // The body's result is discarded; invoke always returns unit.
        shareCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        dd.a_2 coroutineSingletons = dd.a_2.COROUTINE_SUSPENDED;
        com.facebook.share.internal.d_2.G(result);
        this.onShare.invoke(this.channel);
        return C_2.a;
    }
}
