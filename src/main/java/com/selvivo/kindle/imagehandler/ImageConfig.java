/*
 * Builds image-server URL suffixes. ImageConfigBuilder starts with a width code chosen from the
 * requested size, and each config method appends another underscore-prefixed code; build() freezes
 * the accumulated text into an ImageConfig. returnModifiedUrl then splices that text, plus a
 * trailing underscore, in before the URL's file extension. Builder methods return the same builder
 * so calls chain, and the call order sets the order of codes in the URL.
 */
package com.selvivo.kindle.imagehandler;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.selvivo.kindle.R;
import com.selvivo.util.ResUtils;

public class ImageConfig {

  private static final String TAG = "ImageConfig";
  private static final String IMAGE_CODE_PREFIX = "._";

  private String propertyString;

  private ImageConfig(@NonNull ImageConfigBuilder builder) {
    // toString takes a snapshot, so later calls on the builder do not change a config already
    // built.
    this.propertyString = builder.propertyStringBuilder.toString();
  }

  public String returnModifiedUrl(String basicUrl) {
    if(TextUtils.isEmpty(basicUrl)) {
      String logMsg = "attempted to load an empty url";
      Log.w(TAG, logMsg);
      return basicUrl;
    }

    // Inserts the property string before the file extension, e.g. "name.png" with "_SL90"
    // becomes "name._SL90_.png". If the url already carries an image code, no extra "." is added.
    int index = basicUrl.lastIndexOf(".");
    // Expects at least one "." in the URL; with none, index is -1 and substring throws
    // StringIndexOutOfBoundsException.
    String basicUrlWithProperty = basicUrl.substring(0, index);
    String prefixFormat;
    if (basicUrlWithProperty.contains(IMAGE_CODE_PREFIX)){
      prefixFormat = "";
    } else {
      prefixFormat = ".";
    }
    StringBuilder appendFormat = new StringBuilder();
    String substringWithFormat;

    // Example with an existing code: "name._SL90_.png" with property "_SL150" gives prefix "" and
    // yields "name._SL90__SL150_.png".
    appendFormat.append(basicUrl.substring(0, index)).append(prefixFormat).append(propertyString).append("_").append(
        basicUrl.substring(index));
    substringWithFormat = appendFormat.toString();
    return substringWithFormat;
  }

  static class ImageConfigBuilder {
    private static final int DEFAULT_MAX_WIDTH = 150;
    /**
     * These widths are read from resources when the class first loads, so ResUtils must already
     * have resources available by then.
     */
    private static final int SMALL_WIDTH_PX =
                    ResUtils.getResources().getDimensionPixelSize(R.dimen.image_width_small);
    protected static final int MEDIUM_WIDTH_PX =
                    ResUtils.getResources().getDimensionPixelSize(R.dimen.image_width_medium);
    private static final int LARGE_WIDTH_PX =
                    ResUtils.getResources().getDimensionPixelSize(R.dimen.image_width_large);
    /**
     * Corner values are bit flags that can be OR-ed into one mask; CORNER_ALL is 1|2|4|8 = 15.
     */
    public static int CORNER_NONE = 0;
    static int CORNER_TOP_LEFT = 1;
    static int CORNER_TOP_RIGHT = 2;
    static int CORNER_BOTTOM_LEFT = 4;
    static int CORNER_BOTTOM_RIGHT = 8;
    static int CORNER_ALL = CORNER_TOP_LEFT | CORNER_TOP_RIGHT |
        CORNER_BOTTOM_LEFT | CORNER_BOTTOM_RIGHT;

    private StringBuilder propertyStringBuilder;

    ImageConfigBuilder(@NonNull ImageDownloader.Size size) {
      propertyStringBuilder = new StringBuilder();
      int imageWidth;
      switch(size) {
        case SMALL:
          imageWidth = SMALL_WIDTH_PX;
          break;
        case MEDIUM:
          imageWidth = MEDIUM_WIDTH_PX;
          break;
        case LARGE:
          imageWidth = LARGE_WIDTH_PX;
          break;
        default:
          imageWidth = DEFAULT_MAX_WIDTH;
          break;

      }
      // Every property string starts with this width code, e.g. "_SL150" for the default width.
      propertyStringBuilder.append("_SL").append(imageWidth);
    }

    ImageConfigBuilder blurConfig(int blurRadius) {
      propertyStringBuilder.append("_BL").append(blurRadius);
      return this;
    }

    public ImageConfigBuilder roundedCornerConfig(int roundness, int border, int bgColor, int borderColor){
      return roundedCornerConfig(roundness, border, bgColor, borderColor, CORNER_ALL);
    }

    public ImageConfigBuilder roundedCornerConfig(int roundness, int border, int bgColor, int borderColor, int corners){
      // A zero or negative border becomes a 1-pixel border drawn in the background color, so the
      // written border is always at least 1.
      if (border <= 0) {
        border = 1;
        borderColor = bgColor;
      }

      // Writes roundness, border, border RGB, background RGB, then the corner mask; alpha is
      // dropped. Example: roundness 10, border 0, white background gives
      // "_RO10,1,255,255,255,255,255,255,15".
      propertyStringBuilder.append("_RO").append(roundness)
          .append(",").append(border)
          .append(",").append(Color.red(borderColor))
          .append(",").append(Color.green(borderColor))
          .append(",").append(Color.blue(borderColor))
          .append(",").append(Color.red(bgColor))
          .append(",").append(Color.green(bgColor))
          .append(",").append(Color.blue(bgColor))
          .append(",").append(corners);
      return this;
    }

    public ImageConfigBuilder cropConfig(int left, int top, int right, int bottom) {
      propertyStringBuilder.append("_CR").append(left)
          .append(",").append(top)
          .append(",").append(right)
          .append(",").append(bottom);
      return this;
    }

    public ImageConfigBuilder upscaleSquareConfig(int upscale){
      propertyStringBuilder.append("_US").append(upscale);
      return this;
    }

    public ImageConfigBuilder imageExtensionConfig(Extension extension) {
      // Appends the lowercase format name, e.g. "_FMpng" for PNG.
      propertyStringBuilder.append("_FM").append(extension.extensionType);
      return this;
    }

    ImageConfigBuilder contrastConfig(int contrast) {
      propertyStringBuilder.append("_CT").append(contrast);
      return this;
    }

    ImageConfigBuilder brightnessConfig(int brightness) {
      propertyStringBuilder.append("_BR").append(brightness);
      return this;
    }

    public ImageConfig build() {
      return new ImageConfig(this);
    }

    enum Extension {
      GIF("gif"), PNG("png"), WEBP("webp"), PKMZ("pkmz");
      public String extensionType;

      Extension(String extension) {
        this.extensionType = extension;
      }
    }
  }
}
