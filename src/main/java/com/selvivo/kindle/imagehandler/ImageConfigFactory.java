package com.selvivo.kindle.imagehandler;

/**
 * The image configurations the screens use: each adds its server-side scaling codes to an image url
 * (see {@link ImageConfig#returnModifiedUrl}).
 */
public enum ImageConfigFactory {
    SMALL(new ImageConfig.ImageConfigBuilder(ImageDownloader.Size.SMALL).build()),
    STANDARD(new ImageConfig.ImageConfigBuilder(ImageDownloader.Size.MEDIUM).build()),
    LARGE(new ImageConfig.ImageConfigBuilder(ImageDownloader.Size.LARGE).build()),
    PROFILE(new ImageConfig.ImageConfigBuilder(ImageDownloader.Size.MEDIUM).build()),
    ACTORTHUMBNAIL(new ImageConfig.ImageConfigBuilder(ImageDownloader.Size.SMALL).build()),
    BOOKCOVERBLUR(new ImageConfig.ImageConfigBuilder(ImageDownloader.Size.MEDIUM)
            .blurConfig(BookCoverBlur.RADIUS).build());

    public final ImageConfig imageConfig;

    ImageConfigFactory(ImageConfig imageConfig) {
        this.imageConfig = imageConfig;
    }

    private static final class BookCoverBlur {
        static final int RADIUS = 20;
    }
}
