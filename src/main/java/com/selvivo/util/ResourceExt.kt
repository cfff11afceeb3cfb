/*
 * Reads a raw resource fully into a string, closing the stream.
 */
package com.selvivo.util

import android.content.res.Resources
import androidx.annotation.RawRes

fun Resources.getRawTextFile(@RawRes id: Int) =
    openRawResource(id).bufferedReader().use { it.readText() }
