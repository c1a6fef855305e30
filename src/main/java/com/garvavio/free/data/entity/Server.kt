/*
 * Carries one server's connection settings plus a mutable delaly value.
 */
package com.garvavio.free.data.entity

data class Server(
    val city: String = "",
    val country: String = "",
    val ip: String = "",
    val method: String = "",
    val mode: String = "",
    val port: Int = -1,
    val pwd: String = "",
    val user: String = "",
    var delaly: Float  = 1000f,
) {
    fun available(): Boolean  {
        // Only values below the 1000 default count as available.
        return  delaly<1000f
    }
}
