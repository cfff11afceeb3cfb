/*
 * Callback interface with one no-argument change notification that carries no details.
 */
package com.amazon.kindle.restricted.grok

interface GrokDatabaseListener {

    fun onChanged()

}
