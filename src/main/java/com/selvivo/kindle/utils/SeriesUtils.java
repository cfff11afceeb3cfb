/*
 * Gathers a book's series titles and placements into a shared map of SeriesModel entries and turns
 * that map into one line of display text. Because titles and placements arrive separately, the two
 * populate methods can run in either order. Each one updates the entry under its series key if
 * there is one, and otherwise creates an entry with the other field empty. getSeriesText then
 * formats each entry that has a title, and showSeriesInfoIfValid shows or hides the TextView that
 * holds the result.
 */
package com.selvivo.kindle.utils;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.amazon.kindle.grok.BookSeries;
import com.amazon.kindle.grok.GrokResourceUtils;
import com.amazon.kindle.grok.SeriesPlacement;
import com.amazon.kindle.grok.SeriesPlacements;
import com.selvivo.kindle.R;
import com.selvivo.kindle.ui.sections.SeriesModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class SeriesUtils {

    private SeriesUtils() {

    }

    /**
     * The key is used exactly as given, so it merges with placement data only when it equals the
     * string BOOK_SERIES_KEY_FORMAT builds from that series' id.
     */
    public static void populateSeriesTitleInfo(BookSeries series, String key, Map<String, SeriesModel> seriesModelMap) {
        String seriesKey;
        String seriesTitle = series.getTitle().toString();

        seriesKey = key;
        if (seriesModelMap.containsKey(seriesKey)) {
            seriesModelMap.get(seriesKey).setTitle(seriesTitle);
        } else {
            seriesModelMap.put(seriesKey, new SeriesModel(seriesTitle, ""));
        }
    }

    public static void populateSeriesPlacementInfo(SeriesPlacements seriesPlacements, Map<String, SeriesModel> seriesModelMap) {

        String seriesKey;
        for (SeriesPlacement seriesPlacement : seriesPlacements.getSeriesPlacements()) {
            seriesKey = GrokResourceUtils.BOOK_SERIES_KEY_FORMAT.format(new Object[]{seriesPlacement.getSeriesId()});
            String seriesPlacementValue = seriesPlacement.getPlacement();

            if (seriesModelMap.containsKey(seriesKey)) {
                seriesModelMap.get(seriesKey).setSeriesPlacement(seriesPlacementValue);
            } else {
                seriesModelMap.put(seriesKey, new SeriesModel("", seriesPlacementValue));
            }
        }

    }

    public static String getSeriesText(Context context, Map<String, SeriesModel> seriesModelMap) {
        String seriesText = null;

        if (seriesModelMap != null) {
            List<String> sText = new ArrayList<>();
            for (Map.Entry<String, SeriesModel> seriesModel : seriesModelMap.entrySet()) {
                SeriesModel model = seriesModel.getValue();

                // Entries with a blank title, such as those created only from placement data, are
                // skipped, so a placement never appears without its series name.
                if (StringUtils.isBlank(model.getTitle())) {
                    continue;
                }

                if (!StringUtils.isBlank(model.getPlacement())) {
                    sText.add(context.getString(R.string.book_series_title_with_placement, model.getTitle(), model.getPlacement()));
                } else {
                    sText.add(context.getString(R.string.book_series_title, model.getTitle()));
                }
            }

            // Entries are joined with a comma and a space in the map's iteration order. A null map
            // is the only input that returns null.
            seriesText = StringUtils.join(", ", sText);
        }

        return seriesText;
    }


    public static void showSeriesInfoIfValid(TextView seriesText, String seriesInfo) {
        if (StringUtils.isBlank(seriesInfo)) {
            seriesText.setVisibility(View.GONE);
            seriesText.setText("");
        } else {
            seriesText.setText(seriesInfo);
            seriesText.setVisibility(View.VISIBLE);
        }
    }
}
