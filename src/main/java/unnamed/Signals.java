/*
 * fromBundle is a Function wrapping a Bundle in a new Signal.
 */
package unnamed;

import android.os.Bundle;

import java.util.function.Function;

public final class Signals {
    private Signals() {}

    public static final Function<Bundle, Signal<Bundle>> fromBundle = Signal::new;
}
