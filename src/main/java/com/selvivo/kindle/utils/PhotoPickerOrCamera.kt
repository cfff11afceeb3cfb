/*
 * Result contract that launches either a caller-supplied intent or a chooser offering the
 * image-only photo picker plus, when available, a camera intent. The result pairs the raw result
 * code with the URI parsed by the wrapped PickVisualMedia contract.
 */
package com.selvivo.kindle.utils

import android.content.Context
import android.content.Intent
import android.os.Parcelable
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts

class PhotoPickerOrCamera(val pickVisualMedia: ActivityResultContracts.PickVisualMedia) :
    ActivityResultContract<PhotoPickerOrCameraInput, PhotoPickerOrCameraResult>() {
    override fun createIntent(context: Context, input: PhotoPickerOrCameraInput): Intent {
        // A ready-made intent in the input bypasses the chooser entirely.
        if (input.intent != null) {
            return input.intent
        }

        val chooserIntent = Intent(Intent.ACTION_CHOOSER)
        val chooserInput = pickVisualMedia.createIntent(context,
            PickVisualMediaRequest.Builder().setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly).build())

        //when the picker falls back to an open document intent,
        //configure it to open images with read permission
        if(Intent.ACTION_OPEN_DOCUMENT == chooserInput.action) {
            chooserInput.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            chooserInput.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
            chooserInput.addCategory(Intent.CATEGORY_OPENABLE);
            chooserInput.setType("image/*");
        }

        chooserIntent.putExtra(Intent.EXTRA_INTENT, chooserInput)
        val cameraIntent = AppChooserUtils.getCameraIntent(context, input.preferenceManager)
        // Gets an empty array when no camera intent exists, so the chooser offers only the picker.
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, if (cameraIntent != null) arrayOf(
            cameraIntent
        ) else arrayOf<Parcelable>())
        return chooserIntent
    }

    override fun parseResult(resultCode: Int, intent: Intent?): PhotoPickerOrCameraResult {
        // Parsing goes through PickVisualMedia even when a camera or custom intent was launched;
        // the result code is kept alongside a possibly null URI.
        return PhotoPickerOrCameraResult(resultCode, pickVisualMedia.parseResult(resultCode, intent))
    }
}
