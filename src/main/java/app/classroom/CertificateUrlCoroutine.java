/*
 * Builds a certificate address by appending certificateId to a fixed base address and passes the
 * resulting string to onUrl. create ignores its incoming value, so every copy carries only the id
 * and callback from the constructor. invoke runs the body at once and returns Unit whatever onUrl
 * returns.
 */
package app.classroom;

public final class CertificateUrlCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final String certificateId;
    public final kotlin.jvm.functions.Function1 onUrl;

    public CertificateUrlCoroutine(kotlin.coroutines.Continuation cont, String certificateId, kotlin.jvm.functions.Function1 onUrl) {
        super(2, cont);
        this.certificateId = certificateId;
        this.onUrl = onUrl;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation cont) {
        return new CertificateUrlCoroutine(cont, certificateId, onUrl);
    }

    @Override
    public final Object invoke(Object p1, Object cont) {
        CertificateUrlCoroutine coroutine = (CertificateUrlCoroutine) create(p1, (kotlin.coroutines.Continuation) cont);
        coroutine.invokeSuspend(kotlin.Unit.INSTANCE);
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object input) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(input);
        // This is plain concatenation with no encoding, so the id must already be valid as the
        // last path segment. A null certificateId throws a NullPointerException from concat.
        String url = "https://academy.example/certificates/".concat(certificateId);
        onUrl.invoke(url);
        return kotlin.Unit.INSTANCE;
    }
}
