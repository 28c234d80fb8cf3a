/*
 * Composes a member panel inside a ConstraintLayout scope: a section title, an info panel, a
 * fixed-size image, action buttons and a footer, each attached to its own reference. Each child's
 * constraint block is remembered in the composer and rebuilt only when the values it is keyed on
 * change, so recomposition reuses the same block objects. The scope is reset before references are
 * created, and its helper hash is compared at the end. Replaceable groups open and close in strict
 * pairs, and their order must stay the same across compositions for the remembered slots to line
 * up.
 */
package memberui

import app.db.entity.UserInfo
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutScope
import app.ui.screens.ScreenKt
import app.classroom.ConstraintLambda
import images.ImageComposable
import painters.ImageContainer
import strings.CommentItemRenderer

class MemberPanelContent(
    val scope: ConstraintLayoutScope,
    val onChanged: () -> Unit,
    val iconResId: Int?,
    val spacing: Float,
    val colors: MemberSummary,
    val textStyle: UserInfo,
    val backgroundColor: Long,
    val contentColor: Long,
    val onLayout: (ConstrainScope) -> Unit,
    val onPress: () -> Unit,
    val labelResId: Int?,
    val enabled: Boolean,
    val startContent: () -> Unit,
    val endContent: () -> Unit,
    val cornerRadius: Float
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // The early return happens before any group is opened, so nothing is left unbalanced.
        if ((changed and 11) xor 2 == 0 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }

        val startId = scope.helpersHashCode
        // The hash is read before the reset so that the final comparison sees whether this
        // composition changed the helpers.
        scope.reset()
        composer.startReplaceableGroup(567689627)
        // The names do not match what is attached: contentRef holds the title, labelRef the info
        // panel, panelRef the image, chevronRef the action buttons and badgeRef the footer.
        val (panelRef, contentRef, labelRef, chevronRef, badgeRef) = scope.createRefs()

        composer.startReplaceableGroup(-535874657)
        composer.startReplaceableGroup(-535871252)
        // A change in labelRef, spacing or panelRef builds a new title block; otherwise the
        // remembered one is reused.
        val panelInvalid = composer.changed(labelRef) or composer.changed(spacing) or composer.changed(panelRef)
        var panelBlock = composer.rememberedValue()
        if (panelInvalid || panelBlock === Composer.Empty) {
            // The arguments are shifted: cornerRadius becomes the top margin and spacing the start
            // margin. For example, cornerRadius 16 and spacing 24 put the title 16 dp below the
            // parent top and 24 dp from its start, between the parent top and the info panel's
            // top, stretched to the image's start.
            panelBlock = PanelConstraints(cornerRadius, labelRef, spacing, panelRef)
            composer.updateRememberedValue(panelBlock)
        }
        composer.endReplaceableGroup()
        // rememberedValue returns an untyped value, so it is cast back to the constraint function
        // type.
        val constrainedPanel = with(scope) { Modifier.constrainAs(contentRef, panelBlock as (ConstrainScope) -> Unit) }
        ScreenKt.sectionTitle(constrainedPanel, CommentItemRenderer.stringResource(composer, iconResId), composer, 0)
        composer.endReplaceableGroup()

        composer.startReplaceableGroup(-535855527)
        val labelInvalid = composer.changed(panelRef)
        var labelBlock = composer.rememberedValue()
        if (labelInvalid || labelBlock === Composer.Empty) {
            // The info panel's block is keyed only on panelRef, so it is rebuilt only when that
            // reference changes.
            labelBlock = ConstraintLambda(panelRef, 27)
            composer.updateRememberedValue(labelBlock)
        }
        composer.endReplaceableGroup()
        val constrainedLabel = with(scope) { Modifier.constrainAs(labelRef, labelBlock as (ConstrainScope) -> Unit) }
        ScreenKt.memberInfoPanel(
            constrainedLabel,
            colors,
            textStyle,
            backgroundColor,
            contentColor,
            onLayout,
            onPress,
            composer,
            0
        )

        composer.startReplaceableGroup(-535838555)
        composer.startReplaceableGroup(-535835044)
        var imageBlock = composer.rememberedValue()
        // The image block is a shared constant, so it is remembered once with no change check.
        if (imageBlock === Composer.Empty) {
            imageBlock = LabelConstraints.PANEL_IMAGE
            composer.updateRememberedValue(imageBlock)
        }
        composer.endReplaceableGroup()
        // The size modifiers follow constrainAs and fix the image at 200 by 150 dp.
        val constrainedImage = with(scope) { Modifier.constrainAs(panelRef, imageBlock as (ConstrainScope) -> Unit) }
            .width(200.dp)
            .height(150.dp)
        ImageComposable(
            ImageContainer.resIdOrNull(labelResId, composer, 0),
            null,
            constrainedImage,
            null,
            null,
            0.0f,
            null,
            composer,
            48,
            120
        )
        composer.endReplaceableGroup()

        composer.startReplaceableGroup(-535815087)
        val chevronInvalid = composer.changed(labelRef)
        var chevronBlock = composer.rememberedValue()
        if (chevronInvalid || chevronBlock === Composer.Empty) {
            // The action buttons' block is keyed on labelRef, and the footer's block below is
            // keyed on chevronRef; each is rebuilt only when its reference changes.
            chevronBlock = ConstraintLambda(labelRef, 28)
            composer.updateRememberedValue(chevronBlock)
        }
        composer.endReplaceableGroup()
        val constrainedChevron = with(scope) { Modifier.constrainAs(chevronRef, chevronBlock as (ConstrainScope) -> Unit) }
        ScreenKt.actionButtons(constrainedChevron, enabled, startContent, endContent, composer, 0)

        composer.startReplaceableGroup(-535799860)
        val badgeInvalid = composer.changed(chevronRef)
        var badgeBlock = composer.rememberedValue()
        if (badgeInvalid || badgeBlock === Composer.Empty) {
            badgeBlock = ConstraintLambda(chevronRef, 29)
            composer.updateRememberedValue(badgeBlock)
        }
        composer.endReplaceableGroup()
        val constrainedBadge = with(scope) { Modifier.constrainAs(badgeRef, badgeBlock as (ConstrainScope) -> Unit) }
        ScreenKt.footerContent(constrainedBadge, composer, 0)
        // Closes the outer group opened before createRefs.
        composer.endReplaceableGroup()
        // Helpers changed during composition: the layout has to be measured again
        if (scope.helpersHashCode != startId) {
            onChanged()
        }
    }
}
