package com.selvivo.kindle.ui;

/**
 * How the comments of a review or update open: as usual, scrolled to the comments, scrolled to
 * the comments with the keyboard up for a new one, or with the spoilers revealed. Travels in
 * argument bundles under "comments_initial_state".
 */
public enum CommentingInitialState {
    DEFAULT,
    VIEW_COMMENTS,
    VIEW_COMMENTS_OPEN_KEYBOARD,
    VIEW_SPOILERS
}
