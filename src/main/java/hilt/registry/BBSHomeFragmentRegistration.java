package hilt.registry;

import deps.ComponentDeps;

/**
 * Fragment injector goes under FragmentComponent to match its host type.
 */
@ComponentDeps(
        components =
                "dagger.hilt.android.components.FragmentComponent",
        entryPoints =
                "com.fenvatia.haoqing.community.ui.BBSHomeFragment_GeneratedInjector")
public class BBSHomeFragmentRegistration {}
