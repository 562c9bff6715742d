package unnamed;

import android.os.Bundle;

import java.util.function.Function;

public final class ci3 {
    private ci3() {}

    public static final Function<Bundle, Signal<Bundle>> a = Signal::new;
}
