package dialogs;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.selvivo.kindle.factories.GoodDialogBuilderFactory;

/**
 * The app's dialog builders: each call returns a new {@link AlertDialog.Builder} bound to the context
 * (made by {@link GoodDialogBuilderFactory}).
 */
public final class AlertDialogFactory {

    private AlertDialogFactory() {
    }

    public static AlertDialog.Builder create(Context context) {
        return GoodDialogBuilderFactory.makeDialogBuilder(context);
    }

    public static AlertDialog.Builder createBuilder(Context context) {
        return GoodDialogBuilderFactory.makeDialogBuilder(context);
    }

    public static AlertDialog.Builder newBuilder(Context context) {
        return GoodDialogBuilderFactory.makeDialogBuilder(context);
    }
}
