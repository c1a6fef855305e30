/*
 * Holds two Double coordinates, lan and lon, each defaulting to 0.0.
 */
package com.garvavio.free.data.entity

data class LocationEntity(
    val lan: Double = 0.0,
    val lon: Double = 0.0,
)
