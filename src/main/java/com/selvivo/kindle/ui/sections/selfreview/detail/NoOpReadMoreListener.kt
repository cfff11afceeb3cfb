package com.selvivo.kindle.ui.sections.selfreview.detail

import android.os.Bundle
import android.widget.TextView
import com.selvivo.kindle.ui.listeners.ReadMoreListener

/**
 * This class overrides ReadMoreListener class to turn off the functionality of "read more"
 */
class NoOpReadMoreListener(view: TextView) : ReadMoreListener(view) {

    /**
     * Empty override: a read-more click runs no action and ignores args.
     */
    override fun onReadMoreClicked(args: Bundle?) {}

}
