/*
 * Mutable holder for a series title and placement string. With the no-argument constructor, both
 * fields stay null until set.
 */
package com.selvivo.kindle.ui.sections;

public class SeriesModel {
    public SeriesModel() {

    }

    public SeriesModel(String title, String placement) {
        this.title = title;
        this.placement = placement;
    }

    private String title;
    private String placement;

    public String getPlacement() {
        return placement;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Sets the value that getPlacement returns.
     */
    public void setSeriesPlacement(String placement) {
        this.placement = placement;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
