/*
 * Stand-in for the JetpackMvvm library's (me.hgj.jetpackmvvm) `parseState` called with the
 * activity as its first argument.
 */
@file:JvmName("ParseStateOf")

package me.hgj.jetpackmvvm.ext

import me.hgj.jetpackmvvm.base.activity.BaseVmActivity
import me.hgj.jetpackmvvm.network.AppException
import me.hgj.jetpackmvvm.state.ResultState

fun <T> parseState(
    activity: BaseVmActivity<*>,
    resultState: ResultState<T>,
    onSuccess: (T) -> Unit,
    onError: ((AppException) -> Unit)? = null,
    onLoading: (() -> Unit)? = null
) = activity.parseState(resultState, onSuccess, onError, onLoading)
