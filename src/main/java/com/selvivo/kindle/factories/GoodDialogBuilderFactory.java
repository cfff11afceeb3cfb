/*
 * Returns a new AppCompat AlertDialog.Builder for the given context on each call, keeping no
 * state.
 */
package com.selvivo.kindle.factories;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/**
 * Generates dialog builders
 */
public class GoodDialogBuilderFactory {
    public static AlertDialog.Builder makeDialogBuilder(Context context) {
        return new AlertDialog.Builder(context);
    }
}
