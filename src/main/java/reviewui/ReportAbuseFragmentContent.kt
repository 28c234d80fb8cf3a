package reviewui

import android.view.View
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.RadioButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.selection.selectable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.findNavController
import com.belvalia.belvalia.R
import com.belvalia.belvalia.ui.review.ReportAbuseViewModel

/**
 * The report page of a review: a reason to choose (the last one lets the reporter type it), the
 * detail, and the button that sends both; without them the page says what is missing.
 */
@Composable
fun ReportAbuseFragmentContent(viewModel: ReportAbuseViewModel, args: ReportAbuseArgs, view: View) {
    val reasons = stringArrayResource(R.array.report_abuse_reasons)
    val reason by viewModel.reasons.observeAsState("")
    val other by viewModel.reasonOther.observeAsState("")
    val detail by viewModel.detail.observeAsState("")
    var missing by remember { mutableStateOf(false) }
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(stringResource(R.string.report_abuse_title)) },
                navigationIcon = {
                    IconButton(onClick = { view.findNavController().navigateUp() }) { Icon(Icons.Filled.ArrowBack, contentDescription = null) }
                },
            )
        },
        backgroundColor = colorResource(R.color.review_background),
    ) { padding ->
        Column(Modifier.padding(padding).padding(16.dp)) {
            reasons.forEachIndexed { index, label ->
                // The last reason is "other": its text comes from the field below it.
                val value = if (index == reasons.lastIndex) "" else label
                val selected = if (index == reasons.lastIndex) reason.isEmpty() && other.isNotEmpty() else reason == label
                Row(
                    Modifier.fillMaxWidth().selectable(selected) { viewModel.reasons.value = value },
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    RadioButton(selected = selected, onClick = { viewModel.reasons.value = value })
                    Text(label)
                }
            }
            OutlinedTextField(other, { viewModel.reasonOther.value = it; viewModel.reasons.value = "" }, Modifier.fillMaxWidth(),
                label = { Text(stringResource(R.string.report_abuse_other)) })
            OutlinedTextField(detail, { viewModel.detail.value = it }, Modifier.fillMaxWidth().padding(top = 8.dp),
                label = { Text(stringResource(R.string.report_abuse_detail)) })
            if (missing) Text(stringResource(R.string.report_abuse_missing), Modifier.padding(top = 8.dp), color = colorResource(R.color.report_abuse_error))
            Button(onClick = { missing = !viewModel.report(args.reviewId) }, Modifier.padding(top = 16.dp)) {
                Text(stringResource(R.string.report_abuse_submit))
            }
        }
    }
}
