package hilt.registry;

import deps.ComponentDeps;

/**
 * SingletonComponent module, named by a literal the compiler cannot verify.
 */
@ComponentDeps(
        components =
                "dagger.hilt.components.SingletonComponent",
        modules =
                "com.fenvatia.haoqing.course.di.CourseModule")
public class CourseModuleRegistration {}
