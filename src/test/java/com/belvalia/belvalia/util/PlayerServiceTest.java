/*
 * Checks under Robolectric that the classroom's live ExoPlayer can be handed to PlayerService
 * through its binder. The test logs in and opens the welcome lesson to get a player, then creates
 * and binds the service. It attaches the player and starts the foreground notification. Finally it
 * checks what the notification carries, and that unbinding undoes both steps.
 */
package com.belvalia.belvalia.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.Intent;
import androidx.media3.exoplayer.ExoPlayer;
import app.classroom.ClassroomViewModel;
import app.classroom.ClassroomViewModelTest;
import app.data.TestStub;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

/** The classroom's background player: media session following the classroom's player, foreground notification. */
@RunWith(RobolectricTestRunner.class)
public class PlayerServiceTest {
    @BeforeClass
    public static void startServer() {
        TestStub.url();
    }

    @After
    public void closeActivities() {
        // Every classroom the shared helpers opened is destroyed and the list emptied, so no
        // player from one test survives into the next.
        ClassroomViewModelTest.opened.forEach(c -> c.destroy());
        ClassroomViewModelTest.opened.clear();
    }

    @Test
    public void sessionFollowsTheClassroomPlayerInTheForeground() throws Exception {
        ClassroomViewModelTest.login();
        ClassroomViewModel vm = ClassroomViewModelTest.openWelcome();
        ExoPlayer player = vm.getPlayerController().getPlayer();

        Intent intent = new Intent().putExtra("from", "classroom");
        ServiceController<PlayerService> controller = Robolectric.buildService(PlayerService.class, intent).create();
        // The binder's getService must return the very instance the controller created, which
        // assertSame checks on the next line.
        PlayerService service = ((player.PlayerBinder) controller.get().onBind(intent)).getService();
        assertSame(controller.get(), service);
        assertTrue(service.getMediaSession().isActive());

        service.setPlaybackCallback(player);
        service.startForegroundNotification("Welcome to Python");
        assertSame(player, service.getPlaybackCallback());
        assertEquals(service.getMediaSession().getSessionToken(), service.getSessionToken());
        Notification notification = shadowOf(service).getLastForegroundNotification();
        assertEquals("classroom", notification.getChannelId());
        assertEquals("Welcome to Python", notification.extras.getString(Notification.EXTRA_TITLE));
        assertTrue(notification.extras.containsKey(Notification.EXTRA_MEDIA_SESSION));
        assertEquals(2, shadowOf(service).getLastForegroundNotificationId());

        // Returning true from onUnbind asks Android to call onRebind on a later bind. Unbinding
        // must also leave the foreground and drop the player given to setPlaybackCallback.
        assertTrue(service.onUnbind(intent));
        assertTrue(shadowOf(service).isForegroundStopped());
        assertNull(service.getPlaybackCallback());
        controller.destroy();
    }
}
