/*
 * Passes 4 to ShapeBase, then sets rotation 45 and scale √2 ≈ 1.414.
 */
package graphics.shape;

public class DiamondShape extends ShapeBase {

    public DiamondShape() {
        super(4);
        setRotation(45.0f);
        setScale((float) Math.sqrt(2.0f));
    }
}
