/*
 * Stand-in for the JetpackMvvm library's (me.hgj.jetpackmvvm) request helpers: `request` and
 * `requestNoCheck` run a suspend call in the ViewModel's scope and hand back its result (as a
 * ResultState in a LiveData, or to success/error callbacks); `parseState` lets a screen act on a
 * ResultState, showing and hiding its loading dialog.
 */
package me.hgj.jetpackmvvm.ext

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import me.hgj.jetpackmvvm.base.activity.BaseVmActivity
import me.hgj.jetpackmvvm.base.fragment.BaseVmFragment
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.network.AppException
import me.hgj.jetpackmvvm.network.BaseResponse
import me.hgj.jetpackmvvm.network.ExceptionHandle
import me.hgj.jetpackmvvm.state.ResultState
import me.hgj.jetpackmvvm.state.paresException
import me.hgj.jetpackmvvm.state.paresResult

const val DEFAULT_LOADING_MESSAGE = "Loading..."

/** Acts on a request state in an activity: the loading dialog follows it, then onSuccess or onError runs. */
fun <T> BaseVmActivity<*>.parseState(
    resultState: ResultState<T>,
    onSuccess: (T) -> Unit,
    onError: ((AppException) -> Unit)? = null,
    onLoading: (() -> Unit)? = null
) {
    when (resultState) {
        is ResultState.Loading -> {
            showLoading(resultState.loadingMessage)
            onLoading?.invoke()
        }
        is ResultState.Success -> {
            dismissLoading()
            onSuccess(resultState.data)
        }
        is ResultState.Error -> {
            dismissLoading()
            onError?.invoke(resultState.error)
        }
    }
}

/** Acts on a request state in a fragment, as the activity form does. */
fun <T> BaseVmFragment<*>.parseState(
    resultState: ResultState<T>,
    onSuccess: (T) -> Unit,
    onError: ((AppException) -> Unit)? = null,
    onLoading: (() -> Unit)? = null
) {
    when (resultState) {
        is ResultState.Loading -> {
            showLoading(resultState.loadingMessage)
            onLoading?.invoke()
        }
        is ResultState.Success -> {
            dismissLoading()
            onSuccess(resultState.data)
        }
        is ResultState.Error -> {
            dismissLoading()
            onError?.invoke(resultState.error)
        }
    }
}

/** A server call whose answer goes into resultState (Loading first when isShowDialog). */
fun <T> BaseViewModel.request(
    block: suspend () -> BaseResponse<T?>,
    resultState: MutableLiveData<ResultState<T>>,
    isShowDialog: Boolean = false,
    loadingMessage: String = DEFAULT_LOADING_MESSAGE
): Job {
    return viewModelScope.launch {
        runCatching {
            if (isShowDialog) resultState.value = ResultState.onAppLoading(loadingMessage)
            block()
        }.onSuccess {
            resultState.paresResult(it)
        }.onFailure {
            // The library also logs the throwable's message and prints its stack trace before each
            // error path in these helpers; this stub does neither.
            resultState.paresException(it)
        }
    }
}

/** A server call whose data goes to success when the server reports success, else its error to error. */
fun <T> BaseViewModel.request(
    block: suspend () -> BaseResponse<T>,
    success: (T) -> Unit,
    error: (AppException) -> Unit = {},
    isShowDialog: Boolean = false,
    loadingMessage: String = DEFAULT_LOADING_MESSAGE
): Job {
    return viewModelScope.launch {
        runCatching {
            if (isShowDialog) loadingChange.showDialog.postValue(loadingMessage)
            block()
        }.onSuccess {
            loadingChange.dismissDialog.postValue(false)
            runCatching {
                executeResponse(it) { t -> success(t) }
            }.onFailure { e ->
                error(ExceptionHandle.handleException(e))
            }
        }.onFailure {
            loadingChange.dismissDialog.postValue(false)
            error(ExceptionHandle.handleException(it))
        }
    }
}

/** A call whose answer goes to success as it is, without a server-code check. */
fun <T> BaseViewModel.requestNoCheck(
    block: suspend () -> T,
    success: (T) -> Unit,
    error: (AppException) -> Unit = {},
    isShowDialog: Boolean = false,
    loadingMessage: String = DEFAULT_LOADING_MESSAGE
): Job {
    return viewModelScope.launch {
        runCatching {
            if (isShowDialog) loadingChange.showDialog.postValue(loadingMessage)
            block()
        }.onSuccess {
            loadingChange.dismissDialog.postValue(false)
            success(it)
        }.onFailure {
            loadingChange.dismissDialog.postValue(false)
            error(ExceptionHandle.handleException(it))
        }
    }
}

/** Runs success with the data when the server reports success, else throws its AppException. */
suspend fun <T> executeResponse(
    response: BaseResponse<T>,
    success: suspend CoroutineScope.(T) -> Unit
) {
    coroutineScope {
        if (response.isSucces()) success(response.getResponseData())
        else throw AppException(response.getResponseCode(), response.getResponseMsg(), response.getResponseMsg())
    }
}
