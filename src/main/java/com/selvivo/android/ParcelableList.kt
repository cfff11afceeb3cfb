package com.selvivo.android

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Parcelable wrapper for a nullable list of parcelables
 */
@Parcelize
data class ParcelableList(val list: List<Parcelable>?) : Parcelable
