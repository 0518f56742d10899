/*
 * Stand-in for the JetpackMvvm library's (me.hgj.jetpackmvvm) BaseResponse: what `request` and
 * `parseState` need from a server answer. The app's response bean extends it.
 */
package me.hgj.jetpackmvvm.network

abstract class BaseResponse<out T> {

    /** Whether the server reports success. */
    abstract fun isSucces(): Boolean

    abstract fun getResponseData(): T

    abstract fun getResponseCode(): Int

    abstract fun getResponseMsg(): String
}
