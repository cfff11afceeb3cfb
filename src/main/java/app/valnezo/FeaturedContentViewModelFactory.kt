/*
 * Builds FeaturedContentViewModel instances carrying the dispatcher, section name and image
 * downloader that its constructor needs.
 */
package app.valnezo

import kotlinx.coroutines.CoroutineDispatcher
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.selvivo.kindle.imagehandler.ImageDownloader

class FeaturedContentViewModelFactory(
    private val coroutineDispatcher: CoroutineDispatcher,
    private val sectionName: String,
    private val imageDownloader: ImageDownloader
) : ViewModelProvider.Factory {
    /**
     * modelClass is ignored, so every request yields a FeaturedContentViewModel, cast unchecked to
     * T.
     */
    @Suppress("unchecked_cast")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return FeaturedContentViewModel(
            coroutineDispatcher, sectionName, imageDownloader
        ) as T
    }
}
