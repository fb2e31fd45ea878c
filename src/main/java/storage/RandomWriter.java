/*
 * A sink for file output that can be resized, repositioned, synced to storage, written and closed.
 */
package storage;

import java.io.IOException;

public interface RandomWriter {

    void setLength(long totalBytes) throws IOException, IllegalAccessException;

    void seek(long fileOffset) throws IOException, IllegalAccessException;

    void sync() throws IOException;

    void close() throws IOException;

    void write(byte[] buffer, int offset, int len) throws IOException;
}
