/*
 * Shows the My Books screen for one profile as a list of sections. doAddSections decides which
 * profile to load and sends a profile request through the given LoadingTaskService. When the
 * profile arrives, the fragment stores the display name, the legacy id and whether this is the
 * current profile, then builds an ordered section map with configureSectionsToAdd and adds each
 * entry. The first-person flag decides which sections appear and whether the toolbar shows the
 * profile's name, and it is saved and restored with instance state. onAttach runs injection, which
 * fills the weblabManager used for the analytics page metric.
 */
package com.selvivo.kindle.ui.fragments.mybooks;

import databinding.SectionListBinding;

import util.ProfileUriUtils;

import util.ViewLifecycleHelper;

import com.selvivo.kindle.weblab.WeblabManager;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.VisibleForTesting;

import com.amazon.ebook.util.text.LString;
import com.amazon.kindle.grok.GrokResourceUtils;
import com.amazon.kindle.grok.Profile;
import com.amazon.kindle.grok.ShelvesLegacy;
import com.amazon.kindle.restricted.webservices.grok.GetProfileRequest;
import com.amazon.security.DataClassification;
import com.selvivo.kindle.analytics.PageMetric;
import com.selvivo.kindle.analytics.PageMetricBuilder;
import com.selvivo.kindle.analytics.AnalyticsPage;
import com.selvivo.kindle.analytics.PageLocation;
import com.selvivo.kindle.application.MyApplication;
import com.selvivo.kindle.platform.LoadingTaskService;
import com.selvivo.kindle.ui.activity.ToolbarController;
import com.selvivo.kindle.ui.fragments.sectionlist.Section;
import com.selvivo.kindle.ui.fragments.sectionlist.SectionListFragment;
import com.selvivo.kindle.ui.listeners.NavigationListener;
import com.selvivo.kindle.ui.sections.AdspBagsAdSection;
import com.selvivo.kindle.ui.sections.HeaderDividerSection;
import com.selvivo.kindle.ui.sections.ReadingActivitySection;
import com.selvivo.kindle.ui.shelving.CreateTagOrShelfPresenter;

import logging.Logger2;

import java.util.LinkedHashMap;
import java.util.Map;

import tasks.ProfileRequestTask;
import tasks.RequestCallback;
import tasks.Result;

import ads.AdSlots;

public class MyBooksSectionListFragment extends SectionListFragment implements CreateTagOrShelfPresenter.CreateShelfDialogListener {
    private static final Logger2 LOG = new Logger2("BookshelfSLF");
    /**
     * Format string with one %s, which is filled with the legacy profile id. The resulting URL is
     * passed to every ad section and to ReadingActivitySection.
     */
    private static final String MY_BOOKS_AD_URL = "https://www.selvivo.com/review/list/%s?ref=nav_mybooks";

    SectionListBinding binding;
    /**
     * True when the shown profile is the current profile. It is set from the loaded profile and
     * restored from saved state in onCreateView.
     */
    private boolean isFirstPerson;
    private String legacyProfileId;
    private String profileDisplayName;
    private String profileId;

    /**
     * Filled by injection in onAttach. It can be null before that, which getAnalyticsPageMetric
     * checks for.
     */
    WeblabManager weblabManager;

    public MyBooksSectionListFragment() {
        super(new SectionListFragment.Builder().withLayout(2131624077).constrainWidth(false));
    }

    /**
     * Opens the overflow list for the given profile. The activity must implement
     * NavigationListener. If it does not, the ClassCastException is caught, an error is logged and
     * no navigation happens.
     */
    public static void navigateToOverflowState(Activity activity, String str, boolean z) {
        try {
            ((NavigationListener) activity).navigateTo(MyBooksOverflowSectionListFragment.newInstance(str, z));
        } catch (ClassCastException unused) {
            LOG.error(DataClassification.NONE, false, "Calling activity must implement NavigationListener.");
        }
    }

    /**
     * Sets a title only for a profile other than the current one, formatted with
     * profileDisplayName, so it must run after that field is set. Nothing happens when the
     * fragment has no activity.
     */
    private void setToolbar(boolean z) {
        if (!z) {
            ToolbarController toolbarController = (ToolbarController) getActivity();
            if (toolbarController != null) {
                toolbarController.setToolbarTitle(getString(2132083012, this.profileDisplayName));
            }
        }
    }

    /**
     * Builds the sections in display order, and LinkedHashMap keeps the insertion order that the
     * caller then follows. z is the first-person flag, str is the legacy id, and str2 is the
     * profile id. When z is true there are nine entries: top ad, reading challenge, header, update
     * progress, shelves, middle ad, view tags, create tags and reading activity. When z is false
     * there are six: top ad, header, shelves, middle ad, view tags and bottom ad. Each value is
     * passed to addSection and is false only for the ads and the reading challenge.
     */
    @VisibleForTesting
    public Map<Section<?>, Boolean> configureSectionsToAdd(boolean z, String str, String str2) {
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        String format = String.format(MY_BOOKS_AD_URL, new Object[]{str});
        AdSlots.AdSlot adSlot = AdSlots.INSTANCE;
        linkedHashMap.put(AdspBagsAdSection.Companion.newInstance(adSlot.getTopSlot(), format, false, null), Boolean.FALSE);
        if (z) {
            linkedHashMap.put(MyBooksReadingChallengeSection.Companion.newInstance(str2), Boolean.FALSE);
        }
        HeaderDividerSection newInstance = HeaderDividerSection.Companion.newInstance(2132084509, true);
        // Tapping the header opens the overflow state with the same legacy id and first-person
        // flag captured here.
        newInstance.setOnHeaderClick(view -> navigateToOverflowState(getActivity(), str, z));
        linkedHashMap.put(newInstance, Boolean.TRUE);
        if (z) {
            linkedHashMap.put(UpdateReadingProgressSection.newInstance(), Boolean.TRUE);
        }
        linkedHashMap.put(BookShelvesSection.newInstance(str, z), Boolean.TRUE);
        linkedHashMap.put(AdspBagsAdSection.Companion.newInstance(adSlot.getMiddleSlot(), format, false, null), Boolean.FALSE);
        linkedHashMap.put(ViewTagsSection.newInstance(str, z), Boolean.TRUE);
        if (z) {
            linkedHashMap.put(CreateTagsSection.newInstance(str), Boolean.TRUE);
            linkedHashMap.put(ReadingActivitySection.Companion.newInstance(str2, str, format), Boolean.TRUE);
        } else {
            linkedHashMap.put(AdspBagsAdSection.Companion.newInstance(adSlot.getBottomSlot(), format, false, null), Boolean.FALSE);
        }
        return linkedHashMap;
    }

    /**
     * Uses the profile_uri argument when it is present, otherwise the current profile's URI.
     * Sections are added only in the success callback. On failure the page error state is shown,
     * and the base task's handling decides the return value.
     */
    @Override
    protected void doAddSections(LoadingTaskService requestExecutor) {
        String simpleName = getClass().getSimpleName();
        String string = (getArguments() == null || getArguments().getString("profile_uri") == null) ? this.currentProfileProvider.getCurrentProfileUri() : getArguments().getString("profile_uri");
        this.profileId = GrokResourceUtils.getIdFromUri(string);
        final String str = string;
        GetProfileRequest getProfileRequest = (GetProfileRequest) GrokResourceUtils.createGetRequest(string, null);
        getProfileRequest.setRequestingProfileUri(this.currentProfileProvider.getCurrentProfileUri());
        getProfileRequest.setSourceName(simpleName);
        requestExecutor.execute(new ProfileRequestTask(getProfileRequest) {
            @Override
            public boolean handleException(Exception exc) {
                MyBooksSectionListFragment.this.loadingViewStateManager.onPageError();
                return super.handleException(exc);
            }

            @Override
            public RequestCallback.Outcome onSuccess(Result result) {
                Profile profile = (Profile) result.getData();
                MyBooksSectionListFragment myBooksSectionListFragment = MyBooksSectionListFragment.this;
                myBooksSectionListFragment.profileDisplayName = LString.getSafeDisplay(profile.getDisplayName());
                MyBooksSectionListFragment myBooksSectionListFragment2 = MyBooksSectionListFragment.this;
                myBooksSectionListFragment2.legacyProfileId = ProfileUriUtils.getLegacyId(profile.getLegacyUri());
                MyBooksSectionListFragment myBooksSectionListFragment3 = MyBooksSectionListFragment.this;
                // First-person is decided from the loaded URI, not from the is_first_person
                // argument.
                myBooksSectionListFragment3.isFirstPerson = myBooksSectionListFragment3.currentProfileProvider.isCurrentProfile(str);
                MyBooksSectionListFragment myBooksSectionListFragment4 = MyBooksSectionListFragment.this;
                // Order matters: the display name, legacy id and flag must be set before
                // setToolbar and configureSectionsToAdd read them.
                myBooksSectionListFragment4.setToolbar(myBooksSectionListFragment4.isFirstPerson);
                MyBooksSectionListFragment myBooksSectionListFragment5 = MyBooksSectionListFragment.this;
                Map<Section<?>, Boolean> configureSectionsToAdd = myBooksSectionListFragment5.configureSectionsToAdd(myBooksSectionListFragment5.isFirstPerson, myBooksSectionListFragment5.legacyProfileId, MyBooksSectionListFragment.this.profileId);
                for (Map.Entry<Section<?>, Boolean> entry : configureSectionsToAdd.entrySet()) {
                    MyBooksSectionListFragment.this.addSection(entry.getKey(), entry.getValue());
                }
                MyBooksSectionListFragment.this.onSectionAddingFinished();
                return null;
            }
        });
    }

    // Reported as the My Books page when the shelf weblab is on, otherwise as the shelf page.
    @Override
    public PageMetric getAnalyticsPageMetric() {
        return new PageMetricBuilder(this.weblabManager != null && true == this.weblabManager.isEnabled("XGR_ANDROID_MINERVA_SHELF_SPECIFIC_CHANGES_1392929") ? AnalyticsPage.MY_BOOKS : AnalyticsPage.SHELF).withPageLocation(PageLocation.HOME).build();
    }

    /**
     * Always names the shelf page, whatever weblab state getAnalyticsPageMetric sees.
     */
    @Override
    public String getAnalyticsPageName() {
        return AnalyticsPage.SHELF.getPageName();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Injection here fills weblabManager and the inherited fields before the view is created.
        MyApplication.getInstance().getAppComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View onCreateView = super.onCreateView(layoutInflater, viewGroup, bundle);
        this.binding = SectionListBinding.bind(onCreateView);
        // A saved bundle restores the flag before the profile reloads. On first creation the flag
        // stays false until the profile request succeeds.
        if (bundle != null) {
            this.isFirstPerson = bundle.getBoolean("is_first_person");
        }
        ViewLifecycleHelper.attach(requireActivity(), getViewLifecycleOwner(), getParentFragmentManager());
        return onCreateView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ((ToolbarController) getActivity()).clearToolbarTitle();
        // The binding is released together with the view so it is not kept beyond the view's
        // lifetime.
        this.binding = null;
    }

    @Override
    protected void onLoadedData(Object obj) {
        super.onLoadedData(obj);
    }

    @Override
    public void onResume() {
        super.onResume();
        ((ToolbarController) getActivity()).clearToolbarTitle();
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // Saved so that onCreateView can restore it after the fragment is recreated.
        bundle.putBoolean("is_first_person", this.isFirstPerson);
    }

    @Override
    public void onShelfCreated(ShelvesLegacy.ShelfLegacy shelfLegacy) {
        // A new shelf reloads the whole page through onRefresh.
        onRefresh();
    }

    @Override
    protected boolean shouldReportPageView() {
        return true;
    }

    /**
     * str is the profile URI that doAddSections reads. z is stored as is_first_person, but
     * doAddSections works the flag out again from the loaded profile.
     */
    public static MyBooksSectionListFragment newInstance(String str, boolean z) {
        Bundle bundle = new Bundle();
        bundle.putString("profile_uri", str);
        bundle.putBoolean("is_first_person", z);
        MyBooksSectionListFragment myBooksSectionListFragment = new MyBooksSectionListFragment();
        myBooksSectionListFragment.setArguments(bundle);
        return myBooksSectionListFragment;
    }
}
