// Stand-in for the visual-search library's (mShop vision, not served) interest-point listener, which the code imports under the
// renamed package "tracking": receives the points the tracker found in the camera frame.
package tracking;

import android.graphics.PointF;
import java.util.List;

public interface InterestPointsListener {
    void updateInterestPoints(List<PointF> points);
}
