package com.selvivo.kindle.viewmodel

/**
 * Shelf name used when no other shelf is given.
 */
const val DEFAULT_SHELF_NAME = "to-read"
