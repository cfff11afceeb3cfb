/*
 * Supplies a list section whose only content is one button row held in a MergeAdapter. Tapping the
 * button registers the hosting section-list fragment with CreateTagOrShelfPresenter and then shows
 * a CreateTagOrShelfDialogFragment. The section has nothing to fetch, so its data load reports
 * completion at once.
 */
package com.selvivo.kindle.ui.fragments.mybooks;

import com.selvivo.android.recyclerview.MergeAdapter;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.selvivo.kindle.adapters.ButtonItem;
import com.selvivo.kindle.ui.fragments.sectionlist.Section;
import com.selvivo.kindle.ui.shelving.CreateTagOrShelfDialogFragment;
import com.selvivo.kindle.ui.shelving.CreateTagOrShelfPresenter;

public class CreateTagsSection extends Section<MergeAdapter> {

  @Override
  public MergeAdapter getAdapter() {
    return mergeAdapter;
  }

  /**
   * Created together with the instance, so getAdapter returns this same adapter both before and
   * after onCreate adds the button row.
   */
  private MergeAdapter mergeAdapter = new MergeAdapter("BooksTagsAdapter");

  /**
   * The profile id is stored in the arguments under "profile_id"; nothing in this class reads it
   * back.
   */
  public static CreateTagsSection newInstance(String profileId) {
    final Bundle bundle = new Bundle();
    bundle.putString("profile_id", profileId);
    final CreateTagsSection fragment = new CreateTagsSection();
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  protected void startDataLoad(SectionTaskService taskService) {
    // Completes immediately with true, and the task service goes unused, because the button needs
    // no loaded data.
    onSectionDataLoaded(true);
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    View.OnClickListener clickListener =
        new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            // The cast throws ClassCastException if the section-list fragment does not implement
            // CreateShelfDialogListener; the listener is registered before the dialog is shown.
            CreateTagOrShelfPresenter.CreateShelfDialogListener listener =
                (CreateTagOrShelfPresenter.CreateShelfDialogListener) getSectionListFragment();
            CreateTagOrShelfPresenter.addListener(listener);
            new CreateTagOrShelfDialogFragment().show(getActivity().getSupportFragmentManager(), null);
          }
        };

    ButtonItem createShelfButton =
        new ButtonItem(2131624344, 2132083120, null, clickListener);
    mergeAdapter.addAdapter(createShelfButton);
  }

}
