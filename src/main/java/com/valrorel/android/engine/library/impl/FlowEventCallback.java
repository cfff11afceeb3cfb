/*
 * Relays events from the native engine to the host application. Each overridden callback forwards
 * to one method of the interceptor given at construction, first converting native types where
 * needed: object info vectors become FlowObjectInfo lists, interest point vectors become
 * camera-preview points through FlowCameraPoints, and server response statuses become
 * FlowErrorEvent values.
 */
package com.valrorel.android.engine.library.impl;

import com.a9.vs.mobile.library.impl.jni.EventDelegateBase;
import com.a9.vs.mobile.library.impl.jni.ObjectModuleID;
import com.a9.vs.mobile.library.impl.jni.ResponseStatus;
import com.a9.vs.mobile.library.impl.jni.ResultMetadata;
import com.a9.vs.mobile.library.impl.jni.StatusID;
import com.a9.vs.mobile.library.impl.jni.VectorOfObjectInfo;
import com.a9.vs.mobile.library.impl.jni.VectorOfPoint2f;
import com.valrorel.android.engine.library.FlowStateEngineEventInterceptor;
import com.valrorel.android.engine.library.events.FlowErrorEvent;
import com.valrorel.android.engine.library.objectinfo.FlowObjectInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Class to propagate events received from the JNI to the host application.
 */
public class FlowEventCallback extends EventDelegateBase {
    /**
     * Every callback dereferences this without a check, so it must be non-null.
     */
    private FlowStateEngineEventInterceptor mDelegate;

    public FlowEventCallback(FlowStateEngineEventInterceptor flowEventDelegate) {
        mDelegate = flowEventDelegate;
    }


    @Override
    public void suggestBoringEvent() {
        mDelegate.onReceiveScannerBoring();
    }


    @Override
    public void suggestDarkScene() {
        mDelegate.onReceiveDarkScene();
    }



    /**
     * Synchronized, so decode results reaching one instance are converted and delivered one at a
     * time.
     */
    @Override
    public synchronized void didDecode(VectorOfObjectInfo objectInfo, ResultMetadata metadata) {
        List<FlowObjectInfo> restoredData = getObjectInfoList(objectInfo);
        mDelegate.onDecode(restoredData, metadata);
    }

    /**
     * Wraps each native entry in a FlowObjectInfo in vector order; an empty vector yields an empty
     * list rather than null.
     */
    private List<FlowObjectInfo> getObjectInfoList(VectorOfObjectInfo objects) {
        ArrayList<FlowObjectInfo> resultDataList = new ArrayList<>();

        for (int i = 0; i < objects.size(); i++) {
            FlowObjectInfo flowObjectInfo = new FlowObjectInfo(objects.get(i));
            resultDataList.add(flowObjectInfo);
        }

        return resultDataList;
    }

    @Override
    public void didDetectInterestPoints(VectorOfPoint2f interestPoints) {
        FlowCameraPoints interestPointsInfo = new FlowCameraPoints(interestPoints);

        // getPoints translates the points into camera preview space on its first call, so the
        // delegate receives translated coordinates.
        mDelegate.onReceiveInterestPoints(interestPointsInfo.getPoints());
    }

    @Override
    public void didProcessFrame(ObjectModuleID objectModuleID, StatusID statusID, long frameID, int objectCount) {
        mDelegate.onProcessFrame(objectModuleID, frameID, objectCount);
    }

    @Override
    public void showMessage(String message) {
        mDelegate.onShowDebugMessage(message);
    }


    @Override
    public void didReceiveServerError(ObjectModuleID objectModuleID, ResponseStatus statusCode, long frameID) {
        FlowErrorEvent error;
        // Only PARSE_ERROR and SERVER_ERROR have their own events; any other status becomes
        // UNKNOWN_ERROR.
        switch (statusCode) {
            case PARSE_ERROR:
                error = FlowErrorEvent.PARSE_ERROR;
                break;
            case SERVER_ERROR:
                error = FlowErrorEvent.SERVER_INTERNAL_ERROR;
                break;
            default:
                error = FlowErrorEvent.UNKNOWN_ERROR;
                break;
        }
        mDelegate.onError(error);
    }
}
