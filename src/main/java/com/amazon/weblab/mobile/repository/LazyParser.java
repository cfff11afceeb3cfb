package com.amazon.weblab.mobile.repository;

import com.amazon.weblab.mobile.model.LazyTreatmentAssignment;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

/**
 * The parser reads the local file and loads it in the memory. It searches the position of each assignment inside the JSON string.
 * The assignments are only read from those positions when they are queried.
 */
public class LazyParser {
    private String appVersion;
    private String sessionId;
    private String marketplaceId;

    private byte[] data;
    private Inflator inflator;
    private String fileName;
    /**
     * Each span is the index just past an assignment's '{' and the index of the first '}' after
     * its weblab value; lookups search from the start of the span.
     */
    private Map<String, int[]> assignmentSpans;
    private Map<String, LazyTreatmentAssignment> assignments;
    private BytesUtils bytesUtils;

    LazyParser(String fileName) {
        this.fileName = fileName;
        inflator = new Inflator();
        assignments = new HashMap<>();
        bytesUtils = new BytesUtils();
    }

    /**
     * Read and find the position of assignments.
     */
    private void locateAssignments(int from) throws JSONException {
        assignmentSpans = new HashMap<>();
        int offset = bytesUtils.findKeyEnd(data, LazyJSONKeys.treatmentAssignmentsKey, from);
        if (offset == -1) {
            throw new JSONException("Cannot find treatment_assignments key");
        }
        // Because of the +1, a missing '[' gives 0 rather than -1, so the check below never fires
        // and the search for ']' starts at the beginning of the data.
        int arrayStart = bytesUtils.indexOfByte(data, LazyJSONKeys.leftBracketByte, offset) + 1;
        if (arrayStart == -1) {
            throw new JSONException("Cannot find left bracket '[' for the treatment assignment array");
        }
        // Only the first ']' is taken as the end of the array, so nested arrays or ']' inside
        // strings would end it early.
        int arrayUntilIncl = bytesUtils.indexOfByte(data, LazyJSONKeys.rightBracketByte, arrayStart);
        if (arrayUntilIncl == -1) {
            throw new JSONException("Cannot find right bracket ']' for the treatment assignment array");
        }
        int assignmentStart;
        int[] weblabSpan;
        int assignmentEnd;
        String weblab;
        // Each iteration restarts at the previous assignment's closing brace, so objects are taken
        // in file order; a duplicate weblab name overwrites the earlier span.
        while (arrayStart < arrayUntilIncl) {
            assignmentStart = bytesUtils.indexOfByte(data, LazyJSONKeys.leftBraceByte, arrayStart);
            if (assignmentStart == -1) {
                break;
            }
            assignmentStart++;
            // The weblab search is not bounded by the array end, so with a missing brace it can
            // read beyond the array.
            weblabSpan = bytesUtils.findValueSpan(data, LazyJSONKeys.weblabKey, assignmentStart);
            if (weblabSpan == null) {
                throw new JSONException("Raltetra must have a name");
            }
            weblab = bytesUtils.extractString(data, weblabSpan);
            assignmentEnd = weblabSpan[1];
            assignmentEnd = bytesUtils.indexOfByte(data, LazyJSONKeys.rightBraceByte, assignmentEnd);
            assignmentSpans.put(weblab, new int[]{assignmentStart, assignmentEnd});
            arrayStart = assignmentSpans.get(weblab)[1];
        }
    }

    /**
     * Read the app version, session ID and marketplace ID from the file.
     */
    private void readHeader() throws JSONException {
        // The header keys are searched from the start of the file, so an assignment field with the
        // same name placed earlier would be matched instead.
        appVersion = bytesUtils.readString(data, LazyJSONKeys.appVersionKey, 0);
        if (appVersion == null) {
            throw new JSONException("app_version not found");
        }
        sessionId = bytesUtils.readString(data, LazyJSONKeys.sessionIdKey, 0);
        if (sessionId == null) {
            throw new JSONException("session_id not found");
        }
        marketplaceId = bytesUtils.readString(data, LazyJSONKeys.marketplaceIdKey, 0);
        if (marketplaceId == null) {
            throw new JSONException("marketplace_id not found");
        }
    }

    /**
     * Read the entire file into memory.
     *
     * @param file the stored file which is in JSON format
     */
    private void loadFile(File file) throws IOException {
        FileInputStream in = null;
        try {
            // The file length is cast to int, and a single read() call is assumed to fill the
            // whole array.
            data = new byte[(int) file.length()];
            in = new FileInputStream(file);
            in.read(data);
        } finally {
            if (in != null) {
                in.close();
            }
        }
    }

    /**
     * Return the application version read from the local file.
     */
    public String getAppVersion() {
        return appVersion;
    }

    /**
     * Return the marketplace ID read from the local file.
     */
    public String getMarketplaceId() {
        return marketplaceId;
    }

    /**
     * Return the session ID read from the local file.
     */
    public String getSessionId() {
        return sessionId;
    }

    /**
     * Returns the map of assignments found in the file. It will be empty if the parsing didn't happen.
     */
    public Map<String, LazyTreatmentAssignment> getAssignments() {
        return assignments;
    }

    /**
     * Load the file and read the first part of it to load the assignments.
     */
    public void parse(File from) throws IOException, JSONException {
        loadFile(from);
        LazyTreatmentAssignment assignment;
        // The header must be read after loadFile, because every search works on the loaded bytes.
        readHeader();
        locateAssignments(0);
        for (Map.Entry<String, int[]> entry : assignmentSpans.entrySet()) {
            // Assignments hold only their name and the inflator; their fields are decoded on
            // demand from the loaded bytes.
            assignment = new LazyTreatmentAssignment(entry.getKey(), inflator);
            assignments.put(entry.getKey(), assignment);
        }
    }

    public class Inflator {
        /**
         * Return the boolean associated with the given weblab and attribute.
         */
        public boolean readBoolean(String weblab, byte[] attribute) throws JSONException {
            if (assignmentSpans.containsKey(weblab) == false) {
                throw new JSONException("Property not found");
            }
            int[] span = assignmentSpans.get(weblab);

            // Boolean and long reads are bounded only by the end of the data, so a key missing
            // from this assignment may match one in a later assignment.
            return bytesUtils.readBoolean(LazyParser.this.data, attribute, span[0]);
        }

        /**
         * Return the long associated with the given weblab and attribute.
         */
        public long readLong(String weblab, byte[] attribute) throws JSONException {
            if (assignmentSpans.containsKey(weblab) == false) {
                throw new JSONException("Property not found");
            }
            int[] span = assignmentSpans.get(weblab);

            return bytesUtils.readLong(LazyParser.this.data, attribute, span[0]);
        }

        /**
         * Return the string associated with the given weblab and attribute.
         */
        public String readString(String weblab, byte[] attribute) throws JSONException {
            if (assignmentSpans.containsKey(weblab) == false) {
                // Unlike the other readers, an unknown weblab here yields null instead of an
                // exception.
                return null;
            }
            int[] span = assignmentSpans.get(weblab);
            return bytesUtils.readStringInRange(LazyParser.this.data, attribute, span[0], span[1]);
        }
    }
}
