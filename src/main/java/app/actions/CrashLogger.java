/*
 * Records an uncaught exception's full stack trace in FileLog as a FATAL line with the time and
 * thread name. It then hands the same thread and throwable to the handler given at construction.
 */
package app.actions;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.time.Instant;

public final class CrashLogger implements Thread.UncaughtExceptionHandler {
    /**
     * The handler to chain to. When it is null, handling ends after the log line.
     */
    public final Thread.UncaughtExceptionHandler defaultHandler;

    public CrashLogger(Thread.UncaughtExceptionHandler thread) {
        this.defaultHandler = thread;
    }

    @Override // java.lang.Thread.UncaughtExceptionHandler
    public final void uncaughtException(Thread thread, Throwable th) {
        // Any failure while formatting or writing goes to j0.e_2.t instead of propagating, so the
        // chained handler still runs.
        try {
            StringWriter stringWriter = new StringWriter();
            th.printStackTrace(new PrintWriter(stringWriter));
            Instant instantNow = java.time.Instant.now();
            String name = thread.getName();
            FileLog.appendLine(instantNow + " [FATAL] Uncaught exception on thread " + name + ": " + stringWriter);
        } catch (Throwable th2) {
            j0.e_2.t(th2);
        }
        Thread.UncaughtExceptionHandler uncaughtExceptionHandler = this.defaultHandler;
        if (uncaughtExceptionHandler != null) {
            uncaughtExceptionHandler.uncaughtException(thread, th);
        }
    }
}
