/*
 * Seeds the process-wide default cookie store with store session cookies. Construction installs a
 * CookieManager if none exists and empties its store. It then adds the x-fsn cookie and, when the
 * token cache supplies one, a second name/value pair.
 */
package com.selvivo.android.kcp.tos

import java.net.CookieHandler
import java.net.CookieManager
import java.net.CookieStore
import java.net.HttpCookie
import java.net.URI
import java.util.GregorianCalendar

class KcpHttpContext(private val tokenCacheHelper: TokenCacheHelper) {

  private val cookieJar: CookieStore = run {
    if (CookieHandler.getDefault() == null) {
      CookieHandler.setDefault(CookieManager())
    }
    val cookieManager = CookieHandler.getDefault() as CookieManager
    val cookieStore = cookieManager.cookieStore
    // This clears cookies that any other code placed in the shared default handler.
    cookieStore.removeAll()
    cookieStore
  }

  init {
    addCookie("x-fsn", tokenCacheHelper.xFsn)
    val xMainOrXAcb = tokenCacheHelper.getXMainOrXAcb()

    if (xMainOrXAcb != null) {
      addCookie(xMainOrXAcb.first as String, xMainOrXAcb.second as String)
    }
  }

  fun addCookie(name: String, value: String) {
    val cookie = createCookie(name, value)
    cookieJar.add(URI.create(cookie.domain), cookie)
  }

  private fun createCookie(name: String, value: String): HttpCookie {
    val cookie = HttpCookie(name, value)
    cookie.path = "/"
    cookie.domain = tokenCacheHelper.storeDomain
    cookie.maxAge = GregorianCalendar(2036, 1, 1).timeInMillis
    return cookie
  }
}
