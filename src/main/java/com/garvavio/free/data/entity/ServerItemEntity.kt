/*
 * Describes one server entry, either smart or a specific city, and derives its display name,
 * signal icon and untested state from its fields.
 */
package com.garvavio.free.data.entity

import com.garvavio.freefast.R

import java.io.Serializable

data class ServerItemEntity (
    val isSmart: Boolean =true,
    val cityName:String="",
    val cityServerId:Int=-1,
    val countryName:String?="",
    val countryCode:String?="",
    var speedMs:Float= 2000f, //2000f 是初始值
    var host:String="",
): Serializable{

    fun showName():String{
        return if(isSmart){
            "Smart Server"
        }else{
            countryName+", "+cityName
        }
    }
    //显示圈不点击左侧的图形大小，和档次
    fun speedLevel():Int{
        // Smart entries always show the strongest icon, whatever speedMs holds.
        return if(isSmart){
            R.drawable.signal4
        }else{
            // Bands: below 400 gives signal4, below 800 signal3, below 1000 signal2; e.g. 650
            // gives signal3, and the initial 2000 gives signal1.
            if(speedMs<400){
                R.drawable.signal4
            }else if(speedMs<800){
                R.drawable.signal3
            }else if(speedMs<1000){
                R.drawable.signal2
            }else{
                R.drawable.signal1
            }
        }
    }
    //测速前 数据
    fun tempNoSpeed():Boolean{
        // Relies on the 2000 default; any later value other than exactly 2000 marks the item as
        // measured.
        return speedMs ==2000f
    }

    // speedMs and host are not part of equality
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as ServerItemEntity
        if (isSmart != other.isSmart) return false
        if (cityName != other.cityName) return false
        if (cityServerId != other.cityServerId) return false
        if (countryName != other.countryName) return false
        if (countryCode != other.countryCode) return false
        return true
    }

    /**
     * Hashes the same five fields that equals compares, so items differing only in speedMs or host
     * share a hash and match in sets.
     */
    override fun hashCode(): Int {
        var result = isSmart.hashCode()
        result = 31 * result + cityName.hashCode()
        result = 31 * result + cityServerId
        result = 31 * result + (countryName?.hashCode() ?: 0)
        result = 31 * result + (countryCode?.hashCode() ?: 0)
        return result
    }
}
