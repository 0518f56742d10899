/*
 * Stand-in for the JetpackMvvm library's (me.hgj.jetpackmvvm) Error: the kinds of failure that
 * happen before any server answer is read, each with its code and message.
 */
package me.hgj.jetpackmvvm.network

enum class Error(private val code: Int, private val err: String) {

    /**
     * The library gives these kinds the same codes but Chinese messages.
     */
    UNKNOWN(1000, "Request failed, please try again later"),

    PARSE_ERROR(1001, "The answer could not be read, please try again later"),

    NETWORK_ERROR(1002, "Network connection error, please try again later"),

    SSL_ERROR(1004, "Certificate error, please try again later"),

    TIMEOUT_ERROR(1006, "Network connection timed out, please try again later");

    fun getValue(): String = err

    fun getKey(): Int = code
}
