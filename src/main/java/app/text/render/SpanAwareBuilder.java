/*
 * Appendable text whose characters live in a StringBuilder, while the spans of appended Spanned
 * text are kept as SpanRecords on a stack with their offsets shifted to where the text landed.
 * setSpanChecked and attachSpan add records directly. subSequence builds a SpannableStringBuilder
 * from the records that touch the requested range, or returns plain characters when none do.
 */
package app.text.render;

import android.text.SpannableStringBuilder;
import android.text.Spanned;

import j$.util.DesugarCollections;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * Appendable text that records the spans of appended text as {@link SpanRecord}s
 * and applies them again in {@link #subSequence(int, int)}.
 * */
public final class SpanAwareBuilder implements Appendable, CharSequence {
    /**
     * push adds at the head, so the newest record comes first; subSequence walks the stack from
     * the tail so records are applied oldest first.
     */
    public final ArrayDeque<SpanRecord> spanStack = new ArrayDeque<SpanRecord>(8);

    public final StringBuilder builder = new StringBuilder("");

    /**
     * A String is not Spanned, so this records nothing and the stack starts empty.
     */
    public SpanAwareBuilder() {
        CharSequence input = "";
        copySpans(0, input);
    }

    public final void appendChar(char c) {
        append(c);
    }

    @Override public Appendable append(char paramChar){
        builder.append(paramChar);
        return this;
    }

    @Override public Appendable append(CharSequence paramCharSequence,int paramInt1,int paramInt2) {
        CharSequence temp = paramCharSequence.subSequence(paramInt1,(paramInt2));

        StringBuilder localStringBuilder = builder;
        int gap = localStringBuilder.length();
        // Spans are copied before the text is appended, so gap is still the old length and each
        // span lands where temp will start; offsets are taken relative to temp, not to the whole
        // argument.
        copySpans(gap, temp);

        localStringBuilder.append(temp);
        return this;
    }

    @Override public Appendable append(CharSequence paramCharSequence) {
        StringBuilder localStringBuilder = builder;
        int gap = localStringBuilder.length();
        copySpans(gap, paramCharSequence);

        localStringBuilder.append(paramCharSequence);
        return this;
    }

    /**
     * Records the spans of the given text, shifted by destStart.
     * Spans of a {@link PlainSpannableBuilder} are pushed in reverse order.
     * */
    public final void copySpans(int destStart, CharSequence paramCharSequence) {
        if ((paramCharSequence instanceof Spanned)) {
            Spanned localSpanned = (Spanned) paramCharSequence;
            boolean isPlainBuilder = localSpanned instanceof PlainSpannableBuilder;
            // Asking for Object.class over the whole length returns every span, whatever its type.
            Object[] arrayOfObject = localSpanned.getSpans(0, localSpanned.length(), Object.class);
            int nspans = arrayOfObject != null ? arrayOfObject.length : 0;

            if (nspans > 0) {
                ArrayDeque<SpanRecord> spanStack = this.spanStack;
                if (!isPlainBuilder) {
                    int i = 0;
                    do {
                        Object span = arrayOfObject[i];
                        int spanStart  = localSpanned.getSpanStart(span) + destStart;
                        int spanEnd     = localSpanned.getSpanEnd(span) + destStart;
                        int spanFlags   = localSpanned.getSpanFlags(span);

                        spanStack.push(new SpanRecord(span, spanStart, spanEnd, spanFlags));
                        i++;
                    } while (i < nspans);

                } else {
                    // Pushing from the last span down leaves the first span at the head of the
                    // stack.
                    int i = nspans - 1;
                    while (i >= 0) {
                        Object span = arrayOfObject[i];
                        int spanStart = localSpanned.getSpanStart(span) + destStart;
                        int spanEnd = localSpanned.getSpanEnd(span) + destStart;
                        int spanFlags = localSpanned.getSpanFlags(span);

                        spanStack.push(new SpanRecord(span, spanStart, spanEnd, spanFlags));
                        i--;
                    }
                }

            }
        }

    }

    public static void setSpanChecked(SpanAwareBuilder spannableStringBuilder, Object obj, int i, int i2) {
        if (obj != null) {
            int length = spannableStringBuilder.builder.length();
            // Drops the span for an empty or reversed range, a negative start or an end past the
            // text; with length 5, (2, 2) and (3, 6) are ignored while (0, 5) is kept.
            if (i2 <= i || i < 0 || i2 > length) {
                return;
            }
            attachSpan(spannableStringBuilder, obj, i, i2);
        }
    }

    public static void attachSpan(SpanAwareBuilder spannableStringBuilder, Object span, int i, int i2) {
        if (span == null) {
            return;
        }
        // An Object[] of spans is unpacked recursively, so each element gets the same range.
        if (span.getClass().isArray()) {
            Object[] list = (Object[]) span;
            for (Object element : list) {
                attachSpan(spannableStringBuilder, element, i, i2);
            }
            return;
        }

        // Flags 33 equal Spanned.SPAN_EXCLUSIVE_EXCLUSIVE; this method itself does no range check.
        SpanRecord spanRecord = new SpanRecord(span, i, i2, 33);
        spannableStringBuilder.spanStack.push(spanRecord);
    }

    @Override
    public final char charAt(int i) {
        return builder.charAt(i);
    }

    @Override
    public final int length() {
        return builder.length();
    }

    @Override
    public String toString() {
        return (this.builder.toString());
    }

    @Override
    public final CharSequence subSequence(int start, int end) {
        List<SpanRecord> spans;
        CharSequence subSequence;

        StringBuilder m = this.builder;
        boolean isValidRange = end > start && start >= 0 && end <= m.length();
        // An empty or reversed range gets no spans; the builder's subSequence below then returns
        // an empty string for start equal to end and throws for reversed or out-of-bounds ranges.
        if (!isValidRange) {
            spans = Collections.emptyList();
        } else if (start == 0 && m.length() == end) {
            // Whole-text request: all records, reversed from stack order into the order they were
            // added.
            ArrayDeque<SpanRecord> stack = this.spanStack;

            List<SpanRecord> list3 = new ArrayList<>(stack);
            Collections.reverse(list3);
            spans = DesugarCollections.unmodifiableList(list3);
        } else {
            ArrayList<SpanRecord> result = new ArrayList<>(0);

            ArrayDeque<SpanRecord> reversedStack = this.spanStack;
            Iterator<SpanRecord> descIt = reversedStack.descendingIterator();
            while (descIt.hasNext()) {
                SpanRecord record = descIt.next();
                // For the range [2, 5): [3, 4) starts inside, [0, 3) ends inside and [0, 8) covers
                // it, so all three stay; [0, 2) and [5, 8) only touch an edge and are dropped.
                int rStart = record.start;
                // keep spans that start or end inside the range, or that cover it
                if (rStart >= start && rStart < end
                        || !((record.end > end || record.end <= start) && (rStart >= start || record.end <= end))) {
                    result.add(record);
                }
            }
            spans = DesugarCollections.unmodifiableList(result);
        }

        if (spans.isEmpty()) {
            subSequence = m.subSequence(start, end);
        } else {
            SpannableStringBuilder ssb = new SpannableStringBuilder(m.subSequence(start, end));

            int lgth = ssb.length();
            for (SpanRecord record2 : spans) {
                int i5 = record2.start;
                // Offsets are moved into the substring and clamped to it: a record [0, 8) over
                // range [2, 5) becomes [0, 3).
                int max = Math.max(0, i5 - start);
                ssb.setSpan(record2.span, max, Math.min(lgth, record2.end - start), record2.flags);
            }
            subSequence = ssb;
        }
        return subSequence;
    }

} // end class SpanAwareBuilder
