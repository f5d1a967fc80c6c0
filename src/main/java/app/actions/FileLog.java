/*
 * Appends lines to a log file shared across the process, rotating it into one backup once it grows
 * large, and formats tagged event lines on top of that. logFile must be assigned before anything
 * is written; CrashLogger and LogcatCollector also write through appendLine.
 */
package app.actions;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.time.Instant;

import kotlin.jvm.internal.Intrinsics;

public abstract class FileLog {
    /**
     * When null, rotation is skipped and the log keeps growing.
     */
    public static volatile File backupFile;
    public static volatile File logFile;
    /**
     * Serialises rotation and writes, so threads appending at once never interleave a rename with
     * an open writer.
     */
    public static final Object lock = new Object();

    public static void appendLine(String line) {
        File file = logFile;
        // Calls made before logFile is assigned are dropped, not queued.
        if (file == null) {
            return;
        }
        synchronized (lock) {
            try {
                // Move the log to the backup file once it reaches 6 MiB
                if (file.exists() && file.length() >= 6291456) {
                    // Any older backup is deleted first, so only one previous generation is kept.
                    File backup = backupFile;
                    if (backup != null) {
                        if (backup.exists()) {
                            backup.delete();
                        }
                        file.renameTo(backup);
                    }
                }
                // Opens in append mode with charset ja.a_2.a and a fresh writer per line, so the
                // file is closed again before the lock is released.
                OutputStreamWriter outputStreamWriter = new OutputStreamWriter(new FileOutputStream(file, true), ja.a_2.a);
                BufferedWriter bufferedWriter = new BufferedWriter(outputStreamWriter, 8192);
                try {
                    bufferedWriter.append((CharSequence) line);
                    bufferedWriter.newLine();
                } catch (Throwable th) {
                    u.c_2.h(bufferedWriter, th);
                    throw th;
                }
                bufferedWriter.close();
            } catch (Throwable th) {
                j0.e_2.t(th);
            }
        }
    }

    public static void logEvent(String tag, String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        // The message is passed to ja.v_2.Y with '\n' and ' ', then to ja.o_2.F0 with 1000. It is
        // then written as "<instant> [EVENT:<tag>] <text>".
        String text = ja.o_2.F0(1000, ja.v_2.Y(message, '\n', ' '));
        appendLine(java.time.Instant.now() + " [EVENT:" + tag + "] " + text);
        try {
            "FieldTest:".concat(tag);
        } catch (Throwable th) {
            j0.e_2.t(th);
        }
    }
}
