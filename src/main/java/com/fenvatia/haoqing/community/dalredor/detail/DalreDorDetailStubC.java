/*
 * Declares an empty final class with no declared fields, methods or constructors.
 */
package com.fenvatia.haoqing.community.dalredor.detail;

public final class DalreDorDetailStubC {
}
