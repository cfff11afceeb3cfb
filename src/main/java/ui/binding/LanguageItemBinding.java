/*
 * Wraps a language row so its name text and selection icon are reached through fields instead of
 * lookups. inflate builds the layout and hands it to bind, while bind also works on a row that
 * already exists; bind is the one place where child views are found and checked.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvivo.kindle.R;

/**
 * Binding of the language_item layout: one row of the language picker, with the language's name
 * and a check icon shown on the selected row. languageRow is the root itself.
 */
public final class LanguageItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View languageRow;

  @NonNull
  public final TextView languageName;

  @NonNull
  public final ImageView selectedIcon;

  private LanguageItemBinding(@NonNull View rootView, @NonNull View languageRow,
      @NonNull TextView languageName, @NonNull ImageView selectedIcon) {
    this.rootView = rootView;
    this.languageRow = languageRow;
    this.languageName = languageName;
    this.selectedIcon = selectedIcon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LanguageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LanguageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can give the root layout params for it; attaching is a
    // separate step so that bind receives the row's root, not the parent.
    View root = inflater.inflate(R.layout.language_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LanguageItemBinding bind(@NonNull View rootView) {
    // id holds the id of the lookup in progress, so a break reports that one; when both views are
    // missing, language_name is checked first and is the one named.
    int id;
    missingId: {
      id = R.id.language_name;
      TextView languageName = ViewBindings.findChildViewById(rootView, id);
      if (languageName == null) {
        break missingId;
      }

      id = R.id.selected_icon;
      ImageView selectedIcon = ViewBindings.findChildViewById(rootView, id);
      if (selectedIcon == null) {
        break missingId;
      }

      // The root carries the language_row id.
      return new LanguageItemBinding(rootView, rootView, languageName, selectedIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
