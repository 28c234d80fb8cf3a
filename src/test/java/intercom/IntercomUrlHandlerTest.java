/*
 * Calls IntercomUrlHandlerKt.handleUrl with the app's own IntercomWrapper and UrlOpener, taken
 * from the component's getApiService and getAppConfig providers. It then reads the started
 * activities from Robolectric's shadow application. A help-centre article link must not start an
 * activity for the help host. An https page and a mailto link must each start one whose data is
 * exactly the link given.
 */
package intercom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import app.data.TestStub;
import app.di.AppComponent;
import app.navigation3.UrlOpener;
import com.belvalia.belvalia.BelvaliaApp;
import com.belvalia.belvalia.util.notification.BelvaliaFcmServiceTest;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Help links go through the Intercom SDK (the help centre, its articles) and every other link
 * opens in a custom tab.
 */
@RunWith(RobolectricTestRunner.class)
public class IntercomUrlHandlerTest {
    @BeforeClass
    public static void startServer() {
        TestStub.url();
    }

    @Test
    public void helpLinksStayInIntercomAndOthersOpenInACustomTab() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppComponent c = (AppComponent) ((BelvaliaApp) app).generatedComponent();
        IntercomWrapper intercom = (IntercomWrapper) c.getApiService().get();
        UrlOpener opener = (UrlOpener) c.getAppConfig().get();

        IntercomUrlHandlerKt.handleUrl(intercom, opener, "https://help.example/x/articles/42");
        intercom.openMessenger("");
        BelvaliaFcmServiceTest.until(() -> true);
        Intent started = shadowOf(app).getNextStartedActivity();
        // The help link may start nothing at all, or something whose data isn't on the help host.
        // A null data Uri counts as not being the help host.
        assertTrue(started == null || !"help.example".equals(started.getData() == null ? null : started.getData().getHost()));

        IntercomUrlHandlerKt.handleUrl(intercom, opener, "https://example.org/page");
        // peekNextStartedActivity leaves the intent queued for getNextStartedActivity below. The
        // wait ends only once the next started intent carries data.
        BelvaliaFcmServiceTest.until(() -> {
            Intent next = shadowOf(app).peekNextStartedActivity();
            return next != null && next.getData() != null;
        });
        Intent tab = shadowOf(app).getNextStartedActivity();
        assertEquals("https://example.org/page", tab.getData().toString());

        // A link that is not http(s), such as an e-mail address, opens too.
        IntercomUrlHandlerKt.handleUrl(intercom, opener, "mailto:help@example.org");
        // The tab intent for the https page was already taken, so this wait sees only what the
        // mailto link started.
        BelvaliaFcmServiceTest.until(() -> {
            Intent next = shadowOf(app).peekNextStartedActivity();
            return next != null && next.getData() != null;
        });
        assertEquals("mailto:help@example.org", shadowOf(app).getNextStartedActivity().getData().toString());
    }
}
