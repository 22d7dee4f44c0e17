/*
 * Base for every print request here, holding the printer id, a task type string, the repeat count
 * and the paper font. Each subclass passes its own task type; none of these values can change
 * after construction.
 */
package com.selvero.xyxpos.library.print.param;

public class PrintParams {
    public static final String TASK_TYPE_TEST = "TEST";
    private int printerId;
    private String taskType;
    private int repeatCount;
    private int paperFont;

    public PrintParams(int printerId, String taskType, int repeatCount, int paperFont) {
        this.printerId = printerId;
        this.taskType = taskType;
        this.paperFont = paperFont;
        // Clamps the repeat count to at least one. For example, 0 or -3 become 1, while 5 stays 5.
        this.repeatCount = Math.max(1, repeatCount);
    }

    public int getPrinterId() {
        return printerId;
    }

    public String getTaskType() {
        return taskType;
    }

    public int getRepeatCount() {
        return repeatCount;
    }

    public int getPaperFont() {
        return paperFont;
    }
}
