package me.hgj.jetpackmvvm.demo.app.network.stateCallback

import me.hgj.jetpackmvvm.network.AppException

/**
 * One page of a paged list as the screen shows it: whether the request succeeded (else its error),
 * whether it was a refresh (first page) or a further page, whether it is empty, whether more pages
 * follow, and its items.
 */
data class ListDataUiState<T>(
    val isSuccess: Boolean,
    val error: AppException = AppException(0, ""),
    val isRefresh: Boolean = false,
    val isEmpty: Boolean = false,
    val hasMore: Boolean = false,
    val listData: MutableList<T> = arrayListOf()
) {
    /** The same state from callers that name the error errMessage. */
    constructor(
        errMessage: AppException,
        isSuccess: Boolean,
        isRefresh: Boolean = false,
        hasMore: Boolean = false,
        listData: MutableList<T> = arrayListOf()
    ) : this(isSuccess, errMessage, isRefresh, false, hasMore, listData)
}
