/*
 * Runs shell commands on the device and checks whether an su binary is present and executable.
 * exec starts a new sh or su process and writes each command to its stdin, one per line, followed
 * by an exit line. It reads stdout on the calling thread while a helper thread drains stderr, then
 * packs the exit code and both texts into a Result. isExecutable and exec both finish through
 * destroy, which kills a child process only if it is still running.
 */
package ezy.handy.utility

import android.util.Log
import java.io.BufferedReader
import java.io.DataOutputStream
import java.io.File
import java.io.IOException
import java.io.InputStreamReader

object Shell {

    private var COMMAND_SU = "su"
    private var COMMAND_SH = "sh"
    private var COMMAND_EXIT = "exit\n"
    private var COMMAND_LINE_END = "\n"


    /**
     * Rooted means either of the two usual su paths exists and its ls -l permission string marks
     * it executable for the owner.
     */
    fun isRooted(): Boolean {
        return (File("/system/bin/su").exists() && isExecutable("/system/bin/su")
                || File("/system/xbin/su").exists() && isExecutable("/system/xbin/su"))
    }


    private fun isExecutable(filePath: String): Boolean {
        var p: Process? = null
        try {
            p = Runtime.getRuntime().exec("ls -l $filePath")
            // Read the output
            val reader = BufferedReader(InputStreamReader(p!!.inputStream))
            val str = reader.readLine()
            Log.i("isRooted", str)
            if (str != null && str.length >= 4) {
                // In ls -l output such as -rwsr-xr-x, index 3 is the owner execute slot: s (setuid
                // plus execute) or x counts as executable.
                val flag = str[3]
                if (flag == 's' || flag == 'x')
                    return true
            }
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            // Runs on every path, including after an IOException, so the ls process is not left
            // running.
            destroy(p)
        }
        return false
    }

    // Only kills the process if it has not exited yet
    private fun destroy(p: Process?) {
        if (p != null) {
            try {
                // exitValue throws IllegalThreadStateException while the process is still running,
                // and only that case reaches destroy; a finished process is left alone.
                p.exitValue()
            } catch (e: IllegalThreadStateException) {
                try {
                    p.destroy()
                } catch (e: Exception) {
                }
            }
        }
    }


    /**
     * @param command is need run command.
     * @param isRoot need root permission.
     * @param isNeedResultMsg  need result message.
     */
    @JvmOverloads
    fun exec(command: String, isRoot: Boolean, isNeedResultMsg: Boolean = true): Result = exec(arrayOf(command), isRoot, isNeedResultMsg)


    /**
     * @param commands is need run commands.
     * @param isRoot need root permission.
     * @param isNeedResultMsg  need result message.
     */
    @JvmOverloads
    fun exec(commands: List<String>?, isRoot: Boolean, isNeedResultMsg: Boolean = true): Result = exec(commands?.toTypedArray(), isRoot, isNeedResultMsg)


    /**
     * @param commands is need run commands.
     * @param isRoot need root permission.
     * @param isNeedResultMessage  need result message.
     */
    @JvmOverloads
    fun exec(commands: Array<String>?, isRoot: Boolean, isNeedResultMessage: Boolean = true): Result {
        // The code starts at -1, and callers see that value for null or empty input and for any
        // failure before waitFor returns.
        val result = Result(-1)
        if (commands.isNullOrEmpty()) return result
        var process: Process? = null
        var os: DataOutputStream? = null
        try {
            // With isRoot the commands are fed to su, so they get root rights only if su grants
            // them; otherwise a plain sh runs them.
            process = Runtime.getRuntime().exec(if (isRoot) COMMAND_SU else COMMAND_SH)
            os = DataOutputStream(process.outputStream)
            commands.forEach {
                os.write(it.toByteArray())
                os.writeBytes(COMMAND_LINE_END)
                // Flushing after each command hands it to the shell right away instead of leaving
                // it buffered.
                os.flush()
            }
            // Without the exit line the shell would keep waiting on stdin, and waitFor would never
            // return.
            os.writeBytes(COMMAND_EXIT)
            os.flush()
            // Both pipes are drained while the shell runs, so it never blocks on a full pipe.
            val errStream = process.errorStream
            var errorText = ""
            // The lambda assigns errorText from the helper thread; the join below is what makes
            // that value safe to read here.
            val errReader = Thread {
                errorText = try { String(errStream.readBytes()) } catch (e: IOException) { "" }
            }
            errReader.start()
            val outputText = String(process.inputStream.readBytes())
            result.code = process.waitFor()
            // join must come before errorText is used, or the helper thread may not have finished
            // writing it.
            errReader.join()
            // When messages are not wanted the streams are still read fully; only the text is
            // dropped, so output and error stay empty.
            if (isNeedResultMessage) {
                result.output = outputText
                result.error = errorText
            }
        } catch (e: IOException) {
            e.printStackTrace()
        } catch (e: InterruptedException) {
            // -2 marks an interrupted wait and sets it apart from the -1 of other failures.
            result.code = -2
        } catch (e: Exception) {
            // Any other failure keeps -1 unless waitFor had already stored a real exit code.
            e.printStackTrace()
        } finally {
            try {
                os?.close()
            } catch (e: Exception) {
            }
            // After a normal waitFor the process has exited, so destroy kills it only when an
            // exception cut the run short.
            destroy(process)
        }
        return result
    }


    /**
     * Holds one run's exit code with its stdout and stderr text; the fields are mutable so exec
     * can fill them in after creating the object.
     */
    class Result {

        var code: Int = -1
        var error: String = ""
        var output: String = ""

        constructor(code: Int, output: String = "", error: String = "") {
            this.code = code
            this.output = output
            this.error = error
        }

        /**
         * Puts the three fields on separate lines, suited to logging.
         */
        override fun toString(): String {
            return "\ncode ==> $code\n" +
                    "output ==> $output\n" +
                    " error ==> $error\n"
        }

    }


}
