package com.cyvedex.data.repo

import java.io.File

/**
 * Sort helper for listDownloadedPackFiles: newest first by last-modified time.
 */
private class PackFileNewestFirst : Comparator<File> {
    /**
     * Arguments are swapped so later timestamps sort first; equal times compare 0.
     */
    override fun compare(a: File, b: File): Int =
        compareValues(b.lastModified(), a.lastModified())
}
