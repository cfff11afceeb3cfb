/*
 * First-run screen that offers batch barcode scanning of books. Devices without a camera go
 * straight to the main screen. Otherwise the page shows which shelves scanned books will land on,
 * read from the "barcode.auto_shelf" preference, and wires start-scanning, more-options and skip
 * actions. The start action saves Read as the default shelf when no preference exists yet.
 */
package com.selvivo.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.selvivo.R;
import com.selvivo.android.schema.ExclusiveShelf;
import com.selvivo.android.util.DeviceInfo;
import com.selvivo.android.util.GR;
import com.selvivo.android.util.UiUtils;
import com.selvivo.util.language.EnglishUtils;

import java.util.ArrayList;
import java.util.Collections;

public class WelcomeAddBooksActivity extends GoodActivity {
  public WelcomeAddBooksActivity() {
    super(0);
  }

  @Override
  protected void onCreateGood(Bundle savedInstanceState) {
    // If we don't have a camera, nothing doing here.
    if (!DeviceInfo.hasCamera(this)) {
      // Returns before inflating, so no layout or listeners are set up on camera-less devices.
      MainActivity.startActivity(this);
      return;
    }
    
    LayoutInflater.from(this).inflate(R.layout.welcome_add_books_page,
        (FrameLayout) findViewById(R.id.content_frame));

    // The Read-shelf message is shown when no preference is saved or when it holds exactly the
    // Read shelf. Any other list, including an empty one, uses the plural message. There, the
    // shelf count picks the plural form and the names are joined with the given separators.
    ArrayList<String> shelves = GR.prefGetStringsAsList(this, "barcode.auto_shelf");
    if (shelves == null ||
        (shelves.size() == 1 &&
            shelves.contains(ExclusiveShelf.READ.getStringRepresentation()))) {
      UiUtils.setText(this, R.id.scan_many_books_shelving,
          R.string.welcome_addBooks_autoShelve_read);
    } else {
      String text = getResources().getQuantityString(
          R.plurals.welcome_addBooks_autoShelve_custom,
          shelves.size(),
          EnglishUtils.joinList(shelves, "' and '", "', '", "', and '"));
      UiUtils.setText(this, R.id.scan_many_books_shelving, text);
    }

    View barcodeScanView = UiUtils.findViewById(this, R.id.start_scanning);
    barcodeScanView.setOnClickListener(new OnClickListener() {
      // The action to perform when the user elects to batch scan.
      @Override
      public void onClick(View view) {
        // Re-reads the preference at click time rather than reusing the list read during creation.
        ArrayList<String> shelves = GR.prefGetStringsAsList(
            WelcomeAddBooksActivity.this, "barcode.auto_shelf");
        // Because nothing was saved, the Read-shelf text was shown, and this default keeps the
        // scan behavior consistent with that text.
        if (shelves == null) {
          // If no auto-shelf preference has been saved yet, choose Read as a reasonable default.
          GR.prefSaveStrings(WelcomeAddBooksActivity.this, "barcode.auto_shelf",
              Collections.singleton(ExclusiveShelf.READ.getStringRepresentation()));
        }
        FlowActivity.startActivity(WelcomeAddBooksActivity.this);
      }
    });

    View barcodeOptionsView = UiUtils.makeVisible(this, R.id.scan_many_books_more_options);
    barcodeOptionsView.setOnClickListener(new OnClickListener() {
      // The action to perform when the user elects to configure batch scanning.
      @Override
      public void onClick(View view) {
        // Opens the same FlowActivity through GR.startActivity, but without saving a default shelf
        // first.
        Intent intent = new Intent(WelcomeAddBooksActivity.this,
            FlowActivity.class);
        GR.startActivity(WelcomeAddBooksActivity.this, intent);
      }
    });

    TextView skipButton = UiUtils.setText(this, R.id.button1, R.string.button_skip);
    skipButton.setOnClickListener(new OnClickListener() {
      /**
       * Skip to the main screen.
       */
      @Override
      public void onClick(View v) {
        MainActivity.startActivity(WelcomeAddBooksActivity.this);
      }
    });
  }

  @Override
  public String getPageName() {
    return "AddBooksFTUE";
  }
}
