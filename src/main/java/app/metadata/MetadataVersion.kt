/*
 * Pairs a version number with a strictness flag and decides whether it can be read under the
 * version a language version maps to. That version is first raised to a floor, 1.9.0 when strict
 * and 2.0.0 otherwise. This version then must not exceed the raised one.
 */
package app.metadata

class MetadataVersion(versionArray: IntArray, val isStrictSemantics: Boolean) : BinaryVersion(*versionArray) {
    
    constructor(vararg numbers: Int) : this(numbers, isStrictSemantics = false)

    fun isCompatibleWith(metadataVersionFromLanguageVersion: MetadataVersion): Boolean {
        if (major == 2 && minor == 0 &&
                VERSION_1_9_0.major == 1 && VERSION_1_9_0.minor == 8) {
            return true
        }
        return isCompatibleIn(metadataVersionFromLanguageVersion.coerceAtLeast(isStrictSemantics))
    }
    
    private fun isCompatibleIn(other: MetadataVersion): Boolean {
        if (major == 1 && minor == 0) return false
        if (major == 0) return false
        // Only major and minor count, so 2.0.5 against 2.0.0 passes, while 2.1.0 against 2.0.0
        // fails.
        if (isGreaterThan(other)) return false
        
        return true
    }
    
    private fun isGreaterThan(other: MetadataVersion): Boolean =
            major > other.major ||
                    major >= other.major && minor > other.minor
    
    
    fun coerceAtLeast(strict: Boolean): MetadataVersion {
        val least = if (strict) VERSION_1_9_0 else VERSION_2_0_0
        // With strict false, 1.8.0 is raised to 2.0.0, while 2.1.0 is returned unchanged.
        return if (least.isGreaterThan(this)) least else this
    }
    
    fun nextMinor(): MetadataVersion {
        // Minor 9 rolls over to the next major, which is how VERSION_2_0_0 becomes 2.0.0;
        // otherwise 1.4.x becomes 1.5.0.
        return if (major == 1 && minor == 9)
            MetadataVersion(2, 0, 0)
        else
            MetadataVersion(major, minor + 1, 0)
    }
    
    companion object {
        
        @JvmField
        val VERSION_1_9_0 = MetadataVersion(1, 9, 0)
        
        @JvmField
        val VERSION_2_0_0 = VERSION_1_9_0.nextMinor()

        @JvmField
        val EMPTY: MetadataVersion = MetadataVersion()
        
    }
}
