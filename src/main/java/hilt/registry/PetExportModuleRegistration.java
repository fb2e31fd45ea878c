package hilt.registry;

import deps.ComponentDeps;

/**
 * Module string must follow any rename or move of that class.
 */
@ComponentDeps(
        components =
                "dagger.hilt.components.SingletonComponent",
        modules =
                "com.fenvatia.haoqing.pet.di.PetExportModule")
public class PetExportModuleRegistration {}
