/*
 * Reads a coordinate pair from JSON given either as an array [lng, lat] or as an object keyed lng
 * (or lon) and lat, and always writes it back as an object. Both directions cast to the
 * JSON-specific decoder or encoder, so it works only with the kotlinx Json format. Missing or
 * non-numeric parts become 0.0.
 */
package com.cyvedex.data.api.dto

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonEncoder
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.jsonPrimitive

object FlexibleLngLatSerializer : KSerializer<LngLatDto> {

    /**
     * Lists no elements, because both directions handle raw JSON elements rather than declared
     * fields.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("FlexibleLngLat")

    override fun deserialize(decoder: Decoder): LngLatDto {
        // error() throws IllegalStateException when this is used with any non-JSON format.
        val jsonDecoder = decoder as? JsonDecoder
            ?: error("FlexibleLngLatSerializer requires JsonDecoder")
        return when (val element = jsonDecoder.decodeJsonElement()) {
            is JsonArray -> {
                // For example, [13.4, 52.5] gives lng 13.4 and lat 52.5, while [13.4] gives lat
                // 0.0; elements after the second are ignored.
                val lng = element.getOrNull(0)?.jsonPrimitive?.doubleOrNull ?: 0.0
                val lat = element.getOrNull(1)?.jsonPrimitive?.doubleOrNull ?: 0.0
                LngLatDto(lng, lat)
            }

            is JsonObject -> {
                // lng wins when both keys are present, so {"lon": 2.3, "lat": 48.8} yields lng
                // 2.3.
                val lng = element["lng"]?.jsonPrimitive?.doubleOrNull
                    ?: element["lon"]?.jsonPrimitive?.doubleOrNull
                    ?: 0.0
                val lat = element["lat"]?.jsonPrimitive?.doubleOrNull ?: 0.0
                LngLatDto(lng, lat)
            }

            else -> error("Unexpected JSON element for coordinates: $element")
        }
    }

    override fun serialize(encoder: Encoder, value: LngLatDto) {
        val jsonEncoder = encoder as? JsonEncoder
            ?: error("FlexibleLngLatSerializer requires JsonEncoder")

        // Always written as an object with "lng" and "lat" keys
        val jsonObject = JsonObject(mapOf(
            "lng" to JsonPrimitive(value.lng),
            "lat" to JsonPrimitive(value.lat)
        ))

        jsonEncoder.encodeJsonElement(jsonObject)
    }
}
