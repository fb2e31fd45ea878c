package hilt.registry;

import deps.ComponentDeps;

/**
 * Fragment injector pairs with FragmentComponent; the string must match the class letter for
 * letter.
 */
@ComponentDeps(
        components =
                "dagger.hilt.android.components.FragmentComponent",
        entryPoints =
                "com.fenvatia.haoqing.community.ui.ActiviesFargment_GeneratedInjector")
public class ActiviesFragmentRegistration {}
