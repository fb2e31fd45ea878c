package hilt.registry;

import deps.ComponentDeps;

/**
 * SingletonComponent module; its class name string is not compile-checked.
 */
@ComponentDeps(
        components =
                "dagger.hilt.components.SingletonComponent",
        modules =
                "com.fenvatia.haoqing.device.di.DeviceInfoRepositoryModule")
public class DeviceInfoRepositoryModuleRegistration {}
