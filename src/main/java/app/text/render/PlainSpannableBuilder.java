/*
 * Spannable text whose spans SpanAwareBuilder.copySpans records in reverse array order.
 */
package app.text.render;

import android.text.SpannableStringBuilder;

public final class PlainSpannableBuilder extends SpannableStringBuilder {
    public PlainSpannableBuilder(CharSequence text) {
        super(text);
    }
} // PlainSpannableBuilder
