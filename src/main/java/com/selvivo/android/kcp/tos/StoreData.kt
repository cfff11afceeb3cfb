/*
 * A serializable record of a book's store offer for one ASIN, holding buy and sample availability
 * and pricing fields. The secondary constructor builds a failure record that holds only the ASIN
 * and the exception.
 */
package com.selvivo.android.kcp.tos

import java.io.Serializable
import kotlin.jvm.JvmField

class StoreData @JvmOverloads constructor(
  @JvmField val asin: String,
  var isBuyBookAvailable: Boolean = false,
  var isSampleBookAvailable: Boolean = false,
  var bookPrice: String? = null,
  @JvmField val ourPrice: String? = null,
  @JvmField val ourCurrency: String? = null,
  @JvmField val hmac: String? = null,
  @JvmField val encDevId: String? = null,
  @JvmField val sid: String? = null
) : Serializable {
  var operationFailedException: Exception? = null
    private set

  constructor(asin: String, operationFailedException: Exception?) : this(asin) {
    this.operationFailedException = operationFailedException
  }
}
