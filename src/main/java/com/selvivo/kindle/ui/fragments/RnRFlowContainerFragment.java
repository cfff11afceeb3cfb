package com.selvivo.kindle.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.selvivo.kindle.R;

/**
 * The ratings and recommendations flow in the main screen (drawer "Recommendations"): hosts the
 * flow's navigation graph, the one the new-user setup runs, under R.id.nav_host_fragment, where
 * the flow's pages look for their navigation controller.
 */
public class RnRFlowContainerFragment extends Fragment {

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        FrameLayout navHost = new FrameLayout(inflater.getContext());
        navHost.setId(R.id.nav_host_fragment);
        return navHost;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // On recreation the fragment manager restores the host and its back stack.
        if (savedInstanceState == null) {
            NavHostFragment navHostFragment = NavHostFragment.create(R.navigation.new_user_subgraph);
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.nav_host_fragment, navHostFragment)
                    .setPrimaryNavigationFragment(navHostFragment)
                    .commitNow();
        }
    }
}
