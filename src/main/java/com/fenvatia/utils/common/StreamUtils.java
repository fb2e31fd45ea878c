package com.fenvatia.utils.common;

import java.io.IOException;
import java.io.InputStream;

/**
 * Stream helper.
 */
public final class StreamUtils {

    private StreamUtils() {
    }

    /** Reads the stream to its end and closes it. */
    public static byte[] readBytes(InputStream in, int bufferSize) throws IOException {
        try (InputStream input = in) {
            return Files.readStream(input, bufferSize);
        }
    }
}
