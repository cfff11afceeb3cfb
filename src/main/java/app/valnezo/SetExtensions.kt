package app.valnezo

// Returns true if [obj] was already present; otherwise adds it and returns false.
internal fun <T> MutableSet<T>.addIfAbsent(obj: T): Boolean {
    // Checks before adding so the result tells the caller whether the element was already present.
    return if (contains(obj)) {
        true
    } else {
        add(obj)
        false
    }
}
