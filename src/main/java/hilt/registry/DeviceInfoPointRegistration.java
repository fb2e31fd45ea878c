package hilt.registry;

import deps.ComponentDeps;

/**
 * Entry point string; javac does not confirm the class exists.
 */
@ComponentDeps(
        components =
                "dagger.hilt.components.SingletonComponent",
        entryPoints =
                "com.fenvatia.haoqing.device.export.DeviceInfoPoint")
public class DeviceInfoPointRegistration {}
