// Stand-in for the A9 visual-search engine's (FlowStateEngine, not served) DeviceOrientation: how the device is held,
// with the clockwise turn from upright (FSESensorManager switches to RIGHT_LANDSCAPE past about 90 degrees, LEFT_LANDSCAPE past about 270).
package com.valrorel.android.engine.library.sensors;

public enum DeviceOrientation {
    PORTRAIT(0),
    LEFT_LANDSCAPE(270),
    RIGHT_LANDSCAPE(90);

    public final int degreesClockwise;

    DeviceOrientation(int degreesClockwise) {
        this.degreesClockwise = degreesClockwise;
    }
}
