/*
 * Keeps a diagnostic log file in app-private storage that combines explicit events, fatal crash
 * traces and the process's own logcat output. Call start first: until it sets the file paths,
 * every write is silently dropped. All writes go through one locked append routine. That routine
 * moves the current file to a single backup once it reaches the size cap, so at most two log files
 * exist. Event lines also go to logcat under a tagged name, and the logcat reader skips those
 * lines so they are not written twice.
 */
package com.cyvedex.app

import android.content.Context
import android.os.Build
import android.util.Log
import java.io.BufferedReader
import java.io.File
import java.io.PrintWriter
import java.io.StringWriter
import java.time.Instant
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

object FieldLogRecorder {
    private const val TAG = "FieldTest"
    private const val LOG_DIR_NAME = "logs"
    private const val LOG_FILE_NAME = "field-test.log"
    private const val PREV_LOG_FILE_NAME = "field-test.prev.log"
    /**
     * The cap is checked before each append, so a file can pass 6 MiB by one line.
     */
    private const val MAX_LOG_BYTES = 6L * 1024L * 1024L

    private val fileLock = Any()

    @Volatile
    private var logFile: File? = null

    @Volatile
    private var prevLogFile: File? = null

    fun start(context: Context, scope: CoroutineScope) {
        val logDir = File(context.filesDir, LOG_DIR_NAME).apply { mkdirs() }
        logFile = File(logDir, LOG_FILE_NAME)
        prevLogFile = File(logDir, PREV_LOG_FILE_NAME)

        val sessionStart = "=== SESSION START ${Instant.now()} | pid=${android.os.Process.myPid()} | v0.8.11 (44) | device=${Build.MANUFACTURER} ${Build.MODEL} (SDK ${Build.VERSION.SDK_INT}) ==="
        appendLineDirect(sessionStart)
        runCatching { Log.i(TAG, sessionStart) }

        installUncaughtExceptionHandler()

        scope.launch(Dispatchers.IO) {
            streamProcessLogcat(this)
        }
    }

    fun event(category: String, message: String) {
        // Newlines become spaces so each event stays on one file line. A 1,500-character message
        // is cut to 1,000.
        val clean = message.replace('\n', ' ').take(1_000)
        appendLineDirect("${Instant.now()} [EVENT:$category] $clean")
        runCatching { Log.i("$TAG:$category", clean) }
    }

    private fun installUncaughtExceptionHandler() {
        val previous = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { thread, throwable ->
            runCatching {
                val stack = StringWriter().also { throwable.printStackTrace(PrintWriter(it)) }
                appendLineDirect("${Instant.now()} [FATAL] Uncaught exception on thread ${thread.name}: $stack")
            }
            // Handing off to the earlier handler keeps the normal crash behaviour after the trace
            // is saved.
            previous?.uncaughtException(thread, throwable)
        }
    }

    private fun streamProcessLogcat(scope: CoroutineScope) {
        val pid = android.os.Process.myPid().toString()
        runCatching {
            val process = ProcessBuilder("logcat", "-v", "threadtime", "--pid=$pid")
                .redirectErrorStream(true)
                .start()
            try {
                BufferedReader(process.inputStream.reader()).use { reader ->
                    while (scope.isActive) {
                        val line = reader.readLine() ?: break
                        // Event lines are already written directly by event()
                        if (!line.contains("$TAG:")) appendLineDirect(line)
                    }
                }
            } finally {
                // This ends the logcat child process whether the loop stops by cancellation, end
                // of stream or an exception.
                process.destroy()
            }
        }.onFailure { error ->
            appendLineDirect("${Instant.now()} [WARN] logcat stream stopped: ${error.message}")
        }
    }

    private fun appendLineDirect(line: String) {
        val file = logFile ?: return
        synchronized(fileLock) {
            runCatching {
                // At the cap, the old backup is deleted and the current file is renamed to take
                // its place, so the append starts a fresh file.
                if (file.exists() && file.length() >= MAX_LOG_BYTES) {
                    val old = prevLogFile
                    if (old != null) {
                        if (old.exists()) old.delete()
                        file.renameTo(old)
                    }
                }
                file.appendText(line + "\n")
            }
        }
    }
}
