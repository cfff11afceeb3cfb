package app.di

import image.ImageDownloader
import image.ImageDownloaderFactory

class KeyValueStoreProvider {

    /**
     * The !! throws NullPointerException when the factory returns null.
     */
    fun provideKeyValueStore(): ImageDownloader = ImageDownloaderFactory.instance()!!

}
