/*
 * Turns a native ObjectInfo result into a plain Java object tree. The content type, content,
 * properties and location are copied once, in the constructor. Any sub-contents are wrapped the
 * same way, one level at a time, so nested results become nested FlowObjectInfo instances.
 */
package com.valrorel.android.engine.library.objectinfo;

import android.graphics.PointF;

import com.a9.vs.mobile.library.impl.jni.ObjectInfo;
import com.valrorel.android.engine.library.impl.FlowCameraPoints;

import java.util.ArrayList;
import java.util.List;

/**
 * FlowObjectInfo is a wrapper class around ObjectInfo.
 */

public class FlowObjectInfo {
    private FlowCameraPoints boundingBox = null;
    private String content;
    private FlowContentType flowContentType;
    private String properties;
    private String source;
    private List<FlowObjectInfo> subContents;

    public FlowObjectInfo(ObjectInfo objectInfo) {
        // The type is mapped by ordinal position, not by name. FlowContentType must therefore list
        // its constants in the same order as the native content type enum, or results get the
        // wrong type.
        flowContentType = FlowContentType.values()[objectInfo.getContentType().ordinal()];
        content = objectInfo.getContent();
        properties = objectInfo.getProperties();
        boundingBox = new FlowCameraPoints(objectInfo.getLocation());
        // When the native object has no sub-contents, subContents stays null, so getSubContents
        // returns null rather than an empty list.
        if (objectInfo.getSubContents() != null) {
            initSubContents(objectInfo);
        }
    }

    private void initSubContents(ObjectInfo objectInfo) {
        subContents = new ArrayList<>();
        // Each child goes through the same constructor, so the recursion descends as deep as the
        // native tree does.
        for (int i = 0; i < objectInfo.getSubContents().size(); i++) {
            subContents.add(new FlowObjectInfo(objectInfo.getSubContents().get(i)));
        }
    }

    public List<PointF> getPoints() {
        return boundingBox.getPoints();
    }

    public String getContent() {
        return content;
    }

    public FlowContentType getFlowContentType() {
        return flowContentType;
    }

    public String getProperties() {
        return properties;
    }

    public String getSource() {
        return source;
    }

    public List<FlowObjectInfo> getSubContents() {
        return subContents;
    }
}
