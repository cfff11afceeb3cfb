/*
 * Receives a book's store data once it is available, possibly null.
 */
package com.selvivo.android.kcp.tos

interface KcpCallback {
  fun onStoreDataAvailable(sd: StoreData?)
}
