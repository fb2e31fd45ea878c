/*
 * Abstract drawable that holds its own copy of the identity matrix, a frame counter and a vertex
 * float buffer supplied by subclasses. Vertex count and byte stride are derived from the buffer
 * limit and the per-vertex component count, and release disposes the buffer.
 */
package graphics.shape;

import java.nio.FloatBuffer;

import androidx.annotation.NonNull;
import app.egl2.Transformable;
import com.otaliastudios.opengl.core.Egloo;
import com.otaliastudios.opengl.types.BuffersKt;

public abstract class Shape extends Transformable {

    @NonNull
    public final float[] matrix;
    public int frameCount;


    public Shape() {
        // The clone gives each shape a private matrix, so changing one shape leaves the shared
        // identity constant untouched.
        this.matrix = Egloo.IDENTITY_MATRIX.clone();
    }

    // region 属性
    @NonNull
    public final float[] getMatrix() {
        return matrix;
    }

    public final int getFrameCount() {
        return frameCount;
    }

    public abstract int getComponentCount();

    @NonNull
    public abstract FloatBuffer getBuffer();

    public abstract void setBuffer(@NonNull FloatBuffer buffer);

    public int getVertexTotal() {
        // Example: a buffer limit of 9 floats with 3 components gives 3 vertices.
        return getBuffer().limit() / getComponentCount();
    }

    /**
     * @return int; 组件数 * 4， 即 每个顶点的总字节数
     */
    public int getStride() {
        return getComponentCount() * 4;
    }
    // endregion

    public final void incrementFrameCount() {
        frameCount++;
    }

    // region 基本方法
    public abstract void prepare();

    public void release() {
        BuffersKt.dispose(this.getBuffer());
    }
    // endregion

}
