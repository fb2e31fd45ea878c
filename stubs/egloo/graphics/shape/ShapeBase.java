// Stand-in for the Egloo OpenGL library's regular polygon (com.otaliastudios.opengl GlPolygon, whose
// served form has no scale), under the name the app's copies (CircleShape, DiamondShape, TriangleShape)
// extend: a regular polygon of the given number of sides around the origin, radius 1 times the scale,
// its first corner at the rotation's angle, as two floats (x, y) per corner.
package graphics.shape;

import androidx.annotation.NonNull;

import com.otaliastudios.opengl.types.BuffersJvmKt;

import java.nio.FloatBuffer;

public class ShapeBase extends Shape {
    public final int sides;
    private FloatBuffer buffer;

    public ShapeBase(int sides) {
        this.sides = sides;
        this.buffer = BuffersJvmKt.floatBuffer(sides * 2);
    }

    @Override
    public int getComponentCount() {
        return 2;
    }

    @NonNull
    @Override
    public FloatBuffer getBuffer() {
        return buffer;
    }

    @Override
    public void setBuffer(@NonNull FloatBuffer buffer) {
        this.buffer = buffer;
    }

    /** Writes the corners into the buffer. */
    @Override
    public void prepare() {
        buffer.clear();
        double start = Math.toRadians(getRotation());
        for (int i = 0; i < sides; i++) {
            double angle = start + 2 * Math.PI * i / sides;
            buffer.put((float) (Math.cos(angle) * getScale()));
            buffer.put((float) (Math.sin(angle) * getScale()));
        }
        buffer.flip();
    }
}
