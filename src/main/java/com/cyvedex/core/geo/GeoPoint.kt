/*
 * A longitude and latitude pair with data-class value equality and copy.
 */
package com.cyvedex.core.geo

data class GeoPoint(val lng: Double, val lat: Double)
