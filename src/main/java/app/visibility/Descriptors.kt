package app.visibility

import descriptors.Descriptor
import descriptors.DescriptorVisibilities

/**
 * Finds the descriptor in the [descriptors] collection with highest visibility
 */
fun findMostVisible(descriptors: Collection<Descriptor>): Descriptor {
    // Starts unset so the first descriptor is always taken; a later one replaces it only when
    // compare reports strictly higher visibility.
    var mostVisible: Descriptor? = null
    for (descriptor in descriptors) {
        // Incomparable visibilities keep the current choice
        if (mostVisible == null || (DescriptorVisibilities.compare(
                mostVisible.visibility,
                descriptor.visibility
            ) ?: 0) < 0
        ) {
            mostVisible = descriptor
        }
    }
    // An empty collection leaves this null, so the call throws instead of returning.
    return mostVisible!!
}
