package com.news.screens.ui.container.paging

import com.news.screens.frames.DataSource

/**
 * What the row after the last frame shows: nothing, a loading row, or an error row with retry.
 */
enum class PagingState {
    NONE,
    LOADING,
    ERROR
}

/**
 * The paging row for [dataSource]: an error row after a failed fetch, a loading row while more
 * frames can come, otherwise none.
 */
fun toPagingState(dataSource: DataSource?): PagingState = when {
    dataSource == null -> PagingState.NONE
    dataSource.isErrorFetching -> PagingState.ERROR
    dataSource.hasMore() -> PagingState.LOADING
    else -> PagingState.NONE
}
