/*
 * Holds one fixed list-view look as shared constants: border, header, row colors, highlight and
 * paging fonts and colors. Two overloads make the same twelve setter calls, one for HtmlListView
 * and one for CoolHtmlListView. A changed constant reaches every view styled through either
 * overload, but a new setting has to be added to both for the two view kinds to match.
 */
package com.renmenix.system.common;

import com.renmenix.framework.view.CoolHtmlListView;
import com.renmenix.framework.view.HtmlListView;
import com.renmenix.framework.view.NKFont;

public class SystemContext {
    public static final int LISTVIEW_BORDER_WIDTH = 1;
    public static final String LISTVIEW_BORDER_COLOR = "#000000";

    public static final String LISTVIEW_HEADER_BACKCOLOR = "#336699";
    public static final String LISTVIEW_HEADER_FORECOLOR = "white";
    /**
     * Header, cell and page fonts are three separate NKFont objects with the same face and size,
     * so each can be changed alone.
     */
    public static final NKFont LISTVIEW_HEADER_FONT = new NKFont("宋体", 10.5);
    public static final String LISTVIEW_ROW_FORECOLOR = "BLACK";
    public static final String LISTVIEW_EVEN_ROW_BACKCOLOR = "#e5e9ec";
    public static final String LISTVIEW_ODD_ROW_BACKCOLOR = "#f1f1f1";
    public static final String LISTVIEW_HIGHLIGHT_COLOR = "#B9BEFF";
    public static final NKFont LISTVIEW_CELL_FONT = new NKFont("宋体", 10.5);

    public static final NKFont LISTVIEW_PAGE_FONT = new NKFont("宋体", 10.5);
    public static final String LISTVIEW_PAGE_COLOR = "red";

     /**
      * Sets all twelve style properties of the given view, so run it before any per-view styling
      * that should be kept.
      */
     public static void setListViewStyle(HtmlListView listView){
        listView.setBorderWidth(LISTVIEW_BORDER_WIDTH);
        listView.setBorderColor(LISTVIEW_BORDER_COLOR);
        listView.setHeaderBackColor(LISTVIEW_HEADER_BACKCOLOR);
        listView.setHeaderForeColor(LISTVIEW_HEADER_FORECOLOR);
        listView.setHeaderFont(LISTVIEW_HEADER_FONT);
        listView.setCellFont(LISTVIEW_CELL_FONT);
        listView.setRowForeColor(LISTVIEW_ROW_FORECOLOR);
        listView.setEvenRowBackColor(LISTVIEW_EVEN_ROW_BACKCOLOR);
        listView.setOddRowBackColor(LISTVIEW_ODD_ROW_BACKCOLOR);
        listView.setHighLightbgColor(LISTVIEW_HIGHLIGHT_COLOR);
        listView.setPageFont(LISTVIEW_PAGE_FONT);
        listView.setPageColor(LISTVIEW_PAGE_COLOR);
    }

    /**
     * Java picks this overload by the argument's static type, so a SystemListView, which extends
     * CoolHtmlListView, is styled here.
     */
    public static void setListViewStyle(CoolHtmlListView listView) {
      listView.setBorderWidth(LISTVIEW_BORDER_WIDTH);
      listView.setBorderColor(LISTVIEW_BORDER_COLOR);
      listView.setHeaderBackColor(LISTVIEW_HEADER_BACKCOLOR);
      listView.setHeaderForeColor(LISTVIEW_HEADER_FORECOLOR);
      listView.setHeaderFont(LISTVIEW_HEADER_FONT);
      listView.setCellFont(LISTVIEW_CELL_FONT);
      listView.setRowForeColor(LISTVIEW_ROW_FORECOLOR);
      listView.setEvenRowBackColor(LISTVIEW_EVEN_ROW_BACKCOLOR);
      listView.setOddRowBackColor(LISTVIEW_ODD_ROW_BACKCOLOR);
      listView.setHighLightbgColor(LISTVIEW_HIGHLIGHT_COLOR);
      listView.setPageFont(LISTVIEW_PAGE_FONT);
      listView.setPageColor(LISTVIEW_PAGE_COLOR);
     }
}
