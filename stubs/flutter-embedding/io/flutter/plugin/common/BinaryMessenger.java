// Stand-in for the Flutter embedding (io.flutter): no Dart runtime runs, so calls to the Dart side
// come back not implemented.
package io.flutter.plugin.common;

/** Carries channel messages between the app and the Dart side; here it keeps each channel's handler. */
public interface BinaryMessenger {
    void setMethodCallHandler(String channel, MethodChannel.MethodCallHandler handler);

    MethodChannel.MethodCallHandler getMethodCallHandler(String channel);
}
