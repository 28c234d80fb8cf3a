/*
 * Collects unrelated top-level helpers whose only shared state is the checkIcon cache that
 * getCheckIcon fills. The task helpers create tasks, combine them or block on them. whenAll,
 * whenAllComplete and both awaitTask variants end up in getTaskResult once a task is done. The
 * date helpers convert between Date, ISO-8601 text and fractional timestamps using the zone held
 * in a_2.a. Each composable builds a mask of parameter checks, then either only calls L() or runs
 * its body, and finally stores a rebuilt call in the d of the object that r() returns. The
 * remaining helpers pack floats, compare subarrays, guard TextView updates and walk a directory
 * tree.
 */
package app.compose.util

import R0.N_2
import U.h4_2
import X8.b0_2
import Y7.o_2
import android.content.Context
import android.content.res.Configuration
import android.text.Spanned
import android.text.TextWatcher
import android.widget.EditText
import android.widget.TextView
import androidx.compose.foundation.layout.c_2
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import com.google.android.gms.tasks.Task
import com.belvalia.belvalia.data.interfaces.MyAsset
import course.CompletedStage
import course.CourseViewModel
import course.FirstStepPendingStage
import course.InProgressStage
import course.NotStartedStage
import course.ProgressStage
import course.SecondStepPendingStage
import course.TaskPendingStage
import courselist.CourseItem
import app.util.compose.r_2
import java.io.FileNotFoundException
import java.io.IOException
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.ParseException
import java.text.ParsePosition
import java.util.Arrays
import java.util.Calendar
import java.util.Collections
import java.util.Date
import java.util.GregorianCalendar
import java.util.LinkedHashSet
import java.util.Locale
import java.util.concurrent.Callable
import java.util.concurrent.CancellationException
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import model.Course
import model.LectureProgress
import model.LectureStatus
import model.ModuleItem
import course2.ModuleItemType
import progress.CourseProgress
import resource.Resource
import resource.Status
import theme.TypographyStyles
import util.ValueDefaults

/**
 * Holds the icon built by getCheckIcon. It is null until the first call, and every later call
 * returns this same object.
 */
var checkIcon: E0.f_2? = null

fun intEquals(first: Int, second: Int): Boolean {
    return first == second
}

/**
 * The exception goes to n before the object is returned, so callers never receive the freshly
 * constructed o_2.
 */
fun taskForException(exception: Exception): o_2 {
    val task = o_2()
    task.n(exception)
    return task
}

/**
 * Counterpart of taskForException that passes the result, which may be null, to o. whenAll and
 * whenAllComplete use it for their empty-input results.
 */
fun taskForResult(result: Any?): o_2 {
    val task = o_2()
    task.o(result)
    return task
}

/**
 * The lookup only proceeds when t() yields exactly one constructor. Zero or several constructors
 * return null at once.
 */
fun getAnnotationParameterByName(name: Zd.f_2, annotationClass: Bd.e_2): Ed.S_2? {
    val constructors = annotationClass.t()
    if (constructors.size != 1) {
        return null
    }
    // The single constructor's R() list is scanned in order, and the first parameter whose getName
    // equals name wins. Duplicate names therefore resolve to the earliest one, and no match gives
    // null.
    for (parameter in (constructors.iterator().next() as Ed.t_2).R() as List<Ed.S_2>) {
        if ((parameter as Ed.l_2).getName() == name) {
            return parameter
        }
    }
    return null
}

/**
 * Splits a packed size into its two floats, halves each and repacks the halves with b0_2.s. The
 * layout matches packFloats: the first float sits in the high 32 bits and the second in the low
 * 32. Example: packFloats(100f, 50f) passed here yields halves 50f and 25f.
 */
fun sizeCenter(packedSize: Long): Long {
    // 9205357640488583168L is the packed form of an unspecified size
    if (packedSize == 9205357640488583168L) {
        throw IllegalStateException("Size is unspecified")
    }
    return b0_2.s(
        java.lang.Float.intBitsToFloat((packedSize shr 32).toInt()) / 2.0f,
        java.lang.Float.intBitsToFloat((packedSize and 0xffffffffL).toInt()) / 2.0f,
    )
}

/**
 * Builds the icon on the first call and stores it in checkIcon, so subsequent calls skip the path
 * building entirely.
 */
fun getCheckIcon(): E0.f_2 {
    val cached = checkIcon
    if (cached != null) {
        return cached
    }
    // The builder describes a 24 by 24 viewport named Filled.Check. The remaining arguments are
    // fixed constants.
    val builder = E0.e_2("Filled.Check", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
    val fill = y0.f0_2(y0.w_2.b)
    // Path commands are appended in drawing order. Their coordinates are relative to the 24-unit
    // viewport, and reordering them changes the shape.
    val path = ArrayList<Any>(32)
    path.add(E0.n_2(9.0f, 16.17f))
    path.add(E0.m_2(4.83f, 12.0f))
    path.add(E0.u_2(-1.42f, 1.41f))
    path.add(E0.m_2(9.0f, 19.0f))
    path.add(E0.m_2(21.0f, 7.0f))
    path.add(E0.u_2(-1.41f, -1.41f))
    path.add(E0.j_2.c)
    // The path and fill are attached before b() is called, so the built icon includes them.
    E0.e_2.a(builder, path, fill)
    val icon = builder.b()
    checkIcon = icon
    return icon
}

fun getClassId(nameResolver: Wd.f_2, index: Int): Zd.b_2 {
    return Zd.b_2.e(nameResolver.m(index), nameResolver.z(index))
}

/**
 * Reads the current instant through a Calendar set to the zone in a_2.a. The zone affects calendar
 * fields but not the instant the returned Date holds.
 */
fun getCurrentDate(): Date {
    return Calendar.getInstance(io.sentry.vendor.gson.internal.bind.util.a_2.a).time
}

/**
 * A Date stores only milliseconds, so the zone in a_2.a does not change the result. The millis
 * value comes back unchanged.
 */
fun dateFromMillis(millis: Long): Date {
    val calendar = Calendar.getInstance(io.sentry.vendor.gson.internal.bind.util.a_2.a)
    calendar.timeInMillis = millis
    return calendar.time
}

/**
 * Parsing starts at index 0. A ParseException is rethrown as an IllegalArgumentException that
 * includes the rejected text, so callers handle a single unchecked type.
 */
fun parseIsoTimestamp(timestamp: String): Date {
    try {
        return io.sentry.vendor.gson.internal.bind.util.a_2.c(timestamp, ParsePosition(0))
    } catch (e: ParseException) {
        throw IllegalArgumentException("timestamp is not ISO format $timestamp")
    }
}

/**
 * Reads the text as a decimal number with a fraction and turns it into milliseconds. setScale(3,
 * DOWN) truncates digits past the third decimal toward zero, and movePointRight(3) then shifts the
 * rest into the integer part. Example: "1700000000.98765" becomes 1700000000.987 and then
 * 1700000000987. Text that BigDecimal cannot parse raises NumberFormatException, which is rethrown
 * as IllegalArgumentException carrying the input.
 */
fun parseMillisTimestamp(timestamp: String): Date {
    try {
        return dateFromMillis(BigDecimal(timestamp).setScale(3, RoundingMode.DOWN).movePointRight(3).toLong())
    } catch (e: NumberFormatException) {
        throw IllegalArgumentException("timestamp is not millis format $timestamp")
    }
}

/**
 * Calls android.text.EmojiConsistency.getEmojiConsistencySet by reflection, so the code still runs
 * where that class or method is absent. Any Throwable, including a missing class, yields an empty
 * set.
 */
fun getEmojiConsistencySet(): Set<*> {
    try {
        val result = Class.forName("android.text.EmojiConsistency").getMethod("getEmojiConsistencySet")
            .invoke(null)
        // A null result also maps to an empty set rather than to null.
        if (result == null) {
            return Collections.emptySet<Any>()
        }
        val set = result as Set<*>
        // Every element must be an IntArray. A single element of another type empties the whole
        // result, so callers can cast elements without checks.
        for (element in set) {
            if (element !is IntArray) {
                return Collections.emptySet<Any>()
            }
        }
        return set
    } catch (e: Throwable) {
        return Collections.emptySet<Any>()
    }
}

fun getName(nameResolver: Wd.f_2, index: Int): Zd.f_2 {
    return Zd.f_2.d(nameResolver.v(index))
}

fun getText(text: EditText): String {
    return text.text.toString()
}

/**
 * Formats date as yyyy-MM-ddTHH:mm:ss.SSS, followed by Z or by a sign and an offset, using the
 * zone in a_2.a and Locale.US.
 */
fun formatIso8601(date: Date): String {
    val locale = Locale.US
    val timeZone = io.sentry.vendor.gson.internal.bind.util.a_2.a
    val calendar = GregorianCalendar(timeZone, locale)
    calendar.time = date
    // This only sizes the builder: 23 characters for the date and time part, plus 1 for Z or 6 for
    // a signed hh:mm offset. rawOffset ignores daylight saving, so a mismatch with the offset
    // chosen below changes only how the builder grows, never the output.
    val offsetLength = if (timeZone.rawOffset == 0) 1 else 6
    val builder = StringBuilder(23 + offsetLength)
    // Each field goes through a_2.b with its digit count: 4 for the year, 3 for milliseconds and 2
    // for the rest.
    io.sentry.vendor.gson.internal.bind.util.a_2.b(calendar.get(Calendar.YEAR), 4, builder)
    builder.append('-')
    // Calendar.MONTH counts from 0, so 1 is added to make January 1.
    io.sentry.vendor.gson.internal.bind.util.a_2.b(calendar.get(Calendar.MONTH) + 1, 2, builder)
    builder.append('-')
    io.sentry.vendor.gson.internal.bind.util.a_2.b(calendar.get(Calendar.DAY_OF_MONTH), 2, builder)
    builder.append('T')
    io.sentry.vendor.gson.internal.bind.util.a_2.b(calendar.get(Calendar.HOUR_OF_DAY), 2, builder)
    builder.append(':')
    io.sentry.vendor.gson.internal.bind.util.a_2.b(calendar.get(Calendar.MINUTE), 2, builder)
    builder.append(':')
    io.sentry.vendor.gson.internal.bind.util.a_2.b(calendar.get(Calendar.SECOND), 2, builder)
    builder.append('.')
    io.sentry.vendor.gson.internal.bind.util.a_2.b(calendar.get(Calendar.MILLISECOND), 3, builder)
    // getOffset at the date's own instant includes daylight saving, so the suffix matches the
    // moment being formatted.
    val offset = timeZone.getOffset(calendar.timeInMillis)
    if (offset != 0) {
        // Integer division truncates toward zero and abs strips the sign from both parts, which is
        // why the sign is appended separately. Example: -19800000 ms gives -330 minutes, then
        // hours abs(-5) = 5 and minutes abs(-30) = 30, with '-' written first.
        val offsetMinutes = offset / 60000
        val hours = Math.abs(offsetMinutes / 60)
        val minutes = Math.abs(offsetMinutes % 60)
        builder.append(if (offset >= 0) '+' else '-')
        io.sentry.vendor.gson.internal.bind.util.a_2.b(hours, 2, builder)
        builder.append(':')
        io.sentry.vendor.gson.internal.bind.util.a_2.b(minutes, 2, builder)
    } else {
        builder.append('Z')
    }
    return builder.toString()
}

/**
 * Appends an s1.d_2 built from anchor and the margin to the list in scope.Y. When bit 2 of
 * defaults is set, the margin argument is ignored and 0 is used. The gone margin and the last
 * constructor argument are always 0.
 */
fun addAnchor(scope: T1.p0_2, anchor: s1.l_2, margin: Float, defaults: Int) {
    val resolvedMargin = if ((defaults and 2) != 0) 0f else margin
    val goneMargin = 0f
    val task = s1.d_2(scope, anchor, resolvedMargin, goneMargin, 0)
    (scope.Y as ArrayList<Any?>).add(task)
}

/**
 * Nulls the half-open range fromIndex until toIndex. When fromIndex >= toIndex nothing happens,
 * and an index outside the array throws ArrayIndexOutOfBoundsException.
 */
fun resetRange(array: Array<Any?>, fromIndex: Int, toIndex: Int) {
    for (index in fromIndex until toIndex) {
        array[index] = null
    }
}

/**
 * A new LinkedHashSet, which keeps insertion order and drops duplicates, is handed to Ld.a_2
 * together with errorReporter and isStaticContext. That object is passed to overridingUtil.h. The
 * same set is returned once h finishes, so whatever Ld.a_2 adds during h is exactly what callers
 * receive.
 */
fun resolveOverrides(
    name: Zd.f_2,
    membersFromSupertypes: Collection<*>,
    membersFromCurrent: Collection<*>?,
    classDescriptor: Bd.e_2,
    errorReporter: me.j_2,
    overridingUtil: ce.l_2,
    isStaticContext: Boolean,
): LinkedHashSet<Any?> {
    val result = LinkedHashSet<Any?>()
    overridingUtil.h(
        name,
        membersFromSupertypes,
        membersFromCurrent,
        classDescriptor,
        Ld.a_2(errorReporter, result, isStaticContext),
    )
    return result
}

/**
 * Fixes isStaticContext to false and forwards every other argument to resolveOverrides unchanged.
 */
fun resolveOverridesForNonStaticMembers(
    name: Zd.f_2,
    membersFromSupertypes: java.util.AbstractCollection<*>,
    membersFromCurrent: Collection<*>?,
    classDescriptor: Bd.e_2,
    errorReporter: me.j_2,
    overridingUtil: ce.l_2,
): LinkedHashSet<Any?> {
    return resolveOverrides(
        name,
        membersFromSupertypes,
        membersFromCurrent,
        classDescriptor,
        errorReporter,
        overridingUtil,
        false,
    )
}

/**
 * Same as resolveOverridesForNonStaticMembers but with isStaticContext true. Its Od.j_2 and Gd.d_2
 * arguments are passed where resolveOverrides expects Bd.e_2 and me.j_2.
 */
fun resolveOverridesForStaticMembers(
    name: Zd.f_2,
    membersFromSupertypes: Collection<*>,
    membersFromCurrent: java.util.AbstractCollection<*>?,
    classDescriptor: Od.j_2,
    errorReporter: Gd.d_2,
    overridingUtil: ce.l_2,
): LinkedHashSet<Any?> {
    return resolveOverrides(
        name,
        membersFromSupertypes,
        membersFromCurrent,
        classDescriptor,
        errorReporter,
        overridingUtil,
        true,
    )
}

/**
 * Calls setText only when the content differs, so unchanged text does not trigger TextView's
 * update work or its TextWatcher callbacks.
 */
fun setText(view: TextView, text: String?) {
    val oldText = view.text
    // Identical references, or null text over an already empty view, return without any call.
    // Example: text null with old text "" fails this test.
    if (text !== oldText && (text != null || oldText.length != 0)) {
        if ((text as Any?) is Spanned) {
            if (text == oldText) {
                return
            }
        } else {
            // For plain text, a null argument at this point means the old text was non-empty. This
            // test routes that case past the comparison, straight to setText(null).
            if ((text == null) == (oldText == null)) {
                if (text == null) {
                    return
                }
                val length = text.length
                // Equal lengths are compared character by character, and reaching the end without
                // a mismatch returns early. Example: "abc" over "abc" returns, while "abd" breaks
                // at index 2 and falls through to setText.
                if (length == oldText.length) {
                    var index = 0
                    while (true) {
                        if (index >= length) {
                            return
                        }
                        if (text[index] != oldText[index]) {
                            break
                        }
                        index++
                    }
                }
            }
        }
        view.setText(text)
    }
}

/**
 * Keeps at most one watcher installed by this helper, storing it under tag 2131362811. The
 * previous watcher is read from the tag before the new one is stored; it is then removed, and only
 * after that is the new one added. Passing null just detaches the previous watcher, and a non-null
 * listener is wrapped in Qb.a_2 with the constant 1.
 */
fun setTextWatcher(view: TextView, listener: androidx.databinding.i_2?) {
    val watcher = if (listener == null) null else Qb.a_2(1, listener)
    val previous = view.getTag(2131362811)
    view.setTag(2131362811, watcher)
    // The tag must only ever hold a TextWatcher or null, or this cast throws.
    val previousWatcher = previous as TextWatcher?
    if (previousWatcher != null) {
        view.removeTextChangedListener(previousWatcher)
    }
    if (watcher != null) {
        view.addTextChangedListener(watcher)
    }
}

// Inserts the entity and falls back to an update when the insert reports -1.
suspend fun upsert(dao: pa.l_2, entity: Any?) {
    // The value from dao.o must be a Number. Any value other than -1 counts as a completed insert,
    // and q is not called.
    val rowId = dao.o(entity)
    if ((rowId as Number).toLong() == -1L) {
        dao.q(entity)
    }
}

/**
 * Returns an o_2 tied to one Y7.j_2 listener that is built with tasks.size and registered on every
 * task. A null or empty list skips all of this and returns taskForResult(null).
 */
fun whenAll(tasks: List<*>?): o_2 {
    if (tasks != null && !tasks.isEmpty()) {
        // The whole list is checked before any listener is attached. A null element therefore
        // throws NullPointerException without leaving listeners registered on earlier tasks.
        for (task in tasks) {
            if (task as Task<*>? == null) {
                throw NullPointerException("null tasks are not accepted")
            }
        }
        val result = o_2()
        val listener = Y7.j_2(tasks.size, result)
        // Each task gets the same listener three times, through e, d and a, all on the executor
        // Y7.i_2.b.
        for (task in tasks as List<Task<*>>) {
            val executor = Y7.i_2.b
            task.e(executor, listener)
            task.d(executor, listener)
            task.a(executor, listener)
        }
        return result
    }
    return taskForResult(null)
}

/**
 * An empty vararg returns taskForResult of an empty list at once. Otherwise the tasks go through
 * whenAll, and that result is chained with f on Y7.i_2.a, passing L6.k built from the same list.
 */
fun whenAllComplete(vararg tasks: Task<*>): o_2 {
    if (tasks.isEmpty()) {
        return taskForResult(Collections.emptyList<Any>())
    }
    val taskList = Arrays.asList(*tasks)
    val executor = Y7.i_2.a
    return if (taskList != null && !taskList.isEmpty()) {
        whenAll(taskList).f(executor, L6.k(taskList))
    } else {
        taskForResult(Collections.emptyList<Any>())
    }
}

/**
 * A task for which j() is true yields h(). Otherwise a task whose d field is set throws
 * CancellationException, and any other throws ExecutionException wrapping g(). On those paths the
 * cast to o_2 makes a task of another class fail with ClassCastException.
 */
@Throws(ExecutionException::class)
fun getTaskResult(task: Task<*>): Any? {
    if (task.j()) {
        return task.h()
    }
    if ((task as o_2).d) {
        throw CancellationException("Task is already canceled")
    }
    throw ExecutionException(task.g())
}

/**
 * Resolves defaulted parameters and delegates to alertDialogLayout, folding dismissButton and
 * confirmButton into one buttons block. Each parameter owns three bits of dirty, starting at bit
 * 1. A slot gets its higher value (4 for the first parameter, 32 for the second, and so on) when
 * its check returns true, and its lower value otherwise. Bit i of defaults marks parameter i for
 * replacement: 4 modifier, 8 dismissButton, 0x10 title, 0x20 text, 0x200 properties.
 */
fun alertDialog(
    onDismissRequest: () -> Unit,
    confirmButton: m0.a_2,
    modifier: r0.q_2?,
    dismissButton: ((Any?, Any?) -> Unit)?,
    title: ((Any?, Any?) -> Unit)?,
    text: ((Any?, Any?) -> Unit)?,
    shape: y0.d0_2?,
    backgroundColor: Long,
    contentColor: Long,
    properties: q1.n_2?,
    composer: e0.m_2,
    changed: Int,
    defaults: Int,
) {
    val composerImpl = composer as e0.q_2
    composerImpl.T(-606536823)
    // When the caller already filled a slot, its check is skipped and the caller's bits are kept.
    // Bit 0 of changed is always carried over.
    var dirty = if ((changed and 6) == 0) {
        (if (composerImpl.h(onDismissRequest)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.h(confirmButton)) 32 else 16)
    }
    val modifierDefault = defaults and 4
    // A defaulted parameter gets both bits of its slot (0x180 here), so its argument is never
    // compared.
    if (modifierDefault != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composerImpl.f(modifier)) 256 else 128)
    }
    val dismissButtonDefault = defaults and 8
    if (dismissButtonDefault != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composerImpl.h(dismissButton)) 2048 else 1024)
    }
    val titleDefault = defaults and 0x10
    if (titleDefault != 0) {
        dirty = dirty or 0x6000
    } else if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composerImpl.h(title)) 16384 else 8192)
    }
    val textDefault = defaults and 0x20
    var resolvedText = text
    if (textDefault != 0) {
        dirty = dirty or 0x30000
    } else if ((0x30000 and changed) == 0) {
        dirty = dirty or (if (composerImpl.h(text)) 131072 else 65536)
    }
    // The slots of shape (0x180000) and contentColor (0x6000000) are forced to their lower value
    // instead of being compared. The defaults branch below replaces both arguments whatever was
    // passed.
    if ((changed and 0x180000) == 0) {
        dirty = dirty or 0x80000
    }
    if ((changed and 0xc00000) == 0) {
        dirty = dirty or (if (composerImpl.e(backgroundColor)) 8388608 else 4194304)
    }
    if ((changed and 0x6000000) == 0) {
        dirty = dirty or 0x2000000
    }
    val propertiesDefault = defaults and 0x200
    if (propertiesDefault != 0) {
        dirty = dirty or 0x30000000
    } else if ((changed and 0x30000000) == 0) {
        dirty = dirty or (if (composerImpl.f(properties)) 536870912 else 268435456)
    }
    var resolvedContentColor = contentColor
    val resolvedModifier: r0.q_2?
    val resolvedDismissButton: ((Any?, Any?) -> Unit)?
    val resolvedTitle: ((Any?, Any?) -> Unit)?
    val resolvedShape: y0.d0_2?
    val resolvedProperties: q1.n_2?
    if ((dirty and 0x12492493) == 306783378 && composerImpl.x()) {
        composerImpl.L()
        resolvedModifier = modifier
        resolvedDismissButton = dismissButton
        resolvedTitle = title
        resolvedShape = shape
        resolvedProperties = properties
    } else {
        composerImpl.N()
        val dirtyWithDefaults: Int
        // When bit 0 of changed is set and w() is false, the caller's values are kept, including
        // shape and contentColor. Otherwise the defaults branch runs.
        if ((changed and 1) != 0 && !composerImpl.w()) {
            composerImpl.L()
            // 0xf1c7ffff clears bits 19 to 21 and 25 to 27, the slots of shape and contentColor,
            // so those two slots read as zero in the mask passed on. The defaults branch applies
            // the same mask.
            dirtyWithDefaults = dirty and 0xf1c7ffff.toInt()
            resolvedModifier = modifier
            resolvedTitle = title
            resolvedShape = shape
            resolvedProperties = properties
            resolvedDismissButton = dismissButton
        } else {
            // Each defaults bit swaps its parameter for a fixed value: r0.n_2.X for modifier, null
            // for dismissButton, title and text, and q1.n_2(7) for properties. shape always comes
            // from the U.J2_2.a local, and contentColor from U.c0_2.b of backgroundColor, whatever
            // was passed.
            resolvedModifier = if (modifierDefault != 0) r0.n_2.X else modifier
            resolvedDismissButton = if (dismissButtonDefault != 0) null else dismissButton
            resolvedTitle = if (titleDefault != 0) null else title
            val defaultText = if (textDefault == 0) resolvedText else null
            val defaultShape = (composerImpl.k(U.J2_2.a) as U.I2_2).b
            resolvedContentColor = U.c0_2.b(backgroundColor, composerImpl)
            dirtyWithDefaults = dirty and 0xf1c7ffff.toInt()
            resolvedProperties = if (propertiesDefault != 0) q1.n_2(7) else properties
            resolvedText = defaultText
            resolvedShape = defaultShape
        }
        composerImpl.q()
        // dismissButton and confirmButton are wrapped in one m0.b_2.c block, which becomes the
        // buttons argument of alertDialogLayout.
        val buttons = m0.b_2.c(-1849673151, U.z_2(resolvedDismissButton, confirmButton, 1), composerImpl)
        // alertDialogLayout has one parameter fewer before title, so every slot from title onward
        // moves down by three bits. The first slot (0xe) and modifier (0x380) keep their place,
        // and buttons get the fixed 0x30. Title, text, backgroundColor and properties are taken
        // from the shifted mask. Shape and contentColor are left at zero, so alertDialogLayout
        // compares them itself.
        val shifted = dirtyWithDefaults shr 3
        alertDialogLayout(
            onDismissRequest,
            buttons,
            resolvedModifier,
            resolvedTitle,
            resolvedText,
            resolvedShape,
            backgroundColor,
            resolvedContentColor,
            resolvedProperties,
            composerImpl,
            (dirtyWithDefaults and 0xe) or 0x30 or (dirtyWithDefaults and 0x380) or (shifted and 0x1c00) or
                (0xe000 and shifted) or (0x380000 and shifted) or (shifted and 0xe000000),
        )
    }
    // The object stored in d receives the resolved values together with the original changed and
    // defaults.
    val scope = composerImpl.r()
    if (scope != null) {
        scope.d = U.A_2(
            onDismissRequest,
            confirmButton,
            resolvedModifier,
            resolvedDismissButton,
            resolvedTitle,
            resolvedText,
            resolvedShape,
            backgroundColor,
            resolvedContentColor,
            resolvedProperties,
            changed,
            defaults,
        )
    }
}

/**
 * Receives a buttons block that is already built and calls io.sentry.config.a_2.b, wrapping the
 * remaining content in a U.B_2 block. Its nine parameters fill slots 0 to 8 of dirty in the same
 * three-bit layout alertDialog uses.
 */
fun alertDialogLayout(
    onDismissRequest: () -> Unit,
    buttons: m0.a_2,
    modifier: r0.q_2?,
    title: ((Any?, Any?) -> Unit)?,
    text: ((Any?, Any?) -> Unit)?,
    shape: y0.d0_2?,
    backgroundColor: Long,
    contentColor: Long,
    properties: q1.n_2?,
    composer: e0.m_2,
    changed: Int,
) {
    val composerImpl = composer as e0.q_2
    composerImpl.T(1035523925)
    var dirty = if ((changed and 6) == 0) {
        (if (composerImpl.h(onDismissRequest)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.h(buttons)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composerImpl.f(modifier)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composerImpl.h(title)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composerImpl.h(text)) 16384 else 8192)
    }
    if ((0x30000 and changed) == 0) {
        dirty = dirty or (if (composerImpl.f(shape)) 131072 else 65536)
    }
    if ((0x180000 and changed) == 0) {
        dirty = dirty or (if (composerImpl.e(backgroundColor)) 1048576 else 524288)
    }
    if ((0xc00000 and changed) == 0) {
        dirty = dirty or (if (composerImpl.e(contentColor)) 8388608 else 4194304)
    }
    if ((0x6000000 and changed) == 0) {
        dirty = dirty or (if (composerImpl.f(properties)) 67108864 else 33554432)
    }
    // 0x2492493 covers bit 0 and the lower bit of all nine slots, and 38347922 is 0x2492492. L()
    // replaces the body only when bit 0 is clear, every slot reads as unchanged and x() is true.
    if ((0x2492493 and dirty) == 38347922 && composerImpl.x()) {
        composerImpl.L()
    } else {
        composerImpl.N()
        if ((changed and 1) != 0 && !composerImpl.w()) {
            composerImpl.L()
        }
        composerImpl.q()
        // The callee's mask keeps onDismissRequest's slot and fixes its third slot at 0x180. It
        // moves properties from bits 25 to 27 down to bits 4 to 6 with a 21-bit shift, matching
        // properties' place as the second argument.
        io.sentry.config.a_2.b(
            onDismissRequest,
            properties,
            m0.b_2.c(
                -1787418772,
                U.B_2(buttons, modifier, title, text, shape, backgroundColor, contentColor),
                composerImpl,
            ),
            composerImpl,
            (dirty and 0xe) or 0x180 or ((dirty shr 21) and 0x70),
            0,
        )
    }
    val scope = composerImpl.r()
    if (scope != null) {
        scope.d = Ea.w1_2(
            onDismissRequest,
            buttons,
            modifier,
            title,
            text,
            shape,
            backgroundColor,
            contentColor,
            properties,
            changed,
        )
    }
}

/**
 * Observes the course, loading flag, user progress, module items and lecture progress from the
 * view model and passes the derived values to r_2.h, whose content block Ea.s_2 receives the
 * counts and callbacks. Four boolean state objects start as false. All four go to the Ea.t_2
 * effect, three go to the Ea.j_2 refresh action, and isRefreshing's value becomes r_2.h's
 * refreshing argument.
 */
fun courseContentScreen(
    modifier: r0.q_2,
    viewModel: CourseViewModel,
    onStartClick: (Any?) -> Unit,
    onChapterClick: (Any?) -> Unit,
    onLectureClick: (Any?) -> Unit,
    onDescriptionClick: (Any?) -> Unit,
    onProgressClick: (Any?) -> Unit,
    onAssetClick: (Any?, Any?) -> Unit,
    onShareClick: (Any?) -> Unit,
    composer: e0.m_2,
    changed: Int,
) {
    val composerImpl = composer as e0.q_2
    composerImpl.T(-2092453220)
    var dirty = if ((changed and 6) == 0) {
        (if (composerImpl.f(modifier)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.h(viewModel)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composerImpl.h(onStartClick)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composerImpl.h(onChapterClick)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composerImpl.h(onLectureClick)) 16384 else 8192)
    }
    if ((0x30000 and changed) == 0) {
        dirty = dirty or (if (composerImpl.h(onDescriptionClick)) 131072 else 65536)
    }
    if ((0x180000 and changed) == 0) {
        dirty = dirty or (if (composerImpl.h(onProgressClick)) 1048576 else 524288)
    }
    if ((0xc00000 and changed) == 0) {
        dirty = dirty or (if (composerImpl.h(onAssetClick)) 8388608 else 4194304)
    }
    if ((0x6000000 and changed) == 0) {
        dirty = dirty or (if (composerImpl.h(onShareClick)) 67108864 else 33554432)
    }
    // Nine slots: the body is bypassed only when bit 0 is clear, every slot holds its lower value
    // and x() is true.
    if ((dirty and 0x2492493) == 38347922 && composerImpl.x()) {
        composerImpl.L()
    } else {
        composerImpl.N()
        val empty = e0.l_2.a
        if ((changed and 1) != 0 && !composerImpl.w()) {
            composerImpl.L()
        }
        composerImpl.q()
        ef.d_2.p(composerImpl)
        val courseResource = a5.i_2.L(viewModel.courseResource, composerImpl).value as Resource?
        val courseId = if (courseResource != null) (courseResource.data as Course?)?.id else null
        // resolvedCourseId is "" when the resource, its data or its id is null.
        val resolvedCourseId = courseId ?: ""
        val isLoading = a5.i_2.M(viewModel.isLoading, false, composerImpl, 48)
        val userProgress = e0.d_2.w(viewModel.userProgress, null, null, composerImpl, 48, 2)
        val moduleItemsLiveData = viewModel.moduleItems
        val emptyItems = emptyList<Any>()
        val moduleItems = a5.i_2.M(moduleItemsLiveData, emptyItems, composerImpl, 48)
        // lectureCount counts what k5.b_2.x returns for ModuleItemType.Lecture, while
        // finishedCount counts lecture progress entries with status Finished. The two come from
        // separate lists. Example: 5 lecture items alongside progress entries with 3 Finished give
        // 5 and 3.
        val lectureCount = k5.b_2.x(moduleItems.value as List<*>, ModuleItemType.Lecture).size
        val lectureProgressList =
            a5.i_2.M(viewModel.lectureProgressList, emptyItems, composerImpl, 48).value as List<*>
        val finishedCount = lectureProgressList.count { (it as LectureProgress).status == LectureStatus.Finished }
        val lectures = k5.b_2.x(moduleItems.value as List<*>, ModuleItemType.Lecture)
        // Keeps only lectures with at least one asset or at least one description block. A lecture
        // with neither is left out of the list passed to Ea.s_2.
        val lecturesWithContent = lectures.filter {
            val item = (it as ModuleItem)
            !(item.assets.isEmpty() && item.descriptionContentBlocks.isEmpty())
        }
        // Each state below is created with false only when G() yields the e0.l_2.a marker, and is
        // then handed to b0. Otherwise the object G() returned is reused rather than reset.
        // re.a_2.j receives the next key as its third argument.
        composerImpl.R(-424009320)
        var courseLoadedSlot = composerImpl.G()
        val policy = e0.Q_2.m0
        if (courseLoadedSlot === empty) {
            courseLoadedSlot = e0.d_2.P(false, policy)
            composerImpl.b0(courseLoadedSlot)
        }
        val courseLoaded = courseLoadedSlot as e0.Z_2
        var progressLoadedSlot = re.a_2.j(composerImpl, false, -424007176)
        if (progressLoadedSlot === empty) {
            progressLoadedSlot = e0.d_2.P(false, policy)
            composerImpl.b0(progressLoadedSlot)
        }
        val progressLoaded = progressLoadedSlot as e0.Z_2
        var itemsLoadedSlot = re.a_2.j(composerImpl, false, -424005032)
        if (itemsLoadedSlot === empty) {
            itemsLoadedSlot = e0.d_2.P(false, policy)
            composerImpl.b0(itemsLoadedSlot)
        }
        val itemsLoaded = itemsLoadedSlot as e0.Z_2
        var isRefreshingSlot = re.a_2.j(composerImpl, false, -424003144)
        if (isRefreshingSlot === empty) {
            isRefreshingSlot = e0.d_2.P(false, policy)
            composerImpl.b0(isRefreshingSlot)
        }
        val isRefreshing = isRefreshingSlot as e0.Z_2
        composerImpl.p(false)
        val courseLoadedValue = courseLoaded.value as Boolean
        val progressLoadedValue = progressLoaded.value as Boolean
        val itemsLoadedValue = itemsLoaded.value as Boolean
        // The Ea.t_2 block is built once and holds all four states. e0.d_2.g receives it along
        // with the current values of the three loaded flags.
        composerImpl.R(-423997481)
        var loadedEffect = composerImpl.G()
        if (loadedEffect === empty) {
            loadedEffect = Ea.t_2(courseLoaded, progressLoaded, itemsLoaded, isRefreshing, null)
            composerImpl.b0(loadedEffect)
        }
        val loadedEffectBlock = loadedEffect as (Any?, Any?) -> Any?
        composerImpl.p(false)
        e0.d_2.g(courseLoadedValue, progressLoadedValue, itemsLoadedValue, loadedEffectBlock, composerImpl)
        val backgroundModifier =
            androidx.compose.foundation.a_2.b(modifier, d5.l_2.t(composerImpl, 2131099688), y0.W.a_3)
        val refreshing = isRefreshing.value as Boolean
        composerImpl.R(-423983160)
        // The refresh action is rebuilt when h(viewModel) returns true or nothing is stored yet,
        // so a stored action is replaced after the view model changes.
        val viewModelChanged = composerImpl.h(viewModel)
        var onRefresh = composerImpl.G()
        if (viewModelChanged || onRefresh === empty) {
            val refreshAction = Ea.j_2(viewModel, courseLoaded, progressLoaded, itemsLoaded, 0)
            composerImpl.b0(refreshAction)
            onRefresh = refreshAction
        }
        val onRefreshAction = onRefresh as () -> Unit
        composerImpl.p(false)
        r_2.h(
            backgroundModifier,
            refreshing,
            onRefreshAction,
            0.0f,
            m0.b_2.c(
                -2104214706,
                Ea.s_2(
                    userProgress,
                    lectureCount,
                    finishedCount,
                    onStartClick,
                    resolvedCourseId,
                    onChapterClick,
                    onLectureClick,
                    onDescriptionClick,
                    lecturesWithContent,
                    onProgressClick,
                    onAssetClick,
                    onShareClick,
                    isLoading,
                ),
                composerImpl,
            ),
            composerImpl,
            24576,
        )
    }
    val scope = composerImpl.r()
    if (scope != null) {
        scope.d = Ea.n_2(
            modifier,
            viewModel,
            onStartClick,
            onChapterClick,
            onLectureClick,
            onDescriptionClick,
            onProgressClick,
            onAssetClick,
            onShareClick,
            changed,
        )
    }
}

/**
 * Renders a card whose title, optional count line and progress bar, optional action row and image
 * all come from one ProgressStage. When progress or its rate is null, nothing is drawn. Those
 * paths store an Ea.k object with last argument 2 or 0, instead of the 1 used after a full pass.
 */
fun courseProgressCard(
    modifier: r0.q_2,
    progress: CourseProgress?,
    totalCount: Int,
    finishedCount: Int,
    onStartClick: () -> Unit,
    onContinueClick: () -> Unit,
    onTaskClick: () -> Unit,
    onFinishClick: () -> Unit,
    composer: e0.m_2,
    changed: Int,
) {
    val composerImpl = composer as e0.q_2
    composerImpl.T(-1958108272)
    var dirty = if ((changed and 6) == 0) {
        (if (composerImpl.f(modifier)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.f(progress)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composerImpl.d(totalCount)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composerImpl.d(finishedCount)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composerImpl.h(onStartClick)) 16384 else 8192)
    }
    if ((0x30000 and changed) == 0) {
        dirty = dirty or (if (composerImpl.h(onContinueClick)) 131072 else 65536)
    }
    if ((changed and 0x180000) == 0) {
        dirty = dirty or (if (composerImpl.h(onTaskClick)) 1048576 else 524288)
    }
    if ((changed and 0xc00000) == 0) {
        dirty = dirty or (if (composerImpl.h(onFinishClick)) 8388608 else 4194304)
    }
    // 0x492493 covers bit 0 and the lower bit of the eight slots, and 4793490 is 0x492492.
    if ((dirty and 0x492493) == 4793490 && composerImpl.x()) {
        composerImpl.L()
    } else {
        val empty = e0.l_2.a
        if (progress == null) {
            val scope = composerImpl.r()
            if (scope != null) {
                scope.d = Ea.k(
                    modifier, progress, totalCount, finishedCount,
                    onStartClick, onContinueClick, onTaskClick, onFinishClick, changed, 2,
                )
            }
            return
        }
        val rate = progress.progress
        if (rate == null) {
            val scope = composerImpl.r()
            if (scope != null) {
                scope.d = Ea.k(
                    modifier, progress, totalCount, finishedCount,
                    onStartClick, onContinueClick, onTaskClick, onFinishClick, changed, 0,
                )
            }
            return
        }
        // progressValue and stageProgress are both the rate passed through orZero, and the rate is
        // non-null here.
        val progressValue = ValueDefaults.orZero(rate)
        val stageProgress = ValueDefaults.orZero(rate)
        val taskProgress = ValueDefaults.orZero(progress.taskProgress)
        val firstStepDone = ValueDefaults.orFalse(progress.firstStepDone)
        val secondStepDone = ValueDefaults.orFalse(progress.secondStepDone)
        val completed: ProgressStage = CompletedStage
        val secondStepPending: ProgressStage = SecondStepPendingStage
        // The checks run in order and the first match wins. Example: rate 0.5 gives
        // InProgressStage. Rate 1.0 with taskProgress 0.8 gives TaskPendingStage. Rate 1.0,
        // taskProgress 1.0, firstStepDone true and secondStepDone false give
        // SecondStepPendingStage. A rate of exactly 0.0 gives NotStartedStage regardless of the
        // other fields.
        val stage: ProgressStage = if (stageProgress == 0.0f) {
            NotStartedStage
        } else if (stageProgress < 1.0f) {
            InProgressStage
        } else if (taskProgress < 1.0f) {
            TaskPendingStage
        } else if (!firstStepDone) {
            FirstStepPendingStage
        } else if (!secondStepDone) {
            secondStepPending
        } else {
            completed
        }
        val typography = U.k4_2.b
        val headlineBase = TypographyStyles.headline(composerImpl.k(typography) as U.j4_2, composerImpl)
        val headlineColor = d5.l_2.t(composerImpl, 2131100618)
        val semiBold = e1.m_2.q0
        val headlineStyle = Z0.K_2.a(
            headlineBase, headlineColor, 0L, semiBold, null, 0L, null, 0, 0L, null, null, 16777210,
        )
        val countStyle = Z0.K_2.a(
            TypographyStyles.bodySmall(composerImpl.k(typography) as U.j4_2, composerImpl),
            d5.l_2.t(composerImpl, 2131100620), 0L, null, null, 0L, null, 0, 0L, null, null, 16777214,
        )
        // The count text comes from string resource 2132017345, formatted with finishedCount first
        // and totalCount second.
        val countText = g5.f_2.t0(2132017345, arrayOf<Any>(finishedCount, totalCount), composerImpl)
        val actionStyle = Z0.K_2.a(
            TypographyStyles.label(composerImpl.k(typography) as U.j4_2, composerImpl),
            d5.l_2.t(composerImpl, 2131100615), 0L, semiBold, null, 0L, null, 0, 0L, null, null, 16777210,
        )
        // actionEnabled starts as true and is created only when the slot is empty. Its current
        // value is passed to e0.d_2.f with the Ea.u_2 block, which holds the state object itself.
        composerImpl.R(1938170871)
        var actionEnabledSlot = composerImpl.G()
        if (actionEnabledSlot === empty) {
            actionEnabledSlot = e0.d_2.P(true, e0.Q_2.m0)
            composerImpl.b0(actionEnabledSlot)
        }
        val actionEnabled = actionEnabledSlot as e0.Z_2
        composerImpl.p(false)
        val actionEnabledValue = actionEnabled.value as Boolean
        composerImpl.R(1938173194)
        var enableEffect = composerImpl.G()
        if (enableEffect === empty) {
            enableEffect = Ea.u_2(actionEnabled, null)
            composerImpl.b0(enableEffect)
        }
        val enableEffectBlock = enableEffect as (Any?, Any?) -> Any?
        composerImpl.p(false)
        e0.d_2.f(composerImpl, actionEnabledValue, enableEffectBlock)
        val cardModifier = c_2.p(c_2.c(modifier, 1.0f), null, 3)
        val cardColor = d5.l_2.t(composerImpl, 2131099692)
        val cornerRadius = 8f
        val clippedModifier = clip(
            androidx.compose.foundation.a_2.b(cardModifier, cardColor, O.h_2.b(cornerRadius)),
            O.h_2.b(cornerRadius),
        )
        val actionTitleRes = stage.actionTitleRes
        // Clicking is enabled only for stages that have an action title, and only while
        // actionEnabled is true.
        val clickEnabled = actionTitleRes != null && actionEnabled.value as Boolean
        composerImpl.R(1938190595)
        // The click block is rebuilt when f(stage) returns true or when slots 4 to 7 hold their
        // higher values 16384, 131072, 1048576 and 8388608. Those slots belong to onStartClick,
        // onContinueClick, onTaskClick and onFinishClick.
        val clickInvalid = ((dirty and 0xe000) == 16384) or composerImpl.f(stage) or
            ((0x70000 and dirty) == 131072) or ((0x380000 and dirty) == 1048576) or
            ((0x1c00000 and dirty) == 8388608)
        var onCardClick = composerImpl.G()
        if (clickInvalid || onCardClick === empty) {
            onCardClick = Ea.l_2(stage, onStartClick, onContinueClick, onTaskClick, onFinishClick, actionEnabled)
            composerImpl.b0(onCardClick)
        }
        val onCardClickAction = onCardClick as () -> Unit
        composerImpl.p(false)
        val clickableModifier =
            androidx.compose.foundation.a_2.d(clippedModifier, clickEnabled, null, onCardClickAction, 6)
        val padding = 24f
        val paddedModifier = androidx.compose.foundation.layout.a_2.l(clickableModifier, padding)
        val centerVertically = r0.b_2.r0
        val startArrangement = H.m_2.a
        val rowPolicy = H.v0_2.b(startArrangement, centerVertically, composerImpl, 48)
        val rowHash = composerImpl.P
        val rowLocals = composerImpl.m()
        val rowModifier = r0.a_2.d(composerImpl, paddedModifier)
        val nodeConstructor = Q0.j_2.b
        // V() opens the row node, l(nodeConstructor) runs when O is true and e0() otherwise.
        // Measure policy, locals, composite hash and modifier are then written in that order. The
        // column and the action row below repeat this sequence.
        composerImpl.V()
        if (composerImpl.O) {
            composerImpl.l(nodeConstructor)
        } else {
            composerImpl.e0()
        }
        val setMeasurePolicy = Q0.j_2.g
        e0.d_2.W(composerImpl, rowPolicy, setMeasurePolicy)
        val setLocals = Q0.j_2.f
        e0.d_2.W(composerImpl, rowLocals, setLocals)
        val setCompositeHash = Q0.j_2.i
        // The composite hash is written only when O is true or G() returns a different value than
        // rowHash.
        if (composerImpl.O || composerImpl.G() != rowHash) {
            N_2.q(rowHash, composerImpl, rowHash, setCompositeHash)
        }
        val setModifier = Q0.j_2.d
        e0.d_2.W(composerImpl, rowModifier, setModifier)
        val rowScope = H.z0_2.a
        val base = r0.n_2.X
        val columnModifier = c_2.p(rowScope.b(base, 1.0f, true), null, 3)
        val columnPolicy = H.A_2.a(H.m_2.c, r0.b_2.t0, composerImpl, 0)
        val columnHash = composerImpl.P
        val columnLocals = composerImpl.m()
        val columnNodeModifier = r0.a_2.d(composerImpl, columnModifier)
        composerImpl.V()
        if (composerImpl.O) {
            composerImpl.l(nodeConstructor)
        } else {
            composerImpl.e0()
        }
        e0.d_2.W(composerImpl, columnPolicy, setMeasurePolicy)
        e0.d_2.W(composerImpl, columnLocals, setLocals)
        if (composerImpl.O || composerImpl.G() != columnHash) {
            N_2.q(columnHash, composerImpl, columnHash, setCompositeHash)
        }
        e0.d_2.W(composerImpl, columnNodeModifier, setModifier)
        val titleModifier = c_2.c(base, 1.0f)
        h4_2.b(
            g5.f_2.u0(composerImpl, stage.titleRes), titleModifier, 0L, 0L, null, null, null, 0L, null, null, 0L,
            0, false, 0, 0, null, headlineStyle, composerImpl, 48, 0, 65532,
        )
        composerImpl.R(150790264)
        // The count line, its spacers and the progress bar are skipped for the completed and
        // second-step-pending stages.
        if (stage != completed && stage != secondStepPending) {
            H.e_2.b(composerImpl, c_2.d(base, 16f))
            h4_2.b(
                countText, c_2.c(base, 1.0f), 0L, 0L, null, null, null, 0L, null, null, 0L,
                0, false, 0, 0, null, countStyle, composerImpl, 48, 0, 65532,
            )
            H.e_2.b(composerImpl, c_2.d(base, cornerRadius))
            r_2.g(c_2.c(base, 1.0f), 2131100548, progressValue, 6, composerImpl, 3078)
        }
        composerImpl.p(false)
        composerImpl.R(150815035)
        // The action row, with its label and the 2131231051 icon in the label's color, exists only
        // when stage.actionTitleRes is non-null.
        if (actionTitleRes != null) {
            val actionRes = actionTitleRes.toInt()
            val actionSpacing = 12f
            H.e_2.b(composerImpl, c_2.d(base, actionSpacing))
            val actionRowModifier = c_2.c(base, 1.0f)
            val actionRowPolicy = H.v0_2.b(startArrangement, centerVertically, composerImpl, 48)
            val actionRowHash = composerImpl.P
            val actionRowLocals = composerImpl.m()
            val actionRowNodeModifier = r0.a_2.d(composerImpl, actionRowModifier)
            composerImpl.V()
            if (composerImpl.O) {
                composerImpl.l(nodeConstructor)
            } else {
                composerImpl.e0()
            }
            e0.d_2.W(composerImpl, actionRowPolicy, setMeasurePolicy)
            e0.d_2.W(composerImpl, actionRowLocals, setLocals)
            if (composerImpl.O || composerImpl.G() != actionRowHash) {
                N_2.q(actionRowHash, composerImpl, actionRowHash, setCompositeHash)
            }
            e0.d_2.W(composerImpl, actionRowNodeModifier, setModifier)
            val actionTextModifier = rowScope.b(base, 1.0f, false)
            h4_2.b(
                g5.f_2.u0(composerImpl, actionRes), actionTextModifier, 0L, 0L, null, null, null, 0L, null, null,
                0L, 0, false, 0, 0, null, actionStyle, composerImpl, 0, 0, 65532,
            )
            val arrowModifier = c_2.j(base, actionSpacing)
            U.t1_2.a(
                r_2.Q(2131231051, composerImpl, 0), null, arrowModifier,
                d5.l_2.t(composerImpl, 2131100615), composerImpl, 432, 0,
            )
            // Each R call here is matched by p(false) and each V() by p(true). This p(true)
            // matches the action row's V().
            composerImpl.p(true)
        }
        composerImpl.p(false)
        // This matches the column's V(). The spacer and the 80f image that follow sit in the row,
        // and the last p(true) matches the row's V().
        composerImpl.p(true)
        H.e_2.b(composerImpl, c_2.j(base, padding))
        val imageModifier = c_2.j(base, 80f)
        w5.a_2.b(r_2.Q(stage.imageRes, composerImpl, 0), null, imageModifier, null, null, 0.0f, null, composerImpl, 432, 120)
        composerImpl.p(true)
    }
    // Reached after a full pass or after L(). The last argument 1 separates this path from the two
    // early returns.
    val scope = composerImpl.r()
    if (scope != null) {
        scope.d = Ea.k(
            modifier, progress, totalCount, finishedCount,
            onStartClick, onContinueClick, onTaskClick, onFinishClick, changed, 1,
        )
    }
}

/**
 * Lays out a module item header by fetching or creating three objects from G(): a measurer from
 * re.a_2.u, a scope from re.a_2.t and a false boolean state. Y4.q_2.k0 turns them into a measure
 * policy and a callback, which the Ea.v_2 content block receives along with the item, its chapter
 * number, title and click callbacks.
 */
fun moduleItemHeader(
    modifier: r0.q_2,
    moduleItem: ModuleItem,
    onItemClick: (Any?) -> Unit,
    onAssetClick: (Any?, Any?) -> Unit,
    onExpandClick: (Any?) -> Unit,
    composer: e0.m_2,
    changed: Int,
) {
    val composerImpl = composer as e0.q_2
    composerImpl.T(1572686071)
    var dirty = if ((changed and 6) == 0) {
        (if (composerImpl.f(modifier)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        // When bit 0x40 of changed is clear, the item is checked with f, otherwise with h. Either
        // way the slot gets 32 when the check returns true and 16 otherwise.
        val itemChanged = if ((changed and 0x40) == 0) composerImpl.f(moduleItem) else composerImpl.h(moduleItem)
        dirty = dirty or (if (itemChanged) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composerImpl.h(onItemClick)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composerImpl.h(onAssetClick)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composerImpl.h(onExpandClick)) 16384 else 8192)
    }
    // 0x2493 and 9362 (0x2492) test bit 0 and the lower bit of the five slots.
    if ((dirty and 0x2493) == 9362 && composerImpl.x()) {
        composerImpl.L()
    } else {
        val empty = e0.l_2.a
        val chapterNumber = moduleItem.chapterNumber
        val title = moduleItem.title
        val containerModifier = androidx.compose.foundation.layout.a_2.l(
            androidx.compose.foundation.a_2.b(
                c_2.c(modifier, 1.0f),
                d5.l_2.t(composerImpl, 2131099692),
                y0.W.a_3,
            ),
            16f,
        )
        composerImpl.S(-270267587)
        composerImpl.S(-3687241)
        val cachedMeasurer = composerImpl.G()
        val measurer = if (cachedMeasurer === empty) re.a_2.u(composerImpl) else cachedMeasurer
        composerImpl.p(false)
        val constraintMeasurer = measurer as s1.C_2
        composerImpl.S(-3687241)
        val cachedScope = composerImpl.G()
        val constraintScopeSlot = if (cachedScope === empty) re.a_2.t(composerImpl) else cachedScope
        composerImpl.p(false)
        val constraintScope = constraintScopeSlot as s1.t_2
        composerImpl.S(-3687241)
        var remeasureSlot = composerImpl.G()
        if (remeasureSlot === empty) {
            remeasureSlot = e0.d_2.P(false, e0.Q_2.m0)
            composerImpl.b0(remeasureSlot)
        }
        composerImpl.p(false)
        // k0 receives the scope, the boolean state and the measurer and returns a pair. Its first
        // element is the policy passed to O0.a0_2.a, and its second is the callback handed to
        // Ea.v_2.
        val policyPair = Y4.q_2.k0(constraintScope, remeasureSlot as e0.Z_2, constraintMeasurer, composerImpl)
        val measurePolicy = policyPair.first as O0.K_2
        val onHelpersChanged = policyPair.second as () -> Unit
        // The same measurer goes into the Ab.m_2 wrapper on the modifier and into k0, so both use
        // one object.
        O0.a0_2.a(
            X0.k.a(containerModifier, false, Ab.m_2(constraintMeasurer, 14)),
            m0.b_2.b(
                -819894182,
                Ea.v_2(
                    constraintScope,
                    onHelpersChanged,
                    onItemClick,
                    moduleItem,
                    chapterNumber,
                    title,
                    onAssetClick,
                    onExpandClick,
                ),
                composerImpl,
            ),
            measurePolicy,
            composerImpl,
            48,
        )
        composerImpl.p(false)
    }
    val scope = composerImpl.r()
    if (scope != null) {
        scope.d = Ab.w_2(modifier, moduleItem, onItemClick, onAssetClick, onExpandClick, changed, 3)
    }
}

/**
 * Rejects spans below 1 with IllegalArgumentException and returns the span widened to Long, so
 * itemSpan(3) gives 3L.
 */
fun itemSpan(span: Int): Long {
    if (span <= 0) {
        throw IllegalArgumentException("The span value should be higher than 0")
    }
    return span.toLong()
}

/**
 * Renders a clickable column holding a cover through b0_2.y, the course title, the owner name and
 * a price row through b0_2.r.
 */
fun courseCard(
    modifier: r0.q_2,
    course: CourseItem,
    onCourseClick: (Any?) -> Unit,
    composer: e0.m_2,
    changed: Int,
) {
    val composerImpl = composer as e0.q_2
    composerImpl.T(-1390222530)
    var dirty = if ((changed and 6) == 0) {
        (if (composerImpl.f(modifier)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.h(course)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composerImpl.h(onCourseClick)) 256 else 128)
    }
    // 0x93 and 146 (0x92) mean bit 0 is clear and all three slots hold their lower values.
    if ((dirty and 0x93) == 146 && composerImpl.x()) {
        composerImpl.L()
    } else {
        val base = r0.n_2.X
        // cardWidth is 165 times J1.o_2.c of the context resources. Cover, title, owner and price
        // all receive it, so they share one width.
        val cardWidth = 165 * J1.o_2.c((composerImpl.k(LocalContext) as Context).resources)
        composerImpl.R(-274792612)
        // The click block is rebuilt when onCourseClick's slot holds 256, its higher value, or
        // when h(course) returns true. Ab.h_2 receives the callback, 26 and the course.
        val clickInvalid = ((dirty and 0x380) == 256) or composerImpl.h(course)
        var onCardClick = composerImpl.G()
        if (clickInvalid || onCardClick === e0.l_2.a) {
            onCardClick = Ab.h_2(onCourseClick, 26, course)
            composerImpl.b0(onCardClick)
        }
        val onCardClickAction = onCardClick as () -> Unit
        composerImpl.p(false)
        val clickableModifier = androidx.compose.foundation.a_2.d(modifier, false, null, onCardClickAction, 7)
        val columnPolicy = H.A_2.a(H.m_2.c, r0.b_2.t0, composerImpl, 0)
        val columnHash = composerImpl.P
        val columnLocals = composerImpl.m()
        val columnModifier = r0.a_2.d(composerImpl, clickableModifier)
        val nodeConstructor = Q0.j_2.b
        composerImpl.V()
        if (composerImpl.O) {
            composerImpl.l(nodeConstructor)
        } else {
            composerImpl.e0()
        }
        e0.d_2.W(composerImpl, columnPolicy, Q0.j_2.g)
        e0.d_2.W(composerImpl, columnLocals, Q0.j_2.f)
        val setCompositeHash = Q0.j_2.i
        if (composerImpl.O || composerImpl.G() != columnHash) {
            N_2.q(columnHash, composerImpl, columnHash, setCompositeHash)
        }
        e0.d_2.W(composerImpl, columnModifier, Q0.j_2.d)
        b0_2.y(
            androidx.compose.foundation.layout.a_2.d(c_2.n(base, cardWidth), 1.5865384f),
            course.coverImageUrl,
            330,
            course.title,
            course.status,
            composerImpl,
            384,
            0,
        )
        val titleModifier = androidx.compose.foundation.layout.a_2.p(
            androidx.compose.foundation.layout.a_2.d(c_2.n(base, cardWidth), 2.2916667f),
            0.0f, 8f, 0.0f, 0.0f, 13,
        )
        val titleColor = d5.l_2.t(composerImpl, 2131100618)
        val typography = U.k4_2.b
        val titleStyle = Z0.K_2.a(
            TypographyStyles.title(composerImpl.k(typography) as U.j4_2, composerImpl),
            0L, 0L, e1.m_2.k0, null, 0L, null, 0, 0L, null, null, 16777211,
        )
        val titleAlign = k1.i_2(5)
        h4_2.b(
            course.title, titleModifier, titleColor, 0L, null, null, null, 0L, null, titleAlign, 0L,
            2, false, 3, 0, null, titleStyle, composerImpl, 0, 3120, 54776,
        )
        val ownerWidthModifier = c_2.n(base, cardWidth)
        val topPadding = 4f
        val ownerModifier = androidx.compose.foundation.layout.a_2.p(ownerWidthModifier, 0.0f, topPadding, 0.0f, 0.0f, 13)
        val ownerColor = d5.l_2.t(composerImpl, 2131100621)
        val ownerStyle = TypographyStyles.caption(composerImpl.k(typography) as U.j4_2, composerImpl)
        val ownerAlign = k1.i_2(5)
        h4_2.b(
            course.ownerName, ownerModifier, ownerColor, 0L, null, null, null, 0L, null, ownerAlign, 0L,
            2, false, 1, 0, null, ownerStyle, composerImpl, 0, 3120, 54776,
        )
        val priceModifier = androidx.compose.foundation.layout.a_2.p(
            c_2.n(base, cardWidth), 0.0f, topPadding, 0.0f, 0.0f, 13,
        )
        val price = course.price
        val originalPrice = course.originalPrice
        b0_2.r(priceModifier, course.status, course.priceType, price, originalPrice, composerImpl, 0)
        composerImpl.p(true)
    }
    val scope = composerImpl.r()
    if (scope != null) {
        scope.d = Aa.z_2(modifier as Any?, course as Any?, onCourseClick as Any?, changed, 15)
    }
}

/**
 * Renders a horizontal course list inside a box with a header and an image. Both modifiers pass
 * through Y4.q_2.P with a value derived from the list's scroll state. The list content Ua.f0_2
 * receives the loading flag, a card count computed from the screen width, the resource, cardWidth
 * and the click callback.
 */
fun courseListRow(
    modifier: r0.q_2,
    courseListResource: Resource,
    onCourseClick: (Any?) -> Unit,
    composer: e0.m_2,
    changed: Int,
) {
    val composerImpl = composer as e0.q_2
    composerImpl.T(1154787703)
    var dirty = if ((changed and 6) == 0) {
        (if (composerImpl.f(modifier)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.h(courseListResource)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composerImpl.h(onCourseClick)) 256 else 128)
    }
    if ((dirty and 0x93) == 146 && composerImpl.x()) {
        composerImpl.L()
    } else {
        val base = r0.n_2.X
        val empty = e0.l_2.a
        val success = Status.SUCCESS
        // Any status other than SUCCESS counts as loading.
        val isLoading = courseListResource.status != success
        val boxModifier = androidx.compose.foundation.layout.a_2.n(
            androidx.compose.foundation.a_2.b(modifier, d5.l_2.t(composerImpl, 2131099692), y0.W.a_3),
            0.0f,
            24f,
            1,
        )
        val topStart = r0.b_2.X
        val boxPolicy = H.s_2.e(topStart, false)
        val boxHash = composerImpl.P
        val boxLocals = composerImpl.m()
        val boxNodeModifier = r0.a_2.d(composerImpl, boxModifier)
        val nodeConstructor = Q0.j_2.b
        composerImpl.V()
        if (composerImpl.O) {
            composerImpl.l(nodeConstructor)
        } else {
            composerImpl.e0()
        }
        e0.d_2.W(composerImpl, boxPolicy, Q0.j_2.g)
        e0.d_2.W(composerImpl, boxLocals, Q0.j_2.f)
        val setCompositeHash = Q0.j_2.i
        if (composerImpl.O || composerImpl.G() != boxHash) {
            N_2.q(boxHash, composerImpl, boxHash, setCompositeHash)
        }
        e0.d_2.W(composerImpl, boxNodeModifier, Q0.j_2.d)
        val boxScope = androidx.compose.foundation.layout.b_2.a
        val listState = I.F_2.a(composerImpl)
        // fadeDistancePx is R(30f) on the m1.b_2 local, truncated to Int.
        val fadeDistancePx = (composerImpl.k(R0.o0_2.f) as m1.b_2).R(30f).toInt()
        val fadeAlpha: Float
        // While listState.d.b.j() is 0, fadeAlpha falls linearly from 1 to 0 as listState.d.c.j()
        // grows to fadeDistancePx; otherwise it is fixed at 0.2. Example: with fadeDistancePx 90,
        // an offset of 45 gives 1 - 45/90 = 0.5, and any offset of 90 or more gives 0. headerAlpha
        // then passes fadeAlpha through b0_2.M with 0.2 and 1.0.
        if (listState.d.b.j() == 0) {
            val scrollOffset = listState.d.c.j()
            fadeAlpha = 1.0f - (if (scrollOffset > fadeDistancePx) fadeDistancePx else scrollOffset).toFloat() / fadeDistancePx
        } else {
            fadeAlpha = 0.2f
        }
        val headerAlpha = b0_2.M(fadeAlpha, 0.2f, 1.0f)
        // The 170 subtracted from the screen width is the same 170f used as the list's first
        // padding value below.
        val availableWidth = (composerImpl.k(LocalConfiguration) as Configuration).screenWidthDp - 170
        val cardWidth = 165 * J1.o_2.c((composerImpl.k(LocalContext) as Context).resources)
        val spacing = 16f
        // Float division, plus 1, then truncation. Example: screenWidthDp 411 gives availableWidth
        // 241. With cardWidth 165, 241 / 181 is about 1.33, plus 1 gives 2.33, so the count is 2.
        val visibleCardCount = (availableWidth / (cardWidth + spacing) + 1).toInt()
        // The header and the image both receive headerAlpha, so they always share one value.
        val headerModifier = Y4.q_2.P(boxScope.a(base, topStart), headerAlpha)
        V4.a_2.b(384, 8, composerImpl, g5.f_2.u0(composerImpl, 2132017663), "", null, headerModifier)
        val imageModifier = Y4.q_2.P(
            androidx.compose.foundation.layout.a_2.p(boxScope.a(base, r0.b_2.n0), spacing, 0.0f, 0.0f, 0.0f, 14),
            headerAlpha,
        )
        w5.a_2.b(r_2.Q(2131231262, composerImpl, 0), null, imageModifier, null, null, 0.0f, null, composerImpl, 48, 120)
        val rowModifier = c_2.c(base, 1.0f)
        val contentPadding = androidx.compose.foundation.layout.a_2.c(170f, spacing, 0.0f, 10)
        val arrangement = H.m_2.g(spacing)
        composerImpl.R(-457752570)
        // The content block is rebuilt when onCourseClick's slot holds 256, or when isLoading,
        // visibleCardCount, cardWidth or the resource report a change.
        val contentInvalid = ((dirty and 0x380) == 256) or
            (composerImpl.g(isLoading) or composerImpl.d(visibleCardCount) or composerImpl.c(cardWidth) or
                composerImpl.h(courseListResource))
        var content = composerImpl.G()
        if (contentInvalid || content === empty) {
            val listContent = Ua.f0_2(isLoading, visibleCardCount, courseListResource, cardWidth, onCourseClick)
            composerImpl.b0(listContent)
            content = listContent
        }
        val listContent = content as (Any?) -> Unit
        composerImpl.p(false)
        A7.a_2.e(
            rowModifier, listState, contentPadding, false, arrangement, null, null, false, listContent,
            composerImpl, 24966, 232,
        )
        composerImpl.p(true)
    }
    val scope = composerImpl.r()
    if (scope != null) {
        scope.d = Ua.X(modifier, courseListResource, onCourseClick, changed, 1)
    }
}

/**
 * Renders a column with a border in which each row is a moduleItemEntry: one for the description
 * and one per asset, in list order. A separator appears between the two sections.
 */
fun moduleItemContent(
    modifier: r0.q_2,
    moduleItem: ModuleItem,
    onAssetClick: (Any?, Any?) -> Unit,
    onDescriptionClick: (Any?) -> Unit,
    composer: e0.m_2,
    changed: Int,
) {
    val composerImpl = composer as e0.q_2
    composerImpl.T(1891831449)
    var dirty = if ((changed and 6) == 0) {
        (if (composerImpl.f(modifier)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        val itemChanged = if ((changed and 0x40) == 0) composerImpl.f(moduleItem) else composerImpl.h(moduleItem)
        dirty = dirty or (if (itemChanged) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composerImpl.h(onAssetClick)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composerImpl.h(onDescriptionClick)) 2048 else 1024)
    }
    if ((dirty and 0x493) == 1170 && composerImpl.x()) {
        composerImpl.L()
    } else {
        val base = r0.n_2.X
        val empty = e0.l_2.a
        val borderModifier = io.sentry.config.a_2.w(
            c_2.c(modifier, 1.0f), 2f, d5.l_2.t(composerImpl, 2131099688), O.h_2.b(8f),
        )
        val padding = 16f
        val paddedModifier = androidx.compose.foundation.layout.a_2.n(borderModifier, padding, 0.0f, 2)
        val columnPolicy = H.A_2.a(H.m_2.c, r0.b_2.t0, composerImpl, 0)
        val columnHash = composerImpl.P
        val columnLocals = composerImpl.m()
        val columnModifier = r0.a_2.d(composerImpl, paddedModifier)
        val nodeConstructor = Q0.j_2.b
        composerImpl.V()
        if (composerImpl.O) {
            composerImpl.l(nodeConstructor)
        } else {
            composerImpl.e0()
        }
        e0.d_2.W(composerImpl, columnPolicy, Q0.j_2.g)
        e0.d_2.W(composerImpl, columnLocals, Q0.j_2.f)
        val setCompositeHash = Q0.j_2.i
        if (composerImpl.O || composerImpl.G() != columnHash) {
            N_2.q(columnHash, composerImpl, columnHash, setCompositeHash)
        }
        e0.d_2.W(composerImpl, columnModifier, Q0.j_2.d)
        val noDescription = moduleItem.descriptionContentBlocks.isEmpty()
        val assets = moduleItem.assets
        val noAssets = assets.isEmpty()
        composerImpl.R(356648415)
        // The top spacer appears when the item has a description or at least one asset. An item
        // with neither renders only the empty column.
        if (!noDescription || !noAssets) {
            H.e_2.b(composerImpl, c_2.d(base, padding))
        }
        composerImpl.p(false)
        composerImpl.R(356652110)
        if (!noDescription) {
            val entryModifier = androidx.compose.foundation.layout.a_2.p(base, 0.0f, 0.0f, 0.0f, padding, 7)
            val label = g5.f_2.u0(composerImpl, 2132017355)
            composerImpl.R(356660858)
            // True when moduleItem's slot holds 32, or when bit 0x40 is set and h(moduleItem)
            // returns true. h is only called in the latter case.
            val moduleItemChanged =
                !((dirty and 0x70) != 32 && ((dirty and 0x40) == 0 || !composerImpl.h(moduleItem)))
            val clickInvalid = ((dirty and 0x1c00) == 2048) or moduleItemChanged
            var onEntryClick = composerImpl.G()
            if (clickInvalid || onEntryClick === empty) {
                onEntryClick = Ea.o_2(onDescriptionClick, moduleItem, 0)
                composerImpl.b0(onEntryClick)
            }
            val onEntryClickAction = onEntryClick as () -> Unit
            composerImpl.p(false)
            moduleItemEntry(entryModifier, label, 2131231236, 0, onEntryClickAction, composerImpl, 6)
        }
        composerImpl.p(false)
        composerImpl.R(356663074)
        // The separator call runs only when both the description and the asset sections are
        // present.
        if (!noDescription && !noAssets) {
            com.facebook.share.internal.d_2.a(
                androidx.compose.foundation.layout.a_2.p(c_2.c(base, 1.0f), 0.0f, 0.0f, 0.0f, padding, 7),
                0L, 0.0f, 0.0f, composerImpl, 6, 14,
            )
        }
        composerImpl.p(false)
        composerImpl.R(356669899)
        if (!noAssets) {
            // Each asset's click block is built between R(-773292569) and p(false). It is rebuilt
            // when f(asset) is true, onAssetClick's slot holds 256, or moduleItem reads as
            // changed. Ca.k0_2 receives onAssetClick, the asset and the item.
            for (asset in assets as List<MyAsset>) {
                val entryModifier = androidx.compose.foundation.layout.a_2.p(base, 0.0f, 0.0f, 0.0f, padding, 7)
                val displayName = asset.displayName
                composerImpl.R(-773292569)
                val assetClickChanged = (dirty and 0x380) == 256
                val clickInvalid = composerImpl.f(asset) or assetClickChanged or
                    ((dirty and 0x70) == 32 || (dirty and 0x40) != 0 && composerImpl.h(moduleItem))
                var onEntryClick = composerImpl.G()
                if (clickInvalid || onEntryClick === empty) {
                    onEntryClick = Ca.k0_2(onAssetClick, asset, moduleItem, 3)
                    composerImpl.b0(onEntryClick)
                }
                val onEntryClickAction = onEntryClick as () -> Unit
                composerImpl.p(false)
                moduleItemEntry(entryModifier, displayName, 2131231057, 0, onEntryClickAction, composerImpl, 6)
            }
        }
        composerImpl.p(false)
        composerImpl.p(true)
    }
    val scope = composerImpl.r()
    if (scope != null) {
        scope.d = Aa.E_2(changed, 3, modifier, moduleItem, onAssetClick, onDescriptionClick)
    }
}

/**
 * Renders one row with a label, an icon resource and a tint, using the same measurer, scope and
 * state sequence as moduleItemHeader, with Ea.x_2 as content.
 */
fun moduleItemEntry(
    modifier: r0.q_2,
    name: String,
    iconRes: Int,
    tintRes: Int,
    onClick: () -> Unit,
    composer: e0.m_2,
    changed: Int,
) {
    val composerImpl = composer as e0.q_2
    composerImpl.T(-916209089)
    var dirty = if ((changed and 6) == 0) {
        (if (composerImpl.f(modifier)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.f(name)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composerImpl.d(iconRes)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        // tintRes is never compared: its slot is fixed at 0x400, the lower value.
        dirty = dirty or 0x400
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composerImpl.h(onClick)) 16384 else 8192)
    }
    var resolvedTintRes = tintRes
    if ((dirty and 0x2493) == 9362 && composerImpl.x()) {
        composerImpl.L()
    } else {
        composerImpl.N()
        val empty = e0.l_2.a
        // Outside the branch where bit 0 of changed is set and w() is false, tintRes is
        // overwritten with 2131100615. The argument only survives on that branch and on the L()
        // path above, and both callers in this file pass 0.
        if ((changed and 1) != 0 && !composerImpl.w()) {
            composerImpl.L()
        } else {
            resolvedTintRes = 2131100615
        }
        composerImpl.q()
        val rowModifier = c_2.c(c_2.p(modifier, null, 3), 1.0f)
        val cachedMeasurer = re.a_2.i(composerImpl, -270267587, -3687241)
        val measurer = if (cachedMeasurer === empty) re.a_2.u(composerImpl) else cachedMeasurer
        composerImpl.p(false)
        val constraintMeasurer = measurer as s1.C_2
        composerImpl.S(-3687241)
        val cachedScope = composerImpl.G()
        val constraintScopeSlot = if (cachedScope === empty) re.a_2.t(composerImpl) else cachedScope
        composerImpl.p(false)
        val constraintScope = constraintScopeSlot as s1.t_2
        composerImpl.S(-3687241)
        var remeasureSlot = composerImpl.G()
        if (remeasureSlot === empty) {
            remeasureSlot = e0.d_2.P(false, e0.Q_2.m0)
            composerImpl.b0(remeasureSlot)
        }
        composerImpl.p(false)
        val policyPair = Y4.q_2.k0(constraintScope, remeasureSlot as e0.Z_2, constraintMeasurer, composerImpl)
        val measurePolicy = policyPair.first as O0.K_2
        val onHelpersChanged = policyPair.second as () -> Unit
        O0.a0_2.a(
            X0.k.a(rowModifier, false, Ab.m_2(constraintMeasurer, 15)),
            m0.b_2.b(
                -819894182,
                Ea.x_2(constraintScope, onHelpersChanged, name, onClick, iconRes, resolvedTintRes),
                composerImpl,
            ),
            measurePolicy,
            composerImpl,
            48,
        )
        composerImpl.p(false)
    }
    val scope = composerImpl.r()
    if (scope != null) {
        // Ea.m_2 receives resolvedTintRes, so a rebuilt call uses the tint resolved here rather
        // than the original argument.
        scope.d = Ea.m_2(iconRes, resolvedTintRes, changed, name, onClick, modifier)
    }
}

/**
 * Stores first's raw bits in the high 32 bits and second's in the low 32. The mask keeps a
 * negative second from sign-extending over the high half. Example: packFloats(1f, 0f) gives
 * 0x3F80000000000000. sizeCenter reads the halves in this same order.
 */
fun packFloats(first: Float, second: Float): Long {
    val high = java.lang.Float.floatToRawIntBits(first).toLong()
    return (java.lang.Float.floatToRawIntBits(second).toLong() and 0xffffffffL) or (high shl 32)
}

/**
 * Renders three boxes in a column through r_2.R, all sharing one shimmer value from d5.l_2.W and
 * the color 2131099688. The first uses 104f and an 8f shape from O.h_2.b. The two below use
 * lineHeight 10f after lineSpacing 12f, and the last also uses 114f.
 */
fun loadingPlaceholder(modifier: r0.q_2, composer: e0.m_2, changed: Int) {
    val composerImpl = composer as e0.q_2
    composerImpl.T(1994153589)
    val dirty = if ((changed and 6) == 0) {
        (if (composerImpl.f(modifier)) 4 else 2) or changed
    } else {
        changed
    }
    // Single slot: (dirty and 3) == 2 means bit 0 is clear and the modifier slot holds its lower
    // value.
    if ((dirty and 3) == 2 && composerImpl.x()) {
        composerImpl.L()
    } else {
        val base = r0.n_2.X
        val columnPolicy = H.A_2.a(H.m_2.c, r0.b_2.t0, composerImpl, 0)
        val columnHash = composerImpl.P
        val columnLocals = composerImpl.m()
        val columnModifier = r0.a_2.d(composerImpl, modifier)
        val nodeConstructor = Q0.j_2.b
        composerImpl.V()
        if (composerImpl.O) {
            composerImpl.l(nodeConstructor)
        } else {
            composerImpl.e0()
        }
        e0.d_2.W(composerImpl, columnPolicy, Q0.j_2.g)
        e0.d_2.W(composerImpl, columnLocals, Q0.j_2.f)
        val setCompositeHash = Q0.j_2.i
        if (composerImpl.O || composerImpl.G() != columnHash) {
            N_2.q(columnHash, composerImpl, columnHash, setCompositeHash)
        }
        e0.d_2.W(composerImpl, columnModifier, Q0.j_2.d)
        val shimmer = d5.l_2.W(composerImpl)
        H.e_2.b(
            composerImpl,
            r_2.R(
                c_2.d(c_2.c(base, 1.0f), 104f), true, d5.l_2.t(composerImpl, 2131099688), O.h_2.b(8f),
                shimmer, 48,
            ),
        )
        val lineSpacing = 12f
        val lineModifier = c_2.c(
            androidx.compose.foundation.layout.a_2.p(base, 0.0f, lineSpacing, 0.0f, 0.0f, 13), 1.0f,
        )
        val lineHeight = 10f
        H.e_2.b(
            composerImpl,
            r_2.R(c_2.d(lineModifier, lineHeight), true, d5.l_2.t(composerImpl, 2131099688), null, shimmer, 52),
        )
        H.e_2.b(
            composerImpl,
            r_2.R(
                c_2.k(
                    androidx.compose.foundation.layout.a_2.p(base, 0.0f, lineSpacing, 0.0f, 0.0f, 13),
                    114f,
                    lineHeight,
                ),
                true, d5.l_2.t(composerImpl, 2131099688), null, shimmer, 52,
            ),
        )
        composerImpl.p(true)
    }
    val scope = composerImpl.r()
    if (scope != null) {
        scope.d = Ca.p0_2(modifier, changed, 3)
    }
}

// Waits until every pointer of a press or move event is down and unconsumed, then returns the first change.
suspend fun awaitFirstPress(scope: K0.B_2): Any? {
    // H.P_2.m is called again on each iteration, and events whose c has neither bit 0x02 nor 0x40
    // set are ignored. A change fails when b() or h is true or d is false, and the first failure
    // ends the scan of that event. An event with no changes passes the scan, and changes[0] then
    // throws IndexOutOfBoundsException.
    while (true) {
        val event = H.P_2.m(scope) as K0.g_2
        if ((event.c and 0x42) != 0) {
            val changes = event.a as List<*>
            var allPressed = true
            val size = changes.size
            for (index in 0 until size) {
                val change = changes[index] as K0.p_2
                if (change.b() || change.h || !change.d) {
                    allPressed = false
                    break
                }
            }
            if (allPressed) {
                return changes[0]
            }
        }
    }
}

/**
 * The pool size is the processor count minus one, capped at 4 and raised to at least 2. Example: 8
 * processors give min(7, 4) = 4, 4 give 3, and 2 give max(2, 1) = 2. Threads come from d4.c_2
 * built with isTaskExecutor.
 */
fun createDefaultExecutor(isTaskExecutor: Boolean): ExecutorService {
    val threadFactory = d4.c_2(isTaskExecutor)
    val executor = Executors.newFixedThreadPool(
        Math.max(2, Math.min(Runtime.getRuntime().availableProcessors() - 1, 4)),
        threadFactory,
    )
    return executor
}

/**
 * Compares length elements of array, starting at offset, with other using equals. A length
 * different from other.size returns false at once, and offset + length past the array's end
 * throws.
 */
fun subarrayContentEquals(array: Array<Any?>, offset: Int, length: Int, other: List<*>): Boolean {
    val size = other.size
    if (length == size) {
        for (index in 0 until length) {
            if (array[offset + index] != other[index]) {
                return false
            }
        }
        return true
    }
    return false
}

/**
 * Prints the slice as [a, b]. An element that is thisCollection itself prints as (this
 * Collection), so a collection containing itself does not recurse into its own toString. The
 * capacity length * 3 + 2 is only a starting size.
 */
fun subarrayContentToString(array: Array<Any?>, offset: Int, length: Int, thisCollection: Zc.g_2): String {
    val builder = StringBuilder(length * 3 + 2)
    builder.append("[")
    for (index in 0 until length) {
        if (index > 0) {
            builder.append(", ")
        }
        val element = array[offset + index]
        if (element === thisCollection) {
            builder.append("(this Collection)")
        } else {
            builder.append(element)
        }
    }
    return builder.append("]").toString()
}

/**
 * Waits at most timeout for the task, using a Q4.c_2 listener whose Y is a CountDownLatch. When
 * i() is already true, the wait is skipped. Otherwise the listener is registered through e, d and
 * a on Y7.i_2.b. await returning false means time ran out and becomes a TimeoutException, and
 * interrupting the waiting thread surfaces as InterruptedException.
 */
@Throws(InterruptedException::class, ExecutionException::class, TimeoutException::class)
fun awaitTask(task: o_2, timeout: Long, unit: TimeUnit): Any? {
    o7.w_2.h("Must not be called on the main application thread")
    o7.w_2.g()
    o7.w_2.j(task, "Task must not be null")
    o7.w_2.j(unit, "TimeUnit must not be null")
    if (task.i()) {
        return getTaskResult(task)
    }
    val latchListener = Q4.c_2(22)
    val executor = Y7.i_2.b
    task.e(executor, latchListener)
    task.d(executor, latchListener)
    task.a(executor, latchListener)
    if (!(latchListener.Y as CountDownLatch).await(timeout, unit)) {
        throw TimeoutException("Timed out waiting for Task")
    }
    return getTaskResult(task)
}

/**
 * Same as the timed overload, but await has no limit and blocks until the latch is released. There
 * is no TimeoutException path.
 */
fun awaitTask(task: Task<*>): Any? {
    o7.w_2.h("Must not be called on the main application thread")
    o7.w_2.g()
    o7.w_2.j(task, "Task must not be null")
    if (task.i()) {
        return getTaskResult(task)
    }
    val latchListener = Q4.c_2(22)
    val executor = Y7.i_2.b
    task.e(executor, latchListener)
    task.d(executor, latchListener)
    task.a(executor, latchListener)
    (latchListener.Y as CountDownLatch).await()
    return getTaskResult(task)
}

/**
 * Acts only when needsBoxing is true, and then the type must be an Sd.j_2 or the cast throws. An
 * Sd.i_2 whose i is non-null is replaced by Sd.e_2.d of the internal name from he.b_2.c. Any other
 * input comes back unchanged.
 */
fun boxTypeIfNeeded(possiblyPrimitiveType: Any, needsBoxing: Boolean): Any {
    var type = possiblyPrimitiveType
    if (needsBoxing) {
        type = type as Sd.j_2
        if (type is Sd.i_2) {
            val primitiveType = type.i
            if (primitiveType != null) {
                val internalName = he.b_2.c(primitiveType.e()).e()
                type = Sd.e_2.d(internalName)
            }
        }
    }
    return type
}

/**
 * Submits a Y7.p_2 holding the new task and the callable to executor, then returns the task at
 * once, possibly before the callable has run. The executor decides which thread runs it.
 */
fun callTask(executor: Executor, callable: Callable<*>): o_2 {
    o7.w_2.j(executor, "Executor must not be null")
    val task = o_2()
    executor.execute(Y7.p_2(task, 0, callable))
    return task
}

/**
 * clip and clipToBounds both call androidx.compose.ui.graphics.a_2.b with zeros for the five
 * floats and true. clip passes the given shape with 124927 as the final value; clipToBounds passes
 * null with 126975.
 */
fun clip(modifier: r0.q_2, shape: y0.d0_2?): r0.q_2 {
    return androidx.compose.ui.graphics.a_2.b(modifier, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, shape, true, 124927)
}

fun clipToBounds(modifier: r0.q_2): r0.q_2 {
    return androidx.compose.ui.graphics.a_2.b(modifier, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, null, true, 126975)
}

/**
 * Pairs the n() entries of from and to by position. Keys are q() of from's entries, and values are
 * Y4.m_2.t of m() on to's entries. zip stops at the shorter list, so extra entries on either side
 * get no mapping. The two leading size reads discard their results.
 */
fun createMappedTypeParameterSubstitution(from: Bd.e_2, to: Bd.e_2): qe.L_2 {
    from.n().size
    to.n().size
    val fromParameters = from.n()
    val fromConstructors = fromParameters.map { (it as Bd.S_2).q() }
    val toParameters = to.n()
    val toProjections = toParameters.map { Y4.m_2.t((it as Bd.S_2).m()) }
    val substitution = fromConstructors.zip(toProjections).toMap()
    return qe.L_2(substitution, false)
}

/**
 * Forwards to p with null as the last argument.
 */
fun decodeElement(decoder: Qe.a_2, descriptor: Pe.g_2, index: Int, deserializer: Ne.a_2): Any? {
    return decoder.p(descriptor, index, deserializer, null)
}

/**
 * Passes every child of directory to a, recursing into a child first whenever e(child).c is true;
 * directory itself is never passed to a. A FileNotFoundException from d(directory) returns
 * quietly. The first IOException is kept and rethrown after all children have been tried, so one
 * failure does not stop the rest, and later exceptions are dropped.
 */
fun deleteContentsRecursively(fileSystem: kf.n_2, directory: kf.y_2) {
    val children: List<kf.y_2>
    try {
        children = fileSystem.d(directory) as List<kf.y_2>
    } catch (e: FileNotFoundException) {
        return
    }
    var failure: IOException? = null
    for (child in children) {
        try {
            if (fileSystem.e(child).c) {
                deleteContentsRecursively(fileSystem, child)
            }
            fileSystem.a(child)
        } catch (e: IOException) {
            if (failure == null) {
                failure = e
            }
        }
    }
    if (failure != null) {
        throw failure
    }
}
