package hilt.registry;

import deps.ComponentDeps;

/**
 * Module string is unchecked by javac; keep it in step with the class.
 */
@ComponentDeps(
        components =
                "dagger.hilt.components.SingletonComponent",
        modules =
                "com.fenvatia.haoqing.webview.di.NativeFragmentModule")
public class NativeFragmentModuleRegistration {}
