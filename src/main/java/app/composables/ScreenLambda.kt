/*
 * Implements one two-argument function object whose integer kind picks which UI body it emits
 * through a UiComposer, reading that body's input from the single captured value. Each call first
 * checks the changed flags and may skip its group entirely, then runs exactly one branch: course
 * stat labels, checkout or price text, a clickable legal text, an icon button, an icon, the full
 * course and notification list screens, shimmer placeholders, or a caption line. The two screen
 * branches gather view model state, then remember their effect and callback objects in a fixed
 * order of slots before wrapping the content in AppTheme. The companion's fetchCourseData is a
 * suspend helper that loads course data on the io dispatcher when the device is online.
 */
package app.composables

import actions.ActionHost
import actions.HostAction
import actions.HostIcons
import android.content.Context
import androidx.compose.ui.platform.LocalContext
import zentenia.ZenteNiaUiState
import zentenia.LoadCoursesTask
import zentenia.PagingEffect
import zentenia.RefreshEffect
import zentenia.ScreenContent
import app.checkout.CheckoutContent
import theme.getColorFromTheme
import com.belvalia.belvalia.ui.checkout.CheckoutFragment
import com.belvalia.belvalia.ui.course.ZenteNiaFragment
import com.belvalia.belvalia.ui.notificationlist.NotificationListFragment
import composeutil.ComposeUtil
import dispatch.CoroutineBuilders
import dispatch.Dispatching
import flows.DataFlow
import flows.StateDataFlow
import fonts.FontWeights
import foundation.ClickableTexts
import graphics.IconPainter
import lambdas.ComposableLambdas
import layout.Spacers
import material.IconViews
import material.MessageHostState
import material.TextViews
import material.TypeScale
import material.TypeScaleLocals
import model.Caption
import model.ListMode
import modifiers.EmptyModifier
import notifications.NotificationListViewModel
import notifications.NotificationUiState
import notifications.RefreshAction
import paging.PagingUi
import runtime.Effects
import runtime.MutableValue
import runtime.ScopeHolder
import runtime.SlotToken
import runtime.Slots
import runtime.UiComposer
import runtime.UiComposerImpl
import shared.SharedViewModel
import shimmer.Highlight
import strings.StringResources
import text.TextStyling
import theme.ThemeStyles
import time.TimeSpan
import time.TimeUnitKind
import uiutil.UiUtil
import util.Utils
import widgets.WidgetKit
import java.math.BigDecimal

/**
 * Branches on kind, and captured must be of the type that branch casts to, or the cast throws
 * ClassCastException: CourseStats for 0, CheckoutFragment for 1, BigDecimal for 2, a (String) ->
 * Unit for 3, ActionHost for 4, IconPainter for 5, ZenteNiaFragment for 6,
 * NotificationListFragment for 7, Highlight for 8 and Caption for anything else.
 */
@Suppress("UNCHECKED_CAST")
class ScreenLambda(
    val kind: Int,
    val captured: Any?,
) : (Any?, Any?) -> Any? {
    /**
     * Both arguments arrive untyped: composerArg must be a UiComposer and changedArg a Number,
     * otherwise the casts below throw; the result is always Unit.
     */
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        // Sentinel held by a slot that has nothing remembered yet; every remember step below
        // compares against it by identity.
        val empty = Slots.empty
        val composer = composerArg as UiComposer
        // Skip the group when the composer reports that nothing changed.
        if (((changedArg as Number).toInt() and 3) == 2) {
            // For example changedArg 6 gives 6 and 3 = 2, so the body is skipped only if the
            // composer also reports skipping; any other low-bit value always runs the branch.
            val impl = composer as UiComposerImpl
            if (impl.isSkipping()) {
                impl.skipToGroupEnd()
                return Unit
            }
        }
        when (kind) {
            0 -> {
                val impl = composer as UiComposerImpl
                // The replace group wraps only the conditional rating label, so the slots used
                // after it stay at the same positions whether or not that label was emitted.
                impl.startReplaceGroup(-911099911)
                val stats = captured as CourseStats
                val modifier = EmptyModifier.instance
                // Ratings appear only from three reviews upward: numRating 2 hides the label and
                // its spacer, while averageRating 4.5 with numRating 12 shows "4.5(12)".
                if (stats.numRating >= 3) {
                    WidgetKit.iconLabel(
                        null,
                        2131231234,
                        "${stats.averageRating}(${stats.numRating})",
                        getColorFromTheme(impl, 2131100579),
                        impl,
                        0,
                        1,
                    )
                    Spacers.spacer(impl, androidx.compose.foundation.layout.c_2.n(modifier, 10f))
                }
                impl.endReplaceGroup(false)
                // The duration label converts totalVideoLengthInSeconds into minutes before
                // formatting, so 3600 seconds are passed to the string as 60.
                WidgetKit.iconLabel(
                    null,
                    2131231086,
                    StringResources.format(
                        2132017433,
                        arrayOf<Any?>(
                            TimeSpan.toLong(
                                WidgetKit.toDuration(stats.totalVideoLengthInSeconds, TimeUnitKind.SECONDS),
                                TimeUnitKind.MINUTES,
                            ),
                        ),
                        impl,
                    ),
                    getColorFromTheme(impl, 2131100621),
                    impl,
                    0,
                    1,
                )
                Spacers.spacer(impl, androidx.compose.foundation.layout.c_2.n(modifier, 10f))
                // The purchase count is shown with toString, without grouping separators.
                WidgetKit.iconLabel(
                    null,
                    2131231196,
                    stats.purchasedCount.toString(),
                    getColorFromTheme(impl, 2131100621),
                    impl,
                    0,
                    1,
                )
            }
            // The checkout content is handed to AppTheme as a remembered composable lambda built
            // around the captured CheckoutFragment.
            1 -> theme.AppTheme(
                false,
                ComposableLambdas.remember(-908467500, CheckoutContent(captured as CheckoutFragment), composer),
                composer,
                48,
            )
            // Formats the captured BigDecimal with Utils.formatPrice and inserts it into a string
            // resource; every remaining parameter is left at its default value.
            2 -> TextViews.text(
                StringResources.format(2132017215, arrayOf<Any?>(Utils.formatPrice(captured as BigDecimal)), composer),
                null,
                getColorFromTheme(composer, 2131100618),
                0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                composer,
                0,
                0,
                131066,
            )
            3 -> {
                val impl = composer as UiComposerImpl
                // The Android Context comes from LocalContext so the string resource can be
                // resolved with its format argument.
                val context = impl.consume(LocalContext) as Context
                val string = context.getString(2132017237, "https://shop.example/orders")
                // The styled text gets the theme's link color before being passed to
                // ClickableTexts together with the click handler.
                val styled = Utils.withLinkColor(Utils.toStyled(string), getColorFromTheme(impl, 2131100618), impl)
                ClickableTexts.clickableText(
                    styled,
                    null,
                    TextStyling.copy(
                        ThemeStyles.styleOf(impl.consume(TypeScaleLocals.localTypeScale) as TypeScale, impl),
                        getColorFromTheme(impl, 2131100618),
                        0L, null, null, 0L, null, 0, 0L, null, null,
                        16777214,
                    ),
                    false,
                    0,
                    0,
                    null,
                    Utils.onTextClick(styled, captured as (String) -> Unit),
                    impl,
                    0,
                    122,
                )
            }
            4 -> {
                val impl = composer as UiComposerImpl
                impl.startReplaceGroup(708019317)
                val host = captured as ActionHost
                // The action is rebuilt only when the host instance changed or no action is
                // remembered yet, so onClick stays the same object across recompositions with the
                // same host.
                val changed = impl.changedInstance(host)
                var action = impl.rememberedValue()
                if (changed || action === empty) {
                    // HostAction is built with the value 1 alongside the host; the button content
                    // itself comes from HostIcons.buttonContent.
                    action = HostAction(host, 1)
                    impl.updateRememberedValue(action)
                }
                val onClick = action as () -> Unit
                impl.endReplaceGroup(false)
                ComposeUtil.iconButton(
                    onClick, null, false, null, null, null, null,
                    HostIcons.buttonContent,
                    impl,
                    805306368,
                    510,
                )
            }
            // Draws the captured painter as an icon, passing no content description.
            5 -> IconViews.icon(captured as IconPainter, null, null, 0L, composer, 48, 12)
            6 -> {
                val fragment = captured as ZenteNiaFragment
                // Each viewModel() call below reads state for this screen: paged items, the
                // loading flag, the list mode (default ListMode.Default), the UI state and the
                // refreshing flag.
                val items = androidx.paging.compose.h_2.a(fragment.viewModel().pagingFlow, composer)
                val loading = fragment.viewModel().loadingData.value as androidx.lifecycle.a0_2<*>
                val loadingState = ComposeUtil.observeAsValue(loading, false, composer, 48)
                val viewModel = fragment.viewModel()
                val modeState = Effects.collectAsValue(viewModel.modeFlow, ListMode.Default, null, composer, 48, 2)
                val uiState = ComposeUtil.observeAsValue(
                    fragment.viewModel().uiState.value as androidx.lifecycle.g0_2<*>,
                    ZenteNiaUiState.initial,
                    composer,
                    48,
                )
                val refreshingState = ComposeUtil.observeAsValue(fragment.viewModel().refreshing, false, composer, 48)
                val listState = PagingUi.rememberListState(items, composer)
                val impl = composer as UiComposerImpl
                // The scope is remembered without its own replace group; when the slot is empty a
                // new ScopeHolder is built from a fresh scope, otherwise the stored holder is
                // reused, and only its scope is kept.
                val remembered = impl.rememberedValue()
                val scope = ((if (remembered === empty) {
                    com.onesignal.Z0_2.e(Effects.createScope(impl), impl)
                } else {
                    remembered
                }) as ScopeHolder).scope
                val context = impl.consume(LocalContext) as Context
                impl.startReplaceGroup(-1048854465)
                // pendingMode starts as null and lives across recompositions; both effects and
                // ScreenContent share this one holder, so a mode written in one is seen by the
                // others.
                var modeHolder = impl.rememberedValue()
                if (modeHolder === empty) {
                    modeHolder = Effects.mutableValueOf(null, SlotToken.policy)
                    impl.updateRememberedValue(modeHolder)
                }
                val pendingMode = modeHolder as MutableValue<ListMode?>
                impl.endReplaceGroup(false)
                val refreshing = refreshingState.value as Boolean
                impl.startReplaceGroup(-1048831441)
                // The refresh effect is recreated when any of its inputs changes: loading or
                // refreshing state, context, fragment or list mode.
                val refreshChanged = impl.changed(loadingState) or impl.changed(refreshingState) or
                    impl.changedInstance(context) or impl.changedInstance(fragment) or impl.changed(modeState)
                var refreshEffect = impl.rememberedValue()
                if (refreshChanged || refreshEffect === empty) {
                    refreshEffect = RefreshEffect(
                        loadingState,
                        refreshingState,
                        captured as ZenteNiaFragment,
                        modeState,
                        context,
                        pendingMode,
                        null,
                    )
                    impl.updateRememberedValue(refreshEffect)
                }
                val refreshBlock = refreshEffect as (Any?, Any?) -> Any?
                impl.endReplaceGroup(false)
                // The refresh block is keyed on the refreshing flag, so it is launched again each
                // time that flag changes value.
                Effects.launchedEffect(impl, refreshing, refreshBlock)
                val itemCount = items.c()
                val mode = pendingMode.value
                impl.startReplaceGroup(-1048816289)
                // The paging effect depends on the items, the list mode and the fragment; a change
                // in any of them rebuilds the block.
                val pagingChanged = impl.changedInstance(items) or impl.changed(modeState)
                val effectChanged = impl.changedInstance(fragment) or pagingChanged
                var pagingEffect = impl.rememberedValue()
                if (effectChanged || pagingEffect === empty) {
                    pagingEffect = PagingEffect(items, captured as ZenteNiaFragment, pendingMode, modeState, null)
                    impl.updateRememberedValue(pagingEffect)
                }
                val pagingBlock = pagingEffect as (Any?, Any?) -> Any?
                impl.endReplaceGroup(false)
                // Keyed on the item count and the pending mode, so loading more items or setting a
                // new pending mode relaunches the paging block.
                Effects.launchedEffect2(itemCount, mode, pagingBlock, impl)
                // All collected states, the shared pendingMode, the scope and the context are
                // handed to ScreenContent, which AppTheme renders as a remembered composable
                // lambda.
                theme.AppTheme(
                    false,
                    ComposableLambdas.remember(
                        907125357,
                        ScreenContent(
                            items,
                            listState,
                            modeState,
                            scope,
                            captured as ZenteNiaFragment,
                            context,
                            loadingState,
                            pendingMode,
                            uiState,
                        ),
                        impl,
                    ),
                    impl,
                    48,
                )
            }
            7 -> {
                val fragment = captured as NotificationListFragment
                // The paged items come from the fragment's view model, while loading and error
                // flags are read from the shared view model and start as false.
                val items = androidx.paging.compose.h_2.a(
                    NotificationListFragment.viewModelOf(fragment).pagingFlow.value as DataFlow<*>,
                    composer,
                )
                val sharedLazy = fragment.sharedViewModelLazy
                val loading = (sharedLazy.value as SharedViewModel).loadingData.value as androidx.lifecycle.a0_2<*>
                val loadingState = ComposeUtil.observeAsValue(loading, false, composer, 48)
                val errorState = ComposeUtil.observeAsValue(
                    (sharedLazy.value as SharedViewModel).errorData.value as androidx.lifecycle.a0_2<*>,
                    false,
                    composer,
                    48,
                )
                val viewModelLazy = fragment.viewModelLazy
                // The flag and the notification list are collected from flows with the initial
                // values false and an empty list, so the first frame renders before either flow
                // emits.
                val flagState = Effects.collectAsValue(
                    (viewModelLazy.value as NotificationListViewModel).flagFlow.value as DataFlow<*>,
                    false,
                    null,
                    composer,
                    48,
                    2,
                )
                val notificationsState = Effects.collectAsValue(
                    (viewModelLazy.value as NotificationListViewModel).listFlow.value as StateDataFlow<*>,
                    emptyList<Any?>(),
                    null,
                    composer,
                    48,
                    2,
                )
                val uiState = ComposeUtil.observeAsValue(
                    (viewModelLazy.value as NotificationListViewModel).uiState.value as androidx.lifecycle.g0_2<*>,
                    NotificationUiState.initial,
                    composer,
                    48,
                )
                val impl = composer as UiComposerImpl
                impl.startReplaceGroup(-932343052)
                var hostState = impl.rememberedValue()
                // The MessageHostState is created once and reused on every later recomposition,
                // because nothing resets this slot.
                if (hostState === empty) {
                    hostState = MessageHostState()
                    impl.updateRememberedValue(hostState)
                }
                val messages = hostState as MessageHostState
                impl.endReplaceGroup(false)
                impl.startReplaceGroup(-932340962)
                val changed = impl.changedInstance(items) or impl.changedInstance(fragment)
                var action = impl.rememberedValue()
                // The refresh action is rebuilt only when the items or the fragment instance
                // changes.
                if (changed || action === empty) {
                    action = RefreshAction(items, fragment)
                    impl.updateRememberedValue(action)
                }
                val onRefresh = action as () -> Unit
                impl.endReplaceGroup(false)
                // Passes the fragment, refresh callback, items, message host and every observed
                // state to ScreenContent inside AppTheme.
                theme.AppTheme(
                    false,
                    ComposableLambdas.remember(
                        -1024501767,
                        ScreenContent(
                            captured as NotificationListFragment,
                            onRefresh,
                            items,
                            messages,
                            loadingState,
                            errorState,
                            notificationsState,
                            uiState,
                            flagState,
                        ),
                        impl,
                    ),
                    impl,
                    48,
                )
            }
            8 -> {
                val modifier = EmptyModifier.instance
                // The first placeholder bar is built from the empty modifier with the 0.22
                // argument and end padding 8; the two that follow use 0.5 and no padding.
                val first = androidx.compose.foundation.layout.c_2.c(
                    androidx.compose.foundation.layout.a_2.p(modifier, 0f, 0f, 8f, 0f, 11),
                    0.22f,
                )
                // All three placeholder bars share this height of 40 and the same captured
                // Highlight.
                val height = 40f
                val sized = androidx.compose.foundation.layout.c_2.d(first, height)
                val color = getColorFromTheme(composer, 2131099688)
                val highlight = captured as Highlight
                // Each bar is a spacer whose modifier comes from UiUtil.placeholder, with the
                // second argument true and a color read from the theme.
                Spacers.spacer(composer, UiUtil.placeholder(sized, true, color, null, highlight, 52))
                Spacers.spacer(
                    composer,
                    UiUtil.placeholder(
                        androidx.compose.foundation.layout.c_2.d(
                            androidx.compose.foundation.layout.c_2.c(modifier, 0.5f),
                            height,
                        ),
                        true,
                        getColorFromTheme(composer, 2131099688),
                        null,
                        highlight,
                        52,
                    ),
                )
                Spacers.spacer(
                    composer,
                    UiUtil.placeholder(
                        androidx.compose.foundation.layout.c_2.d(
                            androidx.compose.foundation.layout.c_2.c(modifier, 0.5f),
                            height,
                        ),
                        true,
                        getColorFromTheme(composer, 2131099688),
                        null,
                        highlight,
                        52,
                    ),
                )
            }
            else -> TextViews.text(
                StringResources.format(2132017559, arrayOf<Any?>((captured as Caption).text), composer),
                null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                TextStyling.copy(
                    ThemeStyles.secondaryStyleOf(UiUtil.typography(composer), composer),
                    getColorFromTheme(composer, 2131100618),
                    0L,
                    FontWeights.emphasized,
                    null, 0L, null, 0, 0L, null, null,
                    16777210,
                ),
                composer,
                0,
                0,
                65534,
            )
        }
        // Every branch, skipped or not, ends with Unit, so callers must not rely on a returned
        // value.
        return Unit
    }

    companion object {
        /**
         * Exposed with JvmStatic so it can be called as a static method on ScreenLambda from Java
         * as well as from Kotlin.
         */
        @JvmStatic
        suspend fun fetchCourseData(
            context: Context,
            fragment: ZenteNiaFragment,
            drawerState: MutableValue<ListMode>,
            drawerState1: ListMode,
            coroutineScope: suspend () -> Unit,
        ) {
            // When offline, only the coroutineScope callback runs and drawerState keeps its
            // previous value.
            if (!Utils.isOnline(context)) {
                coroutineScope()
                return
            }
            val db = fragment.db
            // The course load runs on Dispatching.io with the fragment and its db, and drawerState
            // receives drawerState1 only after runOn returns, so a failure inside the task leaves
            // the state unchanged.
            CoroutineBuilders.runOn(Dispatching.io, LoadCoursesTask(fragment, db, null))
            drawerState.value = drawerState1
        }
    }
}
