/*
 * Writes navigation diagnostics as JSON lines to session files under an internal nav_logs
 * directory and an optional external one. The static log and startSession helpers build
 * NavDiagnosticEvent records with rounded numbers and a UTC timestamp. writeEvent encodes each
 * record and queues the write on a single-thread executor, and flush waits for that queue to
 * drain. Under the logger's lock, startSession flushes, resets the counters, prunes old files and
 * chooses new session file names. writeSnapshot appends text to a directory's session file and
 * latest file, falling back to an adhoc file when no session file is set.
 */
package app.navigation;

import android.content.Context;
import android.location.Location;

import app.callbacks2.WriteTask;
import app.lambdas.SharedLambda;
import app.logs.ComposeLogs;
import app.routing2.TravelMode;
import app.tasks.BarrierTask;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.collections.ArraysKt;
import kotlin.collections.EmptyList;
import kotlin.text.CharsKt;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonImpl;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Pattern;

// ---------------------------------------------------------------------------
// Persistent file logger (internal + external storage, JSONL)
// ---------------------------------------------------------------------------

public final class NavigationLogger {
    /**
     * Once a directory holds this many matching files, pruneOldFiles deletes some of them before a
     * new session file is chosen.
     */
    private static final int MAX_SESSION_FILES = 10;
    private static final String SESSION_PREFIX = "nav_session_";
    private static final String SESSION_LATEST = "nav_latest.jsonl";

    /**
     * Always filesDir/nav_logs; externalDir is null when getExternalFilesDir returns null or
     * throws.
     */
    public final File internalDir;
    public final File externalDir;

    public final JsonImpl json;
    /**
     * One thread runs the queued writes one at a time in submission order, which flush depends on.
     */
    public final ExecutorService writer;

    /**
     * These hold the current session file for each directory; startSession replaces them, and
     * writeSnapshot fills a null one with the adhoc file.
     */
    public File sessionFile;
    public File externalSessionFile;

    // Session aggregate counters, reset when a session starts
    public volatile int instructionCount;
    public volatile int announceCount;
    public volatile int rerouteCount;
    public volatile double distanceMeters;

    public NavigationLogger(Context context) {
        File file = new File(context.getFilesDir(), "nav_logs");
        Object externalFilesDir;
        try {
            externalFilesDir = context.getExternalFilesDir("nav_logs");
        } catch (Throwable th) {
            // Any Throwable becomes a failure value, which the next line maps to null, so the
            // logger carries on with internal storage only.
            externalFilesDir = ResultKt.createFailure(th);
        }
        File external = (File) (externalFilesDir instanceof Result.Failure ? null : externalFilesDir);
        this.internalDir = file;
        this.externalDir = external;
        this.json = mb.b_2.Z(new SharedLambda(23));
        this.writer = Executors.newSingleThreadExecutor(new NamedDaemonThreadFactory(1));
    }

    /**
     * Creates a new formatter on each call, so concurrent callers share no formatter state.
     */
    public static String formatTimestamp(long millis) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        // The pattern ends in a literal 'Z', so the time is written in UTC
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(millis));
    }

    public static void logEvent(NavigationLogger logger, String trackId, String event, TravelMode travelMode,
            Double value, String detail, int mask) {
        Number number;
        // Bit 8 of mask drops the value and bit 0x10 drops the detail, whatever was passed for
        // them.
        if ((mask & 8) != 0) {
            number = null;
        } else {
            number = value;
        }
        String note = (mask & 0x10) != 0 ? null : detail;
        long currentTimeMillis = System.currentTimeMillis();
        String timestamp = formatTimestamp(currentTimeMillis);
        String mode = travelMode.name();
        // The value is rounded to three decimals with round3 before it is stored; a null value
        // stays null.
        Double rounded = number != null ? Double.valueOf(round3(number.doubleValue())) : null;
        logger.writeEvent(new NavDiagnosticEvent(event, currentTimeMillis, timestamp, trackId, mode, null, null, null,
                null, null, null, null, null, null, null,
                null, null, null, null, rounded, null, null, null, null, null, null, null, null, null, null, null, null,
                null, note, -524320, 1));
    }

    public static void logLocationEvent(NavigationLogger logger, String trackId, String event,
            TravelMode travelMode, Location location, Double value, String detail, int mask) {
        Number number;
        // In this variant, bit 0x10 drops the value and bit 0x20 drops the detail.
        if ((mask & 0x10) != 0) {
            number = null;
        } else {
            number = value;
        }
        String note = (mask & 0x20) != 0 ? null : detail;
        long currentTimeMillis = System.currentTimeMillis();
        // Only reroute_start is counted here; other events leave the counters unchanged.
        if (event.equals("reroute_start")) {
            logger.rerouteCount++;
        }
        String timestamp = formatTimestamp(currentTimeMillis);
        String mode = travelMode.name();
        // Coordinates are rounded to six decimals with round6; without a location, both stay null.
        Double latitude = location != null ? Double.valueOf(round6(location.getLatitude())) : null;
        Double longitude = location != null ? Double.valueOf(round6(location.getLongitude())) : null;
        Double rounded = number != null ? Double.valueOf(round3(number.doubleValue())) : null;
        logger.writeEvent(new NavDiagnosticEvent(event, currentTimeMillis, timestamp, trackId, mode, null, latitude,
                longitude, null, null, null, null, null, null, null, null,
                null, null, null, null, null, rounded, null, null, null, null, null, null, null, null, null, null, null,
                note, -2097376, 1));
    }

    public static void startSession(NavigationLogger logger, String trackId, String trackName, String profile,
            TravelMode travelMode, double totalKm, int totalAnnouncements) {
        long currentTimeMillis = System.currentTimeMillis();
        // Locking on the logger keeps two session starts from interleaving their counter resets
        // and file switches.
        synchronized (logger) {
            // Queued lines of the previous session are written before the files switch.
            logger.flush();
            logger.instructionCount = 0;
            logger.announceCount = 0;
            logger.rerouteCount = 0;
            logger.distanceMeters = 0.0d;
            // The file name uses the default time zone, unlike the UTC event timestamps. For
            // example, trackId "my trip/1" becomes "my_trip_1" after the next two lines, and the
            // name is nav_session_, the time stamp, an underscore, that id passed through
            // ja.o_2.F0 with 32, and .jsonl.
            String format = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date(currentTimeMillis));
            Pattern compile = Pattern.compile("[^a-zA-Z0-9_-]");
            String replaceAll = compile.matcher(trackId).replaceAll("_");
            String str = SESSION_PREFIX + format + "_" + ja.o_2.F0(32, replaceAll) + ".jsonl";
            File file = logger.internalDir;
            // Each directory is set up in its own try, so a failure in one still lets the other
            // get its file; a failure before the assignment leaves that directory's previous
            // session file in place.
            if (file != null) {
                try {
                    if (!file.exists()) {
                        file.mkdirs();
                    }
                    pruneOldFiles(file);
                    logger.sessionFile = new File(file, str);
                    y9.b_2.J(new File(file, SESSION_LATEST), "");
                } catch (Throwable th) {
                    ResultKt.createFailure(th);
                }
            }

            File file2 = logger.externalDir;
            if (file2 != null) {
                try {
                    if (!file2.exists()) {
                        file2.mkdirs();
                    }
                    pruneOldFiles(file2);
                    logger.externalSessionFile = new File(file2, str);
                    y9.b_2.J(new File(file2, SESSION_LATEST), "");
                } catch (Throwable th) {
                    ResultKt.createFailure(th);
                }
            }
            // The session_start event carries totalKm rounded to three decimals, the announcement
            // total, and a note such as name=Loop profile=road for trackName Loop and profile
            // road.
            logger.writeEvent(new NavDiagnosticEvent("session_start", currentTimeMillis,
                    formatTimestamp(currentTimeMillis), trackId, travelMode.name(), null, null, null,
                    null, null, null, null, null, null, null, null, null, null, null, null, null,
                    Double.valueOf(round3(totalKm)),
                    null, null, null, null, null, null, null, Integer.valueOf(totalAnnouncements), null, null, null,
                    "name=" + trackName + " profile=" + profile, -538968096, 1));
        }
    }

    public final void writeEvent(NavDiagnosticEvent navDiagnosticEvent) {
        Object encoded;
        try {
            Json json = this.json;
            // A newline is appended so that each event takes one line in the file; if encoding
            // throws, the event is dropped without a trace.
            encoded = json.encodeToString(NavDiagnosticEvent.Companion.serializer(), navDiagnosticEvent).concat("\n");
        } catch (Throwable th) {
            encoded = ResultKt.createFailure(th);
        }
        String line = (String) (encoded instanceof Result.Failure ? null : encoded);
        if (line != null) {
            // Trailing whitespace is trimmed; the trimmed text is not used further
            int index = line.length() - 1;
            CharSequence trimmed;
            trim: {
                if (index >= 0) {
                    while (true) {
                        int previous = index - 1;
                        if (!CharsKt.isWhitespace(line.charAt(index))) {
                            index++;
                            trimmed = line.subSequence(0, index);
                            break trim;
                        }
                        if (previous < 0) {
                            break;
                        }
                        index = previous;
                    }
                }
                trimmed = "";
            }
            trimmed.toString();
            // The write runs on the writer thread, or inline on the caller's thread when no
            // executor is set.
            WriteTask task = new WriteTask(6, this, line);
            Executor executor = this.writer;
            if (executor != null) {
                executor.execute(task);
            } else {
                task.run();
            }
        }
    }

    /** Blocks until every write queued before this call has finished. */
    public final void flush() {
        ExecutorService executorService = this.writer;
        if (executorService == null) {
            return;
        }
        try {
            // Because the writer has one thread, the barrier runs only after the earlier tasks; an
            // interrupt or execution failure while waiting is swallowed and flush returns.
            executorService.submit(new BarrierTask()).get();
        } catch (Throwable th) {
            ResultKt.createFailure(th);
        }
    }

    public static void pruneOldFiles(File dir) {
        // Only files accepted by SessionFileFilter(1) are considered, sorted with
        // FileRecencyComparator; a null listing counts as empty.
        File[] listFiles = dir.listFiles(new SessionFileFilter(1));
        List list;
        if (listFiles != null) {
            list = ArraysKt.sortedWith(listFiles, new FileRecencyComparator());
        } else {
            list = null;
        }
        if (list == null) {
            list = EmptyList.INSTANCE;
        }
        // For example, with 10 matching files the condition holds, and each file that o9.l_2.n0
        // returns for the sorted list and 9 is deleted; with 9 files nothing is deleted. Failed
        // deletions are ignored.
        if (list.size() >= MAX_SESSION_FILES) {
            for (File file : (List<File>) o9.l_2.n0((Iterable) list, 9)) {
                try {
                    file.delete();
                } catch (Throwable th) {
                    ResultKt.createFailure(th);
                }
            }
        }
    }

    public static float round2(float value) {
        // Math.rint rounds half to even, so 0.125f gives rint(12.5) = 12 and returns 0.12, while
        // 1.234f returns 1.23.
        return (float) Math.rint(value * 100.0F) / 100.0F;
    }

    public static double round3(double value) {
        // Passes a scale of 1000 to ComposeLogs.roundScaled; round6 below uses one million.
        return ComposeLogs.roundScaled(value, 1000.0, 1000.0);
    }

    public static double round6(double value) {
        return ComposeLogs.roundScaled(value, 1E06, 1E06);
    }

    /** Appends text to the session file in the given directory and to its latest-log file. */
    public final void writeSnapshot(File dir, File sessionFile, String jsonlContent) {
        if (dir == null) {
            return;
        }
        try {
            if (!dir.exists()) {
                dir.mkdirs();
            }
            // With no session file yet, the adhoc file is used and stored in the field that
            // matches dir, so later calls reuse it.
            File file = sessionFile;
            if (file == null) {
                file = new File(dir, "nav_session_adhoc.jsonl");
                if (dir.equals(this.internalDir)) {
                    this.sessionFile = file;
                } else {
                    this.externalSessionFile = file;
                }
            }
            // The same text goes to the session file and to the latest file; any Exception is
            // ignored, so a failed write loses that text.
            y9.b_2.E(file, jsonlContent);
            y9.b_2.E(new File(dir, SESSION_LATEST), jsonlContent);
        } catch (Exception ignored) {
            ignored.getMessage();
        }
    }
}
