package com.selvivo.kindle.listeners

/**
 * Lets a component report the position it is currently scrolled to.
 */
interface ScrolledListener {

    /**
     * The position that is currently scrolled to.
     */
    val currentScrolledPosition: Int
}
