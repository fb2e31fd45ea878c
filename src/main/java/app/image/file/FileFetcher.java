/*
 * Wraps a File unchanged as a Glide resource.
 */
package app.image.file;

import com.bumptech.glide.load.resource.SimpleResource;

import java.io.File;

public class FileFetcher extends SimpleResource<File> {
    public FileFetcher(File file) {
        super(file);
    }
}
