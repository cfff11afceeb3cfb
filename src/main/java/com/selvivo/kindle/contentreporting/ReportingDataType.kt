/*
 * Enumerates the kinds of content a user can report, with each constant supplying the
 * ReportingReason properties: a reference tag, an analytics label, display and official names, the
 * allowed trust actions and the reason list built in ContentReportingUtils. Most properties are
 * getters evaluated on each read, while refTag and listOfTrustViolatingActions are stored per
 * constant. The enum also implements Parcelable by writing only its constant name, which the
 * nested Creator turns back into the same constant with valueOf.
 */
package com.selvivo.kindle.contentreporting

import android.os.Parcel
import android.os.Parcelable
import com.selvivo.R
import com.selvivo.kindle.analytics.AnalyticsSubPage as AnalyticsAction2
import resources.ResourceStrings

/**
 * List of Data Types that can be reported
 */
enum class ReportingDataType : ReportingReason, Parcelable {
    /**
     * Differs from REVIEW_DETAIL_PAGE only in refTag; every other property resolves to the same
     * value.
     */
    REVIEW_FROM_BOOK_PAGE {
        override val refTag: String = "review_reviewtext"
        override val analyticsLabel: AnalyticsAction2
            get() = AnalyticsAction2.REVIEW
        override val displayName: String
            get() = reviewString
        override val reportingReasonOfficialName: String
            get() = ResourceStrings.getStringByResId(R.string.content_reporting_resources_review_reporting_reason_name)
        // Assigned with = rather than a getter, so each constant builds its list once, when the
        // constant is created.
        override val listOfTrustViolatingActions: List<CustomerTrustViolatingActions>
            = listOf(CustomerTrustViolatingActions.REPORT)
        // Returns the shared top-level list itself, so the selected flags on its entries persist
        // between reads.
        override val reportingReasonAndDescForDataType: List<ReportingReasonAndDesc>
            get() = reviewReportingReasonsAndDescList
    },
    REVIEW_DETAIL_PAGE {
        override val refTag: String = "review_reviewdetailspagetext"
        override val analyticsLabel: AnalyticsAction2
            get() = AnalyticsAction2.REVIEW
        override val displayName: String
            get() = reviewString
        override val reportingReasonOfficialName: String
            get() = ResourceStrings.getStringByResId(R.string.content_reporting_resources_review_reporting_reason_name)
        override val listOfTrustViolatingActions: List<CustomerTrustViolatingActions>
            = listOf(CustomerTrustViolatingActions.REPORT)
        override val reportingReasonAndDescForDataType: List<ReportingReasonAndDesc>
            get() = reviewReportingReasonsAndDescList
    },
    COMMENT {
        override val refTag: String = "review_comment"
        override val analyticsLabel: AnalyticsAction2
            get() = AnalyticsAction2.COMMENT
        override val displayName: String
            get() = commentString
        // Read through ResourceStrings on every access, unlike displayName, which returns the
        // string cached at file initialization.
        override val reportingReasonOfficialName: String
            get() = ResourceStrings.getStringByResId(R.string.content_reporting_resources_data_reporting_reason_name)
        override val listOfTrustViolatingActions: List<CustomerTrustViolatingActions>
            = listOf(CustomerTrustViolatingActions.REPORT)
        override val reportingReasonAndDescForDataType: List<ReportingReasonAndDesc>
            get() = commentReportingReasonsAndDescList
    },
    AUTHOR {
        override val refTag: String = "author_profile"
        override val analyticsLabel: AnalyticsAction2
            get() = AnalyticsAction2.AUTHOR
        // Resolved from a friending resource on each read rather than from authorString.
        override val displayName: String
            get() = ResourceStrings.getStringByResId(R.string.friending_resources_author)
        override val reportingReasonOfficialName: String
            get() = ResourceStrings.getStringByResId(R.string.content_reporting_resources_authors_reporting_reason_name)
        override val listOfTrustViolatingActions: List<CustomerTrustViolatingActions>
            = listOf(CustomerTrustViolatingActions.REPORT)
        override val reportingReasonAndDescForDataType: List<ReportingReasonAndDesc>
            get() = authorReportingReasonsAndDescList
    },
    USER {
        override val refTag: String = "profile3p_profile"
        override val analyticsLabel: AnalyticsAction2
            get() = AnalyticsAction2.USER
        override val displayName: String
            get() = userString
        override val reportingReasonOfficialName: String
            get() = ResourceStrings.getStringByResId(R.string.profile_user_reporting_reason_name)
        // The only constant that offers BLOCK in addition to REPORT.
        override val listOfTrustViolatingActions: List<CustomerTrustViolatingActions>
            = listOf(CustomerTrustViolatingActions.REPORT, CustomerTrustViolatingActions.BLOCK)
        override val reportingReasonAndDescForDataType: List<ReportingReasonAndDesc>
            get() = userReportingReasonsAndDescList
    };

    /**
     * Rebuilds a constant from the single string that writeToParcel wrote.
     */
    class Creator : Parcelable.Creator<ReportingDataType> {
        override fun createFromParcel(parcel: Parcel): ReportingDataType {
            // A null string throws from !!, and a name with no matching constant makes valueOf
            // throw IllegalArgumentException.
            return ReportingDataType.valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<ReportingDataType?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<ReportingDataType> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writes only the constant name, which createFromParcel reads back; flags are not used.
        parcel.writeString(name)
    }
}
