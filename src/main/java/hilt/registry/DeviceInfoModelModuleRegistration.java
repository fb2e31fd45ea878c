package hilt.registry;

import deps.ComponentDeps;

/**
 * SingletonComponent module named by a literal that javac does not verify.
 */
@ComponentDeps(
        components =
                "dagger.hilt.components.SingletonComponent",
        modules =
                "com.fenvatia.haoqing.device.di.DeviceInfoModelModule")
public class DeviceInfoModelModuleRegistration {}
