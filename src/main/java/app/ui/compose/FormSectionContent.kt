/*
 * Lays out a form section in a constraint layout: a title, an icon, a clickable spacer over the
 * icon area, an optional shimmer placeholder, annotated body text, the item built by
 * AppHelpers.toggleItem, and a spacer tied to a barrier. invoke resets the layout scope, creates
 * seven refs from its child scope, and attaches each composable to a ref through a constraint
 * block. Each block is remembered in its own replaceable group and is rebuilt only when the refs
 * or callback it captures change. When the scope's helpersHashCode differs after composition from
 * its value at the start, onBack is called.
 */
package app.ui.compose

import app.composables.ConstraintBlock
import app.ui.screens2.ImageComposable
import app.ui.screens2.LocalColorKey
import app.ui.screens2.RippleFactory
import app.ui.screens2.TextComposable
import app.ui.screens2.ThemeColors
import app.ui.helpers.TextColors
import app.util.compose.AppHelpers
import theme.getColorFromTheme
import common.HashUtils
import comments.CommentItemRenderer
import runtime.ComposerConstants
import runtime.ComposerImpl
import constraints.ConstraintScope2
import modifier.ModifierCompanion
import paging.flow.ModifierChain
import widgets.SpacerComposable
import theme.TextStyleFactory
import text.AnnotatedText
import androidx.compose.ui.text.TextStyle
import kotlin.jvm.internal.Lambda
import androidx.compose.foundation.layout.a_2
import androidx.compose.foundation.layout.c_2

class FormSectionContent(
    val layoutScope: ConstraintScope2,
    changed: Int,
    val onBack: () -> Unit,
    val onClick: () -> Unit,
    val showImage: Boolean,
    val text: AnnotatedText,
    val textStyle: TextStyle,
    val enabled: Boolean,
    val onValueChange: (Any) -> Unit,
    val singleLine: Boolean,
) : Lambda<Unit>(2), Function2<Any, Any, Unit>
{
    /**
     * p1 is the composer and p2 is the changed bitmask. For example, p2 = 2 gives (2 and 0xb) xor
     * 2 = 0, so the pass is skipped if the composer allows it. p2 = 3 gives 1, so the body
     * composes.
     */
    override fun invoke(p1: Any, p2: Any) {
        val composer = p1 as ComposerImpl
        // skip recomposition when nothing changed
        if (((p2 as Number).toInt() and 0xb) xor 2 == 0 && composer.isSkipping()) {
            composer.skipToGroupEnd()
        } else {
            val scope = layoutScope
            // The hash is read before reset(), so the check at the end measures the change across
            // the reset and the whole pass.
            val changedInstace = scope.helpersHashCode
            scope.reset()
            composer.startReplaceableGroup(-1949112872)
            val scope2 = scope.childScope().value as ConstraintScope2
            val title_ref = scope2.createRef()
            val image_ref = scope2.createRef()
            val prior_ref = scope2.createRef()
            val textField_ref = scope2.createRef()
            val body_text_ref = scope2.createRef()
            val image_loader_ref = scope2.createRef()
            val spacer_ref = scope2.createRef()
            // The barrier is built from the outer scope over the title and body text refs, and
            // only the final spacer's constraint reads it.
            val tmpCH = scope.createBarrier(arrayOf(title_ref, body_text_ref), 0)
            val modifier = ModifierCompanion.INSTANCE;
            composer.startReplaceableGroup(-201415781);
            // This slot has no change keys, so the constant is stored on the first pass and reused
            // afterwards. ComposerConstants.empty marks a slot that has never been written.
            var alignLeft: Any? = composer.rememberedValue()
            if(alignLeft === ComposerConstants.empty) {
                alignLeft = ConstraintPlacer.ALIGN_TOP
                composer.updateRememberedValue(alignLeft)
            }
            composer.endGroup(false)
            val title_txt_modifier = ConstraintScope2.ModifierOf(modifier, title_ref, alignLeft as Function1<Any, Unit>)
            val title_txt = CommentItemRenderer.stringResource(composer, 2132017255)
            val tmpCW_title =
                TextStyleFactory.typographyStyle(composer.consume(LocalColorKey.key) as ThemeColors, composer)
            val tmpCW = TextColors.titleWeight
            TextComposable.text(
                title_txt, title_txt_modifier, 0L, 0L,
                null, null, null, 0L, null, null, 0L, 0 , false, 0, 0,
                null,
                TextStyle.copy(tmpCW_title, getColorFromTheme(composer, 2131100618), 0L, tmpCW, null, 0L,
                    null, 0, 0L, null, null, 16777210)
                , composer, 0, 0, 65532
            )

            composer.startReplaceableGroup(-201397956);
            // The icon's block captures title_ref. changed(title_ref) forces a new ConstraintBlock
            // when the ref differs from the last pass; otherwise the remembered block is reused.
            val changedBody = composer.changed(title_ref)
            var relConstraintScope: Any? = composer.rememberedValue()
            if (changedBody || relConstraintScope === ComposerConstants.empty) {
                relConstraintScope = ConstraintBlock(title_ref, 17)
                composer.updateRememberedValue(relConstraintScope)
            }
            composer.endGroup(false)
            val changedBody_mod =  ConstraintScope2.ModifierOf(modifier, image_ref, relConstraintScope as Function1<Any,Unit>)
            val mod_size = c_2.j(a_2.l(changedBody_mod, 4), 12)
            val image = AppHelpers.loadDrawableResource(2131231147, composer, 0)
            val i_lay = getColorFromTheme(composer, 2131100618)
            ImageComposable.icon(image, null, mod_size, i_lay, composer, 48, 0)
            composer.startReplaceableGroup(-201381909);
            // prior_ref's block captures image_ref, so the clickable spacer is placed relative to
            // the icon.
            val changedTxtPrior = composer.changed(image_ref);
            var relConstraintScopeTxt:Any? = composer.rememberedValue()
            if(changedTxtPrior || relConstraintScopeTxt === ComposerConstants.empty) {
                relConstraintScopeTxt = ConstraintBlock(image_ref,18)
                composer.updateRememberedValue(relConstraintScopeTxt)
            }
            composer.endGroup(false)

            val prior_mod = c_2.j(
                ConstraintScope2.ModifierOf(modifier, prior_ref, relConstraintScopeTxt as Function1<Any,Unit>),
                40
            )

            composer.startReplaceableGroup(-201372255)
            // The interaction source is created once and kept across recompositions, so the click
            // modifier and its ripple keep the same instance.
            var interaction_source: Any? = composer.rememberedValue()
            if (interaction_source === ComposerConstants.empty) {
                interaction_source = HashUtils.newInteractionSource(composer)
                composer.updateRememberedValue(interaction_source)
            }
            val tmpCW_div = interaction_source as ModifierChain
            composer.endGroup(false)

            // The spacer has no content of its own. Its area becomes clickable through the
            // modifier from foundation.a_2.c, which gets the remembered interaction source, a
            // ripple and onClick.
            SpacerComposable.spacer(
                composer, androidx.compose.foundation.a_2.c(
                    prior_mod,
                    tmpCW_div,
                    RippleFactory.create(0.0f, 6),
                    false,
                    null,
                    onClick,
                    28
                )
            );

            // The outer group wraps the conditional, so the slot table has this group whether
            // showImage is true or false. Switching the flag changes only what is inside it.
            composer.startReplaceableGroup(-201365946);
            if (showImage) {
                val image_loader_modifier = c_2.n(modifier, 219)
                composer.startReplaceableGroup(-201361585);
                // The non-short-circuit `or` makes both changed() calls run on every pass, so the
                // composer reads the same slots each time. The block is rebuilt if either ref
                // changed.
                val changedImage = composer.changed(title_ref) or composer.changed(body_text_ref);
                var relImg: Any? = composer.rememberedValue()
                if(changedImage || relImg === ComposerConstants.empty) {
                    relImg = ConstraintSetter(title_ref, body_text_ref, 1)
                    composer.updateRememberedValue(relImg)
                }
                composer.endGroup(false);
                AppHelpers.shimmerPlaceholder(ConstraintScope2.ModifierOf(image_loader_modifier,image_loader_ref,relImg as Function1<Any,Unit>), composer, 0)
            }
            composer.endGroup(false);

            composer.startReplaceableGroup(-201347753);
            val changedBodyText = composer.changed(title_ref)
            var relBodyText: Any? = composer.rememberedValue()
            if(changedBodyText || relBodyText === ComposerConstants.empty) {
                relBodyText = ConstraintBlock(title_ref,19)
                composer.updateRememberedValue(relBodyText)
            }
            composer.endGroup(false);

            // The body text color comes from the theme, while the caller-supplied textStyle sets
            // the rest of the style.
            val ktx_italic_color = getColorFromTheme(composer, 2131100621);
            TextComposable.annotatedText(text, ConstraintScope2.ModifierOf(modifier,body_text_ref,relBodyText as Function1<Any,Unit>),
                ktx_italic_color, 0L,
                null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                null, null, textStyle, composer, 0, 0, 131064)
            composer.startReplaceableGroup(-201331755);
            var relEndText: Any? = composer.rememberedValue()
            if(relEndText === ComposerConstants.empty) {
                relEndText = ConstraintPlacer.ALIGN_BASELINE
                composer.updateRememberedValue(relEndText)
            }
            composer.endGroup(false);

            val textfield_mod = c_2.d(c_2.n(ConstraintScope2.ModifierOf(modifier, textField_ref, relEndText as Function1<Any, Unit>), 44), 24)
            val clr = getColorFromTheme(composer, 2131099790)
            val enable_border = 2f
            composer.startReplaceableGroup(-201318054);
            // The forwarder captures onValueChange and is rebuilt whenever that lambda changes, so
            // the item never keeps a callback from an earlier pass.
            val changedTxtEvent = composer.changed(onValueChange);
            var actionValue: Any? = composer.rememberedValue()
            if(changedTxtEvent || actionValue === ComposerConstants.empty) {
                actionValue = ActionForwarder(onValueChange, 1)
                composer.updateRememberedValue(actionValue)
            }
            composer.endGroup(false);

            // The item gets the enabled and singleLine flags, the remembered forwarder, a theme
            // color and a border width of 2f.
            AppHelpers.toggleItem(
                textfield_mod,
                enabled,
                actionValue as Function1<Any,Unit>,
                singleLine,
                clr,
                0L,
                0L,
                enable_border,
                composer,
                12582912,
                96
            )

            composer.startReplaceableGroup(-201313296);
            // This block depends only on the barrier, so it is rebuilt only when changed(tmpCH)
            // reports a different barrier.
            var dividerChange = composer.changed(tmpCH);
            var relDiv: Any? = composer.rememberedValue()
            if(dividerChange || relDiv === ComposerConstants.empty) {
                relDiv = AnchorConstraint(tmpCH,2)
                composer.updateRememberedValue(relDiv)
            }
            composer.endGroup(false);
            SpacerComposable.spacer(composer,
                ConstraintScope2.ModifierOf(modifier, spacer_ref, relDiv as Function1<Any,Unit>))

            // This closes the replaceable group opened before the refs were created. It must
            // balance that start before the hash check runs.
            composer.endGroup(false);
            // the constraint helpers changed while composing
            if (scope.helpersHashCode != changedInstace) {
                // onBack runs at most once per composing pass, and only after every group has been
                // closed.
                onBack()
            }
        }
    }
}
