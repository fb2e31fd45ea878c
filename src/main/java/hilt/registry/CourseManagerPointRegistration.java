package hilt.registry;

import deps.ComponentDeps;

/**
 * Entry point string must stay identical to the class's full name.
 */
@ComponentDeps(
        components =
                "dagger.hilt.components.SingletonComponent",
        entryPoints =
                "com.fenvatia.haoqing.course.export.CourseManagerPoint")
public class CourseManagerPointRegistration {}
