/*
 * Empty outer class whose only member is an empty nested Placeholder class.
 */
package app.elrovel;

public class FasciaHolder {
    public static class Placeholder {
    }
}
