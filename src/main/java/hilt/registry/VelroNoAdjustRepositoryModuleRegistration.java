package hilt.registry;

import deps.ComponentDeps;

/**
 * Module named by full string path; update it if the class moves.
 */
@ComponentDeps(
        components =
                "dagger.hilt.components.SingletonComponent",
        modules =
                "com.fenvatia.haoqing.velrono.di.VelroNoAdjustRepositoryModule")
public class VelroNoAdjustRepositoryModuleRegistration {}
