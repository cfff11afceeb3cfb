/*
 * Maps age classifications, names or age bounds onto four age-signal values and serializes a
 * signal as JSON. Each constant pairs a classification, which is never missing, with a signal
 * category that can say no signal was found. The lookups fall back to NO_SIGNAL and log a warning,
 * rather than throwing, when the input is unknown, unparseable or has no bounds at all.
 */
package com.amazon.identity.auth.device.age;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.amazon.identity.auth.device.Log2;
import com.amazon.identity.auth.device.api.MAPAgeClassificationManager;

import org.json.JSONObject;

public enum AgeSignal {
    CHILD(MAPAgeClassificationManager.AgeClassification.CHILD, MAPAgeClassificationManager.AgeSignalCategory.CHILD),
    TEEN(MAPAgeClassificationManager.AgeClassification.TEEN, MAPAgeClassificationManager.AgeSignalCategory.TEEN),
    ADULT(MAPAgeClassificationManager.AgeClassification.ADULT, MAPAgeClassificationManager.AgeSignalCategory.ADULT),
    /**
     * NO_SIGNAL reports an ADULT classification, so callers that read only getAgeClassification
     * treat a missing signal as adult, while getAgeSignalCategory still tells the two cases apart.
     */
    NO_SIGNAL(MAPAgeClassificationManager.AgeClassification.ADULT, MAPAgeClassificationManager.AgeSignalCategory.NO_SIGNAL);
    
    private static final String KEY_THIRD_PARTY_AGE_CATEGORY = "third_party_age_category";
    private static final String TAG = "AgeSignal";
    private final MAPAgeClassificationManager.AgeClassification mClassification;
    private final MAPAgeClassificationManager.AgeSignalCategory mCategory;

    AgeSignal(MAPAgeClassificationManager.AgeClassification ageClassification, MAPAgeClassificationManager.AgeSignalCategory ageSignalCategory) {
        this.mClassification = ageClassification;
        this.mCategory = ageSignalCategory;
    }

    @VisibleForTesting
    static AgeSignal fromAgeClassification(@NonNull MAPAgeClassificationManager.AgeClassification ageClassification) {
        // Scans constants in declaration order and skips NO_SIGNAL, so ADULT resolves to ADULT
        // rather than to the shared-classification NO_SIGNAL; for example CHILD and TEEN fail to
        // match ADULT, then ADULT matches and is returned. A null classification matches nothing
        // and falls through to the warning.
        for (AgeSignal ageSignal : values()) {
            if ((ageSignal.mClassification == ageClassification) && (ageSignal != NO_SIGNAL)) {
                return ageSignal;
            }
        }
        Log2.warn(TAG, "Unknown age classification");
        return NO_SIGNAL;
    }

    public static AgeSignal fromString(String str) {
        AgeSignal ageSignal;
        try {
            // valueOf needs the exact constant name, so "TEEN" parses but "teen", an unknown name
            // or null throws and is caught, giving NO_SIGNAL.
            ageSignal = valueOf(str);
        } catch (Exception e) {
            Log2.logException(TAG, "Unable to parse age signal from string", e);
            ageSignal = NO_SIGNAL;
        }
        return ageSignal;
    }

    public static AgeSignal getAgeSignalForBoundary(@Nullable Integer lowerBound, @Nullable Integer upperBound, @NonNull BoundaryClassifier boundaryClassifier) {
        // Only the case where both bounds are null is rejected here; a single null bound is passed
        // through to the classifier.
        if ((lowerBound == null) && (upperBound == null)) {
            Log2.warn(TAG, "Both lower and upper bounds are null, returning NO_SIGNAL");
            return NO_SIGNAL;
        }
        return fromAgeClassification(boundaryClassifier.classify(lowerBound, upperBound));
    }

    public MAPAgeClassificationManager.AgeClassification getAgeClassification() {
        return this.mClassification;
    }

    public MAPAgeClassificationManager.AgeSignalCategory getAgeSignalCategory() {
        return this.mCategory;
    }

    public JSONObject getAgeSignalJson() {
        JSONObject json;
        try {
            json = new JSONObject();
            // toString is not overridden, so the value is the constant name, giving for example
            // {"third_party_age_category":"TEEN"}.
            json.putOpt(KEY_THIRD_PARTY_AGE_CATEGORY, toString());
        } catch (Exception e) {
            Log2.error(TAG, "Unable to construct ageInfo Json, just returning null");
            // On failure the method still returns a JSON object, an empty one, never null.
            json = new JSONObject();
        }
        return json;
    }
}
