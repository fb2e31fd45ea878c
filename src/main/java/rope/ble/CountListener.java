package rope.ble;

/**
 * Receives the rope's live value (the jump speed) each time RopeLocalSystemInstance computes it.
 */
public interface CountListener {
    void onValueChanged(int count);
}
