@file:JvmName("CreditFactory")

package com.amazon.kindle.content.catalog

import com.amazon.ebook.util.text.LString

/**
 * A [Credit] built from GraphQL contributor data (role, name, contributor id as its URI), in the
 * constructor form the review view models call: Credit(role, LString(name), id).
 */
fun Credit(role: String?, name: LString?, uri: String?): Credit = object : Credit {
    override fun getName(): LString? = name
    override fun getUri(): String? = uri
    override fun getURI(): String? = uri
    override fun getRole(): String? = role
}
