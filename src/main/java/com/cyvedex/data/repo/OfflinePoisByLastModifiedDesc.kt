/*
 * Orders offline POI files newest first by last modification time.
 */
package com.cyvedex.data.repo

import java.io.File

val offlinePoisByLastModifiedDesc: Comparator<File> = compareByDescending { it.lastModified() }
