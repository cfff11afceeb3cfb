/*
 * Declares a factory method that creates camera preview instances.
 */
package com.a9.cameralibrary;

public interface NewCameraPreview {

    A9CameraPreview newCameraPreview();

}
