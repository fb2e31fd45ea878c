/*
 * Declares a second empty public final class, likewise without members.
 */
package app.logging2;

public final class UnusedMarkerTwo {}
