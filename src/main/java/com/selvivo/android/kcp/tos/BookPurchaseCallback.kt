/*
 * Receives the outcomes of buy and unbuy requests, and a user-impersonation error.
 */
package com.selvivo.android.kcp.tos

interface BookPurchaseCallback {

  fun onBuySuccess(buyResult: StoreService.BuyResult?)
  fun onBuyFailure()
  fun onUnBuyResponse(outcome: Boolean, exception: Exception?)
  fun onUserImpersonatingError()
}
