package app.markdown.factory;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import nb0.u;
import nb0.x;

import qb0.k;

public class ImageFactory implements x {
    @Nullable
    @Override
    public Object a(@NonNull nb0.g config, @NonNull u node) {
        // Reads neither config nor node. Every call returns a new instance.
        return new k();
    }
}
