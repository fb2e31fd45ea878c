package hilt.registry;

import deps.ComponentDeps;

/**
 * Entry point string; keep it in step with the class name and package.
 */
@ComponentDeps(
        components =
                "dagger.hilt.components.SingletonComponent",
        entryPoints =
                "com.fenvatia.haoqing.account.export.AccountMonitorPoint")
public class AccountMonitorPointRegistration {}
