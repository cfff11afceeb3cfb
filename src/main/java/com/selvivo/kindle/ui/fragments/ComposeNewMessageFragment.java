package com.selvivo.kindle.ui.fragments;

import androidx.fragment.app.Fragment;

/**
 * Page for writing a new message. The app graph names it (with nothing to inject) and nothing in
 * the app opens it, so it has no view of its own.
 */
public class ComposeNewMessageFragment extends Fragment {
}
