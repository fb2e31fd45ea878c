package hilt.registry;

import deps.ComponentDeps;

/**
 * Module is named by string; moving that class requires editing this literal.
 */
@ComponentDeps(
        components =
                "dagger.hilt.components.SingletonComponent",
        modules =
                "com.fenvatia.haoqing.member.di.HaoqingPlusMemberApiModule")
public class PlusMemberApiRegistration {}
