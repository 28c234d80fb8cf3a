/*
 * Lazy-list header that stacks a summary block and a filter selector over a fixed-height colored
 * backdrop. Every value it displays is read from MutableState holders owned by the caller, so the
 * item recomposes when any of them changes. Header clicks go to the view model together with the
 * navigation callback. A filter pick is first written into filterState and then handed to the
 * filter controller.
 */
package app.classroom

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.control.FilterController
import app.filter.FilterSelector
import app.model.FilterOption
import app.summary.SummaryHeader
import app.text.UiText
import app.viewmodel.HeaderViewModel

@Composable
fun LazyItemScope.ClassroomHeaderItem(
    countState: MutableState<Int>,
    messageState: MutableState<UiText?>,
    context: Context,
    labelResState: MutableState<Int>,
    viewModel: HeaderViewModel,
    onNavigate: (String) -> Unit,
    filterState: MutableState<FilterOption>,
    filterController: FilterController,
) {
    // Box children stack on each other, so the column draws over the spacer instead of being laid
    // out below it.
    Box {
        // Colored backdrop behind the header content
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(240.dp)
                .background(colorResource(2131099687))
        )
        Column {
            val headerModifier = Modifier
                .fillMaxWidth()
                .padding(top = 24.dp)
            // A null message is shown as an empty string. labelResState must hold a valid string
            // resource id, because stringResource resolves it on every recomposition.
            SummaryHeader(
                countState.value,
                messageState.value?.asString(context) ?: "",
                stringResource(labelResState.value),
                { viewModel.onHeaderClick(onNavigate) },
                headerModifier,
            )
            FilterSelector(
                Modifier
                    .fillMaxWidth()
                    .padding(top = 20.dp),
                filterState.value,
                { option ->
                    filterState.value = option
                    // The state is written before the controller runs, so the selector shows the
                    // new option whatever the controller then does.
                    filterController.update(option, viewModel, onNavigate)
                },
            )
        }
    }
}
