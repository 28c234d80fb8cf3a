package com.belvalia.belvalia.databinding;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import com.belvalia.belvalia.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The mapper chain: DataBindingUtil finds androidx.databinding.DataBinderMapperImpl, which hands a
 * tagged layout to the app's mapper and its *BindingImpl. No Impl that compiles binds a variable yet,
 * so the test checks the inflation and that the Impl takes the binding's place on its root.
 */
@RunWith(RobolectricTestRunner.class)
public class DataBindingTest {
    @Test
    public void dataBoundLayoutInflatesToItsImpl() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        AppCompatActivity activity = controller.get();
        activity.setTheme(R.style.Theme_Belvalia);
        controller.create();
        ListMarkdownContentBinding binding =
                DataBindingUtil.inflate(activity.getLayoutInflater(), R.layout.list_markdown_content, null, false);
        assertTrue(binding instanceof ListMarkdownContentBindingImpl);
        assertNotNull(binding.tvTitle);
        assertSame(binding, DataBindingUtil.getBinding(binding.getRoot()));
        binding.executePendingBindings();
        assertFalse(binding.hasPendingBindings());
    }
}
