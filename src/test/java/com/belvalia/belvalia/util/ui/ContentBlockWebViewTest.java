package com.belvalia.belvalia.util.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import androidx.appcompat.app.AppCompatActivity;
import com.belvalia.belvalia.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

/** The content block (J32): its content reaches the viewer page, escaped, once the viewer has loaded. */
@RunWith(RobolectricTestRunner.class)
public class ContentBlockWebViewTest {
    @Test
    public void contentIsInjectedEscapedAfterTheViewerLoads() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(R.style.Theme_Belvalia);
        AppCompatActivity activity = controller.setup().get();
        ContentBlockWebView view = new ContentBlockWebView(activity, null);
        view.setContent("{\"text\":\"it's\nok\"}");
        view.reloadContent();
        WebView web = view.getContentView();
        ShadowWebView shadow = shadowOf(web);
        assertEquals("https://lumeo.example/app/contentViewer", shadow.getLastLoadedUrl());
        shadow.getWebViewClient().onPageFinished(web, shadow.getLastLoadedUrl());
        assertTrue(shadow.getLastLoadedUrl(),
                shadow.getLastLoadedUrl().contains("window.webClient.setContent('{\"text\":\"it\\'s\\nok\"}');"));
    }
}
