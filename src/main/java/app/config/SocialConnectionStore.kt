/*
 * Keeps the linked customer URI in memory, along with two string fields derived from it, and
 * restores the link from the cached JSON preference. An ObservableProperty delegate recomputes
 * both strings through GrokResourceUtils.P after every assignment, so the getters return stored
 * strings without recomputing them. loadCachedLink only reads the preference, and setCustomerUri
 * only changes memory: nothing here writes the cache.
 */
package app.config

import app.bundle.PreferenceStore
import logging.Logger
import com.amazon.kindle.grok.CustomerUri
import com.amazon.kindle.grok.GrokResourceException
import com.amazon.kindle.grok.GrokResourceUtils
import com.amazon.kindle.restricted.grok.CustomerUriImpl
import com.amazon.security.DataClassification
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

internal class SocialConnectionStore(private val preferenceManager: PreferenceStore) :
    SocialConnectionInfoProvider {

    private inner class CustomerUriDelegate(initialValue: CustomerUri?) :
        ObservableProperty<CustomerUri?>(initialValue) {
        override fun afterChange(
            property: KProperty<*>,
            oldValue: CustomerUri?,
            newValue: CustomerUri?
        ) {
            // afterChange runs after the new value is stored, so both reads see newValue through
            // linkedCustomerUri. Assigning the same URI again recomputes them as well.
            writeGoodreadsUri(readGoodreadsUri())
            writeAmazonUri(readAmazonUri())
        }
    }

    /**
     * The delegate starts at null, so both string fields stay null until the first assignment.
     */
    private var linkedCustomerUri by CustomerUriDelegate(null)

    private var amazonUri: String? = null
    private var goodreadsUri: String? = null

    private fun readAmazonUri(): String? = amazonUriText

    private fun readGoodreadsUri(): String? = goodreadsUriText

    private fun writeAmazonUri(value: String?) {
        amazonUri = value
    }

    private fun writeGoodreadsUri(value: String?) {
        goodreadsUri = value
    }

    private val amazonUriText: String?
        get() = GrokResourceUtils.P(linkedCustomerUri?.a())

    private val goodreadsUriText: String?
        get() = GrokResourceUtils.P(linkedCustomerUri?.b())

    override fun loadCachedLink() {
        // With no stored link this returns early and leaves the current link untouched.
        val data = preferenceManager.getString("GoodreadsProfileLink", null) ?: return
        try {
            // If parsing fails, the exception skips setCustomerUri, so the previous link and
            // strings stay as they were.
            setCustomerUri(CustomerUriImpl(data))
        } catch (e: GrokResourceException) {
            logger.logClassified(
                DataClassification.CONFIDENTIAL,
                true,
                "Error parsing cached profile link: $data"
            )
        }
    }

    override fun getCustomerUri2(): CustomerUri? = linkedCustomerUri

    override fun getGoodreadsUriValue(): String? = goodreadsUri

    /**
     * This checks the derived string, so a blank or null value counts as missing.
     */
    override fun hasAmazonUriValue() = !getAmazonUriValue().isNullOrBlank()

    override fun getAmazonUriValue(): String? = amazonUri

    /**
     * This checks the raw b() part for null only, so an empty b() still counts as present.
     */
    override fun hasGoodreadsUriValue(): Boolean = (getCustomerUri2() ?: return false)
        .b() != null

    override fun setCustomerUri(uri: CustomerUri?) {
        this.linkedCustomerUri = uri
    }

    companion object {
        private val logger: Logger =
            Logger("GR.CurrentProfileProvider")
    }
}
