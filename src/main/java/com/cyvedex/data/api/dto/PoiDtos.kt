package com.cyvedex.data.api.dto

import com.cyvedex.core.poi.Poi

/** Маппинг API DTO → доменная Poi в `core/poi/`. */
fun PoiDto.toDomain(): Poi = Poi(
    id          = id,
    name        = name,
    type        = type,
    lat         = coordinates.lat,
    lng         = coordinates.lng,
    description = description,
    routeId     = routeId,
    scope       = scope,
    visibility  = visibility,
    photos      = photos,
)
