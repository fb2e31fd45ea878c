package course.router;

import annotations.ClassList;
import annotations.Tag;
import annotations2.NonNull2;
import components.ComponentModule;

@Tag
@ClassList(ComponentModule.class)
public interface CourseServiceProvider {
    /**
     * Implementations must return an instance, never null.
     */
    @NonNull2
    CourseService getCourseService();
}
