// Stand-in for the libpag class org.libpag.PAGScaleMode (libpag's native library cannot load on the JVM).
package org.libpag;

public class PAGScaleMode {
    public static final int None = 0;
    public static final int Stretch = 1;
    public static final int LetterBox = 2;
    public static final int Zoom = 3;
}
