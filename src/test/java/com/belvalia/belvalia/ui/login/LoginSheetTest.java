package com.belvalia.belvalia.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import androidx.navigation.fragment.NavHostFragment;
import app.data.TestStub;
import com.belvalia.belvalia.MainActivity;
import com.belvalia.belvalia.R;
import com.linecorp.linesdk.auth.LineLoginApi;
import java.util.function.BooleanSupplier;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/**
 * J4: the login sheet over MainActivity opens its login graph at its start; a LINE sign-in (the LINE login activity's result handed back to the app) whose
 * account has no e-mail leads, through POST /auth/thirdParty, to the require-e-mail screen.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginSheetTest {
    @BeforeClass
    public static void startServer() {
        TestStub.url();
    }

    /** Runs the main looper until the condition holds (network answers arrive on other threads). */
    static void idleUntil(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return;
            Thread.sleep(20);
        }
        throw new AssertionError("timed out");
    }

    /**
     * MainActivity started by its launcher with the login sheet shown over it, as the main graph's
     * belvalia://login destination shows it (the graph's start tab is another part's screen).
     */
    static LoginMainDialog openSheet() {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        intent.setClassName(RuntimeEnvironment.getApplication(), MainActivity.class.getName());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        LoginMainDialog sheet = new LoginMainDialog();
        sheet.show(activity.getSupportFragmentManager(), "login");
        shadowOf(Looper.getMainLooper()).idle();
        return sheet;
    }

    static NavHostFragment loginHost(LoginMainDialog sheet) {
        return (NavHostFragment) sheet.getChildFragmentManager().findFragmentById(R.id.navHostFragmentDialogLogin);
    }

    @Test
    public void lineSignInWithoutEmailAsksForOne() throws Exception {
        LoginMainDialog sheet = openSheet();
        Activity activity = sheet.requireActivity();
        NavHostFragment host = loginHost(sheet);
        assertEquals(R.id.login_fragment, host.getNavController().getCurrentDestination().getId());

        sheet.requireView().findViewById(R.id.loginWithLine).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertNotNull("LINE login not started", started);
        Intent result = new Intent()
                .putExtra(LineLoginApi.EXTRA_RESPONSE_CODE, "SUCCESS")
                .putExtra(LineLoginApi.EXTRA_ACCESS_TOKEN, "line-token-noemail");
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, result);

        idleUntil(() -> host.getNavController().getCurrentDestination().getId() == R.id.requireEmailFragment);
    }
}
