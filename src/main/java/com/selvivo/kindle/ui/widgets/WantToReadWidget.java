package com.selvivo.kindle.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Menu;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.annotation.StringRes;

import com.amazon.kindle.grok.Book;
import com.selvivo.kindle.R;
import com.selvivo.kindle.ui.listeners.InteractionListener;
import com.selvivo.kindle.ui.statecontainers.WtrContainer;
import com.selvivo.kindle.ui.widgets.wtr.WtrModel;

import ads.ShelfUtils;
import com.selvivo.kindle.weblab.WeblabManager;

/**
 * The shelving button of a book: "Want to Read" while the book is on no shelf, otherwise the name
 * of its shelf. A tap on an unshelved book puts it on want-to-read; a tap on a shelved book (or on
 * the arrow) opens the list of shelves, with "remove" when the caller allows it. The change itself
 * is made by the ShelfChangeListener; the button shows the chosen shelf at once.
 */
public class WantToReadWidget extends LinearLayout {

    /** Told about a shelf the reader picked (a shelf name string id, 0 for none). */
    public interface ShelfChangeListener {
        void onShelfChange(@StringRes int newShelfId);

        /** Clears the book's rating (removing the book from its shelves clears it already). */
        void onClearRating();
    }

    WeblabManager weblabManager;

    private final TextView shelfButton;
    private final ImageView dropdown;
    private ShelfChangeListener shelfChangeListener;
    private InteractionListener interactionListener;
    private int shelfNameId = WtrModel.NO_SHELF;
    private String customShelfName;
    private boolean supportRemoveFromShelf = true;
    private Book book;
    private String analyticsName;

    public WantToReadWidget(Context context) {
        this(context, null);
    }

    public WantToReadWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        shelfButton = new TextView(context);
        shelfButton.setGravity(Gravity.CENTER);
        addView(shelfButton, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        dropdown = new ImageView(context);
        dropdown.setImageResource(android.R.drawable.arrow_down_float);
        dropdown.setContentDescription(context.getString(R.string.shelf_picker_title));
        addView(dropdown, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        shelfButton.setOnClickListener(v -> {
            if (shelfNameId == WtrModel.NO_SHELF) {
                shelve(WtrModel.SHELF_WANT_TO_READ);
            } else {
                showShelfPicker();
            }
        });
        dropdown.setOnClickListener(v -> showShelfPicker());
        setToUnshelved();
    }

    public int getShelfNameId() {
        return shelfNameId;
    }

    public void setShelfChangeListener(ShelfChangeListener shelfChangeListener) {
        this.shelfChangeListener = shelfChangeListener;
    }

    public void setInteractionListener(InteractionListener interactionListener) {
        this.interactionListener = interactionListener;
    }

    /** Shows the book's current shelf from the container. */
    public void setData(Book book, WtrContainer wtrContainer, String analyticsName) {
        this.book = book;
        this.analyticsName = analyticsName;
        if (wtrContainer == null || ShelfUtils.getShelfIdForName(wtrContainer.getShelfName()) == WtrModel.NO_SHELF) {
            setToUnshelved();
        } else {
            setToShelved(wtrContainer.getShelfName(), wtrContainer.getUserRating(), supportRemoveFromShelf);
        }
    }

    public void setToUnshelved() {
        shelfNameId = WtrModel.NO_SHELF;
        customShelfName = null;
        shelfButton.setText(WtrModel.SHELF_WANT_TO_READ);
        shelfButton.setSelected(false);
        dropdown.setVisibility(VISIBLE);
    }

    /**
     * Shows the shelf; a custom shelf shows its own name. With supportRemoveFromShelf the list of
     * shelves offers removing the book.
     */
    public void setToShelved(String shelfName, int ratingStars, boolean supportRemoveFromShelf) {
        this.supportRemoveFromShelf = supportRemoveFromShelf;
        shelfNameId = ShelfUtils.getShelfIdForName(shelfName);
        customShelfName = shelfNameId == 1 ? shelfName : null;
        if (customShelfName != null) {
            shelfButton.setText(customShelfName);
        } else {
            shelfButton.setText(shelfNameId);
        }
        shelfButton.setSelected(true);
    }

    /** Puts the book on the shelf (a shelf name string id, 0 to remove it from its shelves). */
    public void shelve(@StringRes int newShelfId) {
        if (newShelfId == shelfNameId && customShelfName == null) {
            return;
        }
        if (interactionListener != null) {
            interactionListener.onInteracted();
        }
        if (shelfChangeListener != null) {
            // One request: removing the book (a DELETE of its library entry) takes its rating with it
            shelfChangeListener.onShelfChange(newShelfId);
        }
        if (newShelfId == WtrModel.NO_SHELF) {
            setToUnshelved();
        } else {
            shelfNameId = newShelfId;
            customShelfName = null;
            shelfButton.setText(newShelfId);
            shelfButton.setSelected(true);
        }
    }

    private void showShelfPicker() {
        PopupMenu popup = new PopupMenu(getContext(), dropdown);
        Menu menu = popup.getMenu();
        int[] shelves = {WtrModel.SHELF_WANT_TO_READ, WtrModel.SHELF_CURRENTLY_READING, WtrModel.SHELF_READ};
        for (int shelf : shelves) {
            menu.add(Menu.NONE, shelf, Menu.NONE, shelf).setCheckable(true).setChecked(shelf == shelfNameId);
        }
        if (supportRemoveFromShelf && shelfNameId != WtrModel.NO_SHELF) {
            menu.add(Menu.NONE, WtrModel.NO_SHELF, Menu.NONE, R.string.remove_from_shelf);
        }
        popup.setOnMenuItemClickListener(item -> {
            shelve(item.getItemId());
            return true;
        });
        popup.show();
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        shelfButton.setEnabled(enabled);
        dropdown.setEnabled(enabled);
    }
}
