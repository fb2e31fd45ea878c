// Stand-in for the libpag class org.libpag.PAGFile (libpag's native library cannot load on the JVM). It
// keeps the file's bytes without decoding them; as in libpag, Load returns null when the file cannot be
// read.
package org.libpag;

import android.content.res.AssetManager;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class PAGFile extends PAGComposition {
    private final byte[] bytes;

    private PAGFile(byte[] bytes) {
        this.bytes = bytes;
    }

    public static PAGFile Load(AssetManager manager, String path) {
        if (manager == null || path == null) {
            return null;
        }
        try (InputStream in = manager.open(path)) {
            return Load(readAll(in));
        } catch (IOException e) {
            return null;
        }
    }

    public static PAGFile Load(String path) {
        if (path == null || !new File(path).isFile()) {
            return null;
        }
        try (InputStream in = new FileInputStream(path)) {
            return Load(readAll(in));
        } catch (IOException e) {
            return null;
        }
    }

    public static PAGFile Load(byte[] bytes) {
        return bytes == null || bytes.length == 0 ? null : new PAGFile(bytes);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
