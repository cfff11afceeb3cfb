package com.a9.mobile.api.aitl;

import android.util.Pair;

import com.a9.mobile.api.aitl.models.PostResponse;
import com.android.volley.Request;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.mime.MultipartEntityBuilder;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A POST request used to submit an image to AITL
 * 
 */
public class PostRequest extends AskAmazonRequest<PostResponse> {

    /**
     * Metadata keys for the client start time and the client request count.
     */
    private static final String PARAM_CLIENT_REQUEST_COUNT = "clientRequestCount";
    private static final String PARAM_CLIENT_START_TIME = "clientStartTime";

    /**
     * Field and file names of the two multipart parts, image and JSON metadata.
     */
    private static final String FIELD_IMAGE = "p_img_1";
    private static final String FIELD_METADATA = "metadata";
    private static final String FIELD_IMAGE_FILENAME = "image.jpg";
    private static final String FIELD_METADATA_FILENAME = "metadata.json";
    private static final ContentType FIELD_IMAGE_CONTENT_TYPE = ContentType.create("image/jpeg");
    private static final ContentType FIELD_METADATA_CONTENT_TYPE = ContentType.create("application/json");
    private MultipartEntityBuilder mMultipartBuilder;
    private JSONObject mPostParameters;
    private static final String URL_PATH_ASK = "ask";


    /**
     * Creates a post request with the image and the optional post parameters of the device platform and version
     *
     * @param image
     * @param deviceInfoJSONString
     */
    public PostRequest(File image, String deviceId, String customerId, String deviceInfoJSONString) {
        // Device info that is null or invalid JSON becomes an empty object, so the metadata is
        // still sent.
        mMultipartBuilder = MultipartEntityBuilder.create();
        try {
        	mPostParameters = (deviceInfoJSONString == null) ? new JSONObject() : new JSONObject(deviceInfoJSONString);
        } catch (JSONException e) {
			mPostParameters = new JSONObject();
        }
        
        try {
			mPostParameters.put(PARAM_DEVICE_ID, deviceId);
			mPostParameters.put(PARAM_PLATFORM, PLATFORM_ANDROID);
			mPostParameters.put(PARAM_CUSTOMER_ID, customerId);
		} catch (JSONException e) {
			e.printStackTrace();
		}

        // add image data
        mMultipartBuilder.addBinaryBody(FIELD_IMAGE, image, FIELD_IMAGE_CONTENT_TYPE, FIELD_IMAGE_FILENAME);
    }

    /**
     * Sets the request as x msecs since the epoch
     * @param startTime
     */
    public PostRequest setClientStartTime(long startTime) {
    	try {
			mPostParameters.put(PARAM_CLIENT_START_TIME, startTime);
		} catch (JSONException e) {
			e.printStackTrace();
		}
        return this;
    }

    /**
     * Sets request as the x th request that the device has made
     * @param requestCount
     */
    public PostRequest setClientRequestCount(int requestCount) {
        try {
			mPostParameters.put(PARAM_CLIENT_REQUEST_COUNT, requestCount);
		} catch (JSONException e) {
			e.printStackTrace();
		}
        return this;
    }

    @Override
    HttpEntity getMultipartEntity() {
    	try {
    		// The metadata is UTF-8 JSON holding device info plus deviceId, platform and
    		// customerId.
    		mMultipartBuilder.addBinaryBody(FIELD_METADATA, mPostParameters.toString().getBytes("UTF-8"), FIELD_METADATA_CONTENT_TYPE, FIELD_METADATA_FILENAME);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
    	HttpEntity multipartEntity = mMultipartBuilder.build();
        return multipartEntity;
    }

    @Override
    List<Pair<String, String>> getEncodedQueryParameters() {
        return null;
    }

    @Override
    int getHttpMethod() {
        return Request.Method.POST;
    }

    @Override
    Class<PostResponse> getResponseType() {
        return PostResponse.class;
    }

    @Override
    String getEncodedUrlPath() {
        return URL_PATH_ASK;
    }
    
}
