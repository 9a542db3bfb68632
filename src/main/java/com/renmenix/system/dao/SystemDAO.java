/*
 * Stores and reorders rows of hierarchical tables whose TreeID holds a node's path as four-digit,
 * zero-padded segments, so a child's ID is its parent's ID plus four digits. Adding, deleting and
 * shifting nodes rewrite those ID prefixes with Oracle-style SQL. minTreeID and maxTreeID find the
 * ends of a level, and an optional raw filter condition is appended to each statement. The class
 * also checks a user's system-manager role, counts rows in system tables, writes log rows and
 * reads dictionary tables. Queries run through the inherited select, execute and insert calls, and
 * most failures are rethrown as DAOException carrying only the original exception's text.
 */
package com.renmenix.system.dao;

import com.renmenix.framework.dao.AbstractRdbDAO;
import com.renmenix.framework.dao.DAOException;
import com.renmenix.framework.dao.PreparedSQL;
import com.renmenix.framework.dao.TransactionRdbDAO;
import com.renmenix.framework.struct.BasicDataGrid;
import com.renmenix.framework.struct.DataGrid;
import com.renmenix.framework.util.StringUtil;
import com.renmenix.system.vo.SystemVOMapping;
import com.renmenix.system.vo.TreeVO;

import java.util.List;

/**
 * Inherits the transactional DAO base, which supplies select, execute, insert and setNextID. The
 * class itself begins and commits nothing, so the multi-statement tree moves below depend on how
 * the caller and the base class group those calls.
 */
public class SystemDAO extends TransactionRdbDAO
{
  // Lazily loaded com.renmenix.system.vo.RoleVO class
  static Class roleVOClass;

  /**
   * Returns true when the user holds at least one role row with Valid equal to 1, a code beginning
   * with SystemManager and appid 0, found by joining roles to the role-user link table. An empty
   * or null result gives false.
   */
  public boolean isSystemManager(int userID) {
    List result = null;
    try
    {
      PreparedSQL sql = new PreparedSQL();

      // The LIKE pattern 'SystemManager%' matches any code that starts with that text, so a code
      // with a suffix after SystemManager also counts.
      sql.setSQL(
        "SELECT   a.*     " +
        "    FROM sm_role_t a, sm_r_role_user_t b   " +
        " WHERE a.roleid = b.roleid " +
        " AND a.Valid = 1" +
        " and a.code like \'SystemManager%\'" +
        " and appid=0 AND b.userid = ? " +
        "ORDER BY b.orderid ASC");

      sql.setValue(1, userID);

      // The RoleVO class is looked up by name on first use and kept in the static field. If it
      // cannot be found, classForName throws NoClassDefFoundError, an Error that the catch below
      // does not intercept, so it reaches the caller unwrapped.
      result = select(sql, roleVOClass == null ? roleVOClass = classForName("com.renmenix.system.vo.RoleVO") : roleVOClass); }
    catch (Exception e)
    {
      throw new DAOException(e.toString());
    }

      if ((result == null) || (result.size() <= 0)) {
        return false;
      }
      return true;
  }

  /**
   * This overload and the single-argument overloads down to maxTreeID each forward to their
   * filtered twin with a null filter, which adds no extra condition to the SQL.
   */
  public TreeVO addTreeItem(TreeVO parent, TreeVO vo)
  {
    return addTreeItem(parent, vo, null);
  }

  public int deleteTreeItem(TreeVO vo)
  {
    return deleteTreeItem(vo, null);
  }

  public int deleteSubTreeItem(TreeVO vo)
  {
    return deleteSubTreeItem(vo, null);
  }

  public int offsetTreeItem(TreeVO vo, int offset)
  {
    return offsetTreeItem(vo, offset, null);
  }

  public DataGrid getTreeItemPath(TreeVO vo)
  {
    return getTreeItemPath(vo, null);
  }

  public String minTreeID(TreeVO vo) {
    return minTreeID(vo, null); }

  public String maxTreeID(TreeVO vo) {
    return maxTreeID(vo, null);
  }

  /**
   * Assigns the new item the next free ID under parent and inserts it. It reads the sibling with
   * the highest TreeID that matches the parent's ID plus exactly four characters, adds one to that
   * sibling's last four digits, and pads the result back to four digits. A null parent makes the
   * item top-level. Returns the same vo, now holding its TreeID.
   */
  public TreeVO addTreeItem(TreeVO parent, TreeVO vo, String filter)
  {
    String strSql = "";

    // The filter is raw SQL joined with AND. The same construction recurs in every tree method, so
    // a filter must be a complete boolean condition on the table's columns.
    if ((filter != null) && (filter.length() > 0)) {
      strSql = new StringBuffer(String.valueOf(strSql)).append(" AND ").append(filter).toString();
    }
    try
    {
      {
        // An empty pid turns the pattern below into four underscores, which matches only
        // four-character, top-level IDs.
        String pid = parent == null ? "" : parent.getTreeID();

        PreparedSQL sql = new PreparedSQL();

        sql.setSQL(
          new StringBuffer("SELECT * FROM ").append(
          vo.getTableName()).append(
          " WHERE TreeID LIKE ? ").append(strSql).append(
          " ORDER BY TreeID DESC").toString());

        // Each underscore in LIKE matches exactly one character. With pid 0003, the pattern
        // 0003____ matches direct children such as 00030007 but not grandchildren such as
        // 000300070001, whose IDs are longer.
        sql.setValue(1, new StringBuffer(String.valueOf(pid)).append("____").toString());
        // Only the first row is used. With descending order that is the highest existing sibling,
        // and zero-padding makes text order match numeric order.
        List list = select(sql, 0, 1, vo.getClass());
        if (list.size() > 0) {
          TreeVO maxVO = (TreeVO)list.get(0);
          String index = maxVO.getTreeID();
          // Worked case: a maxVO TreeID of 00030007 gives index 0007 and id 8. Prefixing four
          // zeros gives 00008, whose last four characters 0008 make the new ID 00030008. If the
          // last four characters are not digits, parseInt throws, and that becomes a DAOException.
          index = index.substring(index.length() - 4);
          int id = Integer.parseInt(index) + 1;
          index = new StringBuffer("0000").append(id).toString();
          vo.setTreeID(new StringBuffer(String.valueOf(pid)).append(index.substring(index.length() - 4)).toString());
        } else {
          // With no existing sibling the item becomes the first child, numbered 0001: that is 0001
          // at top level or 00030001 under 0003.
          vo.setTreeID(
            new StringBuffer(String.valueOf(pid)).append(
            "0001").toString());
        }
      }
      // TreeID is assigned before insert so that the row is written with it.
      setNextID(vo);
      insert(vo);
    }
    catch (Exception e)
    {
      throw new DAOException(e.toString());
    }
    return vo;
  }

  /**
   * Deletes the item and every row whose TreeID starts with its ID. It then closes the gap by
   * decrementing the segment at the item's level for every later sibling and, through their
   * unchanged tails, their descendants. Returns only the number of deleted rows; renumbered rows
   * are not counted.
   */
  public int deleteTreeItem(TreeVO vo, String filter)
  {
    String strSql = "";

    if ((filter != null) && (filter.length() > 0)) {
      strSql = new StringBuffer(String.valueOf(strSql)).append(" AND ").append(filter).toString();
    }
    int delNum = 0;

    String treeID = vo.getTreeID();
    try
    {
      PreparedSQL sql = new PreparedSQL();

      sql.setSQL(
        new StringBuffer("delete from ").append(
        vo.getTableName()).append(
        " where treeid like ?").append(strSql).toString());

      // The trailing % turns the ID into a prefix match, so removing 0003 also removes 00030001,
      // 000300010002 and so on.
      sql.setValue(1, new StringBuffer(String.valueOf(treeID)).append("%").toString());
      delNum = execute(sql);

      // Resets the statement so the same PreparedSQL can carry the renumbering update.
      sql.clear();

      // Top-level case: every row with a TreeID greater than the deleted ID has its first segment
      // reduced by one and keeps the rest. SUBSTR('0000' || n, LENGTH(...) - 4 + 1) keeps the last
      // four characters, re-padding n; with n = 4 that is 00004 to 0004. Deleting 0003 turns 0004
      // into 0003 and 00050002 into 00040002.
      if (treeID.length() == 4)
      {
        sql.setSQL(
          new StringBuffer("UPDATE ").append(
          vo.getTableName()).append(
          " ").append(
          "   SET treeid = ").append(
          "             SUBSTR ('0000' || (TO_NUMBER (SUBSTR (treeid, 1, 4)) - 1), ").append(
          "                       LENGTH (   '0000' ").append(
          "                               || (TO_NUMBER (SUBSTR (treeid, 1, 4)) - 1) ").append(
          "                              ) ").append(
          "                     - 4 ").append(
          "                     + 1 ").append(
          "                    ) ").append(
          "          || SUBSTR (treeid, ").append(
          "                     LENGTH (?) + 1, ").append(
          "                     LENGTH (treeid) - LENGTH (?) ").append(
          "                    ) ").append(
          " WHERE treeid > ?").append(strSql).toString());

        // All three placeholders take the deleted ID. Two measure its length, so each tail starts
        // after the fourth character, and one is the lower bound.
        sql.setValue(1, treeID);
        sql.setValue(2, treeID);
        sql.setValue(3, treeID);
        execute(sql);
      }
      else {
        // Nested case: the parent prefix is the deleted ID minus its last four characters, and the
        // level segment of each row is the four characters after that prefix. Only rows greater
        // than the deleted ID that start with the parent prefix are touched. Deleting 00030002
        // turns 00030005 into 00030004 and 000300050001 into 000300040001, and rows under other
        // parents stay as they are.
        sql.setSQL(
          new StringBuffer("UPDATE ").append(
          vo.getTableName()).append(
          " ").append(
          "   SET treeid = ").append(
          "             SUBSTR (?, 1, LENGTH (?) - 4) ").append(
          "          || SUBSTR ").append(
          "                (   '0000' ").append(
          "                 || (  TO_NUMBER ").append(
          "                                (SUBSTR (treeid, ").append(
          "                                           LENGTH (SUBSTR (?, ").append(
          "                                                           1, ").append(
          "                                                             LENGTH ").append(
          "                                                                   (?)").append(
          "                                                           - 4 ").append(
          "                                                          ) ").append(
          "                                                  ) ").append(
          "                                         + 1, ").append(
          "                                         4 ").append(
          "                                        ) ").append(
          "                                ) ").append(
          "                     - 1 ").append(
          "                    ), ").append(
          "                   LENGTH ").append(
          "                      (   '0000' ").append(
          "                       || (  TO_NUMBER ").append(
          "                                (SUBSTR (treeid, ").append(
          "                                           LENGTH (SUBSTR (?, ").append(
          "                                                           1, ").append(
          "                                                             LENGTH ").append(
          "                                                                   (?) ").append(
          "                                                           - 4 ").append(
          "                                                          ) ").append(
          "                                                  ) ").append(
          "                                         + 1, ").append(
          "                                         4 ").append(
          "                                        ) ").append(
          "                                ) ").append(
          "                           - 1 ").append(
          "                          ) ").append(
          "                      ) ").append(
          "                 - 4 ").append(
          "                 + 1 ").append(
          "                ) ").append(
          "          || SUBSTR (treeid, ").append(
          "                     LENGTH (?) + 1, ").append(
          "                     LENGTH (treeid) - LENGTH (?) ").append(
          "                    ) ").append(
          " WHERE treeid > ?  AND   treeid like SUBSTR (?, 1, LENGTH (?) - 4) || '%'").append(strSql).toString());

        // Placeholders are positional, and all eleven take the deleted ID. Adding or removing a ?
        // in the SQL above means renumbering this list to match.
        sql.setValue(1, treeID);
        sql.setValue(2, treeID);
        sql.setValue(3, treeID);
        sql.setValue(4, treeID);
        sql.setValue(5, treeID);
        sql.setValue(6, treeID);
        sql.setValue(7, treeID);
        sql.setValue(8, treeID);
        sql.setValue(9, treeID);
        sql.setValue(10, treeID);
        sql.setValue(11, treeID);
        execute(sql);
      }
    }
    catch (Exception e)
    {
      throw new DAOException(e.toString());
    }
    return delNum;
  }

  /**
   * Removes only the item's descendants. The prefix pattern matches the item and everything below
   * it, and the inequality keeps the item's own row. No sibling is renumbered, because no ID at
   * the item's level disappears. Returns the number of deleted rows, 0 for a leaf.
   */
  public int deleteSubTreeItem(TreeVO vo, String filter)
  {
    String strSql = "";

    if ((filter != null) && (filter.length() > 0)) {
      strSql = new StringBuffer(String.valueOf(strSql)).append(" AND ").append(filter).toString();
    }
    int delNum = 0;

    String treeID = vo.getTreeID();
    try
    {
      PreparedSQL sql = new PreparedSQL();

      sql.setSQL(
        new StringBuffer("delete from ").append(
        vo.getTableName()).append(
        " where TreeID like ? and TreeID <> ?").append(strSql).toString());

      sql.setValue(1, new StringBuffer(String.valueOf(treeID)).append("%").toString());
      sql.setValue(2, treeID);
      delNum = execute(sql);
    }
    catch (Exception e)
    {
      throw new DAOException(e.toString());
    }
    return delNum;
  }

  /**
   * Moves an item offset places among its siblings, carrying its subtree along, in three updates.
   * It parks the item's rows under a TEMP segment, shifts the siblings between the old and new
   * positions one step toward the old slot, then gives the parked rows the target segment. Nothing
   * happens when offset is 0, when the ID is shorter than four characters, or when the item is
   * already last for a positive offset or first for a negative one. Returns the rows changed by
   * the last two updates.
   */
  public int offsetTreeItem(TreeVO vo, int offset, String filter)
  {
    String strSql = "";

    if ((filter != null) && (filter.length() > 0)) {
      strSql = new StringBuffer(String.valueOf(strSql)).append(" AND ").append(filter).toString();
    }
    int upNum = 0;
    int downNum = 0;
    String treeID = vo.getTreeID();

    vo.getTableName();
    try
    {
      PreparedSQL sql = new PreparedSQL();

      if (offset > 0) {
        if (treeID.length() == 4)
        {
          // maxTreeID searches IDs of the same length under the same parent, with the same filter.
          // If the item already holds the highest one, there is no later sibling to move past.
          String maxTreeID = maxTreeID(vo, filter);

          if (!treeID.equals(maxTreeID))
          {
            // Step one renames the item and its descendants to TEMP plus their tails, for example
            // 0002 and 00020001 to TEMP and TEMP0001. The letter T sorts above every digit, so the
            // parked rows fall outside the digit-bounded range of the next update, and the item's
            // old segment becomes free. TEMP is four characters, so tails still start after the
            // fourth character.
            sql.setSQL(
              new StringBuffer("UPDATE ").append(
              vo.getTableName()).append(
              " ").append(
              "   SET treeid = ").append(
              "             \'TEMP\' ").append(
              "          || SUBSTR (treeid, ").append(
              "                     LENGTH (?) + 1, ").append(
              "                     LENGTH (treeid) - LENGTH (?) ").append(
              "                    ) ").append(
              " WHERE treeid LIKE ?").append(strSql).toString());

            sql.setValue(1, treeID);
            sql.setValue(2, treeID);
            sql.setValue(3, new StringBuffer(String.valueOf(treeID)).append("%").toString());
            execute(sql);
            sql.clear();

            // Step two moves the siblings after the item, up to and including the target position,
            // back by one, along with their descendants. It selects rows above the item and below
            // the padded value item + offset + 1. With item 0002 and offset 2 the bound is 0005,
            // so 0003, 0004 and 00040001 become 0002, 0003 and 00030001.
            sql.setSQL(
              new StringBuffer("UPDATE ").append(
              vo.getTableName()).append(
              " ").append(
              "   SET treeid = ").append(
              "             SUBSTR (\'0000\' || (TO_NUMBER (SUBSTR (treeid, 1, 4)) - 1), ").append(
              "                       LENGTH (   \'0000\' ").append(
              "                               || (TO_NUMBER (SUBSTR (treeid, 1, 4)) - 1)").append(
              "                              ) ").append(
              "                     - 4 ").append(
              "                     + 1 ").append(
              "                    ) ").append(
              "          || SUBSTR (treeid, ").append(
              "                     LENGTH (?) + 1, ").append(
              "                     LENGTH (treeid) - LENGTH (?) ").append(
              "                    ) ").append(
              " WHERE treeid > ? ").append(
              "   AND treeid < ").append(
              "          SUBSTR (\'0000\' || (TO_NUMBER (?) + ? + 1), ").append(
              "                  LENGTH (\'0000\' || (TO_NUMBER (?) + ? + 1)) - 4 + 1 ").append(
              "                 )").append(strSql).toString());

            // Positions 1 and 2 size the tail, 3, 4 and 6 bind the item's ID, and 5 and 7 bind the
            // offset, matching the order of the ? marks in the SQL.
            sql.setValue(1, treeID);
            sql.setValue(2, treeID);
            sql.setValue(3, treeID);
            sql.setValue(4, treeID);
            sql.setValue(5, offset);
            sql.setValue(6, treeID);
            sql.setValue(7, offset);
            upNum = execute(sql);
            sql.clear();

            // Step three gives the parked rows the target segment, item + offset padded to four
            // digits, and keeps their tails. Continuing the example, TEMP and TEMP0001 become 0004
            // and 00040001. downNum counts these rows, so the return value includes the moved
            // subtree.
            sql.setSQL(
              new StringBuffer("UPDATE ").append(
              vo.getTableName()).append(
              " ").append(
              "   SET treeid = ").append(
              "             SUBSTR (\'0000\' || (TO_NUMBER (?) + ?), ").append(
              "                     LENGTH (\'0000\' || (TO_NUMBER (?) + ?)) - 4 + 1 ").append(
              "                    ) ").append(
              "          || SUBSTR (treeid, ").append(
              "                     LENGTH (?) + 1, ").append(
              "                     LENGTH (treeid) - LENGTH (?) ").append(
              "                    ) ").append(
              " WHERE treeid LIKE 'TEMP%'").append(strSql).toString());

            sql.setValue(1, treeID);
            sql.setValue(2, offset);
            sql.setValue(3, treeID);
            sql.setValue(4, offset);
            sql.setValue(5, treeID);
            sql.setValue(6, treeID);

            downNum = execute(sql);
          }
          else {
            upNum = 0;
            downNum = 0;
          }
        } else if (treeID.length() > 4) {
          // Nested case: the same three steps, but every ID is rebuilt as parent prefix,
          // four-digit segment and tail, where the parent prefix is the item's ID minus its last
          // four characters.
          String maxTreeID = maxTreeID(vo, filter);

          if (!treeID.equals(maxTreeID))
          {
            // Parks the item's subtree as parent prefix + TEMP + tail: 00030002 and 000300020001
            // become 0003TEMP and 0003TEMP0001. After the shared prefix, T again sorts above the
            // digits of sibling IDs.
            sql.setSQL(
              new StringBuffer("UPDATE ").append(
              vo.getTableName()).append(
              " ").append(
              "   SET treeid = ").append(
              "             SUBSTR (?, 1, LENGTH (?) - 4) ").append(
              "          || \'TEMP\' ").append(
              "          || SUBSTR (treeid, ").append(
              "                     LENGTH (?) + 1, ").append(
              "                     LENGTH (treeid) - LENGTH (?) ").append(
              "                    ) ").append(
              " WHERE treeid LIKE ?").append(strSql).toString());

            sql.setValue(1, treeID);
            sql.setValue(2, treeID);
            sql.setValue(3, treeID);
            sql.setValue(4, treeID);
            sql.setValue(5, new StringBuffer(String.valueOf(treeID)).append("%").toString());
            execute(sql);
            sql.clear();

            // Decrements the level segment of rows greater than the item and below parent prefix +
            // padded (item segment + offset + 1). The segment inside each row is read from the
            // four characters after the parent prefix, and the bound's segment from the item's ID.
            // Both bounds start with the parent prefix, so every row between them does too. With
            // 00030002 and offset 1 the bound is 00030004, so 00030003 and its children move to
            // 00030002.
            sql.setSQL(
              new StringBuffer("UPDATE ").append(
              vo.getTableName()).append(
              " ").append(
              "   SET treeid = ").append(
              "             SUBSTR (?, 1, LENGTH (?) - 4) ").append(
              "          || SUBSTR ").append(
              "                (   '0000' ").append(
              "                 || (  TO_NUMBER ").append(
              "                                (SUBSTR (treeid, ").append(
              "                                           LENGTH (SUBSTR (?, ").append(
              "                                                           1, ").append(
              "                                                             LENGTH ").append(
              "                                                                   (?) ").append(
              "                                                           - 4 ").append(
              "                                                          ) ").append(
              "                                                  ) ").append(
              "                                         + 1, ").append(
              "                                         4 ").append(
              "                                        ) ").append(
              "                                ) ").append(
              "                     - 1 ").append(
              "                    ), ").append(
              "                   LENGTH ").append(
              "                      (   '0000' ").append(
              "                       || (  TO_NUMBER ").append(
              "                                (SUBSTR (treeid, ").append(
              "                                           LENGTH (SUBSTR (?, ").append(
              "                                                           1, ").append(
              "                                                             LENGTH ").append(
              "                                                                   (?) ").append(
              "                                                           - 4 ").append(
              "                                                          ) ").append(
              "                                                  ) ").append(
              "                                         + 1, ").append(
              "                                         4 ").append(
              "                                        ) ").append(
              "                                ) ").append(
              "                           - 1 ").append(
              "                          ) ").append(
              "                      ) ").append(
              "                 - 4 ").append(
              "                 + 1 ").append(
              "                ) ").append(
              "          || SUBSTR (treeid, ").append(
              "                     LENGTH (?) + 1, ").append(
              "                     LENGTH (treeid) - LENGTH (?) ").append(
              "                    ) ").append(
              " WHERE treeid > ? ").append(
              "   AND treeid < ").append(
              "             SUBSTR (?, 1, LENGTH (?) - 4) ").append(
              "          || SUBSTR ").append(
              "                (   '0000' ").append(
              "                 || (  TO_NUMBER ").append(
              "                                (SUBSTR (?, ").append(
              "                                           LENGTH (SUBSTR (?, ").append(
              "                                                           1, ").append(
              "                                                             LENGTH ").append(
              "                                                                   (?) ").append(
              "                                                           - 4 ").append(
              "                                                          ) ").append(
              "                                                  ) ").append(
              "                                         + 1, ").append(
              "                                         4 ").append(
              "                                        ) ").append(
              "                                ) ").append(
              "                     + ? ").append(
              "                     + 1 ").append(
              "                    ), ").append(
              "                   LENGTH ").append(
              "                      (   \'0000\' ").append(
              "                       || (  TO_NUMBER ").append(
              "                                (SUBSTR (?, ").append(
              "                                           LENGTH (SUBSTR (?, ").append(
              "                                                           1, ").append(
              "                                                             LENGTH ").append(
              "                                                                   (?) ").append(
              "                                                           - 4 ").append(
              "                                                          ) ").append(
              "                                                  ) ").append(
              "                                         + 1, ").append(
              "                                         4 ").append(
              "                                        ) ").append(
              "                                ) ").append(
              "                           + ? ").append(
              "                           + 1 ").append(
              "                          ) ").append(
              "                      ) ").append(
              "                 - 4 ").append(
              "                 + 1 ").append(
              "                )").append(strSql).toString());

            // Nineteen positional values: the offset is at 15 and 19, and every other slot takes
            // the item's ID. Keep this list aligned with the order of the ? marks above when
            // editing the SQL.
            sql.setValue(1, treeID);
            sql.setValue(2, treeID);
            sql.setValue(3, treeID);
            sql.setValue(4, treeID);
            sql.setValue(5, treeID);
            sql.setValue(6, treeID);
            sql.setValue(7, treeID);
            sql.setValue(8, treeID);
            sql.setValue(9, treeID);
            sql.setValue(10, treeID);
            sql.setValue(11, treeID);
            sql.setValue(12, treeID);
            sql.setValue(13, treeID);
            sql.setValue(14, treeID);
            sql.setValue(15, offset);
            sql.setValue(16, treeID);
            sql.setValue(17, treeID);
            sql.setValue(18, treeID);
            sql.setValue(19, offset);

            upNum = execute(sql);
            sql.clear();

            // Gives the parked rows parent prefix + padded (item segment + offset) + tail; in the
            // example, 0003TEMP becomes 00030003. The tail is cut at the item's full length, which
            // equals the parked prefix length because TEMP is also four characters.
            sql.setSQL(
              new StringBuffer("UPDATE ").append(
              vo.getTableName()).append(
              " ").append(
              "   SET treeid = ").append(
              "             SUBSTR (?, 1, LENGTH (?) - 4) ").append(
              "          || SUBSTR ").append(
              "                ((   '0000' ").append(
              "                  || (  TO_NUMBER ").append(
              "                                (SUBSTR (?, ").append(
              "                                           LENGTH (SUBSTR (?, ").append(
              "                                                           1, ").append(
              "                                                             LENGTH ").append(
              "                                                                   (?) ").append(
              "                                                           - 4 ").append(
              "                                                          ) ").append(
              "                                                  ) ").append(
              "                                         + 1, ").append(
              "                                         4 ").append(
              "                                        ) ").append(
              "                                ) ").append(
              "                      + ? ").append(
              "                     ) ").append(
              "                 ), ").append(
              "                   LENGTH ").append(
              "                      (   '0000' ").append(
              "                       || (  TO_NUMBER ").append(
              "                                (SUBSTR (?, ").append(
              "                                           LENGTH (SUBSTR (?, ").append(
              "                                                           1, ").append(
              "                                                             LENGTH ").append(
              "                                                                   (?) ").append(
              "                                                           - 4 ").append(
              "                                                          ) ").append(
              "                                                  ) ").append(
              "                                         + 1, ").append(
              "                                         4 ").append(
              "                                        ) ").append(
              "                                ) ").append(
              "                           + ? ").append(
              "                          ) ").append(
              "                      ) ").append(
              "                 - 4 ").append(
              "                 + 1 ").append(
              "                ) ").append(
              "          || SUBSTR (treeid, ").append(
              "                     LENGTH (?) + 1, ").append(
              "                     LENGTH (treeid) - LENGTH (?) ").append(
              "                    ) ").append(
              " WHERE treeid LIKE SUBSTR (?, 1, LENGTH (?) - 4) || 'TEMP%'").append(strSql).toString());

            // Fourteen values: the offset is at 6 and 10 and the item's ID is everywhere else. The
            // last two build the parent + TEMP% pattern, which selects only this parent's parked
            // rows.
            sql.setValue(1, treeID);
            sql.setValue(2, treeID);
            sql.setValue(3, treeID);
            sql.setValue(4, treeID);
            sql.setValue(5, treeID);
            sql.setValue(6, offset);
            sql.setValue(7, treeID);
            sql.setValue(8, treeID);
            sql.setValue(9, treeID);
            sql.setValue(10, offset);
            sql.setValue(11, treeID);
            sql.setValue(12, treeID);
            sql.setValue(13, treeID);
            sql.setValue(14, treeID);

            downNum = execute(sql);
          }
          else {
            upNum = 0;
            downNum = 0;
          }
        }
      } else if (offset < 0) {
        if (treeID.length() == 4)
        {
          // Negative offsets mirror the positive case. The siblings between the target position
          // and the item move one step up, and the item takes the lower slot. minTreeID takes the
          // place of maxTreeID, so an item that is already first stays put.
          String minTreeID = minTreeID(vo, filter);

          if (!treeID.equals(minTreeID))
          {
            // Parks the top-level item's subtree under TEMP, exactly as in the positive case.
            sql.setSQL(
              new StringBuffer("UPDATE ").append(
              vo.getTableName()).append(
              " ").append(
              "   SET treeid = ").append(
              "             \'TEMP\' ").append(
              "          || SUBSTR (treeid, ").append(
              "                     LENGTH (?) + 1, ").append(
              "                     LENGTH (treeid) - LENGTH (?) ").append(
              "                    ) ").append(
              " WHERE treeid LIKE ?").append(strSql).toString());

            sql.setValue(1, treeID);
            sql.setValue(2, treeID);
            sql.setValue(3, new StringBuffer(String.valueOf(treeID)).append("%").toString());
            execute(sql);
            sql.clear();

            // Increments the first segment of rows from the padded target, item + offset, up to
            // but not including the item. With item 0005 and offset -2 the range is 0003 up to
            // 0005, so 0003, 00030001 and 0004 become 0004, 00040001 and 0005. In this branch
            // downNum counts the shifted siblings and upNum the moved subtree.
            sql.setSQL(
              new StringBuffer("UPDATE ").append(
              vo.getTableName()).append(
              " ").append(
              "   SET treeid = ").append(
              "             SUBSTR (\'0000\' || (TO_NUMBER (SUBSTR (treeid, 1, 4)) + 1), ").append(
              "                       LENGTH (   \'0000\' ").append(
              "                               || (TO_NUMBER (SUBSTR (treeid, 1, 4)) + 1) ").append(
              "                              ) ").append(
              "                     - 4 ").append(
              "                     + 1 ").append(
              "                    ) ").append(
              "          || SUBSTR (treeid, ").append(
              "                     LENGTH (?) + 1, ").append(
              "                     LENGTH (treeid) - LENGTH (?) ").append(
              "                    ) ").append(
              " WHERE treeid >= ").append(
              "          SUBSTR (\'0000\' || (TO_NUMBER (?) + ?), ").append(
              "                  LENGTH (\'0000\' || (TO_NUMBER (?) + ?)) - 4 + 1 ").append(
              "                 ) ").append(
              "   AND treeid < ?").append(strSql).toString());

            sql.setValue(1, treeID);
            sql.setValue(2, treeID);
            sql.setValue(3, treeID);
            sql.setValue(4, offset);
            sql.setValue(5, treeID);
            sql.setValue(6, offset);
            sql.setValue(7, treeID);

            downNum = execute(sql);
            sql.clear();

            // Gives the parked rows the segment item + offset, here 0003, so TEMP0001 becomes
            // 00030001.
            sql.setSQL(
              new StringBuffer("UPDATE ").append(
              vo.getTableName()).append(
              " ").append(
              "   SET treeid = ").append(
              "             SUBSTR (\'0000\' || (TO_NUMBER (?) + ?), ").append(
              "                     LENGTH (\'0000\' || (TO_NUMBER (?) + ?)) - 4 + 1 ").append(
              "                    ) ").append(
              "          || SUBSTR (treeid, ").append(
              "                     LENGTH (?) + 1, ").append(
              "                     LENGTH (treeid) - LENGTH (?) ").append(
              "                    ) ").append(
              " WHERE treeid LIKE 'TEMP%'").append(strSql).toString());

            sql.setValue(1, treeID);
            sql.setValue(2, offset);
            sql.setValue(3, treeID);
            sql.setValue(4, offset);
            sql.setValue(5, treeID);
            sql.setValue(6, treeID);
            upNum = execute(sql);
          }
          else {
            upNum = 0;
            downNum = 0;
          }
        } else if (treeID.length() > 4) {
          String minTreeID = minTreeID(vo, filter);

          if (!treeID.equals(minTreeID))
          {
            // Nested negative move: parks the item's subtree as parent prefix + TEMP + tail, as in
            // the positive nested case.
            sql.setSQL(
              new StringBuffer("UPDATE ").append(
              vo.getTableName()).append(
              " ").append(
              "   SET treeid = ").append(
              "             SUBSTR (?, 1, LENGTH (?) - 4) ").append(
              "          || \'TEMP\' ").append(
              "          || SUBSTR (treeid, ").append(
              "                     LENGTH (?) + 1, ").append(
              "                     LENGTH (treeid) - LENGTH (?) ").append(
              "                    ) ").append(
              "  WHERE treeid LIKE ?").append(strSql).toString());

            sql.setValue(1, treeID);
            sql.setValue(2, treeID);
            sql.setValue(3, treeID);
            sql.setValue(4, treeID);
            sql.setValue(5, new StringBuffer(String.valueOf(treeID)).append("%").toString());
            execute(sql);
            sql.clear();

            // Increments the level segment of rows at or above parent prefix + padded (item
            // segment + offset) and below the item. With 00030005 and offset -2 the range is
            // 00030003 up to 00030005, so 00030003 and 00030004 with their descendants move to
            // 00030004 and 00030005. Both bounds share the parent prefix, so no other branch is
            // touched.
            sql.setSQL(
              new StringBuffer("UPDATE ").append(
              vo.getTableName()).append(
              " ").append(
              "   SET treeid = ").append(
              "             SUBSTR (?, 1, LENGTH (?) - 4) ").append(
              "          || SUBSTR ").append(
              "                (   \'0000\' ").append(
              "                  || (  TO_NUMBER ").append(
              "                                (SUBSTR (treeid, ").append(
              "                                           LENGTH (SUBSTR (?, ").append(
              "                                                           1, ").append(
              "                                                             LENGTH ").append(
              "                                                                   (?) ").append(
              "                                                           - 4 ").append(
              "                                                          ) ").append(
              "                                                  ) ").append(
              "                                         + 1, ").append(
              "                                         4 ").append(
              "                                        ) ").append(
              "                                ) ").append(
              "                      + 1 ").append(
              "                 ), ").append(
              "                   LENGTH ").append(
              "                      (   \'0000\' ").append(
              "                       || (  TO_NUMBER ").append(
              "                                (SUBSTR (treeid, ").append(
              "                                           LENGTH (SUBSTR (?, ").append(
              "                                                           1, ").append(
              "                                                             LENGTH ").append(
              "                                                                   (?) ").append(
              "                                                           - 4 ").append(
              "                                                          ) ").append(
              "                                                  ) ").append(
              "                                         + 1, ").append(
              "                                         4 ").append(
              "                                        ) ").append(
              "                                ) ").append(
              "                           + 1 ").append(
              "                          ) ").append(
              "                      ) ").append(
              "                 - 4 ").append(
              "                 + 1 ").append(
              "                ) ").append(
              "          || SUBSTR (treeid, ").append(
              "                     LENGTH (?) + 1, ").append(
              "                     LENGTH (treeid) - LENGTH (?) ").append(
              "                    ) ").append(
              " WHERE treeid >= ").append(
              "             SUBSTR (?, 1, LENGTH (?) - 4) ").append(
              "          || SUBSTR ").append(
              "                (   \'0000\' ").append(
              "                  || (  TO_NUMBER ").append(
              "                                (SUBSTR (?, ").append(
              "                                           LENGTH (SUBSTR (?, ").append(
              "                                                           1, ").append(
              "                                                             LENGTH ").append(
              "                                                                   (?) ").append(
              "                                                           - 4 ").append(
              "                                                          ) ").append(
              "                                                  ) ").append(
              "                                         + 1, ").append(
              "                                         4 ").append(
              "                                        ) ").append(
              "                                ) ").append(
              "                      + ? ").append(
              "                 ), ").append(
              "                   LENGTH ").append(
              "                      (   \'0000\' ").append(
              "                       || (  TO_NUMBER ").append(
              "                                (SUBSTR (?, ").append(
              "                                           LENGTH (SUBSTR (?, ").append(
              "                                                           1, ").append(
              "                                                             LENGTH ").append(
              "                                                                   (?) ").append(
              "                                                           - 4 ").append(
              "                                                          ) ").append(
              "                                                  ) ").append(
              "                                         + 1, ").append(
              "                                         4 ").append(
              "                                        ) ").append(
              "                                ) ").append(
              "                           + ? ").append(
              "                          ) ").append(
              "                      ) ").append(
              "                 - 4 ").append(
              "                 + 1 ").append(
              "                ) ").append(
              "   AND treeid < ?").append(strSql).toString());

            // Nineteen values again: the offset is at 14 and 18, and the item's ID fills every
            // other position, the last being the exclusive upper bound.
            sql.setValue(1, treeID);
            sql.setValue(2, treeID);
            sql.setValue(3, treeID);
            sql.setValue(4, treeID);
            sql.setValue(5, treeID);
            sql.setValue(6, treeID);
            sql.setValue(7, treeID);
            sql.setValue(8, treeID);
            sql.setValue(9, treeID);
            sql.setValue(10, treeID);
            sql.setValue(11, treeID);
            sql.setValue(12, treeID);
            sql.setValue(13, treeID);
            sql.setValue(14, offset);
            sql.setValue(15, treeID);
            sql.setValue(16, treeID);
            sql.setValue(17, treeID);
            sql.setValue(18, offset);
            sql.setValue(19, treeID);

            downNum = execute(sql);
            sql.clear();

            // Same SQL as the positive nested step three. With the negative offset the parked rows
            // land on the lower segment, so 0003TEMP becomes 00030003 in the example.
            sql.setSQL(
              new StringBuffer("UPDATE ").append(
              vo.getTableName()).append(
              " ").append(
              "   SET treeid = ").append(
              "             SUBSTR (?, 1, LENGTH (?) - 4) ").append(
              "          || SUBSTR ").append(
              "                ((   '0000' ").append(
              "                  || (  TO_NUMBER ").append(
              "                                (SUBSTR (?, ").append(
              "                                           LENGTH (SUBSTR (?, ").append(
              "                                                           1, ").append(
              "                                                             LENGTH ").append(
              "                                                                   (?) ").append(
              "                                                           - 4 ").append(
              "                                                          ) ").append(
              "                                                  ) ").append(
              "                                         + 1, ").append(
              "                                         4 ").append(
              "                                        ) ").append(
              "                                ) ").append(
              "                      + ? ").append(
              "                     ) ").append(
              "                 ), ").append(
              "                   LENGTH ").append(
              "                      (   \'0000\' ").append(
              "                       || (  TO_NUMBER ").append(
              "                                (SUBSTR (?, ").append(
              "                                           LENGTH (SUBSTR (?, ").append(
              "                                                           1, ").append(
              "                                                             LENGTH ").append(
              "                                                                   (?) ").append(
              "                                                           - 4 ").append(
              "                                                          ) ").append(
              "                                                  ) ").append(
              "                                         + 1, ").append(
              "                                         4 ").append(
              "                                        ) ").append(
              "                                ) ").append(
              "                           + ? ").append(
              "                          ) ").append(
              "                      ) ").append(
              "                 - 4 ").append(
              "                 + 1 ").append(
              "                ) ").append(
              "          || SUBSTR (treeid, ").append(
              "                     LENGTH (?) + 1, ").append(
              "                     LENGTH (treeid) - LENGTH (?) ").append(
              "                    ) ").append(
              " WHERE treeid LIKE SUBSTR (?, 1, LENGTH (?) - 4) || 'TEMP%'").append(strSql).toString());

            sql.setValue(1, treeID);
            sql.setValue(2, treeID);
            sql.setValue(3, treeID);
            sql.setValue(4, treeID);
            sql.setValue(5, treeID);
            sql.setValue(6, offset);
            sql.setValue(7, treeID);
            sql.setValue(8, treeID);
            sql.setValue(9, treeID);
            sql.setValue(10, offset);
            sql.setValue(11, treeID);
            sql.setValue(12, treeID);
            sql.setValue(13, treeID);
            sql.setValue(14, treeID);

            upNum = execute(sql);
          }
          else {
            upNum = 0;
            downNum = 0;
          }
        }
      } else if (offset == 0)
      {
        // A zero offset changes nothing and the method returns 0.
        upNum = 0;
        downNum = 0;
      }
    }
    catch (Exception e) {
      throw new DAOException(e.toString());
    }
    // The sum counts the rows rewritten by the shift step and the final step. Rows parked in step
    // one are not added separately, because step three rewrites them again.
    return upNum + downNum;
  }

  /**
   * Returns treeid and name for the item and each of its ancestors, root first. It binds the ID's
   * prefixes of 4, 8, 12 characters and so on into an IN list and sorts ascending, which puts
   * shorter prefixes first. A null or empty ID yields an empty grid. Ancestors that are missing
   * from the table, or excluded by the filter, are simply absent from the result.
   */
  public DataGrid getTreeItemPath(TreeVO vo, String filter)
  {
    DataGrid grid = new BasicDataGrid(2);

    StringBuffer sb = new StringBuffer();

    String treeID = vo.getTreeID();
    String tmpTreeID = null;
    try
    {
      if ((treeID == null) || (treeID.equals(""))) {
        return grid;
      }
      // Integer division counts full segments. A 12-character ID gives 3 levels and 3
      // placeholders, and any trailing partial segment is ignored.
      int len = treeID.length() / 4;

      for (int i = 1; i <= len; i++) {
        sb.append("?").append(",");
      }

      tmpTreeID = sb.toString();
      // Drops the trailing comma. For an ID shorter than four characters the list is empty, so
      // substring receives -1 and throws, which the catch turns into a DAOException.
      tmpTreeID = tmpTreeID.substring(0, tmpTreeID.length() - 1);

      if ((tmpTreeID != null) && (!(tmpTreeID.equals(""))))
      {
        String strSql = new StringBuffer("SELECT   treeid,name FROM ").append(vo.getTableName()).append(" ").append("   WHERE treeid IN (").append(tmpTreeID).append(") ").toString();

        if ((filter != null) && (filter.length() > 0)) {
          strSql = new StringBuffer(String.valueOf(strSql)).append(" AND ").append(filter).toString();
        }
        strSql = new StringBuffer(String.valueOf(strSql)).append(" ORDER BY treeid ASC ").toString();

        PreparedSQL sql = new PreparedSQL();
        sql.setSQL(strSql);
        for (int i = 1; i <= len; i++) {
          // For 000300020001 the values are 0003, 00030002 and 000300020001.
          sql.setValue(i, treeID.substring(0, i * 4));
        }

        select(sql, grid);
      }
    }
    catch (Exception e)
    {
      throw new DAOException(e.toString());
    }
    return grid;
  }

  /**
   * Returns the smallest TreeID among the item's siblings, the item included. These are the rows
   * with the same ID length whose ID starts with the item minus its last four characters.
   * Zero-padding makes MIN on text give the numerically first sibling.
   */
  public String minTreeID(TreeVO vo, String filter) {
    String strSql = "";

    if ((filter != null) && (filter.length() > 0)) {
      strSql = new StringBuffer(String.valueOf(strSql)).append(" AND ").append(filter).toString();
    }
    String treeID = vo.getTreeID();

    String minTreeID = null;
    try
    {
      PreparedSQL sql = new PreparedSQL();

      sql.setSQL(
        new StringBuffer("SELECT MIN (treeid)   FROM ").append(
        vo.getTableName()).append(
        " ").append(
        " WHERE LENGTH (treeid) = LENGTH (?) ").append(
        "   AND treeid LIKE SUBSTR (?, 1, LENGTH (?) - 4) || '%'").append(strSql).toString());

      sql.setValue(1, treeID);
      sql.setValue(2, treeID);
      sql.setValue(3, treeID);
      DataGrid grid = new BasicDataGrid(1);

      select(sql, grid);

      // An aggregate with no GROUP BY returns one row even when nothing matches, with a null
      // value. The null check on the cell, not the row count, is what makes the method return null
      // in that case.
      if ((grid != null) && (grid.getRowCount() > 0) && (grid.getCellData(0, 0) != null))
      {
        minTreeID = StringUtil.format((Object) grid.getCellData(0, 0));
      }
    }
    catch (Exception e) {
      throw new DAOException(e.toString());
    }
    return minTreeID;
  }

  /**
   * Mirror of minTreeID using MAX; offsetTreeItem compares the item with this value to detect that
   * it is already last. Returns null when nothing matches.
   */
  public String maxTreeID(TreeVO vo, String filter) {
    String strSql = "";

    if ((filter != null) && (filter.length() > 0)) {
      strSql = new StringBuffer(String.valueOf(strSql)).append(" AND ").append(filter).toString();
    }
    String treeID = vo.getTreeID();

    String maxTreeID = null;
    try
    {
      PreparedSQL sql = new PreparedSQL();

      sql.setSQL(
        new StringBuffer("SELECT MAX (treeid)   FROM ").append(
        vo.getTableName()).append(
        " ").append(
        " WHERE LENGTH (treeid) = LENGTH (?) ").append(
        "   AND treeid LIKE SUBSTR (?, 1, LENGTH (?) - 4) || '%'").append(strSql).toString());

      sql.setValue(1, treeID);
      sql.setValue(2, treeID);
      sql.setValue(3, treeID);

      DataGrid grid = new BasicDataGrid(1);

      select(sql, grid);

      if ((grid != null) && (grid.getRowCount() > 0) && (grid.getCellData(0, 0) != null))
      {
        maxTreeID = StringUtil.format((Object) grid.getCellData(0, 0));
      }
    }
    catch (Exception e) {
      throw new DAOException(e.toString());
    }
    return maxTreeID;
  }

  /**
   * Returns a one-column grid whose single row holds COUNT(orgid) over sm_org_t under the alias
   * num. The five methods below follow the same pattern for groups, humans, users, applications
   * and code tables. COUNT of a column skips null values and always yields one row, 0 for an empty
   * table.
   */
  public DataGrid OrgNum()
  {
    try {
      StringBuffer sql = new StringBuffer();

      sql.append("SELECT COUNT (orgid) AS num FROM sm_org_t ");
      DataGrid grid = new BasicDataGrid(1);

      select(sql.toString(), grid);

      return grid;
    } catch (Exception e) {
      throw new DAOException(e.toString());
    }
  }

  public DataGrid GroupNum() {
    try {
      StringBuffer sql = new StringBuffer();

      sql.append("SELECT COUNT (groupid) AS num FROM sm_group_t ");
      DataGrid grid = new BasicDataGrid(1);

      select(sql.toString(), grid);

      return grid;
    } catch (Exception e) {
      throw new DAOException(e.toString());
    }
  }

  public DataGrid HumanNum() {
    try {
      StringBuffer sql = new StringBuffer();

      sql.append("SELECT COUNT (humanid) AS num FROM sm_human_t ");
      DataGrid grid = new BasicDataGrid(1);

      select(sql.toString(), grid);

      return grid;
    } catch (Exception e) {
      throw new DAOException(e.toString());
    }
  }

  public DataGrid UserNum() {
    try {
      StringBuffer sql = new StringBuffer();

      sql.append("SELECT COUNT (userid) AS num FROM sm_user_t ");
      DataGrid grid = new BasicDataGrid(1);

      select(sql.toString(), grid);

      return grid;
    } catch (Exception e) {
      throw new DAOException(e.toString());
    }
  }

  public DataGrid AppNum() {
    try {
      StringBuffer sql = new StringBuffer();

      sql.append("SELECT COUNT (appid) AS num FROM sm_app_t ");
      DataGrid grid = new BasicDataGrid(1);

      select(sql.toString(), grid);

      return grid;
    } catch (Exception e) {
      throw new DAOException(e.toString());
    }
  }

  public DataGrid TableNum() {
    try {
      StringBuffer sql = new StringBuffer();

      sql.append("SELECT COUNT (tableid) AS num FROM sm_code_table_t");
      DataGrid grid = new BasicDataGrid(1);

      select(sql.toString(), grid);

      return grid;
    } catch (Exception e) {
      throw new DAOException(e.toString());
    }
  }

  /**
   * Inserts one system log row whose LogID comes from seq_sm_system_log and whose Time is the
   * database's sysdate, so callers supply neither. There is no try block, so anything execute
   * raises reaches the caller as is, without the rewrapping the other methods do.
   */
  public void writeSystemLog(int userID, String logType, String content, String result, int appID, String remoteAddr)
  {
    PreparedSQL sql = new PreparedSQL();
    sql.setSQL("insert into sm_system_log_t (LogID,Time,UserID,LogType,Content,Result,appID,REMOTEADDR) values(seq_sm_system_log.nextval,sysdate,?,?,?,?,?,?)");

    sql.setValue(1, userID);
    sql.setValue(2, logType);
    sql.setValue(3, content);
    sql.setValue(4, result);
    sql.setValue(5, appID);
    sql.setValue(6, remoteAddr);
    execute(sql);
  }

  /**
   * Same pattern as writeSystemLog, but for sm_op_log_t with seq_sm_app_log. The operation
   * argument fills the LogType column, and there is no remote-address column.
   */
  public void writeAppLog(int appID, int userID, String operation, String content, String result)
  {
    PreparedSQL sql = new PreparedSQL();
    sql.setSQL("insert into sm_op_log_t (LogID, Time, UserID, AppID, LogType, Content, Result) values(seq_sm_app_log.nextval,sysdate, ?, ?, ?, ?, ?)");

    sql.setValue(1, userID);
    sql.setValue(2, appID);
    sql.setValue(3, operation);
    sql.setValue(4, content);
    sql.setValue(5, result);
    execute(sql);
  }

  /**
   * Returns ID and Name for every row with Valid above zero in the named table, ordered by ID, in
   * a two-column grid. The table name is spliced into the SQL text because JDBC placeholders
   * cannot stand for a table name. Failures from select are not caught here.
   */
  public DataGrid getDictionaryData(String table_name)
  {
    PreparedSQL sql = new PreparedSQL();

    sql.setSQL(new StringBuffer("SELECT ID, Name FROM ").append(table_name).append(" WHERE Valid > 0 ORDER BY ID").toString());

    DataGrid grid = new BasicDataGrid(2);

    select(sql, grid);

    return grid;
  }

  /**
   * Looks up in SystemVOMapping the table mapped to a value-object class.
   */
  public String getTableName(Class vo_class) {
    String tname = SystemVOMapping.getTableName(vo_class);

    return tname;
  }

  /**
   * Counts users whose VALID is not 0 and returns that count minus one, so 5 such users give 4 and
   * none gives -1. A null or empty result returns 0. If the first value cannot be parsed as an
   * int, the error is printed to standard output and 0 is returned.
   */
  public int getValidUserCount()
  {
    String sql = "SELECT count(*) FROM SM_USER_T WHERE VALID<>0";
    Object[] data = select(sql);
    if ((data != null) && (data.length > 0)) {
      try {
        int count = Integer.parseInt(String.valueOf(data[0]));

        return count - 1;
      } catch (Exception e) {
        System.out.println(new StringBuffer("getValidUserCount():").append(e).toString());
      }
    }
    return 0;
  }

  /**
   * Delegates to the base class's createDAO with the same argument.
   */
  public AbstractRdbDAO createDAO(Class dao_class) {
    return super.createDAO(dao_class);
  }

  /**
   * Turns the checked ClassNotFoundException into a NoClassDefFoundError carrying its message, so
   * the lazy RoleVO lookup needs no checked-exception handling. Being an Error, it passes through
   * catch (Exception) blocks.
   */
  static Class classForName(String className)
  {
    try
    {
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
