package com.amazon.kindle.restricted.grok;

import com.amazon.kindle.grok.Genres;
import com.amazon.kindle.grok.GrokResourceException;
import com.amazon.kindle.restricted.webservices.grok.GrokServiceRequest;
import com.amazon.kindle.restricted.webservices.grok.GrokServiceResponse;
import java.util.List;
import org.json.JSONObject;

/**
 * The Genres that KCA answers, read from its JSON (see JsonBackedResource).
 */
public class GenresImpl extends JsonBackedResource implements Genres {
    public GenresImpl(JSONObject json, String key, String eTag, String lastModified) {
        super(json, key, eTag, lastModified);
    }

    public GenresImpl(GrokServiceRequest request, GrokServiceResponse response) throws GrokResourceException {
        super(request, response);
    }

    @Override
    public List<String> getGenres() {
        return view(Genres.class).getGenres();
    }

    @Override
    public int getSize() {
        return view(Genres.class).getSize();
    }

    @Override
    public int getTotalCount() {
        return view(Genres.class).getTotalCount();
    }

    @Override
    public String getNextPageToken() {
        return view(Genres.class).getNextPageToken();
    }

    @Override
    public String getURIAt(int i) {
        return view(Genres.class).getURIAt(i);
    }
}
