/*
 * Builds, for each kind of reportable content, a fixed list of reason-and-description pairs, which
 * ReportingDataType hands out through reportingReasonAndDescForDataType. Each section first
 * resolves a noun string, then formats several description templates with it, so one template (the
 * spoiler description, for example) serves reviews and comments alike. All values are top-level
 * properties, so Kotlin initializes them together once, when any of them is first read, and the
 * strings keep the text resolved at that moment. Every list ends with the other-reason entry,
 * whose description is empty, and each entry starts with selected false.
 */
package com.selvivo.kindle.contentreporting

import com.selvivo.R
import resources.ResourceStrings

/**
 * Noun substituted into the review descriptions below; REVIEW_FROM_BOOK_PAGE and
 * REVIEW_DETAIL_PAGE also return it as displayName.
 */
val reviewString = ResourceStrings.getStringByResId(R.string.content_reporting_resources_review)
/**
 * Review reasons: the everything, irrelevant and spoiler descriptions are format templates filled
 * with reviewString through String.format, while the rest are read as plain strings. Both review
 * constants of ReportingDataType return this same list object, so a selected flag changed through
 * one is seen through the other.
 */
val reviewReportingReasonsAndDescList = listOf(
    ReportingReasonAndDesc(R.string.content_reporting_resources_reason_everything, String.format(
        ResourceStrings.getStringByResId(
        R.string.content_reporting_resources_review_everything_desc), reviewString)
    ),
    ReportingReasonAndDesc(R.string.content_reporting_resources_reason_offensive, ResourceStrings.getStringByResId(
        R.string.content_reporting_resources_review_offensive_desc)),
    ReportingReasonAndDesc(R.string.content_reporting_resources_reason_c_i,
        ResourceStrings.getStringByResId(R.string.content_reporting_resources_review_ci_desc)
    ),
    ReportingReasonAndDesc(R.string.content_reporting_resources_reason_irrelevant, String.format(
        ResourceStrings.getStringByResId(
        R.string.content_reporting_resources_review_irrelevant_desc), reviewString)
    ),
    ReportingReasonAndDesc(R.string.content_reporting_resources_reason_others, ResourceStrings.getStringByResId(
        R.string.content_reporting_resources_review_others_desc)),
    ReportingReasonAndDesc(R.string.content_reporting_resources_reason_p_i, ResourceStrings.getStringByResId(
        R.string.content_reporting_resources_review_pi_desc)),
    ReportingReasonAndDesc(R.string.content_reporting_resources_reason_spoiler, String.format(
        ResourceStrings.getStringByResId(
        R.string.content_reporting_resources_review_spoiler_desc), reviewString)
    ),
    ReportingReasonAndDesc(R.string.content_reporting_resources_reason_thirdparty, ResourceStrings.getStringByResId(
        R.string.content_reporting_resources_thirdparty_text)),
    ReportingReasonAndDesc(R.string.content_reporting_resources_reason_other_space, ""),
)

/**
 * Noun for comments, used both in the templates below and as COMMENT's displayName.
 */
val commentString = ResourceStrings.getStringByResId(R.string.content_reporting_resources_comment)
/**
 * Comment reasons reuse the review templates for everything, irrelevant and spoiler, filled with
 * commentString instead. The offensive, c_i and third-party descriptions come from separate data
 * resources, and unlike the review list there is no others or p_i entry.
 */
val commentReportingReasonsAndDescList = listOf(
    ReportingReasonAndDesc(R.string.content_reporting_resources_reason_everything, String.format(
        ResourceStrings.getStringByResId(
        R.string.content_reporting_resources_review_everything_desc), commentString)
    ),
    ReportingReasonAndDesc(R.string.content_reporting_resources_reason_offensive, ResourceStrings.getStringByResId(
        R.string.content_reporting_resources_data_offensive_desc)),
    ReportingReasonAndDesc(R.string.content_reporting_resources_reason_c_i,
        ResourceStrings.getStringByResId(R.string.content_reporting_resources_data_c_i_desc)
    ),
    ReportingReasonAndDesc(R.string.content_reporting_resources_reason_irrelevant, String.format(
        ResourceStrings.getStringByResId(
        R.string.content_reporting_resources_review_irrelevant_desc), commentString)
    ),
    ReportingReasonAndDesc(R.string.content_reporting_resources_reason_spoiler, String.format(
        ResourceStrings.getStringByResId(
            R.string.content_reporting_resources_review_spoiler_desc), commentString)
    ),
    ReportingReasonAndDesc(R.string.content_reporting_resources_reason_thirdparty, ResourceStrings.getStringByResId(
        R.string.content_reporting_resources_data_thirdparty_text)),
    ReportingReasonAndDesc(R.string.content_reporting_resources_reason_other_space, ""),
)

/**
 * Noun for users, formatted into the user description templates and returned as USER's
 * displayName.
 */
val userString = ResourceStrings.getStringByResId(R.string.content_reporting_resources_user)
/**
 * Only the everything description is a plain string; every other entry except the empty last one
 * is a user template formatted with userString, while each label is resolved later from its reason
 * resource id.
 */
val userReportingReasonsAndDescList = listOf(
    ReportingReasonAndDesc(R.string.content_reporting_resources_reason_everything,
        ResourceStrings.getStringByResId(R.string.content_reporting_resources_user_everything)
    ),
    ReportingReasonAndDesc(R.string.content_reporting_resources_reason_offensive, String.format(
        ResourceStrings.getStringByResId(
        R.string.content_reporting_resources_user_advertisement), userString)
    ),
    ReportingReasonAndDesc(R.string.content_reporting_resources_reason_c_i, String.format(
        ResourceStrings.getStringByResId(
        R.string.content_reporting_resources_user_bullying), userString)
    ),
    ReportingReasonAndDesc(R.string.content_reporting_resources_reason_irrelevant, String.format(
        ResourceStrings.getStringByResId(
        R.string.content_reporting_resources_user_harassment), userString)
    ),
    ReportingReasonAndDesc(R.string.content_reporting_resources_reason_p_i, String.format(
        ResourceStrings.getStringByResId(
        R.string.content_reporting_resources_user_impersonation), userString)
    ),
    ReportingReasonAndDesc(R.string.content_reporting_resources_reason_spoiler, String.format(
        ResourceStrings.getStringByResId(
        R.string.content_reporting_resources_user_harms), userString)
    ),
    ReportingReasonAndDesc(R.string.content_reporting_resources_reason_other_space, ""),
)

/**
 * Noun for authors; AUTHOR takes its displayName from a different resource, so this string only
 * fills the templates below.
 */
val authorString = ResourceStrings.getStringByResId(R.string.content_reporting_resources_authors)
/**
 * Author reasons reuse four of the user templates, formatted with authorString instead of
 * userString, and have no everything or offensive entry, so the list holds five pairs.
 */
val authorReportingReasonsAndDescList = listOf(
    ReportingReasonAndDesc(R.string.content_reporting_resources_reason_c_i, String.format(
        ResourceStrings.getStringByResId(
            R.string.content_reporting_resources_user_bullying), authorString)
    ),
    ReportingReasonAndDesc(R.string.content_reporting_resources_reason_irrelevant, String.format(
        ResourceStrings.getStringByResId(
            R.string.content_reporting_resources_user_harassment), authorString)
    ),
    ReportingReasonAndDesc(R.string.content_reporting_resources_reason_p_i, String.format(
        ResourceStrings.getStringByResId(
            R.string.content_reporting_resources_user_impersonation), authorString)
    ),
    ReportingReasonAndDesc(R.string.content_reporting_resources_reason_spoiler, String.format(
        ResourceStrings.getStringByResId(
            R.string.content_reporting_resources_user_harms), authorString)
    ),
    ReportingReasonAndDesc(R.string.content_reporting_resources_reason_other_space, ""),
)
