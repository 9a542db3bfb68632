/*
 * A CoolHtmlListView built from a DataGrid or from a list with a string array; the two flagged
 * constructors can also put a running-number column in front.
 */
package com.renmenix.system.common;

import com.renmenix.framework.struct.DataGrid;
import com.renmenix.framework.view.CoolHtmlListView;

import java.util.List;

public class SystemListView extends CoolHtmlListView {
    public SystemListView(DataGrid dataGrid) {
        super(dataGrid);
    }

    public SystemListView(List list, String[] arg) {
        super(list,arg);
    }


    /**
     * When bool is true and data is present, calls insertColumn(0,1) and fills cell (0, i) with
     * i+1, so three rows read 1, 2, 3.
     */
    public SystemListView(DataGrid dataGrid,boolean bool) {
      super(dataGrid);
      if (!bool || dataGrid == null) return;
      insertColumn(0,1);
      for (int i=0; i<dataGrid.getRowCount(); i++) {
          setCellData(0,i,String.valueOf(i+1));
      }
    }

    public SystemListView(List list, String[] arg,boolean bool) {
        super(list,arg);
        if (!bool || list == null) return;
        insertColumn(0,1);
        for (int i=0; i<list.size(); i++) {
            setCellData(0,i,String.valueOf(i+1));
        }
    }

}
