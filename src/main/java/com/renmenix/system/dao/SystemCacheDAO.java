/*
 * Reads system-management reference data: ordered lists of organizations, humans, users, roles,
 * applications and application objects as value objects, relation and authority rows as column
 * grids, plus group-tree lookups, a user-to-human mapping and current notes. Each method builds
 * its own PreparedSQL and passes it to the inherited select with either a VO class or a pre-sized
 * DataGrid. The class declares no fields, so calls share no state and need no order. All methods
 * but getValidNoteList catch any exception, including one from select, and rethrow a new
 * DAOException built from its toString().
 */
package com.renmenix.system.dao;

import com.renmenix.framework.dao.DAOException;
import com.renmenix.framework.dao.PreparedSQL;
import com.renmenix.framework.struct.BasicDataGrid;
import com.renmenix.framework.struct.DataGrid;
import com.renmenix.framework.util.StringUtil;
import com.renmenix.system.vo.AppObjectVO;
import com.renmenix.system.vo.ApplicationVO;
import com.renmenix.system.vo.GroupVO;
import com.renmenix.system.vo.HumanVO;
import com.renmenix.system.vo.NoteVO;
import com.renmenix.system.vo.OrganizationVO;
import com.renmenix.system.vo.RoleVO;
import com.renmenix.system.vo.SysUserVO;

import java.util.List;

public class SystemCacheDAO extends SystemDAO {

  /**
   * No validity filter here; with textual tree ids, sorting by tree id puts a parent before every
   * id that extends it.
   */
  public List getOrganizationList() {

    List organizationList = null;
    
    try {

      PreparedSQL ps = new PreparedSQL();
      ps.setSQL("SELECT * FROM sm_org_t ORDER BY treeid ASC");

      organizationList = select(ps, OrganizationVO.class);
      
    } catch(Exception ex) {
      
      throw new DAOException(ex.toString());
    }

    return organizationList;

  } 

  public List getHumanList() {

    List humanList = null;
  
    try {

      PreparedSQL ps = new PreparedSQL();
      ps.setSQL("SELECT * FROM sm_human_t WHERE valid = 1 ORDER BY humanid ASC");

      humanList = select(ps, HumanVO.class);
      
    } catch(Exception ex) {
      
      throw new DAOException(ex.toString());
    }

    return humanList;

  } 

  public List getUserList() {

    List userList = null;
  

    try {

      PreparedSQL ps = new PreparedSQL();
      ps.setSQL("SELECT * FROM sm_user_t WHERE valid = 1 ORDER BY userid ASC");

      userList = select(ps, SysUserVO.class);
      
    } catch(Exception ex) {
      
      throw new DAOException(ex.toString());
    }

    return userList;

  } 

  public List getRoleList() {

    List roleList = null;
  

    try {

      PreparedSQL ps = new PreparedSQL();
      // Sorting by appid first keeps each application's roles together, with tree id order inside
      // each application.
      ps.setSQL("SELECT * FROM sm_role_t WHERE valid = 1 ORDER BY appid, treeid ASC");

      roleList = select(ps, RoleVO.class);
      
    } catch(Exception ex) {
      
      throw new DAOException(ex.toString());
    }

    return roleList;

  } 

  public List getApplicationList() {

    List applicationList = null;
  

    try {

      PreparedSQL ps = new PreparedSQL();
      ps.setSQL("SELECT * FROM sm_app_t    WHERE status = 1 ORDER BY appid ASC "); 

      applicationList = select(ps, ApplicationVO.class);
      
    } catch(Exception ex) {
      
      throw new DAOException(ex.toString());
    }

    return applicationList;

  } 

  public List getAppObjectList() {

    List objectList = null;
  

    try {

      PreparedSQL ps = new PreparedSQL();
      // Three-key sort: all objects of one application and one object type are contiguous, in tree
      // id order.
      ps.setSQL("SELECT * FROM sm_object_t ORDER BY appid, objecttype, treeid ASC"); 

      objectList = select(ps, AppObjectVO.class);
      
    } catch(Exception ex) {
      
      throw new DAOException(ex.toString());
    }

    return objectList;

  } 

  public DataGrid getOrgHumanRelation() {

    // The grid is sized for the three selected columns; change the count whenever the select list
    // changes.
    DataGrid dataGrid = new BasicDataGrid(3);
      
    try {
    
      PreparedSQL ps = new PreparedSQL();
      ps.setSQL("SELECT OrgID,HumanID,OrderID FROM sm_r_org_human_t ORDER BY orgid, orderid ASC");
      
      select(ps, dataGrid);

    } catch(Exception ex) {
      
      throw new DAOException(ex.toString());
    }

    return dataGrid;
  }

  public DataGrid getRoleUserRelation() {

    DataGrid dataGrid = new BasicDataGrid(3);
      
    try {
    
      PreparedSQL ps = new PreparedSQL();
      // Rows are grouped by user, not by role, and ordered by OrderID within each user.
      ps.setSQL("SELECT RoleID,UserID,OrderID FROM SM_R_ROLE_USER_T ORDER BY UserID, orderid ASC");
      
      select(ps, dataGrid);

    } catch(Exception ex) {
      
      throw new DAOException(ex.toString());
    }

    return dataGrid;
  }

  public DataGrid getHumanUserRelation() {

    DataGrid dataGrid = new BasicDataGrid(3);
      
    try {
    
      PreparedSQL ps = new PreparedSQL();
      // The third column is humanType rather than an order number, and rows are sorted by human
      // only.
      ps.setSQL("SELECT HumanID,UserID,humanType FROM SM_R_HUMAN_USER_T ORDER BY HumanID ASC");
      
      select(ps, dataGrid);

    } catch(Exception ex) {
      
      throw new DAOException(ex.toString());
    }

    return dataGrid;
  }

  public DataGrid getAuthorityList() {

    DataGrid dataGrid = new BasicDataGrid(2);
      
    try {
    
      PreparedSQL ps = new PreparedSQL();
      // Keeps authorities that are valid, have a code above zero and whose start-to-end window
      // contains the database's current time; with no ORDER BY the row order is not fixed.
      ps.setSQL("SELECT roleid, objectid FROM sm_op_authority_t  " +
	    "WHERE valid = 1 AND SYSDATE between starttime and endtime " + 
	    "AND code > 0 "); 

      select(ps, dataGrid);

    } catch(Exception ex) {
      
      throw new DAOException(ex.toString());
    }

    return dataGrid;
  }
  
  public List getGroupTree() {

    List grouptList = null;

    try {

      PreparedSQL ps = new PreparedSQL();
      ps.setSQL("SELECT * FROM SM_GROUP_T ORDER BY treeid ASC");

      grouptList = select(ps, GroupVO.class);
    
    } catch(Exception ex) {

      throw new DAOException(ex.toString());
    } 

    return grouptList;
  } 
  
  public List getRootGroupList() {

    List grouptList = null;

    try {

      PreparedSQL ps = new PreparedSQL();
      // In SQL LIKE each underscore matches exactly one character, so only groups whose tree id is
      // four characters long are returned.
      ps.setSQL("SELECT " + 
                "  *     " +
                "FROM sm_group_t    " +
                "WHERE treeid LIKE '____' " + 
                "ORDER BY treeid ASC"); 

      grouptList = select(ps, GroupVO.class);
    
    } catch(Exception ex) {

      throw new DAOException(ex.toString());
    } 

    return grouptList;
  } 

  /**
   * Reads the group's tree id, then selects groups whose id is that value plus exactly four
   * characters: for tree id 0001 the pattern 0001____ matches 00010003 but neither 0001 nor
   * 000100030001. Returns null when no group has groupID.
   */
  public List getSubGroupListByGroupID(int groupID) {

    List grouptList = null;

    try {

      PreparedSQL ps = new PreparedSQL();
      ps.setSQL("SELECT * FROM sm_group_t WHERE groupid = ?");
      ps.setValue(1, groupID);

      List groupList = select(ps, GroupVO.class);
      // The same PreparedSQL is cleared and reused for the child query and its parameter.
      ps.clear();

      if((groupList != null) && (groupList.size() > 0)) {

        GroupVO groupVO = (GroupVO)groupList.get(0);
        String treeID = groupVO.getTreeID();
        ps.setSQL("SELECT " + 
                  "  *     " +
                  "FROM sm_group_t    " +
                  "WHERE treeid LIKE ? " + 
                  "ORDER BY treeid ASC"); 

        // direct children: parent tree id followed by one 4-character level
        ps.setValue(1, new StringBuffer(String.valueOf(treeID)).append("____").toString());

        grouptList = select(ps, GroupVO.class);
      }  

    } catch(Exception ex) {

      throw new DAOException(ex.toString());
    } 

    return grouptList;

  } 

  public List getGroupListOnHumanByHumanID(int humanID) {

    List grouptList = null;

    try {

      PreparedSQL ps = new PreparedSQL();
      // Joins through the group-human link table with no validity filter or ORDER BY, so group
      // order is left to the database.
      ps.setSQL("SELECT a.* " + 
                "  FROM sm_group_t a, sm_r_group_human_t b " +
                "WHERE a.groupid = b.groupid AND b.humanid = ?");

      ps.setValue(1, humanID);

      grouptList = select(ps, GroupVO.class);

    } catch(Exception ex) {

      throw new DAOException(ex.toString());
    } 

    return grouptList;

  } 

  public List getHumanListOnGroupByGroupID(int groupID) {

    List humanList = null;

    try {

      PreparedSQL ps = new PreparedSQL();
      // Only valid humans are returned, ordered by their OrderID in the group membership table.
      ps.setSQL("SELECT a.* " + 
                "  FROM sm_human_t a, sm_r_group_human_t b " +
                " WHERE a.humanid = b.humanid AND b.groupid = ? AND a.valid = 1 " + 
                " ORDER BY b.OrderID ASC");

      ps.setValue(1, groupID);

      humanList = select(ps, HumanVO.class);

    } catch(Exception ex) {

      throw new DAOException(ex.toString());
    } 

    return humanList;

  } 

  public int getHumanIDOfUser(int userID) {

    // Integer.MIN_VALUE is the result when the user has no row in the human-user link table.
    int humanID = Integer.MIN_VALUE;

    try {

      PreparedSQL ps = new PreparedSQL();
      ps.setSQL("select humanID from sm_r_human_user_t where userID = ?");
      ps.setValue(1, userID);
      
      DataGrid dataGrid = new BasicDataGrid(1);
    
      select(ps, dataGrid);

      if((dataGrid != null) && (dataGrid.getRowCount() > 0)) {
      
        // If several humans are linked, the first row wins; without ORDER BY, which one comes
        // first is not fixed.
        humanID = StringUtil.getIntValue(dataGrid.getCellData(0, 0));
      }
      
    } catch(Exception ex) {

      throw new DAOException(ex.toString());
    } 

    return humanID;
  } 

  public List getValidNoteList() {

    // Notes that have not started yet are included, since only EndDate is compared with the
    // current time; the newest StartDate comes first.
    String SQL = "select * from SM_NOTE_T a " +
                 "where valid=1 and sysdate <= EndDate " +
                 "order by StartDate desc";

    // Uses the String overload of select outside any try block, so its exceptions reach the caller
    // as thrown.
    return select(SQL, NoteVO.class);
    
  } 



}
