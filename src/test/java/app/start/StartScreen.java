/*
 * Recreates process start by hand, creating the manifest's content providers first, then launches
 * MainActivity from a link or the launcher intent. It pumps the main looper for about a second so
 * asynchronous startup work can land. Each shown window root is drawn to a bitmap and its text
 * gathered depth-first, from Android views and from Compose semantics nodes alike. The last shown
 * root in window-type order is drawn again and written as a PNG. The link and the output path
 * arrive through the LINK and PNG system properties.
 */
package app.start;

import android.app.Application;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import com.belvalia.belvalia.MainActivity;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * The device's part inside Robolectric (run by StartMain, not by the test suite): creates the
 * manifest's content providers, launches the activity, lets the main looper settle, prints the
 * text of every window (dialogs and sheets included) and saves a PNG of the top one.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartScreen {
    /**
     * System-property keys shared with StartMain. The values are read inside the test, since JUnit
     * passes it no arguments.
     */
    static final String LINK = "belvalia.start.link";
    static final String PNG = "belvalia.start.png";

    /**
     * MainActivity as a device starts it: the manifest's content providers are created when the
     * app's process starts (FacebookInitProvider among them), before any activity; a belvalia://
     * link from another app comes as the system hands it after restarting the task for it
     * (FLAG_ACTIVITY_NEW_TASK and FLAG_ACTIVITY_CLEAR_TASK); an empty link is the launcher's intent.
     */
    public static MainActivity launch(String link) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // GET_PROVIDERS fills providers from the manifest. The field is null when none are
        // declared, hence the empty-array fallback below.
        ProviderInfo[] providers = app.getPackageManager().getPackageInfo(app.getPackageName(),
                PackageManager.GET_PROVIDERS | PackageManager.GET_META_DATA).providers;
        for (ProviderInfo provider : providers == null ? new ProviderInfo[0] : providers) {
            // Each provider class is loaded by name and created with its own ProviderInfo, so its
            // onCreate sees the declared authority and metadata. A class that is not a
            // ContentProvider fails in asSubclass with ClassCastException.
            Robolectric.buildContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class)).create(provider);
        }
        Intent intent = link.isEmpty()
                ? new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                : new Intent(Intent.ACTION_VIEW, Uri.parse(link))
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // An explicit component sends the intent to MainActivity without intent-filter resolution,
        // for both the launcher and the link case.
        intent.setClassName(app, MainActivity.class.getName());
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    @Test
    public void start() throws Exception {
        String link = System.getProperty(LINK, "");
        launch(link);
        // Twenty rounds of idling plus a 50 ms sleep give about one second for background work to
        // post its results before the screen is read.
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        System.out.println("screen of " + MainActivity.class.getName() + (link.isEmpty() ? "" : " (" + link + ")") + ":");
        // top ends up as the last shown root in sorted order: the highest window type, and the
        // latest added among equal types.
        View top = null;
        for (View root : windows()) {
            if (!root.isShown()) {
                continue;
            }
            // Drawn before its text is collected: a Compose screen lays out its lazy lists when drawn.
            Bitmap bitmap = draw(root);
            System.out.println("--- window " + root.getClass().getSimpleName());
            StringBuilder text = new StringBuilder();
            collectText(root, text);
            System.out.print(text);
            top = root;
        }
        String png = System.getProperty(PNG, "start.png");
        try (OutputStream out = new FileOutputStream(png)) {
            // The top window is drawn again rather than keeping its bitmap from the loop. The
            // quality argument of 100 is ignored for lossless PNG.
            draw(top).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved " + png);
    }

    /**
     * The root views of the app's windows, bottom first: by window type (the activity's, then its
     * dialogs and sheets), then in the order they were added (a sheet shown while the activity
     * starts is added before the activity's own window).
     */
    @SuppressWarnings("unchecked")
    private static List<View> windows() throws ReflectiveOperationException {
        // mViews is a private field of WindowManagerGlobal, read by reflection to list every
        // window root. It is copied into a new list so sorting leaves the framework's own list
        // untouched.
        java.lang.reflect.Field views = Class.forName("android.view.WindowManagerGlobal").getDeclaredField("mViews");
        views.setAccessible(true);
        List<View> roots = new java.util.ArrayList<>((List<View>) views.get(android.view.WindowManagerGlobal.getInstance()));
        // List.sort is stable, so roots of the same type keep their insertion order. The cast
        // holds because a window root's layout params are the window's WindowManager.LayoutParams.
        roots.sort(java.util.Comparator.comparingInt(root -> ((WindowManager.LayoutParams) root.getLayoutParams()).type));
        return roots;
    }

    private static Bitmap draw(View root) {
        // A root that was never laid out reports a width or height of 0. 1080 by 1920 pixels is
        // used instead, since createBitmap rejects zero sizes.
        int width = root.getWidth() > 0 ? root.getWidth() : 1080;
        int height = root.getHeight() > 0 ? root.getHeight() : 1920;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // With GraphicsMode NATIVE on the class, drawing onto a bitmap-backed canvas produces real
        // pixels.
        root.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** Texts, an empty field's hint in brackets, an image's description in parentheses. */
    private static void collectText(View view, StringBuilder out) {
        // INVISIBLE and GONE views are skipped together with their whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence value = ((TextView) view).getText();
            CharSequence hint = ((TextView) view).getHint();
            // A TextView with text prints it. An empty EditText with a hint prints the hint. An
            // empty plain TextView prints nothing, and a TextView's content description is never
            // used.
            if (value != null && value.length() > 0) {
                out.append(value).append('\n');
            } else if (view instanceof EditText && hint != null) {
                out.append('[').append(hint).append("]\n");
            }
        } else if (view.getContentDescription() != null) {
            out.append('(').append(view.getContentDescription()).append(")\n");
        }
        // Walked in addition to the child views, because Compose draws its text without TextViews.
        if (view instanceof androidx.compose.ui.platform.ViewRootForTest) {
            // A Compose screen: the text of its semantics nodes, in tree order.
            collectText(((androidx.compose.ui.platform.ViewRootForTest) view).getSemanticsOwner().getRootSemanticsNode(), out);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectText(group.getChildAt(i), out);
            }
        }
    }

    private static void collectText(androidx.compose.ui.semantics.SemanticsNode node, StringBuilder out) {
        // getOrElseNullable yields null when the node has no Text property, where get would throw
        // for the missing key.
        java.util.List<?> text = node.getConfig().getOrElseNullable(
                androidx.compose.ui.semantics.SemanticsProperties.INSTANCE.getText(), () -> null);
        if (text != null) {
            // Text is a list, since a node may merge several strings, and each one goes on its own
            // line.
            for (Object line : text) {
                out.append(line).append('\n');
            }
        }
        java.util.List<?> description = node.getConfig().getOrElseNullable(
                androidx.compose.ui.semantics.SemanticsProperties.INSTANCE.getContentDescription(), () -> null);
        if (description != null) {
            for (Object line : description) {
                out.append('(').append(line).append(")\n");
            }
        }
        // Parents are printed before their children, and children in the order getChildren returns
        // them.
        for (androidx.compose.ui.semantics.SemanticsNode child : node.getChildren()) {
            collectText(child, out);
        }
    }
}
