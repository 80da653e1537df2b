/*
 * Holds a single int id constant, set once in a static initializer.
 */
package app.ids;

public final class ViewTreeIds {
    public static final int view_tree_saved_state_registry_owner;

    static {
        view_tree_saved_state_registry_owner = 2131364605;
    }
}
