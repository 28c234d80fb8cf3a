/*
 * Declares the callback that receives the clicked view and the link string.
 */
package app.text.render;

import android.view.View;

public interface LinkClickListener {
    void onLinkClick(View view, String link);
} // LinkClickListener
