/*
 * Mutable holder for a logo image request: a directory name, an image name and an integer
 * dimension, set in the constructor and changeable later through setters. Nothing is checked, so
 * nulls and any int, including zero or negative, are stored as given.
 */
package com.valrorel.android.engine.models;

public class GLAMLogoImageRequestParams {

    private String directoryName;
    private String imageName;
    private int dimen;

    public GLAMLogoImageRequestParams(String directoryName, String imageName, int dimen) {
        this.directoryName = directoryName;
        this.imageName = imageName;
        this.dimen = dimen;
    }

    public int getDimen() {
        return dimen;
    }

    public String getDirectoryName() {
        return directoryName;
    }

    public String getImageName() {
        return imageName;
    }

    public void setDimen(int dimen) {
        this.dimen = dimen;
    }

    public void setDirectoryName(String directoryName) {
        this.directoryName = directoryName;
    }

    public void setImageName(String imageName) {
        this.imageName = imageName;
    }
}
