package com.amazon.kindle.restricted.grok;

import com.amazon.kindle.grok.*;
import com.amazon.kindle.grok.Genres;
import com.amazon.kindle.grok.GrokResourceException;
import com.amazon.kindle.grok.GrokResourceUtils;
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
    public List<Genres.Genre> getGenres() {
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

    /** A genre of a Genres answer, or one the user picked. */
    public static class GenreImpl extends JsonBackedResource implements Genres.Genre {
        public GenreImpl(JSONObject json, String key, String eTag, String lastModified) {
            super(json, key, eTag, lastModified);
        }

        /** A genre read back from the JSON text toJson() wrote, e.g. one the user picked. */
        public GenreImpl(String jsonText) throws GrokResourceException {
            super(jsonText);
        }

        @Override
        public String getName() {
            return view(Genres.Genre.class).getName();
        }

        /** @return the genre's display text, its name unless KCA gives one */
        @Override
        public String getText() {
            String text = view(Genres.Genre.class).getText();
            return text != null ? text : getName();
        }

        @Override
        public String getUrl() {
            return view(Genres.Genre.class).getUrl();
        }

        @Override
        public String toJson() {
            return json.toString();
        }
    }
}
