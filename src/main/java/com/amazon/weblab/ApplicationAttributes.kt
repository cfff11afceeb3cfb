package com.amazon.weblab

/**
 * Constant class of static application attributes
 */
class ApplicationAttributes internal constructor (
    val appId: String,
    val appVersion: String,
    val os: String,
    val osVersion: String,
    val deviceType: String ) {
}
