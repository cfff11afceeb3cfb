/*
 * A list adapter for sample books, each row showing a cover and a download checkbox. The checked
 * flag lives on each BookStateContainer, so a recycled row is always redrawn from its container,
 * not from the checkbox's old state. Tapping a cover reports the book to resourceOnClickListener.
 * Both views get content descriptions built from the book title.
 */
package com.selvivo.kindle.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.selvivo.kindle.R;
import com.selvivo.kindle.imagehandler.ImageConfigFactory;
import com.selvivo.kindle.imagehandler.ImageDownloader;
import com.selvivo.kindle.ui.listeners.ResourceOnClickListener;
import com.selvivo.kindle.ui.statecontainers.BookStateContainer;
import com.selvivo.kindle.ui.widgets.BookProgressView;
import com.selvivo.kindle.utils.AccessibilityUtils;

import java.util.List;

public class SamplesDownloadAdapter extends NoContextArrayAdapter<BookStateContainer> {
    private final ImageDownloader imageDownloader;
    private final ResourceOnClickListener resourceOnClickListener;

    public SamplesDownloadAdapter(
            ImageDownloader imageDownloader,
            ResourceOnClickListener resourceOnClickListener,
            List<BookStateContainer> bookStateContainers) {
        super(bookStateContainers);
        this.imageDownloader = imageDownloader;
        this.resourceOnClickListener = resourceOnClickListener;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final BookStateContainer bookStateContainer = getItem(position);

        final SamplesDownloadViewHolder viewHolder;
        if (convertView == null) {
            final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            convertView = inflater.inflate(R.layout.samples_book_download_item, parent, false);
            viewHolder = new SamplesDownloadViewHolder(convertView);
            // The holder is stored in the tag so recycled views skip the layout inflation and view
            // lookups.
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (SamplesDownloadViewHolder) convertView.getTag();
            // To prevent onCheckedChangedListener from setting wrong view as checked
            viewHolder.downloadCheckbox.setOnCheckedChangeListener(null);
        }

        viewHolder.sampleImage.setBook(bookStateContainer.getBook());
        viewHolder.sampleImage.loadImage(parent.getContext(),
                bookStateContainer.getBook().getThumbnailURL(),
                imageDownloader,
                ImageConfigFactory.STANDARD.imageConfig);
        final String resTitle = bookStateContainer.getBook().getTitle().getDisplay();
        AccessibilityUtils.setContentDescriptionAsLink(viewHolder.sampleImage, resTitle);
        // A new listener is installed on each bind, so a recycled view reports the book it
        // currently shows.
        viewHolder.sampleImage.setOnClickListener (new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resourceOnClickListener.onResourceClicked(bookStateContainer.getBook());
            }
        });

        // Runs while no listener is attached (a new view has none, and a reused one was cleared
        // above), so setting the restored state doesn't write back into any container.
        viewHolder.downloadCheckbox.setChecked(bookStateContainer.isCheckedForSampleDownload());
        viewHolder.downloadCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                bookStateContainer.setCheckedForSampleDownload(isChecked);
            }
        });
        // The title is inserted into the localized description, giving each checkbox a distinct
        // spoken label.
        String checkboxDescription = parent.getContext().getString(R.string.rnr_samples_checkbox_content_description,
                resTitle);
        AccessibilityUtils.setContentDescriptionAsButton(viewHolder.downloadCheckbox, checkboxDescription);

        return convertView;
    }

    private static class SamplesDownloadViewHolder {
        private BookProgressView sampleImage;
        private CheckBox downloadCheckbox;

        public SamplesDownloadViewHolder(View containerView) {
            sampleImage = containerView.findViewById(R.id.samples_download_book_image);
            downloadCheckbox = containerView.findViewById(R.id.samples_download_checkbox);
        }
    }
}
