/*
 * Returns true only while the system clock reads earlier than thirty days after the Unix epoch.
 */
package com.amazon.android

import java.util.Date

object TimeZoneUtil {
  @JvmStatic
  fun isBeforeCutoff(): Boolean {
    val currentTime = Date().time
    val thirtyDaysAfterEpoch = Date(30L * 24 * 60 * 60 * 1000).time
    return (currentTime < thirtyDaysAfterEpoch)
  }
}
