package hilt.registry;

import deps.ComponentDeps;

/**
 * Module string is case-sensitive, including the capitalised subpackage segment.
 */
@ComponentDeps(
        components =
                "dagger.hilt.components.SingletonComponent",
        modules =
                "com.fenvatia.haoqing.di.Lockedapp.LockedAppModule")
public class LockedAppModuleRegistration {}
