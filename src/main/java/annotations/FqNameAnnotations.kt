package annotations

import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations
import names.FqName

// Reports a single annotation for the matching name, while iterating over nothing
private class FqNameAnnotations(
    private val fqNameToMatch: FqName
) : Annotations {

    /**
     * Only the exact matching name finds an annotation; every other name returns null.
     */
    override fun findAnnotation(fqName: FqName) = if (fqName == fqNameToMatch) MatchedAnnotation else null

    /**
     * Reports non-empty even though iteration yields nothing, so callers must look up by name, not
     * iterate.
     */
    override fun isEmpty() = false

    override fun iterator(): Iterator<MatchedAnnotation> = emptyList<MatchedAnnotation>().iterator()
}
