/*
 * Groups the targeting fetcher, scroll listener and analytics page name as read-only properties of
 * one value.
 */
package com.selvivo.kindle.model

import com.selvivo.kindle.listeners.ScrolledListener
import com.selvivo.kindle.utils.UserTargetingFetcher

class BannerAdSupport(
  val userTargetingFetcher: UserTargetingFetcher,
  val scrolledListener: ScrolledListener,
  val analyticsPageName: String
)
