/*
 * Supplies Compose content as a function of a Composer and a changed-flags int, choosing its body
 * by variant. Variant 0 draws the announcement by passing a modifier, the announcement props and
 * the reviewed listener to K8.a_2.a. Any other variant wraps a new variant-0 instance in AppTheme,
 * so the themed form always renders the plain form inside it.
 */
package app.weldelio;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.Modifier;

import com.belvalia.belvalia.data.AnnouncementProps;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AnnouncementLambda implements Function2 {
    public AnnouncementLambda(AnnouncementProps announcementProps, ReviewedListener reviewedListener, int i) {
        this.variant = i;
        this.announcementProps = announcementProps;
        this.listener = reviewedListener;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        AnnouncementProps announcementProps = this.announcementProps;
        ReviewedListener reviewedListener = this.listener;
        switch (i) {
            case 0:
                Composer composer = (Composer) obj;
                // Skips only when the low two flag bits equal 2 and the composer reports skipping;
                // e.g. flags 6 give 6 & 3 = 2 and may skip, while flags 1 give 1 and always draw.
                if ((((Number) obj2).intValue() & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
                    Modifier c = androidx.compose.foundation.layout.c_2.c(androidx.compose.ui.Modifier.Companion, 1.0f);
                    K8.a_2.a(c, announcementProps, reviewedListener, composer, 6);
                } else {
                    ((ComposerImpl) composer).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((ComposerImpl) composer2).getSkipping()) {
                    theme.ThemeKt.AppTheme(false, androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(1627458847, true, new AnnouncementLambda(announcementProps, reviewedListener, 0), composer2, 54), composer2, 48);
                } else {
                    ((ComposerImpl) composer2).skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }

    /**
     * Chooses the body: 0 for the bare content, anything else for the themed wrapper.
     */
    public final int variant;
    public final AnnouncementProps announcementProps;
    public final ReviewedListener listener;
}
