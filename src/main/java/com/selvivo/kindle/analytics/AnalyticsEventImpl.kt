package com.selvivo.kindle.analytics

import android.os.Parcel
import android.os.Parcelable

/**
 * The value class behind [AnalyticsEvent.create]: equal when name, priority and type are equal
 * (the timer id is not part of it and is not parcelled). Enums travel by name; a null priority is
 * written as a 1 flag.
 */
class AnalyticsEventImpl(
    override val eventName: String?,
    override val priority: Priority?,
    override val type: EventType
) : AnalyticsEvent() {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(eventName)
        if (priority == null) {
            dest.writeInt(1)
        } else {
            dest.writeInt(0)
            dest.writeString(priority.name)
        }
        dest.writeString(type.name)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AnalyticsEvent) return false
        return eventName == other.eventName && priority == other.priority && type == other.type
    }

    override fun hashCode(): Int {
        var result = eventName?.hashCode() ?: 0
        result = 31 * result + (priority?.hashCode() ?: 0)
        result = 31 * result + type.hashCode()
        return result
    }

    override fun toString(): String = "AnalyticsEvent{eventName=$eventName, priority=$priority, type=$type}"

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AnalyticsEventImpl> = object : Parcelable.Creator<AnalyticsEventImpl> {
            override fun createFromParcel(source: Parcel): AnalyticsEventImpl {
                val eventName = source.readString()
                val priority = if (source.readInt() == 0) Priority.valueOf(source.readString()!!) else null
                val type = EventType.valueOf(source.readString()!!)
                return AnalyticsEventImpl(eventName, priority, type)
            }

            override fun newArray(size: Int): Array<AnalyticsEventImpl?> = arrayOfNulls(size)
        }
    }
}
