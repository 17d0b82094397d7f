/*
 * Builds a PagedList.Config from a page size, by default prefetching one page ahead, loading three
 * pages first, showing placeholders and allowing up to Int.MAX_VALUE items.
 */
package paging

import androidx.paging.PagedList

// Create PagedList.Config
fun createConfig(
    pageSize: Int,
    prefetchDistance: Int = pageSize,
    enablePlaceholders: Boolean = true,
    initialLoadSizeHint: Int = pageSize * 3,
    maxSize: Int = Int.MAX_VALUE
): PagedList.Config {
    return PagedList.Config.Builder()
        .setPageSize(pageSize)
        .setPrefetchDistance(prefetchDistance)
        .setEnablePlaceholders(enablePlaceholders)
        .setInitialLoadSizeHint(initialLoadSizeHint)
        .setMaxSize(maxSize)
        .build()
}
