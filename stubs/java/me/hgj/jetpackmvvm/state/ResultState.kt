/*
 * Stand-in for the JetpackMvvm library's (me.hgj.jetpackmvvm) ResultState: the state of a request
 * as a LiveData value (loading, success with its data, error with its AppException).
 */
package me.hgj.jetpackmvvm.state

import androidx.lifecycle.MutableLiveData
import me.hgj.jetpackmvvm.network.AppException
import me.hgj.jetpackmvvm.network.BaseResponse
import me.hgj.jetpackmvvm.network.ExceptionHandle

sealed class ResultState<out T> {

    companion object {
        fun <T> onAppSuccess(data: T): ResultState<T> = Success(data)
        fun <T> onAppLoading(loadingMessage: String): ResultState<T> = Loading(loadingMessage)
        fun <T> onAppError(error: AppException): ResultState<T> = Error(error)
    }

    data class Loading(val loadingMessage: String) : ResultState<Nothing>()
    data class Success<out T>(val data: T) : ResultState<T>()
    data class Error(val error: AppException) : ResultState<Nothing>()
}

/**
 * A server answer: Success with its data when the server reports success, else Error with its code
 * and message. The data may be absent (a Java bean's null content), whatever T says.
 */
@Suppress("UNCHECKED_CAST")
fun <T> MutableLiveData<ResultState<T>>.paresResult(result: BaseResponse<T?>) {
    // The library also has a paresResult overload that wraps bare data as Success; this stub has
    // only this one.
    value = if (result.isSucces()) ResultState.onAppSuccess(result.getResponseData() as T)
    else ResultState.onAppError(AppException(result.getResponseCode(), result.getResponseMsg()))
}

/** A request that threw: Error with the matching AppException. */
fun <T> MutableLiveData<ResultState<T>>.paresException(e: Throwable) {
    this.value = ResultState.onAppError(ExceptionHandle.handleException(e))
}
