package com.selvivo.kindle.ui.sections;

import com.selvivo.kindle.ui.widgets.GenericListItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Helpers that build list items for stacked sections and fill out an incomplete final row.
 */
public class ListopiaStackedSectionUtils {

    /**
     * Generate a {@link GenericListItem}, upper-casing titles that contain "Lgbt".
     */
    public static GenericListItem generateGenericListItem(String title, String utmStr, String detail, String eventInfo, List<String> extras,
                                                          GenericListItem.LayoutType layoutType){
        String modifiedTitle = title;
        // contains() is case-sensitive, so "LGBT" or "lgbt" stay unchanged; a null title throws
        // NullPointerException.
        if (title.contains("Lgbt")){
            modifiedTitle = title.toUpperCase();
        }
        GenericListItem result = new GenericListItem(modifiedTitle, utmStr, detail, eventInfo, extras, layoutType);

        return result;
    }

    /**
     * Pair a single left over item with one blank item to maintain structure;
     * the blank item has empty utm location and detail.
     */
    public static List<List<GenericListItem>> handleLastLeftOverItem(GenericListItem item){
        List<List<GenericListItem>> listItems = new ArrayList<>();
        List<GenericListItem> finalItems = new ArrayList<>();
        finalItems.add(item);
        // The blank item fills the second slot, so the single returned row always holds exactly
        // two items.
        GenericListItem blankItem = new GenericListItem("",
                "",
                "",
                "",
                new ArrayList<>(Arrays.asList("", "", "", "")),
                GenericListItem.LayoutType.LAYOUT_1);
        finalItems.add(blankItem);
        listItems.add(finalItems);
        return listItems;
    }
}
