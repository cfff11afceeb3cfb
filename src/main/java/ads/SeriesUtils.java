package ads;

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

public abstract class SeriesUtils {
    /**
     * A quick utility to set a text view visible or invisible based on whether its contents are blank
     *
     * @param textView the view to update
     * @param text     The resulting string which will be set as the text of the textView
     */
    public static void setTextOrHide(final TextView textView, final String text) {
        // Blank text also clears the view, so stale text is not left behind if the view is shown
        // again later.
        if (StringUtils.isBlank(text)) {
            textView.setVisibility(View.GONE);
            textView.setText("");
        } else {
            textView.setText(text);
            textView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A series' title and placement arrive separately, keyed by series URL. Whichever arrives
     * first creates the model with "" for the missing field, and the other fills it in, so the
     * call order between this and addPlacements does not matter.
     */
    public static void putSeriesTitle(final BookSeries bookSeries, final String seriesUrl, final Map<String, SeriesModel> seriesMap) {
        String bookSeriesTitle = bookSeries.getTitle().toString();
        if (seriesMap.containsKey(seriesUrl)) {
            // This is series with its placement already added.
            SeriesModel seriesModel = seriesMap.get(seriesUrl);
            seriesModel.setTitle(bookSeriesTitle);
        } else {
            // This is new series which hasn't been added yet.
            SeriesModel seriesModel = new SeriesModel(bookSeriesTitle, "");
            seriesMap.put(seriesUrl, seriesModel);
        }
    }

    public static void addPlacements(final SeriesPlacements seriesPlacements, final Map<String, SeriesModel> seriesMap) {
        for (SeriesPlacement seriesPlacement : seriesPlacements.getSeriesPlacements()) {
            // This key must equal the seriesUrl passed to putSeriesTitle for the same series;
            // otherwise the title and the placement end up in two separate entries.
            String seriesPlacementUrl = GrokResourceUtils.BOOK_SERIES_KEY_FORMAT.format(new Object[]{seriesPlacement.getSeriesId()});
            String seriesPlacementString = seriesPlacement.getPlacement();
            if (seriesMap.containsKey(seriesPlacementUrl)) {
                // This is series with its title already added
                SeriesModel seriesModel = seriesMap.get(seriesPlacementUrl);
                seriesModel.setSeriesPlacement(seriesPlacementString);
            } else {
                // This is new series with no series title
                SeriesModel seriesModel = new SeriesModel("", seriesPlacementString);
                seriesMap.put(seriesPlacementUrl, seriesModel);
            }
        }
    }

    /**
     * Builds the series attributions string.
     *
     * @param series A map of series names
     * @return A string of each series + placement, delimited by a ",". null if series is null
     */
    public static String buildSeriesSummary(Context context, Map<String, SeriesModel> series) {
        // Entries with a blank title are skipped even when a placement is set. A title without a
        // placement uses the shorter format. Parts follow the map's iteration order and are joined
        // with ", ".
        if(series != null) {
            List<String> display = new ArrayList<>();
            for (Map.Entry<String, SeriesModel> seriesEntry : series.entrySet()) {
                SeriesModel seriesModel = seriesEntry.getValue();
                if (!StringUtils.isBlank(seriesModel.getTitle())) {
                    if (StringUtils.isBlank(seriesModel.getPlacement())) {
                        display.add(context.getString(R.string.series_title_format, seriesModel.getTitle()));
                    } else {
                        display.add(context.getString(R.string.series_title_placement_format, seriesModel.getTitle(), seriesModel.getPlacement()));
                    }
                }
            }
            return StringUtils.join(", ", display);
        }
        else {
            return null;
        }
    }

}
