/*
 * Each get() call reads one value from each of the seven providers given to the constructor and
 * builds a new a_2 from them. Nothing is cached here, so every call returns a separate object and
 * asks every provider again.
 */
package u9;

import K8.g_2;

import com.google.firebase.perf.config.RemoteConfigManager;
import com.google.firebase.perf.session.SessionManager;

import o9.e_2;

public final class c_2 implements yc.c_2 {
    public final x9.a_2 a;
    public final x9.a_2 b;
    public final x9.a_2 c;
    public final x9.a_2 d;
    public final fa.b_2 e;
    public final fa.b_2 f;
    public final fa.b_2 g;

    public c_2(x9.a_2 firebaseAppProvider,
               x9.a_2 cacheProvider, x9.a_2 environmentProvider,
               x9.a_2 clockProvider,
               fa.b_2 remoteConfigManagerProvider,
               fa.b_2 performanceManagerProvider,
               fa.b_2 sessionManagerProvider) {
        this.a = firebaseAppProvider;
        this.b = cacheProvider;
        this.c = environmentProvider;
        this.d = clockProvider;
        this.e = remoteConfigManagerProvider;
        this.f = performanceManagerProvider;
        this.g = sessionManagerProvider;
    }

    @Override
    public final Object get() {
        // The arguments follow field order a to g. The values from b and d are both cast to
        // n9.b_2, and a provider returning the wrong type fails here with ClassCastException.
        return new a_2((g_2) this.a.get(),
                (n9.b_2) this.b.get(),
                (e_2) this.c.get(),
                (n9.b_2) this.d.get(),
                (RemoteConfigManager) this.e.get(),
                (w9.a_2) this.f.get(),
                (SessionManager) this.g.get());
    }
}
