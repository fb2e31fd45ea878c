package hilt.registry;

import deps.ComponentDeps;

/**
 * Entry point string path must match the class exactly, including subpackages.
 */
@ComponentDeps(
        components =
                "dagger.hilt.components.SingletonComponent",
        entryPoints =
                "com.fenvatia.haoqing.velrono.export.ext.VelroNoAdjustPoint")
public class VelroNoAdjustPointRegistration {}
