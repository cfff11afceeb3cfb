/*
 * Lets the user pick the shelves that scanned books are added to automatically, stored as one
 * string set under the preference "barcode.auto_shelf". The background load fetches the user's
 * shelves (page 1) and splits them into exclusive shelves, shown as a single choice, and other
 * shelves, shown as a multiple choice, preselecting from the saved set. The selection lives in a
 * State object that is handed across configuration changes, so the first load after a rotation
 * reuses it without a fetch. postLoad builds the rows through ShelverArrayAdapter and wires the
 * add-shelf, save and do-not-shelve actions. Save writes the checked other shelves together with
 * the chosen exclusive shelf, and do-not-shelve deletes the preference.
 */
package com.selvivo.android.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.selvivo.R;
import com.selvivo.android.api.GoodreadsApi;
import com.selvivo.android.schema.ExclusiveShelf;
import com.selvivo.android.schema.Shelves;
import com.selvivo.android.schema.UserShelf;
import com.selvivo.android.tracking.ComponentTracker;
import com.selvivo.android.util.BookshelfUtils;
import com.selvivo.android.util.GR;
import com.selvivo.android.util.GrandDialog;
import com.selvivo.android.util.UiUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class BarcodeShelvingActivity extends GoodLoadActivity<Void> {

    /**
     * Holds the loaded shelves and the current selection. It is also the object returned from
     * onRetainCustomNonConfigurationInstance.
     */
    private State state;

    private ViewGroup exclusiveShelvesView;

    private boolean stateRestored;

    private View contentView;

    /**
     * exclusiveChecked holds exactly one shelf name, and otherChecked holds any number of the
     * other shelf names. The saved preference keeps both in a single set.
     */
    private static class State {
        List<String> exclusiveShelves;
        String exclusiveChecked;
        Set<String> otherChecked;
        List<String> otherShelves;
    }

    public BarcodeShelvingActivity() {
        super(0, "Loading your shelves...", false);
        setRefreshEnabled(true);
    }

    @Override
    public Object onRetainCustomNonConfigurationInstance() {
        // Returning state lets the instance recreated after a rotation reuse the loaded shelves
        // and any unsaved checks.
        return state;
    }

    @Override
    public String getPageName() {
        return "BarcodeShelving";
    }

    @Override
    protected void onCreateGood(Bundle icicle) {
        super.onCreateGood(icicle);

        state = (State) getLastCustomNonConfigurationInstance();
        // Marks that state came from a previous instance, so that the next load can skip the
        // fetch.
        stateRestored = state != null;
    }

    @Override
    protected Void loadInBackground() throws Exception {
        // The fetch is skipped only for the first load after a restore, because stateRestored is
        // cleared below. A later refresh rebuilds everything from the server and the preference,
        // which drops any unsaved checks.
        if (state == null || !stateRestored) {
            state = new State();

            // Fetch user shelves and sort into exclusive/regular lists
            Shelves userShelves = BookshelfUtils.getUserShelves(GoodreadsApi.getAuthenticatedUserId(), 1, getPageTracker());
            List<UserShelf> shelves = userShelves.get_UserShelves();
            state.otherChecked = GR.prefGetStringsAsSet(this, "barcode.auto_shelf");
            // With no saved preference, the selection starts empty.
            if (state.otherChecked == null) state.otherChecked = new HashSet<String>();

            state.exclusiveShelves = new ArrayList<String>(shelves.size());
            state.otherShelves = new ArrayList<String>(shelves.size());

            for (UserShelf shelf : shelves) {
                String shelfName = shelf.get_Name();
                if (shelf.isExclusive()) { // Pull out user's exclusive shelves
                    state.exclusiveShelves.add(shelfName);
                    // The saved set mixes exclusive and other names. Each exclusive name found is
                    // removed from otherChecked and becomes exclusiveChecked, so if two are saved,
                    // the one later in shelf order wins.
                    if (state.otherChecked.remove(shelfName)) {
                        state.exclusiveChecked = shelfName;
                    }
                } else {
                    state.otherShelves.add(shelfName);
                }
            }

            // Defaults to the READ shelf when the saved set names no exclusive shelf.
            if (state.exclusiveChecked == null) {
                state.exclusiveChecked = ExclusiveShelf.READ.getStringRepresentation();
            }
        }
        // Cleared so that any later load fetches again.
        stateRestored = false;
        return null;
    }

    @Override
    protected void postLoad(Void ignored) {
        FrameLayout contentFrame = (FrameLayout)findViewById(R.id.content_frame);
        // postLoad can run again after a refresh, so the previously inflated view is removed
        // before a new one is added.
        if (contentView != null) {
            contentFrame.removeView(contentView);
        }
        contentView = LayoutInflater.from(this).inflate(R.layout.barcode_shelving, contentFrame, false);
        contentFrame.addView(contentView);
        exclusiveShelvesView = UiUtils.findViewById(this, R.id.shelves_list_exclusive);

        ArrayAdapter<String> shelvesAdapter = new ShelverArrayAdapter(this, 0, state.exclusiveShelves, true);
        GR.listAdapterToViewGroup(this, exclusiveShelvesView, shelvesAdapter, state.otherShelves.isEmpty());

        syncExclusiveView();

        if (!state.otherShelves.isEmpty()) {
            final ViewGroup otherShelvesView = UiUtils.findViewById(this, R.id.shelves_list_others);

            ArrayAdapter<String> otherShelvesAdapter = new ShelverArrayAdapter(this, 0, state.otherShelves, false);
            GR.listAdapterToViewGroup(this, otherShelvesView, otherShelvesAdapter, true);

            // Check appropriate items in multi-choice list
            int otherShelvesSize = state.otherShelves.size();
            for (int i = 0; i < otherShelvesSize; i++) {
                String shelf = state.otherShelves.get(i);
                if (state.otherChecked.contains(shelf)) {
                    // Assumes row i of the built list is child 2*i of the group. The same layout
                    // is assumed in syncExclusiveView.
                    CheckedTextView item = (CheckedTextView) otherShelvesView.getChildAt(
                            i * 2);
                    item.setChecked(true);
                }
            }

            otherShelvesView.setVisibility(View.VISIBLE);
            UiUtils.makeVisible(this, R.id.other_shelves_title);
            View title = UiUtils.makeVisible(this, R.id.exclusive_shelves_title_container);
            final View view = UiUtils.findViewById(title, R.id.exclusive_shelves_help);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View view) {
                    GrandDialog.Builder builder = new GrandDialog.Builder(BarcodeShelvingActivity.this);
                    builder.setTitle(R.string.shelving_help_exclusive);
                    builder.setMessage(R.string.shelving_help_exclusiveShelves);
                    builder.setPositiveText(R.string.button_ok);
                    builder.show();
                }
            });
        }

        // After a shelf is created, the activity finishes and starts again with the same intent.
        // The new instance has no retained state, so it fetches the shelves, including the new
        // one.
        BookshelfUtils.SuccessCallback successCallback = new BookshelfUtils.SuccessCallback() {
            @Override
            public void onSuccess(final String shelfName, final boolean isExclusive) {
                Toast.makeText(
                        BarcodeShelvingActivity.this,
                        R.string.shelf_creation_success_toast_message,
                        Toast.LENGTH_LONG).show();
                BarcodeShelvingActivity.this.finish();
                BarcodeShelvingActivity.this.startActivity(BarcodeShelvingActivity.this.getIntent());
            }
        };

        Button addShelfButton = UiUtils.findViewById(this, R.id.add_shelf);
        final ComponentTracker addShelfTracker = ComponentTracker.create("add_shelf_button", this);
        addShelfButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The DialogData is stored via setDialogData before the dialog opens. The check
                // below reopens the dialog with it when getDialogData returns it, for example
                // after the activity is rebuilt.
                DialogData dialogData = new DialogData();
                setDialogData(dialogData);
                BookshelfUtils.openAddShelfDialog(BarcodeShelvingActivity.this, dialogData, successCallback, addShelfTracker);
            }
        });

        DialogData dialog = getDialogData();
        if (dialog != null) {
            BookshelfUtils.openAddShelfDialog(this, dialog, successCallback, addShelfTracker);
        }

        TextView saveButton = UiUtils.findViewById(this, R.id.save);
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The exclusive choice is merged into the same set so that the load step can split
                // it out again next time.
                state.otherChecked.add(state.exclusiveChecked);
                GR.prefSaveStrings(BarcodeShelvingActivity.this, "barcode.auto_shelf",
                        state.otherChecked);
                finish();
            }
        });

        TextView doNotShelve = UiUtils.findViewById(this, R.id.do_not_shelve);
        doNotShelve.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With the preference removed, the next load starts with no other shelves checked
                // and READ as the exclusive shelf.
                GR.prefRemove(BarcodeShelvingActivity.this, "barcode.auto_shelf");
                finish();
            }
        });
    }

    @Override
    protected void authStateChanged() {
        // Leaves the screen once the user is no longer authenticated, since the shelves belong to
        // that user.
        if (!GoodreadsApi.isAuthenticated()) {
            finish();
        }
    }

    private void syncExclusiveView() {
        int exclusiveShelvesSize = state.exclusiveShelves.size();
        for (int i = 0; i < exclusiveShelvesSize; i++) {
            String shelf = state.exclusiveShelves.get(i);
            // The instanceof guard skips any child at that index that is not a row. Every row's
            // check is rewritten, so exactly the row equal to exclusiveChecked ends up checked.
            View view = exclusiveShelvesView.getChildAt(i * 2);
            if (view instanceof CheckedTextView) {
                ((CheckedTextView) view).setChecked(shelf.equals(state.exclusiveChecked));
            }
        }
    }

    /**
     * Unauthenticated users get an alert instead of the shelving screen.
     */
    static public View.OnClickListener createOnClickListenerForShelver(final GoodActivity activity) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!GoodreadsApi.isAuthenticated()) {
                    GR.alertMustBeUser(activity);
                } else {
                    GR.startActivity(activity, new Intent(activity, BarcodeShelvingActivity.class));
                }
            }
        };
    }

    /**
     * Builds single-choice rows for exclusive shelves and multiple-choice rows for the others.
     * Each click updates state directly, so the selection survives a rebuild of the views.
     */
    private class ShelverArrayAdapter extends ArrayAdapter<String> {
        private final boolean isExclusive;

        private ShelverArrayAdapter(Activity activity, int textViewResourceId,
                                    List<String> objects, boolean isExclusive) {
            super(activity, textViewResourceId, objects);
            this.isExclusive = isExclusive;
        }

        @Override
        public View getView(final int position, final View convertView, ViewGroup parent) {
            final String shelf = getItem(position);

            final LayoutInflater inflater = LayoutInflater.from(BarcodeShelvingActivity.this);
            // A new row is inflated on every call, and convertView is not reused.
            final CheckedTextView row = (CheckedTextView) inflater.inflate(
                    isExclusive ? android.R.layout.simple_list_item_single_choice :
                    android.R.layout.simple_list_item_multiple_choice, null);
            row.setMinimumHeight(64);
            TextView view = UiUtils.findViewById(row, android.R.id.text1);
            view.setText(shelf);
            view.setTextSize(26);
            view.setTypeface(Typeface.SERIF);

            if (isExclusive) {
                row.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Clicking the shelf that is already chosen does nothing. Otherwise the
                        // choice moves and every row is resynced so that only one stays checked.
                        if (!shelf.equals(state.exclusiveChecked)) {
                            state.exclusiveChecked = shelf;

                            syncExclusiveView();
                        }
                    }
                });
            } else {
                row.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        CheckedTextView checkedTextView = (CheckedTextView) view;
                        // value is the check state before the click. The set and the check mark
                        // are flipped together, so a checked row is removed from otherChecked and
                        // an unchecked row is added.
                        final boolean value = checkedTextView.isChecked();

                        final String shelf = state.otherShelves.get(position);

                        if (value) {
                            state.otherChecked.remove(shelf);
                        } else {
                            state.otherChecked.add(shelf);
                        }
                        checkedTextView.setChecked(!value);
                    }
                });
            }
            return row;
        }
    }
}
