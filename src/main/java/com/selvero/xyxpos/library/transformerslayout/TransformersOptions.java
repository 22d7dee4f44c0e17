/*
 * Immutable set of optional TransformersLayout settings, built with the nested Builder and read by
 * TransformersLayout.apply. Each field holds either a value to apply or an unset marker: -1 for
 * the int sizes and counts, null for the Boolean and Integer ones.
 */
package com.selvero.xyxpos.library.transformerslayout;

/**
 * Layout options of a TransformersLayout: rows and columns per page, page-by-page scrolling and
 * the scroll bar below the items. A value left at -1 keeps the layout's own (XML) setting.
 */
public class TransformersOptions {
    public final int lines;
    public final int spanCount;
    /**
     * A nullable Boolean, because false is a real choice and only null means keep the layout's
     * setting.
     */
    public final Boolean pagingMode;
    public final int scrollBarWidth;
    public final int scrollBarHeight;
    public final int scrollBarRadius;
    public final int scrollBarTopMargin;
    public final Boolean scrollBarThumbFixedMode;
    public final int scrollBarThumbWidth;
    /**
     * An Integer rather than an int with -1, because any int is a valid colour (-1 is 0xFFFFFFFF),
     * so only null can mean unset.
     */
    public final Integer scrollBarTrackColor;
    public final Integer scrollBarThumbColor;

    /**
     * Private, so options only come from Builder.build; the values are copied, so changing the
     * builder afterwards leaves options already built unchanged.
     */
    private TransformersOptions(Builder builder) {
        lines = builder.lines;
        spanCount = builder.spanCount;
        pagingMode = builder.pagingMode;
        scrollBarWidth = builder.scrollBarWidth;
        scrollBarHeight = builder.scrollBarHeight;
        scrollBarRadius = builder.scrollBarRadius;
        scrollBarTopMargin = builder.scrollBarTopMargin;
        scrollBarThumbFixedMode = builder.scrollBarThumbFixedMode;
        scrollBarThumbWidth = builder.scrollBarThumbWidth;
        scrollBarTrackColor = builder.scrollBarTrackColor;
        scrollBarThumbColor = builder.scrollBarThumbColor;
    }

    public static class Builder {
        /**
         * apply takes lines and spanCount only when above 0, so 0 or a negative count set here
         * also keeps the layout's value.
         */
        private int lines = -1;
        private int spanCount = -1;
        private Boolean pagingMode;
        /**
         * apply takes scroll-bar sizes when they are 0 or more, so 0 is a real size here and only
         * negatives keep the layout's value.
         */
        private int scrollBarWidth = -1;
        private int scrollBarHeight = -1;
        private int scrollBarRadius = -1;
        private int scrollBarTopMargin = -1;
        private Boolean scrollBarThumbFixedMode;
        private int scrollBarThumbWidth = -1;
        private Integer scrollBarTrackColor;
        private Integer scrollBarThumbColor;

        public Builder() {
        }

        public Builder lines(int lines) {
            this.lines = lines;
            return this;
        }

        public Builder spanCount(int spanCount) {
            this.spanCount = spanCount;
            return this;
        }

        public Builder pagingMode(boolean pagingMode) {
            this.pagingMode = pagingMode;
            return this;
        }

        public Builder scrollBarWidth(int width) {
            this.scrollBarWidth = width;
            return this;
        }

        public Builder scrollBarHeight(int height) {
            this.scrollBarHeight = height;
            return this;
        }

        public Builder scrollBarRadius(int radius) {
            this.scrollBarRadius = radius;
            return this;
        }

        public Builder scrollBarTopMargin(int topMargin) {
            this.scrollBarTopMargin = topMargin;
            return this;
        }

        public Builder scrollBarThumbFixedMode(boolean fixedMode) {
            this.scrollBarThumbFixedMode = fixedMode;
            return this;
        }

        public Builder scrollBarThumbWidth(int width) {
            this.scrollBarThumbWidth = width;
            return this;
        }

        public Builder scrollBarTrackColor(int color) {
            this.scrollBarTrackColor = color;
            return this;
        }

        public Builder scrollBarThumbColor(int color) {
            this.scrollBarThumbColor = color;
            return this;
        }

        /**
         * Each call makes a new snapshot, so one builder can produce several options that differ
         * by the setter calls in between.
         */
        public TransformersOptions build() {
            return new TransformersOptions(this);
        }
    }
}
