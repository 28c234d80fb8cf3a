/*
 * Click handler that pops the navigation back stack for the web view fragment it was built with.
 */
package app.webview;

import android.view.View;

import androidx.navigation.fragment.NavHostFragment;
import com.belvalia.belvalia.ui.webview.BaseWebViewFragment;

/**
 * Click listener that navigates up from a web view fragment; every kind does the same.
 */
public final class WebViewClickListener implements View.OnClickListener {

    /**
     * Selects the branch in onClick; case 0 and the default both call navigateUp, so every value
     * behaves the same.
     */
    public final int kind;
    public final BaseWebViewFragment fragment;

    public WebViewClickListener(BaseWebViewFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View theview) {
        switch (kind) {
            case 0: {
                BaseWebViewFragment f = fragment;
                // The controller is looked up from the fragment at click time, and navigateUp's
                // boolean result is ignored.
                NavHostFragment.findNavController(f).navigateUp();
                return;
            }
            default: {
                BaseWebViewFragment f = fragment;
                NavHostFragment.findNavController(f).navigateUp();
                return;
            }
        }
    }
}
