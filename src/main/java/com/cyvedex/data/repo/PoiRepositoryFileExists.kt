/*
 * Reports whether the given file exists on disk, using File.exists.
 */
package com.cyvedex.data.repo

import java.io.File

suspend fun fileExists(file: File): Boolean {
    return file.exists()
}
