package callback

/** A no-argument callback, e.g. a reload button's action. */
typealias VoidCallback = () -> Unit
