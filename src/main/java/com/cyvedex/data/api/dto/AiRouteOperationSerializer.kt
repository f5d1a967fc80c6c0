/*
 * Chooses the concrete route-edit operation type for each JSON object by reading its "op" string,
 * so kotlinx.serialization can decode a list of mixed edits into AiRouteOperationDto subtypes.
 */
package com.cyvedex.data.api.dto

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

internal object AiRouteOperationSerializer : JsonContentPolymorphicSerializer<AiRouteOperationDto>(
    AiRouteOperationDto::class,
) {
    override fun selectDeserializer(element: JsonElement): DeserializationStrategy<AiRouteOperationDto> {
        // A missing "op" key gives null, which reaches the else branch; an element that is not a
        // JSON object makes jsonObject throw before any lookup.
        val operation = element.jsonObject["op"]?.jsonPrimitive?.content
        // For example {"op":"explain"} decodes as ExplainOperationDto, while any unrecognised name
        // fails the whole decode instead of being skipped.
        return when (operation) {
            "add_waypoint" -> AddWaypointOperationDto.serializer()
            "remove_waypoint" -> RemoveWaypointOperationDto.serializer()
            "explain" -> ExplainOperationDto.serializer()
            "set_profile" -> SetProfileOperationDto.serializer()
            "set_interests" -> SetInterestsOperationDto.serializer()
            "set_round_trip" -> SetRoundTripOperationDto.serializer()
            "add_waypoint_at_distance" -> AddWaypointAtDistanceOperationDto.serializer()
            else -> throw IllegalArgumentException("Unknown AI route edit operation")
        }
    }
}
