/*
 * Prefixes messages from an annotation processor with a tag. info and warning only print to
 * standard error. Both error overloads report through the Messager at ERROR kind, which makes the
 * compilation fail.
 */
package ezy.arch.router.processor

import javax.annotation.processing.Messager
import javax.tools.Diagnostic

class Logger(private val messager: Messager, private val tag: String) {

    fun info(message: CharSequence?) {
        System.err.println("$tag >>> $message")
    }

    fun warning(message: CharSequence?) {
        System.err.println("$tag >>> $message")
    }

    fun error(message: CharSequence?) {
        messager.printMessage(Diagnostic.Kind.ERROR, "$tag >>> $message")
    }

    fun error(error: Throwable) {
        // The Throwable's message goes in brackets, followed by one "    at" line per stack frame,
        // each built by formatStackTrace.
        messager.printMessage(Diagnostic.Kind.ERROR, "$tag >>> [${error.message}]\n ${formatStackTrace(error.stackTrace)}")
    }

    private fun formatStackTrace(stackTrace: Array<StackTraceElement>): String {
        val sb = StringBuilder()
        for (element in stackTrace) {
            sb.append("    at ").append(element.toString())
            sb.append("\n")
        }
        return sb.toString()
    }

}
