package com.cyvedex.data.api.dto

/**
 * Извлекает все LineString-координаты из GeoJSON FeatureCollection.
 * Поддерживает несколько LineString в features; порядок сохраняется.
 */
fun TrackDto.lineStringCoordinates(): List<List<Double>> =
    geometry.features
        .filter { it.geometry.type == "LineString" }
        .flatMap { it.geometry.coordinates }

/** The same coordinates, called with the track as an argument. */
@JvmName("lineStringCoordinatesOf")
fun lineStringCoordinates(track: TrackDto): List<List<Double>> = track.lineStringCoordinates()
