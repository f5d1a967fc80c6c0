/*
 * Orders files newest first by last modification time, for local packs.
 */
package com.cyvedex.data.repo

import java.io.File

val localPacksByLastModifiedDesc: Comparator<File> = compareByDescending { it.lastModified() }
