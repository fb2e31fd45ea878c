package hilt.registry;

import deps.ComponentDeps;

/**
 * Module string; a rename of that class must be repeated here.
 */
@ComponentDeps(
        components =
                "dagger.hilt.components.SingletonComponent",
        modules =
                "com.fenvatia.haoqing.device.di.ScaleFeatureModule")
public class ScaleFeatureModuleRegistration {}
