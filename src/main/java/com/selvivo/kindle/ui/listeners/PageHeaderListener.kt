/*
 * Contract for setting a page's header view and clearing it again.
 */
package com.selvivo.kindle.ui.listeners

import android.view.View

interface PageHeaderListener {
  fun setPageHeader(headerView: View)
  fun clearPageHeader()
}
