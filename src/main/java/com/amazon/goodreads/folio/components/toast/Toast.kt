/*
 * Renders and shows themed Material 3 snackbars, called toasts here. FolioToastHost draws whatever
 * SnackbarData its SnackbarHostState currently holds, while showToast suspends to enqueue a
 * message on that same state and returns how it ended. The caller must pass one shared
 * SnackbarHostState to both, or shown toasts never appear. The preview lays out four variants,
 * each with its own state.
 */
package com.amazon.goodreads.folio.components.toast

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.amazon.goodreads.folio.theme.GoodreadsTheme

@Composable
fun FolioToastHost(
    snackbarHostState: SnackbarHostState,
    modifier: Modifier = Modifier
) {
    SnackbarHost(
        hostState = snackbarHostState,
        modifier = modifier
    ) { data ->
        val colors = GoodreadsTheme.colors
        // The titleText color fills the container and textInverse colors the message, action label
        // and dismiss icon, so all drawn content uses one color against that background.
        Snackbar(
            snackbarData = data,
            containerColor = colors.titleText,
            contentColor = colors.textInverse,
            actionColor = colors.textInverse,
            dismissActionContentColor = colors.textInverse
        )
    }
}

// Toasts with an action stay on screen until the user reacts.
fun snackbarDuration(actionLabel: String?): SnackbarDuration {
    // For example, null gives Short, so the toast auto-hides, while "Undo" gives Indefinite, which
    // lasts until the user acts or dismisses it.
    return if (actionLabel == null) {
        SnackbarDuration.Short
    } else {
        SnackbarDuration.Indefinite
    }
}

/**
 * Suspends until the toast is dismissed or its action is tapped, returning Dismissed or
 * ActionPerformed; if another toast is showing, it waits its turn. Duration defaults from
 * actionLabel but an explicit value overrides it.
 */
suspend fun showToast(
    snackbarHostState: SnackbarHostState,
    message: String,
    actionLabel: String? = null,
    withDismissAction: Boolean = false,
    duration: SnackbarDuration = snackbarDuration(actionLabel)
): SnackbarResult {
    return snackbarHostState.showSnackbar(
        message = message,
        actionLabel = actionLabel,
        withDismissAction = withDismissAction,
        duration = duration
    )
}

@Preview
@Composable
private fun FolioToastPreview() {
    Surface(color = GoodreadsTheme.colors.background) {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // Separate remembered states let all four toasts show at once, because one host
            // displays only one snackbar at a time; LaunchedEffect(Unit) enqueues each message
            // once.
            val singleLineHostState = remember { SnackbarHostState() }
            LaunchedEffect(Unit) {
                singleLineHostState.showSnackbar("Single-line message")
            }
            FolioToastHost(singleLineHostState)

            val actionHostState = remember { SnackbarHostState() }
            LaunchedEffect(Unit) {
                actionHostState.showSnackbar("Message with action", actionLabel = "Action")
            }
            FolioToastHost(actionHostState)

            val dismissHostState = remember { SnackbarHostState() }
            LaunchedEffect(Unit) {
                dismissHostState.showSnackbar("Message with dismiss", withDismissAction = true)
            }
            FolioToastHost(dismissHostState)

            val bothHostState = remember { SnackbarHostState() }
            LaunchedEffect(Unit) {
                bothHostState.showSnackbar(
                    "Message with both",
                    actionLabel = "Action",
                    withDismissAction = true
                )
            }
            FolioToastHost(bothHostState)
        }
    }
}
