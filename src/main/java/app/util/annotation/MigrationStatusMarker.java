/*
 * Runtime-visible meta-annotation that may be placed only on annotation types. Its single status
 * element has no default, so every use must supply it.
 */
package app.util.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import kotlin.annotations.jvm.MigrationStatus;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.ANNOTATION_TYPE)
public @interface MigrationStatusMarker {
    MigrationStatus status();
}
