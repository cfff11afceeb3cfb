/*
 * Carries an optional ready-made intent and preferences into PhotoPickerContract.
 */
package ads

import android.content.Intent
import com.selvivo.android.util.PreferenceManager

class ChooserInput(
    val intent: Intent?,
    val preferenceManager: PreferenceManager
)
