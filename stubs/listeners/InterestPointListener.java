// Stand-in for the A9 visual-search engine's (Flow engine, not served) InterestPointListener, imported under the renamed package "listeners": receives the points the tracker found in a frame.
package listeners;

import android.graphics.PointF;

import java.util.List;

public interface InterestPointListener {
    void onInterestPoints(List<PointF> interestPoints);
}
