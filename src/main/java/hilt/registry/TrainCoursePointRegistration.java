package hilt.registry;

import deps.ComponentDeps;

/**
 * Entry point named by string; keep it aligned with the class.
 */
@ComponentDeps(
        components =
                "dagger.hilt.components.SingletonComponent",
        entryPoints =
                "com.fenvatia.haoqing.export.TrainCoursePoint")
public class TrainCoursePointRegistration {}
