package com.selvivo.kindle.ui.fragments;

import androidx.fragment.app.Fragment;

/**
 * Destination of the new-user navigation graph (samples_download_fragment). The app graph names it
 * (with nothing to inject) and no action of the flow leads to it, so it has no view of its own.
 */
public class SamplesDownloadFragment extends Fragment {
}
