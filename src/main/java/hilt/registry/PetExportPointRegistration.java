package hilt.registry;

import deps.ComponentDeps;

/**
 * SingletonComponent entry point; the literal is not checked by javac.
 */
@ComponentDeps(
        components =
                "dagger.hilt.components.SingletonComponent",
        entryPoints =
                "com.fenvatia.haoqing.pet.export.PetExportPoint")
public class PetExportPointRegistration {}
