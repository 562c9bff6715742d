// Stand-in for Appnext's interstitial settings: holds them, nothing more.
package com.appnext.ads.interstitial;

import java.io.Serializable;

public class InterstitialConfig implements Serializable {
    public String buttonColor, postback, categories, skipText, creativeType, orientation;
    public boolean mute, autoPlay;

    public void setButtonColor(String s) { buttonColor = s; }

    public void setPostback(String s) { postback = s; }

    public void setCategories(String s) { categories = s; }

    public void setSkipText(String s) { skipText = s; }

    public void setCreativeType(String s) { creativeType = s; }

    public void setOrientation(String s) { orientation = s; }

    public void setMute(boolean b) { mute = b; }

    public void setAutoPlay(boolean b) { autoPlay = b; }
}
