/*
 * Empty class; LibraryExample passes an instance to FlagsBuilder's constructor.
 */
package unnamed;

public final class BuilderToken {
}
