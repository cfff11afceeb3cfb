package com.selvivo.kindle.ui.statecontainers;

import com.selvivo.kindle.platform.TaskService;
import com.selvivo.kindle.ui.Html;
import com.selvivo.kindle.ui.UrlDrawable;
import com.selvivo.kindle.ui.listeners.NavigationListener;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Text written in HTML (reviews, messages, posts, answers), shown with its images: each image
 * becomes a UrlDrawable that the text view loads once it is laid out. The links of a review can
 * be made to open in the app.
 */
public class HtmlImageSupportingTextContainer extends GenericExpandingTextContainer
        implements ImageSupportingTruncatedTextContainer {

    private final String html;
    private final List<UrlDrawable> urlDrawables = new ArrayList<>();

    public HtmlImageSupportingTextContainer(CharSequence html) {
        super(null);
        this.html = html == null ? "" : html.toString();
        this.fullText = Html.fromHtmlWithUrlImageGetter(this.html, this);
    }

    /**
     * Parses the text again so that its book and author tags and its links open their pages in
     * the app.
     */
    public void setupReviewLinkRoutingTools(TaskService taskService, NavigationListener navigationListener) {
        urlDrawables.clear();
        this.fullText = Html.fromHtmlWithUrlImageGetter(html, this, taskService, navigationListener);
    }

    @Override
    public void addUrlDrawable(UrlDrawable urlDrawable) {
        urlDrawables.add(urlDrawable);
    }

    @Override
    public Collection<UrlDrawable> getUrlDrawables() {
        return urlDrawables;
    }
}
