// Stand-in for the colour picker's colour-selected listener.
package unnamed;

public interface iy {
    void a(int colour);
}
