/*
 * Builds a GET request for the ASINs of a book. The book URI given at construction is reduced to
 * its ID, and that ID replaces the $BOOKID placeholder in the file part of the URL.
 */
package com.amazon.kindle.restricted.webservices.grok;

import com.amazon.ebook.util.text.StringUtil;
import com.amazon.kindle.grok.GrokResourceUtils;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * Get Asins of books corresponding to a given book ID.
 *
 */
public class GetBookAsinsRequest extends GrokServiceRequest
{
    private static final String URL_KEY = "cmd.grok.getBookAsins";

    private final String mBookUri;

    public GetBookAsinsRequest(final String bookUri)
    {
        mBookUri = bookUri;
    }
    
    @Override
    public RequestMetric getMetric()
    {
        return RequestMetric.GET_BOOK_ASINS;
    }

    @Override
    public URL setUrlVariables(URL url) throws MalformedURLException
    {
        if (url == null)
        {
            return null;
        }

        // getFile includes any query string, so a placeholder there is replaced too. If the URI is
        // empty, $BOOKID becomes an empty segment, so /books/$BOOKID/asins turns into
        // /books//asins.
        String file = url.getFile();
        file = StringUtil.replaceAll(file, "$BOOKID", getId());
        return new URL(url.getProtocol(), url.getHost(), url.getPort(), file);

    }

    /**
     * @return the id parsed from the book URI. Defaults to empty string.
     */
    public String getId()
    {
        return (StringUtil.isNotEmpty(mBookUri) ? GrokResourceUtils.parseIdFromURI(mBookUri) : "");
    }

    @Override
    public String getHttpRequestMethod()
    {
        return "GET";
    }

    @Override
    public String getURLKey()
    {
        return URL_KEY;
    }

}
