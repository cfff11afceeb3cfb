/*
 * Launch input: an optional intent used directly, plus preferences for camera intent lookup.
 */
package com.selvivo.kindle.utils

import android.content.Intent
import com.selvivo.android.util.PreferenceManager

class PhotoPickerOrCameraInput(val intent: Intent? = null, val preferenceManager: PreferenceManager) {
}
