package hilt.registry;

import deps.ComponentDeps;

/**
 * Fragment injector pairs with FragmentComponent, matching the Fragment host type.
 */
@ComponentDeps(
        components =
                "dagger.hilt.android.components.FragmentComponent",
        entryPoints =
                "com.fenvatia.haoqing.ui.activity.bindaccount.BindAccountFragment_GeneratedInjector")
public class BindAccountFragmentRegistration {}
