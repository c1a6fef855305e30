/*
 * Pairs a server list with optional version info, which may be null.
 */
package com.garvavio.free.data.entity

data class ServerConnEntity(
    val servers: List<Server>,
    val update: VersionInfoEntity?,
)
