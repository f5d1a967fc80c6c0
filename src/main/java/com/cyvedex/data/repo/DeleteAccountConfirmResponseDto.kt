/*
 * Serializable reply to an account-deletion confirmation, carrying an operation id and a status
 * string.
 */
package com.cyvedex.data.repo

import kotlinx.serialization.Serializable

@Serializable
data class DeleteAccountConfirmResponseDto(
    val operationId: String,
    val status: String,
)
