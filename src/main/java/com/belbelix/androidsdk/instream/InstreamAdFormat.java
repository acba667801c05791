/*
 * Read-only view of one in-stream ad that InstreamViewLinker binds into a row: text, colours as
 * strings, icon and image sizes and bitmaps each with a ready flag, plus the shown and clicked
 * flags the linker records back through registerImageShown and setWasClicked.
 */
package com.belbelix.androidsdk.instream;

import android.graphics.Bitmap;

/**
 * One in-stream ad as InstreamViewLinker reads it; supplied by the SDK's caller.
 */
public interface InstreamAdFormat {

    String getRequestID();

    String getHeadline();

    String getSubHeadline();

    String getCTAText();

    String getDestinationUrl();

    String getHeadlineColor();

    String getCTAColor();

    String getCTATextColor();

    String getBackgroundColor();

    String getBorderColor();

    int getIconWidth();

    int getIconHeight();

    boolean isIconReady();

    Bitmap getIcon();

    int getImageWidth();

    int getImageHeight();

    boolean isImageReady();

    Bitmap getImage();

    boolean imageWasShown();

    void registerImageShown();

    boolean viewWasShown();

    boolean getWasClicked();

    void setWasClicked();
}
