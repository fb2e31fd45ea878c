package app.permission;

/**
 * Has no members and is final, so it cannot be subclassed.
 */
public final class PermissionConstants {
}
