/*
 * Tries a list of image header parsers in order against one image source and returns the first
 * definite answer: an orientation from a stream, or an image type from a stream or a byte buffer.
 * Between parsers the source is rewound, so every parser reads from the start. A stream is rewound
 * with mark and reset and is first wrapped in a buffering stream if it lacks mark support; a
 * buffer is rewound with ByteBufferUtil. A result of -1 or UNKNOWN means that no parser recognised
 * the data or that the input was null.
 */
package com.bumptech.glide.load;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;
import com.bumptech.glide.util.ByteBufferUtil;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

/**
 * Reads an image's orientation or type with the first header parser that recognises it.
 */
public final class a_2 {
    /**
     * Returns the first orientation other than -1. For example, if the first parser gives -1 and
     * the second gives 6, the result is 6 and later parsers are not called.
     */
    public static int a(ArrayPool byteArrayPool, InputStream is, List<ImageHeaderParser> parsers) throws IOException {
        if (is == null) {
            return -1;
        } else {
            InputStream markInputStream = is;
            if (!is.markSupported()) {
                // The wrapper adds mark/reset support, using buffers taken from the given pool.
                markInputStream = new RecyclableBufferedInputStream(is, byteArrayPool);
            }

            // Each parser may read up to 5 MB before the stream is reset for the next one
            ((InputStream)markInputStream).mark(5242880);
            int parserCount = parsers.size();

            for(int i = 0; i < parserCount; ++i) {
                ImageHeaderParser parser = (ImageHeaderParser)parsers.get(i);
                int orientation = -1;

                try {
                    // The finally block resets the stream even if the parser throws; the exception
                    // then propagates and the remaining parsers are skipped.
                    orientation = parser.getOrientation((InputStream)markInputStream, byteArrayPool);
                } finally {
                    ((InputStream)markInputStream).reset();
                }

                if (orientation != -1) {
                    return orientation;
                }
            }

            return -1;
        }
    }

    /**
     * Same scan as a, but it asks each parser for the image type and stops at the first value
     * other than UNKNOWN.
     */
    public static ImageHeaderParser.ImageType b(ArrayPool byteArrayPool, InputStream is, List<ImageHeaderParser> parsers) throws IOException {
        if (is == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        } else {
            InputStream markInputStream = is;
            if (!is.markSupported()) {
                markInputStream = new RecyclableBufferedInputStream(is, byteArrayPool);
            }

            ((InputStream)markInputStream).mark(5242880);
            int parserCount = parsers.size();

            for(int i = 0; i < parserCount; ++i) {
                ImageHeaderParser parser = (ImageHeaderParser)parsers.get(i);
                ImageHeaderParser.ImageType type = ImageHeaderParser.ImageType.UNKNOWN;

                try {
                    type = parser.getType((InputStream)markInputStream);
                } finally {
                    ((InputStream)markInputStream).reset();
                }

                if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                    return type;
                }
            }

            return ImageHeaderParser.ImageType.UNKNOWN;
        }
    }

    /**
     * The buffer variant needs no wrapping or mark, because ByteBufferUtil.rewind restores the
     * position after each parser, including one that throws.
     */
    public static ImageHeaderParser.ImageType c(List<ImageHeaderParser> parsers, ByteBuffer buffer) throws IOException {
        if (buffer == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        } else {
            int parserCount = parsers.size();

            for(int i = 0; i < parserCount; ++i) {
                ImageHeaderParser parser = (ImageHeaderParser)parsers.get(i);
                ImageHeaderParser.ImageType type = ImageHeaderParser.ImageType.UNKNOWN;

                try {
                    type = parser.getType(buffer);
                } finally {
                    ByteBufferUtil.rewind(buffer);
                }

                if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                    return type;
                }
            }

            return ImageHeaderParser.ImageType.UNKNOWN;
        }
    }

}
