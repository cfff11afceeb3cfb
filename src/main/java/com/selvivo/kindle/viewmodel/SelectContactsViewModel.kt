package com.selvivo.kindle.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * Shared state for contact selection; the Send button starts disabled.
 */
class SelectContactsViewModel : ViewModel() {
  /**
   * Stores whether the `Send` button should be enabled or not
   */
  val sendButtonEnabledLiveData = MutableLiveData(false)
}
