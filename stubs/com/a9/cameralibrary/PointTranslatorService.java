// Stand-in for the A9 camera library's (not served) PointTranslatorService: maps points between the engine's frame,
// the camera preview and the screen layout. The stand-in runs no camera, so the three spaces coincide and points stay as they are.
package com.a9.cameralibrary;

import android.graphics.PointF;
import java.util.List;

public final class PointTranslatorService {
    private static final PointTranslatorService INSTANCE = new PointTranslatorService();

    private PointTranslatorService() {
    }

    public static PointTranslatorService getInstance() {
        return INSTANCE;
    }

    public void fromFseToCamera(List<PointF> points) {
    }

    public void fromFseToCamera(PointF point) {
    }

    public void fromLayoutToCamera(PointF point) {
    }
}
