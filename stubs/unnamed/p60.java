// Stand-in for AdMob's interstitial load callback.
package unnamed;

public abstract class p60 {
    public abstract void b(o60 ad);

    public abstract void a(AdError error);
}
