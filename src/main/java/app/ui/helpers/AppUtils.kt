/*
 * Implements several callback interfaces with fixed, empty or logging behavior, and adds static
 * helpers that Java can call directly. As callbacks, the object acts as a subtitle parser factory
 * that accepts no format, an extractor sink that reads nothing and rejects tracks, and a set of
 * report hooks that pass envelopes through or ignore them. It also maps the default locale to a
 * language tag, adds window insets to padding, and logs a JSON result. The static helpers dump
 * visible window roots on an "e2e" request, delete atomic spans around a collapsed cursor, and
 * convert enums to and from strings. They also parse a function class name into a kind and arity
 * and turn strings or files into paths. The only shared state used here is
 * HierarchyDumper.instance, which the dump creates on its first call.
 */
package app.ui.helpers

import app.course.ui.CourseUiHelpers
import app.webview.debug.HierarchyDumper
import android.graphics.Typeface
import android.text.Editable
import android.text.Selection
import android.view.View
import android.view.WindowManager
import com.google.android.material.internal.q_2
import com.onesignal.a1_2
import com.onesignal.b1_2
import com.onesignal.l_2
import compat.CourseSourceHolder
import course2.AssignmentStatus
import course2.ModuleItemType
import course2.PlaybackConverters
import course2.SourceType
import extractor.InputSource
import extractor.OutputSink
import extractor.SeekTable
import extractor.TrackSink
import extractor.UnseekableTable
import functions.FunctionKind
import functions.KindWithArity
import graphics.ButtonContentLambda
import graphics.ContentHolder
import input.BatchEditConnection
import io.sentry.Q0_2
import java.io.File
import java.io.PrintWriter
import java.util.Locale
import locale.LanguageProvider
import names.QualifiedName
import org.json.JSONObject
import pathparsing.PathParser
import paths.FilePath
import paths.TextBuffer
import report.ReportEnvelope
import seeking.StreamSeeker
import spans.AtomicSpan
import subtitle.CueParser
import subtitle.ParserFactory
import tuples.Pair2
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

object AppUtils : LoginEvent, com.google.android.material.internal.p_2, OutputSink, LanguageProvider, io.sentry.clientreport.f_2, StreamSeeker, ParserFactory, a1_2 {

    @JvmField
    var instance: AppUtils? = null

    /**
     * Every format is rejected, so create below can only be reached for a format this method has
     * already refused, and it always throws.
     */
    override fun supports(format: androidx.media3.common.b_2): Boolean {
        return false
    }

    override fun create(format: androidx.media3.common.b_2): CueParser {
        throw IllegalStateException("This SubtitleParser.Factory doesn't support any formats.")
    }

    /**
     * Returns the same envelope object unchanged, so nothing is added to or removed from it here.
     */
    override fun q(envelope: ReportEnvelope): ReportEnvelope {
        return envelope
    }

    /**
     * Returns the constant 1 for every format, whatever it contains.
     */
    override fun cueBehavior(format: androidx.media3.common.b_2): Int {
        return 1
    }

    /**
     * Returns -1 without reading from the input, whatever it holds.
     */
    override fun read(input: InputSource): Long {
        return -1L
    }
    override fun setSeekTable(seekTable: SeekTable) {
        throw UnsupportedOperationException()
    }
    /**
     * Each call builds a new UnseekableTable from the fixed value shown. setSeekTable, openTrack
     * and finishTracks all throw, so this sink can never receive a track.
     */
    override fun createSeekTable(): SeekTable {
        return UnseekableTable(-9223372036854775807L)
    }
    /**
     * Ignores the position, because this sink keeps no read state to reset.
     */
    override fun startSeek(position: Long) {
    }
    override fun openTrack(id: Int, type: Int): TrackSink {
        throw UnsupportedOperationException()
    }
    override fun finishTracks() {
        throw UnsupportedOperationException()
    }

    /**
     * Both typeface factories go through createTypeface. The default variant passes a null family,
     * so Typeface.DEFAULT becomes the base family.
     */
    override fun createNamed(family: NamedFontFamily, weight: TextColors, style: Int): Typeface? =
        createTypeface(family.name, weight, style)
    override fun createDefault(weight: TextColors, style: Int): Typeface? =
        createTypeface(null, weight, style)

    /**
     * Java's Locale can report the older ISO 639 codes "in", "iw" and "ji", and these are mapped
     * to "id", "he" and "yi". For Chinese the country is appended, so language "zh" with country
     * "TW" gives "zh-TW". Every other language is returned as it stands.
     */
    override fun getLanguage(): String {
        val language = Locale.getDefault().language
        return when (language) {
            "in" -> "id"
            "iw" -> "he"
            "ji" -> "yi"
            "zh" -> language + "-" + Locale.getDefault().country
            else -> language
        }

    }

    override fun r(reason: io.sentry.clientreport.d_2, item: Q0_2) {
        // No-op
    }
    override fun f(reason: io.sentry.clientreport.d_2, envelope: ReportEnvelope) {
        // No-op
    }
    override fun g(reason: io.sentry.clientreport.d_2, category: io.sentry.i_2) {
        // No-op
    }

    /**
     * Adds the insets to the padding values held in relativePadding, which is changed in place, so
     * passing the same object again adds the insets a second time. Its a, b, c and d values are
     * passed as start, top, end and bottom. The top value gets no inset. Example with left inset
     * 10 and right inset 20: in LTR, start gains 10 and end gains 20; in RTL, start gains 20 and
     * end gains 10.
     */
    override fun k(view: View, insets: CourseSourceHolder, relativePadding: q_2): CourseSourceHolder {
        
        // The bottom inset is added to the bottom padding
        relativePadding.d += insets.bottomInset()
        
        // In a right-to-left layout the physical right edge is the start side, so the left and
        // right insets swap roles below.
        val isRtl = view.layoutDirection == View.LAYOUT_DIRECTION_RTL
        val startPadding = insets.leftInset()
        val endPadding = insets.rightInset()

        relativePadding.a += if (isRtl) endPadding else startPadding
        relativePadding.c += if (isRtl) startPadding else endPadding

        view.setPaddingRelative(
            relativePadding.a,
            relativePadding.b,
            relativePadding.c,
            relativePadding.d
        )

        // The insets object is returned unchanged, so this callback does not consume any of it.
        return insets
    }

    override fun o(event: io.sentry.clientreport.d_2, options: io.sentry.i_2, count: Long) {
        // No-op
    }

    /**
     * Reads "push" and "email" in separate try blocks, so a malformed "push" entry does not stop
     * the "email" status from being logged. A status is logged only when its object exists and has
     * a "success" key. For example, {"push":{"success":true}} logs a push status of true and skips
     * email.
     */
    override fun a(response: JSONObject) {
        b1_2.b(7, "Remove external user id done with results: $response", null)
        try {
            if (response.has("push") && response.getJSONObject("push").has("success")) {
                val status = response.getJSONObject("push").getBoolean("success")
                b1_2.b(7, "Remove external user id for push status: $status", null)
            }
        } catch (e: Throwable) {
            // A thrown error, such as a "success" value that is not a boolean, is passed to d_2.k
            // and not rethrown.
            com.facebook.share.internal.d_2.k(e)
        }

        try {
            if (response.has("email") && response.getJSONObject("email").has("success")) {
                val status = response.getJSONObject("email").getBoolean("success")
                b1_2.b(7, "Remove external user id for email status: $status", null)
            }
        } catch (e: Throwable) {
            com.facebook.share.internal.d_2.k(e)
        }
    }

    /**
     * Logs the error object through its string form; nothing else is done.
     */
    override fun j(error: l_2) {
        b1_2.b(7, "Remove external user id done with error: $error", null)
    }

    @JvmStatic
    fun dumpWindowHierarchy(
        prefix: String,
        pw: PrintWriter,
        args: Array<String?>?
    ): Boolean {
        // Returns false unless the first argument is exactly "e2e" (case-sensitive), which leaves
        // other requests to the caller. From here on the method returns true, even when the dump
        // fails. The option flags are matched anywhere in args, ignoring case.
        if (args == null || args.isEmpty() || args[0] != "e2e") {
            return false
        }

        // Creates the shared dumper on first use, and later calls reuse it.
        if (HierarchyDumper.instance == null) {
            HierarchyDumper.instance = HierarchyDumper()
        }
        val windowHierarchy = HierarchyDumper.instance ?: return true

        pw.print(prefix)
        pw.println("Top Level Window View Hierarchy:")
        try {
            val viewAndParams = windowHierarchy.rootResolver.listRoots()
            if (viewAndParams == null || viewAndParams.isEmpty()) {
                return true
            }

            // Reverses the list in place, so roots are visited in the opposite order to the one
            // listRoots returned.
            viewAndParams.reverse()
            var attrInfo: WindowManager.LayoutParams? = null
            for (info in viewAndParams) {
                val rootView = info?.view ?: continue
                if (rootView.visibility == View.VISIBLE) {
                    val newParams = info.layoutParams
                    // A visible root is dumped if "all-roots" is given, or it is the first dumped,
                    // or its window type differs from the last dumped type by exactly 1. Example:
                    // after type 2, a root of type 3 is dumped, while type 5 ends the loop.
                    // Invisible roots are skipped without ending the loop.
                    if (containsIgnoreCase("all-roots", args) ||
                        attrInfo == null || abs(newParams.type - attrInfo.type) == 1
                    ) {
                        windowHierarchy.dumpView(
                            "$prefix  ", pw, rootView, 0, 0,
                            containsIgnoreCase("webview", args),
                            containsIgnoreCase("props", args)
                        )

                        // With "top-root", the loop breaks right after the first dumped root.
                        if (!containsIgnoreCase("top-root", args)) {
                            attrInfo = newParams
                            continue
                        }
                    }
                    // Stop at the first root that is not dumped, or after the top one
                    break
                }
            }
            // The web view dump runs only after the roots were walked. It is skipped when
            // listRoots gave no roots, or when the walk threw.
            windowHierarchy.webViewDumper.dump(pw)

        } catch (e: Exception) {
            // The failure is written to the same writer, and true is still returned.
            pw.println("Failure in view hierarchy dump: ${e.message}")
        }
        return true
    }

    @JvmStatic
    fun writeViewTag(
        pw: PrintWriter,
        view: View
    ) {
        // Only non-empty String tags are printed; a null tag or a tag of any other type writes
        // nothing.
        val tag = view.tag as? String ?: return
        if (tag.isEmpty()) {
            return
        }
        pw.print(" app:tag/")
        pw.print(sanitizeAndTruncate(60, tag))
    }

    @JvmStatic
    fun sanitizeAndTruncate(maxStringLength: Int, text: CharSequence?): String {
        if (text == null || text.length == 0) {
            return ""
        }
        
        var sanitized = text.toString().replace(" \n", " ")
            .replace("\n", " ")
            .replace("\"", "")
        
        if (text.length > maxStringLength) {
            sanitized = sanitized.substring(0, min(maxStringLength, sanitized.length)) + "..."
        }
        return sanitized
    }

    @JvmStatic
    fun containsIgnoreCase(needle: String, haystack: Array<String?>?): Boolean {
        if (haystack == null) {
            return false
        }
        for (straw in haystack) {
            if (needle.equals(straw, ignoreCase = true)) {
                return true
            }
        }
        return false
    }

    @JvmStatic
    fun createTypeface(
        familyName: String?,
        style: TextColors,
        flags: Int
    ): Typeface? {
        // The shortcut applies only with no family name, Normal style and flags that match 0. An
        // empty family name that misses the shortcut is passed to Typeface.create as it stands.
        if (FontStyles.matches(flags, 0) &&
            style == TextColors.Normal &&
            (familyName == null || familyName.isEmpty())
        ) {
            return Typeface.DEFAULT
        }
        val baseFamily: Typeface =
            if (familyName == null) Typeface.DEFAULT else Typeface.create(familyName, Typeface.NORMAL)
        // The third argument of Typeface.create is the italic flag, taken here from flags matching
        // 1; the weight comes from style.
        return Typeface.create(baseFamily, style.weight, FontStyles.matches(flags, 1))
    }

    @JvmStatic
    fun deleteSpansInSelection(
        inputConnection: BatchEditConnection,
        text: Editable?,
        beforeLength: Int,
        afterLength: Int,
        inCodePoints: Boolean
    ): Boolean {
        // Returns true only when at least one AtomicSpan touches the widened range. In that case
        // the whole range, stretched to cover those spans, is deleted. If no span is found,
        // nothing is deleted, even when beforeLength or afterLength is positive.
        var beforeLength = beforeLength
        var afterLength = afterLength
        var deleted = false

        if (text == null || beforeLength < 0 || afterLength < 0) {
            return false
        }

        var selectionStart = Selection.getSelectionStart(text)
        var selectionEnd = Selection.getSelectionEnd(text)

        // Only a collapsed cursor at a valid position is handled
        if (selectionStart == -1 || selectionEnd == -1 || selectionStart != selectionEnd) {
            return false
        }

        if (inCodePoints) {
            // Walk back over beforeLength code points; -1 marks a broken surrogate pair
            beforeLength = max(beforeLength, 0)
            var charsToDelete = beforeLength
            var pos = selectionStart
            var textLen = text.length
            var waitingSurrogate = false

            if (pos < 0 || textLen < pos || charsToDelete < 0) {
                pos = -1
            } else {
                // Walks left, counting a low surrogate followed by a high surrogate as one code
                // point. Example: with "a" and an emoji at indexes 1 and 2, the cursor at 3 and
                // beforeLength 1, the walk stops at index 1.
                while (charsToDelete != 0) {
                    pos--
                    if (pos < 0) {
                        // Reaching the start of the text with code points still left to count
                        // clamps to 0, unless the walk stopped inside a surrogate pair.
                        pos = if (waitingSurrogate) -1 else 0
                        break
                    }
                    val c = text[pos]
                    if (waitingSurrogate) {
                        if (!c.isHighSurrogate()) {
                            pos = -1
                            break
                        }
                        // Surrogate pair means this counts as one character
                        waitingSurrogate = false
                        charsToDelete--
                    } else if (!c.isSurrogate()) {
                        charsToDelete--
                    } else if (c.isHighSurrogate()) {
                        // A high surrogate met while walking left with no low surrogate after it
                        // is unpaired, so the walk fails.
                        pos = -1
                        break
                    } else {
                        waitingSurrogate = true
                    }
                }
            }
            selectionStart = pos

            // Walk forward over afterLength code points; -1 marks a broken surrogate pair
            afterLength = max(afterLength, 0)
            charsToDelete = afterLength
            pos = selectionEnd
            textLen = text.length
            waitingSurrogate = false

            if (pos < 0 || textLen < pos || charsToDelete < 0) {
                pos = -1
            } else {
                // Walks right. A high surrogate followed by a low surrogate counts as one code
                // point, and pos ends just past the low surrogate.
                while (charsToDelete != 0) {
                    if (pos >= textLen) {
                        // Running out of text clamps pos to the text length, unless the walk
                        // stopped inside a surrogate pair.
                        pos = if (waitingSurrogate) -1 else textLen
                        break
                    }
                    val c = text[pos]
                    if (waitingSurrogate) {
                        if (!c.isLowSurrogate()) {
                            pos = -1
                            break
                        }
                        // Surrogate pair means this counts as one character
                        waitingSurrogate = false
                        charsToDelete--
                        pos++
                    } else if (!c.isSurrogate()) {
                        charsToDelete--
                        pos++
                    } else if (c.isLowSurrogate()) {
                        // A low surrogate met while walking right with no high surrogate before it
                        // is unpaired, so the walk fails.
                        pos = -1
                        break
                    } else {
                        pos++
                        waitingSurrogate = true
                    }
                }
            }
            selectionEnd = pos

            // If either walk failed, false is returned and nothing is deleted.
            if (selectionStart == -1 || selectionEnd == -1) {
                return false
            }
        } else {
            // Expands the cursor by the before/after length
            selectionStart = max(selectionStart - beforeLength, 0)
            selectionEnd = min(selectionEnd + afterLength, text.length)
        }

        // The range is then widened so that each overlapping span is removed whole. Example: range
        // 5..6 and a span at 3..8 give a deletion of 3..8.
        val spans = text.getSpans<AtomicSpan>(selectionStart, selectionEnd, AtomicSpan::class.java)

        if (spans != null && spans.isNotEmpty()) {
            for (span in spans) {
                val spanStart = text.getSpanStart(span)
                val spanEnd = text.getSpanEnd(span)
                selectionStart = min(spanStart, selectionStart)
                selectionEnd = max(spanEnd, selectionEnd)
            }

            // Adjusting selectionStart and selectionEnd according to the textLength
            selectionStart = max(selectionStart, 0)
            selectionEnd = min(selectionEnd, text.length)

            // The delete runs between beginBatchEdit and endBatchEdit on the given connection.
            inputConnection.beginBatchEdit()
            text.delete(selectionStart, selectionEnd)
            inputConnection.endBatchEdit()
            deleted = true
        }

        return deleted
    }

    /**
     * Played and Finished map to strings; every other value, null included, gives null.
     */
    @JvmStatic
    fun playStatusToString(status: PlaybackConverters?): String? =
        when (status) {
            PlaybackConverters.Played -> "PLAYED"
            PlaybackConverters.Finished -> "FINISHED"
            else -> null
        }

    /**
     * Any other string, null included, throws through error, so parsing is stricter than
     * playStatusToString.
     */
    @JvmStatic
    fun parsePlayStatus(str: String?) = when (str) {
        "PLAYED" -> PlaybackConverters.Played
        "FINISHED" -> PlaybackConverters.Finished
        else -> error("invalid status: $str")  
    }

    /**
     * Null and every unlisted role give "Unknown", and parseRole maps "Unknown" back to
     * SourceType.Unknown.
     */
    @JvmStatic
    fun roleToString(role: SourceType?): String =
        when (role) {
            SourceType.Primary -> "Primary"
            SourceType.Backup -> "Backup"
            else -> "Unknown"
        }

    /**
     * Any unlisted string, null included, falls back to Unknown and does not throw.
     */
    @JvmStatic
    fun parseRole(role: String?) = when (role) {
        "Primary" -> SourceType.Primary
        "Backup" -> SourceType.Backup
        else -> SourceType.Unknown
    }

    /**
     * Unlisted values give null, which parseContentType turns into Unknown, so such a value comes
     * back as Unknown.
     */
    @JvmStatic
    fun contentTypeToString(contentType: ModuleItemType?): String? =
        when (contentType) {
            ModuleItemType.Lecture -> "LECTURE"
            ModuleItemType.Assignment -> "ASSIGNMENT"
            ModuleItemType.Quiz -> "QUIZ"
            else -> null
        }

    @JvmStatic
    fun parseContentType(contentType: String?) = when (contentType) {
        "LECTURE" -> ModuleItemType.Lecture
        "ASSIGNMENT" -> ModuleItemType.Assignment
        "QUIZ" -> ModuleItemType.Quiz
        else -> ModuleItemType.Unknown
    }

    /**
     * Picks the first FunctionKind in values() order whose package matches and whose prefix starts
     * the name; no other kind is tried after that. If a kind's prefix were "Fn", then "Fn12" gives
     * arity 12, while "Fn" and "Fn1a" give null.
     */
    @JvmStatic
    fun parseFunctionClassId(name: String, packageFqName: QualifiedName): KindWithArity? {
        val kind = FunctionKind.values()
            .firstOrNull { it.packageName == packageFqName && name.startsWith(it.classNamePrefix) }
            ?: return null

        val digits = name.substring(kind.classNamePrefix.length)
        // The arity must be a non-empty run of decimal digits
        if (digits.isEmpty()) {
            return null
        }
        var arity = 0
        for (ch in digits) {
            // Char minus Char gives an Int, so only the ASCII digits '0' to '9' fall in 0..9. No
            // upper bound is checked while the arity accumulates in an Int.
            val digit = ch - '0'
            if (digit < 0 || digit >= 10) {
                return null
            }
            arity = arity * 10 + digit
        }
        return KindWithArity(kind, arity)
    }

    @JvmStatic
    fun publishStateToString(state: AssignmentStatus?): String? =
        when (state) {
            // Only Draft and Published map to strings; any other value, null included, gives null.
            AssignmentStatus.Draft -> "DRAFT"
            AssignmentStatus.Published -> "PUBLISHED"
            else -> null
        }

    /**
     * Creates a vertical gradient from the given [colors], evenly spaced from the top
     * down to [end].
     *
     * @param colors The colors to use for the gradient.
     * @param end The vertical position of the last color; defaults to positive infinity.
     */
    @JvmStatic
    fun createLinearGradient(
        colors: List<ContentHolder>,
        end: Float = Float.POSITIVE_INFINITY
    ): ButtonContentLambda =
        ButtonContentLambda(
            colors,
            null,
            CourseUiHelpers.packFloats(0f, 0f),
            CourseUiHelpers.packFloats(0f, end),
            0
        )

    /**
     * Creates a vertical gradient from the given [stops].
     *
     * @param stops stop positions paired with their colors
     */
    @JvmStatic
    fun createGradientFromStops(
        vararg stops: Pair2<Float, ContentHolder>
    ) = ButtonContentLambda(
        stops.map { ContentHolder(it.second.value) },
        stops.map { it.first },
        CourseUiHelpers.packFloats(0f, 0f),
        CourseUiHelpers.packFloats(0f, Float.POSITIVE_INFINITY),
        0
    )

    /**
     * Writes the raw string into a new TextBuffer, and PathParser reads it from there, applying
     * the normalize flag.
     */
    @JvmStatic
    fun toPath(
        rawPath: String,
        normalize: Boolean
    ): FilePath {
        val buffer = TextBuffer()
        buffer.writeString(rawPath)
        return PathParser.toPath(buffer, normalize)
    }

    @JvmStatic
    fun fileToPath(file: File): FilePath {
        // Uses the File's path string as it stands, not an absolute path, and never normalizes it.
        return toPath(file.toString(), false)
    }
}
