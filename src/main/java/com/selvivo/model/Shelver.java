/*
 * Describes one user who shelved a book by id and two image URLs, and can be filled two ways: by
 * Simple XML through the annotations, or by an android.sax parser through appendArrayListener. In
 * the SAX path one shared Shelver is filled by child text listeners, copied into a list at each
 * closing shelver tag, then cleared for the next element.
 */
package com.selvivo.model;

import android.sax.EndElementListener;
import android.sax.EndTextElementListener;

import com.selvivo.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name="shelver", strict=false)
public class Shelver {

    @Element(name="id", required=false)
    private String id;

    @Element(name="small_image_url", required=false)
    private String smallImageUrl;

    @Element(name="image_url", required=false)
    private String imageUrl;

    public String getId() {
        return id;
    }

    public String getSmallImageUrl() { return smallImageUrl; }
    public String getImageUrl() { return imageUrl; }

    public Shelver copy() {
        Shelver copy = new Shelver();
        copy.id = this.id;
        copy.smallImageUrl = this.smallImageUrl;
        copy.imageUrl = this.imageUrl;
        return copy;
    }

    /**
     * Resets to empty strings, not null, so in the SAX path a later shelver with no image_url
     * element keeps "" instead of null.
     */
    public void clear() {
        this.id = "";
        this.imageUrl = "";
        this.smallImageUrl = "";
    }

    /**
     * Registers the listeners and returns the list at once; the list stays empty until the parser
     * runs and gains one entry per closing shelver tag under parentElement. Call this before
     * parsing starts.
     */
    public static List<Shelver> appendArrayListener(android.sax.Element parentElement, int depth) {
        final List<Shelver> shelvers = new ArrayList<Shelver>();
        final Shelver shelver = new Shelver();

        android.sax.Element shelverElement = parentElement.getChild("shelver");
        shelverElement.setEndElementListener(new EndElementListener() {
            @Override
            public void end() {
                // The copy must be taken before clear(), since every shelver shares this one
                // instance; adding the instance itself would leave the list holding the same
                // blanked object each time.
                shelvers.add(shelver.copy());
                shelver.clear();
            }
        });

        appendCommonListeners(shelverElement, shelver, depth);

        return shelvers;
    }

    /**
     * Binds the id and both image URL child elements to the shared instance; blank text becomes
     * null, and other text is stored trimmed.
     */
    private static void appendCommonListeners(android.sax.Element element, final Shelver shelver,
            int depth) {
        element.getChild("id")
                .setEndTextElementListener(new EndTextElementListener() {
                    @Override
                    public void end(String body) {
                        shelver.id = StringUtils.isBlank(body) ? null : body.trim();
                    }
                });

        element.getChild("small_image_url")
                .setEndTextElementListener(new EndTextElementListener() {
                    @Override
                    public void end(String body) {
                        shelver.smallImageUrl = StringUtils.isBlank(body) ? null : body.trim();
                    }
                });

        element.getChild("image_url")
                .setEndTextElementListener(new EndTextElementListener() {
                    @Override
                    public void end(String body) {
                        shelver.imageUrl = StringUtils.isBlank(body) ? null : body.trim();
                    }
                });
    }

}
