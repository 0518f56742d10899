/*
 * Stand-in for the JetpackMvvm library's (me.hgj.jetpackmvvm) AppException: a failed request,
 * with the server's (or the network layer's) error code and message.
 */
package me.hgj.jetpackmvvm.network

class AppException : Exception {

    var errorMsg: String

    var errCode: Int = 0

    var errorLog: String?

    var throwable: Throwable? = null

    constructor(errCode: Int, error: String?, errorLog: String? = "", throwable: Throwable? = null) : super(error) {
        this.errorMsg = error ?: Error.UNKNOWN.getValue()
        this.errCode = errCode
        this.errorLog = errorLog ?: this.errorMsg
        this.throwable = throwable
    }

    /**
     * The library calls Exception() here, leaving message and cause null; this stub sets both.
     */
    constructor(error: Error, e: Throwable?) : super(error.getValue(), e) {
        errCode = error.getKey()
        errorMsg = error.getValue()
        errorLog = e?.message
        throwable = e
    }
}
