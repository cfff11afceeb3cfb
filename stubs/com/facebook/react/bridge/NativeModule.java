// Stand-in for React Native's (not served) NativeModule.
package com.facebook.react.bridge;

public interface NativeModule {
    String getName();
}
