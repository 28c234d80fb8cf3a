package app.classroom;

/**
 * Builds a certificate address from certificateId and hands it to onUrl.
 */
public final class CertificateUrlCoroutine extends ed.i_2 implements ld.n_2 {
    public final String certificateId;
    public final ld.k onUrl;

    public CertificateUrlCoroutine(cd.e_2 cont, String certificateId, ld.k onUrl) {
        super(2, cont);
        this.certificateId = certificateId;
        this.onUrl = onUrl;
    }

    @Override
    public final cd.e_2 create(Object value, cd.e_2 cont) {
        // The launch value is dropped, since this coroutine never uses it.
        return new CertificateUrlCoroutine(cont, certificateId, onUrl);
    }

    @Override
    public final Object invoke(Object p1, Object cont) {
        CertificateUrlCoroutine coroutine = (CertificateUrlCoroutine) create(p1, (cd.e_2) cont);
        coroutine.invokeSuspend(Yc.C_2.a);
        return Yc.C_2.a;
    }

    @Override
    public final Object invokeSuspend(Object input) {
        dd.a_2 suspended = dd.a_2.COROUTINE_SUSPENDED;
        com.facebook.share.internal.d_2.G(input);
        // certificateId is appended as is, with no encoding. A null id makes concat throw
        // NullPointerException.
        String url = "https://academy.example/certificates/".concat(certificateId);
        onUrl.invoke(url);
        return Yc.C_2.a;
    }
}
