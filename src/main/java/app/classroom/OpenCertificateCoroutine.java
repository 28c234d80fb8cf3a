/*
 * Builds a certificate address by appending certificateId to a fixed base prefix and passes it to
 * onUrl, without ever suspending. create makes a fresh instance with the same id and callback, and
 * invoke runs it at once.
 */
package app.classroom;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class OpenCertificateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final String certificateId;

    public final Function1 onUrl;

    public OpenCertificateCoroutine(
            Continuation continuation,
            String certificateId,
            Function1 onUrl) {
        super(2, continuation);
        this.certificateId = certificateId;
        this.onUrl = onUrl;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new OpenCertificateCoroutine(continuation, certificateId, onUrl);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {

        OpenCertificateCoroutine coroutine
                = (OpenCertificateCoroutine)
                create((CoroutineScope) scope, (Continuation) continuation);

        Unit result = Unit.INSTANCE;
        // The value invokeSuspend returns is dropped, so invoke always returns Unit.
        coroutine.invokeSuspend(result);

        return result;
    }

    @Override
    public final Object invokeSuspend(Object input) {

        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;

        kotlin.ResultKt.throwOnFailure(input);

        // String.concat throws NullPointerException when certificateId is null, so onUrl is then
        // never called.
        String certificationUrl = "https://courses.example/certificates/".concat(certificateId);
        onUrl.invoke(certificationUrl);

        return Unit.INSTANCE;
    }
}
