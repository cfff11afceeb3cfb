package com.amazon.weblab.mobile.experimental;

import android.util.Log;

import com.amazon.weblab.mobile.model.TreatmentAssignment;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Global state for platform weblab assignments.
 */
public abstract class PlatformWeblabsGlobalState {

    /**
     * This value of 0 also makes the first collectReportable call pass the interval check.
     */
    private static final long DO_NOT_OVERWRITE = 0;
    private static long lastCollectTime = DO_NOT_OVERWRITE;
    private static final long COLLECTION_INTERVAL_MS = 600000L;
    private static final ConcurrentHashMap assignments =
            new ConcurrentHashMap();
    /**
     * Holds the first value seen for each update-once weblab, and never changes it after that for
     * the life of the process.
     */
    static final ConcurrentHashMap oneTimeAssignments =
            new ConcurrentHashMap();

    private static boolean isReportable(TreatmentAssignment assignment) {
        return assignment != null && assignment.canTrigger() &&
                !assignment.isLocked();
    }

    /**
     * Only the regular assignments are cleared, so one-time assignments keep their values.
     */
    public static void clear() {
        assignments.clear();
    }
    
    private static TreatmentAssignment createDefault(String weblabName, String defaultTreatment) {
    	Long DO_NOT_OVERWRITE = 0L;
		// Both numeric fields are 0 and the treatment is not locked.
		TreatmentAssignment defaults = new TreatmentAssignment(weblabName, defaultTreatment, "com.amazon.raltetra.mobile.version.Default",
    			DO_NOT_OVERWRITE, DO_NOT_OVERWRITE, false, System.currentTimeMillis());
		defaults.setLocked(false);
		return defaults;
    }

    public static synchronized List collectReportable() {
        // only report weblabs every COLLECTION_INTERVAL_MS
        long currentCollectTime = System.currentTimeMillis();
        // abs also lets collection happen if the clock moves backwards by at least the interval.
        long timeDiff = Math.abs(currentCollectTime - lastCollectTime);

        // bail if enough time has not gone by
        if (timeDiff < COLLECTION_INTERVAL_MS) {
            // Returns null both when it is too soon to collect and when nothing is reportable, so
            // callers must check for null.
            return null;
        }
        // lastCollectTime is a static field guarded by the class lock.
        lastCollectTime = currentCollectTime;

        Collection treatments = assignments.values();
        List reportable = new ArrayList();
        for (TreatmentAssignment treatment : (Collection<TreatmentAssignment>) treatments) {
            if (isReportable(treatment)) {
                reportable.add(treatment);
            }
        }
        return reportable.isEmpty() ? null : reportable;
    }

    /**
     * @param key
     *            Weblab
     * @return Weblab for given mValidWeblabs key.
     */
    public static TreatmentAssignment getAssignment(PlatformWeblabs key) {
    	// if it is a one time weblab, make sure we store the first update
    	// in memory so it does not change while the app is running
        if (key.isUpdateOnlyOnce()) {
            if (oneTimeAssignments.get(key) == null) {
                Log.d("MWAC", "Internal one time update raltetra " + key +
                        " get before setting it, using default this run");
                // Once a default is stored here, it also wins over a later setAssignment, because
                // that call uses putIfAbsent.
                oneTimeAssignments.putIfAbsent(key,
                        createDefault(key.getWeblabName(), key.getDefaultTreatment()));
            }
            return (TreatmentAssignment)oneTimeAssignments.get(key);
        }
        TreatmentAssignment weblab = (TreatmentAssignment)assignments.get(key);
        if (weblab == null) {
            // The default is built fresh on each call and is not stored.
            return createDefault(key.getWeblabName(), key.getDefaultTreatment());
        }
        return weblab;
    }

    public static boolean isMinervaEnabled() {
        // Only the treatment "T1" turns metrics on.
        return PlatformWeblabsGlobalState.getAssignment(
                PlatformWeblabs.MBM_MINERVA).getTreatment().equals("T1");
    }

    public static void setAssignment(PlatformWeblabs weblab,
            TreatmentAssignment assignment) {
    	if (weblab.isUpdateOnlyOnce()) {
    		// keep the first assignment of a one time weblab in memory
        	// so later updates do not change it while the app is running
            oneTimeAssignments.putIfAbsent(weblab, assignment);
        }
        // The regular map is updated even for one-time weblabs, so collectReportable still sees
        // the latest value.
        assignments.put(weblab, assignment);
    }

}
