/*
 * Marker interface that extends GrokResource and adds no members.
 */
package com.amazon.kindle.grok

interface NullResource : GrokResource
