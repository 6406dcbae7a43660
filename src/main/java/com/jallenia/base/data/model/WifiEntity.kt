/*
 * Room entity for the wifi table, one row per MAC address.
 */
package com.jallenia.base.data.model

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "wifi")
data class WifiEntity(
    @PrimaryKey val macAddress: String,
    val name: String,
    val password: String
)
