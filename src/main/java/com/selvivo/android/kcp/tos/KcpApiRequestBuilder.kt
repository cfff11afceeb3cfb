/*
 * Assembles a KCP store request URL. Callers set a Method and add name/value pairs, then build
 * appends the device type, user code and method name, encodes each pair and joins them onto the
 * method's endpoint. setMethod must run before build, since reading the unset lateinit method
 * throws.
 */
package com.selvivo.android.kcp.tos

import android.content.Context
import android.util.Pair
import com.amazon.security.DataClassification.NONE
import com.selvivo.android.log.Log
import com.selvivo.kindle.application.MyApplication
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.security.InvalidParameterException
import javax.inject.Inject
import kotlin.jvm.JvmField

class KcpApiRequestBuilder(appContext: Context) {

  @JvmField
  @Inject
  var tokenCacheHelper: TokenCacheHelper? = null

  /**
   * Each constant carries its wire name for the method param, an http value, and the endpoint the
   * URL starts with.
   */
  enum class Method(val value: String, @JvmField val http: Int, val endpoint: String) {
    PREPARE_BUY("prepareBuy", 1, ENDPOINT_EXTERNAL_SECURE),
    BUY_ASIN("buyAsin", 1, ENDPOINT_EXTERNAL_SECURE),
    SEND_SAMPLE("sendSample", 1, ENDPOINT_EXTERNAL_SERVICE),
    UN_BUY_ASIN("unBuy", 1, ENDPOINT_EXTERNAL_SECURE)
  }

  private val params: MutableList<Pair<String, String>>
  private lateinit var method: Method

  /**
   * The context must be a MyApplication, or the cast throws before injection fills
   * tokenCacheHelper.
   */
  init {
    (appContext as MyApplication).getGoodreadsAppComponent().inject(this)
    params = ArrayList()
  }

  fun build(): String {
    addParam("deviceType", tokenCacheHelper?.deviceType ?: "")
    addParam("userCode", USER_CODE)
    addParam("method", method.value)

    val urlParams = StringBuilder()
    // Counts empty values seen.
    var emptyParamIndex = 0

    for (i in params.indices) {
      var pair = params[i]
      var key = pair.first
      var value = pair.second
      try {
        // An empty value is counted and logged but still appended as "key=", with the key left
        // unencoded because the throw skips both encode calls.
        if (value.isEmpty()) {
          emptyParamIndex++
          throw InvalidParameterException("Received empty value for required params.")
        }
        key = URLEncoder.encode(key, "UTF-8")
        value = URLEncoder.encode(value, "UTF-8")
      } catch (ex: UnsupportedEncodingException) {
        LOG.w(NONE, false, "Failed to URL encode param.")
      } catch (ex: InvalidParameterException) {
        LOG.w(NONE, false, "Received empty value for required params.")
      }
      // Skips the leading "&" for the first param only.
      if (i != 0) {
        urlParams.append("&")
      }
      urlParams.append(key)
      urlParams.append("=")
      urlParams.append(value)
    }
    LOG.d(NONE, false, "${method.endpoint}?$urlParams")
    // For example, PREPARE_BUY with asin=B1 added and device type D gives the secure endpoint plus
    // ?asin=B1&deviceType=D&userCode=GROK&method=prepareBuy.
    return "${method.endpoint}?$urlParams"
  }

  /**
   * @param name param name
   * @param value param string value
   * @return an instance of this KcpApiRequestBuilder with param added
   */
  public fun addParam(name: String, value: String): KcpApiRequestBuilder {
    params.add(Pair(name, value))
    return this
  }

  /**
   * Pairs go after those already added, in the collection's order, and duplicates are kept.
   */
  fun addParams(params: Collection<Pair<String, String>>): KcpApiRequestBuilder {
    this.params.addAll(params)
    return this
  }

  fun setMethod(method: Method): KcpApiRequestBuilder {
    this.method = method
    return this
  }

  companion object {
    private const val ENDPOINT_EXTERNAL_SECURE =
      "https://www.amazon.com/gp/kindle/kcp/external-secure"
    private const val ENDPOINT_EXTERNAL_SERVICE =
      "https://www.amazon.com/gp/kindle/kcp/external-service"
    private val LOG = Log("GR.KcpApiRequestBuilder")
    const val USER_CODE = "GROK"
  }
}
