/*
 * Holds the default shelf name as a compile-time constant.
 */
@file:JvmName("ShelvingViewModelKt")

package com.selvivo.kindle.viewmodel

const val DEFAULT_SHELF_NAME = "to-read"
