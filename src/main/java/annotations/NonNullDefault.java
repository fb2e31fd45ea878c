/*
 * Empty interface carrying JSR-305's non-null-by-default parameter annotation.
 */
package annotations;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public interface NonNullDefault {
}
