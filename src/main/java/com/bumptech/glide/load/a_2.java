package com.bumptech.glide.load;

import pool.ArrayPool;

import stream.RecyclableInputStream;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;

import util.ByteBufferUtil;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

/**
 * Asks a list of header parsers, in order, for the orientation or image type of data from a file
 * descriptor, a stream or a byte buffer.
 */
public final class a_2 {

  /**
   * One orientation query against one parser; -1 means that parser could not tell.
   */
  private interface g_2 {
    int a(ImageHeaderParser parser) throws IOException;
  }

  /**
   * Each parser gets its own stream over the descriptor, rewound before and after use so every
   * parser starts at byte zero.
   */
  public static int a(
      List<ImageHeaderParser> parsers,
      final ParcelFileDescriptorRewinder rewinder,
      final ArrayPool byteArrayPool)
      throws IOException {
    return d(
        parsers,
        new g_2() {
          @Override
          public int a(ImageHeaderParser parser) throws IOException {
            // Stays null if opening the stream throws, so the release below is skipped.
            RecyclableInputStream is = null;
            try {
              is = new RecyclableInputStream(
                  new FileInputStream(rewinder.rewindAndGet().getFileDescriptor()), byteArrayPool);
              return parser.getOrientation(is, byteArrayPool);
            } finally {
              if (is != null) {
                is.release();
              }
              // Rewinds again after reading so the next parser, or whoever reads the descriptor
              // afterwards, starts from the beginning.
              rewinder.rewindAndGet();
            }
          }
        });
  }

  public static int b(
      List<ImageHeaderParser> parsers,
      final InputStream is,
      final ArrayPool byteArrayPool)
      throws IOException {
    if (is == null) {
      return -1;
    }
    // Streams without mark support are wrapped so reset works. The limit 5242880 is 5 * 1024 *
    // 1024 bytes, so a parser reading past 5 MiB may leave reset unable to return to the mark.
    final InputStream markAwareStream = is.markSupported() ? is
        : new RecyclableInputStream(is, byteArrayPool);
    // Each parser starts reading from this mark again.
    markAwareStream.mark(5242880);

    return d(
        parsers,
        new g_2() {
          @Override
          public int a(ImageHeaderParser parser) throws IOException {
            try {
              return parser.getOrientation(markAwareStream, byteArrayPool);
            } finally {
              // Runs even when the parser throws, so the stream is back at the mark for the next
              // parser or the caller.
              markAwareStream.reset();
            }
          }
        });
  }

  public static int c(
      List<ImageHeaderParser> parsers,
      final ByteBuffer byteBuffer,
      final ArrayPool byteArrayPool)
      throws IOException {
    if (byteBuffer == null) {
      return -1;
    }
    return d(
        parsers,
        new g_2() {
          @Override
          public int a(ImageHeaderParser parser) throws IOException {
            try {
              return parser.getOrientation(byteBuffer, byteArrayPool);
            } finally {
              // Runs after every parser, also on exception, before the next parser gets the
              // buffer.
              ByteBufferUtil.rewind(byteBuffer);
            }
          }
        });
  }

  // Returns the first result other than -1, or -1 if no parser knows the orientation.
  private static int d(List<ImageHeaderParser> parsers, g_2 callback)
      throws IOException {
    // An empty list gives -1. The first parser with an answer wins, and later ones are not asked.
    for (int i = 0, length = parsers.size(); i < length; i++) {
      ImageHeaderParser parser = parsers.get(i);
      int result = callback.a(parser);
      if (result != -1) {
        return result;
      }
    }
    return -1;
  }

  private interface h_2 {
     ImageHeaderParser.ImageType a(ImageHeaderParser parser)
         throws IOException;
  }

  public static ImageHeaderParser.ImageType e(
      List<ImageHeaderParser> parsers,
      final ParcelFileDescriptorRewinder rewinder,
      final ArrayPool byteArrayPool)
      throws IOException {
    return h(
        parsers,
        new h_2() {
          @Override
          public ImageHeaderParser.ImageType a(ImageHeaderParser parser)
              throws IOException {
            RecyclableInputStream is = null;
            try {
              is = new RecyclableInputStream(
                  new FileInputStream(rewinder.rewindAndGet().getFileDescriptor()), byteArrayPool);
              return parser.getType(is);
            } finally {
              if (is != null) {
                is.release();
              }
              rewinder.rewindAndGet();
            }
          }
        });
  }

  public static ImageHeaderParser.ImageType f(
      List<ImageHeaderParser> parsers,
      final InputStream is,
      final ArrayPool byteArrayPool)
      throws IOException {
    if (is == null) {
      return ImageHeaderParser.ImageType.UNKNOWN;
    }
    final InputStream markAwareStream = is.markSupported() ? is
        : new RecyclableInputStream(is, byteArrayPool);
    // Each parser starts reading from this mark again.
    markAwareStream.mark(5242880);
    return h(
        parsers,
        new h_2() {
          @Override
          public ImageHeaderParser.ImageType a(ImageHeaderParser parser)
              throws IOException {
            try {
              return parser.getType(markAwareStream);
            } finally {
              markAwareStream.reset();
            }
          }
        });
  }

  public static ImageHeaderParser.ImageType g(
      List<ImageHeaderParser> parsers,
      final ByteBuffer buffer) throws IOException {

    if (buffer == null) {
      return ImageHeaderParser.ImageType.UNKNOWN;
    }
    return h(
        parsers,
        new h_2() {
          @Override
          public ImageHeaderParser.ImageType a(ImageHeaderParser parser)
              throws IOException {
            try {
              return parser.getType(buffer);
            } finally {
              ByteBufferUtil.rewind(buffer);
            }
          }
        });
  }

  // Returns the first type other than UNKNOWN, or UNKNOWN if no parser recognizes the data.
  private static ImageHeaderParser.ImageType h(
      List<ImageHeaderParser> parsers, h_2 callback) throws IOException {
    // An empty list gives UNKNOWN. An exception from any parser ends the loop and propagates.
    for (int i = 0, length = parsers.size(); i < length; i++) {
      ImageHeaderParser parser = parsers.get(i);
      ImageHeaderParser.ImageType result = callback.a(parser);
      if (result != ImageHeaderParser.ImageType.UNKNOWN) {
        return result;
      }
    }
    return ImageHeaderParser.ImageType.UNKNOWN;
  }
}
