// Stand-in for the libpag class org.libpag.PAGComposition (libpag's native library cannot load on the
// JVM). It holds no layers and draws nothing.
package org.libpag;

public class PAGComposition {
    PAGComposition() {
    }
}
