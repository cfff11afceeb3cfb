/*
 * Collects the identity, device, package and network details that describe this client app, and
 * turns them into request metadata and hashed signatures. The constructor copies most values from
 * a MetricsConfig, reads the OS release and model from Build, and fingerprints the app's signing
 * certificate. Setters can change fields afterwards. buildRequestJson merges those fields with
 * live connectivity read through the stored Context. computeSignature and computeExtendedSignature
 * hash fixed concatenations of the keys with a caller's secret.
 */
package metrics;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.NetworkInfo;
import android.os.Build;
import android.util.Base64;
import android.util.Log;

import java.security.MessageDigest;
import java.util.Date;
import java.util.Map;
import java.util.UUID;

import org.json.JSONObject;

import config.MetricsConfig;
import connectivity.ConnectivityHelper;
import network.NetworkGroup;
import tracking.AdTrackingHelper;

public class ClientMetadata {

    private static final String logTag = "a";

    private String clientVersion;
    private String clientId;
    private String clientDevice;
    private String clientDeviceVersion;
    private String clientDeviceId;
    private String appId;
    private String appSessionId;
    private String session;
    private String accountKey;
    private String deviceKey;
    private String sessionKey;
    private String clientInterface;
    private String packageName;
    private String packageSignature;
    private String sdkKey;
    private String clientPlatform;
    private String requestId;
    private String httpRequestId;
    private String ownerId;
    private String customerAlias;
    private String directedCustomerId;
    private boolean photoUpload;
    private boolean prime;
    /**
     * Kept from the constructor and queried by getRawNetworkSubTypeId, getNetworkGroup and
     * isTrackingAllowed, so replacing it through setContext changes where every later lookup reads
     * from.
     */
    private Context context;

    public ClientMetadata(Context context, MetricsConfig metricsConfig) {

        setContext(context);
        setAppId(metricsConfig.getAppId());
        setAccountKey(metricsConfig.getAccountKey());
        setDeviceKey(metricsConfig.getDeviceKey());
        setSession(metricsConfig.getSession());
        setClientVersion(metricsConfig.getClientVersion());
        setClientDeviceId(metricsConfig.getClientDeviceId());
        // A config without a client id gets a fresh random UUID, so such a client carries a
        // different id each time it is constructed unless the caller keeps and passes one back.
        setClientId(metricsConfig.getClientId() == null ? UUID.randomUUID().toString() : metricsConfig.getClientId());
        setClientDeviceVersion(Build.VERSION.RELEASE);
        setClientDevice("Android - " + Build.MODEL);
        setOwnerId(metricsConfig.getOwnerId());
        setCustomerAlias(metricsConfig.getCustomerAlias());
        setSessionKey(metricsConfig.getSessionKey());
        setRequestId(metricsConfig.getRequestId());
        setSdkKey(metricsConfig.getSdkKey());
        setClientPlatform(metricsConfig.getClientPlatform());
        setClientInterface(metricsConfig.getClientInterface());

        // If the package lookup or hashing throws, the error is only logged and the object stays
        // usable. packageSignature then remains null, and packageName too if the first call
        // failed.
        try {
            packageName = context.getPackageName();
            // SHA digest of the app's first signing certificate
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            Signature[] certs = packageInfo.signatures;
            MessageDigest md = MessageDigest.getInstance("SHA");
            md.update(certs[0].toByteArray());
            // Flag 0 is Base64.DEFAULT, which appends a line break; trim removes it so the
            // fingerprint carries no whitespace into computeExtendedSignature.
            packageSignature = Base64.encodeToString(md.digest(), 0).trim();
        } catch (Exception e) {
            Log.e(logTag,"Error secure info -", e);
        }
    }

    /**
     * Hashes the UTF-8 bytes of clear with SHA-512 and returns 128 uppercase hex characters (64
     * digest bytes, two characters each). On any exception, including a null input, it returns the
     * input unchanged.
     */
    private String sha512Hex(String clear) {
        String output = clear;
        try {
            MessageDigest md = MessageDigest.getInstance("SHA-512");
            md.update(clear.getBytes("UTF-8"));
            String hex = "";
            byte[] digest = md.digest();
            for (int i = 0; i < digest.length; i++) {
                // Adding 256 forces a three-digit hex string, so substring(1) keeps a zero-padded
                // pair. Byte 0x0A gives 10+256=266, "10a", then "0a". Byte -1 masks to 255, giving
                // 511, "1ff", then "ff".
                hex += Integer.toString(( digest[i] & 0xff ) + 256, 16).substring(1);
            }

            return hex.toUpperCase();
        } catch (Exception e){
            return output;
        }
    }
    public boolean isPhotoUpload() {
        return photoUpload;
    }

    public void setAppSessionId(String appSessionId) {
        this.appSessionId = appSessionId;
    }

    public void setPhotoUpload(boolean photoUpload) {
        this.photoUpload = photoUpload;
    }

    public void setDeviceKey(String deviceKey) {
        this.deviceKey = deviceKey;
    }

    public void setClientPlatform(String clientPlatform) {
        this.clientPlatform = clientPlatform;
    }

    public void setClientDevice(String clientDevice) {
        this.clientDevice = clientDevice;
    }

    public void setClientDeviceId(String clientDeviceId) {
        this.clientDeviceId = clientDeviceId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void setClientInterface(String clientInterface) {
        this.clientInterface = clientInterface;
    }

    public void setClientVersion(String clientVersion) {
        this.clientVersion = clientVersion;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setSdkKey(String sdkKey) {
        this.sdkKey = sdkKey;
    }

    public void setClientDeviceVersion(String clientDeviceVersion) {
        this.clientDeviceVersion = clientDeviceVersion;
    }

    protected void setSessionKey(String sessionKey) {
        this.sessionKey = sessionKey;
    }

    protected void setCustomerAlias(String alias) {
        this.customerAlias = alias;
    }

    public void setSession(String session) {
        this.session = session;
    }

    protected void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setAccountKey(String accountKey) {
        this.accountKey = accountKey;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }


    public String getDeviceKey() {
        return deviceKey;
    }

    public String getClientPlatform() {
        return clientPlatform;
    }

    public String getClientDevice() {
        return clientDevice;
    }

    public String getClientDeviceId() {
        return clientDeviceId;
    }

    public String getClientId() {
        return clientId;
    }

    public String getClientInterface() {
        return clientInterface;
    }

    public String getClientVersion() {
        return clientVersion;
    }

    public String getSdkKey() {
        return sdkKey;
    }

    public String getClientDeviceVersion() {
        return clientDeviceVersion;
    }

    public String getCustomerAlias() {
        return customerAlias;
    }

    public String getSession() {
        return session;
    }

    public String getAppId() {
        return appId;
    }

    public String getRequestId() {
        return requestId;
    }

    public String getAccountKey() {
        return accountKey;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getPackageSignature() {
        return packageSignature;
    }

    /**
     * Returns an empty object instead of throwing when any step fails.
     */
    public JSONObject buildRequestJson(Map headers) {

        try {
            JSONObject json = null;

            // Header entries go in first, so any header sharing a name with a key set below is
            // overwritten by the client's own value.
            if (headers == null) {
                json = new JSONObject();
            }
            else {
                json = new JSONObject(headers);
            }

            // Android's JSONObject.put removes the key when the value is null, so unset fields end
            // up absent rather than written as null.
            json.put("clientVersion", getClientVersion());
            json.put("clientDeviceId", getClientDeviceId());
            json.put("clientId", getClientId());
            json.put("clientDevice", getClientDevice());
            json.put("clientDeviceVersion", getClientDeviceVersion());
            if(getSession()!=null)
                json.put("session", getSession());

            NetworkGroup networkGroup = getNetworkGroup();

            // getNetworkGroup returns null without an active network, so the connection keys are
            // then left out.
            if (networkGroup != null) {
                json.put("connectionType", networkGroup.getNetworkName());
                json.put("connectionCellularGeneration", networkGroup.getNetworkType());
            }
            // Written even without an active network; the subtype then reads as the string "-1".
            json.put("connectionCellularRadioTechnology", getRawNetworkSubTypeId() + "");
            json.put("clientApplicationIdentifier", getPackageName());
            json.put("amznDirectedCustomerId", getDirectedCustomerId());
            json.put("amznHttpRequestId", getHttpRequestId());
            json.put("amznIsPrime",isPrime());
            json.put("amznSessionId", getSession());
            json.put("appSessionId", getAppSessionId());
            json.put("photoUpload", isPhotoUpload());

            json.put("clientInterfaceVersion", "1.0");

            return json;
        } catch (Exception ex) {
            Log.e(logTag,"Create JSON object error: ", ex);
            return new JSONObject();
        }
    }

    /**
     * Returns the active network's subtype, or -1 when ConnectivityHelper reports no active
     * network for the stored context.
     */
    public int getRawNetworkSubTypeId() {
        NetworkInfo info = ConnectivityHelper.getActiveNetworkInfo(context);
        return info != null ? info.getSubtype() : -1;
    }

    /**
     * Maps the active network's type and subtype to a NetworkGroup. The result is null when there
     * is no active network, and otherwise whatever findGroupByTypeSubtypeId returns for that pair.
     */
    public NetworkGroup getNetworkGroup() {

        NetworkInfo info = ConnectivityHelper.getActiveNetworkInfo(context);
        NetworkGroup networkGroup = null;

        if (info != null) {
            networkGroup = NetworkGroup.findGroupByTypeSubtypeId(
                    info.getType(),
                    info.getSubtype());
        }

        return networkGroup;
    }

    /**
     * Concatenates account key, app id, device key and secret in that order before hashing. A null
     * field contributes the text "null" through string concatenation, and reordering the parts
     * changes every signature.
     */
    public String computeSignature(String secret) {
        return sha512Hex(getAccountKey() + getAppId() + getDeviceKey() + secret);
    }

    /**
     * Works like computeSignature, with package name and certificate fingerprint inserted between
     * device key and secret. When the constructor's package lookup failed, those parts contribute
     * "null".
     */
    public String computeExtendedSignature(String secret) {
        try {
            return sha512Hex(getAccountKey() + getAppId() + getDeviceKey() + getPackageName() + getPackageSignature() + secret);
        } catch (Exception e) {
            Log.e(logTag,"Error", e);
            return "";
        }
    }
    /**
     * Seconds since the epoch as a decimal string, truncated by integer division: 1234567 ms gives
     * "1234".
     */
    public String getTimestamp(){
        return ((long)(new Date().getTime()/1000))+"";
    }

    public String getHttpRequestId() {
        return httpRequestId;
    }

    public String getAppSessionId() {
        return appSessionId;
    }

    public boolean isPrime() {
        return prime;
    }

    /**
     * True unless the user has enabled limit-ad-tracking, as reported by AdTrackingHelper for the
     * stored context.
     */
    public boolean isTrackingAllowed(){
        return !AdTrackingHelper.getInstance().isLimitAdTrackingEnabled(context);
    }

    public String getDirectedCustomerId() {
        return directedCustomerId;
    }
}
