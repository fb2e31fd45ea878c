package app.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a field of a command packet for PacketEncoder: its place in the frame, its byte length,
 * how many trailing bytes to keep (limit), whether it is the frame length byte filled in at the
 * end (isAuto), and whether it is a list whose elements are encoded in turn.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface PacketField {
    int index() default 0;

    int length() default 0;

    int limit() default 0;

    boolean isAuto() default false;

    boolean isList() default false;
}
