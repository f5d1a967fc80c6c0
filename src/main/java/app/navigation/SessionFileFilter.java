/*
 * Filters files by name: ids 0 and 1 accept names starting with nav_session_ and ending with
 * .jsonl, and any other id accepts names starting with local_ and ending with .json.
 */
package app.navigation;

import java.io.File;
import java.io.FileFilter;

import kotlin.jvm.internal.Intrinsics;

import regex.StringUtils;

public final class SessionFileFilter implements FileFilter {
    /**
     * Picks the name pattern in accept; ids 0 and 1 behave identically.
     */
    public final int id;

    public SessionFileFilter(int i) {
        this.id = i;
}

@Override
    public final boolean accept(File file) {
        int id = this.id;
        boolean z = false;
        switch (id) {
            case 0: {
                String name = file.getName();
                Intrinsics.checkNotNullExpressionValue(name, "getName(...)");
                // A name without the prefix falls through with z still false, while one with the
                // prefix but another suffix returns false at once; for example, nav_session_1.json
                // is rejected.
                if (StringUtils.startsWith(name, "nav_session_", false)) {
            String name2 = file.getName();
                    Intrinsics.checkNotNullExpressionValue(name2, "getName(...)");
                    if (StringUtils.endsWith(name2, ".jsonl", false)) {
            z = true;
        } else {
            return false;
        }
        }
        return z;
            }
            case 1: {
                String name3 = file.getName();
                Intrinsics.checkNotNullExpressionValue(name3, "getName(...)");
                if (StringUtils.startsWith(name3, "nav_session_", false)) {
            String name4 = file.getName();
                    Intrinsics.checkNotNullExpressionValue(name4, "getName(...)");
                    if (StringUtils.endsWith(name4, ".jsonl", false)) {
            z = true;
        } else {
            return false;
        }
        }
        return z;
            }
            default: {
                String name5 = file.getName();
                Intrinsics.checkNotNullExpressionValue(name5, "getName(...)");
                if (StringUtils.startsWith(name5, "local_", false)) {
            String name6 = file.getName();
                    Intrinsics.checkNotNullExpressionValue(name6, "getName(...)");
                    // The .json suffix test does not match .jsonl, so local_x.jsonl is rejected
                    // while local_x.json passes.
                    if (StringUtils.endsWith(name6, ".json", false)) {
            z = true;
        } else {
            return false;
        }
        }
        return z;
            }
}
    }
}
