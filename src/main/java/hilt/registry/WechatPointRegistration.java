package hilt.registry;

import deps.ComponentDeps;

/**
 * Entry point string must match the class name exactly.
 */
@ComponentDeps(
        components =
                "dagger.hilt.components.SingletonComponent",
        entryPoints =
                "com.fenvatia.haoqing.export.WechatPoint")
public class WechatPointRegistration {}
