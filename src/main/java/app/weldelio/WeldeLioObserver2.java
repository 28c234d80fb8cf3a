/*
 * An androidx Observer whose onChanged ignores the new value; its only step reads the static
 * WeldeLioFragment.sampleCourseIds.
 */
package app.weldelio;

import androidx.lifecycle.Observer;

import com.belvalia.belvalia.ui.weldelio.WeldeLioFragment;

import java.util.List;

public final class WeldeLioObserver2 implements Observer {
    public WeldeLioObserver2() {
    }

    @Override
    public final void onChanged(Object obj) {
        List list = WeldeLioFragment.sampleCourseIds;
    }
}
