package com.selvivo.kindle.ui;

/**
 * What a list row whose data comes later shows: a progress view while the data is fetched, the
 * content once it arrived, or an error view (with retry) when the fetch failed.
 */
public enum LoadingState {
    LOADING,
    CONTENT,
    ERROR
}
