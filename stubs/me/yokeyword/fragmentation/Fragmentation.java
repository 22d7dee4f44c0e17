/*
 * Replacement for me.yokeyword.fragmentation.Fragmentation (not served here): the process-wide settings the
 * Application installs once (stack-view mode and debug flag). Only NONE is offered as a stack-view mode: no
 * floating stack viewer is drawn.
 */
package me.yokeyword.fragmentation;

public class Fragmentation {

    /** No floating fragment-stack viewer. */
    public static final int NONE = 0;

    private static volatile Fragmentation instance;

    private final int mode;
    private final boolean debug;

    Fragmentation(FragmentationBuilder builder) {
        this.mode = builder.mode;
        this.debug = builder.debug;
    }

    /** The installed settings, or defaults (NONE, not debug) when install() was never called. */
    public static Fragmentation getDefault() {
        if (instance == null) {
            synchronized (Fragmentation.class) {
                if (instance == null) {
                    instance = new Fragmentation(new FragmentationBuilder());
                }
            }
        }
        return instance;
    }

    public static FragmentationBuilder builder() {
        return new FragmentationBuilder();
    }

    public int getMode() {
        return mode;
    }

    public boolean isDebug() {
        return debug;
    }

    public static class FragmentationBuilder {
        private int mode = NONE;
        private boolean debug;

        public FragmentationBuilder stackViewMode(int mode) {
            this.mode = mode;
            return this;
        }

        public FragmentationBuilder debug(boolean debug) {
            this.debug = debug;
            return this;
        }

        /** Makes these settings the process-wide default. */
        public Fragmentation install() {
            synchronized (Fragmentation.class) {
                instance = new Fragmentation(this);
                return instance;
            }
        }
    }
}
