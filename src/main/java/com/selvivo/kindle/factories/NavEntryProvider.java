/*
 * Supplies extra navigation drawer menu entries through a static method; this one contributes
 * none.
 */
package com.selvivo.kindle.factories;

import android.content.Context;
import androidx.annotation.NonNull;

import com.selvivo.kindle.adapters.NavigationDrawerAdapter;

import java.util.Collections;
import java.util.List;

public class NavEntryProvider {
  @NonNull
  public static List<NavigationDrawerAdapter.MenuItem> getFlavorSpecificMenuItems(Context context) {
    // The returned list is immutable and empty, so callers must copy it before adding entries.
    return Collections.emptyList();
  }
}
