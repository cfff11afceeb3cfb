// Stand-in for the A9 visual-search engine's (Flow engine, not served) TrackEventListener, imported under the renamed package "listeners": tracking events of the camera frames.
package listeners;

import android.graphics.PointF;

import java.util.List;

import orientation.DeviceOrientation;

public interface TrackEventListener {
    void onReceiveTrack(int trackId, List<PointF> points, PointF center);

    void onReceiveTrackFail(int trackId);

    void onOrientationChange(DeviceOrientation deviceOrientation);
}
