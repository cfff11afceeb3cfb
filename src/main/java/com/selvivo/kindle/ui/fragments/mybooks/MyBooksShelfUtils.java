package com.selvivo.kindle.ui.fragments.mybooks;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.amazon.kindle.restricted.grok.ShelfSortOption;
import com.amazon.kindle.restricted.grok.ShelfSortOrder;
import com.selvivo.kindle.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Utilities to work with Goodreads shelf sorting options
*/
public final class MyBooksShelfUtils {

    /**
     * Sorting options for Read Shelf
    */
    public static final List<String> SORT_OPTIONS_READ_SHELF =
            getSortingOptions("read");

    /**
     * Sorting options for Want to Read shelf
    */
    public static final List<String> SORT_OPTIONS_WTR_SHELF =
            getSortingOptions("to-read");

    /**
     * Sorting options for Currently reading shelf
    */
    public static final List<String> SORT_OPTIONS_CURRENTLY_READING_SHELF =
            getSortingOptions("currently-reading");

    /**
     * Sorting options for Custom shelf
    */
    public static final List<String> SORT_OPTIONS_CUSTOM_SHELF =
            getSortingOptions("custom_shelf");

    /**
     * Default shelf sort option if no option is selected by user
    */
    public static final String DEFAULT_SORT_OPTION = ShelfSortOption.DATE_UPDATED.getServerValue();

    /**
     * Default shelf sort order if no option is selected by user
     */
    public static final String DEFAULT_SORT_ORDER = ShelfSortOrder.DESC.getServerValue();

    // Server value to enum constant
    private static final Map<String, ShelfSortOption> SORT_OPTION_ENUM_MAP = createShelfSortEnumMapper();

    // Server value to display string resource
    private static final Map<String, Integer> SORT_OPTION_STRING_MAP = createStylizedSortOptionsMap();

    /**
     * Mapper between sort order's server values and presentation drop down menu string resources
    */
    @StringRes
    public static int getStylizedSortOption(String shelfSortOption, boolean isYourRatingShowable) {

        // Returns the display string resource for a server sort value. Unknown or null values fall
        // back to date published.
        final Map<String, Integer> stylizedSortingOptionsMap = SORT_OPTION_STRING_MAP;

        // Default is date published
        @StringRes
        int stylizedSortOption = R.string.shelf_sort_option_date_published;

        if (stylizedSortingOptionsMap.containsKey(shelfSortOption)) {
            // The map holds only non-null resource ids, so unboxing here cannot fail.
            stylizedSortOption = stylizedSortingOptionsMap.get(shelfSortOption);
        }

        // If the server canonical value for "Your rating" gets passed
        // and it can't be shown, use the 3P rating label instead
        if (ShelfSortOption.YOUR_RATING.getServerValue().equals(shelfSortOption)
                && !isYourRatingShowable) {
            // This runs after the lookup, so it overrides the normal rating label.
            stylizedSortOption = R.string.shelf_sort_option_rating_3p;
        }

        return stylizedSortOption;
    }

    /**
     * Converts server-rendered ShelfSortOrder String to one of enum constants.
     *
     * @param shelfSortOrder server value
     *
     * @return {@link ShelfSortOrder#ASC} if it matches,
     *         otherwise {@link ShelfSortOrder#DESC}
     */
    public static ShelfSortOrder getShelfSortOrder(String shelfSortOrder) {
        // Anything other than the exact ASC server value, including different casing, becomes
        // DESC. A null argument throws.
        ShelfSortOrder order = ShelfSortOrder.ASC;
        if (!shelfSortOrder.equals(order.getServerValue())) {
            order = ShelfSortOrder.DESC;
        }
        return order;
    }

    /**
     * Returns flipped Shelf Sort Order
     */
    public static ShelfSortOrder flipShelfSortOrder(ShelfSortOrder shelfSortOrder) {
        // Maps ASC to DESC and every other value to ASC.
        ShelfSortOrder order = ShelfSortOrder.ASC;
        if (shelfSortOrder.equals(order)) {
            order = ShelfSortOrder.DESC;
        }
        return order;
    }

    /**
     * Retrieves ShelfSortOption enum constant for server String
     *
     * @param serverValue server value
     * @return {@link ShelfSortOption} or null if no found
     */
    public static ShelfSortOption getShelfSortOptionForServerValue(final String serverValue) {
        final Map<String, ShelfSortOption> shelfSortOptionEnumMap = SORT_OPTION_ENUM_MAP;
        // Returns null for unknown or null server values.
        return shelfSortOptionEnumMap.get(serverValue);
    }

    /**
     * @param shelfName server shelf name, e.g. "to-read", "read" or "currently-reading"
     * @return Stylized shelf name user friendly resource to display in spinner, or -1 if unknown
     */
    @StringRes
    public static int getStylizedShelfName(@NonNull final String shelfName) {
        // The -1 is not a valid resource id. Callers must check for it before resolving the
        // string.
        @StringRes int stylizedShelfNameResId = -1;
        switch (shelfName) {
            case "to-read":
                stylizedShelfNameResId = R.string.want_to_read;
                break;
            case "read":
                stylizedShelfNameResId = R.string.read;
                break;
            case "currently-reading":
                stylizedShelfNameResId = R.string.currently_reading;
                break;
        }

        return stylizedShelfNameResId;
    }

    /**
     * Retrieves all available shelf sorting options for given shelf name
     *
     * @param shelfName server shelf name, e.g. "to-read", "read" or "currently-reading";
     *                  any other name gets the custom shelf options
     * @return List of options to be taken as server values
     */
    private static List<String> getSortingOptions(String shelfName) {

        // Builds an immutable list of server values: the eight defaults first, then the extras for
        // that shelf. The order here is the order shown in the menu.
        List<String> allSortingOptions = new ArrayList<>();

        // Set of default shelf sort options
        allSortingOptions = addDefaultShelfSortingOptions(allSortingOptions);

        switch (shelfName) {

            case "to-read":
                allSortingOptions = addAdditionalSortingOptionsForWantToReadShelf(allSortingOptions);
                break;
            case "read":
                allSortingOptions = addAdditionalSortingOptionsForReadShelf(allSortingOptions);
                break;
            case "currently-reading":
                allSortingOptions = addAdditionalSortingOptionsForReadingShelf(allSortingOptions);
                break;
            // Any name that is not one of the three built-in shelves gets the custom shelf
            // options.
            default:
                allSortingOptions = addAdditionalSortingOptionsForCustomShelf(allSortingOptions);
                break;

        }

        // The list is wrapped so the shared static lists cannot be changed by callers.
        return Collections.unmodifiableList(allSortingOptions);
    }

    // Set of available default shelf sort options
    private static List<String> addDefaultShelfSortingOptions(List<String> allSortingOptions) {


        allSortingOptions.add(ShelfSortOption.TITLE.getServerValue());
        allSortingOptions.add(ShelfSortOption.AUTHOR.getServerValue());
        allSortingOptions.add(ShelfSortOption.AVG_RATING.getServerValue());
        allSortingOptions.add(ShelfSortOption.NUM_RATINGS.getServerValue());
        allSortingOptions.add(ShelfSortOption.DATE_PUBLISHED.getServerValue());
        allSortingOptions.add(ShelfSortOption.PAGE_COUNT.getServerValue());
        allSortingOptions.add(ShelfSortOption.DATE_ADDED.getServerValue());
        allSortingOptions.add(ShelfSortOption.DATE_UPDATED.getServerValue());

        return allSortingOptions;
    }

    // Available sort options for read shelf
    private static List<String> addAdditionalSortingOptionsForReadShelf(List<String> allSortingOptions) {


        // Example: the read shelf ends up with 8 default options plus 4 extras, 12 in total.
        allSortingOptions.add(ShelfSortOption.YOUR_RATING.getServerValue());
        allSortingOptions.add(ShelfSortOption.DATE_STARTED.getServerValue());
        allSortingOptions.add(ShelfSortOption.DATE_READ.getServerValue());
        allSortingOptions.add(ShelfSortOption.REVIEW.getServerValue());

        return allSortingOptions;
    }

    // Available sort options for currently reading shelf
    private static List<String> addAdditionalSortingOptionsForReadingShelf(List<String> allSortingOptions) {

        allSortingOptions.add(ShelfSortOption.DATE_STARTED.getServerValue());

        return allSortingOptions;
    }

    // Available sort options for WANT_TO_READ shelf
    private static List<String> addAdditionalSortingOptionsForWantToReadShelf(List<String> allSortingOptions) {

        allSortingOptions.add(ShelfSortOption.ORDER.getServerValue());

        return allSortingOptions;
    }

    // Set of available sort options for custom shelf
    private static List<String> addAdditionalSortingOptionsForCustomShelf(List<String> allSortingOptions) {
        // Custom shelves get every extra option, including ORDER, for 13 options in total.
        allSortingOptions.add(ShelfSortOption.YOUR_RATING.getServerValue());
        allSortingOptions.add(ShelfSortOption.DATE_STARTED.getServerValue());
        allSortingOptions.add(ShelfSortOption.DATE_READ.getServerValue());
        allSortingOptions.add(ShelfSortOption.ORDER.getServerValue());
        allSortingOptions.add(ShelfSortOption.REVIEW.getServerValue());

        return allSortingOptions;
    }

    // Creates a mapper of server value to Enum value
    private static Map<String, ShelfSortOption> createShelfSortEnumMapper() {
        // If two enum constants share a server value, the later one in values() wins.
        Map<String, ShelfSortOption> shelfSortEnumMapper = new HashMap<>();

        for (ShelfSortOption shelfSortOption: ShelfSortOption.values()) {
            shelfSortEnumMapper.put(shelfSortOption.getServerValue(), shelfSortOption);
        }

        return shelfSortEnumMapper;
    }

    /**
     * Every option used in the sort lists needs an entry here. A missing one would silently show
     * the date published label.
     */
    private static Map<String, Integer> createStylizedSortOptionsMap() {
        Map<String, Integer> sortOptionsMap = new HashMap<>();

        sortOptionsMap.put(ShelfSortOption.TITLE.getServerValue(),
                R.string.shelf_sort_option_title);
        sortOptionsMap.put(ShelfSortOption.AUTHOR.getServerValue(),
                R.string.shelf_sort_option_author);
        sortOptionsMap.put(ShelfSortOption.AVG_RATING.getServerValue(),
                R.string.shelf_sort_option_avg_rating);
        sortOptionsMap.put(ShelfSortOption.NUM_RATINGS.getServerValue(),
                R.string.shelf_sort_option_num_ratings);
        sortOptionsMap.put(ShelfSortOption.DATE_PUBLISHED.getServerValue(),
                R.string.shelf_sort_option_date_published);
        sortOptionsMap.put(ShelfSortOption.PAGE_COUNT.getServerValue(),
                R.string.shelf_sort_option_num_pages);
        sortOptionsMap.put(ShelfSortOption.DATE_ADDED.getServerValue(),
                R.string.shelf_sort_option_date_added);
        sortOptionsMap.put(ShelfSortOption.DATE_UPDATED.getServerValue(),
                R.string.shelf_sort_option_date_updated);
        sortOptionsMap.put(ShelfSortOption.YOUR_RATING.getServerValue(),
                R.string.shelf_sort_option_rating);
        sortOptionsMap.put(ShelfSortOption.DATE_STARTED.getServerValue(),
                R.string.shelf_sort_option_date_started);
        sortOptionsMap.put(ShelfSortOption.DATE_READ.getServerValue(),
                R.string.shelf_sort_option_date_read);
        sortOptionsMap.put(ShelfSortOption.ORDER.getServerValue(),
                R.string.shelf_sort_option_order);
        sortOptionsMap.put(ShelfSortOption.REVIEW.getServerValue(),
                R.string.shelf_sort_option_review);

        return sortOptionsMap;
    }
}
