// Stand-in for Appnext's banner request: holds the settings, nothing more.
package com.appnext.banners;

import java.io.Serializable;

public class BannerAdRequest implements Serializable {
    public String categories, postback;

    public void setCategories(String c) { categories = c; }

    public void setPostback(String p) { postback = p; }
}
