/*
 * Defers a block until a fragment is resumed, via its lifecycle scope, keeping at most one launch
 * pending.
 */
package com.selvivo.kindle.ui.fragments.sectionlist

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * A wrapper to make it easier to run code once we resume.
 */
class RunWhenResumed {

  private var job: Job? = null

  @Suppress("UNUSED")
  fun cancel() {
    job?.cancel()
  }

  fun isPending(): Boolean {
    val job = this.job
    return job != null && job.isActive
  }

  fun schedule(page: Fragment, block: () -> Unit) {
    // While an earlier block still waits, later calls are dropped, not queued.
    if (isPending()) return

    job = page.lifecycleScope.launch {
      page.withResumed {
        block()
      }
    }
  }
}
