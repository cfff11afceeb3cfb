/*
 * Fills the scanner's book box in two separate steps. bindScannedBook writes the title text and
 * the box's content description from a BookStateContainer. loadBookCover fetches the cover through
 * ImageDownloader into the image view. Both steps work on a ScannedBookViewHolder, which looks up
 * its title and cover views once when it is built. Neither step depends on the other having run.
 */
package ads;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.amazon.kindle.grok.Book;
import com.selvivo.R;
import com.selvivo.kindle.analytics.AnalyticsReporter;
import com.selvivo.kindle.application.CurrentProfileProvider;
import com.selvivo.kindle.imagehandler.GoodResourceCallback;
import com.selvivo.kindle.imagehandler.ImageDownloader;
import com.selvivo.kindle.platform.ActionService;
import com.selvivo.kindle.ui.statecontainers.BookStateContainer;

/**
 * Shows the book the scanner found in the scanner's book box: its title and its cover.
 */
public final class ScannedBookRenderer {

    private ScannedBookRenderer() {}

    /** The views of the scanner's book box; a view the box lacks stays null and is skipped. */
    public static class ScannedBookViewHolder {
        public final View itemView;
        @Nullable public final TextView title;
        @Nullable public final ImageView cover;

        public ScannedBookViewHolder(View itemView) {
            this.itemView = itemView;
            // findViewById returns null when the layout has no view with the id; that is why both
            // fields may be null.
            this.title = itemView.findViewById(R.id.book_list_item_title);
            this.cover = itemView.findViewById(R.id.list_item_thumb_image);
        }
    }

    /** Puts the scanned book's title into the box. */
    public static void bindScannedBook(ActionService actionService, CurrentProfileProvider currentProfileProvider,
                                       AnalyticsReporter analyticsReporter, String profileId,
                                       ScannedBookViewHolder viewHolder, BookStateContainer bookStateContainer,
                                       String analyticsPageName) {
        Book book = bookStateContainer.getBook();
        String title = book.getTitle().getDisplay();
        if (viewHolder.title != null) {
            viewHolder.title.setText(title);
        }
        // The description is set on the whole box, even when the title view is missing, so
        // accessibility services still read the title.
        viewHolder.itemView.setContentDescription(title);
    }

    /** Loads the scanned book's cover into the box; without a cover url the image is cleared. */
    public static void loadBookCover(Context context, ImageDownloader imageDownloader, ScannedBookViewHolder viewHolder,
                                     Book book, String refToken, String analyticsPageName, @Nullable String shelfName) {
        final ImageView cover = viewHolder.cover;
        // A box without a cover view gets nothing: no download and no description.
        if (cover == null) {
            return;
        }
        String coverUrl = book.getCoverUrl();
        if (coverUrl == null || coverUrl.isEmpty()) {
            // The downloader's request for this view is cleared first and then the drawable is
            // emptied, so a reused box shows no previous cover.
            imageDownloader.clear(context, cover);
            cover.setImageDrawable(null);
            return;
        }
        // The cover's description is set only when there is a URL to load.
        cover.setContentDescription(book.getTitle().getDisplay());
        imageDownloader.download(context, coverUrl, cover, new GoodResourceCallback() {
            @Override
            public void onLoadStarted() {
            }

            @Override
            public void onResourceReady(Drawable resource) {
                // The downloaded drawable replaces whatever the view showed. Because onLoadStarted
                // does nothing, the old image stays visible until this point.
                cover.setImageDrawable(resource);
            }

            @Override
            public void onError() {
                // On a failed download the image is left empty.
                cover.setImageDrawable(null);
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
                // When the load is cleared, the placeholder is shown; it may be null, which leaves
                // the image empty.
                cover.setImageDrawable(placeholder);
            }
        });
    }
}
