// Stand-in for the colour picker's OK-button listener.
package unnamed;

import android.content.DialogInterface;

public interface oy {
    void a(DialogInterface dialog, int selectedColor, Integer[] allColors);
}
