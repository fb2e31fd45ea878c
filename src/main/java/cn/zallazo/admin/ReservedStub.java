/*
 * Final class with no members; it declares nothing to call.
 */
package cn.zallazo.admin;

public final class ReservedStub {
}
