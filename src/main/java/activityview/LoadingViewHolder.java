/*
 * Holds the views of a loading feed row and switches between a progress spinner and the content
 * text and image according to a LoadingState. Views are looked up once in the constructor; the two
 * methods then only toggle visibility and listeners.
 */
package activityview;

import com.selvivo.kindle.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.selvivo.kindle.ui.LoadingState;

/**
 * ViewHolder to handle loading feed rows
 */
public class LoadingViewHolder {

    public View rootView;
    public TextView contentText;
    public ImageView contentImage;
    public ProgressBar progressBar;


    public LoadingViewHolder(View rootView) {
        this.rootView = rootView;
        contentText = (TextView) rootView.findViewById(R.id.content_text);
        contentImage = (ImageView) rootView.findViewById(R.id.content_image);
        progressBar = (ProgressBar) rootView.findViewById(R.id.loading_progress_bar);
    }

    public void setLoadingState(LoadingState loadingState) {
        // Only LOADING shows the spinner, and every other state shows the content. INVISIBLE keeps
        // each hidden view's space, so the row does not change size between states. loadingState
        // must be non-null.
        if (loadingState.equals(LoadingState.LOADING)) {
            contentText.setVisibility(View.INVISIBLE);
            contentImage.setVisibility(View.INVISIBLE);
            progressBar.setVisibility(View.VISIBLE);
        } else {
            contentText.setVisibility(View.VISIBLE);
            contentImage.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.INVISIBLE);
        }
    }

    public void setClickListener(View.OnClickListener listener) {
        contentText.setOnClickListener(listener);
        contentImage.setOnClickListener(listener);
    }
}
