package app.navigation3;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.belvalia.belvalia.ui.webview.BaseWebViewFragment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The rule of links from web pages back into the app: a belvalia:// link with a host the app knows
 * is taken (even where the screen can't navigate), any other link is left to the page.
 */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkTest {
    @Test
    public void knownAppLinksAreTakenOthersAreNot() {
        BaseWebViewFragment page = new BaseWebViewFragment();
        assertTrue(DeepLinkKt.handleDeepLink(page, "belvalia://login", true, null));
        assertTrue(DeepLinkKt.handleDeepLink(page, "belvalia://notification", false, null));
        assertTrue(DeepLinkKt.handleDeepLink(page, "belvalia://courses/d1", false, null));
        assertFalse(DeepLinkKt.handleDeepLink(page, "belvalia://nowhere", true, null));
        assertFalse(DeepLinkKt.handleDeepLink(page, "https://learning.example/courses/d1", true, null));
        assertFalse(DeepLinkKt.handleDeepLink(page, null, true, null));
    }
}
