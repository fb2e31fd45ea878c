/*
 * Writes a file through a buffered stream that shares the descriptor, and so the file pointer, of
 * a RandomAccessFile opened read-write. Seek and sync flush the buffer first. The Factory reports
 * seek support and opens a new writer on each create call.
 */
package storage;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;

import output.OutputProvider;

public class FileRandomWriter implements RandomWriter {

    public final BufferedOutputStream output;
    public final RandomAccessFile file;
    public final FileDescriptor fd;

    public FileRandomWriter(File file) throws IOException {
        this.file = new RandomAccessFile(file, "rw");
        this.fd = this.file.getFD();
        this.output = new BufferedOutputStream(new FileOutputStream(this.file.getFD()));
    }

    @Override
    public void setLength(long totalBytes) throws IOException {
        file.setLength(totalBytes);
    }

    @Override
    public void seek(long fileOffset) throws IOException {
        // Without this flush, bytes still in the buffer would be written at the new offset instead
        // of where they were queued.
        output.flush();
        file.seek(fileOffset);
    }

    @Override
    public void sync() throws IOException {
        output.flush();
        fd.sync();
    }

    @Override
    public void close() throws IOException {
        // Closing the buffered stream first writes out any remaining bytes before the file is
        // closed.
        output.close();
        file.close();
    }

    @Override
    public void write(byte[] buffer, int offset, int len) throws IOException {
        output.write(buffer,offset,len);
    }

    public static class Factory implements OutputProvider.Factory {
        @Override
        public boolean supportsSeek() {
            return true;
        }

        @Override
        public RandomWriter create(File file) throws IOException {
            return new FileRandomWriter(file);
        }
    }
}
