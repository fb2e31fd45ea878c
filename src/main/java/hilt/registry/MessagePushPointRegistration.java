package hilt.registry;

import deps.ComponentDeps;

/**
 * Entry point name is a literal; keep it equal to the class name.
 */
@ComponentDeps(
        components =
                "dagger.hilt.components.SingletonComponent",
        entryPoints =
                "com.fenvatia.haoqing.export.MessagePushPoint")
public class MessagePushPointRegistration {}
