package hilt.registry;

import deps.ComponentDeps;

/**
 * Fragment injector must sit under FragmentComponent, matching its host type.
 */
@ComponentDeps(
        components =
                "dagger.hilt.android.components.FragmentComponent",
        entryPoints =
                "com.fenvatia.haoqing.ui.activity.cydetor.home.CydeTorFragment_GeneratedInjector")
public class CydeTorFragmentRegistration {}
