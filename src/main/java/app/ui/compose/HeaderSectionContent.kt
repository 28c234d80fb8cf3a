/*
 * Lays out a header section in a constraint layout: a title, a title row, an optional coupon row,
 * a clickable spacer, and a spacer anchored to a barrier. invoke resets the layout scope, creates
 * five refs from its child scope, and places each composable through a remembered constraint block
 * keyed on the refs it captures. The click action is remembered with onChange, supportingText and
 * onSubmit, and is rebuilt when any of them changes. When the scope's helpersHashCode differs
 * after composition from its value at the start, onBack is called.
 */
package app.ui.compose

import app.composables.ConstraintBlock
import app.ui.screens2.LocalColorKey
import app.ui.screens2.RippleFactory
import app.ui.screens2.TextComposable
import app.ui.screens2.ThemeColors
import app.ui.helpers.TextColors
import theme.getColorFromTheme
import common.HashUtils
import course2.Coupon
import comments.CommentItemRenderer
import runtime.ComposerConstants
import runtime.ComposerImpl
import constraints.ConstraintScope2
import modifier.ModifierCompanion
import paging.flow.ModifierChain
import widgets.SpacerComposable
import theme.TextStyleFactory
import androidx.compose.ui.text.TextStyle
import kotlin.jvm.internal.Lambda

class HeaderSectionContent(
    val layoutScope: ConstraintScope2,
    val onBack: () -> Unit,
    val title: String,
    val color: Long,
    val supportingText: Coupon?,
    val showDivider: Boolean,
    val onTrailingClick: () -> Unit,
    val onChange: (Any) -> Unit,
    val onSubmit: (Any) -> Unit,
) : Lambda<Unit>(2), Function2<Any, Any, Unit>
{
    override fun invoke(p1: Any, p2: Any) {
        val composer = p1 as ComposerImpl
        // skip recomposition when nothing changed
        if (((p2 as Number).toInt() and 0xb) xor 2 == 0 && composer.isSkipping()) {
            composer.skipToGroupEnd()
        } else {
            val scope = layoutScope
            // The hash is read before reset(), so the check at the end covers the reset and the
            // whole composing pass.
            val changedInstace = scope.helpersHashCode
            scope.reset()
            composer.startReplaceableGroup(262466550)
            val scope2 = scope.childScope().value as ConstraintScope2
            val refs = scope2.createRef()
            val title_txt_ref = scope2.createRef()
            val subtitle_txt_ref = scope2.createRef()
            val divider_ref = scope2.createRef()
            val text_field_ref = scope2.createRef()
            // The barrier spans the title text ref and the coupon row's ref. The bottom spacer is
            // anchored to it.
            val tmpCH = scope.createBarrier(arrayOf(refs, subtitle_txt_ref), 0)
            val modifier = ModifierCompanion.INSTANCE;
            composer.startReplaceableGroup(-1931188824);
            var alignLeft: Any? = composer.rememberedValue()
            // This constant has no change keys, so it is stored once and reused on later passes.
            if(alignLeft === ComposerConstants.empty) {
                alignLeft = ConstraintPlacer.ALIGN_CENTER
                composer.updateRememberedValue(alignLeft)
            }
            composer.endGroup(false)
            val title_txt_modifier = ConstraintScope2.ModifierOf(modifier, refs, alignLeft as Function1<Any, Unit>)
            val title_txt = CommentItemRenderer.stringResource(composer, 2132017252)
            val tmpCW_title = TextStyleFactory.typographyStyle(
                composer.consume(LocalColorKey.key) as ThemeColors, composer)
            val tmpCW = TextColors.titleWeight
            TextComposable.text(
                title_txt, title_txt_modifier, 0L, 0L,
                null, null, null, 0L, null, null, 0L, 0 , false, 0, 0,
                null, TextStyle.copy(tmpCW_title, getColorFromTheme(composer, 2131100618), 0L, tmpCW, null, 0L,
                    null, 0, 0L, null, null, 16777210)
                , composer, 0, 0, 65532
            )
            composer.startReplaceableGroup(-1931171488);
            // The title row's block captures refs, so it is placed relative to the title text and
            // rebuilt only when that ref changes.
            val changedRelTitle = composer.changed(refs)
            var alignRelNonDef: Any? = composer.rememberedValue()
            if (changedRelTitle || alignRelNonDef === ComposerConstants.empty) {
                alignRelNonDef = ConstraintBlock(refs, 14)
                composer.updateRememberedValue(alignRelNonDef)
            }
            composer.endGroup(false)
            val subtitle_txt_modifier =
                ConstraintScope2.ModifierOf(modifier, title_txt_ref, alignRelNonDef as Function1<Any,Unit>)
            // The last flag is true only when there is no coupon and showDivider is set. For
            // example, showDivider = true with a non-null coupon gives false.
            CommentItemRenderer.titleRow(
                subtitle_txt_modifier, title, color,
                supportingText == null && showDivider, composer, 0
            )

            // This group wraps the conditional, so the slot structure stays the same whether or
            // not a coupon is present.
            composer.startReplaceableGroup(-1931162903);
            if(supportingText != null) {
                composer.startReplaceableGroup(-1931159414);
                // The coupon row's block is keyed on the title text ref, like the title row's
                // block, so both rows take their position from the title.
                val changedRelSubtitle = composer.changed(refs)
                var a5: Any? = composer.rememberedValue()
                if (changedRelSubtitle || a5 === ComposerConstants.empty) {
                    a5 = ConstraintBlock(refs, 15)
                    composer.updateRememberedValue(a5)
                }
                composer.endGroup(false)
                CommentItemRenderer.couponRow(ConstraintScope2.ModifierOf(modifier,subtitle_txt_ref,a5 as Function1<Any,Unit>), supportingText, onTrailingClick, composer, 0)
            }
            composer.endGroup(false)
            composer.startReplaceableGroup(-1931148507);
            // The clickable spacer is attached to divider_ref, with a block built from
            // title_txt_ref, which places it relative to the title row.
            val changedDivider = composer.changed(title_txt_ref)
            var divider_ref_modifier_block: Any? = composer.rememberedValue()
            if (changedDivider || divider_ref_modifier_block === ComposerConstants.empty) {
                divider_ref_modifier_block = ConstraintBlock(title_txt_ref, 16)
                composer.updateRememberedValue(divider_ref_modifier_block)
            }
            composer.endGroup(false)
            val text_field_ref_modifier = ConstraintScope2.ModifierOf(
                modifier,
                divider_ref,
                divider_ref_modifier_block as Function1<Any, Unit>
            )
            composer.startReplaceableGroup(-1931135410)
            val divider_ref_modifier: Any? = composer.rememberedValue()
            // The interaction source is created on the first pass, written to the slot in the same
            // expression, and reused afterwards.
            val tmpCW_div = (if (divider_ref_modifier === ComposerConstants.empty)
                HashUtils.newInteractionSource(composer).also { composer.updateRememberedValue(it) } else divider_ref_modifier) as ModifierChain
            composer.endGroup(false)
            val tmpCW_word = RippleFactory.create(0.0f, 6)
            composer.startReplaceableGroup(-1931131024);
            // supportingText is compared with changedInstance and the lambdas with changed. The
            // non-short-circuit `or` keeps all three checks running on every pass, so the composer
            // reads the same slots each time.
            val changedEditableText = composer.changed(onChange) or composer.changedInstance(supportingText)
            val changedOnSubmit = changedEditableText or composer.changed(onSubmit)
            var on_submit: Any? = composer.rememberedValue()
            if (changedOnSubmit || on_submit === ComposerConstants.empty) {
                // PlayerEventAction is rebuilt when any captured value changes, so the click never
                // uses a stale coupon or callback.
                on_submit = PlayerEventAction(onChange, supportingText, onSubmit, 1)
                composer.updateRememberedValue(on_submit)
            }
            composer.endGroup(false)
            // The modifier from foundation.a_2.c makes the spacer clickable. A click invokes the
            // remembered action with no arguments.
            SpacerComposable.spacer(
                composer, androidx.compose.foundation.a_2.c(
                    text_field_ref_modifier,
                    tmpCW_div,
                    tmpCW_word,
                    false,
                    null,
                    on_submit as Function0<Unit>,
                    28
                )
            );
            composer.startReplaceableGroup(-1931118435)
            // The bottom spacer's block depends only on the barrier and is rebuilt when
            // changed(tmpCH) reports a new one.
            val changedDivContainer = composer.changed(tmpCH)
            var divContainer: Any? = composer.rememberedValue()
            if (changedDivContainer || divContainer === ComposerConstants.empty) {
                divContainer = AnchorConstraint(tmpCH, 1)
                composer.updateRememberedValue(divContainer)
            }
            composer.endGroup(false)
            SpacerComposable.spacer(
                composer, ConstraintScope2.ModifierOf(
                    modifier,
                    text_field_ref,
                    divContainer as Function1<Any, Unit>
                )
            )

            // This closes the group opened before the refs were created, and it must run before
            // the hash check.
            composer.endGroup(false);
            // the constraint helpers changed while composing
            if (scope.helpersHashCode != changedInstace) {
                onBack()
            }
        }
    }
}
