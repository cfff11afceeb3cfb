/*
 * Callback for clicks on a GrokResource, with an optional Bundle of click context.
 */
package com.selvivo.kindle.ui.listeners

import android.os.Bundle
import com.amazon.kindle.grok.GrokResource

interface ResourceOnClickListener {
  fun onResourceClicked(grokResource: GrokResource)
  fun onResourceClicked(grokResource: GrokResource, clickContext: Bundle)
}
