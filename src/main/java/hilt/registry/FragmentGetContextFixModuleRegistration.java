package hilt.registry;

import deps.ComponentDeps;

/**
 * Module string names a Hilt flag class and must match it exactly.
 */
@ComponentDeps(
        components =
                "dagger.hilt.components.SingletonComponent",
        modules =
                "dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule")
public class FragmentGetContextFixModuleRegistration {}
