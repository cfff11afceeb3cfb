/*
 * Shows one featured post as a single-view section. startDataLoad fetches the post through the
 * task service and posts it to the featuredContent LiveData. Two observers react to that value:
 * one fills in the text views, and the other starts the image download. The download callback
 * posts the drawable to featuredContentImage and reports the section as loaded or failed. Clicks
 * open a web view through the hosting activity, and onDestroyView releases the bindings and every
 * observer this section registered.
 */
package com.selvivo.kindle.ui.sections;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.amazon.kindle.grok.FeaturedContent;
import com.amazon.kindle.restricted.webservices.grok.GetFeaturedContentRequest;
import com.selvivo.kca.BaseTask;
import com.selvivo.kca.KcaResponse;
import com.selvivo.kca.SingleTask;
import com.selvivo.kindle.R;
import com.selvivo.kindle.imagehandler.GoodResourceCallback;
import com.selvivo.kindle.ui.fragments.sectionlist.Section;
import com.selvivo.kindle.ui.fragments.sectionlist.SingleViewSection;
import com.selvivo.kindle.ui.listeners.NavigationListener;
import com.selvivo.util.ResUtils;

public class FeaturedContentSection extends SingleViewSection {

    /**
     * Holds the fetched post. It stays null until the request succeeds, which is why the click
     * handler checks it.
     */
    private MutableLiveData<FeaturedContent> featuredContent = new MutableLiveData<>();
    /**
     * Holds the downloaded image, which exists only after a post has arrived and its image URL has
     * been fetched.
     */
    private MutableLiveData<Drawable> featuredContentImage = new MutableLiveData<>();

    @BindView(R.id.goodreads_blog_image)
    ImageView blogImage;

    @BindView(R.id.goodreads_blog_subtitle)
    TextView blogSubtitle;

    @BindView(R.id.goodreads_blog_likes)
    TextView blogLikes;

    @BindView(R.id.goodreads_blog_comments)
    TextView blogComments;

    /**
     * Set when getView binds a new view and cleared in onDestroyView, so each binding is unbound
     * at most once.
     */
    private Unbinder unbinder;

    public FeaturedContentSection() {
    }

    public static FeaturedContentSection newInstance() {
        return new FeaturedContentSection();
    }

    @Override
    protected View getView(View convertView, ViewGroup parent) {
        // A recycled view is already bound and observed, so it is returned as is; inflating again
        // would bind and add observers a second time.
        if (null != convertView) {
            return convertView;
        }
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.featured_content_section, parent, false);

        unbinder = ButterKnife.bind(this, view);

        // These observers will update the UI elements when their corresponding
        // LiveData updates
        featuredContent.observe(this, featuredBlog -> {
            if (featuredBlog == null) {
                return;
            }
            blogSubtitle.setText(featuredBlog.getText());
            // The count is narrowed to int and passed twice: once to pick the plural form and once
            // as the format argument, so 1 gives the singular text and 12 gives the plural text
            // showing 12.
            blogLikes.setText(ResUtils.getQuantityString(R.plurals.blog_likes,
                    (int) featuredBlog.getLikesCount(), (int) featuredBlog.getLikesCount()));
            blogComments.setText(ResUtils.getQuantityString(R.plurals.blog_comments,
                    (int) featuredBlog.getCommentsCount(), (int) featuredBlog.getCommentsCount()));
        });

        featuredContentImage.observe(this, drawable -> {
            if (drawable == null) {
                return;
            }
            blogImage.setImageDrawable(drawable);
        });

        return view;
    }

    @Override
    protected void startDataLoad(Section<SingleViewSection.SingleViewAdapter>.SectionTaskService taskService) {
        GetFeaturedContentRequest request = new GetFeaturedContentRequest();

        // postValue hands the post to the main thread, so the observers set up in getView and
        // onActivityCreated run there whatever thread onSuccess is called on.
        taskService.execute(new SingleTask<GetFeaturedContentRequest, FeaturedContent>(request) {

            @Override
            public BaseTask.TaskChainResult<GetFeaturedContentRequest, FeaturedContent> onSuccess(
                    KcaResponse<FeaturedContent> response) {
                // The live data will post (and the observers will respond to it) at this point
                featuredContent.postValue(response.getGrokResource());
                return null;
            }
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // This is the callback for when the featured content's blog image is loaded
        // When finished, it posts its result to the featuredContentImage LiveData
        GoodResourceCallback callback = new GoodResourceCallback() {
            @Override
            public void onLoadStarted() { }

            @Override
            public void onError() {
                // A failed image download reports the section as not loaded, while any text
                // already set stays shown.
                onSectionDataLoaded(false);
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) { }

            @Override
            public void onResourceReady(Drawable resource) {
                featuredContentImage.postValue(resource);
                // The blog image is loaded, so the section is fully loaded
                onSectionDataLoaded(true);
            }
        };

        // This observer will trigger the blog image to be loaded, once the featured blog is loaded
        // The updating of featuredContentImage LiveData will trigger the observer set up in the
        // getView method, once the image is loaded
        featuredContent.observe(this, featuredBlog -> {
            if (featuredBlog == null) {
                return;
            }
            // Runs for each non-null post that arrives, passing that post's image URL and the
            // callback above to the image downloader.
            getImageDownloader().download(getActivity(),
                    featuredBlog.getImageUrl(), callback);
        });
    }

    @OnClick({ R.id.blog_section })
    void goToFeaturedContentPost() {
        // Before the post has loaded there is no URL to open, so the click does nothing.
        if (featuredContent.getValue() == null) {
            return;
        }
        goToWebviewUrl(featuredContent.getValue().getWebUrl());
    }

    @OnClick(R.id.goodreads_blog_link)
    void goToBlog() {
        goToWebviewUrl("https://www.selvivo.com/blog");
    }

    private void goToWebviewUrl(String url) {
        // Once the section is detached, getActivity() returns null, so the navigation is logged
        // and dropped.
        if (getActivity() == null) {
            Log.e("FeaturedContentSection", "getActivity() is null - can't navigate to URL.");
            return;
        }
        // The cast throws ClassCastException if the hosting activity does not implement
        // NavigationListener.
        NavigationListener listener = (NavigationListener) getActivity();
        listener.navigateToSignedInGoodreadsWebView(url);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is null if no view was bound or it was already released; calling unbind twice
        // would throw IllegalStateException.
        if (null != unbinder) {
            unbinder.unbind();
            unbinder = null;
        }
        // Removes every observer registered with this section as owner, including the download
        // observer added in onActivityCreated.
        featuredContentImage.removeObservers(this);
        featuredContent.removeObservers(this);
    }

}
