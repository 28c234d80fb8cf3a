/*
 * Static wrappers over Android platform APIs. They cover typed Bundle parcelable reads under fixed
 * keys, BoringLayout and line-break helpers, EditorBoundsInfo builders and back-callback
 * registration. Each method is a single delegating call, so callers reach these typed platform
 * calls from one place.
 */
package app.classroom;

import android.graphics.text.LineBreakConfig;
import android.net.Uri;
import android.os.Bundle;
import android.text.BoringLayout;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.inputmethod.EditorBoundsInfo;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import com.belvalia.belvalia.data.classroom.NoteProps;
import com.belvalia.belvalia.data.classroom.PlayerSettingProps;

import io.intercom.android.sdk.ui.preview.data.IntercomPreviewArgs;

import java.util.ArrayList;

import androidx.appcompat.app.y_2;

public abstract class AndroidCompatUtils {

    /**
     * Reads the parcelable under INTERCOM_PREVIEW_ARGS with the class-checked getParcelable
     * overload. The result is returned as Object, so callers must cast it.
     */
    public static Object getIntercomPreviewArgs(Bundle b) {
        return b.getParcelable("INTERCOM_PREVIEW_ARGS", IntercomPreviewArgs.class);
    }

    public static Object getNoteProps(Bundle bundle) {
        return bundle.getParcelable("KEY_NOTE_PROPS", NoteProps.class);
    }
    /**
     * Reads a list of Uri values under MEDIA_RESULT_URIS. The raw ArrayList leaves element casts
     * to the caller.
     */
    public static ArrayList getMediaResultUris(Bundle b){ return b.getParcelableArrayList("MEDIA_RESULT_URIS" , Uri.class); }
    public static Object getPlayerSettingProps(Bundle b) {
        return b.getParcelable("KEY_PLAYER_SETTING_PROPS", PlayerSettingProps.class);
    }

    public static LineBreakConfig.Builder newLineBreakConfigBuilder() {
        return new LineBreakConfig.Builder();
    }

    /**
     * Passes true for the boolean argument and null for reusable metrics. The result is a fresh
     * BoringLayout.Metrics when the text qualifies, or null when it does not.
     */
    public static BoringLayout.Metrics isBoring(CharSequence sequence, TextPaint paint, TextDirectionHeuristic heuristic) {
        return BoringLayout.isBoring(sequence, paint, heuristic, true, null);
    }

    public static BoringLayout newBoringLayout(CharSequence sequence, TextPaint paint, int width, Layout.Alignment alignment, float spacingMult,
            float spacingAdd, BoringLayout.Metrics metrics, boolean includePad, boolean useFallbackLineSpacing, TextUtils.TruncateAt ellipsize, int ellipsizedWidth) {
        // Reorders the arguments: the platform constructor takes ellipsize and ellipsizedWidth
        // before useFallbackLineSpacing, while this wrapper takes the flag first.
        return new BoringLayout(sequence, paint, width, alignment, spacingMult, spacingAdd, metrics, includePad, ellipsize, ellipsizedWidth, useFallbackLineSpacing);
    }

    public static EditorBoundsInfo.Builder newEditorBoundsInfoBuilder() {
        return new EditorBoundsInfo.Builder();
    }

    /**
     * This is an unchecked cast, so an object that is not an OnBackInvokedCallback throws
     * ClassCastException.
     */
    public static OnBackInvokedCallback asOnBackInvokedCallback(Object o) {
        return (OnBackInvokedCallback) o;
    }

    public static void setLineBreakConfig(StaticLayout.Builder builder, LineBreakConfig config) {
        builder.setLineBreakConfig(config);
    }

    public static void registerOnBackInvokedCallback(OnBackInvokedDispatcher dispatcher, y_2 callback) {
        // Registers the callback with 1000000 as the priority argument, passing the y_2 instance
        // where the dispatcher expects an OnBackInvokedCallback.
        dispatcher.registerOnBackInvokedCallback(1000000, callback);
    }
}
