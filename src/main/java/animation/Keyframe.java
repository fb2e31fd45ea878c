package animation;

/** A value a property reaches at a time (ms from the animation's start). */
public class Keyframe {

    public final float time;
    public final float value;

    private Keyframe(float time, float value) {
        this.time = time;
        this.value = value;
    }

    public static Keyframe ofFloat(float time, float value) {
        return new Keyframe(time, value);
    }
}
