/*
 * Supplies identifiers and descriptors for the device. The device ID and session ID are each
 * generated on first request and saved in preferences, so later calls and later instances read
 * back the stored value. The device category and type ID are computed lazily, at most once per
 * instance, and the singleton scope shares that instance across the graph.
 */
package com.selvivo.kindle.identity

import android.app.UiModeManager
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Configuration
import com.selvivo.android.util.PreferenceManager
import com.selvivo.kindle.analytics.AnalyticsUtils
import java.util.UUID
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DeviceIdentity @Inject constructor(
  private val preferenceManager: PreferenceManager,
  private val context: Context
) {
  fun getDeviceID(): String {
    return preferenceManager.getString(PREF_DEVICE_ID, null) ?: generateRandomDeviceID().also {
      preferenceManager.setString(PREF_DEVICE_ID, it)
    }
  }

  fun getSessionID(): String {
    // Persisted like the device ID, so it keeps the same value until the stored preference is
    // removed.
    return preferenceManager.getString(PREF_SESSION_ID, null) ?: generateRandomSessionID().also {
      preferenceManager.setString(PREF_SESSION_ID, it)
    }
  }

  val deviceCategory: String by lazy {
    with(context) {
      val uiModeManager = getSystemService(Context.UI_MODE_SERVICE) as UiModeManager
      // The TV check comes first, so a television device with telephony still reports SetTopBox.
      // Any non-TV device without telephony falls through to Tablet.
      if (uiModeManager.currentModeType == Configuration.UI_MODE_TYPE_TELEVISION) {
        DEVICE_CATEGORY_SET_TOP_BOX
      } else if (packageManager.hasSystemFeature(PackageManager.FEATURE_TELEPHONY)) {
        DEVICE_CATEGORY_SMARTPHONE
      } else {
        DEVICE_CATEGORY_TABLET
      }
    }
  }

  val deviceTypeId: String by lazy {
    AnalyticsUtils.getDeviceTypeId(context)
  }

  private fun generateRandomDeviceID(): String = UUID.randomUUID().toString()

  private fun generateRandomSessionID(): String {
    // The ranges are inclusive, so the groups always have 3, 7 and 7 digits, giving a value such
    // as 482-1234567-7654321.
    val firstPart = (100..999).random()
    val secondPart = (1000000..9999999).random()
    val thirdPart = (1000000..9999999).random()
    return "$firstPart-$secondPart-$thirdPart"
  }

  companion object {
    private const val PREF_DEVICE_ID = "android_user_uuid"
    private const val PREF_SESSION_ID = "user_dcm_session_id"
    private const val DEVICE_CATEGORY_SET_TOP_BOX = "SetTopBox"
    private const val DEVICE_CATEGORY_SMARTPHONE = "Smartphone"
    private const val DEVICE_CATEGORY_TABLET = "Tablet"
  }
}
