package hilt.registry;

import deps.ComponentDeps;

/**
 * Module string; a package move of that class needs this edited.
 */
@ComponentDeps(
        components =
                "dagger.hilt.components.SingletonComponent",
        modules =
                "com.fenvatia.haoqing.di.community.CommunityModule")
public class CommunityModuleRegistration {}
