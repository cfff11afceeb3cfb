/*
 * Page identity for analytics, made of a required page name plus an optional sub-page name and
 * page-type id. It round-trips through a Parcel as three strings written and read in field order,
 * and equals and hashCode both cover all three fields.
 */
package com.selvivo.kindle.analytics

import android.os.Parcel
import android.os.Parcelable

class PageMetric(
    val pageName: String,
    val subPageName: String?,
    val pageTypeId: String?
) : Parcelable {
    companion object {
        @JvmStatic
        val UNKNOWN = PageMetric("Unknown", null, null)

        @JvmField
        val CREATOR: Parcelable.Creator<PageMetric> = PageMetricCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Computed once, on first access. For example, pageName "Home" with subPageName "Tabs" gives
     * "Home/Tabs", while a null or empty subPageName gives just "Home".
     */
    val fullPageName by lazy {
        pageName + if (subPageName.isNullOrEmpty()) "" else "/$subPageName"
    }

    class PageMetricCreator : Parcelable.Creator<PageMetric> {
        override fun createFromParcel(parcel: Parcel): PageMetric {
            // The read order must match writeToParcel; the first string is asserted non-null, so a
            // parcel holding a null page name throws here.
            return PageMetric(parcel.readString()!!, parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<PageMetric?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(pageName)
        out.writeString(subPageName)
        out.writeString(pageTypeId)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PageMetric) return false

        if (pageName != other.pageName) return false
        if (subPageName != other.subPageName) return false
        return pageTypeId == other.pageTypeId
    }

    override fun hashCode(): Int {
        var result = pageName.hashCode()
        result = 31 * result + (subPageName?.hashCode() ?: 0)
        result = 31 * result + (pageTypeId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PageMetric(pageName=$pageName, subPageName=$subPageName, pageTypeID=$pageTypeId)"
    }
}
