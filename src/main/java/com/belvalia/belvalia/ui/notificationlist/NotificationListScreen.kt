/*
 * Shows paged notifications and merges the server's read flag with the ids the view model has
 * marked read, so a tap shows at once without a reload. One effect sends the seen time after the
 * first successful load. The bar action marks the loaded items read, and an error row at the end
 * retries failed loads.
 */
package com.belvalia.belvalia.ui.notificationlist

import android.widget.TextView
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.paging.LoadState
import androidx.paging.compose.collectAsLazyPagingItems
import app.navigation.NotificationViewModel
import com.belvalia.belvalia.R
import com.belvalia.belvalia.data.apiresponses.NotificationResponse
import io.noties.markwon.Markwon
import java.time.ZonedDateTime

/**
 * The notification tab: the paged list (newest first) with each message rendered by Markwon,
 * unread ones highlighted; a tap marks one read, "mark all read" marks every one. After the first
 * page has loaded, everything up to now is marked seen.
 */
@Composable
fun NotificationListScreen(viewModel: NotificationViewModel, onBack: () -> Unit) {
    val items = viewModel.pagingFlow.collectAsLazyPagingItems()
    val readIds by viewModel.readStateFlow.collectAsState()
    // Guards the seen call so it goes out once per composition of the screen.
    var seenSent by remember { mutableStateOf(false) }
    val refresh = items.loadState.refresh
    // Keyed on the refresh state and the count, so it runs again as loading goes on. It fires only
    // after a refresh has finished with at least one item. An empty list never marks anything
    // seen, and a failed refresh waits for a retry.
    LaunchedEffect(refresh, items.itemCount) {
        if (!seenSent && refresh is LoadState.NotLoading && items.itemCount > 0) {
            seenSent = true
            viewModel.markSeen(ZonedDateTime.now())
        }
    }
    Column(Modifier.fillMaxSize()) {
        // The read-all action sends only the items already loaded; rows on pages not yet fetched
        // stay as they are.
        TopAppBar(
            title = { Text(stringResource(R.string.title_notifications)) },
            navigationIcon = {
                IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(R.string.navigate_back)) }
            },
            actions = {
                TextButton(onClick = {
                    viewModel.markAllRead(items.itemSnapshotList.items.map { it.id })
                }) { Text(stringResource(R.string.notification_read_all)) }
            }
        )
        LazyColumn(Modifier.fillMaxSize()) {
            // Reading items[index] also lets paging fetch the next page near the end. A null
            // placeholder draws nothing.
            items(items.itemCount) { index ->
                val item = items[index] ?: return@items
                // An item counts as read if the server says so or it was marked read here.
                NotificationItem(item, item.read || item.id in readIds, viewModel.markwon) {
                    viewModel.markIdRead(item.id)
                }
                Divider()
            }
            // One row covers both an append failure and a refresh failure; retry() repeats the
            // failed load.
            if (items.loadState.append is LoadState.Error || refresh is LoadState.Error) {
                item {
                    Text(
                        stringResource(R.string.error_more_notification),
                        Modifier.fillMaxWidth().clickable { items.retry() }.padding(16.dp)
                    )
                }
            }
        }
    }
}

@Composable
fun NotificationItem(item: NotificationResponse, read: Boolean, markwon: Markwon, onClick: () -> Unit) {
    // Unread items get the fixed tinted background, read ones none, and the title below is bold
    // only while unread.
    Column(
        Modifier.fillMaxWidth()
            .background(if (read) Color.Transparent else Color(0x1AFF7A00))
            .clickable(onClick = onClick)
            .padding(16.dp)
    ) {
        Text(item.title, fontWeight = if (read) FontWeight.Normal else FontWeight.Bold)
        // Markwon renders into a TextView, so one is embedded. factory makes it once, and update
        // sets the markdown on each recomposition, using the plain message when the formatted one
        // is empty.
        AndroidView(
            factory = { TextView(it) },
            update = { markwon.setMarkdown(it, item.formattedMessage.ifEmpty { item.message }) }
        )
    }
}
