package inject;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Marks a class whose @Inject fields its generated members injector fills. */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface InjectTarget {
}
