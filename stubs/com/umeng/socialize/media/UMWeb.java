// Stand-in for the Umeng share SDK (not served; a share/sign-in service): a web page card to share.
package com.umeng.socialize.media;

public class UMWeb {

    public final String url;
    public String description;

    public UMWeb(String url) {
        this.url = url;
    }

    /** The stand-in shares nowhere, so the card's title and thumb are not kept. */
    public void setTitle(String title) {
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setThumb(UMImage thumb) {
    }
}
