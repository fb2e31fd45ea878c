/*
 * Decoder that turns any File into a resource holding that same File, ignoring width, height and
 * options.
 */
package app.image.file;

import androidx.annotation.NonNull;

import option.Options;
import option.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;

import java.io.File;

public class FileLoaderFactory implements ResourceDecoder<File, File> {
    @Override
    public Resource<File> decode(
        @NonNull File model, int width, int height, @NonNull Options options) {
        return new FileFetcher(model);
    }

    @Override
    public boolean handles(@NonNull File source, @NonNull Options options) {
        // Accepts every source file.
        return true;
    }
}
