package com.selvivo.kindle.ui.fragments;

import androidx.fragment.app.Fragment;

import com.selvivo.kindle.dataaccess.ScannedBooksDal;
import com.selvivo.kindle.imagehandler.ImageDownloader;

/**
 * Scanner page for editing the scanned books together. The app graph injects its two fields;
 * nothing in the app opens it, so it has no view of its own.
 */
public class ScannerBulkEditFragment extends Fragment {
    ScannedBooksDal booksDal;
    ImageDownloader imageDownloader;
}
