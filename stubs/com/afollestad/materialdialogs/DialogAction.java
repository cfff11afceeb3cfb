// Stand-in for com.afollestad.materialdialogs.DialogAction (material-dialogs 0.7.x, not served by Maven Central): the three dialog buttons.
package com.afollestad.materialdialogs;

public enum DialogAction {
    POSITIVE,
    NEUTRAL,
    NEGATIVE
}
