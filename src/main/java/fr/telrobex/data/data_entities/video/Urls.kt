/*
 * Gson maps string values under the keys w:150 to w:2500 onto nullable properties. @SerializedName
 * lets a key with a colon fill a valid Kotlin name, and any width not listed here is ignored.
 */
package fr.telrobex.data.data_entities.video

import com.google.gson.annotations.SerializedName

data class Urls(
        @SerializedName("w:150")
        val w150: String?,
        @SerializedName("w:265")
        val w265: String?,
        @SerializedName("w:300")
        val w300: String?,
        @SerializedName("w:400")
        val w400: String?,
        @SerializedName("w:450")
        val w450: String?,
        @SerializedName("w:800")
        val w800: String?,
        @SerializedName("w:1024")
        val w1024: String?,
        @SerializedName("w:2500")
        val w2500: String?
)
