// Stand-in for RichText's ImageHolder (com.zzhoujay.richtext), written from the older app's calls:
// how one picture of a rich text is shown; an ImageFixCallback may change it before it loads.
package com.zzhoujay.richtext;

public class ImageHolder {

    /** imageType: a still picture or a gif. */
    public static final int IMAGE = 0;
    public static final int GIF = 1;

    private int imageType;
    private int scaleType;
    private boolean autoPlay;
    private boolean autoStop = true;
    private boolean autoFix;

    public ImageHolder(String source) {
        this.imageType = source != null && source.toLowerCase().endsWith(".gif") ? GIF : IMAGE;
    }

    public int getImageType() {
        return imageType;
    }

    public void setImageType(int imageType) {
        this.imageType = imageType;
    }

    public void setScaleType(int scaleType) {
        this.scaleType = scaleType;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public void setAutoStop(boolean autoStop) {
        this.autoStop = autoStop;
    }

    public void setAutoFix(boolean autoFix) {
        this.autoFix = autoFix;
    }
}
