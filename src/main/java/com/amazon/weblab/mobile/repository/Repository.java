package com.amazon.weblab.mobile.repository;

import com.amazon.weblab.mobile.repository.IRepository;
import com.amazon.weblab.mobile.repository.IStorage;

import com.amazon.weblab.mobile.cache.ICachePolicy;
import com.amazon.weblab.mobile.experimental.PlatformWeblabs;
import com.amazon.weblab.mobile.experimental.PlatformWeblabsGlobalState;
import com.amazon.weblab.mobile.model.CustomerInfo;
import com.amazon.weblab.mobile.model.MobileWeblabException;
import com.amazon.weblab.mobile.model.SessionInfo;
import com.amazon.weblab.mobile.model.TreatmentAssignment;
import com.amazon.weblab.mobile.utils.TestUtils;

import java.io.IOException;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import lombok.SneakyThrows;

/**
 * In charge of managing the assignments
 */
class Repository implements IRepository {

    // interval in which a dirty assignment is not replaced
    private final long CONCURRENCY_THRESHOLD_MILLIS = 1000L * 60L * 10L; // 10 min
    // days after which a cached assignment expires
    private final int EXPIRATION_DATE_RANGE = 30;

    /**
     * Assignments
     */
    private HashMap assignments;

    /**
     * storage with the assignments
     */
    private IStorage storage;

    /**
     * cache policy
     */
    private ICachePolicy cachePolicy;

    /**
     * lock for multithreading
     */
    Object lock = new Object();
    /**
     * Client id
     */
    private String clientId;

    /**
     * User info
     */
    private CustomerInfo customerInfo;

    /**
     * Session info
     */
    private SessionInfo sessionInfo;

    /**
     * The application version
     */
    private String applicationVersion;

    /**
     * Fallback repository
     */
    private IRepository fallback;

    /**
     * Constructor
     * @param policy cache policy
     * @param storage storage to save/load the assignments
     * @param clientId client id
     */
    Repository(ICachePolicy policy, IStorage storage, String clientId) {
        if (policy == null) {
            throw new IllegalArgumentException("policy can't be null");
        }

        if (storage == null) {
            throw new IllegalArgumentException("storage can't be null");
        }

        this.cachePolicy = policy;
        this.storage = storage;
        // Declared raw, so values are cast to TreatmentAssignment on every read; only the update
        // and load paths put entries in it.
        this.assignments = new HashMap<>();
        this.clientId = clientId;
        // Starts with a null customer id, so the first non-null CustomerInfo passed to update that
        // differs counts as a customer change.
        this.customerInfo = new CustomerInfo(null);
    }

    /**
     * Remove expired and default assignments
     * @param map assignments
     */
    private Map removeExpired(Map map) {
        Iterator iterator = map.entrySet().iterator();

        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            TreatmentAssignment assignment = (TreatmentAssignment) entry.getValue();
            // Compared with equals on the version, so a null version throws here and the caller
            // turns it into MobileWeblabException.
            boolean isDefault = assignment.getVersion().equals("com.amazon.weblab.mobile.version.Default");
            // Math.abs makes the window two-sided: a timestamp more than 30 days in the future is
            // dropped just like one 30 days in the past. Example: 30 days is 2,592,000,000 ms.
            boolean expired = Math.abs(assignment.getKeepInCacheDateInMillis() - System.currentTimeMillis()) >
                    TimeUnit.MILLISECONDS.convert(EXPIRATION_DATE_RANGE, TimeUnit.DAYS);
            if (isDefault || expired) {
                iterator.remove();
            }
        }

        return map;
    }

    /**
     * Is the new treatment assignment different than old treatment assignment in the version or treatment?
     * @param oldAssignment old assignment
     * @param newAssignment new assignment
     * @return true if the assignments are different
     */
    private boolean isChanged(
            TreatmentAssignment oldAssignment,
            TreatmentAssignment newAssignment) {
        // A weblab with no current entry is never marked dirty, even though it is new.
        if (oldAssignment == null || newAssignment == null) {
            return false;
        }

        String oldTreatment = oldAssignment.getTreatment();
        String newTreatment = newAssignment.getTreatment();
        String oldVersion = oldAssignment.getVersion();
        String newVersion = newAssignment.getVersion();

        if (oldTreatment.equals(newTreatment) && oldVersion.equals(newVersion)) {
            // Neither treatment nor version changed
            return false;
        }

        return true;
    }

    /**
     * Mark the changed assignments
     * @param newAssignments new assignments
     */
    private void markChanges(Map<String, TreatmentAssignment> newAssignments) {
        Iterator iterator = newAssignments.entrySet().iterator();

        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            TreatmentAssignment newAssignment = (TreatmentAssignment) entry.getValue();
            TreatmentAssignment currentAssignment = (TreatmentAssignment) assignments.get(entry.getKey());
            // The dirty flag is set on the incoming assignment before the threshold check, so it
            // is computed even for entries removed just after.
            newAssignment.setDirty(isChanged(currentAssignment, newAssignment));

            // Keep a dirty current assignment modified within the threshold, dropping the new one
            if (currentAssignment != null &&
                    currentAssignment.isDirty() &&
                    Math.abs(currentAssignment.getDateModified() - newAssignment.getDateModified()) < CONCURRENCY_THRESHOLD_MILLIS) {
                // Removing from newAssignments mutates the caller's map, so the dropped entries
                // also never reach the loop in update.
                iterator.remove();
            }
        }
    }

    /**
     * Checks if the repository is ready
     *
     * @return true if is ready, otherwise false
     */
    @Override
    public boolean isReady() {
        // Readiness only reflects whether storage exists, not whether load has run.
        return this.storage.exists();
    }

    /**
     * Gets the session info
     *
     * @return returns the session info
     */
    @Override
    public SessionInfo getSessionInfo() {
        return this.sessionInfo;
    }

    /**
     * Sets the session info
     *
     * @param info session info
     */
    @Override
    public void setSessionInfo(SessionInfo info) {
        if (info == null) {
            throw new IllegalArgumentException("info can't be null");
        }

        this.sessionInfo = info;
    }

    /**
     * Clears repository
     */
    @Override
    public void clear() {
        synchronized (lock) {
            this.applicationVersion = null;
            this.sessionInfo = null;
            this.assignments.clear();
            // Platform weblab global state is reset with the local assignments, so both stay in
            // step after a clear.
            PlatformWeblabsGlobalState.clear();
        }
    }

    /**
     * Load repository from storage
     *
     * @throws MobileWeblabException
     */
    @Override
    @SuppressWarnings({"unchecked"})
    public void load() throws MobileWeblabException {
        try {
            StorageEntity entity = this.storage.read();
            Map<String, TreatmentAssignment> treatments = entity.getTreatments();

            TestUtils.log("Loaded " + treatments.size() + " assignments from the disk.");

            // Platform weblabs are published before the fields are replaced, so a later failure in
            // this block can leave global state updated while the repository is not.
            applyPlatformWeblabs(treatments);
            this.applicationVersion = entity.getAppVersion();
            this.sessionInfo = entity.getSessionInfo();
            // putAll merges into existing entries rather than replacing them; assignments absent
            // from storage stay in memory.
            synchronized (lock) {
                this.assignments.putAll(entity.getTreatments());
            }
        } catch (IOException e) {
            throw new MobileWeblabException(
                    "An error occurred while trying to read from",
                    e);
        } catch (RuntimeException e) {
            throw new MobileWeblabException(
                    "An error occurred while parsing the data from the storage",
                    e);
        }
    }

    /**
     * Gets the fallback repository
     *
     * @return repository
     */
    @Override
    public IRepository getFallback() {
        return this.fallback;
    }

    /**
     * Replace repository's data with the content of the Map
     *
     * @param newAssignments assignments
     */
    @Override
    public void update(Map newAssignments, CustomerInfo newCustomerInfo) {
        if (newAssignments == null) {
            throw new IllegalArgumentException("map can't be null");
        }

        // Applied before markChanges, so platform weblabs get the new value even when the
        // threshold later drops it from the local map.
        applyPlatformWeblabs(newAssignments);

        synchronized (lock) {
            // if a new customer id is provided, the changed flags of all assignments are cleared
            if (newCustomerInfo != null && !this.customerInfo.equals(newCustomerInfo)) {
                this.customerInfo.setCustomerId(newCustomerInfo.getCustomerId());
                clearChangedFlags();
            }

            markChanges(newAssignments);

            Iterator it = newAssignments.entrySet().iterator();

            while (it.hasNext()) {
                Map.Entry pair = (Map.Entry) it.next();
                String weblabName = (String) pair.getKey();
                TreatmentAssignment newAssignment = (TreatmentAssignment) pair.getValue();
                // carry over the cache timestamp of an existing local assignment
                if (this.assignments.containsKey(weblabName)) {
                    // Keeping the original cache timestamp means a refreshed assignment still expires
                    // 30 days after it was first saved, not after the last update.
                    newAssignment.setKeepInCacheDateInMillis(((TreatmentAssignment)this.assignments.get(weblabName)).getKeepInCacheDateInMillis());
                }
                this.assignments.put(weblabName, newAssignment);
            }
        }
    }

    /**
     * Gets the assignment per weblab
     * @param weblabName weblab
     * @return TreatmentAssignment
     */
    @Override
    public final TreatmentAssignment getTreatment(String weblabName) {
        TreatmentAssignment assignment;
        synchronized (lock) {
            assignment = (TreatmentAssignment) assignments.get(weblabName);
        }

        if (assignment == null) {
            throw new IllegalStateException("Raltetra " + weblabName + " does not exist");
        }

        // The policy sees the same instance that is returned, so any refresh it applies is visible
        // to the caller.
        cachePolicy.refreshIfExpired(assignment);
        return assignment;
    }

    /**
     * Checks if the assignment exists
     *
     * @param weblabName assignment
     * @return true if the assignments exists
     */
    @Override
    public boolean containsWeblab(String weblabName) {
        return assignments.containsKey(weblabName);
    }

    /**
     * Save the assignments with the specific storage
     */
    @Override
    @SneakyThrows
    public void save() {
        // These checks mirror the StorageEntity constructor, giving IllegalStateException here
        // instead of its IllegalArgumentException.
        if (this.applicationVersion == null || this.applicationVersion.isEmpty()) {
            throw new IllegalStateException("cannot save, the application version has not been set");
        }

        if (this.sessionInfo == null) {
            throw new IllegalStateException("cannot save, the session info has not been set");
        }

        if (this.assignments.isEmpty()) {
            throw new IllegalStateException("cannot save, empty collection of weblabs");
        }

        // The map is copied, but the TreatmentAssignment values are shared, so the timestamps set
        // below also change in-memory entries.
        Map<String, TreatmentAssignment> clone = new HashMap<>(this.assignments);
        StorageEntity entity = new StorageEntity(
                this.applicationVersion,
                new SessionInfo(this.sessionInfo),
                clone);

        try {
            Map<String, TreatmentAssignment> treatments = entity.getTreatments();
            for (TreatmentAssignment treatmentAssignment : treatments.values()) {
                // Zero marks an assignment never saved; it gets the current time so its 30 day
                // window starts at its first save.
                if (treatmentAssignment.getKeepInCacheDateInMillis() == 0) {
                    treatmentAssignment.setKeepInCacheDateInMillis(System.currentTimeMillis());
                }
            }
            // clear out expired and default ones before writing them to disk
            removeExpired(entity.getTreatments());
            // If every entry was removed above, an empty map is still written.
            this.storage.write(entity);
        }
        catch (IOException e) {
            throw new MobileWeblabException("An error ocurred while trying to write to storage", e);
        }
        catch (RuntimeException e) {
            throw new MobileWeblabException("An error ocurred while parsing the data before writing to storage", e);
        }
    }

    /**
     * Sets the application version
     *
     * @param applicationVersion application version
     */
    @Override
    public void setApplicationVersion(String applicationVersion) {
        if (applicationVersion == null || applicationVersion.isEmpty()) {
            throw new IllegalArgumentException("applicationVersion can't be null nor empty");
        }

        this.applicationVersion = applicationVersion;
    }

    /**
     * Clear dirty flags for the assignments
     */
    protected void clearChangedFlags() {
        // Unchecked cast of the raw map's values.
        for (TreatmentAssignment ta : (Collection<TreatmentAssignment>) this.assignments.values()) {
            ta.setDirty(false);
        }
    }

    /**
     * Sets fallback repository
     * @param repository fallback repository
     */
    public void setFallback(IRepository repository) {
        this.fallback = repository;
    }

    /**
     * Passes the assignments of the platform weblabs to the global state
     * @param assignments assignments
     */
    protected void applyPlatformWeblabs(Map<String, TreatmentAssignment> assignments) {
        for (PlatformWeblabs weblab : PlatformWeblabs.values()) {
            TreatmentAssignment assignment = assignments.get(weblab.getWeblabName());

            if (assignment != null) {
                PlatformWeblabsGlobalState.setAssignment(weblab, assignment);
            }
        }
    }
}
