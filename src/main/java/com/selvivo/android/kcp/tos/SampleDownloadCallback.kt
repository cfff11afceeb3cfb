/*
 * Receives the outcome of a sample send request or a user-impersonation error.
 */
package com.selvivo.android.kcp.tos

interface SampleDownloadCallback {
  fun onUserImpersonatingError()
  fun onSampleResponse(outcome: Boolean)
}
