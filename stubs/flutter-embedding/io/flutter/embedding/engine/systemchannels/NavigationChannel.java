// Stand-in for the Flutter embedding (io.flutter): no Dart runtime runs, so calls to the Dart side
// come back not implemented.
package io.flutter.embedding.engine.systemchannels;

/** The engine's navigation channel. No Dart side runs to take a pushed route, so it goes nowhere. */
public class NavigationChannel {
    public void pushRoute(String route) {
    }
}
