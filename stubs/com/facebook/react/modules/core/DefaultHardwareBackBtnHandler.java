// Stand-in for React Native's (not served) DefaultHardwareBackBtnHandler.
package com.facebook.react.modules.core;

public interface DefaultHardwareBackBtnHandler {
    void invokeDefaultOnBackPressed();
}
