/*
 * Views implementing this have applySkin2 called on every skin apply.
 */
package skin;

public interface Skinnable {

    void applySkin2();
}
