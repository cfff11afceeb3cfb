/*
 * Models a button's icon placement as a closed set of cases: before the label, after it, or both.
 */
package com.amazon.goodreads.folio.components.buttons

import com.amazon.goodreads.folio.components.icons.Icon

sealed interface ButtonIcon {
    data class Leading(val icon: Icon) : ButtonIcon
    data class Trailing(val icon: Icon) : ButtonIcon
    data class LeadingAndTrailing(val leading: Icon, val trailing: Icon) : ButtonIcon
}
