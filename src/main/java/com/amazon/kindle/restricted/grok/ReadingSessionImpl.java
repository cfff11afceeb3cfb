/*
 * Holds one reading session as JSON: the profile, book, start and end dates and state. It is read
 * from a response or a given object, or assembled on the device from URIs and ReadDate parts,
 * which become profile and book IDs and date strings. Getters and setUpdatedAt go through a
 * MutableReadingSession view. setStartedAt and setEndedAt write date strings themselves via
 * putDate and format. getMutable returns a new instance over a copy of the JSON.
 */
package com.amazon.kindle.restricted.grok;

import com.amazon.kindle.grok.*;
import com.amazon.kindle.grok.GrokResource;
import com.amazon.kindle.grok.GrokResourceException;
import com.amazon.kindle.grok.GrokResourceUtils;
import com.amazon.kindle.grok.MutableReadingSession;
import com.amazon.kindle.grok.ReadingSession;
import com.amazon.kindle.restricted.webservices.grok.GrokServiceRequest;
import com.amazon.kindle.restricted.webservices.grok.GrokServiceResponse;
import java.util.Date;
import org.json.JSONObject;

/**
 * The MutableReadingSession that KCA answers, read from its JSON (see JsonBackedResource).
 */
public class ReadingSessionImpl extends JsonBackedResource implements MutableReadingSession {
    public ReadingSessionImpl(JSONObject json, String key, String eTag, String lastModified) {
        super(json, key, eTag, lastModified);
    }

    public ReadingSessionImpl(GrokServiceRequest request, GrokServiceResponse response) throws GrokResourceException {
        super(request, response);
    }

    /** A reading session entered on the device, to be posted to KCA. */
    public ReadingSessionImpl(String profileUri, String bookUri, String workUri, ReadingSession.ReadDate startDate,
                              ReadingSession.ReadDate endDate, ReadingSession.State state, String createdAt, String updatedAt) {
        super(new JSONObject(), null, null, null);
        try {
            // Stores IDs, not URIs, for profile and book, while work_uri keeps the URI as given.
            json.put("profile_id", GrokResourceUtils.parseIdFromURI(profileUri));
            json.put("book_id", GrokResourceUtils.parseIdFromURI(bookUri));
            json.put("work_uri", workUri);
            // format returns null for a missing date or year, so start_date and end_date are then
            // left out here, unlike putDate, which stores a JSON null.
            json.put("start_date", format(startDate));
            json.put("end_date", format(endDate));
            json.put("session_state", state != null ? state.name().toLowerCase(java.util.Locale.US) : null);
            json.put("created_at", createdAt);
            json.put("updated_at", updatedAt);
        } catch (org.json.JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    @Override
    public void setUpdatedAt(String updatedAt) {
        view(MutableReadingSession.class).setUpdatedAt(updatedAt);
    }

    @Override
    public String getAsin() {
        return view(MutableReadingSession.class).getAsin();
    }

    @Override
    public String getProfileId() {
        return view(MutableReadingSession.class).getProfileId();
    }

    @Override
    public String getDeviceType() {
        return view(MutableReadingSession.class).getDeviceType();
    }

    @Override
    public ReadDate getStartDate() {
        return view(MutableReadingSession.class).getStartDate();
    }

    @Override
    public String getBookId() {
        return view(MutableReadingSession.class).getBookId();
    }

    @Override
    public ReadDate getEndDate() {
        return view(MutableReadingSession.class).getEndDate();
    }

    @Override
    public String getSessionState() {
        return view(MutableReadingSession.class).getSessionState();
    }

    @Override
    public void setStartedAt(ReadingSession.ReadDate startedAt) {
        putDate("start_date", startedAt);
    }

    @Override
    public void setEndedAt(ReadingSession.ReadDate endedAt) {
        putDate("end_date", endedAt);
    }

    private void putDate(String name, ReadingSession.ReadDate date) {
        try {
            String text = format(date);
            // JSONObject.NULL keeps the key with an explicit null, so clearing a date shows in the
            // JSON text instead of the key vanishing.
            json.put(name, text != null ? text : JSONObject.NULL);
        } catch (org.json.JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** @return "yyyy", "yyyy-MM" or "yyyy-MM-dd", the fixed-width form ReadDate(String) reads */
    private static String format(ReadingSession.ReadDate date) {
        // Without a year nothing is written, even if a month and day are set.
        if (date == null || date.getYear() == null) {
            return null;
        }
        // %04d zero-pads the year, e.g. year 987 gives "0987".
        StringBuilder text = new StringBuilder(String.format(java.util.Locale.US, "%04d", date.getYear()));
        if (date.getMonth() != null) {
            text.append(String.format(java.util.Locale.US, "-%02d", date.getMonth()));
            // A day is written only under a month. For example, year 2021, month 3, day 5 gives
            // "2021-03-05", while year 2021, month null, day 5 gives "2021".
            if (date.getDay() != null) {
                text.append(String.format(java.util.Locale.US, "-%02d", date.getDay()));
            }
        }
        return text.toString();
    }

    @Override
    public GrokResource getMutable() {
        // The copy keeps key, ETag and effective last-modified, with the JSON's last_modified
        // field taking precedence over the header value.
        return new ReadingSessionImpl(copyJson(), getKey(), getETag(), getLastModified());
    }
}
