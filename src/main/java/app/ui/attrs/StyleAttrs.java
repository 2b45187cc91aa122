package app.ui.attrs;

/**
 * Holds the attribute ids for one styleable; the order of entries sets the index each one is read
 * at.
 */
public final class StyleAttrs {

    public static final int[] attributeIds = {
        2130968889,
        2130968890,
        2130968891,
        2130968892
    };
}
