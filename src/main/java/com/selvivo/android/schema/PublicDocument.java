/*
 * Holds a public document's id and URL and fills them from SAX end-text callbacks.
 * appendSingletonListener creates one instance and attaches listeners to the id and document_url
 * children of the parent's public_document element. It returns that instance so the caller can
 * read the fields after parsing. The caller can reset the instance with clear or take a snapshot
 * of it with copy.
 */
package com.selvivo.android.schema;

import android.sax.Element;
import android.sax.EndTextElementListener;

import com.selvivo.util.StringUtils;

public class PublicDocument {

    private String id;
    private String documentUrl;
    
    /**
     * Resets both fields to empty strings rather than null.
     */
    public void clear() {
        setId("");
        setDocumentUrl("");
    }

    public PublicDocument copy() {
        PublicDocument copy = new PublicDocument();

        copy.setId(getId());
        copy.setDocumentUrl(getDocumentUrl());

        return copy;
    }

    public static PublicDocument appendSingletonListener(Element parent, int depth) {
        final PublicDocument doc = new PublicDocument();

        // Get the required element
        Element docelem = parent.getChild("public_document");

        // Add listeners
        appendCommonListeners(docelem, doc);
        return doc;
    }

    /**
     * The id listener skips null or empty bodies and keeps the earlier id, while the URL listener
     * trims and stores every body.
     */
    private static void appendCommonListeners(Element docelem, final PublicDocument doc) {

        Element id_child = docelem.getChild("id");
        id_child.setEndTextElementListener(new EndTextElementListener() {
            @Override
            public void end(String body) {
                if (!StringUtils.isNullOrEmpty(body)) {
                    doc.setId(body.trim());
                }
            }
        });

        Element url_child = docelem.getChild("document_url");
        url_child.setEndTextElementListener(new EndTextElementListener() {
            @Override
            public void end(String body) {
                doc.setDocumentUrl(body.trim());
            }
        });
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDocumentUrl() {
        return documentUrl;
    }

    public void setDocumentUrl(String url) {
        documentUrl = url;
    }
}
