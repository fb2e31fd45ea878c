package hilt.registry;

import deps.ComponentDeps;

/**
 * Entry point named as a string; renaming that class breaks this silently.
 */
@ComponentDeps(
        components =
                "dagger.hilt.components.SingletonComponent",
        entryPoints =
                "com.fenvatia.haoqing.member.export.HaoqingPlusMemberPoint")
public class PlusMemberPointRegistration {}
