/*
 * Holds an ISO code, name and IP string plus a nullable location.
 */
package com.garvavio.free.data.entity

data class IpInfoEntity(
    val isoCode: String = "",
    val name: String = "",
    val ip: String = "",
    val location: LocationEntity?
)
