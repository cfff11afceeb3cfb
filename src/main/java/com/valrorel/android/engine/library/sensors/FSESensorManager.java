/*
 * Tracks which way the device is held (portrait, right landscape or left landscape) from an
 * OrientationEventListener and reports each change to a single registered listener. The raw angle
 * is shifted by the current display rotation, then tested against ranges that depend on the
 * current state, so a switch happens only well past a boundary. Callers construct it, call resume
 * to start listening and pause to stop, and resume also re-sends the current state. Accelerometer
 * and gyroscope collection sits behind a constant that is false, so no sensor listener is
 * registered in this setup.
 */
package com.valrorel.android.engine.library.sensors;

import android.app.Activity;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.view.OrientationEventListener;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public class FSESensorManager implements SensorEventListener {
    /**
     * Compile-time switches: each branch that tests them is fixed when the class is built.
     */
    private static final boolean mUseOrientation = true;

    private static final boolean mUseGyroAndAccel = false;
    private static final int mSensorDelay = SensorManager.SENSOR_DELAY_NORMAL;

    private Activity mActivity;
    private SensorManager mSensorManager;
    /**
     * The state starts as PORTRAIT and stays there until the first valid reading moves it.
     */
    private DeviceOrientation mCurrentOrientation = DeviceOrientation.PORTRAIT;
    private OrientationEventListener mOrientationEventListener;
    /**
     * Stays true until the listener receives its first reading other than -1.
     */
    private boolean mDeviceOrientationUnkown = true;

    private OnOrientationChangedListener mOrientationChangedListener;
    private Sensor mSensorAccelerometer;
    private Sensor mSensorGyroscope;
    private static final int mDegreesPast = 30;

    /**
     * These buffers grow by one event per callback and have no size limit until clearSensorData
     * empties them.
     */
    private ArrayList<SensorEvent> mGyroData = new ArrayList<SensorEvent>();
    private ArrayList<SensorEvent> mAccelData = new ArrayList<SensorEvent>();

    public interface OnOrientationChangedListener {
        void onOrientationChanged(DeviceOrientation deviceOrientation);
    }

    public FSESensorManager(Activity activity) {
        mActivity = activity;
        initSensorManager();
    }

    public FSESensorManager(Fragment fragment) {
        // The fragment must be attached, because the chained constructor immediately calls
        // getSystemService on the returned Activity.
        this(fragment.getActivity());
    }

    public void initSensorManager() {
        mSensorManager = (SensorManager) mActivity.getSystemService(Context.SENSOR_SERVICE);

        if (mUseOrientation) {
            mOrientationEventListener = new OrientationEventListener(mActivity, SensorManager.SENSOR_DELAY_NORMAL) {
                @Override
                public void onOrientationChanged(int orientation) {
                    // OrientationEventListener passes -1 (ORIENTATION_UNKNOWN) when no angle can
                    // be read, such as with the device lying flat. Only the unknown flag is set
                    // and mCurrentOrientation keeps its last value.
                    if (orientation == -1) {
                        mDeviceOrientationUnkown = true;
                        return;
                    }
                    mDeviceOrientationUnkown = false;
                    // This orientation angle is relative to natural device orientation, so add device rotation
                    int deviceRotation = ((WindowManager) mActivity.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRotation();
                    // Display rotation constants 0 to 3 stand for 0, 90, 180 and 270 degrees. For
                    // example, a raw angle of 300 with rotation 1 gives (300 + 90) % 360 = 30.
                    orientation = (orientation + (deviceRotation * 90)) % 360;

                    DeviceOrientation oldOrientation = mCurrentOrientation;

                    // Switch only once the angle is well past the boundary, to avoid flickering between states
                    if (oldOrientation == DeviceOrientation.PORTRAIT) {
                        // The ranges overlap on purpose to give hysteresis. At angle 60, portrait
                        // stays portrait because 60 is not above 75. Right landscape also stays
                        // right landscape at 60, because it only returns to portrait below 15 or
                        // above 315.
                        if (orientation > 75 && orientation <= 180) {
                            mCurrentOrientation = DeviceOrientation.RIGHT_LANDSCAPE;
                        } else if (orientation > 180 && orientation < 285) {
                            mCurrentOrientation = DeviceOrientation.LEFT_LANDSCAPE;
                        }
                    } else if (oldOrientation == DeviceOrientation.RIGHT_LANDSCAPE) {
                        // Angles from 15 through 225, and exactly 315, match neither branch, so
                        // right landscape is kept.
                        if (orientation > 315 || orientation < 15) {
                            mCurrentOrientation = DeviceOrientation.PORTRAIT;
                        } else if (orientation > 225 && orientation < 315) {
                            mCurrentOrientation = DeviceOrientation.LEFT_LANDSCAPE;
                        }
                    } else if (oldOrientation == DeviceOrientation.LEFT_LANDSCAPE) {
                        // An angle of exactly 45 or 135 to 345 leaves left landscape unchanged.
                        if (orientation > 345 || orientation < 45) {
                            mCurrentOrientation = DeviceOrientation.PORTRAIT;
                        } else if (orientation > 45 && orientation < 135) {
                            mCurrentOrientation = DeviceOrientation.RIGHT_LANDSCAPE;
                        }
                    }

                    // The listener hears only real transitions, not every sensor reading.
                    if (oldOrientation != mCurrentOrientation) {
                        if (mOrientationChangedListener != null) {
                            mOrientationChangedListener.onOrientationChanged(mCurrentOrientation);
                        }
                    }
                }
            };
        }

        if (mUseGyroAndAccel) {
            mSensorAccelerometer = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            mSensorGyroscope = mSensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE);
        }
    }

    public void resume() {
        if (mUseOrientation) {
            // This dereference relies on initSensorManager having created the listener, which it
            // does whenever mUseOrientation is true.
            mOrientationEventListener.enable();
            if (mOrientationChangedListener != null) {
                // Make sure always in sync with listener
                mOrientationChangedListener.onOrientationChanged(mCurrentOrientation);
            }
        }
        if (mUseGyroAndAccel) {
            // This instance is registered for both sensors, so onSensorChanged receives both kinds
            // of event and sorts them by sensor type.
            mSensorManager.registerListener(this, mSensorAccelerometer, mSensorDelay);
            mSensorManager.registerListener(this, mSensorGyroscope, mSensorDelay);
        }
    }

    public void pause() {
        if (mUseOrientation) {
            mOrientationEventListener.disable();
        }
        if (mUseGyroAndAccel) {
            mSensorManager.unregisterListener(this);
        }
    }

    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    /**
     * Each event object is stored as received. Events from sensors other than the two tracked
     * types are dropped.
     */
    public void onSensorChanged(SensorEvent event) {
        int sensorType = event.sensor.getType();
        if (sensorType == Sensor.TYPE_ACCELEROMETER) {
            mAccelData.add(event);
        } else if (sensorType == Sensor.TYPE_GYROSCOPE) {
            mGyroData.add(event);
        }
    }

    public void setOnOrientationChangedListener(OnOrientationChangedListener listener) {
        mOrientationChangedListener = listener;
    }


    /**
     * Returns the clockwise degree value of the current state, which is PORTRAIT's value until a
     * change is detected.
     */
    public int getClockwiseRotation() {
        return mCurrentOrientation.degreesClockwise;
    }

    public void clearSensorData() {
        mAccelData.clear();
        mGyroData.clear();
    }

    /**
     * Returns the live buffer itself, so a later clearSensorData empties what the caller holds.
     */
    public List<SensorEvent> getAccelData() {
        return mAccelData;
    }

    public List<SensorEvent> getGyroData() {
        return mGyroData;
    }

    public boolean isDeviceOrientationUnknown() {
        return mDeviceOrientationUnkown;
    }
}
