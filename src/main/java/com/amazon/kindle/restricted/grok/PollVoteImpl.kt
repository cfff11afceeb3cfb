/*
 * Poll vote resource built through AbstractGrokResource, either from a ResultSet row or from a
 * service request and response pair; parseResponse reads its id from the JSON text.
 */
package com.amazon.kindle.restricted.grok

import b9.c_2
import b9.d_2

import com.amazon.kindle.grok.GrokResourceException
import com.amazon.kindle.restricted.webservices.grok.GrokServiceRequest
import com.amazon.kindle.restricted.webservices.grok.GrokServiceResponse

import java.sql.ResultSet

class PollVoteImpl: AbstractGrokResource {
    constructor(rs: ResultSet) : super(rs)
    constructor(request: GrokServiceRequest, response: GrokServiceResponse) : super(request, response)

    override fun parseResponse() {
        if (jsonString.isNullOrEmpty()) {
            throw GrokResourceException("null or empty JSON", 1)
        }

        // A parse result that is not a c_2 fails with the same code as empty input.
        val json = d_2.d(jsonString) as? c_2 ?: throw GrokResourceException("null JSON", 1)

        id = json["id"] as? String

        validateValues(arrayOf(id))
    }
}
