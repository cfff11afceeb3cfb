/*
 * Asks each parser in list order about one image source (an InputStream, a ByteBuffer, or a file
 * descriptor taken from a ParcelFileDescriptorRewinder) and returns the first answer that is not
 * the "no answer" value. That value is -1 for the int queries b, c and a, and ImageType.UNKNOWN
 * for the type queries f, g and e. Each public method wraps its source in a g_2 or h_2 callback
 * that runs one parser and then, in a finally block, resets or re-prepares the source. The
 * first-hit loop is shared in d and h.
 */
package com.bumptech.glide.load;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;
import com.bumptech.glide.load.engine.bitmap_recycle.b_2;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import streams.PooledBufferedInputStream;

public abstract class a_2 {
  /**
   * Callback that runs one parser over a source captured by the caller and yields its image type;
   * h drives it once per parser.
   */
  private interface h_2 {
    ImageHeaderParser.ImageType a(ImageHeaderParser parser) throws IOException;
  }

  /**
   * Int-returning counterpart of h_2, driven by d.
   */
  private interface g_2 {
    int a(ImageHeaderParser parser) throws IOException;
  }

  /**
   * A null stream gives -1 without consulting any parser. A stream without mark support is wrapped
   * in a PooledBufferedInputStream so the mark and reset done for each parser can work.
   */
  public static int b(List<ImageHeaderParser> parsers, InputStream is, final b_2 byteArrayPool) throws IOException {
    if (is == null) {
      return -1;
    }
    if (!is.markSupported()) {
      is = new PooledBufferedInputStream(is, byteArrayPool);
    }
    // The read limit is 5 * 1024 * 1024 = 5,242,880 bytes. Under the InputStream contract, reset
    // may fail once a parser has read more than that since the mark.
    is.mark(5 * 1024 * 1024);
    // is was reassigned above, so the anonymous class needs this final copy.
    final InputStream markedIs = is;
    return d(parsers, new g_2() {
      @Override
      public int a(ImageHeaderParser parser) throws IOException {
        try {
          return parser.d(markedIs, byteArrayPool);
        } finally {
          // Runs whether the parser returns or throws, so the next parser starts again at the
          // mark.
          markedIs.reset();
        }
      }
    });
  }

  /**
   * A null buffer gives -1 without consulting any parser.
   */
  public static int c(List<ImageHeaderParser> parsers, ByteBuffer byteBuffer, final b_2 byteArrayPool) throws IOException {
    if (byteBuffer == null) {
      return -1;
    }
    final ByteBuffer buffer = byteBuffer;
    return d(parsers, new g_2() {
      @Override
      public int a(ImageHeaderParser parser) throws IOException {
        try {
          return parser.b(buffer, byteArrayPool);
        } finally {
          // Runs after every parser, whether it returns or throws.
          com.bumptech.glide.util.a_2.d(buffer);
        }
      }
    });
  }

  /**
   * Nothing here checks the rewinder for null. Each parser gets its own new pooled stream over the
   * descriptor returned by the rewinder's a().
   */
  public static int a(List<ImageHeaderParser> parsers, final ParcelFileDescriptorRewinder parcelFileDescriptorRewinder, final b_2 byteArrayPool) throws IOException {
    return d(parsers, new g_2() {
      @Override
      public int a(ImageHeaderParser parser) throws IOException {
        PooledBufferedInputStream inputStream = null;
        try {
          inputStream = new PooledBufferedInputStream(new FileInputStream(parcelFileDescriptorRewinder.a().getFileDescriptor()), byteArrayPool);
          return parser.d(inputStream, byteArrayPool);
        } finally {
          if (inputStream != null) {
            // Releases the pooled stream after each parser; the null check covers a failure while
            // the stream was being built.
            inputStream.release();
          }
          // Calls a() again after every parser, on success or failure.
          parcelFileDescriptorRewinder.a();
        }
      }
    });
  }

  /**
   * Stops at the first result other than -1. For example, results of -1, 6 and 3 return 6, and the
   * third parser never runs. An empty list gives -1, and an exception from any parser ends the
   * loop and propagates.
   */
  private static int d(List<ImageHeaderParser> parsers, g_2 callback) throws IOException {
    int size = parsers.size();
    for (int i = 0; i < size; i++) {
      ImageHeaderParser parser = parsers.get(i);
      int result2 = callback.a(parser);
      if (result2 != -1) {
        return result2;
      }
    }
    return -1;
  }

  /**
   * Same stream handling as b, but each parser's c is asked for an image type without the pool. A
   * null stream gives UNKNOWN.
   */
  public static ImageHeaderParser.ImageType f(List<ImageHeaderParser> parsers, InputStream is, final b_2 byteArrayPool) throws IOException {
    if (is == null) {
      return ImageHeaderParser.ImageType.UNKNOWN;
    }
    if (!is.markSupported()) {
      is = new PooledBufferedInputStream(is, byteArrayPool);
    }
    is.mark(5 * 1024 * 1024);
    final InputStream markedIs = is;
    return h(parsers, new h_2() {
      @Override
      public ImageHeaderParser.ImageType a(ImageHeaderParser parser) throws IOException {
        try {
          return parser.c(markedIs);
        } finally {
          markedIs.reset();
        }
      }
    });
  }

  /**
   * A null buffer gives UNKNOWN; no pool is passed to the parsers here.
   */
  public static ImageHeaderParser.ImageType g(List<ImageHeaderParser> parsers, ByteBuffer byteBuffer) throws IOException {
    if (byteBuffer == null) {
      return ImageHeaderParser.ImageType.UNKNOWN;
    }
    final ByteBuffer buffer = byteBuffer;
    return h(parsers, new h_2() {
      @Override
      public ImageHeaderParser.ImageType a(ImageHeaderParser parser) throws IOException {
        try {
          return parser.a(buffer);
        } finally {
          com.bumptech.glide.util.a_2.d(buffer);
        }
      }
    });
  }

  /**
   * Opens a fresh pooled stream per parser, as in the int query over a rewinder.
   */
  public static ImageHeaderParser.ImageType e(List<ImageHeaderParser> parsers, final ParcelFileDescriptorRewinder parcelFileDescriptorRewinder, final b_2 byteArrayPool) throws IOException {
    return h(parsers, new h_2() {
      @Override
      public ImageHeaderParser.ImageType a(ImageHeaderParser parser) throws IOException {
        PooledBufferedInputStream inputStream = null;
        try {
          inputStream = new PooledBufferedInputStream(new FileInputStream(parcelFileDescriptorRewinder.a().getFileDescriptor()), byteArrayPool);
          return parser.c(inputStream);
        } finally {
          if (inputStream != null) {
            inputStream.release();
          }
          parcelFileDescriptorRewinder.a();
        }
      }
    });
  }

  /**
   * Returns the first type other than UNKNOWN, for example UNKNOWN then JPEG gives JPEG. An empty
   * list or an all-UNKNOWN run gives UNKNOWN.
   */
  private static ImageHeaderParser.ImageType h(List<ImageHeaderParser> parsers, h_2 callback) throws IOException {
    int size = parsers.size();
    for (int i = 0; i < size; i++) {
      ImageHeaderParser.ImageType result = callback.a(parsers.get(i));
      if (result != ImageHeaderParser.ImageType.UNKNOWN) {
        return result;
      }
    }
    return ImageHeaderParser.ImageType.UNKNOWN;
  }
}
