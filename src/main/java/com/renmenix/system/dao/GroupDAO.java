/*
 * Queries and maintains groups in SM_GROUP_T and people's membership in SM_R_GROUP_HUMAN_T through
 * the inherited select and execute helpers. Groups form a tree encoded in treeID, where a root has
 * four characters and each child extends its parent's treeID. Children are therefore found with
 * LIKE parent plus four underscores, and whole subtrees with parent plus %. Each membership row
 * carries an orderID giving the person's position in the group. insertHumanGroup appends after
 * maxOrderID, deleteOrder closes the gap a removal leaves, and offsetOrderID moves one person by
 * shifting the rows between the old and new positions.
 */
package com.renmenix.system.dao;

import com.renmenix.framework.dao.DAOException;
import com.renmenix.framework.dao.PreparedSQL;
import com.renmenix.framework.struct.BasicDataGrid;
import com.renmenix.framework.struct.DataGrid;
import com.renmenix.framework.util.StringUtil;
import com.renmenix.system.vo.GroupVO;

import java.util.List;

/**
 *
 * <p>Description: 群组管理</p>
 */

public class GroupDAO extends SystemDAO {
  public GroupDAO() {
    super();
  }

  /**
   * 获取群组树
   * @return List
   */
  public List getGroupTree() {
    // Returns every group ordered by treeID. This lists each parent before its descendants,
    // because a child's treeID begins with its parent's.
    List result = null;
    try {
      PreparedSQL sql = new PreparedSQL();
      sql.setSQL("SELECT * FROM SM_GROUP_T ORDER BY treeid ASC");

      result = select(sql, GroupVO.class);

      return result;
    } catch (Exception e) {
      throw new DAOException(e.toString());
    }
  }

  /**
   * 得到groupID
   * @param treeID String
   * @return String
   */
  public String getGruopID(String treeID) {
    String str = "";
    try {
      DataGrid data = new BasicDataGrid(1);
      PreparedSQL sql = new PreparedSQL();
      sql.setSQL("select GroupID from SM_GROUP_T where treeID=?");
      sql.setValue(1, treeID);
      select(sql, data);
      // Returns an empty string when no group has the given treeID. If several rows match, the
      // first row's GroupID is used.
      if (data != null && data.getRowCount() > 0) {
        str = StringUtil.format((Object) data.getCellData(0, 0));
      }
      return str;
    } catch (Exception e) {
      throw new DAOException(e.toString());
    }
  }

  /**
   * 取部门组表
   * @param treeID String
   * @param iRow int
   * @param iPage int
   * @param orderCol String
   * @param order String
   * @return DataGrid
   */
  public DataGrid getGruopList(String treeID, int iRow, int iPage,
                               String orderCol, String order) {
    String strSql = "";
    try {
      PreparedSQL sql = new PreparedSQL();
      // orderCol and order are appended as raw SQL text after the WHERE clause, so they must be a
      // column name and a sort keyword such as ASC or DESC. A null or empty orderCol adds no ORDER
      // BY at all.
      if ( (orderCol != null) && (!orderCol.equals(""))) {
        strSql = strSql + " ORDER BY " + orderCol;
        if (order != null) {
          strSql = strSql + " " + order;
        }
      }
      // Pages are 1-based and values below 1 mean the first page. The offset passed to select is
      // (iPage - 1) * iRow; for example, page 3 with 20 rows per page starts at row 40.
      if (iPage < 1) {
        iPage = 1;
      }
      sql.setSQL(
          new StringBuffer(
              "select a.GroupID,a.TreeID,a.Name,a.code,a.Description from SM_GROUP_T a where a.TreeID like ?")
          .append(strSql).toString());
      // Four underscore wildcards match exactly four more characters, so only direct children are
      // listed. For treeID "0001" the pattern matches "00010002" but not "000100020001".
      sql.setValue(1, treeID + "____");
      DataGrid ds = new BasicDataGrid(5);

      select(sql, (iPage - 1) * iRow, iRow, ds);
      return ds;
    } catch (Exception e) {
      throw new DAOException(e.toString());
    }
  }

  /**
   * 检查群组编码是否未被占用
   * @param groupID String
   * @param code String
   * @param type String
   * @return boolean
   */
  public boolean getGroupName(String groupID, String code, String type) {
    // Returns true when the code is not yet used. When type equals StringUtil.format(10), the
    // whole table is checked. Any other type excludes the row whose GroupID is groupID, so that
    // group's own code does not count as taken.
    boolean result = false;
    try {
      PreparedSQL sql = new PreparedSQL();
      DataGrid grid = new BasicDataGrid(1);
      if (type.equals(StringUtil.format(10))) {
        sql.setSQL("select code from SM_GROUP_T where code=?");
        sql.setValue(1, code);
        select(sql, grid);
        if ( (grid != null) && (grid.getRowCount() == 0)) {
          result = true;
        }
      } else {
        sql.setSQL("select code from SM_GROUP_T where code=? and GroupID<>?");
        sql.setValue(1, code);
        sql.setValue(2, groupID);
        select(sql, grid);
        if ( (grid != null) && (grid.getRowCount() == 0)) {
          result = true;
        }
      }
      return result;
    } catch (Exception e) {
      throw new DAOException(e.toString());
    }
  }

  /**
   * 删除群组表
   * @param treeID String
   * @return boolean
   */
  public boolean deleteGroupHuman(String treeID) {
    boolean result = true;
    try {
      PreparedSQL sql = new PreparedSQL();

      // Removes membership rows for the group with this treeID and for every group whose treeID
      // starts with it, which covers all descendants. The groups themselves stay in SM_GROUP_T.
      // The method returns true whenever execute does not throw.
      sql.setSQL(
          "delete from SM_R_GROUP_HUMAN_T where groupID in ( select GROUPID "
          + " from SM_GROUP_T where TreeID like ?)");
      sql.setValue(1, treeID + "%");
      execute(sql);
      return result;
    } catch (Exception e) {
      throw new DAOException(e.toString());
    }
  }

  /**
   * 根据groupID取群组表
   * @param groupID int
   * @param iRow int
   * @param iPage int
   * @param orderCol String
   * @param order String
   * @return DataGrid
   */
  public DataGrid getHumanOnGroupByGroupID(int groupID, int iRow, int iPage,
                                           String orderCol, String order) {
    String strSql = "";
    try {
      if ( (orderCol != null) && (!orderCol.equals(""))) {
        strSql = strSql + " ORDER BY " + orderCol;
        if (order != null) {
          strSql = strSql + " " + order;
        }
      }
      if (iPage < 1) {
        iPage = 1;
      }
      DataGrid ds = new BasicDataGrid(5);
      PreparedSQL sql = new PreparedSQL();
      // Joins people to the membership rows of the one group, and a subquery resolves each
      // person's certificate type id to its name from SM_DM_CERTIFICATE_T.
      sql.setSQL(new StringBuffer(" SELECT  a.humanID, a.Name ,a.Sex,"
                                  + "         (select Name "
                                  + "                 from SM_DM_CERTIFICATE_T "
                                  + "                   where id=a.CertificateType) as CertificateName ,"
                                  +
                                  "         a.CertificateCode,b.ORDERID "
                                  + " from sm_human_t a,SM_R_GROUP_HUMAN_T b "
                                  + " where a.humanID = b.humanID and "
                                  + " b.GroupID=? ")
                 .append(strSql).toString());
      sql.setValue(1, groupID);
      select(sql, (iPage - 1) * iRow, iRow, ds);

      return ds;
    } catch (Exception e) {
      throw new DAOException(e.toString());
    }
  }

  /**
   * 某部门组中搜索所有非人员(针对添加人用)
   * @param groupID int
   * @param name String
   * @param CertificateType String
   * @param CertificateCode String
   * @param iRow int
   * @param iPage int
   * @param orderCol String
   * @param order String
   * @return DataGrid
   */
  public DataGrid getHumanNotINGroupByGroupID(int groupID, String name,
                                              String CertificateType,
                                              String CertificateCode,
                                              int iRow,
                                              int iPage, String orderCol,
                                              String order) {
    String strSql = "";
    String strName = "";
    String strCertificateType = "";
    String strCertificateCode = "";
    String strStrName = "";

    try {
      if ( (orderCol != null) && (!orderCol.equals(""))) {
        strSql = strSql + " ORDER BY " + orderCol;
        if (order != null) {
          strSql = strSql + " " + order;
        }
      }
      if (iPage < 1) {
        iPage = 1;
      }

      // Each certificate filter is added only when its argument is non-empty. A null argument
      // throws inside the try and surfaces as DAOException.
      if (!CertificateType.equals("")) {
        strCertificateType = " and a.CertificateType = ?";
      }

      if (!CertificateCode.equals("")) {
        strCertificateCode = " and a.CertificateCode = ?";

      }

      DataGrid ds = new BasicDataGrid(5);
      PreparedSQL sql = new PreparedSQL();
      sql.setSQL(new StringBuffer(" SELECT   a.HumanID,a.Name ,a.Sex, " +
                                  "          (select Name " +
                                  "                  from SM_DM_CERTIFICATE_T " +
                                  "                  where id=a.CertificateType) as CertificateName , " +
                                  "        a.CertificateCode " +
                                  " from SM_HUMAN_T a  " +
                                  "  where Name like ? and a.humanID "
                                  +
                                  " not in(select humanID from SM_R_GROUP_HUMAN_T where groupID =?) ")

                 .append(strCertificateType).append(strCertificateCode).append(
                     strStrName).append(strSql).
                 toString());

      // The name is matched anywhere in the person's name, so an empty name matches every person
      // with a non-null name who is not already in the group.
      sql.setValue(1, "%" + name + "%");
      sql.setValue(2, groupID);
      // 证件条件按出现顺序绑定参数
      int paramIndex = 3;
      // Parameters 1 and 2 are fixed, and the certificate filters take the next indexes in the
      // order their SQL fragments were appended. For example, if only a code is given it binds at
      // 3; if both are given, the type binds at 3 and the code at 4.
      if (!CertificateType.equals("")) {
        sql.setValue(paramIndex++, CertificateType);
      }
      if (!CertificateCode.equals("")) {
        sql.setValue(paramIndex++, CertificateCode);
      }

      select(sql, (iPage - 1) * iRow, iRow, ds);
      return ds;
    } catch (Exception e) {
      throw new DAOException(e.toString());
    }

  }
  /**
   * 增加群组表
   * @param groupID String
   * @param humanID1 String[]
   * @return boolean
   */
  public boolean insertHumanGroup(String groupID, String[] humanID1) {
    boolean result = false;
    try {
         int count; //当前部门组的人员个数
         // New members are numbered after the current highest orderID. With a maximum of 4 and two
         // ids, the rows get 5 and 6; in an empty group they start at 1, because maxOrderID
         // returns 0.
         count = maxOrderID(groupID);
       for (int i = 0; i <humanID1.length ; i++) {
              String pig = humanID1[0];
              count++;
                 String humanID = humanID1[i];
                PreparedSQL sql = new PreparedSQL();
                sql.setSQL(
                    "insert into SM_R_GROUP_HUMAN_T(GroupID,HumanID,OrderID) values(?,?,?)");
                sql.setValue(1, groupID);
                sql.setValue(2, humanID);
                sql.setValue(3, count);
                // Each person is inserted by a separate statement. result becomes true after the
                // first insert, so an empty array returns false.
                execute(sql); //执行sql
                result = true;
          }
          return result;
    } catch (Exception e) {
      throw new DAOException(e.toString());
    }
  }
  /**
   * 某部门组人员的最大orderID
   * @param groupID String
   * @return int
   */
  public int maxOrderID(String groupID) {
    int result = 0;
    try {
      PreparedSQL sql = new PreparedSQL();
      DataGrid ds = new BasicDataGrid(1);
      sql.setSQL("select max(orderID) from SM_R_GROUP_HUMAN_T where groupID=?");
      sql.setValue(1, groupID);
      select(sql, ds);
      // For a group with no members, MAX gives a null cell, which leaves result at 0.
      if ( (ds != null) && (ds.getRowCount() > 0) &&
          (ds.getCellData(0, 0) != null)) {
        result = Integer.parseInt(StringUtil.format((Object) ds.getCellData(0, 0)));
      }
      return result;
    } catch (Exception e) {
      throw new DAOException(e.toString());
    }

  }

  /**
   * 删除人员-部门关系并调整排序号
   * @param groupID String
   * @param humanID String
   * @return boolean
   */
  public boolean deleteOrder(String groupID, String humanID) {
    boolean result = false;
    String tmpGroupID = "";
    try {
      PreparedSQL sql = new PreparedSQL();

      // With a groupID, only that one membership is removed. With a null or empty groupID, the
      // person is removed from every group they belong to.
      if (groupID != null && !groupID.equals("")) {
          sql.setSQL("SELECT orderid FROM SM_R_GROUP_HUMAN_T WHERE groupID = ? AND humanid = ?");
          sql.setValue(1, groupID);
          sql.setValue(2, humanID);
          DataGrid subs = new BasicDataGrid(1);
          select(sql, subs);
          // The same PreparedSQL object is set up again for the next statement, so it is cleared
          // first.
          sql.clear();
          if (subs != null && subs.getRowCount() > 0) {
            String orderID = StringUtil.format((Object) subs.getCellData(0, 0));
            sql.setSQL(
                "DELETE FROM SM_R_GROUP_HUMAN_T" +
                "       WHERE groupID = ? AND humanid = ?");
            sql.setValue(1, groupID);
            sql.setValue(2, humanID);
            execute(sql);
            sql.clear();

            // Closing the gap keeps the positions contiguous; for example, removing orderID 3 from
            // rows 1 to 5 turns 4 and 5 into 3 and 4.
            sql.setSQL(
                "UPDATE SM_R_GROUP_HUMAN_T" +
                "    SET orderid = orderid - 1" +
                "  WHERE groupID = ? AND orderid > ?");
            sql.setValue(1, groupID);
            sql.setValue(2, orderID);
            execute(sql);
            result = true;
          } else {
            result = false;
          }
        } else {
          sql.setSQL("SELECT groupID FROM SM_R_GROUP_HUMAN_T WHERE humanid = ?");
          sql.setValue(1, humanID);
          DataGrid org = new BasicDataGrid(1);
          select(sql, org);
          sql.clear();
          if (org != null && org.getRowCount() > 0) {
            // Each group is handled like the single-group branch above, and result reflects only
            // the last group processed.
            for (int ii = 0; ii < org.getRowCount(); ii++) {
                tmpGroupID = StringUtil.format((Object) org.getCellData(0, ii));
                sql.setSQL("SELECT orderid FROM SM_R_GROUP_HUMAN_T WHERE groupID = ? AND humanid = ?");
                sql.setValue(1, tmpGroupID);
                sql.setValue(2, humanID);
                DataGrid subs = new BasicDataGrid(1);
                select(sql, subs);
                sql.clear();
                if (subs != null && subs.getRowCount() > 0) {
                  String orderID = StringUtil.format((Object) subs.getCellData(0, 0));
                  sql.setSQL(
                      "DELETE FROM SM_R_GROUP_HUMAN_T" +
                      "       WHERE groupID = ? AND humanid = ?");
                  sql.setValue(1, tmpGroupID);
                  sql.setValue(2, humanID);
                  execute(sql);
                  sql.clear();

                  sql.setSQL(
                      "UPDATE SM_R_GROUP_HUMAN_T" +
                      "    SET orderid = orderid - 1" +
                      "  WHERE groupID = ? AND orderid > ?");
                  sql.setValue(1, tmpGroupID);
                  sql.setValue(2, orderID);
                  execute(sql);
                  result = true;
                } else {
                  result = false;
                }
            }
            return result;
          }
          // A person with no memberships counts as success.
          result = true;
        }
      return result;
    } catch (Exception e) {
      throw new DAOException(e.toString());
    }
  }

  /**
   * 修改序列号
   * @param groupID int
   * @param humanID int
   * @param offset int
   * @return boolean
   */
  public boolean offsetOrderID(int groupID, int humanID, int offset) {
    // Moves a person offset positions within the group. The person's row is parked at orderID -1,
    // the rows between the old and new positions shift one step toward the gap, and the parked row
    // then takes the new position. The method returns true without changes when the person is
    // already last and offset is positive, or already first and offset is negative. A zero offset,
    // or no membership for the person, returns false.
    boolean result = false;
    try {
      PreparedSQL sql = new PreparedSQL();
      sql.setSQL(
            "SELECT orderid FROM SM_R_GROUP_HUMAN_T WHERE groupID = ? AND humanid = ?");
        sql.setValue(1, groupID);
        sql.setValue(2, humanID);
        DataGrid org = new BasicDataGrid(1);
        select(sql, org);
        sql.clear();
        if (org != null && org.getRowCount() > 0) {
          String orderID = StringUtil.format((Object) org.getCellData(0, 0));
          if (offset > 0) {
            sql.setSQL(
                "SELECT  " +
                "  orderid" +
                "    FROM SM_R_GROUP_HUMAN_T" +
                "    WHERE groupID = ? ORDER BY orderid DESC");
            sql.setValue(1, groupID);
            DataGrid org1 = new BasicDataGrid(1);
            select(sql, org1);
            sql.clear();
            if (org1 != null && org1.getRowCount() > 0) {
              // Rows come back in descending order, so row 0 holds the group's highest orderID.
              String maxValue = StringUtil.format((Object) org1.getCellData(0, 0));
              if (orderID.equals(maxValue)) {
                result = true;
              } else {
                sql.setSQL(
                    "UPDATE SM_R_GROUP_HUMAN_T" +
                    "    SET orderid = -1" +
                    "  WHERE groupID = ? AND humanid = ?");
                sql.setValue(1, groupID);
                sql.setValue(2, humanID);
                execute(sql);
                sql.clear();
                // Moving orderID 2 by +2 among rows 1 to 5 turns rows 3 and 4 into 2 and 3, and
                // the parked row is then set to 4.
                sql.setSQL(
                    "UPDATE SM_R_GROUP_HUMAN_T" +
                    "    SET orderid = orderid - 1" +
                    "  WHERE groupID = ? AND orderid > ? " +
                    " and orderid <= ?");
                sql.setValue(1, groupID);
                sql.setValue(2, Integer.parseInt(orderID));
                sql.setValue(3, Integer.parseInt(orderID) + offset);
                execute(sql);
                sql.clear();
                // This statement matches orderid = -1 without a group filter, so the parked row
                // must be the only row in the table at -1.
                sql.setSQL(
                    "UPDATE SM_R_GROUP_HUMAN_T" +
                    "    SET orderid = ?" +
                    "  WHERE orderid = -1");
                sql.setValue(1, Integer.parseInt(orderID) + offset);
                execute(sql);
                result = true;
              }
            } else {
              result = false;
            }

          } else if (offset < 0) {
            sql.setSQL(
                "SELECT  " +
                "  orderid" +
                "    FROM SM_R_GROUP_HUMAN_T" +
                "    WHERE groupID = ? ORDER BY orderid ASC");
            sql.setValue(1, groupID);
            DataGrid org2 = new BasicDataGrid(1);
            select(sql, org2);
            sql.clear();
            if (org2 != null && org2.getRowCount() > 0) {
              String minValue = StringUtil.format((Object) org2.getCellData(0, 0));
              if (orderID.equals(minValue)) {
                result = true;
              } else {
                sql.setSQL(
                    "UPDATE SM_R_GROUP_HUMAN_T" +
                    "    SET orderid = -1" +
                    "  WHERE groupID = ? AND humanid = ?");
                sql.setValue(1, groupID);
                sql.setValue(2, humanID);
                execute(sql);
                sql.clear();
                // Moving orderID 4 by -2 turns rows 2 and 3 into 3 and 4, and the parked row then
                // takes 2.
                sql.setSQL(
                    "UPDATE SM_R_GROUP_HUMAN_T" +
                    "    SET orderid = orderid + 1" +
                    "  WHERE groupID = ? AND orderid >= ? " +
                    " and orderid < ?");
                sql.setValue(1, groupID);
                sql.setValue(2, Integer.parseInt(orderID) + offset);
                sql.setValue(3, Integer.parseInt(orderID));
                execute(sql);
                sql.clear();
                sql.setSQL(
                    "UPDATE SM_R_GROUP_HUMAN_T" +
                    "    SET orderid = ?" +
                    "  WHERE orderid = -1");
                sql.setValue(1, Integer.parseInt(orderID) + offset);
                execute(sql);
                result = true;
              }

            } else {
              result = false;
            }

          }
        }
      return result;
    } catch (Exception e) {
      throw new DAOException(e.toString());
    }
  }

  /**
   * 获取群组树中的一级群组
   * @return List
   */
  public List getRootGroupList() {
    List result = null;
    try {
      PreparedSQL sql = new PreparedSQL();
      // Root groups are those whose treeID is exactly four characters long.
      sql.setSQL(
          "SELECT   *" +
          "     FROM sm_group_t " +
          "   WHERE treeid LIKE '____' ORDER BY treeid ASC"
          );

      result = select(sql, GroupVO.class);

      return result;
    } catch (Exception e) {
      throw new DAOException(e.toString());
    }
  }

  /**
   * 获取子群组
   * @param groupID int
   * @return List
   */
  public List getSubGroupListByGroupID(int groupID) {
    List result = null;
    try {
      PreparedSQL sql = new PreparedSQL();
      // The group's own treeID is read first, and its direct children are the groups matching that
      // treeID plus four wildcard characters. An unknown groupID returns null rather than an empty
      // list.
      sql.setSQL("SELECT * FROM sm_group_t WHERE groupid = ?");
      sql.setValue(1, groupID);
      List subGroup = select(sql, GroupVO.class);
      sql.clear();

      if (subGroup != null && subGroup.size() > 0) {
        GroupVO vo = (GroupVO) subGroup.get(0);
        String treeID = vo.getTreeID();
        sql.setSQL(
            "SELECT   *" +
            "     FROM sm_group_t " +
            "   WHERE treeid LIKE ? ORDER BY treeid ASC");
        sql.setValue(1, treeID + "____");
        result = select(sql, GroupVO.class);
      }
      return result;
    } catch (Exception e) {
      throw new DAOException(e.toString());
    }
  }
  /**
   * 取得人员所属 部门
   * @param humanID int
   * @return List
   */
  public List getGroupListOnHumanByHumanID(int humanID) {
    List orgList;
    try {
      PreparedSQL sql = new PreparedSQL();
      // Returns each group the person belongs to through the membership join, with no ordering
      // applied.
      sql.setSQL(
          "SELECT a.*" +
          "   FROM sm_group_t a, sm_r_group_human_t b" +
          " WHERE a.groupid = b.groupid" +
          " AND b.humanid = ?");
      sql.setValue(1, humanID);
      orgList = select(sql, GroupVO.class);
      return orgList;
    } catch (Exception e) {
      throw new DAOException(e.toString());
    }
  }

}
