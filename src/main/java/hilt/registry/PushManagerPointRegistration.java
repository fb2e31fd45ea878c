package hilt.registry;

import deps.ComponentDeps;

/**
 * Entry point string is copied verbatim and must match the class path letter for letter.
 */
@ComponentDeps(
        components =
                "dagger.hilt.components.SingletonComponent",
        entryPoints =
                "com.fenvatia.haoqing.push.exprot.YMPushManagerPoint")
public class PushManagerPointRegistration {}
