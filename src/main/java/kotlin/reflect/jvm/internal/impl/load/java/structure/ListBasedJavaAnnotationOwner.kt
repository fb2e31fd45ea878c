/*
 * Default lookup returning the first listed annotation whose class id equals the given qualified
 * name, or null.
 */
package kotlin.reflect.jvm.internal.impl.load.java.structure

import kotlin.reflect.jvm.internal.impl.name.FqName

interface ListBasedJavaAnnotationOwner : JavaAnnotationOwner {

    override fun findAnnotation(fqName: FqName): JavaAnnotation? {
        return annotations.firstOrNull { it.classId?.asSingleFqName() == fqName }
    }

}
