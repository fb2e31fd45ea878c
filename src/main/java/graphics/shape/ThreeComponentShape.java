/*
 * Shape whose vertices have three floats each, so getStride returns 3 * 4 = 12 bytes.
 */
package graphics.shape;

public abstract class ThreeComponentShape extends Shape {

    public final int componentCount;

    public ThreeComponentShape() {
        this.componentCount = 3;
    }

    @Override
    public final int getComponentCount() {
        return this.componentCount;
    }
}
