/*
 * Loads a book and the user's library record for it in one batch and publishes both as one result
 * through LiveData. fetchBook starts a coroutine in viewModelScope that runs both requests through
 * TaskRunner with the given TaskService. A call made while an earlier fetch is still active
 * returns without doing anything. If the call fails, the stack trace is printed and nothing is
 * posted.
 */
package com.selvivo.kindle.ui.sections.selfreview.detail

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.amazon.kindle.grok.Book
import com.amazon.kindle.grok.LibraryBook
import com.amazon.kindle.restricted.webservices.grok.GetBookRequest
import com.amazon.kindle.restricted.webservices.grok.GetLibraryBookRequest
import com.selvivo.kindle.platform.TaskRunner
import com.selvivo.kindle.platform.TaskService
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class SelfReviewDetailBookInfoViewModel : ViewModel() {
    private var fetchBookInfoJob: Job? = null
    val bookInfoLiveData = MutableLiveData<SelfReviewDetailBookInfoResult>()

    fun fetchBook(userId: String?, bookId: String?, taskService: TaskService) {
        // Only one fetch runs at a time, so repeated calls to startDataLoad during a load start no
        // duplicate requests.
        if (fetchBookInfoJob != null && fetchBookInfoJob!!.isActive) return
        fetchBookInfoJob = viewModelScope.launch {
            try {
                val getBookRequest = GetBookRequest(bookId)
                val getLibraryBookRequest = GetLibraryBookRequest(userId, bookId)
                val response = TaskRunner.execute(
                    taskService,
                    listOf(getBookRequest, getLibraryBookRequest)
                )
                // Results are looked up by their request object; when response.data is null, no
                // value is posted.
                response.data?.let { results ->
                    bookInfoLiveData.value = SelfReviewDetailBookInfoResult(
                        results[getBookRequest]?.data as Book,
                        results[getLibraryBookRequest]?.data as LibraryBook
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
