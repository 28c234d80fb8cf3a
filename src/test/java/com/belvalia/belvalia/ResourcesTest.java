package com.belvalia.belvalia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import androidx.appcompat.app.AppCompatActivity;
import com.belvalia.belvalia.databinding.ActivityMainBinding;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The linked resources: an activity in the app's theme inflates the main layout through its binding. */
@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
    @Test
    public void mainLayoutInflatesInTheAppTheme() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        AppCompatActivity activity = controller.get();
        activity.setTheme(R.style.Theme_Belvalia);
        // Created, so that the layout's NavHostFragment has a fragment host.
        controller.create();
        ActivityMainBinding binding = ActivityMainBinding.inflate(activity.getLayoutInflater());
        assertNotNull(binding.navView);
        assertEquals(R.id.navHostFragmentActivityMain, binding.navHostFragmentActivityMain.getId());
    }
}
