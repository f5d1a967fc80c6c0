/*
 * Pairs a country pack spec with whether it is downloaded and its size.
 */
package com.cyvedex.data.repo

public data class OfflineCountryPackStatus(
    val spec: OfflineCountryPackSpec,
    val isDownloaded: Boolean,
    val sizeBytes: Long,
)
