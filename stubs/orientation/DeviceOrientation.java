// Stand-in for the A9 visual-search engine's (Flow engine, not served) DeviceOrientation, imported under the renamed package "orientation": how the device is held.
package orientation;

public enum DeviceOrientation {
    PORTRAIT,
    LEFT_LANDSCAPE,
    RIGHT_LANDSCAPE
}
