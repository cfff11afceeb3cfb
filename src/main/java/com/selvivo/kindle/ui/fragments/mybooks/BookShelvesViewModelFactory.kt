/*
 * Builds BookShelvesViewModel instances for ViewModelProvider, passing in the profile provider,
 * the authentication type and the section name. Any other requested class throws
 * IllegalArgumentException.
 */
package com.selvivo.kindle.ui.fragments.mybooks

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.amazon.identity.auth.device.api.AuthenticationType
import com.selvivo.kindle.application.ICurrentProfileProvider

class BookShelvesViewModelFactory(
    private val profileProvider: ICurrentProfileProvider,
    private val authenticationType: AuthenticationType,
    private val sectionName: String
) :
    ViewModelProvider.Factory {
    /**
     * The cast cannot fail because isAssignableFrom has already confirmed that T is a supertype of
     * BookShelvesViewModel.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(BookShelvesViewModel::class.java)) {
            return BookShelvesViewModel(
                profileProvider,
                authenticationType,
                sectionName
            ) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
