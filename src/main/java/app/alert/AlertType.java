/*
 * Holds two int alert type codes, 0x65 (101) and 0x66 (102).
 */
package app.alert;

public class AlertType {
    public static final int TYPE_FIRST = 0x65;
    public static final int TYPE_SECOND = 0x66;
    public AlertType() {
    }
}
