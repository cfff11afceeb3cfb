package com.amazon.kindle.restricted.webservices.grok

/**
 * Base class to indicate requests that use a legacy API.
 */
abstract class LegacyApiRequest : GrokServiceRequest()
