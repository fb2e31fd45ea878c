package skinevent;

/** EventBus events of the skin module. */
public class SkinEvents {

    /** A skin newer than the last one seen was published. */
    public static class NewSkinEvent {
    }
}
