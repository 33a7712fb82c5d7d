/*
 * Holds int constants for three menus, named for a footer and a header.
 */
package app.resources;

public final class MenuResources {
    public static final int footer_menu = 2131623936;
    public static final int footer_menu_home = 2131623937;
    public static final int header_close_only = 2131623939;
}
