package com.selvivo.kindle.adapters;

import androidx.annotation.LayoutRes;

/**
 * A single row given by its layout and the title shown in it (FragmentTitleAdapter,
 * TitledRowViewCreator).
 */
public interface RowDescriptor {
    @LayoutRes
    int getLayoutResourceId();

    CharSequence getTitle();
}
