package com.selvivo.kindle.ui.listeners;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

/**
 * Listener for pop and push operations on the back stack.
 * Suppose the back stack is a->b->c, where this is the fragment manager for the argument
 * of a->b.
 * popAndPush -> a->d
 * d will remove b from the back stack on adding d. called by lower down fragments wanting
 * to prevent the previous fragment in the back stack from being added back in.
 */
public interface PopAndPushListener {

    /**
     * Remove the last fragment in the back stack.
     */
    void popLastFragmentInBackStack();
    /**
     * Remove the last fragment in the back stack and add this delegate fragment.
     */
    void popAndPush(final Class<? extends Fragment> targetFragClass, Bundle destinationArgs);

    /**
     * Remove the last fragment in the back stack and add this delegate fragment.
     */
    void popAndPush(final Class<? extends Fragment> targetFragClass, Bundle destinationArgs, boolean withClearTop);
}
