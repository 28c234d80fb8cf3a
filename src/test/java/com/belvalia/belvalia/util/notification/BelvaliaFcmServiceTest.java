/*
 * Drives BelvaliaFcmService directly with hand-built RemoteMessage bundles, then inspects
 * Robolectric's shadow NotificationManager and the stub server's state. Its static helpers are
 * shared with other tests. stub reaches the server through a system property and reflection, until
 * pumps the main looper until a condition holds, and logIn saves a server-issued token in the
 * app's token store. In the first test the login comes before anything else, and the new token is
 * checked among bob's tokens at the end.
 */
package com.belvalia.belvalia.util.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import app.api.AuthApi;
import app.auth.TokenStore;
import com.belvalia.belvalia.data.apiresponses.auth.LoginResponse;
import app.data.TestStub;
import app.di.AppComponent;
import com.belvalia.belvalia.BelvaliaApp;
import com.belvalia.belvalia.MainActivity;
import com.google.firebase.messaging.RemoteMessage;
import java.util.Map;
import java.util.function.BooleanSupplier;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A message delivered to the app's messaging service as the Firebase library delivers it
 * becomes a notification on its template's channel; its tap opens MainActivity, which marks it
 * read on the server; a new token is uploaded.
 */
@RunWith(RobolectricTestRunner.class)
public class BelvaliaFcmServiceTest {
    @BeforeClass
    public static void startServer() {
        TestStub.url();
    }

    /** A StubState method of the server, with one String argument or (null) none. */
    public static Object stub(String method, String arg) throws Exception {
        // A missing property leaves server null, and the next call then throws
        // NullPointerException. A StubState method that has been renamed fails here with
        // NoSuchMethodException.
        Object server = System.getProperties().get("belvalia.test.stubServer");
        Object state = server.getClass().getMethod("state").invoke(server);
        // A null arg always picks the no-argument overload, so a String-taking method can't be
        // called with null through this helper.
        return arg == null ? state.getClass().getMethod(method).invoke(state)
                : state.getClass().getMethod(method, String.class).invoke(state, arg);
    }

    public static void until(BooleanSupplier done) throws InterruptedException {
        // Each round advances the paused main looper by 16 ms of fake time, then sleeps 20 ms of
        // real time. This lets both posted main-thread work and work on other threads move
        // forward. After 30 s of wall time the loop stops and the final assert fails the test.
        long end = System.currentTimeMillis() + 30_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16));
            Thread.sleep(20);
        }
        // The condition is checked once more here, so one that turns true right at the deadline
        // still passes. A condition that already holds returns at once, without any idling.
        assertTrue(done.getAsBoolean());
    }

    /** Logs the app in (its own token store) as the given seed user. */
    public static void logIn(String user, String password) throws Exception {
        // The generated component is cast to AppComponent, whose static provideCourseApi supplies
        // the AuthApi. TestStub.await supplies the continuation for login and returns its
        // LoginResponse.
        AppComponent c = (AppComponent) ((BelvaliaApp) RuntimeEnvironment.getApplication()).generatedComponent();
        AuthApi api = AppComponent.provideCourseApi(c);
        LoginResponse login = TestStub.await(cont -> api.login(Map.of("username", user, "password", password), cont));
        ((TokenStore) c.getSessionManager().get()).saveToken(login.getToken());
    }

    @Test
    public void messageBecomesANotificationWhoseTapMarksItRead() throws Exception {
        logIn("bob", "bob12345");
        // The system channel has to exist before any message is handled, as the next assert
        // checks.
        BelvaliaFcmService service = Robolectric.setupService(BelvaliaFcmService.class);
        NotificationManager manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        assertNotNull(manager.getNotificationChannel("0003_channel_system"));

        Bundle data = new Bundle();
        data.putString("_id", "b00000000000000000000004");
        data.putString("source", "belvalia");
        data.putString("templateName", "COURSE_URL");
        data.putString("courseId", "d00000000000000000000001");
        data.putString("title", "Python from Zero");
        data.putString("message", "Enrolment opens");
        data.putString("collapseId", "course-d1");
        // The bundle is shaped like a server push. source must be belvalia, since the second test
        // shows any other is dropped. templateName COURSE_URL decides the campaign channel
        // asserted below, and _id is what the tap later reports as read.
        service.onMessageReceived(new RemoteMessage(data));
        // The notification may be posted after onMessageReceived returns, so the test waits for
        // exactly one rather than asserting at once.
        until(() -> shadowOf(manager).getAllNotifications().size() == 1);

        Notification n = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("0004_channel_campaign", n.getChannelId());
        assertEquals("Python from Zero", n.extras.getString(Notification.EXTRA_TITLE));
        // The content intent holds a stack of saved intents, and the last one is the intent the
        // tapped activity receives. It carries the template name under the notifierKey extra.
        Intent[] stack = shadowOf(n.contentIntent).getSavedIntents();
        Intent tap = stack[stack.length - 1];
        assertEquals("COURSE_URL", tap.getStringExtra("belvalia.intent.extra.notifierKey"));

        // Launching MainActivity with the tap intent is what sends the read mark, so the wait
        // polls the server until this message's _id is recorded as read.
        Robolectric.buildActivity(MainActivity.class, tap).setup();
        until(() -> {
            try {
                // Boolean.TRUE.equals treats a null or non-Boolean result as not done.
                // Reflection's checked exceptions are rethrown unchecked because a BooleanSupplier
                // can't throw them.
                return Boolean.TRUE.equals(stub("notificationRead", "b00000000000000000000004"));
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });

        service.onNewToken("push-token-bob");
        until(() -> {
            try {
                return ((java.util.List<?>) stub("pushTokensOf", "bob")).contains("push-token-bob");
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
    }

    /** Rules of the messages: one not from the app's server is dropped; an unknown template goes to the default channel. */
    @Test
    public void foreignMessagesAreDroppedAndUnknownTemplatesUseTheDefaultChannel() throws Exception {
        BelvaliaFcmService service = Robolectric.setupService(BelvaliaFcmService.class);
        NotificationManager manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        Bundle foreign = new Bundle();
        foreign.putString("_id", "x1");
        foreign.putString("source", "other");
        foreign.putString("templateName", "COURSE_URL");
        service.onMessageReceived(new RemoteMessage(foreign));
        // A dropped message leaves nothing to wait for. The looper is therefore idled for a fixed
        // 100 ms before the test checks that nothing was posted.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        assertEquals(0, shadowOf(manager).getAllNotifications().size());

        Bundle unknown = new Bundle();
        unknown.putString("_id", "x2");
        unknown.putString("source", "belvalia");
        unknown.putString("templateName", "SOMETHING_NEW");
        unknown.putString("title", "News");
        service.onMessageReceived(new RemoteMessage(unknown));
        until(() -> shadowOf(manager).getAllNotifications().size() == 1);
        assertEquals("9999_default", shadowOf(manager).getAllNotifications().get(0).getChannelId());
    }
}
