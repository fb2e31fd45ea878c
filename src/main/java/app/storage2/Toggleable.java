package app.storage2;

/**
 * An on/off flag that can be read and set as a boolean.
 */
public interface Toggleable {
    boolean isEnabled();

    void setEnabled(boolean enabled);
}
