package hilt.registry;

import deps.ComponentDeps;

/**
 * Entry point string includes the full package path, which must stay exact.
 */
@ComponentDeps(
        components =
                "dagger.hilt.components.SingletonComponent",
        entryPoints =
                "com.fenvatia.haoqing.webview.export.aroute.NativeFragmentPoint")
public class NativeFragmentPointRegistration {}
