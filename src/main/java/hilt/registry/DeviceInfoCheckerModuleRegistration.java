package hilt.registry;

import deps.ComponentDeps;

/**
 * Module string; the class it names must exist under exactly this path.
 */
@ComponentDeps(
        components =
                "dagger.hilt.components.SingletonComponent",
        modules =
                "com.fenvatia.haoqing.device.di.DeviceInfoCheckerModule")
public class DeviceInfoCheckerModuleRegistration {}
