/*
 * A scrollable chip-entry field. A flow layout holds one Chip view per ChipItem, followed by a
 * ChipsEditText, and the scroll view can cap its own height. Items arrive through addChipItem,
 * addChipItems or a restored instance state. Each item becomes a Chip stored in chipList, in the
 * same order as the flow layout's children, and in chipItemMap by id. The ChipsChangeListener
 * hears of adds, deletes and text edits. Selection comes from taps and from DEL key events
 * forwarded by the edit text, and removal always goes through removeChipItem, which drops the list
 * entry, the map entry and the view at the same index.
 */
package com.selvivo.kindle.ui.widgets.chip;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import app.common2.ViewUtils;


import com.selvivo.kindle.ui.widgets.CircularProfileProgressView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apmem.tools.layouts.FlowLayout;

import com.selvivo.kindle.imagehandler.ImageConfigFactory;
import com.selvivo.kindle.imagehandler.ImageDownloader;

public class ChipsEditScrollView extends ScrollView
{
    /**
     * Sentinel meaning no height cap; onMeasure rewrites the height spec only when the attribute
     * gives another value.
     */
    private static final int DEFAULT_MAX_HEIGHT = -1;
    /**
     * Defaults in dp; initAttr multiplies them by screen density, so at density 2.0 the chip
     * height becomes 64 px and each spacing 2 px.
     */
    private static final int DEFAULT_HORIZONTAL_SPACING = 1;
    private static final int DEFAULT_VERTICAL_SPACING = 1;
    private static final int DEFAULT_CHIP_HEIGHT = 32;
    /**
     * Bundle keys shared by onSaveInstanceState and onRestoreInstanceState: the ScrollView's own
     * state and the list of chip items.
     */
    protected static final String KEY_SUPER_STATE = "key_super_state";
    protected static final String KEY_ITEM_LIST = "key_item_list";

    private int chipIconColor;
    private int chipIconColorClicked;
    private int maxViewHeight;
    private ChipsEditText editText;
    private int horizontalSpacing;
    private int verticalSpacing;
    private int chipHeight;
    private int chipBgColor;
    private int chipBgColorClicked;
    private int chipTextColor;
    private int chipTextColorClicked;
    private int chipPlaceholderResId;
    private int chipDeleteResId;
    private CharSequence editTextHint;
    /**
     * Chips kept in the same order as their views in flowLayout, so a list index is also the child
     * index removeChipItem uses to remove the view.
     */
    private List<Chip> chipList = Collections.synchronizedList(new ArrayList<>());
    /**
     * Items keyed by getId(); a second item with the same id replaces the map entry while chipList
     * still gains another chip.
     */
    private Map<String, ChipItem> chipItemMap = Collections.synchronizedMap(new HashMap<>());
    private FlowLayout flowLayout;
    private ImageDownloader imageDownloader;

    public ChipsEditScrollView(Context context, AttributeSet attrs)
    {
        this(context, attrs, 2131624012);
    }

    public ChipsEditScrollView(Context context, AttributeSet attrs, int layoutResId)
    {
        super(context, attrs);
        // initAttr must run first, because init sizes the edit text from chipHeight and
        // verticalSpacing, and each Chip reads the colours and drawables it loads.
        initAttr(context, attrs);
        init(context, layoutResId);
    }

    /**
     * Inserts the chip just before the flow layout's last child, so chips keep chipList order
     * ahead of it; the bottom and right margins give the spacing between chips.
     */
    private void addChipView(Chip chip)
    {
        FlowLayout.LayoutParams lp = new FlowLayout.LayoutParams(FlowLayout.LayoutParams.WRAP_CONTENT,
                FlowLayout.LayoutParams.WRAP_CONTENT);
        lp.bottomMargin = verticalSpacing;
        lp.rightMargin = horizontalSpacing;
        flowLayout.addView(chip, flowLayout.getChildCount() - 1, lp);
    }

    private void addListeners()
    {
        // A tap on empty flow-layout space is forwarded to the edit text, whose click handler then
        // deselects every chip.
        flowLayout.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                editText.performClick();
            }
        });
        editText.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                unselectAllChips();
            }
        });
        editText.setOnFocusChangeListener(new OnFocusChangeListener()
        {
            @Override
            public void onFocusChange(View view, boolean hasFocus)
            {
                if (!hasFocus) {
                    ViewUtils.hideKeyboard(view);
                }
            }
        });
        editText.addTextChangedListener(editTextListener);
    }

    /**
     * Empties only the bookkeeping and detaches listeners; no views are removed and no listener
     * callback fires, so callers remove the chip views first.
     */
    private void clearAll()
    {
        chipList.clear();
        chipItemMap.clear();

        removeListeners();
    }

    /**
     * Returns the first selected chip in list order, or null when none is selected.
     */
    private Chip getSelectedChip()
    {
        for (Chip chip : chipList) {
            if (chip.isSelected()) {
                return chip;
            }
        }

        return null;
    }

    /**
     * Expects the inflated layout to hold the flow layout with the ChipsEditText inside it; the
     * edit text gets the height of one chip plus its bottom margin so it lines up with chips on
     * the same row.
     */
    private void init(Context context, int layoutResId)
    {
        LayoutInflater.from(context).inflate(layoutResId, this);

        flowLayout = (FlowLayout) findViewById(2131427695);
        editText = (ChipsEditText) flowLayout.findViewById(2131427654);
        FlowLayout.LayoutParams lp = new FlowLayout.LayoutParams(editText.getLayoutParams());
        lp.height = chipHeight + verticalSpacing;
        editText.setLayoutParams(lp);
        editText.setBackgroundColor(Color.argb(0, 0, 0, 0));
        editText.setInputKeyListener(inputKeyListener);

        editTextHint = editText.getHint();
        resetEditText(true);

        addListeners();
    }

    private void initAttr(Context context, AttributeSet attrs)
    {
        // Dimensions fall back to the dp defaults scaled by density; colours and drawables fall
        // back to fixed resources.
        final float density = getResources().getDisplayMetrics().density;
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs,
                com.selvivo.kindle.R.styleable.ChipsEditScrollView, 0, 0);
        try {
            maxViewHeight = a.getDimensionPixelSize(8,
                    DEFAULT_MAX_HEIGHT);
            verticalSpacing = a.getDimensionPixelSize(11,
                    (int) (DEFAULT_VERTICAL_SPACING * density));
            horizontalSpacing = a.getDimensionPixelSize(3,
                    (int) (DEFAULT_HORIZONTAL_SPACING * density));
            chipHeight = a.getDimensionPixelSize(2,
                    (int) (DEFAULT_CHIP_HEIGHT * density));
            chipIconColor = a.getColor(4,
                    context.getResources().getColor(2131099950));
            chipIconColorClicked = a.getColor(5,
                    context.getResources().getColor(2131099973));
            chipBgColor = a.getColor(0,
                    context.getResources().getColor(2131099950));
            chipBgColorClicked = a.getColor(1,
                    context.getResources().getColor(2131099973));
            chipTextColor = a.getColor(9, Color.BLACK);
            chipTextColorClicked = a.getColor(10, Color.WHITE);
            chipPlaceholderResId = a.getResourceId(7,
                    2131231260);
            chipDeleteResId = a.getResourceId(6,
                    2131231001);
        } finally {
            a.recycle();
        }
    }

    /**
     * Removal goes by the chip's item, so removeChipItem finds the index again instead of trusting
     * this view.
     */
    private void removeChip(Chip chip)
    {
        if (chip == null) {
            return;
        }

        removeChipItem(chip.getChipItem());
    }

    private void removeChipViewAt(int index)
    {
        flowLayout.removeViewAt(index);
    }

    private void removeListeners()
    {
        flowLayout.setOnClickListener(null);
        editText.setOnClickListener(null);
        editText.removeTextChangedListener(editTextListener);
    }

    /**
     * true restores the hint and leading drawable for an empty field; false, used once chips
     * exist, removes both. Either way typed text is cleared.
     */
    private void resetEditText(boolean resetHint)
    {
        editText.getText().clear();
        if (resetHint) {
            editText.setHint(editTextHint);
            editText.setCompoundDrawablesWithIntrinsicBounds(
                    2131231229, 0, 0, 0);
        } else {
            editText.setHint(null);
            editText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
    }

    /**
     * Marks the chip first and then deselects all others, leaving it the only selected chip; null
     * is ignored.
     */
    private void selectChip(Chip chip)
    {
        if (chip == null) {
            return;
        }

        chip.setSelected(true);
        unselectChipsExcept(chip);
    }

    /**
     * Second half of the two-step delete: an already selected chip is removed, an unselected one
     * is only selected.
     */
    private void selectOrRemoveChip(Chip chip)
    {
        if (chip.isSelected()) {
            removeChip(chip);
        } else {
            selectChip(chip);
        }
    }

    private void unselectAllChips()
    {
        unselectChipsExcept(null);
    }

    private void unselectChipsExcept(Chip selectedChip)
    {
        for (Chip chip : chipList) {
            if (chip != selectedChip) {
                chip.setSelected(false);
            }
        }
    }

    /**
     * Receives key-downs from the edit text before its default handling; returning true consumes
     * the key.
     */
    private final ChipsEditText.InputKeyListener inputKeyListener =
            new ChipsEditText.InputKeyListener()
    {
        @Override
        public boolean onKeyDown(int keyCode, CharSequence editContent)
        {
            // DEL removes a selected chip; with no selection, empty text and at least one chip, it
            // selects the last chip. With chips A and B and an empty field, the first backspace
            // selects B, the second removes B, the third selects A.
            if (keyCode == KeyEvent.KEYCODE_DEL) {
                Chip chip = getSelectedChip();
                if (chip == null
                        && chipList.size() > 0
                        && editText.length() == 0) {
                    chip = chipList.get(chipList.size() - 1);
                }

                // When no chip was picked, for example because text is present, control falls
                // through so the edit text deletes a character normally.
                if (chip != null) {
                    selectOrRemoveChip(chip);
                    return true;
                }
            } else if (keyCode == KeyEvent.KEYCODE_SEARCH
                    || keyCode == KeyEvent.KEYCODE_ENTER
            ) {
                // Search and Enter only close the keyboard and are consumed, so the field's
                // default handling never sees them.
                ViewUtils.hideKeyboard(editText);
                return true;
            }

            // Any other key, or a DEL that picked no chip, deselects all chips and is left to the
            // edit text.
            unselectAllChips();
            return false;
        }
    };

    private final TextWatcher editTextListener = new TextWatcher()
    {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after)
        {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count)
        {

        }

        // Any text edit cancels a pending chip selection and is reported to the listener.
        @Override
        public void afterTextChanged(Editable editable)
        {
            unselectAllChips();
            if (chipsChangeListener != null) {
                chipsChangeListener.onTextChanged(editable);
            }
        }
    };

    /**
     * One chip: an icon area where the profile image and a close icon cross-fade on selection,
     * plus a label. It reads size and colour settings from the enclosing view, so it must be
     * created after initAttr has run.
     */
    protected class Chip extends RelativeLayout
    {
        private static final float CLOSE_ICON_RATIO = 0.8f;
        private static final int DEFAULT_MAX_LABEL_LENGTH = 30;
        private View iconWrapper;
        private TextView textView;
        private CircularProfileProgressView profileIcon;
        private ImageView closeIcon;
        private ChipItem chipItem;
        private String iconUrl;
        private String label;
        private int maxLabelLength = DEFAULT_MAX_LABEL_LENGTH;
        private boolean isSelected = false;

        public Chip(Context context)
        {
            super(context);
            init(context);
        }

        /**
         * A chip with an item equals a ChipItem that equals its item; any other argument uses the
         * inherited equals.
         */
        @Override
        public boolean equals(Object o)
        {
            if (chipItem != null && o instanceof ChipItem) {
                return chipItem.equals(o);
            }

            return super.equals(o);
        }

        private void init(Context context)
        {
            LayoutInflater.from(context).inflate(2131624011, this);
            iconWrapper = findViewById(2131427493);
            textView = (TextView) findViewById(2131428339);
            profileIcon = (CircularProfileProgressView) findViewById(2131428335);
            closeIcon = (ImageView) findViewById(2131427670);

            // The icon area is a square one chip high and the close icon is 0.8 of that, so a 64
            // px chip gets a 51 px close icon after truncation.
            ViewGroup.LayoutParams lp = iconWrapper.getLayoutParams();
            lp.height = chipHeight;
            lp.width = chipHeight;
            iconWrapper.setLayoutParams(lp);

            lp = closeIcon.getLayoutParams();
            lp.width = lp.height = (int) (chipHeight * CLOSE_ICON_RATIO);
            closeIcon.setLayoutParams(lp);

            setBackgroundResource(2131230887);
            getBackground().setColorFilter(chipBgColor, PorterDuff.Mode.SRC_ATOP);
            iconWrapper.setBackgroundResource(2131230888);
            textView.setTextColor(chipTextColor);
            profileIcon.setBackgroundResource(chipPlaceholderResId);
            closeIcon.setBackgroundResource(chipDeleteResId);

            // Shared by the chip body and the icon area: an unselected chip is selected; a
            // selected one is removed if the icon area was tapped and deselected if the body was
            // tapped.
            OnClickListener clickListener = new OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    if (!isSelected()) {
                        selectChip(Chip.this);
                    } else {
                        if (view.getId() == iconWrapper.getId()) {
                            removeChip(Chip.this);
                        } else {
                            setSelected(false);
                        }
                    }
                }
            };
            setOnClickListener(clickListener);
            iconWrapper.setOnClickListener(clickListener);
        }

        public ChipItem getChipItem()
        {
            return chipItem;
        }

        @Override
        public boolean isSelected()
        {
            return isSelected;
        }

        public void setMaxLabelLength(int maxLabelLength)
        {
            this.maxLabelLength = maxLabelLength;
        }

        /**
         * Returns early when the state does not change, so repeated calls neither re-tint nor
         * restart the fades.
         */
        @Override
        public void setSelected(boolean selected)
        {
            if(isSelected == selected) {
                return;
            }

            isSelected = selected;
            // Selecting switches to the clicked colours and fades the profile image out over 100
            // ms while the close icon fades in 50 ms later; deselecting does the reverse.
            if (isSelected) {
                getBackground().setColorFilter(chipBgColorClicked, PorterDuff.Mode.SRC_ATOP);
                textView.setTextColor(chipTextColorClicked);
                iconWrapper.getBackground().setColorFilter(chipIconColorClicked,
                        PorterDuff.Mode.SRC_ATOP);
                profileIcon.animate()
                        .alpha(0.0f)
                        .setDuration(100)
                        .start();
                closeIcon.animate()
                        .alpha(1.0f)
                        .setDuration(100)
                        .setStartDelay(50)
                        .start();
            } else {
                getBackground().setColorFilter(chipBgColor, PorterDuff.Mode.SRC_ATOP);

                textView.setTextColor(chipTextColor);
                iconWrapper.getBackground().setColorFilter(chipIconColor,
                        PorterDuff.Mode.SRC_ATOP);
                closeIcon.animate()
                        .alpha(0.0f)
                        .setDuration(100)
                        .start();
                profileIcon.animate()
                        .alpha(1.0f)
                        .setDuration(100)
                        .setStartDelay(50)
                        .start();
            }
        }

        /**
         * Binds an item to the chip; a null item leaves the chip unchanged. A label longer than
         * maxLabelLength is cut to that many characters with a string resource appended, so a
         * 42-character label keeps its first 30. The icon is loaded with whatever downloader is
         * set at this moment, so setImageDownloader must be called before chips are added.
         */
        public void updateUI(ChipItem item, boolean selected)
        {
            if (null == item) {
                return;
            }

            this.chipItem = item;

            label = chipItem.getLabel();
            if (label.length() > maxLabelLength) {
                label = label.substring(0, maxLabelLength) + getResources()
                        .getString(2132084129);
            }
            textView.setText(label);

            iconUrl = this.chipItem.getIconUrl();
            profileIcon.loadImage(iconWrapper.getContext(), iconUrl,
                    imageDownloader, ImageConfigFactory.PROFILE.imageConfig);

            setSelected(selected);
        }
    }
    // >>>>>>>>>>>>>>> PUBLIC INTERFACE SETTERS AND GETTERS <<<<<<<<<<<<<<<<<<<

    public int getChipCount()
    {
        return chipList.size();
    }

    /**
     * Builds a new list of items in chip order; onSaveInstanceState stores it.
     */
    public ArrayList<ChipItem> getChipItemList()
    {
        final ArrayList<ChipItem> list = new ArrayList<>(chipList.size());
        for (Chip chip : chipList) {
            list.add(chip.getChipItem());
        }

        return list;
    }

    /**
     * Returns the map this view holds, not a copy, so changes through it alter the map used by add
     * and remove without touching chipList or the views.
     */
    public Map<String, ChipItem> getChipItemMap()
    {
        return chipItemMap;
    }

    public CharSequence getEditText()
    {
        return editText.getText();
    }

    /**
     * Adds one chip and leaves no other chip selected; the listener hears of the item before the
     * typed text is cleared and the hint hidden.
     */
    protected void addChipItem(final ChipItem item)
    {
        Chip chip = new Chip(getContext());
        chip.updateUI(item, false);
        chipList.add(chip);
        chipItemMap.put(item.getId(), item);
        unselectChipsExcept(chip);
        if (chipsChangeListener != null) {
            chipsChangeListener.onChipAdded(item);
        }
        resetEditText(false);
        addChipView(chip);

        // Posted so the scroll runs after the new chip has been laid out, keeping the edit text in
        // sight.
        post(new Runnable()
        {
            @Override
            public void run()
            {
                fullScroll(FOCUS_DOWN);
            }
        });
    }

    /**
     * Batch add used by restores: null or empty input changes nothing, the existing selection is
     * left as is, and the listener gets a single onChipAdded(null) for the whole batch.
     */
    protected void addChipItems(final ArrayList<ChipItem> itemList)
    {
        if (itemList == null || itemList.isEmpty()) {
            return;
        }

        for (ChipItem item : itemList) {
            Chip chip = new Chip(getContext());
            chip.updateUI(item, false);
            chipList.add(chip);
            chipItemMap.put(item.getId(), item);
            addChipView(chip);
        }

        if (chipsChangeListener != null) {
            chipsChangeListener.onChipAdded(null);
        }

        resetEditText(false);

        post(new Runnable()
        {
            @Override
            public void run()
            {
                fullScroll(FOCUS_DOWN);
            }
        });
    }

    /**
     * With a max height set, the parent's height spec is replaced by AT_MOST that height, so the
     * view grows with its chips up to, say, 300 px and then scrolls.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        if (maxViewHeight != DEFAULT_MAX_HEIGHT) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(maxViewHeight,
                    MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Removes the first chip whose item equals the argument and returns true; later duplicates
     * stay. Each chip visited up to and including the match is deselected, and all chips are
     * deselected when nothing matches, which returns false.
     */
    protected boolean removeChipItem(ChipItem chipItem)
    {
        if (null == chipItem) {
            return false;
        }

        for (int i = 0; i < chipList.size(); i++) {
            Chip chip = chipList.get(i);
            chip.setSelected(false);
            if (chipItem.equals(chip.getChipItem())) {
                chipList.remove(i);
                chipItemMap.remove(chipItem.getId());
                if (chipsChangeListener != null) {
                    chipsChangeListener.onChipDeleted(chipItem);
                }

                if (chipList.isEmpty()) {
                    resetEditText(true);
                }
                // Removing the view at i relies on chips and flow-layout children sharing indices.
                removeChipViewAt(i);
                return true;
            }
        }

        return false;
    }

    /**
     * Only a Bundle is unpacked: chips are rebuilt, then the stored ScrollView state is passed on;
     * any other state goes straight to the superclass.
     */
    @Override
    public void onRestoreInstanceState(Parcelable state)
    {
        if (state instanceof Bundle) {
            Bundle bundle = (Bundle) state;
            restoreChipsView(bundle.<ChipItem>getParcelableArrayList(KEY_ITEM_LIST));
            state = bundle.getParcelable(KEY_SUPER_STATE);
        }
        super.onRestoreInstanceState(state);
    }

    @Override
    public Parcelable onSaveInstanceState()
    {
        // Wraps the superclass state with the current items, which can be stored because ChipItem
        // is Parcelable.
        Bundle bundle = new Bundle();
        bundle.putParcelable(KEY_SUPER_STATE, super.onSaveInstanceState());
        bundle.putParcelableArrayList(KEY_ITEM_LIST, getChipItemList());

        return bundle;
    }

    /**
     * Clears the lists and re-attaches the listeners before adding the items again. Existing chip
     * views are removed from the flow layout.
     */
    public void restoreChipsView(ArrayList<ChipItem> itemList)
    {
        // Runs before clearAll because the number of views to remove comes from chipList, which
        // clearAll empties.
        flowLayout.removeViews(0, chipList.size());
        clearAll();
        addListeners();
        addChipItems(itemList);
    }

    /**
     * onChipAdded gets null after a batch from addChipItems; onTextChanged gets the edit text's
     * Editable after every change.
     */
    public static interface ChipsChangeListener
    {
        void onChipAdded(ChipItem chipItem);
        void onChipDeleted(ChipItem chipItem);
        void onTextChanged(CharSequence text);
    }

    private ChipsChangeListener chipsChangeListener;
    public void setChipsListener(ChipsChangeListener listener)
    {
        this.chipsChangeListener = listener;
    }

    public void setImageDownloader(ImageDownloader downloader) {
        imageDownloader = downloader;
    }
}
