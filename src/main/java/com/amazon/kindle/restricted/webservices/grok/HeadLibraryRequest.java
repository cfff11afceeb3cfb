package com.amazon.kindle.restricted.webservices.grok;

public class HeadLibraryRequest extends GetLibraryRequest
{
    /**
     * Gets the specified library by HEAD
     * @param libraryId The libraryId whose data is to be queried
     * NOTE: This class sends a HEAD request to check the given library exists or not, it is being used only for that purpose.
     */
    public HeadLibraryRequest(String libraryId)
    {
        super(libraryId);
    }

    /**
     * HEAD returns no body. Only the response status shows whether the library exists.
     */
    @Override
    public String getHttpRequestMethod()
    {
        return "HEAD";
    }
}
