/*
 * Builds five shared button styles once, in the static block, each passing a color, an icon and a
 * text value plus a flags value of 4 unchanged to ResourceStyle.
 */
package course2;

import styles.ResourceStyle;

public final class ButtonStyle extends ResourceStyle {

    // The first three values are color, drawable and string resource ids.
    public ButtonStyle(Object color, Object icon, Object text, int flags) {
        super(color, icon, text, flags);
    }

    public static final ButtonStyle STYLE_PRIMARY;

    public static final ButtonStyle STYLE_NONE;

    public static final ButtonStyle STYLE_SECONDARY;

    public static final ButtonStyle STYLE_OUTLINE;

    public static final ButtonStyle STYLE_TEXT;

    static {
        STYLE_PRIMARY = new ButtonStyle(2131100548, 2131231107, 2132017536, 4);

        // STYLE_NONE leaves all three resources null, so only its flags value is set.
        STYLE_NONE = new ButtonStyle(null, null, null, 4);

        STYLE_SECONDARY = new ButtonStyle(2131099860, 2131231109, 2132017539, 4);

        STYLE_OUTLINE = new ButtonStyle(2131099861, 2131231111, 2132017540, 4);

        STYLE_TEXT = new ButtonStyle(2131100576, 2131231110, 2132017541, 4);

    }
}
