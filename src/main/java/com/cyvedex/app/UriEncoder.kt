package com.cyvedex.app

import android.net.Uri

/** Android-specific URI encoder — delegates to [Uri.encode]. */
object UriEncoder {
    /**
     * Escapes every character outside letters, digits and _-!.~'()*, including slashes.
     */
    fun encode(uri: String): String = Uri.encode(uri)
}
