/*
 * Reads code tables whose name is passed in and turns their id/name rows into the forms a page
 * needs: a two-column grid, the name for one id, or HTML option tags. Each query puts the table
 * name straight into the SQL text. Except in getOptionName, each query keeps only rows with valid
 * = 1. Rows are mapped to DictionaryVO through the inherited select, and its getID and getName
 * supply the values.
 */
package com.renmenix.system.dao;

import com.renmenix.framework.dao.DAOException;
import com.renmenix.framework.dao.PreparedSQL;
import com.renmenix.framework.struct.BasicDataGrid;
import com.renmenix.framework.struct.DataGrid;
import com.renmenix.framework.util.StringUtil;
import com.renmenix.system.vo.DictionaryVO;

import java.util.List;

/**
 *
 * <p>Description: 数据字典</p>
 */

public class DictionaryDAO extends SystemDAO {
    public DictionaryDAO() {
        super();
    }

    /**
     * 根据表名获取名称
     * @param tableName String
     * @return DataGrid
     */
    public DataGrid getDictionary(String tableName) {
        // Column 0 receives ids and column 1 receives names. The grid is returned even when no
        // rows match, so callers get an empty grid rather than null.
        DataGrid data = new BasicDataGrid(2);
        DictionaryVO vo = new DictionaryVO();
        vo.setTableName(tableName);
        PreparedSQL sql = new PreparedSQL();
        sql.setSQL(new StringBuffer("SELECT * FROM ")
                   .append(tableName)
                   .append(" WHERE valid = 1 ORDER BY id ASC")
                   .toString());
        List list = select(sql, DictionaryVO.class);
        if (list != null && list.size() > 0) {
            String id = "", name = "";
            for (int iNewLine = 0; iNewLine < list.size(); iNewLine++) {
                vo = (DictionaryVO) list.get(iNewLine);
                id = vo.getID();
                name = vo.getName();

                // The row index follows list order, so row 0 holds the smallest id; for example,
                // ids 1, 2 and 5 fill rows 0, 1 and 2.
                data.setCellData(0, iNewLine, id);
                data.setCellData(1, iNewLine, name);
            }

            return data;
        } else {
            return data;
        }
    }

    /**
     * 取select的options
     * @param tableName String
     * @return DataGrid
     */
    public DataGrid getOptionName(String tableName) {
        DataGrid data = new BasicDataGrid(2);
        DictionaryVO vo = new DictionaryVO();
        vo.setTableName(tableName);
        PreparedSQL sql = new PreparedSQL();
        // Unlike getDictionary, this query has no valid filter, so rows with any valid value
        // appear. The inherited select fills the two grid columns directly, in ID, NAME order.
        sql.setSQL(new StringBuffer("SELECT ID,NAME FROM ")
                   .append(tableName)
                   .append(" ORDER BY id ASC")
                   .toString());
        select(sql, data);
        return data;
    }

    /**
     *  根据表名通过ID获取名称
     * @param tableName String
     * @param ID int
     * @return String
     */
    public String getDictionaryText(String tableName, int ID) {
        DictionaryVO vo = new DictionaryVO();
        vo.setTableName(tableName);
        PreparedSQL sql = new PreparedSQL();
        sql.setSQL(new StringBuffer("SELECT * FROM ")
                   .append(tableName).append(" WHERE valid = 1 AND id = ?")
                   .toString());
        // The int ID is the only bound parameter. When no valid row has that id, the method
        // returns null, not an empty string.
        sql.setValue(1, ID);

        List list = select(sql, DictionaryVO.class);
        if (list != null && list.size() > 0) {
            String name = "";
            // If several rows share the id, only the first row returned is used.
            vo = (DictionaryVO) list.get(0);
            name = vo.getName();
            return name;
        } else {
            return null;
        }
    }

    /**
     * 按页面类型生成下拉选项或名称
     * @param tableName String
     * @param ID String
     * @param pageType String
     * @return String
     */
    public String getDictionary(String tableName,String ID,String pageType) {
           // The result is an empty string when pageType matches none of the three codes or the
           // query finds no rows. A null pageType throws inside the try and surfaces as
           // DAOException.
           String result = null;
           StringBuffer sb = new StringBuffer();
           try {

           DictionaryVO vo = new DictionaryVO();
           vo.setTableName(tableName);
           List list;

           PreparedSQL sql = new PreparedSQL();
            // 获取选择框
            if (pageType.equals(StringUtil.format(10))){
              sql.setSQL(new StringBuffer("SELECT * FROM ")
                  .append(tableName)
                  .append(" WHERE valid = 1 ORDER BY id ASC")
                  .toString());

              list = select(sql, DictionaryVO.class);
              if (list != null && list.size() > 0) {

                  for (int iNewLine = 0; iNewLine < list.size(); iNewLine++) {
                      vo = (DictionaryVO) list.get(iNewLine);
                     String id = vo.getID();
                     String name = vo.getName();
                     // Each id goes in single quotes as the option value and each name becomes the
                     // visible text, in ascending id order.
                     sb.append("<option value='").append(id).append("'>")
                       .append(name).append("</option>");
                   }

              }
            }
            // 回显选择框
            else if (pageType.equals(StringUtil.format(100))){
            sql.setSQL(new StringBuffer("SELECT * FROM ")
                       .append(tableName)
                       .append(" WHERE valid = 1 ORDER BY id ASC")
                       .toString());

           list = select(sql, DictionaryVO.class);
           if (list != null && list.size() > 0) {

               for (int iNewLine = 0; iNewLine < list.size(); iNewLine++) {
                   vo = (DictionaryVO) list.get(iNewLine);
                   String id = vo.getID();
                   String name = vo.getName();
                   // Matching uses exact string equality with the passed ID; for example, ID "3"
                   // marks the row whose getID is "3" but not one whose getID is "03".
                   if (id.equals(ID)) {
                   sb.append("<option value='").append(id).append("' selected>")
                    .append(name).append("</option>");
                   }else{
                   sb.append("<option value='").append(id).append("'>")
                   .append(name).append("</option>");
                   }
                           }
           }
       }
            // 回显静态名称
       else if (pageType.equals(StringUtil.format(10000))){
           sql.setSQL(new StringBuffer("SELECT * FROM ")
                      .append(tableName)
                      .append(" WHERE valid = 1 AND id = ?")
                      .toString());
           // Here the string ID is bound, whereas getDictionaryText binds an int.
           sql.setValue(1,ID);

           list = select(sql, DictionaryVO.class);
           if (list != null && list.size() > 0) {

               for (int iNewLine = 0; iNewLine < list.size(); iNewLine++) {
                   vo = (DictionaryVO) list.get(0);

                   String name = vo.getName();
                   sb.append(name);
                       }
           }

       }
        result = sb.toString();
         return result;
        } catch (Exception e) {

            // Any failure, including SQL errors, is rethrown as DAOException carrying the original
            // exception's toString text as its message.
            throw new DAOException(e.toString());
        }
      }
}
