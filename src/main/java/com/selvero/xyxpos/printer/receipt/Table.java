/*
 * Lays out delimiter-separated text rows as fixed-width receipt columns, measuring width in
 * display units where any character above 256 counts as two. Each row is split with tableReg as a
 * regular expression, and printTableLine pads every cell to its column width. A cell that is too
 * wide or holds a newline is cut, and its remainder is parked per column in unPrintColumnMap.
 * printNewLine then renders the parked parts as the next physical line, and the two methods
 * recurse until nothing is left.
 */
package com.selvero.xyxpos.printer.receipt;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 表格基类
 */
public class Table {

  //表格行对象集合
  private List<String> tableRows = new ArrayList<>();
  //表格列宽
  private int[] tableColWidth;
  //表格列对齐方式
  private Alignment[] columnAlignments;
  //表格分隔符
  private String tableReg;
  //保存各列未打印完的内容
  private HashMap<Integer, String> unPrintColumnMap = new HashMap<>();

  /**
   * 构造函数
   * @param line 字符串每项值
   * @param tableReg 表格分隔符
   * @param tableColWidth 表格列宽
   * @param columnAlignments 表格列对齐方式
   */
  public Table(String line, String tableReg, int[] tableColWidth, Alignment[] columnAlignments) {
    // Blank or single-space lines seed no row, but the column count below still comes from
    // splitting this line.
    if (line != null && !"".equals(line) && !" ".equals(line)){
      tableRows.add(line);
    }
    int columnCount = line.split(tableReg).length;
    if (columnAlignments != null) {
      this.columnAlignments = columnAlignments;
    } else {
      this.columnAlignments = new Alignment[columnCount];
      Arrays.fill(this.columnAlignments, Alignment.LEFT);
    }
    this.tableReg = tableReg;
    // Without widths, every column gets 8 display units, with the column count taken from this
    // line's split.
    if (tableColWidth == null) {
      this.tableColWidth = new int[line.split(tableReg).length];
      for (int i = 0; i < this.tableColWidth.length; i++) {
        this.tableColWidth[i] = 8;
      }
    } else {
      this.tableColWidth = tableColWidth;
    }
  }

  /**
   * 添加一行到表格中
   * @param row 行内容
   */
  public void addRow(String row) {
    if (tableRows != null) {
      tableRows.add(row);
    }
  }

  /**
   * 获取表格内容
   * @return 表格文本
   */
  public String getTableText() {
    StringBuffer tableStringBuffer = new StringBuffer();
    //逐行拼
    for (int i = 0; i < tableRows.size(); i++) {
      // Each stored row is split afresh on tableReg, and one row may expand into several
      // newline-joined physical lines.
      tableStringBuffer.append(printTableLine(tableRows.get(i).split(tableReg)));
      tableStringBuffer.append("\n");
    }
    return tableStringBuffer.toString();
  }

  /**
   * 获取显示字符串长度，中文占两个字符，英文占一个字符
   * @param text 字符串
   * @return 字符串显示长度
   */
  public int getStringCharacterLength(String text) {
    int length = 0;
    for (int i = 0; i < text.length(); i++) {
      if (text.charAt(i) > 256) {
        length += 2;
      } else {
        length += 1;
      }
    }
    return length;
  }

  /**
   *
   * 获取在指定显示长度内的截取位置，优先在空格处截断
   * @param text 字符串
   * @param maxLength 指定长度
   * @return 截取位置
   */
  public int getSubLength(String text, int maxLength) {
    int length = 0;
    for (int i = 0; i < text.length(); i++) {
      if (text.charAt(i) > 256) {
        length += 2;
      } else {
        length += 1;
      }
      // For "ab cdef" and maxLength 4, the length passes 4 at index 4, so the last space before
      // it, at index 2, becomes the cut and "ab" stays on this line.
      if (length > maxLength) {
        int space = text.substring(0, i).lastIndexOf(" ");
        return space != -1 ? space : i;
      }
    }
    return text.length();
  }

  /**
   * 拼接每一行
   * @param line 字符串数组
   * @return 该行字符串
   */
  private String printTableLine(String[] line) {
    StringBuffer sb = new StringBuffer();
    for (int i = 0; i < line.length; i++) {
      Alignment align = columnAlignments[i];
      // Trimming also removes the leading space of a continuation part, since the wrap point cuts
      // just before a space.
      line[i] = line[i].trim();
      //判断是否有换行
      int index = line[i].indexOf("\n");
      if (index != -1) {
        //保存换行内容
        unPrintColumnMap.put(i, line[i].substring(index + 1));
        line[i] = line[i].substring(0, index);
        // Rendering restarts from column 0 with the shortened cell, and the columns before it fit
        // already, so they come out the same; the parked text follows on the next line.
        return new StringBuffer().append(printTableLine(line)).append(printNewLine(line)).toString();
      }
      int length = getStringCharacterLength(line[i]);
      // Columns beyond the width array fall back to 8.
      int colWidth = i < tableColWidth.length ? tableColWidth[i] : 8;
      //判断是否需要换行
      if (length > colWidth){
        int subLength = getSubLength(line[i], colWidth);
        String parked = unPrintColumnMap.get(i);
        String rest = line[i].substring(subLength, line[i].length());
        // If this column already holds text parked from an embedded newline, the overflow goes in
        // front with a "\n", so it prints first and a later pass splits the older part off again.
        unPrintColumnMap.put(i, parked != null ? rest + "\n" + parked : rest);
        line[i] = line[i].substring(0, subLength);
        return new StringBuffer().append(printTableLine(line)).append(printNewLine(line)).toString();
      }
      int leftoverBytes = colWidth - length;
      //剩余字节
      leftoverBytes = leftoverBytes < 0 ? 0 : leftoverBytes;
      // With width 8 and "abc", leftoverBytes is 5, so LEFT adds 5 trailing spaces, CENTER adds 2
      // before and 3 after, and RIGHT adds 5 before.
      if (align == Alignment.LEFT) {
        //左对齐
        sb.append(line[i]);
        //字符串后缀填充
        appendSpaces(sb, leftoverBytes);
      } else if (align == Alignment.CENTER) {
        //居中对齐
        int margin = leftoverBytes / 2;
        //字符串前缀填充
        appendSpaces(sb, margin);
        sb.append(line[i]);
        //字符串后缀填充
        appendSpaces(sb, leftoverBytes - margin);
      } else if (align == Alignment.RIGHT) {
        //右对齐
        //字符串前缀填充
        appendSpaces(sb, leftoverBytes);
        sb.append(line[i]);
      }
    }
    return sb.toString();
  }

  public enum Alignment {
    LEFT, CENTER, RIGHT
  }

  /**
   *
   * 填充空格
   * @param sb 字符串buffer
   * @param count 空格数量
   */
  private void appendSpaces(StringBuffer sb, int count) {
    for (int j = 0; j < count; j++) {
      sb.append(" ");
    }
  }

  /**
   *
   *  字符串换行处理
   * @param line 字符串数组
   * @return 处理后最终字符串
   */
  private String printNewLine(String[] line) {
    // Returns nothing when no column overflowed, so a row without wraps stays one line.
    if (unPrintColumnMap.isEmpty()) {
      return "";
    }
    StringBuffer newLineStringBuffer = new StringBuffer();
    //处理后的字符串列表
    String[] newLine = new String[line.length];
    for (Map.Entry<Integer, String> entry : unPrintColumnMap.entrySet()) {
      Integer key = entry.getKey();
      String value = entry.getValue();
      // Parked entries whose column index lies outside this row are dropped.
      if (key < line.length){
        newLine[key] = value;
      }
    }
    // Clearing before the recursive render lets printTableLine park only the overflow of the
    // continuation line itself.
    unPrintColumnMap.clear();
    //记录字符串
    for (int i = 0; i < newLine.length; i++) {
      // Columns with nothing left print as a blank cell padded to width, which keeps the later
      // columns aligned.
      if (newLine[i] == null || newLine[i].isEmpty()) {
        newLine[i] = unPrintColumnMap.containsKey(i) ? unPrintColumnMap.get(i) : " ";
      }
    }
    newLineStringBuffer.append("\n");
    //递归处理字符串
    return newLineStringBuffer.append(printTableLine(newLine)).toString();
  }
}
