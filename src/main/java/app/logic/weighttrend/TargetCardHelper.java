/*
 * Declares an empty final class with no fields, constructors or methods.
 */
package app.logic.weighttrend;

public final class TargetCardHelper {
}
