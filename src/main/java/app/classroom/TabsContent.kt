/*
 * Composable body for a row about one Lecture inside a ConstraintLayout. It resets the layout
 * scope and creates four references. It then places a title, a subtitle and a LectureStatus, and
 * also a LectureActions control when showDivider is true. Each child is constrained by a
 * remembered lambda keyed on the references it links to. The action callbacks are remembered too
 * and are rebuilt only when their inputs change. At the end it compares the scope's helpers hash
 * with the value taken before reset.
 */
package app.classroom

import androidx.compose.material.LocalTypography
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutScope
import callbacks.LectureActionCallback
import billing.CoreUtils
import course2.Lecture
import course2.Progress
import app.ui3.UiHelpers
import theme.TextStyleFactory

internal class TabsContent(
    val layoutScope: ConstraintLayoutScope,
    val onRetry: () -> Unit,
    val titleText: String,
    val subtitleText: String,
    val titleStyle: TextStyle,
    val showDivider: Boolean,
    val actionState: Section,
    val showBadge: Boolean,
    val showIcon: Boolean,
    val itemModel: Progress,
    val tabState: DownloadState,
    val enabled: Boolean,
    val selected: Boolean,
    val onSelect: (Any?, Any?) -> Unit,
    val item: Lecture,
    val onAction: (Any?) -> Unit,
    val onSecondaryAction: (Any?) -> Unit,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        // The whole body is skipped, keeping the last composed content, when the flags report no
        // parameter change and the composer is able to skip.
        if (((flags and 0xb) xor 2) == 0 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // This hash is read before reset so the check at the end can tell whether this pass
        // produced different helpers.
        val previousHelpersHashCode: Int = layoutScope.helpersHashCode
        layoutScope.reset()
        composer.startReplaceGroup(-1759872494)
        // ref goes to the title, start to the subtitle, divider to LectureStatus and checkbox to
        // LectureActions.
        val (ref, start, divider, checkbox) = layoutScope.createRefs()
        val empty: Any = Composer.Empty
        composer.startReplaceGroup(1605802113)
        val startChanged = composer.changed(start)
        var titleBlock: Any? = composer.rememberedValue()
        // The title's constraints are built by IndexedLambda from start, the subtitle's reference.
        // They are rebuilt only when that reference changes.
        if (startChanged || titleBlock == empty) {
            titleBlock = IndexedLambda(start, 6)
            composer.updateRememberedValue(titleBlock)
        }
        val titleConstraints = titleBlock as (ConstrainScope) -> Unit
        composer.endReplaceGroup()
        val titleModifier: Modifier = with(layoutScope) { Modifier.constrainAs(ref, titleConstraints) }
        // The style starts from the ambient LocalTypography, and only its color is replaced.
        val titleTextStyle: TextStyle =
            TextStyleFactory.listTitle(composer.consume(LocalTypography), composer)
                .copy(color = CoreUtils.colorOf(composer, 2131100615))
        Text(
            this@TabsContent.titleText,
            titleModifier,
            0L,
            0L,
            null,
            null,
            null,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            titleTextStyle,
            composer,
            0,
            0,
            65532,
        )
        composer.startReplaceGroup(1605815224)
        val refChanged = composer.changed(ref)
        var subtitleBlock: Any? = composer.rememberedValue()
        if (refChanged || subtitleBlock == empty) {
            // The subtitle is constrained against ref, the title's reference, mirroring the
            // title's link to the subtitle.
            subtitleBlock = IndexedLambda(ref, 7)
            composer.updateRememberedValue(subtitleBlock)
        }
        val subtitleConstraints = subtitleBlock as (ConstrainScope) -> Unit
        composer.endReplaceGroup()
        val subtitleModifier: Modifier = with(layoutScope) { Modifier.constrainAs(start, subtitleConstraints) }
        Text(
            this@TabsContent.subtitleText,
            subtitleModifier,
            0L,
            0L,
            null,
            null,
            null,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            this@TabsContent.titleStyle,
            composer,
            0,
            0,
            65532,
        )
        composer.startReplaceGroup(1605829666)
        // ConstraintBlock captures ref, showDivider, checkbox and start, so a change in any of the
        // four must rebuild it.
        val progressChanged = composer.changed(ref) or
            composer.changed(this@TabsContent.showDivider) or
            composer.changed(checkbox) or
            composer.changed(start)
        var progressBlock: Any? = composer.rememberedValue()
        if (progressChanged || progressBlock == empty) {
            // Kind 1 puts the status under the title and after start's end. With showDivider true,
            // its bottom sits 4dp above checkbox. Otherwise it sits 16dp above the parent bottom.
            // It therefore links to checkbox only in the case where LectureActions is placed on
            // that reference.
            progressBlock = ConstraintBlock(
                ref,
                this@TabsContent.showDivider,
                checkbox,
                start,
                1
            )
            composer.updateRememberedValue(progressBlock)
        }
        val progressConstraints = progressBlock as (ConstrainScope) -> Unit
        composer.endReplaceGroup()
        val progressModifier: Modifier = with(layoutScope) { Modifier.constrainAs(divider, progressConstraints) }
        UiHelpers.LectureStatus(
            progressModifier,
            this@TabsContent.actionState,
            this@TabsContent.showBadge,
            this@TabsContent.showIcon,
            this@TabsContent.itemModel,
            composer,
            0
        )
        // This group is opened whether or not showDivider holds, so both cases leave the same
        // group structure for the closing call below.
        composer.startReplaceGroup(1605849551)
        if (this@TabsContent.showDivider) {
            composer.startReplaceGroup(1605853331)
            val dividerChanged = composer.changed(divider)
            var actionsBlock: Any? = composer.rememberedValue()
            if (dividerChanged || actionsBlock == empty) {
                // The actions are constrained against divider, the reference used by
                // LectureStatus.
                actionsBlock = IndexedLambda(divider, 8)
                composer.updateRememberedValue(actionsBlock)
            }
            val actionsConstraints = actionsBlock as (ConstrainScope) -> Unit
            composer.endReplaceGroup()
            val actionsModifier: Modifier = with(layoutScope) { Modifier.constrainAs(checkbox, actionsConstraints) }
            composer.startReplaceGroup(1605863964)
            // item is compared by identity through changedInstance, so a new but equal Lecture
            // still rebuilds the callback. onSelect and tabState are compared with changed.
            val selectChanged = composer.changed(this@TabsContent.onSelect) or
                composer.changedInstance(this@TabsContent.item) or
                composer.changed(this@TabsContent.tabState)
            var onClickCallback: Any? = composer.rememberedValue()
            if (selectChanged || onClickCallback == empty) {
                // The callback captures onSelect, item and tabState, so each of them has to be a
                // key above. Otherwise a stale value would be invoked.
                onClickCallback = LectureActionCallback(
                    this@TabsContent.onSelect,
                    this@TabsContent.item,
                    this@TabsContent.tabState,
                    3
                )
                composer.updateRememberedValue(onClickCallback)
            }
            val onClick = onClickCallback as () -> Unit
            composer.endReplaceGroup()
            composer.startReplaceGroup(1605866125)
            val actionChanged = composer.changed(this@TabsContent.onAction) or
                composer.changedInstance(this@TabsContent.actionState)
            var onConfirmCallback: Any? = composer.rememberedValue()
            if (actionChanged || onConfirmCallback == empty) {
                // The confirm and long-click callbacks share actionState. They differ only in the
                // function wrapped and in the kind passed to SectionActionCallback, 0 versus 1.
                onConfirmCallback = SectionActionCallback(this@TabsContent.onAction, this@TabsContent.actionState, 0)
                composer.updateRememberedValue(onConfirmCallback)
            }
            val onConfirm = onConfirmCallback as () -> Unit
            composer.endReplaceGroup()
            composer.startReplaceGroup(1605868978)
            val secondaryChanged = composer.changed(this@TabsContent.onSecondaryAction) or
                composer.changedInstance(this@TabsContent.actionState)
            var onLongClickCallback: Any? = composer.rememberedValue()
            if (secondaryChanged || onLongClickCallback == empty) {
                onLongClickCallback =
                    SectionActionCallback(this@TabsContent.onSecondaryAction, this@TabsContent.actionState, 1)
                composer.updateRememberedValue(onLongClickCallback)
            }
            val onLongClick = onLongClickCallback as () -> Unit
            composer.endReplaceGroup()
            UiHelpers.LectureActions(
                actionsModifier,
                this@TabsContent.tabState,
                this@TabsContent.enabled,
                this@TabsContent.selected,
                onClick,
                onConfirm,
                onLongClick,
                composer,
                0
            )
        }
        // Closes the showDivider group first, then the outer group that was opened right after
        // reset.
        composer.endReplaceGroup()
        composer.endReplaceGroup()
        // Notify the layout when its constraint helpers changed during this pass
        if (layoutScope.helpersHashCode != previousHelpersHashCode) {
            // onRetry is called at most once per pass, and not at all when the helpers hash is
            // unchanged.
            onRetry.invoke()
        }
    }
}
