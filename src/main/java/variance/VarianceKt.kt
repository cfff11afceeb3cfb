/*
 * Maps each of the three Variance values onto its matching VarianceKind, with no else branch.
 */
package variance

import variance.Variance

public fun Variance.toVarianceKind(): VarianceKind {
    return when (this) {
        Variance.INVARIANT -> VarianceKind.INV
        Variance.IN_VARIANCE -> VarianceKind.IN
        Variance.OUT_VARIANCE -> VarianceKind.OUT
    }
}
