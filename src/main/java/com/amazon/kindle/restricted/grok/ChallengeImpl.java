package com.amazon.kindle.restricted.grok;

import com.amazon.kindle.grok.*;
import com.amazon.kindle.grok.Challenge;
import com.amazon.kindle.grok.GrokResourceException;
import com.amazon.kindle.restricted.webservices.grok.GrokServiceRequest;
import com.amazon.kindle.restricted.webservices.grok.GrokServiceResponse;
import org.json.JSONObject;

/**
 * The Challenge that KCA answers, read from its JSON (see JsonBackedResource).
 */
public class ChallengeImpl extends JsonBackedResource implements Challenge {
    public ChallengeImpl(JSONObject json, String key, String eTag, String lastModified) {
        super(json, key, eTag, lastModified);
    }

    public ChallengeImpl(GrokServiceRequest request, GrokServiceResponse response) throws GrokResourceException {
        super(request, response);
    }

    @Override
    public Challenge.Period getPeriod() {
        return view(Challenge.class).getPeriod();
    }

    @Override
    public Challenge.Title getTitle() {
        return view(Challenge.class).getTitle();
    }

    @Override
    public Challenge.Theme getTheme() {
        return view(Challenge.class).getTheme();
    }

    @Override
    public Challenge.YearInfo getYearInfo() {
        return view(Challenge.class).getYearInfo();
    }

    /** @return the year of an annual challenge, from its year_info, or null for other challenges */
    public java.time.Year getYear() {
        Challenge.YearInfo yearInfo = getYearInfo();
        return yearInfo != null ? java.time.Year.of((int) yearInfo.getYear()) : null;
    }

    /** @return the look of an annual challenge ("annual_metadata"), or null for other challenges */
    public ChallengeAnnualMetadata getAnnualMetadata() {
        JSONObject metadata = json.optJSONObject("annual_metadata");
        if (metadata == null) {
            return null;
        }
        return new ChallengeAnnualMetadata(metadata.optLong("year"), metadata.optString("primary_color"),
                metadata.optString("background_color"), metadata.optString("challenge_image"),
                metadata.optString("completed_image"));
    }
}
