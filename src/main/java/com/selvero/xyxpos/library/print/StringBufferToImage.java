/*
 * Renders a list of PrintBitmapBean rows into one white bitmap that is 384 or 576 pixels wide.
 * Each row is a line of text, text wrapped onto several lines, a row of cells split across
 * columns, or a scaled image. generateImage makes two passes over the list. The first builds one
 * RowInfo per bean, choosing a paint, wrapping or splitting the text or preparing the image, and
 * records each row's height; the sum of those heights sizes the bitmap. The second pass walks the
 * RowInfo list with a running y cursor and draws each row, advancing by the same amounts the first
 * pass reserved. The public create* factories build beans with preset gravity, text type and
 * column ratios, and pick mirrored defaults when the default locale is right-to-left.
 */
package com.selvero.xyxpos.library.print;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.core.text.TextUtilsCompat;

import cn.hutool.core.util.ArrayUtil;

import com.selvero.xyxpos.library.print.bitmapprint.PrintBitmapBean;
import com.selvero.xyxpos.library.print.bitmapprint.PrintFontStyle;
import com.selvero.xyxpos.library.print.bitmapprint.PrintGravityType;
import com.selvero.xyxpos.library.print.bitmapprint.PrintStringType;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class StringBufferToImage {
    private static final String TAG = "StringBufferToImage";
    /**
     * Horizontal margin in pixels on each side; text, images and columns get width - 2 * MARGIN,
     * e.g. 384 - 20 = 364 or 576 - 20 = 556.
     */
    private static final int MARGIN = 10;
    /**
     * Blank space added below the last row: MARGIN_BOTTOM_80 when printWidth is 2 (576 px),
     * MARGIN_BOTTOM_58 otherwise (384 px).
     */
    private static final int MARGIN_BOTTOM_58 = 120;
    private static final int MARGIN_BOTTOM_80 = 130;
    /**
     * Vertical gap after every row, between wrapped lines and between column sub-rows; the height
     * pass adds it after each row and then takes the last one back off.
     */
    private static final int LINE_SPACING = 10;

    // 固定列间距（像素）：用于控制多列间的最小间隙
    private static final int COLUMN_SPACING = 3;

    /**
     * Title and content sizes in pixels for each font style; the smaller detail sizes are literals
     * inside getTextSize.
     */
    public static final int DEFAULT_SMALL_TITLE_TEXT_SIZE = 30;
    public static final int DEFAULT_SMALL_CONTENT_TEXT_SIZE = 24;

    public static final int DEFAULT_NORMAL_TITLE_TEXT_SIZE = 36;
    public static final int DEFAULT_NORMAL_CONTENT_TEXT_SIZE = 28;

    public static final int DEFAULT_LARGE_TITLE_TEXT_SIZE = 42;
    public static final int DEFAULT_LARGE_CONTENT_TEXT_SIZE = 32;

    // LTR defaults
    public static final PrintGravityType[] DEFAULT_ONE_COLUMN_GRAVITY = {PrintGravityType.GRAVITY_START};
    /**
     * Per-column gravities, indexed like the strings given to createMultiLine; a single multi row
     * with more than four columns gets no defaults here.
     */
    public static final PrintGravityType[] DEFAULT_TWO_COLUMN_GRAVITY = {PrintGravityType.GRAVITY_START, PrintGravityType.GRAVITY_END};
    public static final PrintGravityType[] DEFAULT_THREE_COLUMN_GRAVITY = {PrintGravityType.GRAVITY_START, PrintGravityType.GRAVITY_CENTER, PrintGravityType.GRAVITY_END};
    public static final PrintGravityType[] DEFAULT_FOUR_COLUMN_GRAVITY = {PrintGravityType.GRAVITY_START, PrintGravityType.GRAVITY_CENTER, PrintGravityType.GRAVITY_CENTER, PrintGravityType.GRAVITY_END};

    /**
     * Column width shares; each set sums to 1.0, so the columns fill the width left after margins
     * and COLUMN_SPACING, minus integer truncation.
     */
    public static final float[] DEFAULT_ONE_COLUMN_RATIO = {1.0f};
    public static final float[] DEFAULT_TWO_COLUMN_RATIO = {0.75f, 0.25f};
    public static final float[] DEFAULT_THREE_COLUMN_RATIO = {0.58f, 0.25f, 0.17f};
    public static final float[] DEFAULT_FOUR_COLUMN_RATIO = {0.5f, 0.16f, 0.16f, 0.18f};

    // RTL defaults - reversed
    public static final PrintGravityType[] DEFAULT_ONE_COLUMN_GRAVITY_RTL = {PrintGravityType.GRAVITY_END};
    /**
     * Mirror of the LTR arrays. Combined with the string reversal in generateImage, the first
     * string lands in the rightmost and widest column, where START is drawn right-aligned.
     */
    public static final PrintGravityType[] DEFAULT_TWO_COLUMN_GRAVITY_RTL = {PrintGravityType.GRAVITY_END, PrintGravityType.GRAVITY_START};
    public static final PrintGravityType[] DEFAULT_THREE_COLUMN_GRAVITY_RTL = {PrintGravityType.GRAVITY_END, PrintGravityType.GRAVITY_CENTER, PrintGravityType.GRAVITY_START};
    public static final PrintGravityType[] DEFAULT_FOUR_COLUMN_GRAVITY_RTL = {PrintGravityType.GRAVITY_END, PrintGravityType.GRAVITY_CENTER, PrintGravityType.GRAVITY_CENTER, PrintGravityType.GRAVITY_START};

    public static final float[] DEFAULT_ONE_COLUMN_RATIO_RTL = {1.0f};
    // For RTL, give first column the small share (far right) and second the large share
    public static final float[] DEFAULT_TWO_COLUMN_RATIO_RTL = {0.25f, 0.75f};
    public static final float[] DEFAULT_THREE_COLUMN_RATIO_RTL = {0.17f, 0.25f, 0.58f};
    public static final float[] DEFAULT_FOUR_COLUMN_RATIO_RTL = {0.18f, 0.16f, 0.16f, 0.5f};

    /**
     * Reads Locale.getDefault() on each call rather than caching it, so a locale change at runtime
     * takes effect on the next bean or render.
     */
    private static boolean isRTL() {
        Locale locale = Locale.getDefault();
        return TextUtilsCompat.getLayoutDirectionFromLocale(locale) == View.LAYOUT_DIRECTION_RTL;
    }

    // 内部类用于存储行信息
    private static class RowInfo {
        /**
         * The input bean; the drawing pass reads its gravity, data and column arrays again.
         */
        PrintBitmapBean bean;
        Paint paint;
        /**
         * Row height without the trailing LINE_SPACING. For a multi row it is the tallest cell
         * over all sub-rows; for wrapped text, the whole block; for an image, imageHeight +
         * LINE_SPACING.
         */
        int height;
        /**
         * True only when a multi bean had non-null strings, ratios and gravities; the drawing pass
         * branches on this flag, not on bean.isMulti().
         */
        boolean isMulti;
        /**
         * One String[] per printed sub-row, each with one entry per input string, holding "" where
         * that column has run out of text.
         */
        List<String[]> multiLineRows;

        /**
         * Smallest of the lengths of the strings, ratios and gravities; extra entries in a longer
         * array are ignored.
         */
        int columnsCount;
        // 存储换行文本
        List<String> wrappedLines;
        // 图片相关字段
        Bitmap processedBitmap;
        /**
         * Size of processedBitmap, or 0 when no bitmap could be made.
         */
        int imageWidth;
        int imageHeight;
    }

    /**
     * 压缩图片
     * @param bitmap 原始图片
     * @param quality 压缩质量
     * @return 压缩后的图片
     */
    private static Bitmap compressBitmap(Bitmap bitmap, int quality) {
        // Null in gives null out, so a missing or undecodable image becomes a zero-size image row
        // instead of an exception.
        if (bitmap == null) {
            return null;
        }

        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value does not reduce detail; the encode and decode
        // round trip yields a new bitmap.
        bitmap.compress(Bitmap.CompressFormat.PNG, quality, outputStream);
        byte[] byteArray = outputStream.toByteArray();
        // decodeByteArray returns null if the bytes cannot be decoded; resizeBitmap and the size
        // getters accept null.
        return BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length);
    }

    /**
     * 缩放图片
     * @param bitmap 原始图片
     * @param scale 缩放比例
     * @param maxWidth 最大宽度限制
     * @return 缩放后的图片
     */
    private static Bitmap resizeBitmap(Bitmap bitmap, float scale, int maxWidth) {
        if (bitmap == null) {
            return null;
        }

        int originalWidth = bitmap.getWidth();
        int originalHeight = bitmap.getHeight();

        // 计算缩放后的尺寸
        int newWidth = (int) (originalWidth * scale);
        // Scales first, then caps the width and keeps the aspect ratio. For example, 800x400 at
        // scale 0.5 gives 400x200; with maxWidth 364 the ratio is 0.91, giving 364x182.
        int newHeight = (int) (originalHeight * scale);

        // 限制最大宽度
        if (newWidth > maxWidth) {
            float ratio = (float) maxWidth / newWidth;
            newWidth = maxWidth;
            newHeight = (int) (newHeight * ratio);
        }

        // 创建缩放后的图片
        Matrix matrix = new Matrix();
        // The matrix factors are final size over original size, so this single createBitmap call
        // applies both the scale and the width cap; filter=true smooths the result.
        matrix.postScale((float) newWidth / originalWidth, (float) newHeight / originalHeight);
        return Bitmap.createBitmap(bitmap, 0, 0, originalWidth, originalHeight, matrix, true);
    }

    /**
     * 绘制图片到画布
     * @param canvas 画布
     * @param bitmap 图片
     * @param imageWidth 图片宽度
     * @param imageHeight 图片高度
     * @param x X坐标
     * @param y Y坐标
     * @param gravity 对齐方式
     */
    private static void drawImage(Canvas canvas, Bitmap bitmap, int imageWidth, int imageHeight, int x, int y, PrintGravityType gravity) {
        if (bitmap == null || canvas == null) {
            return;
        }

        // x is an anchor: the left edge for START (and any unlisted value), the centre for CENTER,
        // the right edge for END. A 200 px image centred at 192 starts at 92.
        int finalX = x;
        switch (gravity) {
            case GRAVITY_CENTER:
                finalX = x - imageWidth / 2;
                break;
            case GRAVITY_END:
                finalX = x - imageWidth;
                break;
        }

        // Filtering and dithering smooth the drawing of a bitmap that was resampled by
        // resizeBitmap.
        Paint imagePaint = new Paint();
        imagePaint.setAntiAlias(true);
        imagePaint.setFilterBitmap(true);
        imagePaint.setDither(true);

        canvas.drawBitmap(bitmap, finalX, y, imagePaint);
    }

    /**
     * 获取图片高度
     * @param bitmap 图片
     * @return 图片高度
     */
    private static int getImageHeight(Bitmap bitmap) {
        // Reports 0 for a null bitmap, so the image row reserves only its spacing.
        if (bitmap == null) {
            return 0;
        }
        return bitmap.getHeight();
    }

    /**
     * 获取图片宽度
     * @param bitmap 图片
     * @return 图片宽度
     */
    private static int getImageWidth(Bitmap bitmap) {
        if (bitmap == null) {
            return 0;
        }
        return bitmap.getWidth();
    }

    /**
     * 生成图片 - 通用方法
     * @param list 数据列表
     * @param printWidth 打印纸宽度
     * @param printSizeType 字体大小类型
     * @return 生成的位图
     */
    public static Bitmap generateImage(List<PrintBitmapBean> list, int printWidth, int printSizeType) {
        // printWidth 2 selects a width of 576 px and the larger bottom margin; every other value
        // selects 384 px.
        final boolean printWidthFlag = printWidth == 2;
        int width = printWidthFlag ? 576 : 384;
        int margin = MARGIN;

        // Read once per call; used to reverse column strings and to swap START and END when
        // drawing text.
        boolean rtl = isRTL();

        List<RowInfo> rows = new ArrayList<>();
        // printSizeType 1 gives normal, 2 gives large, and anything else gives small.
        PrintFontStyle style = getFontStyleByType(printSizeType);

        Paint baseContentPaint = createPaint(getTextSize(PrintStringType.TYPE_CONTENT, style), false);
        // The dash count is computed with the content-size paint, so the line spans the usable
        // width exactly only when it is drawn at that size.
        String deliveryLine = generateDeliveryLine(width - 2 * margin, baseContentPaint);

        // 第一阶段：收集信息
        for (PrintBitmapBean bean : list) {
            PrintStringType stringType = bean.getPrintStringType();
            // Each row gets its own Paint, bold for titles, sized from the style and the bean's
            // string type.
            Paint paint = getPaintByType(stringType, style);
            RowInfo rowInfo = new RowInfo();
            rowInfo.bean = bean;
            rowInfo.paint = paint;

            // 处理图片元素
            if (bean.isImageElement()) {
                int quality = bean.getImageQuality();
                float scale = bean.getImageScale();

                // 压缩图片
                Bitmap compressed = compressBitmap(bean.getImageBitmap(), quality);

                // 缩放图片
                Bitmap scaled = resizeBitmap(compressed, scale, width - 2 * margin);

                // The stored size is that of the scaled copy; the bean's original bitmap is not
                // drawn.
                rowInfo.processedBitmap = scaled;
                rowInfo.imageWidth = getImageWidth(scaled);
                rowInfo.imageHeight = getImageHeight(scaled);
                // The total pass and the drawing pass each add another LINE_SPACING, so an image
                // occupies imageHeight + 20 px.
                rowInfo.height = rowInfo.imageHeight + LINE_SPACING;
                rowInfo.isMulti = false;

            } else if (!bean.isMulti()) {
                // The placeholders are written back into the bean. After one render the bean holds
                // "" or the dash string, so rendering the same list again uses that text directly.
                String data = bean.getData();
                if (TextUtils.equals(data, "EMPTY_LINE")) {
                    bean.setData("");
                } else if (TextUtils.equals(data, "DELIVERY_LINE")) {
                    bean.setData(deliveryLine);
                }
            }

            // 处理文本元素
            if (!bean.isMulti()) {
                // 支持长文本自动换行
                String data = bean.getData();
                // This block also runs for image beans that are not multi; the height set above
                // survives only while getData() returns null. Null data leaves height 0, yet the
                // row still gets LINE_SPACING in both passes.
                if (data != null) {
                    // Wraps to the same usable width as images, 364 or 556 px.
                    List<String> wrappedLines = wrapText(data, width - 2 * margin, paint);
                    // Only text that wraps onto more than one line is stored in wrappedLines; a
                    // single line keeps it null and is measured from its own text.
                    if (wrappedLines.size() > 1) {
                        // 如果文本超过一行，则按多行处理
                        rowInfo.isMulti = false;
                        int totalHeight = 0;
                        for (String line : wrappedLines) {
                            totalHeight += getTextHeight("A", paint); // 使用固定高度计算每行
                        }
                        // For n lines of height h the block is n*h + (n-1)*10. For example, 3
                        // lines at 28 px give 104.
                        totalHeight += (wrappedLines.size() - 1) * LINE_SPACING;
                        rowInfo.height = totalHeight;
                        rowInfo.wrappedLines = wrappedLines;
                    } else {
                        // 单行文本
                        rowInfo.height = getTextHeight(data, paint);
                        rowInfo.isMulti = false;
                    }
                }
            } else {
                String[] arr = bean.getArrStr();
                if (rtl) {
                    // ArrayUtil.reverse works on a copy, so the array returned by getArrStr keeps its order. Ratios
                    // and gravities are not reversed here, because createMultiLine already picked
                    // the mirrored RTL defaults. Both must see the same locale or columns and
                    // widths disagree.
                    arr = ArrayUtil.reverse(ArrayUtil.clone(arr));
                }
                // Ratios and gravities are used in the order stored on the bean; only the strings
                // are reversed.
                float[] ratios = bean.getPrintWidthRatio();
                PrintGravityType[] gravities = bean.getGravityTypes();

                if (arr != null && ratios != null && gravities != null) {
                    int columnsCount = Math.min(Math.min(arr.length, ratios.length), gravities.length);
                    int[] columnWidths = new int[columnsCount];
                    int availableWidthForColumns = width - 2 * margin;
                    // One COLUMN_SPACING between each pair of columns. With 3 columns on 384 px:
                    // 364 - 6 = 358.
                    int totalSpacing = Math.max(0, (columnsCount - 1) * COLUMN_SPACING);
                    availableWidthForColumns -= totalSpacing;
                    for (int i = 0; i < columnsCount; i++) {
                        // Truncates each width. For 358 px with 0.58/0.25/0.17 this gives 207, 89
                        // and 60. For 553 px with 0.75/0.25 it gives 414 and 138.
                        columnWidths[i] = (int) (availableWidthForColumns * ratios[i]);
                    }

                    // Splits every cell to its column width and aligns the pieces into sub-rows,
                    // so a long name in one column produces extra sub-rows holding "" in the other
                    // columns.
                    List<String[]> multiLineRows = processMultiLineText(arr, columnWidths, paint);
                    rowInfo.multiLineRows = multiLineRows;
                    rowInfo.columnsCount = columnsCount;

                    // The tallest cell across all sub-rows; the total pass uses this one value for
                    // every sub-row.
                    int maxRowHeight = 0;
                    if (multiLineRows != null && !multiLineRows.isEmpty()) {
                        for (String[] rowDataArr : multiLineRows) {
                            for (int i = 0; i < Math.min(rowDataArr.length, columnsCount); i++) {
                                int h = getTextHeight(rowDataArr[i], paint);
                                if (h > maxRowHeight) maxRowHeight = h;
                            }
                        }
                    } else {
                        // Reached when no cell has text left to split, so processMultiLineText
                        // returned an empty list; the height then comes from the original cells.
                        for (int i = 0; i < columnsCount; i++) {
                            int h = getTextHeight(arr[i], paint);
                            if (h > maxRowHeight) maxRowHeight = h;
                        }
                    }
                    // Kept at least 1 px.
                    rowInfo.height = Math.max(maxRowHeight, 1);
                    rowInfo.isMulti = true;
                }
            }
            // Every bean adds a RowInfo, even one with no usable content, so both passes follow
            // the input order one to one.
            rows.add(rowInfo);
        }

        // 计算总高度
        int totalHeight = 0;
        for (RowInfo rowInfo : rows) {
            // Reserves (height + LINE_SPACING) per sub-row; 3 sub-rows with a 28 px maximum
            // reserve 114 px.
            if (rowInfo.isMulti && rowInfo.multiLineRows != null && !rowInfo.multiLineRows.isEmpty()) {
                // 每个子行按整组的最大行高计算
                totalHeight += (rowInfo.height + LINE_SPACING) * rowInfo.multiLineRows.size();
            } else {
                // 处理换行文本的高度计算

                if (rowInfo.wrappedLines != null && !rowInfo.wrappedLines.isEmpty()) {
                    // Wrapped and single-line rows both store their full height already, so both
                    // branches add it unchanged.
                    totalHeight += rowInfo.height;
                } else {
                    totalHeight += rowInfo.height;
                }

                totalHeight += LINE_SPACING;
            }
        }
        // Drops the trailing gap after the last row; the bottom margin follows directly.
        if (!rows.isEmpty()) totalHeight -= LINE_SPACING;
        int marginBottom = printWidthFlag ? MARGIN_BOTTOM_80 : MARGIN_BOTTOM_58;
        // ARGB_8888 takes 4 bytes per pixel, so 384 x 1000 px is about 1.5 MB.
        Bitmap bitmap = Bitmap.createBitmap(width, totalHeight + marginBottom, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // White fill under the black text paints.
        canvas.drawColor(Color.WHITE);

        // 第二阶段：绘制
        int currentY = 0;
        // currentY is the top of the current row's slot and must advance exactly as the height
        // pass reserved.
        for (RowInfo rowInfo : rows) {
            PrintBitmapBean bean = rowInfo.bean;
            Paint paint = rowInfo.paint;

            // 处理图片元素
            if (bean.isImageElement()) {
                // 确定图片水平位置
                int x;
                // The anchor is the paper centre for CENTER, width - margin for END, and the left
                // margin otherwise; drawImage then shifts the image by its width from that anchor.
                PrintGravityType gravityType = bean.getGravityType();
                switch (gravityType) {
                    case GRAVITY_CENTER:
                        x = width / 2;
                        break;
                    case GRAVITY_END:
                        x = width - margin;
                        break;
                    case GRAVITY_START:
                    default:
                        x = margin;
                        break;
                }

                // 绘制图片
                drawImage(canvas, rowInfo.processedBitmap, rowInfo.imageWidth, rowInfo.imageHeight, x, currentY, gravityType);
                // Advances by height (image + 10) plus another 10, matching the total pass.
                currentY += rowInfo.height + LINE_SPACING;
            } else if (!rowInfo.isMulti) {
                // 单行文本或换行文本
                if (rowInfo.wrappedLines != null && !rowInfo.wrappedLines.isEmpty()) {
                    // 绘制换行文本
                    int lineHeight = getTextHeight("A", paint);
                    for (int i = 0; i < rowInfo.wrappedLines.size(); i++) {
                        String line = rowInfo.wrappedLines.get(i);
                        // drawText takes a baseline, so each line's baseline sits at the bottom of
                        // its slot.
                        int yPos = currentY + lineHeight;
                        switch (bean.getGravityType()) {
                            case GRAVITY_START:
                            default:
                                // In RTL, START is drawn right-aligned against width - margin and
                                // END left-aligned at the margin; CENTER is unchanged.
                                if (rtl) drawRightAlignedText(canvas, line, width - margin, yPos, paint);
                                else drawLeftAlignedText(canvas, line, margin, yPos, paint);
                                break;
                            case GRAVITY_CENTER:
                                drawCenteredText(canvas, line, width, yPos, paint);
                                break;
                            case GRAVITY_END:
                                if (rtl) drawLeftAlignedText(canvas, line, margin, yPos, paint);
                                else drawRightAlignedText(canvas, line, width - margin, yPos, paint);
                                break;
                        }
                        // Each line advances lineHeight + 10.
                        currentY += lineHeight + LINE_SPACING;
                    }
                    // Together with the next step, the net advance for n lines is n*(lineHeight +
                    // 10), equal to the height plus the gap counted in the total pass.
                    currentY -= LINE_SPACING; // 调整多余的间距
                    // Gap after the row, as counted in the height pass.
                    currentY += LINE_SPACING;
                } else {
                    // 单行文本
                    String data = bean.getData();
                    if (data != null) {
                        // Uses the same getTextHeight(data) value the height pass stored, so the
                        // baseline lands at the bottom of the reserved slot.
                        int yPos = currentY + getTextHeight(data, paint);
                        switch (bean.getGravityType()) {
                            case GRAVITY_START:
                            default:
                                if (rtl) drawRightAlignedText(canvas, data, width - margin, yPos, paint);
                                else drawLeftAlignedText(canvas, data, margin, yPos, paint);
                                break;
                            case GRAVITY_CENTER:
                                drawCenteredText(canvas, data, width, yPos, paint);
                                break;
                            case GRAVITY_END:
                                if (rtl) drawLeftAlignedText(canvas, data, margin, yPos, paint);
                                else drawRightAlignedText(canvas, data, width - margin, yPos, paint);
                                break;
                        }
                    }
                    // Advances by the row height plus one gap; a row with null data still advances
                    // 10 px.
                    currentY += rowInfo.height + LINE_SPACING;
                }
            } else {
                // 使用存储的多行文本数据
                if (rowInfo.multiLineRows != null && !rowInfo.multiLineRows.isEmpty()) {
                    // 计算每行的最大高度
                    int rowsCount = rowInfo.multiLineRows.size();
                    // Every sub-row has texts.length entries, so the first one stands for all;
                    // capping by columnsCount keeps the ratio and gravity indexes in range.
                    int maxColumnsInRows = Math.min(rowInfo.multiLineRows.get(0).length, rowInfo.columnsCount);
                    PrintGravityType[] gravityTypes = bean.getGravityTypes();
                    float[] ratios = bean.getPrintWidthRatio();
                    // precompute column widths
                    int availableWidthForColumns = width - 2 * margin;
                    int totalSpacing = Math.max(0, (maxColumnsInRows - 1) * COLUMN_SPACING);
                    availableWidthForColumns -= totalSpacing;
                    int[] columnWidthsArr = new int[maxColumnsInRows];
                    // The same formula as in the first pass, so the columns keep the widths the
                    // text was split to.
                    for (int i = 0; i < maxColumnsInRows; i++) columnWidthsArr[i] = (int) (availableWidthForColumns * ratios[i]);
                    // Per-sub-row heights; each is no greater than rowInfo.height, so the drawn
                    // block stays within the space reserved for it.
                    int[] rowHeights = new int[rowsCount];
                    for (int i = 0; i < rowsCount; i++) {
                        String[] rowData = rowInfo.multiLineRows.get(i);
                        int maxRowHeight = 0;
                        for (int j = 0; j < maxColumnsInRows; j++) {
                            int h = getTextHeight(rowData[j], paint);
                            if (h > maxRowHeight) maxRowHeight = h;
                        }
                        rowHeights[i] = maxRowHeight;
                    }

                    // 精确计算块高度：每行高度 + 每行之间的 LINE_SPACING（最后一行无额外间距）
                    int blockHeight = 0;
                    // With 3 sub-rows of 28 px, blockHeight is 3*38 - 10 = 104, and 114 after the
                    // final gap, equal to the reserve when all heights match.
                    for (int i = 0; i < rowsCount; i++) {
                        blockHeight += rowHeights[i] + LINE_SPACING;
                    }
                    if (rowsCount > 0) {
                        blockHeight -= LINE_SPACING;
                    }
                    // Counts, per column, the sub-rows holding visible text, so shorter columns
                    // can be centred against the longest.
                    int[] nonEmptyCounts = new int[maxColumnsInRows];
                    for (int j = 0; j < maxColumnsInRows; j++) {
                        nonEmptyCounts[j] = 0;
                        for (int k = 0; k < rowsCount; k++) {
                            String[] rowDataArr = rowInfo.multiLineRows.get(k);
                            if (j < rowDataArr.length && rowDataArr[j] != null && ! rowDataArr[j].trim().isEmpty()) nonEmptyCounts[j]++;
                        }
                    }
                    int maxNonEmpty = 0;
                    for (int j = 0; j < maxColumnsInRows; j++) if (nonEmptyCounts[j] > maxNonEmpty) maxNonEmpty = nonEmptyCounts[j];

                    int rowTop = currentY;
                    for (int i = 0; i < rowsCount; i++) {
                        String[] rowData = rowInfo.multiLineRows.get(i);
                        float startXPos = margin;
                        for (int j = 0; j < maxColumnsInRows; j++) {
                            int xPos = (int) startXPos;
                            int textHeight = getTextHeight(rowData[j], paint);
                            // 从顶部计算对称的半行留白 + 文本基线偏移
                            int topPadding = 0;
                            // Pushes a shorter column down by half a sub-row per missing line. If
                            // a name wraps to 3 sub-rows and the price has 1, diff = 2 and padding
                            // = 2*28/2 = 28, which puts the price near the middle of the block.
                            if (nonEmptyCounts[j] < maxNonEmpty) {
                                // 本列与最大非空列的行数差值乘以行高的一半作为留白
                                int diff = maxNonEmpty - nonEmptyCounts[j];
                                topPadding = (diff * rowHeights[i]) / 2;
                            }
                            // Centres the glyph box vertically in the sub-row. (rowHeight +
                            // textHeight)/2 is 28 when both are 28, and subtracting half of
                            // descent + ascent centres the text between its ascent and descent.
                            int yBaseline = rowTop + topPadding + (rowHeights[i] + textHeight) / 2 - (int)(paint.descent() + paint.ascent()) / 2;
                            switch (gravityTypes[j]) {
                                case GRAVITY_START:
                                default:
                                    // In RTL, START aligns to the column's right edge and END to
                                    // its left edge.
                                    if (rtl) drawRightAlignedTextInColumn(canvas, rowData[j], xPos + columnWidthsArr[j], yBaseline, paint);
                                    else drawLeftAlignedTextInColumn(canvas, rowData[j], xPos, yBaseline, paint);
                                    break;
                                case GRAVITY_CENTER:
                                    drawCenteredTextInColumn(canvas, rowData[j], xPos, xPos + columnWidthsArr[j], yBaseline, paint);
                                    break;
                                case GRAVITY_END:
                                    if (rtl) drawLeftAlignedTextInColumn(canvas, rowData[j], xPos, yBaseline, paint);
                                    else drawRightAlignedTextInColumn(canvas, rowData[j], xPos + columnWidthsArr[j], yBaseline, paint);
                                    break;
                            }
                            // The next column's left edge: this column's width plus
                            // COLUMN_SPACING.
                            startXPos += columnWidthsArr[j] + COLUMN_SPACING;
                        }
                        rowTop += rowHeights[i] + LINE_SPACING;
                    }
                    // Advances by the drawn block plus one gap, never more than the (max + 10) * n
                    // reserved in the total pass.
                    currentY += blockHeight + LINE_SPACING;
                }
            }
        }
        return bitmap;
    }

    /**
     * 生成交货线
     * @param availableWidth 可用宽度
     * @param paint 画笔
     * @return 交货线字符串
     */
    private static String generateDeliveryLine(int availableWidth, Paint paint) {
        // Truncating division, so the dashes never exceed the available width.
        int dashCount = (int) (availableWidth / paint.measureText("-"));
        StringBuilder deliveryLineBuilder = new StringBuilder();
        for (int i = 0; i < dashCount; i++) {
            deliveryLineBuilder.append("-");
        }
        return deliveryLineBuilder.toString();
    }

    /**
     * 处理多行文本
     * @param texts 原始文本数组
     * @param columnWidths 每列的宽度
     * @param paint 画笔
     * @return 按行分组的文本列表
     */
    private static List<String[]> processMultiLineText(String[] texts, int[] columnWidths, Paint paint) {
        List<String[]> result = new ArrayList<>();
        // Works on a copy, so the caller's array is not consumed as the text is cut.
        String[] remainingTexts = new String[texts.length];
        System.arraycopy(texts, 0, remainingTexts, 0, texts.length);

        // Each pass emits one sub-row with an entry for every column and continues while any
        // column still has text.
        while (hasRemainingText(remainingTexts)) {
            String[] rowData = new String[texts.length];

            for (int i = 0; i < texts.length; i++) {
                // Finished columns get "" so that the column indexes line up in every sub-row.
                if (remainingTexts[i] == null || remainingTexts[i].isEmpty()) {
                    // 当前列的文本已经处理完毕，用空字符串填充
                    rowData[i] = "";
                } else {
                    // 获取当前列在本行能容纳的文本
                    String fittedText = fitTextToWidth(remainingTexts[i], columnWidths[i], paint);
                    rowData[i] = fittedText;

                    // 从剩余文本中移除已使用的部分
                    if (fittedText.length() >= remainingTexts[i].length()) {
                        // 全部文本都适合当前宽度
                        remainingTexts[i] = "";
                    } else {
                        // 只有部分文本适合当前宽度
                        int breakPoint = findBreakPoint(remainingTexts[i], fittedText);
                        // findBreakPoint returns the full original length for a non-empty fit,
                        // which fails this range check, so the remainder is cut at
                        // fittedText.length(). An empty fit returns 1, which drops one character.
                        if (breakPoint > 0 && breakPoint < remainingTexts[i].length()) {
                            remainingTexts[i] = remainingTexts[i].substring(breakPoint);
                        } else {
                            remainingTexts[i] = remainingTexts[i].substring(fittedText.length());
                        }
                    }
                }
            }

            // 每次循环都添加一行数据，对齐所有列
            result.add(rowData);
        }

        return result;
    }



    /**
     * Null and empty entries both count as finished.
     */
    private static boolean hasRemainingText(String[] texts) {
        for (String text : texts) {
            if (text != null && !text.isEmpty()) {
                return true;
            }
        }
        return false;
    }


    /**
     * Returns the longest prefix whose measured width fits in maxWidth, and at least one
     * character. Returns "" for null or empty text or a non-positive width.
     */
    private static String fitTextToWidth(String text, int maxWidth, Paint paint) {
        if (text == null || text.isEmpty() || maxWidth <= 0) {
            return "";
        }

        // Fast path when the whole text fits.
        float textWidth = paint.measureText(text);
        if (textWidth <= maxWidth) {
            return text;
        }

        // 逐字符添加，直到超过最大宽度
        StringBuilder fittedText = new StringBuilder();
        // Measures each growing prefix as a whole rather than adding up character widths, so the
        // cost grows with the square of the length.
        for (int i = 1; i <= text.length(); i++) {
            String substring = text.substring(0, i);
            float width = paint.measureText(substring);
            if (width <= maxWidth) {
                fittedText.append(text.charAt(i - 1));
            } else {
                break;
            }
        }

        // 如果没有任何字符能适合，至少返回第一个字符
        if (fittedText.length() == 0 && !text.isEmpty()) {
            // One character even when it is too wide, so an overly narrow column still gets some
            // text on each sub-row.
            return text.substring(0, 1);
        }

        return fittedText.toString();
    }

    /**
     * 查找文本中的换行点
     * @param originalText 原始文本
     * @param fittedText 适合宽度的文本
     * @return 换行点位置
     */
    private static int findBreakPoint(String originalText, String fittedText) {
        // 返回原文本长度，调用方随后按适合文本的长度截断
        if (fittedText.isEmpty()) {
            // Reached only when fitTextToWidth gave "" for non-empty text, that is, for a
            // non-positive column width.
            return 1; // 至少返回1
        }
        return originalText.length() - fittedText.length() + fittedText.length();
    }

    // 对长文本按字符进行自动换行
    private static List<String> wrapText(String text, int maxWidth, Paint paint) {
        // Breaks at any character, not at word boundaries, by adding up single-character widths.
        // Always returns at least one line.
        List<String> lines = new ArrayList<>();
        if (text == null || text.isEmpty()) {
            // Null or empty text gives one empty line, so the caller treats it as a single line.
            lines.add("");
            return lines;
        }

        float lineWidth = 0;
        int start = 0;

        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            // Each character is measured alone, and the sum can differ slightly from measuring the
            // whole line.
            float charWidth = paint.measureText(String.valueOf(c));

            // 如果添加这个字符会超过最大宽度
            if (lineWidth + charWidth > maxWidth) {
                // 如果当前行不为空，则提交当前行并从下一个字符开始新行
                if (i > start) {
                    // With maxWidth 364 and 20 px characters, 18 characters reach 360 and the 19th
                    // would reach 380, so 18 are committed and the next line starts with the 19th
                    // at width 20.
                    lines.add(text.substring(start, i));
                    start = i;
                    lineWidth = charWidth;
                } else {
                    // 如果单个字符就超过了最大宽度，则强制添加这个字符
                    lines.add(String.valueOf(c));
                    start = i + 1;
                    lineWidth = 0;
                }
            } else {
                lineWidth += charWidth;
            }
        }

        // 添加最后一行
        if (start < text.length()) {
            // Adds the text after the last break, which is at most maxWidth wide.
            lines.add(text.substring(start));
        }

        // 确保至少有一行
        if (lines.isEmpty()) {
            lines.add("");
        }

        return lines;
    }

    /**
     * 根据打印类型获取画笔
     * @param printStringType 打印类型
     * @return 画笔
     */
    private static Paint getPaintByType(PrintStringType printStringType, PrintFontStyle style) {
        // Only titles are bold, and only by fake bold on the default typeface.
        boolean bold = printStringType == PrintStringType.TYPE_TITLE;
        return createPaint(getTextSize(printStringType, style), bold);
    }

    /**
     * 根据打印类型获取文本大小
     * @param printStringType 打印类型
     * @param style 字体样式
     * @return 文本大小
     */
    private static int getTextSize(PrintStringType printStringType, PrintFontStyle style) {
        // Sizes in px as title / detail / other: large 42 / 20 / 32, small 30 / 18 / 24, normal 36
        // / 20 / 28.
        switch (style) {
            case TYPE_LARGE:
                switch (printStringType) {
                    case TYPE_TITLE:
                        return DEFAULT_LARGE_TITLE_TEXT_SIZE;
                    case TYPE_DETAIL:
                        return 20;
                    default:
                        return DEFAULT_LARGE_CONTENT_TEXT_SIZE;
                }
            case TYPE_SMALL:
                switch (printStringType) {
                    case TYPE_TITLE:
                        return DEFAULT_SMALL_TITLE_TEXT_SIZE;
                    case TYPE_DETAIL:
                        return 18;
                    default:
                        return DEFAULT_SMALL_CONTENT_TEXT_SIZE;
                }
            default:
                switch (printStringType) {
                    case TYPE_TITLE:
                        return DEFAULT_NORMAL_TITLE_TEXT_SIZE;
                    case TYPE_DETAIL:
                        return 20;
                    default:
                        return DEFAULT_NORMAL_CONTENT_TEXT_SIZE;
                }
        }
    }

    /**
     * 绘制右对齐文本
     * @param canvas 画布
     * @param text 文本内容
     * @param x X坐标
     * @param y Y坐标
     * @param paint 画笔
     */
    private static void drawRightAlignedText(Canvas canvas, String text, int x, int y, Paint paint) {
        // The paint's alignment is LEFT, so subtracting the measured width puts the text's right
        // edge at x.
        float startX = x - paint.measureText(text);
        canvas.drawText(text, startX, y, paint);
    }

    /**
     * 绘制左对齐文本
     * @param canvas 画布
     * @param text 文本内容
     * @param x X坐标
     * @param y Y坐标
     * @param paint 画笔
     */
    private static void drawLeftAlignedText(Canvas canvas, String text, int x, int y, Paint paint) {
        canvas.drawText(text, x, y, paint);
    }

    /**
     * 在列中绘制居中文本
     * @param canvas 画布
     * @param text 文本内容
     * @param startX 列起始X坐标
     * @param endX 列结束X坐标
     * @param y Y坐标
     * @param paint 画笔
     */
    private static void drawCenteredTextInColumn(Canvas canvas, String text, int startX, int endX, int y, Paint paint) {
        float textWidth = paint.measureText(text);
        // The centre uses integer division. For a column from 10 to 217 the centre is 113, so 50
        // px of text starts at 88.
        float startXPos = (startX + endX) / 2 - textWidth / 2.0f;
        canvas.drawText(text, startXPos, y, paint);
    }

    /**
     * 在列中绘制右对齐文本
     * @param canvas 画布
     * @param text 文本内容
     * @param x 列右边界X坐标
     * @param y Y坐标
     * @param paint 画笔
     */
    private static void drawRightAlignedTextInColumn(Canvas canvas, String text, int x, int y, Paint paint) {
        float startX = x - paint.measureText(text);
        canvas.drawText(text, startX, y, paint);
    }

    /**
     * 在列中绘制左对齐文本
     * @param canvas 画布
     * @param text 文本内容
     * @param x 列起始X坐标
     * @param y Y坐标
     * @param paint 画笔
     */
    private static void drawLeftAlignedTextInColumn(Canvas canvas, String text, int x, int y, Paint paint) {
        canvas.drawText(text, x, y, paint);
    }

    /**
     * 绘制居中文本
     * @param canvas 画布
     * @param text 文本内容
     * @param easyPrintWidth 打印纸宽度
     * @param y Y坐标
     * @param paint 画笔
     */
    private static void drawCenteredText(Canvas canvas, String text, int easyPrintWidth, int y, Paint paint) {
        float textWidth = paint.measureText(text);
        // Centres on the full paper width; the margins are equal on both sides, so this is also
        // the centre of the usable area.
        float startX = (easyPrintWidth - textWidth) / 2;
        canvas.drawText(text, startX, y, paint);
    }

    /**
     * 获取文本高度
     * @param text 文本内容
     * @param paint 画笔
     * @return 文本高度
     */
    private static int getTextHeight(String text, Paint paint) {
        Rect rect = new Rect();
        paint.getTextBounds(text, 0, text.length(), rect);
        // The larger of the glyph bounds and the text size, so empty strings and short glyphs
        // still get a full line; "" at size 28 gives 28.
        return Math.max(rect.height(), (int) Math.ceil(paint.getTextSize()));
    }

    /**
     * 创建画笔
     * @param textSize 文本大小
     * @param bold 是否加粗
     * @return 画笔
     */
    private static Paint createPaint(int textSize, boolean bold) {
        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        paint.setTextSize(textSize);
        paint.setAntiAlias(true);
        // The right and centre helpers depend on LEFT alignment, since they offset x by the
        // measured width.
        paint.setTextAlign(Paint.Align.LEFT);
        if (bold) {
            paint.setFakeBoldText(true);
        }
        return paint;
    }

    // 多列行
    public static PrintBitmapBean createMultiLine(String[] strings, boolean isDetail) {
        // The locale read here picks the default arrays; generateImage reads it again when
        // deciding whether to reverse the strings.
        boolean rtl = isRTL();
        PrintBitmapBean bean = new PrintBitmapBean();
        bean.setMulti(true);
        bean.setArrStr(strings);
        // isDetail selects the smaller detail text size.
        bean.setPrintStringType(isDetail ? PrintStringType.TYPE_DETAIL : PrintStringType.TYPE_CONTENT);
        // Defaults are set only for 1 to 4 strings; other lengths leave gravities and ratios as
        // the bean holds them.
        if (strings.length == 1) {
            if (rtl) {
                bean.setGravityTypes(DEFAULT_ONE_COLUMN_GRAVITY_RTL);
                bean.setPrintWidthRatio(DEFAULT_ONE_COLUMN_RATIO_RTL);
            } else {
                bean.setGravityTypes(DEFAULT_ONE_COLUMN_GRAVITY);
                bean.setPrintWidthRatio(DEFAULT_ONE_COLUMN_RATIO);
            }
        } else if (strings.length == 2) {
            if (rtl) {
                bean.setGravityTypes(DEFAULT_TWO_COLUMN_GRAVITY_RTL);
                bean.setPrintWidthRatio(DEFAULT_TWO_COLUMN_RATIO_RTL);
            } else {
                bean.setGravityTypes(DEFAULT_TWO_COLUMN_GRAVITY);
                bean.setPrintWidthRatio(DEFAULT_TWO_COLUMN_RATIO);
            }
        } else if (strings.length == 3) {
            if (rtl) {
                bean.setGravityTypes(DEFAULT_THREE_COLUMN_GRAVITY_RTL);
                bean.setPrintWidthRatio(DEFAULT_THREE_COLUMN_RATIO_RTL);
            } else {
                bean.setGravityTypes(DEFAULT_THREE_COLUMN_GRAVITY);
                bean.setPrintWidthRatio(DEFAULT_THREE_COLUMN_RATIO);
            }
        } else if (strings.length == 4) {
            if (rtl) {
                bean.setGravityTypes(DEFAULT_FOUR_COLUMN_GRAVITY_RTL);
                bean.setPrintWidthRatio(DEFAULT_FOUR_COLUMN_RATIO_RTL);
            } else {
                bean.setGravityTypes(DEFAULT_FOUR_COLUMN_GRAVITY);
                bean.setPrintWidthRatio(DEFAULT_FOUR_COLUMN_RATIO);
            }
        }
        return bean;
    }

    // 居中行
    public static PrintBitmapBean createCenterTitleLine(String val) {
        // Titles are centred and drawn bold at the title size.
        return new PrintBitmapBean(false, val, PrintGravityType.GRAVITY_CENTER, PrintStringType.TYPE_TITLE);
    }

    // 居中行
    public static PrintBitmapBean createCenterContentLine(String val) {
        return new PrintBitmapBean(false, val, PrintGravityType.GRAVITY_CENTER, PrintStringType.TYPE_CONTENT);
    }

    // 左边对齐行
    public static PrintBitmapBean createContentLine(String val) {
        return new PrintBitmapBean(false, val, PrintGravityType.GRAVITY_START, PrintStringType.TYPE_CONTENT);
    }

    // 右边对齐行
    public static PrintBitmapBean createContentEndLine(String val) {
        return new PrintBitmapBean(false, val, PrintGravityType.GRAVITY_END, PrintStringType.TYPE_CONTENT);
    }

    // 详情内容  明细 更小字体
    public static PrintBitmapBean createDetailLine(String val) {
        return new PrintBitmapBean(false, val, PrintGravityType.GRAVITY_START, PrintStringType.TYPE_DETAIL);
    }

    // 居中
    public static PrintBitmapBean createDetailCenterLine(String val) {
        return new PrintBitmapBean(false, val, PrintGravityType.GRAVITY_CENTER, PrintStringType.TYPE_DETAIL);
    }

    // 右边对齐行
    public static PrintBitmapBean createDetailEndLine(String val) {
        return new PrintBitmapBean(false, val, PrintGravityType.GRAVITY_END, PrintStringType.TYPE_DETAIL);
    }

    // 空白行
    public static PrintBitmapBean createEmptyLine() {
        // generateImage replaces this placeholder with "", giving a blank line of text-size
        // height.
        return new PrintBitmapBean("EMPTY_LINE");
    }

    //交货线
    public static PrintBitmapBean createDeliveryLine() {
        // generateImage replaces this placeholder with dashes spanning the usable width.
        return new PrintBitmapBean("DELIVERY_LINE");
    }

    /**
     * 创建图片元素
     * @param imagePath 图片路径
     * @return 图片元素
     */
    public static PrintBitmapBean createImageElement(String imagePath) {
        // Defaults: centred, scaled to half size, quality 100.
        return createImageElement(imagePath, PrintGravityType.GRAVITY_CENTER, 0.5f, 100);
    }

    /**
     * 创建图片元素
     * @param imagePath 图片路径
     * @param gravity 对齐方式
     * @param scale 缩放比例
     * @param quality 压缩质量
     * @return 图片元素
     */
    public static PrintBitmapBean createImageElement(String imagePath, PrintGravityType gravity, float scale, int quality) {
        // 将路径转换为bitmap
        Bitmap bitmap = null;
        try {
            // A failed decode, whether it returns null or throws, leaves bitmap null, and
            // generateImage then makes a zero-size image row.
            bitmap = BitmapFactory.decodeFile(imagePath);
        } catch (Exception e) {
            // 记录错误日志
            Log.e(TAG, "Failed to decode image from path: " + imagePath, e);
            bitmap = null;
        }

        // Only the image, gravity, scale and quality are set here.
        PrintBitmapBean bean = new PrintBitmapBean();
        bean.setImageBitmap(bitmap);
        bean.setGravityType(gravity);
        bean.setImageScale(scale);
        bean.setImageQuality(quality);
        return bean;
    }

    /**
     * 根据打印尺寸类型获取字体样式
     * @param printSizeType 字体大小类型
     * @return 字体样式
     */
    private static PrintFontStyle getFontStyleByType(int printSizeType) {
        // Maps 1 to normal and 2 to large; 0 and every other value give small.
        switch (printSizeType) {
            case 1:
                return PrintFontStyle.TYPE_NORMAL;
            case 2:
                return PrintFontStyle.TYPE_LARGE;
            default:
                return PrintFontStyle.TYPE_SMALL;
        }
    }

}
