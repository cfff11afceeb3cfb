/*
 * Holds the names and values shared by upload requests and their JSON replies: the URL path
 * segment, the upload-method query parameter, status values and the multipart field name.
 */
package com.a9.mobile.api;

public class DataUploadConstants {

    public static final String URL_PATH = "upload";

    public static final String UPLOAD_METHOD = "uploadMethod";
    public static final String UPLOAD_METHOD_SYNC = "sync";
    public static final String UPLOAD_METHOD_ASYNC = "async";

    public static final String STATUS = "status";
    public static final String STATUS_SUCCESS = "SUCCESS";
    public static final String STATUS_FAILURE = "FAILURE";

    public static final String FIELD_DATA = "data";
}
