/*
 * Logs a user in, starts the main activity and asks the activity-scoped WebViewModel to load URLs,
 * reading what it publishes on urlChannel. For a site page the published URL is the server's
 * redirect endpoint, carrying a token and the target as query parameters. redirect() then calls
 * that endpoint twice to show the token is accepted once. A URL on another host is published
 * without a token.
 */
package app.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.net.Uri;
import androidx.lifecycle.ViewModelProvider;
import app.data.TestStub;
import com.belvalia.belvalia.util.notification.BelvaliaFcmServiceTest;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import com.belvalia.belvalia.MainActivity;
import com.belvalia.belvalia.ui.weldelio.CoursePageScreens;

/**
 * A site page opened by a logged-in user goes through the redirect behind a one-time token,
 * which the server accepts once; pages of other hosts load as they are.
 */
@RunWith(RobolectricTestRunner.class)
public class WebViewModelTest {
    @BeforeClass
    public static void startServer() {
        TestStub.url();
    }

    static String load(WebViewModel viewModel, String url) throws InterruptedException {
        // Clearing the channel first means the wait below ends on this load's value, not on one
        // left by an earlier load.
        viewModel.getUrlChannel().setValue(null);
        viewModel.loadUrl(url);
        BelvaliaFcmServiceTest.until(() -> viewModel.getUrlChannel().getValue() != null);
        return viewModel.getUrlChannel().getValue();
    }

    static int redirect(String token, String url) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(TestStub.url() + "app/redirect?token=" + token
                + "&url=" + URLEncoder.encode(url, StandardCharsets.UTF_8)).openConnection();
        // Redirects are not followed, so the status is the endpoint's own answer rather than the
        // target page's.
        c.setInstanceFollowRedirects(false);
        return c.getResponseCode();
    }

    @Test
    public void sitePageGoesThroughAOneTimeToken() throws Exception {
        BelvaliaFcmServiceTest.logIn("alice", "alice1234");
        MainActivity activity = CoursePageScreens.start(null, null);
        WebViewModel viewModel = new ViewModelProvider(activity).get(WebViewModel.class);

        Uri page = Uri.parse(load(viewModel, "https://learning.example/hp"));
        assertEquals("/app/redirect", page.getPath());
        // The target carries the extra platform parameter inside the wrapped url parameter.
        assertEquals("https://learning.example/hp?hhPlatform=android", page.getQueryParameter("url"));
        String token = page.getQueryParameter("token");
        assertNotNull(token);
        // The same token is sent twice: 302 the first time and 401 the second, so the server
        // consumes it on first use.
        assertEquals(302, redirect(token, page.getQueryParameter("url")));
        assertEquals(401, redirect(token, page.getQueryParameter("url")));

        // The fresh value published for another host has no token and keeps its own host.
        Uri other = Uri.parse(load(viewModel, "https://example.org/x"));
        assertNull(other.getQueryParameter("token"));
        assertEquals("example.org", other.getHost());
    }
}
