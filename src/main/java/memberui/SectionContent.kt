/*
 * Composes a section inside a ConstraintLayout scope: a main image placed by CardConstraints and,
 * when a secondary icon id is present, a fixed-size second image hung off the parent's top-start
 * corner. It snapshots the scope's helper hash, resets the scope, creates two references and
 * remembers each constraint block. It calls onChanged when the hash differs after composition.
 * Group start and end calls stay paired even when the icon is absent.
 */
package memberui

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import images.ImageComposable
import painters.ImageContainer
import scaling.ContentScales

class SectionContent(
    val scope: ConstraintLayoutScope,
    val onChanged: () -> Unit,
    val labelResId: Int?,
    val spacing: Float,
    val leadingContent: Dimension,
    val trailingContent: Dimension,
    val secondaryIconResId: Int?
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // When the change flags and composer.skipping allow it, the whole body is skipped before
        // any group opens.
        if ((changed and 11) xor 2 == 0 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }

        val startId = scope.helpersHashCode
        scope.reset()
        composer.startReplaceableGroup(-1168724217)
        val (labelRef, iconRef) = scope.createRefs()

        composer.startReplaceableGroup(1347774042)
        composer.startReplaceableGroup(1347777389)
        // The two Dimensions are checked with changedInstance and spacing with changed; any
        // reported change rebuilds the block.
        val labelInvalid = composer.changed(spacing) or
            composer.changedInstance(leadingContent) or
            composer.changedInstance(trailingContent)
        var labelBlock = composer.rememberedValue()
        if (labelInvalid || labelBlock === Composer.Empty) {
            // spacing becomes the vertical bias, so 0.0 places the image at the top, 0.5 centres
            // it and 1.0 places it at the bottom. leadingContent and trailingContent become its
            // width and height.
            labelBlock = CardConstraints(spacing, leadingContent, trailingContent)
            composer.updateRememberedValue(labelBlock)
        }
        composer.endReplaceableGroup()
        val constrainedLabel = with(scope) { Modifier.constrainAs(labelRef, labelBlock as (ConstrainScope) -> Unit) }
        ImageComposable(
            ImageContainer.resIdOrNull(labelResId, composer, 0),
            null,
            constrainedLabel,
            null,
            ContentScales.IMAGE_SCALE,
            0.0f,
            null,
            composer,
            24624,
            104
        )
        composer.endReplaceableGroup()

        composer.startReplaceableGroup(1347796596)
        // When secondaryIconResId is null, nothing is attached to iconRef, but the enclosing group
        // still opens and closes, so the group structure stays identical.
        secondaryIconResId?.let { icon ->
            composer.startReplaceableGroup(1347799835)
            var iconBlock = composer.rememberedValue()
            if (iconBlock === Composer.Empty) {
                iconBlock = LabelConstraints.SECTION_IMAGE
                composer.updateRememberedValue(iconBlock)
            }
            composer.endReplaceableGroup()
            // The icon is 286 by 264 dp and, with the negative margins from SECTION_IMAGE, extends
            // past the parent's top-start corner.
            val constrainedIcon = with(scope) { Modifier.constrainAs(iconRef, iconBlock as (ConstrainScope) -> Unit) }
                .width(286.dp)
                .height(264.dp)
            ImageComposable(
                ImageContainer.resIdOrNull(icon, composer, 0),
                null,
                constrainedIcon,
                null,
                null,
                0.0f,
                null,
                composer,
                48,
                120
            )
        }
        // Closes the optional-icon group, then the outer group opened before createRefs.
        composer.endReplaceableGroup()
        composer.endReplaceableGroup()
        // Helpers changed during composition: the layout has to be measured again
        if (scope.helpersHashCode != startId) {
            onChanged()
        }
    }
}
