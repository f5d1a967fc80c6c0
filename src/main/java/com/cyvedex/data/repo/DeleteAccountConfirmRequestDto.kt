/*
 * Serializable request body carrying the token that confirms account deletion.
 */
package com.cyvedex.data.repo

import kotlinx.serialization.Serializable

@Serializable
data class DeleteAccountConfirmRequestDto(
    val confirmationToken: String,
)
