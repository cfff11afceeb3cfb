/*
 * Keeps the history of scanned books in preferences as four comma-joined string lists: ASINs and
 * URIs that are kept in step by index, and ISBNs and their ASINs, also in step by index. Each read
 * parses a stored string into a fresh list, and each change rewrites the whole string, so the
 * lists are never held in memory between calls. A successful add notifies the registered listeners
 * with EVENT_ADD, and so do a remove that finds its entry and clear, with EVENT_DELETE. Removing
 * an ASIN-URI pair also drops the ISBN entry linked to that ASIN.
 */
package com.selvivo.kindle.dataaccess;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selvivo.android.util.PreferenceManager;
import com.selvivo.kindle.utils.ArrayAndListUtils;
import com.selvivo.kindle.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ScannedBooksDal {
    /**
     * Preference keys for the four lists; ASIN and URI form one pair of parallel lists, ISBN and
     * ASIN_FOR_ISBN the other.
     */
    public static final String ASIN = "scanned_book_asin";
    public static final String URI = "scanned_book_uri";
    public static final String ISBN = "scanned_book_isbn";
    public static final String ASIN_FOR_ISBN = "scanned_book_asin_for_isbn";
    public static final String EMPTY_STRING = "";
    private final String DELIMITER_CHAR = ",";
    /**
     * Being a set, it holds a listener only once even if it is registered twice, and listeners are
     * called in no fixed order.
     */
    private Set<OnScannedHistoryChangeListener> listeners = new HashSet<>();

    PreferenceManager preferenceManager;

    /**
     * Callers learn what kind of change happened through the event code, EVENT_ADD or
     * EVENT_DELETE, but not which entry changed.
     */
    public interface OnScannedHistoryChangeListener {

        static final int EVENT_ADD = 0;
        static final int EVENT_DELETE = 1;

        void dataChanged(int eventType);
    }

    @Inject
    public ScannedBooksDal(PreferenceManager preferenceManager) {
        this.preferenceManager = preferenceManager;
    }

    /**
     * Return a list of ASINs for successfully scanned books
     *
     * @return list of ASINs
     */
    public List<String> getAsins() {
        List<String> result;
        String commaDelimitedString = preferenceManager.getString(ASIN, EMPTY_STRING);
        // An empty string means no entries; splitting it would give one empty element instead of
        // an empty list.
        if (!commaDelimitedString.isEmpty()) {
            // String.split drops trailing empty strings, so "a,b" gives two entries [a, b].
            result = ArrayAndListUtils.createList(commaDelimitedString.split(DELIMITER_CHAR));
        } else {
            result = new ArrayList<>();
        }
        return result;
    }

    /**
     * Return a list of URIs for successfully scanned books
     *
     * @return list of URIs
     */
    public List<String> getUris() {
        List<String> result;
        String commaDelimitedString = preferenceManager.getString(URI, EMPTY_STRING);
        if (!commaDelimitedString.isEmpty()) {
            result = ArrayAndListUtils.createList(commaDelimitedString.split(DELIMITER_CHAR));
        } else {
            result = new ArrayList<>();
        }
        return result;
    }

    /**
     * Return a list of ISBNs for successfully scanned books
     *
     * @return list of ISBNs
     */
    public List<String> getIsbns() {
        List<String> result;
        String commaDelimitedString = preferenceManager.getString(ISBN, EMPTY_STRING);
        if (!commaDelimitedString.isEmpty()) {
            result = ArrayAndListUtils.createList(commaDelimitedString.split(DELIMITER_CHAR));
        } else {
            result = new ArrayList<>();
        }
        return result;
    }

    private List<String> getIsbnAsins() {
        List<String> result;
        String commaDelimitedString = preferenceManager.getString(ASIN_FOR_ISBN, EMPTY_STRING);
        if (!commaDelimitedString.isEmpty()) {
            result = ArrayAndListUtils.createList(commaDelimitedString.split(DELIMITER_CHAR));
        } else {
            result = new ArrayList<>();
        }
        return result;
    }

    /**
     * Return ASIN associated with the given URI or null if not found
     *
     * @param scannedUri URI of a scanned book
     * @return ASIN associated with URI or null
     */
    @Nullable
    public String getAsinForUri(@NonNull String scannedUri) {
        String boundAsin = null;

        if (StringUtils.isBlank(scannedUri)) {
            return null;
        }

        List<String> scannedUris = getUris();
        // This works because the URI list and the ASIN list stay the same length; for example,
        // ASINs "A1,A2" with URIs "u1,u2" give A2 for u2.
        if (scannedUris.contains(scannedUri)) {
            int indexOfUri = scannedUris.indexOf(scannedUri);
            List<String> scannedAsins = getAsins();
            // It's an ASIN
            boundAsin = scannedAsins.get(indexOfUri);
        }

        return boundAsin;
    }

    /**
     * Store an ASIN-URI pair for a scanned book
     *
     * @param scannedAsin ASIN associated with a book
     * @param scannedUri URI that was scanned
     * @return if new ASIN-URI pair was correctly added
     */
    public boolean addAsinUriPair(@NonNull String scannedAsin, @NonNull String scannedUri) {
        // A URI holding a comma would be split into two entries on the next read and put the
        // parallel lists out of step.
        if (StringUtils.isBlank(scannedAsin) || StringUtils.isBlank(scannedUri)
                || scannedUri.contains(DELIMITER_CHAR)) {
            return false;
        }
        boolean success = false;
        List<String> asins = getAsins();
        List<String> uris = getUris();
        // Both values must be new, so a pair is stored only when neither side is already in use
        // and each ASIN maps to just one URI.
        if (!uris.contains(scannedUri) && !asins.contains(scannedAsin)) {
            boolean newAsinAdded = addAsin(scannedAsin);
            boolean newUriAdded = addUri(scannedUri);
            // The non-short-circuit & makes both adds run even if the first reports no change.
            success = (newAsinAdded & newUriAdded);
            if (success) {
                informListeners(OnScannedHistoryChangeListener.EVENT_ADD);
            }
        }
        return success;
    }

    /**
     * Store an ISBN-ASIN pair for a scanned book
     *
     * @param isbn ISBN of a scanned book
     * @param asin ASIN associated with the ISBN
     * @return if new ISBN-ASIN pair was correctly added
     */
    public boolean addIsbnAsinPair(@NonNull String isbn, @NonNull String asin) {
        if (StringUtils.isBlank(asin) || StringUtils.isBlank(isbn)) {
            return false;
        }
        boolean success = false;
        List<String> isbns = getIsbns();
        List<String> asins = getIsbnAsins();
        // As with ASIN-URI pairs, both the ISBN and the ASIN must be new to the ISBN lists,
        // keeping a one-to-one mapping.
        if (!isbns.contains(isbn) && !asins.contains(asin)) {
            boolean newIsbnAdded = addIsbn(isbn);
            boolean newAsinIsbnAdded = addAsinIsbn(asin);
            success = (newIsbnAdded & newAsinIsbnAdded);
            if (success) {
                informListeners(OnScannedHistoryChangeListener.EVENT_ADD);
            }
        }
        return success;

    }

    /**
     * Removes one ASIN-URI pair found by either side: isAsin chooses whether inputString is
     * searched for in the ASIN list or the URI list.
     */
    public void removeAsinUriPair(@NonNull String inputString, boolean isAsin) {
        if (StringUtils.isBlank(inputString)) {
            return;
        }
        // Fetch scanned asins and uris
        List<String> scannedAsins = getAsins();
        List<String> scannedUris = getUris();
        int itemIndex;
        if (isAsin) {
            itemIndex = scannedAsins.indexOf(inputString);
        } else {
            itemIndex = scannedUris.indexOf(inputString);
        }

        if (itemIndex != -1) {
            // The linked ISBN entry is removed while the ASIN is still at itemIndex; e.g. removing
            // u2 from "u1,u2" finds index 1, drops A2's ISBN entry, then leaves "A1" and "u1".
            removeIsbnAsinEntry(scannedAsins.get(itemIndex));
            // Remove from scanned lists
            scannedAsins.remove(itemIndex);
            scannedUris.remove(itemIndex);
            // Save modified lists
            preferenceManager.setString(ASIN, StringUtils.join(DELIMITER_CHAR, scannedAsins));
            preferenceManager.setString(URI, StringUtils.join(DELIMITER_CHAR, scannedUris));

            // No event is sent when the value is not found.
            informListeners(OnScannedHistoryChangeListener.EVENT_DELETE);
        }
    }

    private boolean addAsin(String scannedAsin) {
        return addToStringListPreference(scannedAsin, getAsins(), ASIN);
    }

    private boolean addUri(String scannedUri) {
        return addToStringListPreference(scannedUri, getUris(), URI);
    }

    private boolean addIsbn(String scannedIsbn) {
        return addToStringListPreference(scannedIsbn, getIsbns(), ISBN);
    }

    private boolean addAsinIsbn(String scannedAsin) {
        return addToStringListPreference(scannedAsin, getIsbnAsins(), ASIN_FOR_ISBN);
    }

    /**
     * Adds newValue to the end of list if it is absent and reports whether it was added; the list
     * is written back to key in either case.
     */
    private boolean addToStringListPreference(String newValue, List<String> list, String key) {
        boolean success = false;
        if (!list.contains(newValue)) {
            list.add(newValue);
            success = true;
        }
        preferenceManager.setString(key, StringUtils.join(DELIMITER_CHAR, list));
        return success;
    }

    /**
     * Clear all saved scanned book data
     */
    public void clear() {
        preferenceManager.setString(ASIN, EMPTY_STRING);
        preferenceManager.setString(URI, EMPTY_STRING);
        preferenceManager.setString(ISBN, EMPTY_STRING);
        preferenceManager.setString(ASIN_FOR_ISBN, EMPTY_STRING);
        // Listeners get EVENT_DELETE even when nothing was stored before.
        informListeners(OnScannedHistoryChangeListener.EVENT_DELETE);
    }

    public void registerListener(OnScannedHistoryChangeListener listener) {
        listeners.add(listener);
    }

    public void unregisterListener(OnScannedHistoryChangeListener listener) {
        listeners.remove(listener);
    }

    // remove the table entry created for storing a mapping of isbn to asin. Occurs when a book is
    // deleted.
    private void removeIsbnAsinEntry(String boundAsin) {
        // ISBNs are found by the position of the ASIN, since the two lists are kept in step by
        // index.
        List<String> isbns = getIsbns();
        List<String> asins = getIsbnAsins();

        int index = asins.indexOf(boundAsin);
        if (index != -1) {
            asins.remove(index);
            isbns.remove(index);
            preferenceManager.setString(ISBN, StringUtils.join(DELIMITER_CHAR, isbns));
            preferenceManager.setString(ASIN_FOR_ISBN, StringUtils.join(DELIMITER_CHAR, asins));
        }

    }

    /**
     * Listeners are called on the caller's thread before the add, remove or clear that triggered
     * them returns.
     */
    private void informListeners(int eventType) {
        for (OnScannedHistoryChangeListener listener
                : listeners) {
            listener.dataChanged(eventType);
        }
    }
}
