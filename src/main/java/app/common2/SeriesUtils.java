/*
 * Collects a book's series data into a map of SeriesModel keyed by series key, then renders it.
 * addSeriesPlacements and addSeriesTitle each fill one half of a model and create the entry with
 * an empty other half when it is absent, so they can run in either order. buildSeriesSummary then
 * formats every titled entry and joins them with commas, and setTextOrHide shows the result or
 * hides the view.
 */
package app.common2;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.amazon.kindle.grok.BookSeries;
import com.amazon.kindle.grok.GrokResourceUtils;
import com.amazon.kindle.grok.SeriesPlacement;
import com.amazon.kindle.grok.SeriesPlacements;
import com.selvivo.kindle.ui.sections.SeriesModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

public abstract class SeriesUtils {
    public static String buildSeriesSummary(Context context, Map<String, SeriesModel> seriesModelMap) {
        String summary;
        if (seriesModelMap != null) {
            ArrayList parts = new ArrayList();
            for (Map.Entry<String, SeriesModel> entry : seriesModelMap.entrySet()) {
                SeriesModel value = entry.getValue();
                // Entries with a blank title, such as those only addSeriesPlacements created, are
                // left out of the summary.
                if (!StringUtils2.isBlank(value.getTitle())) {
                    // A blank placement selects the one-argument string; otherwise both the title
                    // and the placement are formatted in.
                    if (StringUtils2.isBlank(value.getPlacement())) {
                        parts.add(context.getString(2132082997, value.getTitle()));
                    } else {
                        parts.add(context.getString(2132082998, value.getTitle(), value.getPlacement()));
                    }
                }
            }
            summary = StringUtils2.join(", ", parts);
        } else {
            summary = null;
        }
        return summary;
    }

    public static void addSeriesPlacements(SeriesPlacements seriesPlacements, Map<String, SeriesModel> seriesModelMap) {
        Iterator it = seriesPlacements.getSeriesPlacements().iterator();
        while (it.hasNext()) {
            SeriesPlacement seriesPlacement = (SeriesPlacement) it.next();
            // The key is the series id run through BOOK_SERIES_KEY_FORMAT. addSeriesTitle uses its
            // seriesId as the key directly, so callers must pass the same formatted key for both
            // halves to merge into one entry.
            String seriesUri = GrokResourceUtils.BOOK_SERIES_KEY_FORMAT.format(new Object[]{seriesPlacement.getSeriesId()});
            String placementText = seriesPlacement.getPlacement();
            if (seriesModelMap.containsKey(seriesUri)) {
                seriesModelMap.get(seriesUri).setSeriesPlacement(placementText);
            } else {
                seriesModelMap.put(seriesUri, new SeriesModel("", placementText));
            }
        }
    }

    public static void addSeriesTitle(BookSeries series, String seriesId, Map<String, SeriesModel> seriesModelMap) {
        String title = series.getTitle().toString();
        if (seriesModelMap.containsKey(seriesId)) {
            seriesModelMap.get(seriesId).setTitle(title);
        } else {
            seriesModelMap.put(seriesId, new SeriesModel(title, ""));
        }
    }

    public static void setTextOrHide(TextView textView, String value) {
        // Blank text hides the view as GONE, so it takes no layout space, and also clears any old
        // text.
        if (StringUtils2.isBlank(value)) {
            textView.setVisibility(View.GONE);
            textView.setText("");
        } else {
            textView.setText(value);
            textView.setVisibility(View.VISIBLE);
        }
    }
}
