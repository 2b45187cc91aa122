package app.res;

/**
 * Single-entry attribute array; the value is an opaque generated resource id.
 */
public final class ResourceIds {
    public static final int[] themeAttrs = {2130969328};
}
