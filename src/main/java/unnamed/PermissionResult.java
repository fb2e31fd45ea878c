package unnamed;

/**
 * The answer for one runtime permission: granted, or denied with the rationale still askable
 * (denied), or denied for good (neither).
 */
public class PermissionResult {
    public final String name;
    public final boolean granted;
    public final boolean shouldShowRationale;
    public final boolean denied;

    public PermissionResult(String name, boolean granted, boolean shouldShowRationale) {
        this.name = name;
        this.granted = granted;
        this.shouldShowRationale = shouldShowRationale;
        this.denied = !granted && shouldShowRationale;
    }
}
