package com.umeng.socialize.media;

/**
 * Stand-in for the Umeng share SDK's web-link media: a link card (URL, title, description,
 * thumbnail), described in the share log.
 */
public class UMWeb {

    private final String mUrl;
    private String mTitle;
    private String mDescription;
    private UMImage mThumb;

    public UMWeb(String url) {
        mUrl = url;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public void setDescription(String description) {
        mDescription = description;
    }

    public void setThumb(UMImage thumb) {
        mThumb = thumb;
    }

    @Override
    public String toString() {
        return "web " + mUrl + " title=" + mTitle + " description=" + mDescription + " thumb=" + mThumb;
    }
}
