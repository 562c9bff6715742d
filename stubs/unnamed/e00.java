// Stand-in for AdMob's full-screen content callback; a() is the dismissal.
package unnamed;

public class e00 {
    public void a() {
    }
}
