// Stand-in for AdMob's load error.
package unnamed;

/**
 * Keeps only a message; AdMob's AdError also has a code and domain.
 */
public class AdError {
    private final String message;

    public AdError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
