package app.common2

import android.content.Intent
import app.bundle.PreferenceStore

/**
 * What the photo picker or camera launcher is started with: the camera intent (null for the photo
 * picker alone) and the store holding the camera photo's path.
 */
class CameraIntentRequest(
    val intent: Intent?,
    val preferenceManager: PreferenceStore
)
