/*
 * Holds one int constant per font name, for code that refers to fonts by number instead of by
 * name.
 */
package app.resources;

public final class FontResources {

    /**
     * Values run one apart, in the same alphabetical order as the names, from dancing_script
     * through tourney. A new font needs a value none of these use.
     */
    public static final int dancing_script = 2131296256;
    public static final int itim = 2131296257;
    public static final int monoton = 2131296258;
    public static final int monte_carlo = 2131296259;
    public static final int niconne = 2131296260;
    public static final int open_sans_condensed = 2131296261;
    public static final int open_sans_condensed_bold = 2131296262;
    public static final int open_sans_regular = 2131296263;
    public static final int pacifico = 2131296264;
    public static final int parisienne = 2131296265;
    public static final int roboto_italic = 2131296266;
    public static final int roboto_light = 2131296267;
    public static final int roboto_regular = 2131296268;
    public static final int sacramento = 2131296269;
    public static final int style_script = 2131296270;
    public static final int tangerine = 2131296271;
    public static final int tourney = 2131296272;
}
