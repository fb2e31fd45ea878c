/*
 * Passes 360 to the ShapeBase constructor and does no other setup.
 */
package graphics.shape;

public class CircleShape extends ShapeBase {
    public CircleShape() {
        super(360);
    }
}
