/*
 * Carries update details returned alongside the server list in ServerConnEntity.
 */
package com.garvavio.free.data.entity

data class  VersionInfoEntity(
    val  info:String="",
    val  new:Boolean=true,
    val  title:String="",
    val  ver:String="",
    val  way:Int=-1,
)
