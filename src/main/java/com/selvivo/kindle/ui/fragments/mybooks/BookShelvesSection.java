/*
 * Shows a profile's book shelves as one section of a section list, using a merge adapter that puts
 * a shelves adapter above a "see all" link. The section's arguments carry the profile id and a
 * first-person flag. onCreate injects dependencies and builds the adapters. startDataLoad creates
 * the view model, observes its shelf and shelf-image streams, and requests the first fetch.
 * Between onAttach and onDetach, a broadcast receiver clears the shelf list and fetches again
 * whenever a my-books update broadcast arrives.
 */
package com.selvivo.kindle.ui.fragments.mybooks;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.amazon.identity.auth.device.api.AuthenticationType;
import com.selvivo.android.recyclerview.MergeAdapter;
import com.selvivo.kindle.R;
import com.selvivo.kindle.adapters.HeaderLinkAdapter;
import com.selvivo.kindle.application.ICurrentProfileProvider;
import com.selvivo.kindle.application.MyApplication;
import com.selvivo.kindle.ui.fragments.sectionlist.Section;
import com.selvivo.kindle.utils.BroadcastUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class BookShelvesSection extends Section<MergeAdapter> {

    @Inject ICurrentProfileProvider profileProvider;
    @Inject AuthenticationType authenticationType;

    private BookShelvesAdapter bookShelvesAdapter;

    private BroadcastReceiver shelverUpdateReceiver;
    private MergeAdapter mergeAdapter;
    private BookShelvesViewModel bookShelvesViewModel;
    /**
     * Collects shelves across successful fetches. This same list instance is given to the shelves
     * adapter in setupAdapters, and the update receiver replaces it with a fresh list before
     * fetching again.
     */
    private List<MyBooksShelfModel> shelvesModels;

    private String profileId;
    /**
     * Kept from startDataLoad so the update receiver can fetch again. It stays null until the
     * first load starts, and the receiver uses that as its readiness check.
     */
    private Section<MergeAdapter>.SectionTaskService sectionTaskService;

    public static BookShelvesSection newInstance(String profileId, boolean isFirstPerson) {
        Bundle bundle = new Bundle();
        bundle.putString("profile_id", profileId);
        bundle.putBoolean("is_first_person", isFirstPerson);
        BookShelvesSection section = new BookShelvesSection();
        section.setArguments(bundle);
        return section;
    }

    public BookShelvesSection(){
        // Built in the constructor so getAdapter has an adapter to return even before onCreate
        // runs.
        mergeAdapter = new MergeAdapter("BookShelvesAdapter");
        shelvesModels = new ArrayList<>();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection has to happen here, before startDataLoad reads the injected profile provider
        // and authentication type.
        MyApplication.getInstance().getGoodreadsAppComponent().inject(this);

        profileId = getArguments().getString("profile_id");

        setupAdapters();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        registerReceivers();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        unregisterReceivers();
    }

    @Override
    protected void startDataLoad(Section<MergeAdapter>.SectionTaskService sectionTaskService) {
        BookShelvesViewModelFactory factory = new BookShelvesViewModelFactory(
                profileProvider,
                authenticationType,
                BookShelvesSection.class.getSimpleName()
        );
        bookShelvesViewModel = new ViewModelProvider(this, factory).get(BookShelvesViewModel.class);

        // Each successful response is appended to shelvesModels. On an initial load the section
        // only reports success to the base section; on later loads it pushes the list into the
        // shelves adapter and redraws. A failure reports an unsuccessful load.
        bookShelvesViewModel.getShelvesLiveData().observe(this, response -> {
            if(response instanceof FetchShelvesSuccessful){
                FetchShelvesSuccessful fetchShelvesSuccessful = (FetchShelvesSuccessful) response;
                shelvesModels.addAll(fetchShelvesSuccessful.getShelvesModels());
                if(fetchShelvesSuccessful.isInitialLoad()){
                    onSectionDataLoaded(true);
                } else {
                    bookShelvesAdapter.setData(shelvesModels);
                    bookShelvesAdapter.notifyDataSetChanged();
                }
            } else if(response instanceof FetchShelvesFailure){
                onSectionDataLoaded(false);
            }
        });

        // Image updates replace the adapter's data with the models carried in the response, not
        // with shelvesModels.
        bookShelvesViewModel.getShelvesImageLiveData().observe(this, response -> {
            bookShelvesAdapter.setData(response.getShelvesModels());
            bookShelvesAdapter.notifyDataSetChanged();
        });


        // Stored before the fetch so that a later broadcast can reuse it.
        this.sectionTaskService = sectionTaskService;
        bookShelvesViewModel.fetchShelves(true, true, profileId, null, sectionTaskService);
    }

    private void setupAdapters() {
        bookShelvesAdapter = new BookShelvesAdapter(
                profileId,
                getArguments().getBoolean("is_first_person"),
                shelvesModels,
                getImageDownloader()
        );

        boolean isFirstPerson = getArguments().getBoolean("is_first_person", false);

        // The order of these calls sets the order of rows: shelf rows first, then the "see all"
        // link that opens the full shelf list for this profile.
        mergeAdapter.addAdapter(bookShelvesAdapter);
        mergeAdapter.addAdapter(
                new HeaderLinkAdapter(getString(R.string.see_all),
                        v -> navigateToOverflowState(isFirstPerson)));
    }

    private void navigateToOverflowState(boolean isFirstPerson) {
        BookshelfSectionListFragment.navigateToOverflowState(
                getActivity(), profileId, isFirstPerson);
    }

    private void registerReceivers() {
        // This runs from onAttach, which can come before onCreate and startDataLoad, so the
        // receiver must cope with the view model not existing yet.
        shelverUpdateReceiver = createUpdateWtrShelfReceiver();
        BroadcastUtils.registerBroadcastReceiver(
                getActivity(),
                new IntentFilter("com.selvivo.kindle.update_my_books_and_stats"),
                shelverUpdateReceiver);
    }

    private void unregisterReceivers() {
        BroadcastUtils.unregisterBroadcastReceiver(getActivity(), shelverUpdateReceiver);
        shelverUpdateReceiver = null;
    }

    private BroadcastReceiver createUpdateWtrShelfReceiver() {
        return new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // startDataLoad sets both this field and bookShelvesViewModel, so a non-null
                // service also means the view model exists. A new list is used so the shelves
                // fetched again are not appended to the old ones.
                if (sectionTaskService != null) {
                    shelvesModels = new ArrayList<>();
                    bookShelvesViewModel.fetchShelves(
                            true,
                            false,
                            profileId,
                            null,
                            sectionTaskService
                    );
                }
            }
        };
    }

    @Override
    public MergeAdapter getAdapter() {
        return this.mergeAdapter;
    }
}
