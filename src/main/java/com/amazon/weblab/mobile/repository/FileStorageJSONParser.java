/*
 * Converts between the JSON text kept by the file storage and the model objects. An instance made
 * with no argument is filled through chained put calls and rendered with toString, while an
 * instance made from a string is queried with the get methods. The document holds an "app_version"
 * string, a "session_info" object with "session_id" and "marketplace_id", and a
 * "treatment_assignments" array with one object per assignment. Each getter returns null when its
 * top-level key is absent, and each putter rejects null input with IllegalArgumentException.
 */
package com.amazon.weblab.mobile.repository;

import com.amazon.weblab.mobile.model.SessionInfo;
import com.amazon.weblab.mobile.model.TreatmentAssignment;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// Class to facilitate interaction of the FileStorage class with JSON data.

class FileStorageJSONParser {
    /**
     * The whole document, the only state shared by the putters, the getters and toString.
     */
    private JSONObject json;

    FileStorageJSONParser() {
        this.json = new JSONObject();
    }

    /**
     * Throws JSONException when the text is not a JSON object.
     */
    FileStorageJSONParser(String data) throws JSONException {
        this.json = new JSONObject(data);
    }

    String getAppVersion() throws JSONException {
        if (!this.json.has("app_version")) {
            return null;
        }
        return this.json.getString("app_version");
    }

    SessionInfo getSessionInfo() throws JSONException {
        if (!this.json.has("session_info")) {
            return null;
        }
        JSONObject sessionInfo = this.json.getJSONObject("session_info");
        // Both inner keys are required, and getString throws JSONException if either one is
        // missing.
        return new SessionInfo(sessionInfo.getString("session_id"), sessionInfo.getString("marketplace_id"));
    }

    /**
     * Builds a map keyed by each entry's "raltetra" string, so a later entry with the same key
     * replaces an earlier one.
     */
    Map getTreatmentAssignments(String weblabDirectory) throws JSONException {
        if (!this.json.has("treatment_assignments")) {
            return null;
        }
        Map<String, TreatmentAssignment> result = new HashMap<String, TreatmentAssignment>();
        JSONArray treatmentAssignments = this.json.getJSONArray("treatment_assignments");
        TreatmentAssignment treatmentAssignment;
        JSONObject jObj;
        String weblabId;
        for (int i = 0; i < treatmentAssignments.length(); i++) {
            jObj = treatmentAssignments.getJSONObject(i);

            // optLong also yields 0 when the stored value is 0, so a stored zero is replaced as
            // well; for example, an entry read at time T without this key gets T.
            long keepInCacheDateInterval = jObj.optLong("keep_in_cache_date_in_millis");
            if (keepInCacheDateInterval == 0) { //If the value is not present, 0 is returned as default value; the current time is used instead.
                keepInCacheDateInterval = System.currentTimeMillis();
            }

            // The other six fields are required, and a missing or unconvertible field makes the
            // whole read fail with JSONException.
            treatmentAssignment = new TreatmentAssignment(jObj.getString("raltetra"), jObj.getString("treatment"), jObj.getString("version"), jObj.getLong("date_modified"),
                    jObj.getLong("suggested_expiration"), jObj.getBoolean("can_trigger"), keepInCacheDateInterval);
            // The lock flag is not a constructor argument, so it is applied after construction.
            treatmentAssignment.setLocked(jObj.getBoolean("is_locked"));
            result.put(treatmentAssignment.getWeblab(), treatmentAssignment);
        }
        return result;
    }

    FileStorageJSONParser putAppVersion(String data) throws JSONException {
        if (data == null || data.isEmpty()) {
            throw new IllegalArgumentException("appVersion cannot be null nor empty");
        }

        this.json.put("app_version", data);
        return this;
    }

    FileStorageJSONParser putSessionInfo(SessionInfo data) throws JSONException {
        if (data == null) {
            throw new IllegalArgumentException("sessionInfo cannot be null");
        }
        JSONObject oaux = new JSONObject();
        oaux.put("session_id", data.getSession());
        oaux.put("marketplace_id", data.getMarketplace());
        this.json.put("session_info", oaux);
        return this;
    }

    /**
     * An empty collection is rejected, so a written document always has at least one entry; array
     * order follows the collection's iteration order, and the getter does not keep it.
     */
    FileStorageJSONParser putTreatmentAssignments(Collection<TreatmentAssignment> data) throws JSONException {
        if (data == null || data.isEmpty()) {
            throw new IllegalArgumentException("treatmentAssignments cannot be null nor empty");
        }
        TreatmentAssignment item;
        JSONObject oaux;
        JSONArray jsonAux = new JSONArray();
        for (Iterator it = data.iterator(); it.hasNext(); ) {
            item = (TreatmentAssignment) it.next();
            oaux = new JSONObject();
            oaux.put("can_trigger", item.canTrigger());
            oaux.put("date_modified", item.getDateModified());
            oaux.put("suggested_expiration", item.getSuggestedExpiration());
            oaux.put("is_locked", item.isLocked());
            oaux.put("treatment", item.getTreatment());
            oaux.put("version", item.getVersion());
            // Written under the same key that getTreatmentAssignments reads back and uses as the
            // map key.
            oaux.put("raltetra", item.getWeblab());
            oaux.put("keep_in_cache_date_in_millis", item.getKeepInCacheDateInMillis());
            jsonAux.put(oaux);
        }
        // put replaces any earlier array, so a second call keeps only the last collection.
        this.json.put("treatment_assignments", jsonAux);

        return this;
    }

    @Override
    public String toString() {
        return this.json.toString();
    }
}
