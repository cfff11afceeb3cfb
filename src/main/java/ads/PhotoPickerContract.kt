/*
 * Turns a ChooserInput into the intent that an ActivityResultLauncher starts, and turns the
 * returned data into a PhotoPickerOrCameraResult. Unless the input carries its own intent, it
 * builds a system chooser around an image-only picker intent and offers the camera intent as an
 * extra choice.
 */
package ads

import android.content.Context
import android.content.Intent
import android.os.Parcelable
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import com.selvivo.kindle.utils.PhotoPickerOrCameraResult as PhotoPickerResult

class PhotoPickerContract(
    private val pickVisualMedia: ActivityResultContracts.PickVisualMedia
): ActivityResultContract<ChooserInput, PhotoPickerResult>() {

    fun buildChooserIntent(context: Context, input: ChooserInput): Intent {
        if (input.intent != null) {
            return  input.intent
        }
        val chooserIntent: Intent

        chooserIntent = Intent(Intent.ACTION_CHOOSER)

        val photoPickerIntent =
            pickVisualMedia.createIntent(
                context,
                PickVisualMediaRequest.Builder()
                    .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly)
                    .build()
            )

        if (Intent.ACTION_OPEN_DOCUMENT == photoPickerIntent.action) {
            photoPickerIntent.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION)
            photoPickerIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            photoPickerIntent.addCategory(Intent.CATEGORY_OPENABLE)
            photoPickerIntent.setType("image/*")
        }

        chooserIntent.putExtra(Intent.EXTRA_INTENT, photoPickerIntent)

        val camera = CameraIntentHelper.createCameraIntent(context, input.preferenceManager)

        // A null camera intent still supplies an empty array, so the chooser shows only the
        // picker.
        chooserIntent.putExtra(
            Intent.EXTRA_INITIAL_INTENTS,
             if (camera != null) arrayOf(camera) else arrayOf<Intent>()
        )

        return chooserIntent
    }

    override fun parseResult(resultCode: Int, intent: Intent?): PhotoPickerResult {
        // The uri comes from PickVisualMedia's own parsing. When it is null, FileChooserManager
        // falls back to the stored camera path.
        return PhotoPickerResult(
            resultCode,
            pickVisualMedia.parseResult(resultCode, intent)
        )
    }

    override fun createIntent(context: Context, input: ChooserInput): Intent
            = buildChooserIntent(context, input)
}
