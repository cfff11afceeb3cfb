/*
 * Holds one tag chip's views and applies a ShelfModel to them. setText fills the name and a
 * formatted count, and builds a content description from the name and a pluralised book count.
 * setSelected sets the root's selected state and swaps both text colours between the selected and
 * unselected resources. ShelverTagAdapter calls setText and setSelected on each bind and attaches
 * the click listener to the chip's root view.
 */
package com.selvivo.kindle.ui.activity.shelver;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selvivo.kindle.R;
import com.selvivo.kindle.ui.fragments.mybooks.ShelfModel;
import com.selvivo.kindle.utils.UiUtils;
import com.selvivo.util.ResUtils;

public class TagChipViewHolder extends RecyclerView.ViewHolder {
  private View rootView;
  private TextView tagName;
  private TextView tagCount;

  public TagChipViewHolder(View view) {
    super(view);
    rootView = view;
    tagCount = (TextView) UiUtils.findViewById(view, R.id.shelf_tag_item_count);
    tagName = (TextView) UiUtils.findViewById(view, R.id.shelf_tag_name);
  }

  public void setText(ShelfModel shelf) {
    // The visible count comes from a format string, while the spoken text below uses a plural
    // resource.
    String textCount = rootView.getContext().getString(R.string.tag_count_text, shelf.getBookCount());
    tagCount.setText(textCount);
    tagName.setText(shelf.getName().getFrontEndShelfName());
    // The plural form is chosen by the book count, so counts of 1 and 3 can read differently.
    String accessibilityText = rootView.getContext().getResources().getQuantityString(
        R.plurals.shelf_books_count, shelf.getBookCount(), shelf.getBookCount());
    // Example: "Favorites, " followed by the plural text for that shelf's count.
    rootView.setContentDescription(shelf.getName().getFrontEndShelfName() + ", " + accessibilityText);
  }

  /** Sets the view as selected with the correct color state */
  public void setSelected(boolean isSelected) {
    rootView.setSelected(isSelected);
    tagName.setTextColor(isSelected ? ResUtils.getColor(R.color.tag_chip_selected_title_color) : ResUtils.getColor(R.color.tag_chip_unselected_title_color));
    tagCount.setTextColor(isSelected ? ResUtils.getColor(R.color.tag_chip_selected_count_color) : ResUtils.getColor(R.color.tag_chip_unselected_count_color));
  }
  /** Sets the onclick listener for the tag */
  public void setOnClickListener(View.OnClickListener onClickListener) {
    // The listener is attached to the whole chip, not just the name text.
    rootView.setOnClickListener(onClickListener);
  }
}
