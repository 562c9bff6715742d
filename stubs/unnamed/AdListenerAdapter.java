// Stand-in for AdMob's AdListener.
package unnamed;

public class AdListenerAdapter {
    public void onAdFailedToLoad(AdError error) {
    }
}
