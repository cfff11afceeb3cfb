package com.selvivo.kindle.ui.fragments.contentreporting

/**
 * Where a content report stands: FLAGGING while the CreateFlagging mutation runs, then SUCCESS or ERROR.
 */
enum class FlaggingStatus {
    FLAGGING,
    SUCCESS,
    ERROR
}
