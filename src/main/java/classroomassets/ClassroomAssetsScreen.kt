/*
 * Shows the asset bundle that ClassroomAssetsViewModel publishes, inside AppTheme, and passes
 * asset links to the UrlOpener; nothing is drawn until the bundle arrives.
 */
package classroomassets

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.navigation3.UrlOpener
import com.belvalia.belvalia.R
import com.belvalia.belvalia.ui.classroom.ClassroomAssetsViewModel
import theme.AppTheme

/**
 * The assets (attachments) of one lecture: the course, chapter and lecture they belong to, then one
 * row per asset; a row opens the asset's link.
 */
@Composable
fun ClassroomAssetsScreen(viewModel: ClassroomAssetsViewModel, opener: UrlOpener) {
    val bundle by viewModel.myAssetsBundle.collectAsState()
    AppTheme(false) {
        // While the bundle is still null the theme's content returns early, so the screen stays
        // blank instead of showing empty titles.
        val current = bundle ?: return@AppTheme Unit
        LazyColumn(Modifier.fillMaxSize()) {
            item {
                Column(Modifier.fillMaxWidth().padding(16.dp)) {
                    Text(current.courseTitle)
                    Text(current.chapterTitle)
                    Text(current.lectureTitle, fontWeight = FontWeight.Bold)
                }
                HorizontalDivider()
            }
            // An empty asset list shows a message, and the items call below then adds nothing.
            if (current.assets.isEmpty()) {
                item { Text(stringResource(R.string.classroom_assets_empty), Modifier.padding(16.dp)) }
            }
            // Keys join id and url, so two assets that share an id but have different links still
            // get different keys.
            items(current.assets, key = { it.id + it.url }) { asset ->
                Text(
                    text = asset.displayName,
                    modifier = Modifier.fillMaxWidth().clickable { opener.openUrl(asset.url) }.padding(16.dp)
                )
            }
        }
    }
}
