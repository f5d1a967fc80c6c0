/*
 * Common type for route operation values, serialized through PolymorphicBaseSerializer, exposing
 * one shared companion instance.
 */
package app.dto;

import com.cyvedex.data.api.dto.AiRouteOperationDto$Companion;

@ab.g_2(with = PolymorphicBaseSerializer.class)
public interface AiRouteOperationDto {
    AiRouteOperationDto$Companion Companion = AiRouteOperationDto$Companion.INSTANCE;
}
