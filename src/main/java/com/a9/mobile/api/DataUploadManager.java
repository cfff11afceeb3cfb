/*
 * Uploads a byte array as one multipart POST on a background thread and decides whether the
 * server's JSON reply reports success. init must run first, because it stores the account and
 * server URL in static fields that every upload reads. doDataUpload then starts a task whose
 * background method builds a signed URL through buildRequestUrl, posts the data and parses the
 * reply.
 */
package com.a9.mobile.api;

import android.annotation.TargetApi;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;

import com.a9.mobile.api.auth.ClientAccountInfo;

import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.mime.MultipartEntityBuilder;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

public class DataUploadManager {

    private static ClientAccountInfo sVisualSearchAccount;
    private static String sServerUrl;

    private DataUploadManager() {
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static void doDataUpload(DataUploadParams dataUploadParams) {
        // A call made before init, or after init with a null argument, is dropped without any
        // error.
        if (sVisualSearchAccount != null && sServerUrl != null) {
            final DataUploadAsyncTask dataUploadAsyncTask = new DataUploadAsyncTask();
            // THREAD_POOL_EXECUTOR lets several uploads run in parallel instead of queuing behind
            // other AsyncTasks on the default serial executor; this overload needs Honeycomb,
            // hence the TargetApi annotation.
            dataUploadAsyncTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, dataUploadParams);
        }
    }

    /**
     * buildRequestUrl reads these fields on the background thread, so calling init again also
     * changes tasks that have not yet built their URL.
     */
    public static void init(ClientAccountInfo clientAccountInfo, String serverUrl) {
        sVisualSearchAccount = clientAccountInfo;
        sServerUrl = serverUrl;
    }

    /**
     * The task and buildRequestUrl read these fields directly. encodedFolderName must already be
     * percent-encoded because it is appended as is, while keyName is encoded by the builder.
     */
    public static class DataUploadParams {
        private String encodedFolderName;
        private String keyName;
        private byte[] data;
        private ContentType dataContentType;

        public DataUploadParams(String encodedFolderName, String keyName, byte[] data, ContentType dataContentType) {
            this.keyName = keyName;
            this.data = data;
            this.encodedFolderName = encodedFolderName;
            this.dataContentType = dataContentType;
        }
    }

    private static class DataUploadAsyncTask extends AsyncTask<DataUploadParams, Void, Boolean> {

        @Override
        protected Boolean doInBackground(DataUploadParams... params) {
            DefaultHttpClient client = null;
            try {
                final DataUploadParams dataUploadParams = params[0];

                final String requestUrl = buildRequestUrl(dataUploadParams.encodedFolderName,
                        dataUploadParams.keyName);

                client = new DefaultHttpClient();
                final HttpPost httpPost = new HttpPost(requestUrl);

                final MultipartEntityBuilder multipartBuilder = MultipartEntityBuilder.create();
                // The key name doubles as the file name of the multipart part.
                multipartBuilder.addBinaryBody(DataUploadConstants.FIELD_DATA, dataUploadParams.data,
                        dataUploadParams.dataContentType, dataUploadParams.keyName);
                httpPost.setEntity(multipartBuilder.build());

                // A reply body that is not JSON throws, is caught below and yields false.
                final String responseString = EntityUtils.toString(client.execute(httpPost).getEntity());
                boolean uploadSuccess = false;
                final JSONObject responseJson = new JSONObject(responseString);
                if (responseJson.has(DataUploadConstants.STATUS)) {
                    final String status = responseJson.getString(DataUploadConstants.STATUS);
                    // Case is ignored, so "success" also counts; a reply without a status field
                    // stays false.
                    uploadSuccess = DataUploadConstants.STATUS_SUCCESS.equalsIgnoreCase(status);
                }
                return uploadSuccess;
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (client != null) {
                    // This runs whether the request succeeded or threw, so the client's
                    // connections are always released.
                    client.getConnectionManager().shutdown();
                }
            }
            return false;
        }
    }

    /**
     * For folder a%2Fb and key k.jpg, the path under the server URL becomes upload/a%2Fb/k.jpg,
     * followed by uploadMethod=async and the four authentication parameters.
     */
    private static String buildRequestUrl(String encodedFolderName, String keyName) {
        final Uri.Builder uriBuilder = Uri.parse(sServerUrl).buildUpon();
        uriBuilder.appendPath(DataUploadConstants.URL_PATH)
                .appendEncodedPath(encodedFolderName)
                .appendPath(keyName)
                .appendQueryParameter(DataUploadConstants.UPLOAD_METHOD, DataUploadConstants.UPLOAD_METHOD_ASYNC);
        // One timestamp feeds both the ts parameter and getAuthtoken, so the token matches the
        // exact value the server receives.
        final String timestamp = ClientAccountInfo.getTimestampInEpochSeconds();
        uriBuilder.appendQueryParameter("application", sVisualSearchAccount.getApplication())
                .appendQueryParameter("username", sVisualSearchAccount.getUsername())
                .appendQueryParameter("ts", timestamp)
                .appendQueryParameter("authtoken", sVisualSearchAccount.getAuthtoken(timestamp));
        return uriBuilder.toString();
    }
}
