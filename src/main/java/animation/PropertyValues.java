package animation;

/** The keyframes one named float property (e.g. "alpha", "scaleX") of the target passes through. */
public class PropertyValues {

    public final String propertyName;
    public final Keyframe[] keyframes;

    private PropertyValues(String propertyName, Keyframe[] keyframes) {
        this.propertyName = propertyName;
        this.keyframes = keyframes;
    }

    public static PropertyValues ofKeyframe(String propertyName, Keyframe... keyframes) {
        return new PropertyValues(propertyName, keyframes);
    }
}
