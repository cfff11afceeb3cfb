/*
 * Contract for setting, clearing and resource-based formatting of a screen's toolbar title and
 * subtitle.
 */
package com.selvivo.kindle.ui.activity;

import androidx.annotation.StringRes;

public interface ToolbarController {
    void setToolbarTitle(String toolbarTitle);

    /**
     * The varargs accept only String format arguments, so numbers must be converted before the
     * call.
     */
    void setToolbarTitle(@StringRes int titleRes, String...formatArgs);

    void setToolbarSubtitle(String toolbarSubtitle);

    void setToolbarSubtitle(@StringRes int titleRes, String...formatArgs);

    void clearToolbarTitle();
}
