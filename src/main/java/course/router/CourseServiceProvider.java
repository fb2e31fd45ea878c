/*
 * Exposes a non-null CourseService through an interface marked with Tag and with ClassList naming
 * Hilt's SingletonComponent.
 */
package course.router;

import annotations.ClassList;
import annotations.Tag;
import androidx.annotation.NonNull;
import dagger.hilt.components.SingletonComponent;

@Tag
@ClassList(SingletonComponent.class)
public interface CourseServiceProvider {
    @NonNull
    CourseService getCourseService();
}
