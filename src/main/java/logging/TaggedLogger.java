package logging;

import android.util.Log;

import com.google.android.gms.common.internal.g0_2;

import java.util.Locale;

/**
 * Logger with a tag and an optional "[a,b] " prefix built from the given parts.
 */
public final class TaggedLogger {
    public final String prefix;
    public final String tag;
    public final int level;


    /**
     * Parts "a" and "b" give the prefix "[a,b] "; no parts give "". A comma is only added once
     * something follows the bracket, so an empty first part gets no comma.
     */
    public TaggedLogger(String str, String... strArr) {
        String string;
        if (strArr.length == 0) {
            string = "";
        } else {
            StringBuilder builder = new StringBuilder();
            builder.append('[');
            for (String part : strArr) {
                if (builder.length() > 1) {
                    builder.append(",");
                }
                builder.append(part);
            }
            builder.append("] ");
            string = builder.toString();
        }
        this.prefix = string;
        this.tag = str;
        int i = 2;
        // The check requires the tag to be at most 23 characters.
        g0_2.c(str.length() <= 23, "tag \"%s\" is longer than the %d character maximum", str, (Object) 23);
        // Lowest priority (2..7) that is loggable for the tag, or 8 if none is.
        while (true) {
            if (i > 7) {
                break;
            } else if (Log.isLoggable(this.tag, i)) {
                break;
            } else {
                i++;
            }
        }
        // If priority 3 is the first loggable one, level is 3: debug logs and verbose does not.
        this.level = i;
    }

    public final void debug(String str, Object... args) {
        if (this.level <= 3) {
            log(str, args);
        }
    }


    public final void log(String str, Object... args) {
        // The message is only formatted when args are given, so a '%' with no args is left alone.
        // Locale.US keeps number formatting fixed.
        if (args.length > 0) {
            str = String.format(Locale.US, str, args);
        }

        // The prefixed message is written to the log under the tag.
        Log.d(this.tag, prefix.concat(str));

    }


    public final void verbose(String str, Object... args) {
        if (this.level <= 2) {
            log(str, args);
        }
    }

}
