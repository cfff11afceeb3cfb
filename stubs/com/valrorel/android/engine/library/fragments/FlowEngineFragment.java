// Stand-in for the A9 visual-search engine's (Flow engine, not served) FlowEngineFragment: the camera fragment that runs the engine. Plain: no camera and no native engine here,
// so it shows no preview, never decodes and never runs; pause/stop/resume only keep the requested state.
package com.valrorel.android.engine.library.fragments;

import androidx.fragment.app.Fragment;

public class FlowEngineFragment extends Fragment {
    private final Engine engine = new Engine();
    private boolean paused;

    public boolean isRunning() {
        return false;
    }

    public Engine getEngine() {
        return engine;
    }

    public void pause() {
        paused = true;
    }

    public void stop() {
        paused = true;
    }

    public void resume() {
        paused = false;
    }

    public boolean isPaused() {
        return paused;
    }

    /** The engine behind the fragment; without a camera it has nothing to track or scan. */
    public static class Engine {
        public void resetTracking() {
        }

        public void startScanning() {
        }
    }
}
