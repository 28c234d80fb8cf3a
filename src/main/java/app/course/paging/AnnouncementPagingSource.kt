/*
 * Loads one course's announcements page by page for the Paging library. Each load turns the
 * requested key and load size into a page number and page size, fetches that page through
 * ApiRequests, and converts each item with the force flag as its read state. It then reports the
 * neighbouring page numbers as the previous and next keys.
 */
package app.course.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.api.ApiRequests
import app.api.CourseApi2
import com.belvalia.belvalia.data.AnnouncementProps
import app.core2.toAnnouncementProps
import com.belvalia.belvalia.data.apiresponses.AnnouncementResponse
import com.belvalia.belvalia.data.apiresponses.list.ListResponse
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import retrofit2.Response

class AnnouncementPagingSource(
    private val courseId: String,
    private val forceFlag: Boolean,
    private val repository: CourseApi2
) : PagingSource<Int, AnnouncementProps>() {

    /**
     * The anchor position, the index of the item accessed most recently, is returned unchanged as
     * the key to reload from.
     */
    override fun getRefreshKey(state: PagingState<Int, AnnouncementProps>): Int? {
        return state.anchorPosition
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, AnnouncementProps> {
        return try {
            // Start refresh at page 0 if undefined.
            val currentPageNumber = if (params is LoadParams.Refresh) 0 else params.key ?: 0
            // The Paging library passes initialLoadSize on a refresh and pageSize otherwise, so
            // the page size sent to the server can change between calls.
            val currentPageSize = params.loadSize
            // fetchPage is the compiled form of a suspend function: it takes the continuation.
            val response = suspendCoroutineUninterceptedOrReturn { continuation ->
                ApiRequests.fetchPage(
                    repository,
                    courseId,
                    forceFlag,
                    currentPageSize,
                    currentPageNumber,
                    continuation
                )
            } as Response<ListResponse<AnnouncementResponse>>
            val listResponse = response.body()
            val rawData = listResponse?.dataList
            val data = rawData?.map { dto ->
                dto.toAnnouncementProps(isRead = forceFlag)
            } ?: emptyList()
            // Page 0 has no previous key, and page 3 gives 2.
            val prevPageNumber =
                if (currentPageNumber > 0) currentPageNumber - 1
                else null

            // Any non-empty page offers the next number, so page 2 with items gives 3. Paging
            // forward stops only when a page comes back empty.
            val nextPageNumber =
                if (data.isNotEmpty()) currentPageNumber + 1
                else null

            // An empty list, including one from a null body, is reported as the last page.
            if (data.isEmpty())
                return LoadResult.Page(data, prevPageNumber, null)

            LoadResult.Page(data, prevPageNumber, nextPageNumber)
        } catch (exception: Throwable) {
            // Any failure, including a network error or the cast above, becomes an error result
            // that the Paging library reports as a load error instead of throwing.
            LoadResult.Error(exception)
        }
    }

}
