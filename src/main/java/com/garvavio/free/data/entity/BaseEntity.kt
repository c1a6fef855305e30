/*
 * Generic serializable wrapper holding a message string, an integer, and an optional typed body.
 */
package com.garvavio.free.data.entity

import java.io.Serializable

data class BaseEntity<T>(
    val msg: String = "",
    val ccc: Int = 0,
    var body: T? = null
) : Serializable
