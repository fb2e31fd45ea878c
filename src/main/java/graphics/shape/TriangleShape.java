/*
 * Passes 3 to the ShapeBase constructor and does no other setup.
 */
package graphics.shape;

public class TriangleShape extends ShapeBase {

    public TriangleShape() {
        super(3);
    }
}
