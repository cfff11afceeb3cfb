/*
 * Builds the barcode-scanning menu screen. onCreateGood wires the single-scan and bulk-scan
 * buttons once, while onResume re-reads stored preferences so the beep checkbox, the auto-shelving
 * summary and the scan-history row match the current values. Scan history lives in the
 * "barcode.isbn_history" string-list preference. Both scan entry points check that history against
 * a limit of 100 entries before opening CaptureActivity. The scan helpers are public and static so
 * other GoodActivity screens can start scanning through the same checks.
 */
package com.selvivo.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.selvivo.R;
import com.selvivo.android.api.GoodreadsApi;
import com.selvivo.android.util.GR;
import com.selvivo.android.util.GrandDialog;
import com.selvivo.android.util.UiUtils;
import com.selvivo.android.widget.tab.GoodListTabView;
import com.selvivo.util.StringUtils;

import java.util.List;

public class BarcodeScannerMenuActivity extends GoodActivity {

    public BarcodeScannerMenuActivity() {
        super(R.layout.barcode_scanner_menu);
    }

    @Override
    protected void onCreateGood(Bundle savedInstanceState) {
        GR.setTitle(this, getResources().getString(R.string.tab_scan));

        // A single tap runs the same history-limit check used elsewhere, then opens
        // CaptureActivity in SINGLE mode.
        UiUtils.findViewById(this, R.id.scan_a_book).setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                handleScanABookOnClick(BarcodeScannerMenuActivity.this);
            }
        });

        UiUtils.findViewById(this, R.id.start_scanning).setOnClickListener(createOnClickListenerForScanManyBooks(this));

        // The lookup can return null when the inflated layout lacks the tab list, so init is
        // called only when the view exists.
        GoodListTabView listTabView = (GoodListTabView) findViewById(R.id.good_tabs_list);
        if (listTabView != null)
            listTabView.init();
    }

    @Override
    protected void onResume(OnResumeAuthState onResumeAuthState) {
        CheckBox beepCheck = (CheckBox) UiUtils.findViewById(this, R.id.beep_checkbox);
        // The checkbox shows the inverse of the stored "barcode.beep" boolean, so an unset
        // preference (default false) appears checked. The listener below saves the negation again,
        // keeping both sides consistent.
        beepCheck.setChecked(!GR.prefGetBoolean(this, "barcode.beep", false));
        // The listener is attached after setChecked, so restoring the state here does not itself
        // trigger a save. A new listener replaces the old one on every resume.
        beepCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                GR.prefSaveBoolean(BarcodeScannerMenuActivity.this, "barcode.beep", !isChecked);
            }
        });

        List<String> autoShelves = GR.prefGetStringsAsList(this, "barcode.auto_shelf");
        View view = UiUtils.findViewById(this, R.id.auto_shelve_row);
        TextView autoShelveText = (TextView) UiUtils.findViewById(view, R.id.auto_shelve_text);
        // A null list means the preference is absent, and the generic label is shown instead.
        // Shelf names are joined and bolded through Html.fromHtml, so ["to-read", "owned"] renders
        // as "Scanned books will be put on: to-read, owned" with the names in bold.
        if (autoShelves != null) {
            autoShelveText.setText(Html.fromHtml("Scanned books will be put on: <b>" + StringUtils.join(autoShelves, ", ") + "</b>"), TextView.BufferType.SPANNABLE);
        } else {
            autoShelveText.setText("Automatic shelving...");
        }
        view.setOnClickListener(BarcodeShelvingActivity.createOnClickListenerForShelver(this));

        List<String> isbnHistory = GR.prefGetStringsAsList(this, "barcode.isbn_history");
        // The history row is shown only for a non-empty list. For example, 3 stored ISBNs give
        // "See 3 books you've scanned". A null or empty list hides the whole container.
        if (isbnHistory != null && !isbnHistory.isEmpty()) {
            // Show scan history row
            View scan_history_container = UiUtils.makeVisible(this, R.id.scan_history_container);
            View row = UiUtils.findViewById(scan_history_container, R.id.scan_history_row);
            UiUtils.setText(row, R.id.scan_history_text, ("See " + isbnHistory.size() + " books you've scanned"));
            row.setOnClickListener(new OnClickListener() {
                public void onClick(View v) {
                    GR.startActivity(BarcodeScannerMenuActivity.this, new Intent(BarcodeScannerMenuActivity.this,
                            BarcodeHistoryActivity.class));
                }
            });

            // Click the History Row's Clear button
            View scan_history_clear = UiUtils.findViewById(scan_history_container, R.id.scan_history_clear);
            // Clearing asks for confirmation first. Only the positive button clears the history
            // through BarcodeHistoryActivity; cancel just closes the dialog.
            scan_history_clear.setOnClickListener(new OnClickListener() {
                public void onClick(View view) {
                    GrandDialog.Builder builder = new GrandDialog.Builder(BarcodeScannerMenuActivity.this);
                    builder.setTitle(R.string.barcode_menu_clearHistory);
                    builder.setMessage(R.string.barcode_menu_clearHistory_confirm);
                    builder.setPositiveText(R.string.barcode_menu_clear2);
                    builder.setNegativeText(R.string.button_cancel);
                    builder.setButtonCallback(new GrandDialog.ButtonCallback() {
                        @Override
                        public void onPositive(GrandDialog dialog) {
                            BarcodeHistoryActivity.clearHistoryToastAndFinish(BarcodeScannerMenuActivity.this);
                        }
                    });
                    builder.show();
                }
            });
        } else {
            // Hide history row
            UiUtils.makeGone(this, R.id.scan_history_container);
        }
    }

    @Override
    protected boolean showDrawerIndicator() {
        // Returning true shows the navigation drawer indicator on this screen.
        return true;
    }

    @Override
    public String getPageName() {
        // Identifies this screen by a fixed page name.
        return "BarcodeScannerMenu";
    }

    /**
     * Lets other activities open this menu without building the Intent themselves.
     */
    public static void startActivity(GoodActivity parentActivity) {
        Intent intent = new Intent(parentActivity, BarcodeScannerMenuActivity.class);
        GR.startActivity(parentActivity, intent);
    }

    public static void handleScanABookOnClick(final GoodActivity activity) {
        final List<String> isbnHistory = GR.prefGetStringsAsList(activity, "barcode.isbn_history");
        // The check uses >= 100, so 99 entries scan directly and 100 or more raise the dialog.
        // This path has no authentication check, unlike bulk scanning.
        if (isbnHistory != null && isbnHistory.size() >= 100) {
            // History full
            GrandDialog.Builder builder = new GrandDialog.Builder(activity);
            builder.setTitle(R.string.barcode_menu_history_full);
            builder.setMessage(R.string.barcode_menu_wont_add_books);
            builder.setPositiveText(R.string.barcode_menu_scan_anyway);
            builder.setNegativeText(R.string.barcode_menu_go_to_history);
            builder.setButtonCallback(new GrandDialog.ButtonCallback() {

                @Override
                public void onPositive(GrandDialog dialog) {
                    // Allow to scan a single isbn anyway
                    CaptureActivity.startActivity(activity, CaptureActivity.ScanMode.SINGLE);
                }

                @Override
                public void onNegative(GrandDialog dialog) {
                    // Go to history activity to manage isbns available there
                    GR.startActivity(activity, new Intent(activity, BarcodeHistoryActivity.class));
                }
            });
            builder.show();
        } else {
            // Start scanning in single mode
            CaptureActivity.startActivity(activity, CaptureActivity.ScanMode.SINGLE);
        }
    }

    /**
     * The bulk listener checks authentication first: a user who is not signed in only gets the
     * must-be-user alert. When the history is full, the dialog offers only the history screen or
     * cancel, so BULK mode starts only while fewer than 100 ISBNs are stored.
     */
    public static OnClickListener createOnClickListenerForScanManyBooks(final GoodActivity activity) {
        return new OnClickListener() {

            public void onClick(View v) {
                if (!GoodreadsApi.isAuthenticated()) {
                    GR.alertMustBeUser(activity);
                    return;
                }
                final List<String> isbnHistory = GR.prefGetStringsAsList(activity, "barcode.isbn_history");
                if (isbnHistory != null && isbnHistory.size() >= 100) {
                    // History full
                    GrandDialog.Builder builder = new GrandDialog.Builder(activity);
                    builder.setTitle(R.string.barcode_menu_history_full);
                    builder.setMessage(R.string.barcode_menu_clear_or_remove);
                    builder.setPositiveText(R.string.barcode_menu_go_to_history);
                    builder.setNegativeText(R.string.button_cancel);
                    builder.setButtonCallback(new GrandDialog.ButtonCallback() {

                        @Override
                        public void onPositive(GrandDialog dialog) {
                            // Go to history activity to manage isbns available there
                            GR.startActivity(activity, new Intent(activity, BarcodeHistoryActivity.class));
                        }

                    });
                    builder.show();
                } else {
                    CaptureActivity.startActivity(activity, CaptureActivity.ScanMode.BULK);
                }
            }
        };
    }

}
