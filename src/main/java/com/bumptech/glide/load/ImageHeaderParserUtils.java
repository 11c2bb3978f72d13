/*
 * Asks a list of ImageHeaderParser instances, in list order, for an image's orientation or type,
 * and stops at the first parser that gives a known answer. Three kinds of source are accepted: a
 * ParcelFileDescriptorRewinder, an InputStream and a ByteBuffer. Each public method wraps its
 * source in a small reader callback that runs one parser and then puts the source back at its
 * starting point, so the next parser reads the same bytes. The two private loops share one
 * contract: -1 for orientation and UNKNOWN for type mean "no answer, try the next parser".
 */
package com.bumptech.glide.load;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;

import com.bumptech.glide.util.ByteBufferUtil;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public final class ImageHeaderParserUtils {

  /**
   * Called once per parser; an implementation must reset the source in a finally block, because
   * the loop hands the same source to the next parser even when this one found nothing.
   */
  private interface OrientationReader {
    int getOrientationAndRewind(ImageHeaderParser parser) throws IOException;
  }

  public static int getOrientation(
      List<ImageHeaderParser> parsers,
      final ParcelFileDescriptorRewinder rewinder,
      final ArrayPool byteArrayPool)
      throws IOException {
    return getOrientationInternal(
        parsers,
        new OrientationReader() {
          @Override
          public int getOrientationAndRewind(ImageHeaderParser parser) throws IOException {
            RecyclableBufferedInputStream is = null;
            // A new buffered stream is opened over the freshly rewound descriptor for each parser,
            // so no stream position carries over from the previous parser.
            try {
              is = new RecyclableBufferedInputStream(
                  new FileInputStream(rewinder.rewindAndGet().getFileDescriptor()), byteArrayPool);
              return parser.getOrientation(is, byteArrayPool);
            } finally {
              // The null check covers the case where opening the stream threw before the
              // assignment; release then hands the pooled buffer back to byteArrayPool.
              if (is != null) {
                is.release();
              }
              // Rewinding again after the read leaves the descriptor at its start for the next
              // parser, or for the caller once the loop ends.
              rewinder.rewindAndGet();
            }
          }
        });
  }

  public static int getOrientation(
      List<ImageHeaderParser> parsers,
      final InputStream is,
      final ArrayPool byteArrayPool)
      throws IOException {
    if (is == null) {
      return -1;
    }
    // Streams without mark support are wrapped so that reset works; under the InputStream
    // contract, reset may fail if a parser reads more than the mark limit past the mark.
    final InputStream markAwareStream = is.markSupported() ? is
        : new RecyclableBufferedInputStream(is, byteArrayPool);
    // Each parser starts reading from this mark again.
    markAwareStream.mark(5242880);

    return getOrientationInternal(
        parsers,
        new OrientationReader() {
          @Override
          public int getOrientationAndRewind(ImageHeaderParser parser) throws IOException {
            try {
              return parser.getOrientation(markAwareStream, byteArrayPool);
            } finally {
              // Reset runs even if the parser throws, so the caller gets the stream back at the
              // mark either way.
              markAwareStream.reset();
            }
          }
        });
  }

  public static int getOrientation(
      List<ImageHeaderParser> parsers,
      final ByteBuffer byteBuffer,
      final ArrayPool byteArrayPool)
      throws IOException {
    if (byteBuffer == null) {
      return -1;
    }
    return getOrientationInternal(
        parsers,
        new OrientationReader() {
          @Override
          public int getOrientationAndRewind(ImageHeaderParser parser) throws IOException {
            try {
              return parser.getOrientation(byteBuffer, byteArrayPool);
            } finally {
              ByteBufferUtil.rewind(byteBuffer);
            }
          }
        });
  }

  // Returns the first result other than -1, or -1 if no parser knows the orientation.
  private static int getOrientationInternal(List<ImageHeaderParser> parsers, OrientationReader callback)
      throws IOException {
    // The size is read once before the loop, and an empty list returns -1 at once; an exception
    // from a parser ends the loop. Example: parsers A and B, A returns -1, B returns 6, so 6 is
    // returned and no later parser runs.
    for (int i = 0, length = parsers.size(); i < length; i++) {
      ImageHeaderParser parser = parsers.get(i);
      int result = callback.getOrientationAndRewind(parser);
      if (result != -1) {
        return result;
      }
    }
    return -1;
  }

  private interface TypeReader {
     ImageHeaderParser.ImageType getTypeAndRewind(ImageHeaderParser parser)
         throws IOException;
  }

  public static ImageHeaderParser.ImageType getType(
      List<ImageHeaderParser> parsers,
      final ParcelFileDescriptorRewinder rewinder,
      final ArrayPool byteArrayPool)
      throws IOException {
    return getTypeInternal(
        parsers,
        new TypeReader() {
          @Override
          public ImageHeaderParser.ImageType getTypeAndRewind(ImageHeaderParser parser)
              throws IOException {
            RecyclableBufferedInputStream is = null;
            try {
              is = new RecyclableBufferedInputStream(
                  new FileInputStream(rewinder.rewindAndGet().getFileDescriptor()), byteArrayPool);
              // Only the stream is passed here; byteArrayPool is used just to back the buffered
              // stream.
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

  public static ImageHeaderParser.ImageType getType(
      List<ImageHeaderParser> parsers,
      final InputStream is,
      final ArrayPool byteArrayPool)
      throws IOException {
    if (is == null) {
      return ImageHeaderParser.ImageType.UNKNOWN;
    }
    final InputStream markAwareStream = is.markSupported() ? is
        : new RecyclableBufferedInputStream(is, byteArrayPool);
    // Each parser starts reading from this mark again.
    markAwareStream.mark(5242880);
    return getTypeInternal(
        parsers,
        new TypeReader() {
          @Override
          public ImageHeaderParser.ImageType getTypeAndRewind(ImageHeaderParser parser)
              throws IOException {
            try {
              return parser.getType(markAwareStream);
            } finally {
              markAwareStream.reset();
            }
          }
        });
  }

  /**
   * Unlike the other getType variants, this one takes no ArrayPool, because the buffer needs no
   * wrapping.
   */
  public static ImageHeaderParser.ImageType getType(
      List<ImageHeaderParser> parsers,
      final ByteBuffer buffer) throws IOException {

    if (buffer == null) {
      return ImageHeaderParser.ImageType.UNKNOWN;
    }
    return getTypeInternal(
        parsers,
        new TypeReader() {
          @Override
          public ImageHeaderParser.ImageType getTypeAndRewind(ImageHeaderParser parser)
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
  private static ImageHeaderParser.ImageType getTypeInternal(
      List<ImageHeaderParser> parsers, TypeReader callback) throws IOException {
    // Example: if the first parser returns UNKNOWN and the second returns a known type, the second
    // parser's type is returned and the loop stops.
    for (int i = 0, length = parsers.size(); i < length; i++) {
      ImageHeaderParser parser = parsers.get(i);
      ImageHeaderParser.ImageType result = callback.getTypeAndRewind(parser);
      if (result != ImageHeaderParser.ImageType.UNKNOWN) {
        return result;
      }
    }
    return ImageHeaderParser.ImageType.UNKNOWN;
  }
}
