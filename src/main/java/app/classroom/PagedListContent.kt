/*
 * Paged feed body that chooses between the item list, an empty-state message and a loading
 * indicator, based on the content info and the paging refresh state. The three conditions are
 * checked independently inside one Box, so more than one of them can draw at the same time. Item
 * clicks, item actions and item opening are routed to the view model, the action handler and the
 * navigator, and each of these calls also receives dialogState.
 */
package app.classroom

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import app.action.ActionHandler
import app.data.ContentInfo
import app.feed.FeedViewModel
import app.navigation.Navigator
import theme.hintStyle
import app.widget.LoadingContent
import app.widget.PagedItemList

@Composable
fun PagedListContent(
    contentPadding: PaddingValues,
    info: ContentInfo?,
    items: LazyPagingItems<*>,
    dialogState: MutableState<Boolean>,
    viewModel: FeedViewModel,
    navigator: Navigator,
    actionHandler: ActionHandler,
    titleState: MutableState<String>,
    subtitleState: MutableState<String>,
) {
    // The background comes before the padding in the modifier chain, so it also fills the
    // contentPadding area.
    Box(
        modifier = Modifier
            .background(colorResource(2131099688))
            .fillMaxSize()
            .padding(contentPadding)
    ) {
        // The list needs both non-null info and at least one loaded item; a zero count hides it
        // even while paging is still loading.
        if (info != null && items.itemCount != 0) {
            PagedItemList(
                titleState.value,
                info,
                items,
                subtitleState.value,
                null,
                { item -> viewModel.onItemClick(item, navigator, dialogState) },
                { item, action, index ->
                    actionHandler.handle(info, item, action, index, viewModel, navigator, dialogState)
                },
                { item, index -> navigator.openItem(info, item, index, dialogState) },
            )
        }
        // Empty state once loading has finished without any items
        if (items.itemCount == 0 && items.loadState.refresh != LoadState.Loading) {
            // Shown only after a refresh that is not in progress leaves zero items, so an empty
            // feed is not flagged while its first load is still running.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .wrapContentSize(Alignment.Center)
            ) {
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    Image(painter = painterResource(2131231039), contentDescription = null)
                    Spacer(Modifier.size(16.dp))
                    Text(
                        text = stringResource(2132018498),
                        color = colorResource(2131100621),
                        style = MaterialTheme.typography.hintStyle,
                    )
                }
            }
        }
        // This overlaps the other branches. If info is null and a finished refresh left 0 items,
        // both the empty-state column and the loading indicator are drawn. If items are present
        // while a refresh runs, the indicator draws over the list.
        if (info == null || items.loadState.refresh == LoadState.Loading) {
            LoadingContent()
        }
    }
}
