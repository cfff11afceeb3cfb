package com.amazon.kindle.restricted.webservices.grok;

import com.amazon.ebook.util.text.StringUtil;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * Request to retrieve a single Grok progress update
 */
public class GetProgressUpdateRequest extends ProfileRequest {

    /**
     * The URL key for the getProgressUpdate requests in the Grok service configuration
     */
    private static final String URL_KEY = "cmd.grok.getProgressUpdate";
    
    /**
     * Substituted for $PROGRESSID in the URL path.
     */
    private final String progressId;
    
    /**
     * @param profileType
     * @param profileId
     * @param progressId
     */
    public GetProgressUpdateRequest(String profileType, String profileId, String progressId) {
        super(profileType, profileId);
        this.progressId = progressId;
        
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.amazon.kindle.restricted.webservices.grok.GrokServiceRequest#getMetric()
     */
    @Override
    public RequestMetric getMetric() {
        return RequestMetric.GET_PROGRESS_UPDATE;
    }

    /**
     * @return the progressId
     */
    public String getProgressId() {
        return progressId;
    }
    
    
    
    /**
     * Sets the URL variables in the url.
     * 
     * @param url
     *            the url to apply this request on
     * @return the URL with its variables set
     * @throws MalformedURLException
     */
    @Override
    public URL setUrlVariables(URL url) throws MalformedURLException {
        // ProfileRequest fills the profile placeholders first. The null check follows the call, so
        // a null from the input or from the parent stops here.
        url = super.setUrlVariables(url);
        if (url == null) {
            return null;
        }
        // Replaced after the profile values. A profile value containing "$PROGRESSID" would also
        // be rewritten.
        String file = StringUtil.replaceAll(url.getFile(), "$PROGRESSID", progressId);
        // Rebuilding keeps protocol, host, port and path plus query. Any fragment or user info is
        // dropped.
        return new URL(url.getProtocol(), url.getHost(), url.getPort(), file);
    }


    /*
     * (non-Javadoc)
     * 
     * @see com.amazon.kindle.restricted.webservices.grok.GrokServiceRequest#getHttpRequestMethod()
     */
    @Override
    public String getHttpRequestMethod() {
        return "GET";
    }


    /*
     * (non-Javadoc)
     * 
     * @see com.amazon.kindle.restricted.webservices.grok.GrokServiceRequest#getURLKey()
     */
    @Override
    public String getURLKey() {
        return URL_KEY;
    }

}
