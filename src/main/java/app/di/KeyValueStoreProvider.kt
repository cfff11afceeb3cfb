/*
 * Returns the factory's downloader; throws NullPointerException if the factory returns null.
 */
package app.di

import com.selvivo.kindle.imagehandler.ImageDownloader
import image.ImageDownloaderFactory

class KeyValueStoreProvider {

    fun provideKeyValueStore(): ImageDownloader = ImageDownloaderFactory.instance()!!

}
