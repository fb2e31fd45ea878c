package course.router;

import annotations.ClassList;
import annotations.Tag;
import androidx.annotation.NonNull;
import components.ComponentModule;

@Tag
@ClassList(ComponentModule.class)
public interface CourseServiceProvider {
    /**
     * Implementations must return an instance, never null.
     */
    @NonNull
    CourseService getCourseService();
}
