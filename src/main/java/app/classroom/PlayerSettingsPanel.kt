/*
 * Places the main settings panel inside a ConstraintLayout whose constraint set is empty, so no
 * constraints are applied; the click callback is passed straight through.
 */
package app.classroom

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composable
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintSet

@Composable
fun BoxWithConstraintsScope.PlayerSettingsPanel(
    onClick: () -> Unit
) {
    ConstraintLayout(
        constraintSet = ConstraintSet { }
    ) {
        PlayerSettingsMainPanel(onClick = onClick)
    }
}
