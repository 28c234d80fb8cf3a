/*
 * Click listener that calls shareWithAnalytics on the fragment it holds. Both kind branches make
 * the same call, so a click behaves the same whatever kind was passed.
 */
package app.share;

import android.view.View;

public final class ClickHandler implements View.OnClickListener {
    public final ShareDialogFragment fragment;
    public final int kind;

    public ClickHandler(ShareDialogFragment shareDialogFragment, int i) {
        this.kind = i;
        this.fragment = shareDialogFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                this.fragment.shareWithAnalytics();
                break;
            default:
                this.fragment.shareWithAnalytics();
                break;
        }
    }
}
