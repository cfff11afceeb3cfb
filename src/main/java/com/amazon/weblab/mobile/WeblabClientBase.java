/*
 * Keeps a store of treatment assignments for a fixed set of registered weblabs. The repository is
 * loaded at construction and refreshed in the background from a service. The constructor checks
 * its input and builds the metric client, executor, lock, cache policy, repository and service
 * proxy. It then loads the repository and, when caching is enabled, starts an asynchronous update.
 * Service results, whether from updates or from trigger callbacks, reach the repository through
 * storeAssignments. getWeblab returns an override if one is set, and otherwise the stored
 * assignment, creating a default one on demand.
 */
package com.amazon.weblab.mobile;

import android.content.Context;

import com.amazon.weblab.mobile.cache.CachePolicyFactory;
import com.amazon.weblab.mobile.cache.ICachePolicy;
import com.amazon.weblab.mobile.cache.ICacheRefresher;
import com.amazon.weblab.mobile.metrics.ApplicationContextHolder;
import com.amazon.weblab.mobile.metrics.IMobileWeblabMetricClient;
import com.amazon.weblab.mobile.metrics.Metrics;
import com.amazon.weblab.mobile.metrics.MobileWeblabMetricClient;
import com.amazon.weblab.mobile.model.CustomerInfo;
import com.amazon.weblab.mobile.model.MobileWeblabException;
import com.amazon.weblab.mobile.model.SessionInfo;
import com.amazon.weblab.mobile.model.TreatmentAssignment;
import com.amazon.weblab.mobile.repository.IRepository;
import com.amazon.weblab.mobile.repository.RepositoryFactory;
import com.amazon.weblab.mobile.repository.RepositoryType;
import com.amazon.weblab.mobile.service.BasePathProvider;
import com.amazon.weblab.mobile.service.IServiceProxy;
import com.amazon.weblab.mobile.service.ITriggerRequestListener;
import com.amazon.weblab.mobile.service.ServiceProxyFactory;
import com.amazon.weblab.mobile.settings.ICacheConfiguration;
import com.amazon.weblab.mobile.settings.IMobileWeblabClientAttributes;
import com.amazon.weblab.mobile.settings.IMobileWeblabRuntimeConfiguration;
import com.amazon.weblab.mobile.utils.TestUtils;

import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantReadWriteLock;

class WeblabClientBase implements IMobileWeblabClient {

    /**
     * Replaced by its fallback when loading fails, so code must read this field each time rather
     * than keep an earlier reference.
     */
    private IRepository repository;
    private IMobileWeblabMetricClient metricClient;
    /**
     * Holds the last submitted update. It is read inside synchronized updateAsync to decide
     * whether a new task is needed.
     */
    private volatile Future updateFuture;
    /**
     * Fair lock. Its write half guards putAssignments in getWeblab and storeAssignments; its read
     * half guards save and getAssignment.
     */
    private ReentrantReadWriteLock lock;
    /**
     * Maps a weblab name to a locked assignment made by setOverride; getWeblab checks it before
     * the repository, and it is never written to the repository.
     */
    private ConcurrentHashMap overrides;
    private SessionInfo sessionInfo;
    private CustomerInfo customerInfo;

    private IMobileWeblabRuntimeConfiguration runtimeConfiguration;
    private IMobileWeblabClientAttributes clientAttributes;
    /**
     * Has zero core threads, so idle threads end after 5000 ms; tasks wait in an unbounded queue.
     */
    protected ExecutorService executor;
    private IServiceProxy serviceProxy;

    /**
     * Every argument is checked before any component is built, and customerId is the only one
     * allowed to be null or empty. The order matters: the fields must be set before
     * initComponents, and initComponents must finish before loadRepository uses the repository.
     */
    WeblabClientBase(IMobileWeblabClientAttributes clientAttributes,
                     IMobileWeblabRuntimeConfiguration config,
                     String sessionId,
                     String marketplaceId,
                     String customerId,
                     Context context) {
        // Measured in nanoseconds and recorded as WMCInitializationTime at the end; the time
        // includes the repository load but not the asynchronous update.
        long startTime = System.nanoTime();
        if (clientAttributes == null) {
            throw new IllegalArgumentException("clientAttr can't be null");
        }
        if (config == null) {
            throw new IllegalArgumentException("config can't be null");
        }
        if (sessionId == null || sessionId.isEmpty()) {
            throw new IllegalArgumentException("sessionId can't be null nor empty");
        }
        if (marketplaceId == null || marketplaceId.isEmpty()) {
            throw new IllegalArgumentException("marketplaceId can't be null nor empty");
        }
        if (context == null) {
            throw new IllegalArgumentException("context can't be null");
        }

        BasePathProvider basePathProvider = new BasePathProvider();
        // The metric client is tagged with the marketplace code that BasePathProvider derives from
        // marketplaceId.
        this.metricClient = new MobileWeblabMetricClient(
                context,
                context.getPackageName(),
                basePathProvider.getMarketplaceCode(marketplaceId));
        this.sessionInfo = new SessionInfo(sessionId, marketplaceId);
        this.customerInfo = new CustomerInfo(customerId);

        this.clientAttributes = clientAttributes;
        this.runtimeConfiguration = config;

        ApplicationContextHolder.setContext(context);

        initComponents();

        // getRepositoryType reads the runtimeConfiguration field, which must already be assigned
        // at this point.
        RepositoryType repoType = getRepositoryType(config);
        loadRepository(repoType);

        // pre-fetching weblabs and trigger asynchronously
        if (config.isCacheEnabled()) {
            // The constructor does not wait for this task, so early getWeblab calls may still see
            // cached or default values.
            updateAsync();
        }

        this.metricClient.recordTime(Metrics.WMCInitializationTime, System.nanoTime() - startTime, false);
    }

    /**
     * The assignment carries the given treatment, zero for both long fields and the current time.
     * setOverride locks its own copy afterwards.
     */
    private TreatmentAssignment createAssignment(String weblabName, String treatment) {
        TreatmentAssignment assignment = new TreatmentAssignment(
                weblabName,
                treatment,
                "com.amazon.weblab.mobile.version.Default",
                0L,
                0L,
                false,
                System.currentTimeMillis()
        );

        assignment.setLocked(false);

        return assignment;
    }

    /**
     * Relies on SessionInfo.equals; a null argument counts as a different session.
     */
    private boolean isDifferentSession(SessionInfo anotherSesionInfo) {
        return !sessionInfo.equals(anotherSesionInfo);
    }

    /**
     * Wires the callbacks: the cache policy calls CacheListener, which calls updateAsync, and the
     * service proxy calls ServiceListener, which calls storeAssignments.
     */
    private void initComponents() {
        ICacheRefresher refresher = new CacheListener();

        this.executor = new ExceptionLoggingThreadPoolExecutor(
                0,
                this.runtimeConfiguration.getMaxDegreeOfParallelism(),
                5000L,
                TimeUnit.MILLISECONDS,
                new LinkedBlockingQueue(),
                clientAttributes.getIdentifier()
        );

        this.lock = new ReentrantReadWriteLock(true);
        overrides = new ConcurrentHashMap();


        ICachePolicy cachePolicy = CachePolicyFactory.create(this.runtimeConfiguration.getCachePolicy(),
                this.runtimeConfiguration.getRefreshInterval());
        cachePolicy.setRefresher(refresher);

        this.repository = RepositoryFactory.create(getRepositoryType(this.runtimeConfiguration),
                this.runtimeConfiguration.getDirectory(),
                this.clientAttributes.getIdentifier(),
                cachePolicy);

        this.serviceProxy = ServiceProxyFactory.create(new ServiceListener(), this.clientAttributes, this.runtimeConfiguration, metricClient);
    }

    /**
     * Has three outcomes. With the same session, cached values are kept. With a different session,
     * cached values are dropped and the repository is cleared when caching is enabled. When the
     * repository is missing or fails to load, defaults are used and the repository is cleared only
     * in debug mode.
     */
    private void loadRepository(RepositoryType repositoryType) {
        long startTime = System.currentTimeMillis();
        if (this.repository.exists()) {
            try {
                // May swap this.repository for its fallback before the session check runs.
                refreshRepository(0);

                if (isDifferentSession(this.repository.getSessionInfo())) {
                    persistAssignments(false, runtimeConfiguration.isCacheEnabled(), repositoryType);
                } else {
                    persistAssignments(true, runtimeConfiguration.isDebugMode(), repositoryType);
                }

            } catch (MobileWeblabException e) {
                persistAssignments(false, runtimeConfiguration.isDebugMode(), repositoryType);
            }
        } else {
            persistAssignments(false, runtimeConfiguration.isDebugMode(), repositoryType);
        }
    }

    /**
     * attempt starts at 0. A load at attempt 0 fails, the fallback is swapped in and loaded at
     * attempt 1. If that fails too and another fallback exists, it is swapped in and the attempt-2
     * call throws.
     */
    private void refreshRepository(int attempt) throws MobileWeblabException {
        if (attempt > 1) {
            throw new MobileWeblabException("Retried too many times in repository");
        }

        long startTime = System.currentTimeMillis();
        try {
            this.repository.load();

        } catch (MobileWeblabException e) {
            if (this.repository.getFallback() == null) {
                // Without a fallback the error is wrapped and rethrown, and the repository field
                // stays unchanged.
                throw new MobileWeblabException(e);
            } else {
                this.repository = this.repository.getFallback();

                refreshRepository(attempt + 1);
            }
        }
    }

    /**
     * Results are written only when their session equals the current one, so results from an
     * earlier session are dropped.
     */
    private void storeAssignments(SessionInfo sessionInfo, CustomerInfo customerInfo, Map assignments) {
        boolean repositoryNeedsReset = false;

        this.lock.writeLock().lock();
        try {
            repositoryNeedsReset = !isDifferentSession(sessionInfo);

            if (repositoryNeedsReset) {
                this.repository.putAssignments(assignments, customerInfo);
            }
        } finally {
            this.lock.writeLock().unlock();
        }

        // only done when the session is unchanged
        if (repositoryNeedsReset) {
            // save runs under the read lock after the write lock is released, so getWeblab reads
            // can proceed during the save while writers wait.
            lock.readLock().lock();
            try {
                this.repository.save();
            } finally {
                lock.readLock().unlock();
            }
        }
    }

    /**
     * Builds the complete map before any clear, so cached entries survive the clear. Example:
     * registered {A:"T1", B:"C"} with A cached and useCachedValues true gives A the cached
     * assignment with its keep-in-cache time set to now, and gives B a default with "C".
     */
    private void refreshAssignments(boolean useCachedValues, boolean forceFulltreatmentRefresh) {
        Map allAssignments = new HashMap();

        for (Map.Entry weblabKvp : (Set<Map.Entry>) this.clientAttributes.getWeblabs().entrySet()) {
            // cached assignments are reused when allowed, otherwise default ones are created
            if (this.repository.hasAssignment((String) weblabKvp.getKey()) && useCachedValues) {
                TreatmentAssignment mwa = this.repository.getAssignment((String) weblabKvp.getKey());
                // Changes the cached object in place before it is stored again.
                mwa.setKeepInCacheDateInMillis(Calendar.getInstance().getTimeInMillis());

                allAssignments.put(weblabKvp.getKey(), mwa);
            } else {
                allAssignments.put(weblabKvp.getKey(), createAssignment((String) weblabKvp.getKey(), (String) weblabKvp.getValue()));
            }
        }

        // The repository is cleared when forced or when cached values are not wanted; otherwise
        // old entries stay and putAssignments overwrites the registered ones.
        if (forceFulltreatmentRefresh) {
            this.repository.clear();
        } else {
            if (!useCachedValues) {
                this.repository.clear();
            }
        }

        // The session and app version are stamped after any clear so that a clear does not wipe
        // them.
        this.repository.setSessionInfo(this.sessionInfo);
        this.repository.setAppVersion(this.clientAttributes.getAppVersion());
        this.repository.putAssignments(allAssignments, this.customerInfo);
    }

    /**
     * Follows the same clearing rule as refreshAssignments but stores no assignments; getWeblab
     * later creates missing entries one at a time.
     */
    private void applySessionOnly(boolean useCachedValues, boolean forceFulltreatmentRefresh) {
        if (forceFulltreatmentRefresh) {
            this.repository.clear();
        } else {
            if (!useCachedValues) {
                this.repository.clear();
            }
        }

        this.repository.setSessionInfo(this.sessionInfo);
        this.repository.setAppVersion(this.clientAttributes.getAppVersion());
    }

    /**
     * Either returns true or throws the service proxy's MobileWeblabException, which reaches
     * callers through the Future.
     */
    private boolean updateBlocking() throws MobileWeblabException {
        if (TestUtils.isLogEnabled()) {
            TestUtils.log(String.format(Locale.US, "updateImpl:start - parameters: directedId=%s, sessionId=%s, marketplaceId=%s ",
                    this.getCustomerId(), this.getSessionId(), this.getMarketplaceId()));
        }

        SessionInfo sessionCopy;
        this.lock.readLock().lock();
        // Snapshots the session under the read lock, so every call in the loop below uses one
        // session.
        sessionCopy = sessionInfo;
        this.lock.readLock().unlock();

        // If the number of registered weblabs has changed while the trigger call was in flight
        // a re-trigger is needed because it may contain new weblabs
        Set weblabsWithNoTriggerCalls = new HashSet();
        int oldNumberOfRegisteredWeblabs;
        // Example: there are 3 weblabs at the start and one more is registered during the call; 4
        // differs from 3, so the loop asks again for all 4.
        do {
            oldNumberOfRegisteredWeblabs = this.clientAttributes.getWeblabs().size();

            // A fresh copy, so setCustomerId during the call does not change the customer stored
            // with these results.
            CustomerInfo customerInfoCopy = new CustomerInfo(this.customerInfo.getCustomerId());
            Map assignments = this.serviceProxy.getTreatmentAssignments(
                    sessionCopy,
                    customerInfoCopy,
                    this.clientAttributes.getWeblabs().keySet()
            ).getAssignments();

            // If the session changed while the call ran, storeAssignments drops these results.
            storeAssignments(sessionCopy, customerInfoCopy, assignments);
        } while (oldNumberOfRegisteredWeblabs != this.clientAttributes.getWeblabs().size());

        if (TestUtils.isLogEnabled()) {
            TestUtils.log("updateImpl:end");
        }

        return true;
    }

    /**
     * Once the override is removed, getWeblab falls back to the repository value.
     */
    @Override
    public void removeOverride(String weblabName) {
        if (weblabName == null || weblabName.isEmpty()) {
            throw new IllegalArgumentException("raltetraName can't be null nor empty");
        }

        if (overrides.containsKey(weblabName)) {
            overrides.remove(weblabName);
        }
    }

    /**
     * Synchronized so that concurrent callers, including CacheListener, share one in-flight task
     * and get the same Future back instead of each submitting another.
     */
    @Override
    public synchronized Future updateAsync() {
        if (updateFuture != null && !updateFuture.isDone()) {
            if (TestUtils.isLogEnabled()) {
                TestUtils.log(String.format(Locale.US, "updateAsync:already in flight - parameters: directedId=%s, sessionId=%s, marketplaceId=%s ",
                        this.getCustomerId(), this.getSessionId(), this.getMarketplaceId()));
            }
        } else {
            if (TestUtils.isLogEnabled()) {
                TestUtils.log(String.format(Locale.US, "updateAsync:enqueued - parameters: directedId=%s, sessionId=%s, marketplaceId=%s ",
                        this.getCustomerId(), this.getSessionId(), this.getMarketplaceId()));
            }

            updateFuture = executor.submit(new Callable() {
                @Override
                public Boolean call() throws MobileWeblabException {
                    return updateBlocking();
                }
            });
        }
        return updateFuture;
    }

    @Override
    public void setCustomerId(String customerId) {
        // Changes the shared CustomerInfo, which is the same object getWeblab passes to every
        // WeblabBase it builds.
        this.customerInfo.setCustomerId(customerId);
    }

    @Override
    public IMobileWeblab getWeblab(final String weblabName) {
        if (weblabName == null) {
            throw new IllegalArgumentException("raltetraName can't be null");
        }
        if (weblabName.isEmpty()) {
            throw new IllegalArgumentException("raltetraName can't be empty");
        }
        // An unregistered name throws IllegalStateException rather than IllegalArgumentException.
        if (!this.clientAttributes.getWeblabs().containsKey(weblabName)) {
            String message = "No registered raltetra for " + weblabName;
            throw new IllegalStateException(message);
        }

        TreatmentAssignment assignmentOverride = (TreatmentAssignment) this.overrides.get(weblabName);
        if (assignmentOverride != null) {
            return new WeblabBase(
                    assignmentOverride,
                    this.sessionInfo,
                    this.customerInfo,
                    this.executor,
                    this.serviceProxy,
                    this.clientAttributes.getIdentifier()
            );
        }

        // A missing entry gets the registered default treatment and is written to the repository,
        // so later reads and saves find it.
        if (!this.repository.hasAssignment(weblabName)) {
            TreatmentAssignment assignment = this.createAssignment(
                    weblabName,
                    (String) this.clientAttributes.getWeblabs().get(weblabName)
            );

            Map assignments = new HashMap();
            assignments.put(weblabName, assignment);

            this.lock.writeLock().lock();
            try {
                this.repository.putAssignments(assignments, this.customerInfo);
            } finally {
                this.lock.writeLock().unlock();
            }
        }

        this.lock.readLock().lock();
        try {
            TreatmentAssignment storedAssignment = this.repository.getAssignment(weblabName);
            return new WeblabBase(
                    storedAssignment,
                    this.sessionInfo,
                    this.customerInfo,
                    this.executor,
                    this.serviceProxy,
                    this.clientAttributes.getIdentifier()
            );
        } finally {
            this.lock.readLock().unlock();
        }
    }

    @Override
    public void setOverride(String weblabName, String treatment) {
        if (weblabName == null || weblabName.isEmpty()) {
            throw new IllegalArgumentException("raltetra can't be null nor empty");
        }
        if (!this.clientAttributes.getWeblabs().containsKey(weblabName)) {
            throw new IllegalStateException("given raltetra is not registered");
        }

        TreatmentAssignment assignment = this.createAssignment(weblabName, treatment);
        // Locks the override, unlike the defaults from createAssignment.
        assignment.setLocked(true);
        this.overrides.put(assignment.getWeblab(), assignment);
    }

    public String getCustomerId() {
        return this.customerInfo.getCustomerId();
    }

    public String getMarketplaceId() {
        return this.sessionInfo.getMarketplace();
    }

    RepositoryType getRepositoryType(IMobileWeblabRuntimeConfiguration config) {
        // FILE is returned unless the runtime configuration also implements ICacheConfiguration.
        RepositoryType result = RepositoryType.FILE;

        if (this.runtimeConfiguration instanceof ICacheConfiguration) {
            result = ((ICacheConfiguration) this.runtimeConfiguration).getRepositoryType();
        }

        return result;
    }

    public String getSessionId() {
        return this.sessionInfo.getSession();
    }

    void persistAssignments(boolean useCachedValues, boolean forceFulltreatmentRefresh, RepositoryType repositoryType) {
        // LAZY and FLATBUFFERS repositories only get session data here; every other type gets a
        // full map of assignments.
        if (repositoryType.equals(RepositoryType.LAZY) || repositoryType.equals(RepositoryType.FLATBUFFERS)) {
            applySessionOnly(useCachedValues, forceFulltreatmentRefresh);
        } else {
            refreshAssignments(useCachedValues, forceFulltreatmentRefresh);
        }
    }

    /**
     * Each policy refresh calls updateAsync, which adds no task while one is still running.
     */
    private class CacheListener implements ICacheRefresher {

        @Override
        public void refresh() {
            WeblabClientBase.this.updateAsync();
        }
    }

    /**
     * Trigger results go through the same session check as update results.
     */
    private class ServiceListener implements ITriggerRequestListener {

        @Override
        public void onTriggerRequest(SessionInfo session, CustomerInfo customerInfo, Map map) {
            WeblabClientBase.this.storeAssignments(session, customerInfo, map);
        }
    }
}
