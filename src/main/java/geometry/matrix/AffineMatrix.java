/*
 * A plain mutable holder for the nine float values of a transform matrix: two translations, two
 * scales, two skews and three perspective terms. Each value has a getter and a setter, and the
 * class does no checks or matrix math.
 */
package geometry.matrix;

/**
 * 矩阵模型
 */
public class AffineMatrix {

    /** 平移值 */
    public float transX = 0f;
    /** 平移值 */
    public float transY = 0f;
    /** 扭曲值 */
    public float skewX = 0f;
    /** 缩放值 */
    public float scaleY = 0f;
    /** 透视变形 */
    public float perspX = 0f;
    /** 透视变形 */
    public float perspY = 0f;
    /** 缩放值 */
    public float scaleX = 0f;
    /** 扭曲值 */
    public float skewY = 0f;
    /** 透视变形 */
    public float perspZ = 0f;

    /**
     * Every field starts at 0, including scaleX, scaleY and perspZ, so a new instance holds all
     * zeros rather than an identity matrix.
     */
    public float getTransX() {
        return transX;
    }

    public float getTransY() {
        return transY;
    }

    public float getSkewX() {
        return skewX;
    }

    public float getScaleY() {
        return scaleY;
    }

    public float getPerspX() {
        return perspX;
    }

    public float getPerspY() {
        return perspY;
    }

    public float getScaleX() {
        return scaleX;
    }

    public float getSkewY() {
        return skewY;
    }

    public float getPerspZ() {
        return perspZ;
    }

    /**
     * Setters store the value exactly as given, with no range check, so NaN or infinity is kept.
     */
    public void setTransX(float transX) {
        this.transX = transX;
    }

    public void setTransY(float transY) {
        this.transY = transY;
    }

    public void setSkewX(float skewX) {
        this.skewX = skewX;
    }

    public void setScaleY(float scaleY) {
        this.scaleY = scaleY;
    }

    public void setPerspX(float perspX) {
        this.perspX = perspX;
    }

    public void setPerspY(float perspY) {
        this.perspY = perspY;
    }

    public void setScaleX(float scaleX) {
        this.scaleX = scaleX;
    }

    public void setSkewY(float skewY) {
        this.skewY = skewY;
    }

    public void setPerspZ(float perspZ) {
        this.perspZ = perspZ;
    }
}
