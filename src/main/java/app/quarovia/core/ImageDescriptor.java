/*
 * Abstract provider of ImageInfo2 entries: a count, a main entry, indexed entries, default zero.
 */
package app.quarovia.core;

import ha.ImageInfo2;

public abstract class ImageDescriptor {

    public abstract short getCount();

    public short getDefaultValue() {
        return 0;
    }

    public abstract ImageInfo2 getInfo();

    public abstract ImageInfo2 getInfoAt(int i);
}
