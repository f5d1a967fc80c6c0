/*
 * Filename filter that checks each name with ja.v_2.T against a string chosen by kind: ".json" for
 * kind 1, and ".pack" for 0, 2 and every other value. The directory argument is not consulted.
 */
package app.data.repo;

import java.io.File;
import java.io.FilenameFilter;
import kotlin.jvm.internal.Intrinsics;

public final class PackFileFilter implements FilenameFilter {
    public final int kind;

    public PackFileFilter(int i) {
        this.kind = i;
    }

    @Override
    public final boolean accept(File file, String str) {
        switch (this.kind) {
            case 0:
                // A null name throws here rather than being rejected.
                Intrinsics.checkNotNull(str);
                return ja.v_2.T(str, ".pack", false);
            case 1:
                Intrinsics.checkNotNull(str);
                return ja.v_2.T(str, ".json", false);
            case 2:
                Intrinsics.checkNotNull(str);
                return ja.v_2.T(str, ".pack", false);
            default:
                Intrinsics.checkNotNull(str);
                return ja.v_2.T(str, ".pack", false);
        }
    }
}
