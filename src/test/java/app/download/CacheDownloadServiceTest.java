/*
 * Checks that CacheDownloadService.resumeDownloads asks the system to start CacheDownloadService
 * with the INIT action, and that the service then gets the same CacheStore and CacheManager as the
 * app's dependency graph. The test runs the suspend call, reads the start intent from
 * Robolectric's shadow of the application, builds and starts the service from that intent, and
 * compares its fields and its download manager with the graph's objects by identity.
 */
package app.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import androidx.appcompat.app.AppCompatActivity;
import androidx.media3.datasource.cache.SimpleCache;
import androidx.media3.exoplayer.offline.DownloadManager;
import androidx.media3.exoplayer.offline.DownloadService;
import app.di.AppComponent;
import cache.CacheStore;
import com.belvalia.belvalia.BelvaliaApp;
import com.belvalia.belvalia.util.video.download.CacheDownloadService;
import java.lang.reflect.Method;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import offline.CacheManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The resume at start (MainActivity's CacheDownloadService.resumeDownloads) starts the download
 * service with the INIT action, and the service runs the app's download manager over the app's cache.
 */
@RunWith(RobolectricTestRunner.class)
public class CacheDownloadServiceTest {
    @Test
    public void resumeStartsTheServiceOverTheAppsCache() throws Exception {
        // resumeDownloads needs a context, so the test sets up a plain activity for it.
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> CacheDownloadService.Companion.resumeDownloads(activity, continuation));

        BelvaliaApp app = (BelvaliaApp) RuntimeEnvironment.getApplication();
        // getNextStartedService returns the oldest recorded start, so this must be the first
        // service the test starts.
        Intent started = shadowOf(app).getNextStartedService();
        assertNotNull(started);
        assertEquals(CacheDownloadService.class.getName(), started.getComponent().getClassName());
        assertEquals(DownloadService.ACTION_INIT, started.getAction());

        CacheDownloadService service = Robolectric.buildService(CacheDownloadService.class, started)
                .create().startCommand(0, 1).get();
        AppComponent component = (AppComponent) app.generatedComponent();
        CacheStore cacheStore = (CacheStore) component.getVideoPlayerCache().get();
        CacheManager cacheManager = (CacheManager) component.getCacheManager().get();
        // assertSame checks identity: the service must hold the graph's own instances, not copies
        // of the same type.
        assertSame(cacheStore, service.cacheStore);
        assertSame(cacheManager, service.cacheManager);
        assertTrue(cacheStore.getCache() instanceof SimpleCache);
        // getDownloadManager is not public, hence reflection and setAccessible.
        Method getDownloadManager = CacheDownloadService.class.getDeclaredMethod("getDownloadManager");
        getDownloadManager.setAccessible(true);
        DownloadManager downloadManager = (DownloadManager) getDownloadManager.invoke(service);
        assertSame(cacheManager.getDownloadManager(), downloadManager);
    }
}
