/*
 * Serializable reply to a deletion request; a missing warning field decodes as null.
 */
package com.cyvedex.data.repo

import kotlinx.serialization.Serializable

@Serializable
data class DeleteAccountRequestResponseDto(
    val confirmationToken: String,
    val expiresAt: String,
    val warning: String? = null,
)
