/*
 * Reports processor messages through the annotation-processing Messager, prefixing each with the
 * tag. info and warning also echo to standard output, while errors go only to the Messager.
 */
package ezy.arch.initiator.processor

import javax.annotation.processing.Messager
import javax.tools.Diagnostic

class Logger(private val messager: Messager, private val tag: String){

    @Suppress("unused")
    fun info(message: CharSequence) {
        println("$tag >>> $message")
        messager.printMessage(Diagnostic.Kind.NOTE, "$tag >>> $message")
    }

    @Suppress("unused")
    fun warning(message: CharSequence) {
        println("$tag >>> $message")
        messager.printMessage(Diagnostic.Kind.WARNING, "$tag >>> $message")
    }

    fun error(message: CharSequence) {
        messager.printMessage(Diagnostic.Kind.ERROR, "$tag >>> $message")
    }

    /**
     * Sends the throwable's message in brackets, followed by one indented "at" line per stack
     * frame, as a single error.
     */
    fun error(error: Throwable) {
        val stackTrace = error.stackTrace
        messager.printMessage(Diagnostic.Kind.ERROR, "$tag >>> [${error.message}]\n ${formatStackTrace(stackTrace)}")
    }

    private fun formatStackTrace(stackTrace: Array<StackTraceElement>): String = buildString {
        for (i in stackTrace) {
            append("    at ").append("$i").append("\n")
        }
    }
}
