/*
 * Holds descriptive strings for a fragment plus an AppInfo session. Only name and session have
 * setters here, so the other seven strings read back null unless assigned by other means.
 */
package com.valrorel.android.engine.library.fragments;

import settings.AppInfo;

public class FragmentConfig {

    private String name;
    private String category;
    private String subtitle;
    private String source;
    private String thumbnail;
    private String url;
    private String description;
    private String author;

    /**
     * Unlike the strings, this is an AppInfo object that setSession replaces as a whole.
     */
    private AppInfo session;

    public String getDescription() {
        return description;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getCategory() {
        return category;
    }

    public AppInfo getSession() {
        return session;
    }

    public String getSource() {
        return source;
    }

    public String getUrl() {
        return url;
    }

    public String getName() {
        return name;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getAuthor() {
        return author;
    }

    public void setSession(AppInfo session) {
        this.session = session;
    }

    public void setName(String name) {
        this.name = name;
    }

}
