package com.cyvedex.data.api

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/**
 * Extracts the `message` field from a JSON error response body. Falls back to
 * the trimmed body if it isn't a JSON object or has no non-blank `message` field.
 */
internal fun parseErrorMessage(body: String): String {
    val trimmed = body.trim()
    val jsonMessage = runCatching {
        Json.parseToJsonElement(trimmed).jsonObject["message"]?.jsonPrimitive?.contentOrNull
    }.getOrNull()
    // For example, the body ` {"message":" "} ` returns `{"message":" "}` because the message is
    // blank.
    return jsonMessage?.takeIf { it.isNotBlank() } ?: trimmed
}
