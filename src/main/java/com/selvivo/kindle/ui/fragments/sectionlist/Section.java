/*
 * Provides the base fragment for one section inside a SectionListFragment. A section has no view
 * of its own and supplies a RecyclerView adapter instead. On first attach it takes its services
 * from the application component and creates one SectionTaskService. The first onCreateView call
 * starts the data load once. Subclasses report the outcome through onSectionDataLoaded, which
 * records readiness, ends or discards the optional latency timer, and tells the parent list.
 * Section metrics are off unless a subclass overrides shouldReportSectionMetrics.
 */
package com.selvivo.kindle.ui.fragments.sectionlist;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.selvivo.android.util.PreferenceManager;

import com.amazon.security.DataClassification;
import com.selvivo.kindle.analytics.AnalyticsEvent;
import com.selvivo.kindle.analytics.AnalyticsReporter;
import com.selvivo.kindle.application.MyApplication;
import com.selvivo.kindle.platform.ActionService;
import com.selvivo.kindle.platform.TaskService;

import com.selvivo.kindle.dagger.component.AppComponent;

import grok.tasks.BatchRequest;
import grok.tasks.BookRequestTask;
import grok.tasks.ChainResponse;
import com.selvivo.kca.KcaService;

import com.selvivo.kindle.imagehandler.ImageDownloader;

import logging.Logger;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class Section<T extends RecyclerView.Adapter<? extends RecyclerView.ViewHolder>> extends Fragment {
    private static final Logger LOG = new Logger("GR.Section");
    private ActionService actionService;
    private AnalyticsReporter analyticsReporter;
    private KcaService baseKcaService;
    private boolean hasBeenInjected;
    /**
     * Null until the first onSectionDataLoaded call, then the last reported outcome.
     */
    private Boolean isReadyToProvideView = null;
    @VisibleForTesting
    public ImageDownloader imageDownloader;
    /**
     * timerFinished and timerAborted together make the timer end or be discarded at most once per
     * start. Once either is set, later end and abort calls are ignored.
     */
    private AtomicBoolean timerFinished = new AtomicBoolean(false);
    /**
     * Guards the one-time call to startDataLoad, because onCreateView can run more than once.
     */
    private boolean hasStartedLoading = false;
    private AtomicBoolean timerAborted = new AtomicBoolean(false);
    private AnalyticsEvent latencyMetric;
    private PreferenceManager preferenceManager;
    private SectionTaskService service;

    interface SectionDataLoadListener {
        void onSectionDataLoaded(Section section, boolean loaded);
    }

    public class SectionTaskService extends TaskService {
        private SectionTaskService(String pageName) {
            // Reads baseKcaService when constructed, so it must be built after onAttach has
            // injected that service, as onAttach does.
            super(Section.this.baseKcaService, null, false, pageName);
        }

        @Override
        public void execute(BookRequestTask task) {
            super.execute(task);
        }

        @Override
        public void execute(BatchRequest request) {
            super.execute(request);
        }

        @Override
        protected void defaultHandleException(Exception exception, ChainResponse chainResponse) {
            Section.this.onSectionDataLoaded(false);
            SectionListFragment sectionListFragment = Section.this.getSectionListFragment();
            String analyticsPageName = sectionListFragment != null ? sectionListFragment.getAnalyticsPageName() : "Section";
            Section.this.analyticsReporter.reportEvent("section_did_not_load_due_to_SectionTaskService_exception", analyticsPageName + ":" + Section.this.getClass().getCanonicalName());
        }
    }

    private void abortTimerForSection() {
        if (isAllowedToReportMetrics()) {
            this.analyticsReporter.discardTimer(this.latencyMetric);
            this.timerAborted.set(true);
        }
    }

    private boolean isAllowedToReportMetrics() {
        // True only while metrics are enabled and the current timer has been neither finished nor
        // discarded.
        return shouldReportSectionMetrics() && !this.timerAborted.get() && !this.timerFinished.get();
    }

    private void resetTimerVariablesAndStartTimer() {
        if (shouldReportSectionMetrics()) {
            // Clears both flags before starting, so the new timer can be ended or discarded again.
            this.timerFinished.set(false);
            this.timerAborted.set(false);
            this.analyticsReporter.startTimer(this.latencyMetric);
        }
    }

    protected void cancelAllTasks() {
        TaskService taskService = this.service;
        if (taskService != null) {
            taskService.cancelAll(true);
        }
    }

    protected void endTimerForSection() {
        if (isAllowedToReportMetrics()) {
            this.analyticsReporter.stopTimerAndReport(this.latencyMetric);
            this.timerFinished.set(true);
        }
    }

    public abstract T getAdapter();

    protected final ActionService getActionService() {
        // Created lazily on first use. It dereferences getSectionListFragment() without a check,
        // so a SectionListFragment parent is required here.
        if (this.actionService == null) {
            this.actionService = ActionService.create(this.baseKcaService, getActivity(), getSectionListFragment(), getSectionListFragment().getAnalyticsPageName());
        }
        return this.actionService;
    }

    protected final KcaService getBaseKcaService() {
        return this.baseKcaService;
    }

    protected final ImageDownloader getImageDownloader() {
        return this.imageDownloader;
    }

    public final SectionListFragment getSectionListFragment() {
        // Prefers the parent fragment and falls back to the target fragment. A non-null result
        // that is not a SectionListFragment throws ClassCastException.
        return (SectionListFragment) (getParentFragment() != null ? getParentFragment() : getTargetFragment());
    }

    @VisibleForTesting(otherwise = 3)
    public final Boolean isReadyToProvideView() {
        return this.isReadyToProvideView;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        LOG.log(DataClassification.NONE, false, "onAttach(): %s", this);
        // Injection happens only once, so a retained instance keeps its services when it is
        // attached again.
        if (!this.hasBeenInjected) {
            AppComponent component = ((MyApplication) getActivity().getApplication()).getComponent();
            this.baseKcaService = component.getKcaService();
            this.analyticsReporter = component.getAnalyticsReporter();
            this.imageDownloader = component.getImageDownloader();
            this.preferenceManager = component.getPreferenceManager();
            this.hasBeenInjected = true;
        }
        if (this.actionService != null) {
            // An existing action service is pointed at the new context after a reattach.
            this.actionService.setActivityContext(context);
        }
        // The task service is created once and kept. Only its context is updated on each attach.
        if (this.service == null) {
            SectionListFragment sectionListFragment = getSectionListFragment();
            String analyticsPageName = sectionListFragment != null ? sectionListFragment.getAnalyticsPageName() : "Section";
            this.service = new SectionTaskService(analyticsPageName);
        }
        this.service.setActivityContext(context);
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        LOG.log(DataClassification.NONE, false, "onCreate(savedInstanceState=%s): %s", bundle, this);
        // Retained across configuration changes only when the section has no parent fragment.
        setRetainInstance(getParentFragment() == null);
        if (shouldReportSectionMetrics()) {
            // The metric is named after the subclass, and its timer starts here. The measured
            // latency therefore runs from creation until onSectionDataLoaded.
            this.latencyMetric = AnalyticsEvent.create(getClass().getSimpleName(), AnalyticsEvent.Priority.NORMAL, AnalyticsEvent.EventType.PAGE_LOAD);
            resetTimerVariablesAndStartTimer();
        }
    }

    @Override
    @Nullable
    public final View onCreateView(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        // Sections provide no view of their own; the first view request starts the data load
        if (!this.hasStartedLoading) {
            this.hasStartedLoading = true;
            startDataLoad(this.service);
        }
        // Returns no view. Display comes only from getAdapter.
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LOG.log(DataClassification.NONE, false, "onDestroy(): %s", this);
        // A removed section's replies still on their way are dropped.
        cancelAllTasks();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        LOG.log(DataClassification.NONE, false, "onDetach(): %s", this);
    }

    @Override
    public void onPause() {
        super.onPause();
        LOG.log(DataClassification.NONE, false, "onPause(): %s", this);
    }

    @Override
    public void onResume() {
        super.onResume();
        LOG.log(DataClassification.NONE, false, "onResume(): %s", this);
    }

    public void onSectionDataLoaded(boolean loaded) {
        // On success the timer ends and is reported; on failure it is discarded. Either way, the
        // parent list is told when one is present.
        this.isReadyToProvideView = loaded;
        if (loaded) {
            endTimerForSection();
        } else {
            abortTimerForSection();
        }
        SectionListFragment sectionListFragment = getSectionListFragment();
        if (sectionListFragment != null) {
            sectionListFragment.onSectionDataLoaded(this, loaded);
        }
    }

    @VisibleForTesting(otherwise = 5)
    public void setActionService(ActionService actionService) {
        this.actionService = actionService;
    }

    @VisibleForTesting(otherwise = 5)
    public void setSectionTaskService(SectionTaskService sectionTaskService) {
        this.service = sectionTaskService;
    }

    /**
     * Off by default. With false, no timer is created, started, reported or discarded.
     */
    protected boolean shouldReportSectionMetrics() {
        return false;
    }

    protected abstract void startDataLoad(SectionTaskService sectionTaskService);

    @Override
    public String toString() {
        // Produces the simple class name, an at sign and the hash code in hex, for example
        // FooSection@1a2b.
        return String.format("%s@%x", getClass().getSimpleName(), Integer.valueOf(hashCode()));
    }
}
