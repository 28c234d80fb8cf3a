package app.data;

import android.content.Context;
import app.auth.TokenStore;
import app.repository.SearchHistoryStore;
import com.belvalia.belvalia.data.BelvaliaDatabase;
import java.util.function.Function;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.robolectric.RuntimeEnvironment;
import retrofit2.Retrofit;
import stubs.StubServer;

/**
 * One stand-in server for the whole test JVM. The app reads its base URL (the system property
 * belvalia.bootstrapUrl) when BuildConfig loads, once per Robolectric sandbox, so every test class
 * must see the same URL: the first caller starts the server and sets the property, later callers
 * (also from another class loader) reuse it.
 */
public final class TestStub {
    private static final String KEY = "belvalia.test.stubUrl";
    private static final String SERVER = "belvalia.test.stubServer";

    private TestStub() {}

    /** Runs one suspend call of the app (an API or repository method) to its end. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static <T> T await(Function<Continuation<T>, Object> call) throws InterruptedException {
        return (T) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> call.apply((Continuation) cont));
    }

    public static synchronized String url() {
        String url = System.getProperty(KEY);
        if (url == null) {
            StubServer server = StubServer.start(0);
            url = server.baseUrl();
            // Kept as an object, so that a caller from another class loader reaches its state.
            System.getProperties().put(SERVER, server);
            System.setProperty(KEY, url);
            System.setProperty("belvalia.bootstrapUrl", url);
        }
        return url;
    }

    /** The server's StubState.setUpdateType (NONE, RECOMMEND, FORCE; null compares versions). */
    public static void setUpdateType(String type) throws ReflectiveOperationException {
        url();
        Object server = System.getProperties().get(SERVER);
        Object state = server.getClass().getMethod("state").invoke(server);
        state.getClass().getMethod("setUpdateType", String.class).invoke(state, type);
    }

    /** Calls a public method of the server's StubState (registerPlayPurchase, issueToken...). */
    public static Object state(String method, Object... args) throws ReflectiveOperationException {
        url();
        Object server = System.getProperties().get(SERVER);
        Object state = server.getClass().getMethod("state").invoke(server);
        for (java.lang.reflect.Method m : state.getClass().getMethods()) {
            if (m.getName().equals(method) && m.getParameterCount() == args.length) return m.invoke(state, args);
        }
        throw new NoSuchMethodException(method);
    }

    /** Logs the app in as this seed user: its token in the app's preferences. */
    public static void login(String username) throws ReflectiveOperationException {
        Context context = RuntimeEnvironment.getApplication();
        context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE).edit()
                .putString("token", (String) state("issueToken", username, 3600L)).commit();
    }

    /** Runs the main looper (its clock included) until the condition holds; fails after 30 s. */
    public static void until(java.util.function.BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 30_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("condition not reached");
            org.robolectric.shadows.ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
    }

    /** The app's data pieces, built as DataModule builds them for the app, over a fresh database. */
    public static final class Pieces {
        public final Context context = RuntimeEnvironment.getApplication();
        public final SearchHistoryStore preferences;
        public final TokenStore tokens;
        public final Retrofit retrofit;
        public final BelvaliaDatabase database;

        public Pieces() {
            context.deleteDatabase(DataModule.DATABASE_NAME);
            preferences = DataModule.provideUserPreferences(context);
            tokens = DataModule.provideSessionManager(preferences);
            retrofit = DataModule.provideRetrofit(DataModule.provideOkHttpClient(tokens), DataModule.provideMoshi());
            database = DataModule.provideBelvaliaDatabase(context);
        }

        public <T> T api(Class<T> type) {
            return DataModule.provideApi(retrofit, type);
        }
    }
}
