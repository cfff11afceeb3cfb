// Stand-in for the A9 visual-search native library's (libA9VSMobile JNI, not served) ResultMetadata: what the engine tells about one decode; the callers only pass it on.
package com.a9.vs.mobile.library.impl.jni;

public class ResultMetadata {
}
