/*
 * Holds one integer constant in a static final field.
 */
package app.startup;

public final class StartupResources {

    public static final int androidx_startup = 2131886372;
}
