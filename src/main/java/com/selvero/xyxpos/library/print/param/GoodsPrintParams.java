/*
 * Carries a table name, a dinnerName and a dinnerCount under the fixed task type string "GDODS",
 * exactly as written. The printer id, repeat count and paper font are stored in PrintParams.
 */
package com.selvero.xyxpos.library.print.param;

public class GoodsPrintParams extends PrintParams {
    private String tableName, dinnerName;
    private int dinnerCount;

    public GoodsPrintParams(int printerId, String tableName, String dinnerName, int dinnerCount, int repeatCount,
                            int paperFont) {
        super(printerId, "GDODS", repeatCount, paperFont);
        this.tableName = tableName;
        this.dinnerName = dinnerName;
        this.dinnerCount = dinnerCount;
    }

    public String getTableName() {
        return tableName;
    }

    public String getDinnerName() {
        return dinnerName;
    }

    public int getDinnerCount() {
        return dinnerCount;
    }
}
