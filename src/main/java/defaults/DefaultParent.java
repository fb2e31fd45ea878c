package defaults;

/** The value of annotations.Parent#parent() when none is given: no parent type. Declared nowhere in the sources. */
public final class DefaultParent {
    private DefaultParent() {
    }
}
