package com.selvivo.kindle.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.selvivo.kindle.imagehandler.ImageDownloader

import kotlinx.coroutines.CoroutineDispatcher

/**
 * Supplies DiscoverViewModel instances to ViewModelProvider and passes the dispatcher, section
 * name and image downloader through, because the view model has no no-argument constructor.
 */
class DiscoverViewModelFactory(
        private val coroutineDispatcher: CoroutineDispatcher,
        private val sectionName: String,
        private val imageDownloader: ImageDownloader
): ViewModelProvider.Factory {
    /**
     * Returns a DiscoverViewModel whatever modelClass is requested, so the unchecked cast holds
     * only when callers ask for that class.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T = DiscoverViewModel(
            coroutineDispatcher, sectionName, imageDownloader
    ) as T
}
