// Stand-in for the base of the Egloo OpenGL library's drawables (com.otaliastudios.opengl, which the
// build takes from Maven, holds no class of this form), under the name the app's copy graphics.shape.Shape
// extends: the rotation and scale a shape is drawn with.
package app.egl2;

public abstract class Transformable {
    /** Degrees, counter-clockwise. */
    private float rotation = 0f;
    private float scale = 1f;

    public float getRotation() {
        return rotation;
    }

    public void setRotation(float rotation) {
        this.rotation = rotation;
    }

    public float getScale() {
        return scale;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }
}
