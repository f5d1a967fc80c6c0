package com.cyvedex.data.repo

import com.cyvedex.data.api.ApiException
import com.cyvedex.data.api.isOffline

/**
 * Maps a failure to a typed [TracksFailureCause]. [ApiException.Unauthorized] is recognised both on the exception
 * itself and as its immediate cause; `OFFLINE` is checked on the top-level exception only.
 */
fun failureCauseOf(e: Exception): TracksFailureCause = when {
    // Checked before OFFLINE, so an Unauthorized exception or direct cause always maps to
    // AUTH_EXPIRED.
    e.isOrWraps<ApiException.Unauthorized>() -> TracksFailureCause.AUTH_EXPIRED
    e.isOffline() -> TracksFailureCause.OFFLINE
    else -> TracksFailureCause.SERVER_ERROR
}

/**
 * Looks one cause level deep only; deeper wrapping is not matched.
 */
private inline fun <reified T : Throwable> Throwable.isOrWraps(): Boolean =
    this is T || cause is T
