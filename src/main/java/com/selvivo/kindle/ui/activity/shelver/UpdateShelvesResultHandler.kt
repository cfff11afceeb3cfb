/*
 * Declares callbacks for showing loading, success with an optional string pair, failure, and
 * finishing with a result code and shelf name.
 */
package com.selvivo.kindle.ui.activity.shelver

import android.util.Pair

internal interface UpdateShelvesResultHandler {
    fun onUpdateShelvesSuccess(shelves: Pair<String, String>?)
    fun onUpdateShelvesFailure()
    fun finishWithResult(result: Int, shelfName: String)
    fun showLoading()
}
