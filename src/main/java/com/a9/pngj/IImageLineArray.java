package com.a9.pngj;

/**
 * Use for reading only.
 * 
 */
public interface IImageLineArray {

    /** only for reading */
    ImageInfo getImageInfo();
    
    int getElem(int i);
    
    int getSize();
    
    FilterType getFilterType();
}
