package service;

import android.os.Build;

/** Provides helpers for interacting with Android SDK APIs. */
abstract class Sdk {
  /** Returns {@code true} if the running SDK version is Tiramisu or later. */
  static boolean isAtLeastTiramisu() {
    return Build.VERSION.SDK_INT >= 33;
  }
}
