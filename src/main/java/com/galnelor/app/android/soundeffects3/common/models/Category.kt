/*
 * Holds one category row (id, base name and localized name) as a Room entity that can be passed
 * between Android components as a Parcelable.
 */
package com.galnelor.app.android.soundeffects3.common.models

import android.arch.persistence.room.ColumnInfo
import android.arch.persistence.room.Entity
import android.arch.persistence.room.PrimaryKey
import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Entity
@Parcelize
data class Category(
        @PrimaryKey val id: Int,
        @ColumnInfo(name = "name") val name: String,
        @ColumnInfo(name = "name") val translated: String) : Parcelable {

        /**
         * Declared outside the constructor, so it is left out of equals, hashCode, copy and the
         * parcel; SoundsManager sets it after loading.
         */
        var lock: Boolean = false
}
