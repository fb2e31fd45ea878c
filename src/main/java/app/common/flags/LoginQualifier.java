package app.common.flags;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/**
 * Marks the LoginManager that the login screen's view model is injected with.
 */
@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface LoginQualifier {
}
