/*
 * Holds stateless static helpers that turn small integer codes into fixed strings and position
 * names back into codes, concatenate values into StringBuilders, and bundle a few calls into one.
 * No state is shared, so each helper can be called alone and in any order. Code-to-text mappings
 * differ on unknown input: b, c and d throw, while t, u, v and w return the text "null". Several
 * builder helpers change the StringBuilder the caller passes in, so the caller's builder keeps the
 * appended text.
 */
package com.onesignal

import app.di.AppComponent
import app.di.DependencyProvider
import errors.Failure
import navigation.HomeNavigator
import ui.ComposerState
import ui.Failures
import ui.ListenerWrapper
import io.intercom.android.sdk.survey.SurveyUiColors
import io.intercom.android.sdk.survey.model.SurveyCustomization
import io.intercom.android.sdk.survey.toSurveyUiColors
import model.Descriptor
import model.Segment
import database.SqlDatabase
import enums.EnumMapper
import providers.ComponentFactory
import providers.ComponentProvider

// Shared helpers for building strings and turning ordinals into names.
object Z0_2 {
    /**
     * True only for 3, 4 or 6; for example, 5 gives false.
     */
    @JvmStatic
    fun a(i: Int): Boolean =
        i == 3 || i == 4 || i == 6

    @JvmStatic
    fun b(taskType: Int): String {
        // Any ordinal other than 0 or 1 throws Failure(0), so callers must pass only codes that
        // map to those two ordinals.
        return when (EnumMapper.ordinalOf(taskType)) {
            0 -> "integrity_detect"
            1 -> "app_event_pred"
            else -> throw Failure(0)
        }
    }

    @JvmStatic
    fun c(taskType: Int): String {
        // Uses the same ordinals as b with the uppercase forms, so the two helpers must change
        // together.
        return when (EnumMapper.ordinalOf(taskType)) {
            0 -> "MTML_INTEGRITY_DETECT"
            1 -> "MTML_APP_EVENT_PRED"
            else -> throw Failure(0)
        }
    }

    @JvmStatic
    fun d(messageType: Int): String {
        // An unknown code throws NullPointerException rather than returning a default; 1 gives
        // "iam".
        return when (messageType) {
            1 -> "iam"
            2 -> "notification"
            else -> throw NullPointerException()
        }
    }

    @JvmStatic
    fun e(
        viewModel: HomeNavigator,
        composer: ComposerState,
    ): ListenerWrapper {
        val listener = ListenerWrapper(viewModel)
        // The listener is stored before it is returned, so composer and the caller hold the same
        // instance.
        composer.storeValue(listener)
        return listener
    }

    @JvmStatic
    fun f(
        backgroundColor: String,
        primaryTextColor: String,
        titleColor: Int,
    ): SurveyUiColors = SurveyCustomization(backgroundColor, primaryTextColor, titleColor).toSurveyUiColors()

    /**
     * Segments are appended through their string form; prefix "x", separator "-" and segments
     * showing "1" and "2" give "x1-2".
     */
    @JvmStatic
    fun g(
        prefix: String,
        a: Segment,
        separator: String,
        b: Segment,
    ): String =
        StringBuilder(prefix)
            .append(a)
            .append(separator)
            .append(b)
            .toString()

    /**
     * With a builder holding "n=", value 5 and ';', the result is "n=5;", and the builder keeps
     * that text.
     */
    @JvmStatic
    fun h(
        builder: StringBuilder,
        value: Int,
        suffix: Char,
    ): String =
        builder
            .append(value)
            .append(suffix)
            .toString()

    @JvmStatic
    fun i(
        builder: StringBuilder,
        value: Int,
        suffix: String,
    ): String =
        builder
            .append(value)
            .append(suffix)
            .toString()

    @JvmStatic
    fun j(
        builder: StringBuilder,
        prefix: String,
        suffix: Char,
    ): String =
        builder
            .append(prefix)
            .append(suffix)
            .toString()

    /**
     * The list is appended in its toString form, so [1, 2] with ';' adds "[1, 2];".
     */
    @JvmStatic
    fun k(
        builder: StringBuilder,
        value: List<*>,
        suffix: Char,
    ): String =
        builder
            .append(value)
            .append(suffix)
            .toString()

    @JvmStatic
    fun l(value: String): StringBuilder = StringBuilder().append(value)

    @JvmStatic
    fun m(
        a: String,
        b: String,
    ): StringBuilder {
        return StringBuilder()
    }

    /**
     * The builder is returned unfinished so the caller can keep appending; "a", "b", "c" holds
     * "abc".
     */
    @JvmStatic
    fun n(
        a: String,
        b: String,
        c: String,
    ): StringBuilder =
        StringBuilder(a)
            .append(b)
            .append(c)

    @JvmStatic
    fun o(
        map: HashMap<String, Descriptor>,
        key: String,
        value: Descriptor,
        initialCapacity: Int,
    ): HashSet<Any?> {
        // This replaces any earlier entry under key; the returned empty set is not connected to
        // the map.
        map[key] = value
        return HashSet(initialCapacity)
    }

    @JvmStatic
    fun p(
        component: AppComponent,
        key: Int,
    ): ComponentProvider = ComponentFactory.create(DependencyProvider(component, key))

    @JvmStatic
    fun q(
        database: SqlDatabase,
        a: String,
        b: String,
        c: String,
        d: String,
    ) {
        // The statements run in the order a, b, c, d; if one call throws, the later ones do not
        // run.
        database.execute(a)
        database.execute(b)
        database.execute(c)
        database.execute(d)
    }

    @JvmStatic
    fun r(
        builder: StringBuilder,
        value: Int,
        a: String,
        b: String,
        c: String,
    ) {
        // Returns nothing, so the caller reads the result from its own builder.
        builder.append(value)
        builder.append(a)
        builder.append(b)
        builder.append(c)
    }

    @JvmStatic
    fun s(
        builder: StringBuilder,
        value: Int,
        a: String,
        b: String,
        c: String,
    ): Nothing {
        builder.append(value)
        builder.append(a)
        builder.append(b)
        builder.append(c)
        // The message is built first and handed to Failures.fail; if that call returns, the
        // NullPointerException makes sure the helper never returns normally.
        Failures.fail(builder.toString())
        throw NullPointerException()
    }

    @JvmStatic
    fun t(triggerType: Int): String {
        // An unknown code gives the four-letter text "null", not a null reference.
        return when (triggerType) {
            1 -> "NOTIFICATION_CLICK"
            2 -> "APP_OPEN"
            3 -> "APP_CLOSE"
            else -> "null"
        }
    }

    @JvmStatic
    fun u(mode: Int): String {
        // Codes 1 to 6 map to names, and every other value gives the text "null".
        return when (mode) {
            1 -> "NOT_REQUIRED"
            2 -> "CONNECTED"
            3 -> "UNMETERED"
            4 -> "NOT_ROAMING"
            5 -> "METERED"
            6 -> "TEMPORARILY_UNMETERED"
            else -> "null"
        }
    }

    @JvmStatic
    fun v(state: Int): String {
        // Same range and fallback as u: 1 to 6, else "null".
        return when (state) {
            1 -> "ENQUEUED"
            2 -> "RUNNING"
            3 -> "SUCCEEDED"
            4 -> "FAILED"
            5 -> "BLOCKED"
            6 -> "CANCELLED"
            else -> "null"
        }
    }

    @JvmStatic
    fun w(type: Int): String {
        return when (type) {
            1 -> "IAM"
            2 -> "NOTIFICATION"
            else -> "null"
        }
    }

    // Maps a position name to its 1-based ordinal.
    @JvmStatic
    fun x(name: String?): Int {
        // A null name is rejected before matching, with the message "Name is null".
        if (name == null) {
            throw NullPointerException("Name is null")
        }
        // Matching is exact and case-sensitive, so "top_banner" throws IllegalArgumentException
        // with the name appended to the message.
        return when (name) {
            "TOP_BANNER" -> 1
            "BOTTOM_BANNER" -> 2
            "CENTER_MODAL" -> 3
            "FULL_SCREEN" -> 4
            else -> throw IllegalArgumentException("No enum constant com.onesignal.WebViewManager.Position.".plus(name))
        }
    }
}
