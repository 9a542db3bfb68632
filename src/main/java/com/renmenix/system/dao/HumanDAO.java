/*
 * Reads and maintains people records (SM_HUMAN_T) and their links to organizations, users, roles,
 * groups, evaluations, attributes and photos, using the select, execute, updateBlob and selectBlob
 * helpers inherited from SystemDAO. Most methods build a PreparedSQL, bind values by 1-based
 * position, run it, and rethrow any exception as a DAOException that carries only the message
 * text; addPic and deletePic instead print the trace and return false. The static Class fields are
 * a lazily filled cache shared by all instances, and they supply the row type for the
 * list-returning selects. Org membership rows carry an OrderID that insertHumanOrganization
 * (through maxOrderID), the two offset methods and deleteOrder keep contiguous per org, while
 * delHumanfromOrg removes a row without renumbering. Sort keys from callers pass through
 * buildOrderBy; free-text filters are either bound or inlined with single quotes doubled.
 */
package com.renmenix.system.dao;

import com.renmenix.framework.dao.DAOException;
import com.renmenix.framework.dao.Filter;
import com.renmenix.framework.dao.PreparedSQL;
import com.renmenix.framework.dao.SQLFilter;
import com.renmenix.framework.lang.ByteArray;
import com.renmenix.framework.struct.BasicDataGrid;
import com.renmenix.framework.struct.DataGrid;
import com.renmenix.framework.util.StringUtil;
import com.renmenix.system.common.IDCardUtil;
import com.renmenix.system.vo.HumanVO;

import java.io.InputStream;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 类功能描述：人员相关的dao类
 */
public class HumanDAO extends SystemDAO {

  /**
   * Cached HumanVO class. Each method that maps rows to HumanVO reads this field, loads the class
   * by name when it is still null, and stores it back, so later calls skip Class.forName.
   */
  static Class humanVOClass;
  /**
   * Cached OrgHumanRelationVO class, used as the row type for membership lists and filled on first
   * use in the same way as humanVOClass.
   */
  static Class orgHumanRelationVOClass;
  /**
   * Cached SysUserVO class, shared by every method that returns user lists.
   */
  static Class sysUserVOClass;
  /**
   * Cached HumanEvalVO class for both getHumanEvalByHumanID overloads.
   */
  static Class humanEvalVOClass;
  /**
   * Cached HumanAttrVO class, filled by getHumanAttrByHumanID.
   */
  static Class humanAttrVOClass;
  /**
   * Cached OrganizationVO class, filled by getOrgListByTreeID.
   */
  static Class organizationVOClass;

  /**
   * Accepts one identifier, or several separated by commas, each starting with a letter or
   * underscore and continuing with letters, digits, _, $, # or dots; spaces are allowed only
   * around commas. For example "a.name, b.orderid" matches, while "name desc" fails because of the
   * inner space and "1name" fails because of the leading digit.
   */
  private static final Pattern SORT_KEY_PATTERN = Pattern.compile(
      "[A-Za-z_][A-Za-z0-9_$#.]*(\\s*,\\s*[A-Za-z_][A-Za-z0-9_$#.]*)*");

  /**
   * 根据排序字段和排序方式生成ORDER BY子句
   * @param okey 排序字段
   * @param order 排序方式
   * @return ORDER BY子句，排序字段为空或不合法时返回空串
   */
  private static String buildOrderBy(String okey, String order) {
    // A null key or one that does not match yields an empty string, so the caller's query runs
    // without ORDER BY instead of failing. The key is trimmed before matching, so surrounding
    // blanks are accepted.
    if (okey == null || !SORT_KEY_PATTERN.matcher(okey.trim()).matches()) {
      return "";
    }
    // The leading space lets callers append the result directly after their WHERE text, and the
    // trimmed key goes in unchanged after the pattern check.
    StringBuffer sb = new StringBuffer(" ORDER BY ").append(okey.trim());
    // The direction is added only when it is ASC or DESC in any letter case; null or any other
    // value leaves it out, so the database default applies. Example: okey " b.orderid ", order "
    // desc " gives " ORDER BY b.orderid desc".
    if (order != null && (order.trim().equalsIgnoreCase("ASC") || order.trim().equalsIgnoreCase("DESC"))) {
      sb.append(" ").append(order.trim());
    }
    return sb.toString();
  }

  /**
   * 根据机构ID获取人员列表
   * @param ID int型 机构ID
   * @return List 型 包含相应数据
   */
  public List getHumanListOnOrganizationByOrgID(int ID) {

    List result = null;
    // Everything in this block is wrapped: any exception from building or running the query
    // becomes a DAOException built from e.toString(), so the original exception object is not
    // passed on.
    try {

      PreparedSQL pSQL = new PreparedSQL();
      // Returns the org's members in the membership table's OrderID order; neither the person's
      // nor the membership's valid flag is checked, so inactive entries are included.
      pSQL.setSQL(
          "SELECT a.*   FROM sm_human_t a, sm_r_org_human_t b  WHERE a.humanid = b.humanid AND b.orgid = ?  order by b.orderID asc");
      pSQL.setValue(1, ID);
      // On a missing class the NoClassDefFoundError is an Error, not an Exception, so it passes
      // through the catch below instead of being turned into a DAOException.
      Class c = humanVOClass;
      if (c == null) {
        try {
          c = Class.forName("com.renmenix.system.vo.HumanVO");
        }
        catch (ClassNotFoundException ex) {
          throw new NoClassDefFoundError(ex.getMessage());
        }
        humanVOClass = c;
      }
      // The class-typed select overload produces the list returned here; nothing is filtered or
      // copied afterwards.
      result = select(pSQL, c);

    }
    catch (Exception e) {
      // 如果出错则抛出自定义异常以供上层处理
      throw new DAOException(e.toString());
    }
    return result;
  }

  /**
   * 根据机构ID,应用ID对应的角色获取人员列表
   * @param orgId int型 机构ID
   * @param appID int型 应用ID
   * @return List包含相应数据
   */
  public  List getHumanListOnOrganizationByUserRole(int orgId,int appID) {

    List result = null;
    try {
    	
    	// One-column grid that receives the role IDs defined for appID.
    	DataGrid g = new BasicDataGrid(1);
    	PreparedSQL pSQL = new PreparedSQL();
    	pSQL.setSQL("select roleid from SM_ROLE_T  where appID =?");
        pSQL.setValue(1, appID);
        // This first query only finds a role; the people query below runs only if at least one
        // role exists.
        select(pSQL, g);
        // clear() resets the statement so the same PreparedSQL can take the second SQL text and
        // its values.
        pSQL.clear();
      
        // When the application has no roles the branch is skipped and the method returns null
        // rather than an empty list, so callers must check for null.
        if(g!=null&&g.getRowCount()>0){
        	// Only the first row's roleid is used. With several roles for the application, which
        	// one comes first is up to the database, since the role query has no ORDER BY.
        	String roleId = StringUtil.format(g.getCellData(0,0));
		      // Joins person to user link, user to role link (filtered by that role) and person to
		      // membership (filtered by orgId). A person with two users holding the role appears
		      // once per such user, because there is no DISTINCT.
		      pSQL.setSQL(
		          "SELECT a.*   FROM sm_human_t a, sm_r_org_human_t b,sm_r_human_user_t hu,SM_R_ROLE_USER_T ru WHERE hu.humanid=a.humanid and hu.userid = ru.userid and a.humanid = b.humanid AND b.orgid = ? AND  ru.roleid=? order by b.orderID asc");
		      pSQL.setValue(1, orgId);
		      // The role ID is bound as the formatted text from the first query, not as an int.
		      pSQL.setValue(2, roleId);
		      Class c = humanVOClass;
		      if (c == null) {
		        try {
		          c = Class.forName("com.renmenix.system.vo.HumanVO");
		        }
		        catch (ClassNotFoundException ex) {
		          throw new NoClassDefFoundError(ex.getMessage());
		        }
		        humanVOClass = c;
		      }
		      result = select(pSQL, c);
        }
     }
    catch (Exception e) {
      // 如果出错则抛出自定义异常以供上层处理
      throw new DAOException(e.toString());
    }
    return result;
  }


  /**
   * 根据机构ID获取页面列表
   * @param ID int型 机构ID
   * @return BasicDataGrid 型 包含相应数据
   */
  public DataGrid getHumanOnOrganizationByOrgID(int ID, int rows, int page,
      String okey, String order) {
    // str用于组小sql语句
    String str = "";

    // The try covers sort building, paging and the query, so all failures reach the caller as
    // DAOException.
    try {

      // 判断如果okey不为空，则从后台排序
      str = buildOrderBy(okey, order);
    // Page numbers below 1 are raised to 1, so the offset (page - 1) * rows cannot go negative;
    // page 0 and page 1 both return the first block.
    if (page < 1) {
      page = 1;
    }
    // Ten grid columns, one for each selected expression: DefaultOrg, humanid, NAME, sex,
    // certificatename, certificatecode, POSITION, orderid, valid, RELATIONID.
    DataGrid dg = new BasicDataGrid(10);

    PreparedSQL pSQL = new PreparedSQL();

      // The two scalar subqueries turn the certificate type and position codes into their names.
      // Only rows where both the membership and the person have valid = 1 are returned, and str is
      // appended last so the ORDER BY follows the WHERE.
      pSQL.setSQL(

        new StringBuffer("SELECT   b.DefaultOrg, a.humanid, a.NAME, a.sex,           (SELECT NAME              FROM sm_dm_certificate_t             WHERE ID = a.certificatetype) AS certificatename,           a.certificatecode, (SELECT NAME                                    FROM sm_dm_position_t                                WHERE ID = b.POSITION) AS POSITION, b.orderid, b.valid,b.RELATIONID      FROM sm_human_t a, sm_r_org_human_t b     WHERE a.humanid = b.humanid AND b.orgid = ? and b.valid = 1 and a.valid=1 ").append(

        str).toString());
      // Only the org ID is bound; the sort text is already part of the SQL.
      pSQL.setValue(1, ID);

      // Example: page 3 with rows 20 skips (3 - 1) * 20 = 40 rows and fills dg with at most 20.
      select(pSQL, (page - 1) * rows, rows, dg);

      return dg;
    }
    catch (Exception e) {
      // 如果出错则抛出自定义异常以供上层处理
      throw new DAOException(e.toString());
    }
  }

  /**
   * 向机构中批量添加人员
   * @param orgID String型 机构ID
   * @param HumanID String[]型 人员ID
   * @return boolean true false
   */
  public boolean insertHumanOrganization(String orgID,String[] HumanID) {
   // Holds the OrderID for the next insert; it starts at the org's current maximum.
   int size = 0;
   // Stays false if the array is empty, because no insert runs; a null array throws
   // NullPointerException inside the try, which is rethrown as DAOException.
   boolean success = false;
    try {
      // maxOrderID returns 0 for an org with no members. Example: a current maximum of 5 and three
      // IDs gives OrderIDs 6, 7 and 8, in array order.
      size = maxOrderID(orgID);
      for (int i = 0; i < HumanID.length; i++) {
        String firstHumanID = HumanID[0];
        // Incremented before each insert, so the first new row gets maximum + 1 and there are no
        // gaps.
        size += 1;
        // A new statement per row, so no values from the previous iteration remain bound.
        PreparedSQL pSQL = new PreparedSQL();
        pSQL.setSQL(
                "insert into SM_R_ORG_HUMAN_T(OrgID,HumanID,OrderID) values(?,?,?)");
        pSQL.setValue(1, orgID);
        pSQL.setValue(2, HumanID[i]);
        pSQL.setValue(3, size);

        // Each row is executed on its own. If a later insert fails, the DAOException is thrown
        // after the earlier inserts have already been executed; this method does not undo them.
        execute(pSQL);
        success = true;
      }
    }
    catch (Exception e) {
      // 如果出错则抛出自定义异常以供上层处理
      throw new DAOException(e.toString());
    }
    return success;

  }

  /**
   * 根据机构ID获取最大的人员序号
   * @param ID String型 机构ID
   * @return int 最大序号，没有记录时为0
   */
  public int maxOrderID(String ID) {
    // Zero is the result when the org has no membership rows, which makes the first inserted
    // member OrderID 1.
    int max = 0 ;
    try{
    	
    	PreparedSQL pSQL = new PreparedSQL();
    	DataGrid g = new BasicDataGrid(1);
    	// An aggregate MAX over no matching rows still returns one row holding NULL, which is why
    	// the cell is checked for null below and not only the row count.
    	pSQL.setSQL("select max(orderID) from SM_R_ORG_HUMAN_T where OrgID=?");
    	pSQL.setValue(1, ID);
    	select(pSQL, g);
    	// A null cell keeps max at 0; a value that is not an integer makes parseInt throw, and
    	// that is reported as DAOException.
    	if(g!=null&&g.getRowCount()>0&&g.getCellData(0,0)!=null)
    		max = Integer.parseInt(StringUtil.format(g.getCellData(0,0)));
    }
    catch (Exception e) {
      // 如果出错则抛出自定义异常以供上层处理
      throw new DAOException(e.toString());
    }

    return max;
  }

  /**
   * 获取全部人员列表
   * @return List 型 人员VO列表
   */
  public List getHumanList() {

    // Failures inside this block, including SQL errors, come back as DAOException.
    try {

    	PreparedSQL pSQL = new PreparedSQL();
    	// Every person, valid or not, ordered by humanid.
    	pSQL.setSQL("select * from sm_human_t order by humanid");
    	Class c = humanVOClass;
        if( c== null ){
          try{
            c= Class.forName("com.renmenix.system.vo.HumanVO");
          } catch( ClassNotFoundException e ){
            throw new NoClassDefFoundError( e.getMessage() );
          }
          humanVOClass= c;
        }
    	return  select(pSQL, c);
    }
    catch (Exception e) {
      // 如果出错则抛出自定义异常以供上层处理
      throw new DAOException(e.toString());
    }

  }

  /**
   * 获取全部机构人员关系列表
   * @return 关系对象列表
   */
  public List getHumanOrgRelationList() {
    try {
      PreparedSQL pSQL = new PreparedSQL();
      // Returns every membership row in any org, ordered by RELATIONID, as OrgHumanRelationVO
      // objects.
      pSQL.setSQL("select * from SM_R_ORG_HUMAN_T order by RELATIONID");
      Class c = orgHumanRelationVOClass;
      if (c == null) {
        try {
          c = Class.forName("com.renmenix.system.vo.OrgHumanRelationVO");
        }
        catch (ClassNotFoundException e) {
          throw new NoClassDefFoundError(e.getMessage());
        }
        orgHumanRelationVOClass = c;
      }
      return select(pSQL, c);
    }
    catch (Exception e) {
      // 如果出错则抛出自定义异常以供上层处理
      throw new DAOException(e.toString());
    }
  }

  /**
   * 根据机构ID人员ID按offset移动人员序号
   * offset 大于0，表示下移, 小于0，表示上移
   * @param orgID int型 机构ID, humanID int型 人员ID
   * @return 操作结果
   */
  public boolean offsetMoreOrderID(int orgID, int humanID, int offset) {

    // False when the person is not a member of the org, when offset is 0 (neither branch runs) or
    // when the org listing comes back empty. True when the person is already at the edge or after
    // a completed move.
    boolean result = false;

    try{

    	
    	PreparedSQL pSQL = new PreparedSQL();
        // Reads the person's current position; if the pair occurs more than once, the first row
        // returned is used.
        pSQL.setSQL("SELECT orderid FROM sm_r_org_human_t WHERE orgid = ? AND humanid = ?");
        pSQL.setValue(1, orgID);
        pSQL.setValue(2, humanID);
        DataGrid dg = new BasicDataGrid(1);
        select(pSQL,dg);
        pSQL.clear();
        if(dg!=null&&dg.getRowCount()>0){
        	// Kept as text so it can be compared with the edge value as text; it is parsed to int
        	// wherever arithmetic is needed.
        	String orderID = StringUtil.format(dg.getCellData(0,0));
        	if(offset>0){
        		// Descending order puts the org's highest OrderID first, which is the last
        		// position in the list.
        		pSQL.setSQL("SELECT   orderid     FROM sm_r_org_human_t    WHERE orgid = ? ORDER BY orderid DESC");
        		pSQL.setValue(1, orgID);
            	DataGrid dg2 = new BasicDataGrid(1);
            	select(pSQL,dg2);
            	pSQL.clear();
            	if(dg2!=null&&dg2.getRowCount()>0){
            		String orderIDLast = StringUtil.format(dg2.getCellData(0,0));
            		// Already last: moving down changes nothing and is reported as success.
            		if(orderID.equals(orderIDLast))
            			result = true;
            		else
            		{
            			// Step 1 of 3: parks the moving row at -1 so the range shift below does
            			// not touch it and step 3 can find it again.
            			pSQL.setSQL(
            			        "UPDATE sm_r_org_human_t    SET orderid = -1  WHERE orgid = ? AND humanid = ?");
            			pSQL.setValue(1, orgID);
            			pSQL.setValue(2, humanID);
            			execute(pSQL);
            			pSQL.clear();

            			// Step 2 closes the gap: rows with OrderID in (current, current + offset]
            			// each move up by one. Example: current 3, offset 2 moves rows 4 and 5 to
            			// 3 and 4.
            			pSQL.setSQL(
            			        "UPDATE sm_r_org_human_t    SET orderid = orderid - 1  WHERE orgid = ? AND orderid > ?  and orderid <= ?");
            			pSQL.setValue(1, orgID);
            			pSQL.setValue(2, Integer.parseInt(orderID));
            			// The target is not clamped. Callers must keep current + offset within the
            			// org's OrderIDs, otherwise the row is placed past the last OrderID.
            			pSQL.setValue(3, Integer.parseInt(orderID)+offset);
            			execute(pSQL);
            			pSQL.clear();
            			
            			// Step 3 puts the parked row at current + offset (5 in the example). The
            			// WHERE matches OrderID -1 in any org, so it relies on no other row
            			// holding -1 at that moment.
            			pSQL.setSQL(
            			        "UPDATE sm_r_org_human_t    SET orderid = ?  WHERE orderid = -1");
            			pSQL.setValue(1, Integer.parseInt(orderID)+offset);
            			execute(pSQL);
            			
            			result = true ;
            		}
            	}
            	else
            		result = false;
        	}
        	else if(offset<0){
        		// Ascending order puts the lowest OrderID first, which is the first position.
        		pSQL.setSQL("SELECT   orderid     FROM sm_r_org_human_t    WHERE orgid = ? ORDER BY orderid ASC");
        		pSQL.setValue(1, orgID);
            	DataGrid dg2 = new BasicDataGrid(1);
            	select(pSQL,dg2);
            	pSQL.clear();
            	if(dg2!=null&&dg2.getRowCount()>0){
            		String orderIDFirst = StringUtil.format(dg2.getCellData(0,0));
            		// Already first: moving up changes nothing and counts as success.
            		if(orderID.equals(orderIDFirst))
            			result = true;
            		else
            		{
            			// Parks the moving row at -1, as in the downward branch.
            			pSQL.setSQL(
            			        "UPDATE sm_r_org_human_t    SET orderid = -1  WHERE orgid = ? AND humanid = ?");
            			pSQL.setValue(1, orgID);
            			pSQL.setValue(2, humanID);
            			execute(pSQL);
            			pSQL.clear();

            			// Rows with OrderID in [current + offset, current) each move down by one.
            			// Example: current 5, offset -2 moves rows 3 and 4 to 4 and 5.
            			pSQL.setSQL(
                                "UPDATE sm_r_org_human_t    SET orderid = orderid + 1  WHERE orgid = ? AND orderid >= ?  and orderid < ?");
            			pSQL.setValue(1, orgID);
            			pSQL.setValue(2, Integer.parseInt(orderID)+offset);
            			pSQL.setValue(3, Integer.parseInt(orderID));
            			execute(pSQL);
            			pSQL.clear();

            			pSQL.setSQL(
            			        "UPDATE sm_r_org_human_t    SET orderid = ?  WHERE orderid = -1");
            			// The parked row takes current + offset, 3 in the example, which completes
            			// the upward move.
            			pSQL.setValue(1, Integer.parseInt(orderID)+offset);
            			execute(pSQL);

            			result = true ;
            		}
            	}
            	else
            		result = false;
        	}
        		
        }
    }
    catch (Exception e) {
      // 如果出错则抛出自定义异常以供上层处理
      throw new DAOException(e.toString());
    }

    return result;
  }


  /**
   * 根据机构ID人员ID判断人员序号（向上或向下移动）
   * offset 大于0，表示下移, 小于0，表示上移
   * @param orgID int型 机构ID, humanID int型 人员ID
   * @return 操作结果
   */
  public boolean offsetOrderID(int orgID, int humanID, int offset) {

    // Runs the same park, shift and place statements as offsetMoreOrderID with the same return
    // values, so any change to the ordering rules has to be made in both methods.
    boolean result = false;

    try{
    	PreparedSQL pSQL = new PreparedSQL();
        pSQL.setSQL("SELECT orderid FROM sm_r_org_human_t WHERE orgid = ? AND humanid = ?");
        pSQL.setValue(1, orgID);
        pSQL.setValue(2, humanID);
        DataGrid dg = new BasicDataGrid(1);
        select(pSQL,dg);
        pSQL.clear();
        if(dg!=null&&dg.getRowCount()>0){
        	String orderID = StringUtil.format(dg.getCellData(0,0));
        	// Moving down needs the org's last OrderID to detect the no-op case.
        	if(offset>0){
        		pSQL.setSQL("SELECT   orderid     FROM sm_r_org_human_t    WHERE orgid = ? ORDER BY orderid DESC");
        		pSQL.setValue(1, orgID);
            	DataGrid dg2 = new BasicDataGrid(1);
            	select(pSQL,dg2);
            	pSQL.clear();
            	if(dg2!=null&&dg2.getRowCount()>0){
            		String orderIDLast = StringUtil.format(dg2.getCellData(0,0));
            		if(orderID.equals(orderIDLast))
            			result = true;
            		else
            		{
            			// Parks the row at -1 before shifting, for the same reason as in
            			// offsetMoreOrderID.
            			pSQL.setSQL(
            			        "UPDATE sm_r_org_human_t    SET orderid = -1  WHERE orgid = ? AND humanid = ?");
            			pSQL.setValue(1, orgID);
            			pSQL.setValue(2, humanID);
            			execute(pSQL);
            			pSQL.clear();

            			pSQL.setSQL(
            			        "UPDATE sm_r_org_human_t    SET orderid = orderid - 1  WHERE orgid = ? AND orderid > ?  and orderid <= ?");
            			pSQL.setValue(1, orgID);
            			pSQL.setValue(2, Integer.parseInt(orderID));
            			pSQL.setValue(3, Integer.parseInt(orderID)+offset);
            			execute(pSQL);
            			pSQL.clear();
            			
            			pSQL.setSQL(
            			        "UPDATE sm_r_org_human_t    SET orderid = ?  WHERE orderid = -1");
            			pSQL.setValue(1, Integer.parseInt(orderID)+offset);
            			execute(pSQL);
            			
            			result = true ;
            		}
            	}
            	else
            		result = false;
        	}
        	else if(offset<0){
        		// Moving up needs the org's first OrderID to detect the no-op case.
        		pSQL.setSQL("SELECT   orderid     FROM sm_r_org_human_t    WHERE orgid = ? ORDER BY orderid ASC");
        		pSQL.setValue(1, orgID);
            	DataGrid dg2 = new BasicDataGrid(1);
            	select(pSQL,dg2);
            	pSQL.clear();
            	if(dg2!=null&&dg2.getRowCount()>0){
            		String orderIDFirst = StringUtil.format(dg2.getCellData(0,0));
            		if(orderID.equals(orderIDFirst))
            			result = true;
            		else
            		{
            			pSQL.setSQL(
            			        "UPDATE sm_r_org_human_t    SET orderid = -1  WHERE orgid = ? AND humanid = ?");
            			pSQL.setValue(1, orgID);
            			pSQL.setValue(2, humanID);
            			execute(pSQL);
            			pSQL.clear();

            			pSQL.setSQL(
                                "UPDATE sm_r_org_human_t    SET orderid = orderid + 1  WHERE orgid = ? AND orderid >= ?  and orderid < ?");
            			pSQL.setValue(1, orgID);
            			pSQL.setValue(2, Integer.parseInt(orderID)+offset);
            			pSQL.setValue(3, Integer.parseInt(orderID));
            			execute(pSQL);
            			pSQL.clear();

            			pSQL.setSQL(
            			        "UPDATE sm_r_org_human_t    SET orderid = ?  WHERE orderid = -1");
            			pSQL.setValue(1, Integer.parseInt(orderID)+offset);
            			execute(pSQL);

            			result = true ;
            		}
            	}
            	else
            		result = false;
        	}
        	
        }

    }
    catch (Exception e) {
      // 如果出错则抛出自定义异常以供上层处理
      throw new DAOException(e.toString());
    }

    return result;
  }


  /**
   * 从机构关系表（sm_r_org_human_t）中删除人员并调整其后人员的排序顺序。
   * @param   orgID: String 人员所属机构ID
   * @param   humanID: String 将被删除人员ID
   * @return boolean 删除成功或失败。
   */
  public boolean deleteOrder(String orgID, String humanID) {
	  // True when a membership was removed or, on the by-person path, when the person has no valid
	  // membership at all.
	  boolean state = false ;
	  // Holds the org currently handled in the by-person loop.
	  String orgID2 = "";
	  
	   try{
		   	PreparedSQL pSQL = new PreparedSQL();
	   	// A non-empty orgID removes a single membership; a null or empty orgID removes the person
	   	// from every org where the membership is valid.
	   	if (orgID != null && !orgID.equals("")) {
			    // valid <> 0 is not true for NULL either, so memberships with valid 0 or NULL are
			    // not found, nothing is deleted and state stays false.
			    pSQL.setSQL("SELECT orderid FROM sm_r_org_human_t WHERE orgid = ? AND humanid = ? AND valid <> 0");
			    pSQL.setValue(1, orgID);
			    pSQL.setValue(2, humanID);
			    DataGrid dg = new BasicDataGrid(1);
			    select(pSQL,dg);
			    pSQL.clear();
			    
		      	if(dg!=null&&dg.getRowCount()>0) {
		      		// The position is read before the delete because the renumbering step needs
		      		// it.
		      		String orderID = StringUtil.format(dg.getCellData(0,0));
		      		
		    	    // Delete, then renumber: rows after the removed position move up by one.
		    	    // Example: removing OrderID 2 from 1..5 turns 3, 4 and 5 into 2, 3 and 4.
		    	    pSQL.setSQL("DELETE FROM sm_r_org_human_t       WHERE orgid = ? AND humanid = ?");
		    	    pSQL.setValue(1, orgID);
		    	    pSQL.setValue(2, humanID);
		    	    execute(pSQL);
		    	    pSQL.clear();
		    	    
	    	    	pSQL.setSQL(
	    	    	        "UPDATE sm_r_org_human_t    SET orderid = orderid - 1  WHERE orgid = ? AND orderid > ?");
	    	    	pSQL.setValue(1, orgID);
	    	    	pSQL.setValue(2, orderID);
	    	    	execute(pSQL);
		    	    
		    	    state = true;
		      	}
		      	else {
		      		state = false;
		      	}	      	
		    }
		    else {
		    	// 用于按humanID删除时
		    	pSQL.setSQL("SELECT orgid FROM sm_r_org_human_t WHERE humanid = ?  AND valid <> 0 ");
		        // Lists the orgs where the person's membership is valid; each one is then deleted
		        // and renumbered separately.
		        pSQL.setValue(1, humanID);
		        DataGrid org = new BasicDataGrid(1);
		        select(pSQL,org);
		        pSQL.clear();
		        if(org!=null&&org.getRowCount()>0){
		        	for (int i = 0; i < org.getRowCount(); i++) {
		        		// getCellData takes the column first and the row second, so this reads the
		        		// orgid of row i.
		        		orgID2 = StringUtil.format(org.getCellData(0,i));
		        		
		        		// This lookup has no valid filter, unlike the query that listed the orgs.
		        		pSQL.setSQL("SELECT orderid FROM sm_r_org_human_t WHERE orgid = ? AND humanid = ?");
					    pSQL.setValue(1, orgID2);
					    pSQL.setValue(2, humanID);
					    DataGrid dg = new BasicDataGrid(1);
					    select(pSQL,dg);
					    pSQL.clear();
					    
				      	if(dg!=null&&dg.getRowCount()>0) {
				      		String orderID = StringUtil.format(dg.getCellData(0,0));
				      		
				    	    // Removes the person from this org and then closes the OrderID gap
				    	    // with the same shift as the single-org path.
				    	    pSQL.setSQL("DELETE FROM sm_r_org_human_t       WHERE orgid = ? AND humanid = ?");
				    	    pSQL.setValue(1, orgID2);
				    	    pSQL.setValue(2, humanID);
				    	    execute(pSQL);
				    	    pSQL.clear();
				    	    
			    	    	pSQL.setSQL(
			    	    	        "UPDATE sm_r_org_human_t    SET orderid = orderid - 1  WHERE orgid = ? AND orderid > ?");
			    	    	pSQL.setValue(1, orgID2);
			    	    	pSQL.setValue(2, orderID);
			    	    	execute(pSQL);
				    	    
				    	    // state is overwritten on each pass, so the returned value reflects
				    	    // the last org handled.
				    	    state = true;
				      	}
				      	else {
				      		state = false;
				      	}			
		        	}
		        }
		        else {
		        	//用户没有与任何部门关联
		        	state = true;
		        }    	
		    }
	    }
	  	catch (Exception e)	    {
	  		throw new DAOException(e.toString());
	    }
	    
	    return state;
	  }

  /**
   * 通过机构ID 姓名 以及证件信息，查询不在该机构中的人员
   * @param ID int型 机构ID
   * @return BasicDataGrid 型 包含相应数据
   */
  public DataGrid getHumanNotINOrganizationByOrgID(
      int ID, String name, String CertificateType, String CertificateCode,
      int rows, int page,
      String okey, String order) {
    // str用于组小sql语句
    String str = "";

    // Optional inlined filter on certificate type; empty means no condition.
    String sdr = "";
    // Optional inlined filter on certificate code.
    String scr = "";

    try {
      // 判断如果okey不为空，则从后台排序
      str = buildOrderBy(okey, order);
    // Clamping happens before the offset is computed in select below.
    if (page < 1) {
      page = 1;
    }
    // The parameter must not be null, because equals is called on it directly; a null causes
    // NullPointerException, reported as DAOException. An empty string means no type filter.
    if (! (CertificateType.equals(""))) {
      // The value goes into the SQL text with each single quote doubled, so an input a'b becomes
      // 'a''b' in the query.
      sdr = new StringBuffer(" and a.CertificateType ='").append(CertificateType.replaceAll("'", "''")).append("' ").toString();
    }
    if (! (CertificateCode.equals(""))) {
      scr = new StringBuffer(" and a.CertificateCode ='").append(CertificateCode.replaceAll("'", "''")).append("' ").toString();
    }
    // Five columns: HumanID, Name, Sex, CertificateName, CertificateCode.
    DataGrid dg = new BasicDataGrid(5);

    PreparedSQL pSQL = new PreparedSQL();

      // Only people with type 1 and no membership row in this org, whatever that row's valid
      // value; the name condition is the only bound LIKE.
      pSQL.setSQL(
        new StringBuffer(
      " SELECT   a.HumanID,a.Name ,a.Sex,            (select Name                   from SM_DM_CERTIFICATE_T                   where id=a.CertificateType) as CertificateName ,         a.CertificateCode  from SM_HUMAN_T a   where a.Name like ?  and a.type=1 and a.humanID  not in(                                          select humanID                                           from sm_r_org_human_t                                           where orgid =?)  ").append(
        sdr).append(scr).append(str).toString());
      // The name is wrapped in % on both sides, so an empty name matches every non-null name; a
      // null name turns into the pattern "%null%" because StringBuffer appends null as that text.
      pSQL.setValue(1, new StringBuffer("%").append(name).append("%").toString());
      pSQL.setValue(2, ID);
      select(pSQL, (page - 1) * rows, rows, dg);

      return dg;
    }
    catch (Exception e) {
      // 如果出错则抛出自定义异常以供上层处理
      throw new DAOException(e.toString());
    }
  }

  /**
   * 根据查询条件分页查询人员信息
   * @param orgID String型 机构ID
   * @return BasicDataGrid 型 包含相应数据
   */
  public DataGrid getHumanList(
String orgID,
      String human_Type, String humanName, String certificateType, String certificateCode,
      String appOldHumanID,String human_valid,int rows, int page,
                               String okey, String order) {
    // str用于组小sql语句

    String str = "";

    String sdr = "";

    String ctr = "";

    String strSql = "";

    String skr = "";

    String smr = "";

    String snr = "";

    String sorg = "";

    // Twelve columns, matching the select list below: treeId, orgName, humanType, HumanID, Name,
    // Sex, CertificateName, CertificateCode, valid, type, sourceAppID, oldHumanID.
    DataGrid dg = new BasicDataGrid(12);

    try{
      // 判断如果okey不为空，则从后台排序
      strSql = buildOrderBy(okey, order);
      if (page < 1) {
        page = 1;
      }

      // The two if statements are independent. For "1" the else of the second one also runs and
      // sets the same a.valid = 1 condition. For "0" only people with valid 0 or NULL are kept.
      // Null or any other value falls into the else, so valid people are the default.
      if (human_valid != null && human_valid.equals("1")) {
          skr = "   AND a.valid = 1 ";
      }
      if (human_valid != null && human_valid.equals("0")) {
          skr = "   AND (a.valid = 0 OR a.valid IS NULL)";
      }
      else{
    	  skr = " AND a.valid = 1 ";
      }

      // The type, code, person type and org filters are inlined with quotes doubled; a null or
      // empty parameter adds no condition.
      if ( (certificateType != null) && (! (certificateType.equals("")))) {
        str = new StringBuffer(" and a.CertificateType ='").append(certificateType.replaceAll("'", "''")).append("'").toString();
      }

      if ( (certificateCode != null) && (! (certificateCode.equals("")))) {
        sdr = new StringBuffer(" and a.CertificateCode ='").append(certificateCode.replaceAll("'", "''")).append("'").toString();
      }

      if ( (human_Type != null) && (!human_Type.equals(""))) {
          snr = new StringBuffer(" and a.type ='").append(human_Type.replaceAll("'", "''")).append("'").toString();

      }

      // A condition on roh written without (+) turns the outer join into an inner one, so with
      // orgID set, people without a membership in that org drop out.
      if ( (orgID != null) && (!orgID.equals(""))) {
          sorg = new StringBuffer("  and roh.orgID='").append(orgID.replaceAll("'", "''")).append("' and a.humanID=roh.humanID ").toString();

      }

      // appOldHumanID is split by position: the first two characters become SOURCEAPPID and the
      // text from index 6 to the end becomes OLDHUMANID; characters 2 to 5 are skipped. Example:
      // "120000345" gives 12 and 345. A string shorter than 7 characters makes substring or
      // parseLong throw, reported as DAOException.
      if ( (appOldHumanID != null) && !(appOldHumanID.equals(""))) {
        smr = new StringBuffer(" and a.SOURCEAPPID = '").
            append(Long.parseLong(appOldHumanID.substring(0, 2))).
            append("' ").
            append(" and a.OLDHUMANID = '").
            append(Long.parseLong(appOldHumanID.substring(6,
            appOldHumanID.length()))).append("' ").toString();

      }

    	PreparedSQL pSQL = new PreparedSQL();
      // The (+) marks an Oracle outer join: people with no membership still appear with null
      // treeId and orgName, and a person in several orgs appears once per membership.
      pSQL.setSQL(
        new StringBuffer(
          "select (select TREEID from SM_ORG_T where orgid = roh.orgid ) as treeId,(select name from SM_ORG_T where orgid = roh.orgid ) as orgName,(select name from SM_HUMAN_TYPE_T where id = a.type) as humanType,a.HumanID,a.Name ,a.Sex,          (select Name                       from SM_DM_CERTIFICATE_T                       where ID=a.CertificateType)as CertificateName            ,a.CertificateCode,           a.valid,a.type,a.sourceAppID,a.oldHumanID           from SM_HUMAN_T a,SM_R_ORG_HUMAN_T roh where  a.Name like ? and a.humanid=roh.humanid(+) ").
          append(str).append(sdr).append(ctr).append(skr).append(smr).append(
          snr).append(sorg).append(strSql).toString());
      // Only the name is bound; every other filter is already part of the SQL text.
      pSQL.setValue(1, new StringBuffer("%").append(humanName).append("%").toString());
      // page was clamped at the start of the try, so the offset is zero or more.
      select(pSQL, (page - 1) * rows, rows, dg);
    }
    catch (Exception e) {
      throw new DAOException(e.toString());
    }

    return dg;
  }

  
  /**
   * 根据用户ID 查询人员信息（包括有机构的和未关联机构的人员）
   * @param u_id int型 用户ID
   * @return BasicDataGrid 型 包含相应数据
   */
  public DataGrid getHumanListByUser(
String orgID,
      String human_Type, String humanName, String certificateType, String certificateCode,
      String appOldHumanID,String human_valid,int rows, int page,
                               String okey, String order,int u_id) {
    // str用于组小sql语句

    String str = "";

    String sdr = "";
                                                         
    String ctr = "";

    String strSql = "";

    String skr = "";

    String smr = "";

    String snr = "";

    String sorg = "";

    DataGrid dg = new BasicDataGrid(12);

    try{
      // 判断如果okey不为空，则从后台排序
      strSql = buildOrderBy(okey, order);
      if (page < 1) {
        page = 1;
      }

      // No else branch here, so skr stays empty unless human_valid is "1" or "0". Both halves of
      // the union already require a.valid = 1, so "0" gives an empty result.
      if (human_valid != null && human_valid.equals("1")) {
          skr = "   AND a.valid = 1 ";
      }
      if (human_valid != null && human_valid.equals("0")) {
          skr = "   AND (a.valid = 0 OR a.valid IS NULL)";
      }

      // The same inlined optional filters as getHumanList; each is appended to both halves of the
      // union below except sorg.
      if ( (certificateType != null) && (! (certificateType.equals("")))) {
        str = new StringBuffer(" and a.CertificateType ='").append(certificateType.replaceAll("'", "''")).append("'").toString();
      }

      if ( (certificateCode != null) && (! (certificateCode.equals("")))) {
        sdr = new StringBuffer(" and a.CertificateCode ='").append(certificateCode.replaceAll("'", "''")).append("'").toString();
      }

      if ( (human_Type != null) && (!human_Type.equals(""))) {
          snr = new StringBuffer(" and a.type ='").append(human_Type.replaceAll("'", "''")).append("'").toString();

      }

      // The org filter goes only into the first half; the second half lists people without any
      // membership, so no org condition can match there.
      if ( (orgID != null) && (!orgID.equals(""))) {
          sorg = new StringBuffer("  and roh.orgID='").append(orgID.replaceAll("'", "''")).append("' and a.humanID=roh.humanID ").toString();

      }

      if ( (appOldHumanID != null) && !(appOldHumanID.equals(""))) {
        smr = new StringBuffer(" and a.SOURCEAPPID = '").
            append(Long.parseLong(appOldHumanID.substring(0, 2))).
            append("' ").
            append(" and a.OLDHUMANID = '").
            append(Long.parseLong(appOldHumanID.substring(6,
            appOldHumanID.length()))).append("' ").toString();

      }

    	PreparedSQL pSQL = new PreparedSQL();
    // First half: people in the orgs reachable from user u_id through role to org links, with
    // valid memberships only; u_id is an int and is concatenated directly. Second half: valid
    // people with no membership row at all. strSql follows the closing parenthesis, so it sorts
    // the combined rows.
    pSQL.setSQL(
        new StringBuffer(
          "select (select TREEID from SM_ORG_T where orgid = roh.orgid ) as treeId,(select name from SM_ORG_T where orgid = roh.orgid ) as orgName, (select name from SM_HUMAN_TYPE_T where id = a.type) as humanType,a.HumanID,a.Name ,a.Sex,          (select Name                       from SM_DM_CERTIFICATE_T                       where ID=a.CertificateType)as CertificateName            ,a.CertificateCode,           a.valid,a.type,a.sourceAppID,a.oldHumanID           from SM_HUMAN_T a,SM_R_ORG_HUMAN_T roh,SM_R_ROLE_USER_T rru,SM_R_ROLE_ORG_T rro where rru.roleid=rro.roleid  AND a.valid = 1 and rro.orgid=roh.orgid and roh.humanid=a.humanid and roh.valid=1  and  rru.userid=").
          append(u_id).append(" and  a.Name like ? ").
          append(str).append(sdr).append(ctr).append(skr).append(smr).append(
          snr).append(sorg).append(
      		" union all " +
      		" (select (select TREEID from SM_ORG_T where orgid = b.orgid ) as treeId,(select name from SM_ORG_T where orgid = b.orgid )  as orgName," +
      		"(select name from SM_HUMAN_TYPE_T where id = a.type) as humanType,a.HumanID,a.Name ,a.Sex,").append(
      		"(select Name from SM_DM_CERTIFICATE_T where ID=a.CertificateType)as CertificateName ").append(
      		",a.CertificateCode,  a.valid,a.type,a.sourceAppID,a.oldHumanID from SM_HUMAN_T a,sm_r_org_human_t b ").append(
      		" where  a.humanid=b.humanid(+) and a.humanid not in (select humanid from SM_R_ORG_HUMAN_T ) and a.Name like ?  AND a.valid = 1 ").
      		append(str).append(sdr).append(ctr).append(skr).append(smr).append(snr).append(")").
      		append(strSql).toString());

      // There are two placeholders, one per half of the union, and both get the same "%name%"
      // pattern.
      pSQL.setValue(1, new StringBuffer("%").append(humanName).append("%").toString());
      pSQL.setValue(2, new StringBuffer("%").append(humanName).append("%").toString());
      
      // Paging applies to the combined union result.
      select(pSQL, (page - 1) * rows, rows, dg);
    }
    catch (Exception e) {
      throw new DAOException(e.toString());
    }

    return dg;
  }

  /**
   * 通过用户ID 查询人员信息
   * @param userID String型 user_ID
   */
  public DataGrid getHumanGridByUserID(String userID, int page, int rows,String okey, String order) {

    try {
    	
    	String str="";
    	// Sort text checked by buildOrderBy; empty when okey is missing or rejected.
    	str = buildOrderBy(okey, order);

      PreparedSQL pSQL = new PreparedSQL();
      // People linked to the user through SM_R_HUMAN_USER_T; the alias certificatetype holds the
      // certificate type's name, not its code.
      pSQL.setSQL(
          new StringBuffer(
              "SELECT a.humanid, a.NAME, a.sex,        (SELECT NAME           FROM sm_dm_certificate_t          WHERE ID = a.certificatetype) AS certificatetype, a.certificatecode,a.valid   FROM sm_human_t a  WHERE a.humanid IN (SELECT humanid                        FROM SM_R_HUMAN_USER_T                       WHERE userid = ?) ").
              append(str).toString());
      // userID is bound as a String here.
      pSQL.setValue(1,userID);

      // Six columns: humanid, NAME, sex, certificatetype, certificatecode, valid.
      DataGrid dg = new BasicDataGrid(6);

      // The parameter order here is page then rows, the reverse of most paged methods in this
      // class, so callers must not swap them.
      if (page < 1) {
    	  page = 1;
    	}

      select(pSQL, (page - 1) * rows, rows, dg);


      return dg;
    }
    catch (Exception e) {
      // 如果出错则抛出自定义异常以供上层处理
      throw new DAOException(e.toString());
    }
  }

  /**
   * 通过人员ID 查询组织信息
   * @param humanID int型
   */
  public DataGrid getOrganizationGridByhumanID(int humanID, int page, int rows, String okey, String order) {

	// str用于组小sql语句
    String str = "";

    try {
      // 判断如果okey不为空，则从后台排序
      str = buildOrderBy(okey, order);

      PreparedSQL pSQL = new PreparedSQL();
      // Orgs the person belongs to, with the membership's DefaultOrg flag. page is not clamped in
      // this method, so callers pass page 1 or higher.
      pSQL.setSQL(
          new StringBuffer(
              "SELECT a.orgID,b.DefaultOrg, a.NAME, a.code, a.linkman, a.telephone   FROM sm_org_t a ,sm_r_org_human_t b  WHERE a.orgid = b.orgid and b.humanid = ? ").
              append(str).toString());
      pSQL.setValue(1,humanID);

      DataGrid dg = new BasicDataGrid(5);

      // Example: page 2 with rows 15 skips the first 15 orgs.
      select(pSQL, (page - 1) * rows, rows, dg);

      return dg;
    }
    catch (Exception e) {
      // 如果出错则抛出自定义异常以供上层处理
      throw new DAOException(e.toString());
    }
  }

  /**
   * 人员ID 查询用户
   * @param humanID int型 人员ID
   */
  public DataGrid getUserGridByhumanID(int humanID, int page, int rows, String okey, String order) {

    // str用于组小sql语句
    String str = "";

    try {
      // 判断如果okey不为空，则从后台排序
      str = buildOrderBy(okey, order);

     PreparedSQL pSQL = new PreparedSQL();
      // Users linked to the person, each with the name of its region; both valid and invalid users
      // are returned.
      pSQL.setSQL(
              new StringBuffer(
      "select b.UserID,b.DisplayName,b.LoginName,(select c.Name                                      from SM_DM_REGION_T c where c.ID=b.RegionID) as RegionName,b.valid          from SM_USER_T b          where b.userID in (select userid from sm_r_human_user_t where humanid= ? )").
              append(str).toString());
      pSQL.setValue(1,humanID);

      DataGrid dg = new BasicDataGrid(5);

      // As in getOrganizationGridByhumanID, page is used without clamping.
      select(pSQL, (page - 1) * rows, rows, dg);

      return dg;
    }
    catch (Exception e) {
      // 如果出错则抛出自定义异常以供上层处理
      throw new DAOException(e.toString());
    }
  }
   /**
   * 通过证件号判断   true为可以添加或可以修改    false不可以
   * @param humanID String型
   * @return boolean型
   */

  public boolean getHumanCertificateCode(
      String humanID, String certificateCode, String pageType,
      String certificateType) {
    // True means no other person holds this certificate code with this certificate type.
    boolean state = false;
    try {

        PreparedSQL pSQL = new PreparedSQL();
        DataGrid dg = new BasicDataGrid(1);

        // When pageType equals StringUtil.format(10) the add check runs and any existing person
        // with the pair blocks it; any other pageType runs the edit check, which leaves out the
        // person's own row so keeping an unchanged code passes. A null pageType throws
        // NullPointerException, reported as DAOException.
        if(pageType.equals(StringUtil.format(10))){

      pSQL.setSQL(

          "select CertificateCode from SM_HUMAN_T where CertificateCode=? and  CertificateType=?");
      pSQL.setValue(1, certificateCode);
      pSQL.setValue(2,certificateType);

      select(pSQL, dg);

      // Zero rows found means the pair is free, so state becomes true.
      if (dg != null && dg.getRowCount() == 0) {
          state = true;
      }
    }
    else {
        pSQL.setSQL(
            "select CertificateCode from SM_HUMAN_T where CertificateCode=? and humanID<>? and  CertificateType=?");
        pSQL.setValue(1, certificateCode);
        pSQL.setValue(2, humanID);
        pSQL.setValue(3, certificateType);

        select(pSQL, dg);

        if (dg != null && dg.getRowCount() == 0) {
            state = true;
        }
      }
    }

    catch (Exception e) {
      // 如果出错则抛出自定义异常以供上层处理
      throw new DAOException(e.toString());
    }

    return state;
  }
  /**
   * 判断该机构是否未被其他人员设为默认机构   true为可用    false不可用
   * @param humanID String型
   * @return boolean型
   */

public boolean getHumanOrgID(String humanID, String orgID, String pageType) {
  // True when no other person has orgID as DefaultOrgID in SM_HUMAN_T.
  boolean state = false;

  try {

  	PreparedSQL pSQL = new PreparedSQL();
  	DataGrid dg = new BasicDataGrid(1);

    // The same add/edit split on pageType as getHumanCertificateCode.
    if(pageType.equals(StringUtil.format(10))){

    pSQL.setSQL(
    	"select DefaultOrgID from SM_HUMAN_T where DefaultOrgID=?");
    pSQL.setValue(1, orgID);

    select(pSQL, dg);

    if (dg != null && dg.getRowCount() == 0) {
        state = true;
    }
  }
  else {
      pSQL.setSQL(
    	"select DefaultOrgID from SM_HUMAN_T where DefaultOrgID=? and humanID<>?");
      pSQL.setValue(1, orgID);
      pSQL.setValue(2, humanID);


      select(pSQL, dg);

      if (dg != null && dg.getRowCount() == 0) {
          state = true;
      }
    }
  }

  catch (Exception e) {
    // 如果出错则抛出自定义异常以供上层处理
    throw new DAOException(e.toString());
  }

  return state;
}

  /**
   * 人员信息分页列表查询，
   * @param name String型 姓名
   * @param ID String型 证件号码
   * @param page int型
   * @param rows int型
   */
  public DataGrid getHumanSelectList(String name, String ID, int page, int rows,
                                   String okey, String order) {

    // 用于组小sql语句
    String nameSql = "";
    // Optional exact certificate code condition.
    String IDSql = "";
    // Sort text from buildOrderBy.
    String strSql = "";

    try {
      // 判断姓名是否存在，如果不为空则追加姓名条件
      if ( (name != null) && (!name.equals(""))) {
        // The name filter is an inlined LIKE with % on both sides and quotes doubled, so it
        // matches names that contain the text anywhere.
        nameSql = new StringBuffer(" AND a.name LIKE '%").append(name.replaceAll("'", "''")).append(
            "%' ").toString();
      }
      // 判断证件号码是否存在，如果不为空则追加证件号码条件
      if ( (ID != null) && (!ID.equals(""))) {
        // Exact certificate code match, inlined with quotes doubled.
        IDSql = new StringBuffer(" AND a.certificateCode = '").append(ID.replaceAll("'", "''")).append("' ").
            toString();
      }

      // 判断如果okey不为空，则从后台排序
      strSql = buildOrderBy(okey, order);

      PreparedSQL pSQL = new PreparedSQL();
      // WHERE 1=1 lets each optional fragment start with AND whichever fragments are present.
      pSQL.setSQL(
    	        new StringBuffer(
    	            "SELECT a.humanid, a.NAME, a.certificatecode, (SELECT name FROM SM_DM_POSITION_T WHERE id = a.POSITION) as POSITION FROM sm_human_t a WHERE 1=1").
    	            append(nameSql).append(IDSql).append(strSql).toString());

    	// Four columns: humanid, NAME, certificatecode, POSITION (the position name).
    	DataGrid dg = new BasicDataGrid(4);

      // No page clamp here; page is expected to start at 1.
      select(pSQL, (page - 1) * rows, rows, dg);

      return dg;
    }
    catch (Exception e) {
      // 如果出错则抛出自定义异常以供上层处理
      throw new DAOException(e.toString());
    }

  }
  /**
   *
   * @param loginName String型 根据用户名判断ID的后几个排序
   * @return int型  得到相同人员的编号
   */
  public int getLoginNameNextID(String loginName) {
   // 0 when no login starts with loginName; otherwise one more than the largest all-digit suffix,
   // or 1 when no suffix is numeric. Example for "user" with logins "user", "user3", "user12",
   // "userx": the suffixes "", "3", "12", "x" give a maximum of 12, and the method returns 13.
   int max = 0;
    try {
      // 用户名重复的判断

    	PreparedSQL pSQL = new PreparedSQL();
      // LoginName is lower-cased in the database but the parameter is not, so callers pass
      // loginName in lower case; an upper-case letter in it can never match.
      pSQL.setSQL("select LoginName as c from SM_USER_T where lower(LoginName) like ?");
      // String.valueOf turns a null loginName into the text "null" for the pattern.
      pSQL.setValue(1, new StringBuffer(String.valueOf(loginName)).append("%").toString());

      DataGrid dg = new BasicDataGrid(1);
      select(pSQL, dg);
      if (dg != null && dg.getRowCount() > 0) {
        // 遍历查询出来的所有用户名
        for (int i = 0; i < dg.getRowCount(); i++) {
            // 截取出从信息变量长度以后的所有数字部分
          String n = StringUtil.format(dg.getCellData(0, i)).substring(loginName.
              length());
          // 判断数字是否正确
          Pattern p = Pattern.compile("[0-9]+");
          // Only suffixes made entirely of digits count; the bare prefix gives an empty suffix,
          // which fails [0-9]+.
          Matcher m = p.matcher(n);
          if (m.matches()) {
            // A digit suffix too long for int makes parseInt throw NumberFormatException, reported
            // as DAOException.
            if (Integer.parseInt(n) > max) {
              max = Integer.parseInt(n);
            }
          }
        }
        //　Max为最大的后几位的数字，所以，最大数+1则为新的编号
        max += 1;
      }
    }
    catch (Exception e) {
      // 如果出错则抛出自定义异常以供上层处理
      throw new DAOException(e.toString());
    }

    return max;
  }
  /**
   * @param state String[ ] 所选用户信息
   * @return 成功或失败
   */

  public boolean updateHuamnID(String[] state) {
    // The method either returns true or throws; an empty array returns true without running any
    // SQL, and a null array throws NullPointerException, reported as DAOException.
    boolean success = false;
    String stateAll = "";
    try {
      // 如果选择中有数据，则将所选用户的人员ID置空
      if (state.length > 0) {
        // 为每个用户ID生成一个绑定参数
        for (int i = 0; i < state.length; i++) {
            // Adds one placeholder and a comma per ID; three IDs give "?,?,?," and the substring
            // below removes the final comma.
            stateAll = new StringBuffer(stateAll).append("?").append(",").toString();
        }
        stateAll = stateAll.substring(0, stateAll.length() - 1);

        PreparedSQL pSQL = new PreparedSQL();
        // Clears humanID on every listed user with a single IN-list update; the SM_R_HUMAN_USER_T
        // link rows are not changed.
        pSQL.setSQL(new StringBuffer("update SM_USER_T set humanID=null where userid in (").
                    append(stateAll).append(")").toString());
        for (int i = 0; i < state.length; i++) {
            // Placeholders are numbered from 1, matching array positions 0 upward.
            pSQL.setValue(i + 1, state[i]);
        }
        execute(pSQL);

      }
    }
    catch (Exception e) {
      throw new DAOException(e.toString());
    }
    success = true;
    return success;
  }

  /**
   * @param id int型,根据人员ID解除用户与该人员的关联
   * @return 成功或失败
   */

  public boolean deleteUserIDbyHuamnID(int id) {
    boolean success = false;
    try {
      // 查询该人员关联的用户，并将这些用户的人员ID置空
    		PreparedSQL pSQL = new PreparedSQL();
    		pSQL.setSQL("select UserID from SM_USER_T where humanID=?");
    		pSQL.setValue(1, id);
    		DataGrid dg = new BasicDataGrid(1);
    		select(pSQL,dg);
        // k may be 0; updateHuamnID then runs nothing and the method still returns true.
        int k = dg.getRowCount();
        String[] array = new String[k];
        for (int j = 0; j < k; j++) {
            array[j] = StringUtil.format(dg.getCellData(0, j));
        }
        // Hands the user IDs, as text, to updateHuamnID, which clears their humanID column in one
        // statement.
        updateHuamnID(array);
        success = true;
    }
    catch (Exception e) {
      throw new DAOException(e.toString());
    }
    return success;
  }

  /**
   * 根据群组ID获取人员列表
   * @param ID int型 群组ID
   * @return List 型 包含相应数据
   */
  public List getHumanListOnGroupByGroupID(int ID) {

    List result = null;
    try {

      PreparedSQL pSQL = new PreparedSQL();
      // Members of the group, valid people only, in the group link's OrderID order.
      pSQL.setSQL(
          "SELECT a.*   FROM sm_human_t a, sm_r_group_human_t b  WHERE a.humanid = b.humanid AND b.groupid = ? AND a.valid = 1 ORDER BY b.OrderID ASC");
      pSQL.setValue(1, ID);
      Class c = humanVOClass;
      if (c == null) {
        try {
          c = Class.forName("com.renmenix.system.vo.HumanVO");
        }
        catch (ClassNotFoundException ex) {
          throw new NoClassDefFoundError(ex.getMessage());
        }
        humanVOClass = c;
      }
      // A missing HumanVO class surfaces as NoClassDefFoundError, which the catch below does not
      // intercept.
      result = select(pSQL, c);

    }
    catch (Exception e) {
      // 如果出错则抛出自定义异常以供上层处理
      throw new DAOException(e.toString());
    }
    return result;
  }

  /**
   * 根据人员id和机构id查询关系表，若有defaultorg为1，则不能修改
   * @param orgid String 组织id       humanid String 人员id
   * @return boolean:不能修改返回为false，能够修改返回true。
   */
  public boolean canOrgHumanEdit(String orgid, String humanid) {
    // True when none of the person's memberships in other orgs has DEFAULTORG "1"; also true when
    // there are no other memberships.
    boolean flag = false; //boolean型变量（要返回的值）：不能修改返回为false，能够修改返回true。
    try {
      PreparedSQL pSQL = new PreparedSQL(); //创建PreparedSQL对象

      pSQL.setSQL(
          "select DEFAULTORG from SM_R_ORG_HUMAN_T where humanID = ? and orgid <> ?");
      pSQL.setValue(1, humanid);
      pSQL.setValue(2, orgid);
      DataGrid dgHuman = new BasicDataGrid(1); //定义DataGrid对象dgHuman，用来接收该人员的defaultorg值。
      select(pSQL, dgHuman); //执行查询
      if (dgHuman != null) {
        if (dgHuman.getRowCount() > 0) {
          for (int i = 0; i < dgHuman.getRowCount(); i++) {
            String DefaultOrg = StringUtil.format(dgHuman.getCellData(0, i)); //得到DefaultOrg的值
            // The first other membership marked as default ends the scan with false.
            if ("1".equalsIgnoreCase(DefaultOrg)) {
              return false; //若有defaultorg项为1，无法编辑
            }
          }
          flag = true;
        }
        else {
          flag = true; //没有其他机构关系，可以编辑
        }
      }
    }
    catch (Exception e) {
      throw new DAOException(e.toString());
    }

    return flag;
  }

  /**
   * 更新SM_R_ORG_HUMAN_T信息
   * @param orgId String 机构id;humanId String 人员id;position String 职务id;defaultOrg String 默认机构
   * @return boolean:更新成功返回true，失败返回false。
   */
  public boolean OrgHumanEdit(
      String orgid, String humanid, String position, String defaultOrg) {
    boolean flag = false; //boolean型变量（要返回的值）：更新成功返回true。
    try {
      PreparedSQL pSQL = new PreparedSQL(); //创建PreparedSQL对象
      pSQL.setSQL(
          "update SM_R_ORG_HUMAN_T set POSITION = ?,DEFAULTORG = ? where humanID = ? and orgid = ?");
      pSQL.setValue(1, position);
      pSQL.setValue(2, defaultOrg);
      pSQL.setValue(3, humanid);
      pSQL.setValue(4, orgid);
      execute(pSQL);
      // Reached only when execute did not throw; failures leave through the catch.
      flag = true; //更新成功
    }
    catch (Exception e) {
      throw new DAOException(e.toString());
    }
    return flag;
  }

  /**
   * 通过用户ID与人员ID关系表信息
   * @param humanID int型 人员ID,userID int 用户ID
   */
  public boolean insertHumanUser(int humanID, int userID) {
    boolean flag = false;
    try {
        PreparedSQL pSQL = new PreparedSQL();
        // HUMANTYPE is fixed at 1 for links created here.
        pSQL.setSQL(
            "insert into SM_R_HUMAN_USER_T (HUMANID,USERID,HUMANTYPE) values (?,?,1)");
        pSQL.setValue(1, humanID);
        pSQL.setValue(2, userID);
        execute(pSQL);
      flag = true;
    }
    catch (Exception e) {
      throw new DAOException(e.toString());
    }
    return flag;
  }

    /**
     * 查询尚未关联人员的有效用户
     * @param humanID int型 ID,displayName String型,loginName String型
     * @return SysUserVO对象列表
     */
   public List getUnSelectedUserListOnHuman(int humanID, String displayName, String loginName,
         int page, int rows, String okey, String order) {
     try {
         // sql语句
         StringBuffer sql = new StringBuffer();
         // Base query: valid users that are not linked to any person; \r\n only separates lines in
         // the SQL text.
         sql.append("SELECT * FROM SM_USER_T \r\n")
             .append("WHERE UserID NOT IN (SELECT UserID FROM sm_r_human_user_t) and valid=1 \r\n");

         // Filter设置,类型为SQLFilter
         SQLFilter filter = new SQLFilter();
         // 如果显示姓名不为空字段则赋值
         if (displayName != null && displayName.length() > 0) {
             // The "LIKEIN" operator is handed to SQLFilter with the display name; an empty or
             // null display name adds no condition.
             filter.add("DisplayName", "LIKEIN", displayName);
         }
         // 如果帐号名称不为空则字段赋值
         if (loginName != null && loginName.length() > 0) {
             filter.add("LoginName", "LIKEIN", loginName);
         }
         // 数据库查询的sql语句字符串
         String sqlStr = sql.toString();
         // 数据库查询的起始记录
         int firstRecord = page * rows;
         // 数据库查询的最大记录数
         int maxRecords = rows;

         Class c = sysUserVOClass;
         if (c == null) {
             try {
                 c = Class.forName("com.renmenix.system.vo.SysUserVO");
             } catch (ClassNotFoundException e) {
                 throw new NoClassDefFoundError(e.getMessage());
             }
             sysUserVOClass = c;
         }
         // okey and order go straight to the filter-based select overload, without buildOrderBy.
         return select(sqlStr, filter, okey, order, firstRecord,
                 maxRecords, c);
     } catch (Exception e) {
         throw new DAOException(e.toString());
     }
   }

   /**
   * 通过用户ID与人员ID关系表信息
   * @param humanID String型 人员ID,userID String型 用户ID
   */
  public boolean insertHumanUser(String humanID, String[] userID) {

    // Set true after the loop; failures throw instead of returning false.
    boolean success = false; //flag,是否插入成功
    String state = "";
    try {
      PreparedSQL pSQL = new PreparedSQL();
      // A null userID array inserts nothing and the method still returns true.
      if (userID != null) {
        for (int i = 0; i < userID.length; i++) {
          state = userID[i];
          pSQL.setSQL("INSERT INTO sm_r_human_user_t (humanid, userid, HUMANTYPE) VALUES (?, ?, 1)");
          pSQL.setValue(1, humanID);
          pSQL.setValue(2,state);
          // One insert per user ID, all with HUMANTYPE 1; if one fails, the earlier inserts have
          // already been executed and are not undone here.
          execute(pSQL);
          // clear() before the next iteration so the statement starts with no values bound.
          pSQL.clear();
        }
      }
    }
    catch (Exception e) {
      throw new DAOException(e.toString());
    }
    success = true;
    return success;
  }
   /**
   * 删除人员ID与用户ID的关系表信息
   * @param humanID String型 ID,userID String型 ID
   * @return boolean 成功或失败
   */

  public boolean deleteHumanUser(String humanID, String userID) {
    boolean state = false;
    try {

        PreparedSQL pSQL = new PreparedSQL();

        // Removes only the single link between this person and this user.
        pSQL.setSQL("DELETE FROM sm_r_human_user_t       WHERE humanID = ? AND userID = ?");
        pSQL.setValue(1, humanID);
        pSQL.setValue(2, userID);

        execute(pSQL);
        state = true;
    }
    catch (Exception e) {
      throw new DAOException(e.toString());
    }
    return state;
  }


  /**
   * 根据用户ID获取人员ID
   * @param userID int型 用户ID
   * @return humanID int型 人员ID
   */
   public int getHumanIDOfUser(int userID){
       // Integer.MIN_VALUE is returned when the user has no linked person.
       int humanID = Integer.MIN_VALUE;

       try {
           PreparedSQL pSQL = new PreparedSQL();

           pSQL.setSQL("select humanID from sm_r_human_user_t where userID = ?" );
           pSQL.setValue(1, userID);

           DataGrid dg = new BasicDataGrid(1);

           select(pSQL, dg);

           if (dg != null && dg.getRowCount() > 0) {

              // If the user is linked to several people, the first row returned wins, since there
              // is no ORDER BY.
              humanID = StringUtil.getIntValue(dg.getCellData(0, 0));
           }
       }
       catch (Exception e) {
           throw new DAOException(e.toString());
       }

       return humanID;
   }

  /**
   * 根据用户ID获取原人员ID
   * @param userID int型 用户ID
   * @return oldHumanID int型 原人员ID
   */
  public int getOldHumanIDOfUser(int userID) {
    // Integer.MIN_VALUE when the user has no valid linked person.
    int oldHumanID = Integer.MIN_VALUE;
    try {
      PreparedSQL pSQL = new PreparedSQL();

      // Only valid people count; the \t inside the SQL is just whitespace.
      pSQL.setSQL(
          "SELECT oldhumanid   FROM sm_human_t  WHERE humanid IN (SELECT humanid                      FROM sm_r_human_user_t                     WHERE userid = ?)\tand valid = 1 ");
      pSQL.setValue(1, userID);

      DataGrid dg = new BasicDataGrid(1);

      select(pSQL, dg);

      if (dg != null && dg.getRowCount() > 0) {
        oldHumanID = StringUtil.getIntValue(dg.getCellData(0, 0));
      }
    }
    catch (Exception e) {
      throw new DAOException(e.toString());
    }

    return oldHumanID;
  }

  /**
   * 根据部门名称获得该名称的用户中最大的流水号加1，如果没有则从001开始
   * @param OrgName String型 用户部门名称
   */
 public String getUserExtMaxFlowID(String OrgName) {
   // The result is max(sequenceNO) + 1 formatted by StringUtil.format with the pattern "000".
   int maxID = 0;

   try{

       PreparedSQL pSQL = new PreparedSQL();

       // An aggregate MAX returns one row even with no matches, holding NULL in that case.
       pSQL.setSQL("select max(sequenceNO) from sm_user_EXT_t where OrgName = ?");
       pSQL.setValue(1, OrgName);

       DataGrid dg = new BasicDataGrid(1);

       select(pSQL, dg);

       if (dg != null && dg.getRowCount() > 0) {
           if (dg.getCellData(0, 0) != null) {
               maxID = StringUtil.getIntValue(dg.getCellData(0, 0));
               // A negative maximum returns "001" directly instead of max + 1.
               if (maxID < 0) {
                   return "001";
               }
           }else {
               maxID = 0;
               // A NULL maximum (no rows for this OrgName) is handled like 0, so the result is 1
               // formatted with "000".
               return StringUtil.format(maxID+1,"000");
           }
       }else {
           // Reached only when the grid comes back with no rows.
           return "001";
       }
   }
   catch(Exception e){
     throw new DAOException(e.toString());
   }

   return StringUtil.format(maxID+1,"000");
 }

 /*
  * 根据证件号码获取人员对象
  * @param certificateCode 证件号码
  * @return 人员对象
  */
 public HumanVO getHumanVOByCertificateCode(String certificateCode,int sourceAppID) {
   HumanVO humanVO = null;

   try {
     PreparedSQL pSQL = new PreparedSQL();
     pSQL.setSQL(
         "select * from SM_HUMAN_T where certificateCode = ? and SourceAppID=?");
     pSQL.setValue(1, certificateCode);
     pSQL.setValue(2,sourceAppID);
     Class c = humanVOClass;
     if (c == null) {
       try {
         c = Class.forName("com.renmenix.system.vo.HumanVO");
       }
       catch (ClassNotFoundException ex) {
         throw new NoClassDefFoundError(ex.getMessage());
       }
       humanVOClass = c;
     }
     // Several people can share a certificate code within an application; without ORDER BY, which
     // one is returned is up to the database.
     List humanList = select(pSQL, c);

     // An empty list leaves humanVO null, which the caller receives.
     if (humanList.size() > 0) {
       humanVO = (HumanVO) humanList.get(0);
     }
   }
   catch (Exception e) {
     throw new DAOException(e.toString());
   }

   return humanVO;
 }

 /*
  * 根据证件号码、证件类型 获取人员对象
  * @param certificateCode 证件号码
  * @return 人员对象
  */
 public HumanVO getHumanVOByCertificateCode(String certificateCode,int certificateType,int sourceAppID) {
   HumanVO humanVO = null;

   try {
     PreparedSQL pSQL = new PreparedSQL();
     // Adds the certificate type to the match, which narrows the lookup compared with the
     // two-argument overload.
     pSQL.setSQL(
         "select * from SM_HUMAN_T where certificateCode = ? and CERTIFICATETYPE = ? and SourceAppID=?");
     pSQL.setValue(1, certificateCode);
     pSQL.setValue(2,certificateType);
     pSQL.setValue(3,sourceAppID);
     Class c = humanVOClass;
     if (c == null) {
       try {
         c = Class.forName("com.renmenix.system.vo.HumanVO");
       }
       catch (ClassNotFoundException ex) {
         throw new NoClassDefFoundError(ex.getMessage());
       }
       humanVOClass = c;
     }
     // Only the first matching row is used, as in the other overload.
     List humanList = select(pSQL, c);

     if (humanList.size() > 0) {
       humanVO = (HumanVO) humanList.get(0);
     }
   }
   catch (Exception e) {
     throw new DAOException(e.toString());
   }

   return humanVO;
 }

 /**
  * 根据filter删除一个表中的记录。
  * @param tableName String 表名
  * @param filter 过滤器
  * @return int 影响的行数。
  */
 public int delete(String tableName, Filter filter) {
   // -1 means no delete ran.
   int count = -1;

   try {
     // Each \r\n separator in the filter string becomes " and ", and the last 4 characters are cut
     // off. Example: "a=1\r\nb=2\r\n" becomes "a=1 and b=2 and ", then "a=1 and b=2 ". An empty
     // filter string makes substring throw, reported as DAOException.
     String sql = filter.toFilterString().replaceAll("\r\n", " and ");
     sql = sql.substring(0, sql.length() - 4);

     if (!sql.equals("")) {
       // tableName is concatenated into the SQL as given.
       sql = new StringBuffer("delete from ").append(tableName).append(" where ").toString() +
           sql;
       // The row count comes from the String overload of execute.
       count = execute(sql);
     }
   }
   catch (Exception e) {
     throw new DAOException(e.toString());
   }

   return count;
 }

 /**
  * 根据人员ID分页获得人员评议列表
  * @param humanID 人员ID
  * @return 人员评议VO列表
  */
 public List getHumanEvalByHumanID(int humanID, int page, int rows, String order_key,
                               String order_type) {
   try {
     PreparedSQL pSQL = new PreparedSQL();
     pSQL.setSQL("select * from SM_HUMAN_EVAL_T where humanID = ? ");
     pSQL.setValue(1, humanID);

     // The offset is page * rows, so page counts from 0 in this method.
     int max = page * rows;

     Class c = humanEvalVOClass;
     if (c == null) {
       try {
         c = Class.forName("com.renmenix.system.vo.HumanEvalVO");
       }
       catch (ClassNotFoundException ex) {
         throw new NoClassDefFoundError(ex.getMessage());
       }
       humanEvalVOClass = c;
     }
     // Results are not ordered, because the query has no ORDER BY.
     return select(pSQL, max, rows, c);
   }
   catch (Exception e) {
     throw new DAOException(e.toString());
   }
 }
 /**
   * 根据人员ID获取评议列表
   * @param humanID  int 人员ID
   * @return HumanEvalVO 评议信息列表
   */
  public List getHumanEvalByHumanID(int humanID) {
    try {

        PreparedSQL pSQL = new PreparedSQL();
        // All of the person's evaluation rows, unordered and without paging.
        pSQL.setSQL(
                "select * from SM_HUMAN_EVAL_T where humanID = ? ");
        pSQL.setValue(1, humanID);
        Class c = humanEvalVOClass;
        if (c == null) {
          try {
            c = Class.forName("com.renmenix.system.vo.HumanEvalVO");
          }
          catch (ClassNotFoundException ex) {
            throw new NoClassDefFoundError(ex.getMessage());
          }
          humanEvalVOClass = c;
        }
        return select(pSQL,c);


    }

    catch (Exception e) {
      throw new DAOException(e.toString());
    }

  }

  /**
   * 删除人员的评议
   * @param humanID int 人员ID
   * @return 操作了多少条数据
   */

  public int deleteHumanEvalByHumanID(int humanID) {
    try {
        PreparedSQL pSQL = new PreparedSQL();

        pSQL.setSQL("delete from SM_HUMAN_EVAL_T where humanID = ? ");
        pSQL.setValue(1, humanID);

        // Returns the number of evaluation rows deleted, as reported by execute.
        return execute(pSQL);
      }

    catch (Exception e) {
      throw new DAOException(e.toString());
    }
  }

  /**
   * 根据人员ID分页获得人员属性列表
   * @param humanID 人员ID
   * @return 人员属性VO列表
   */
 public List getHumanAttrByHumanID(int humanID, int page, int rows,
                                   String order_key, String order_type) {
   try {
     PreparedSQL pSQL = new PreparedSQL();
     pSQL.setSQL("select * from SM_HUMAN_ATTR_T where humanID = ? ");
     pSQL.setValue(1, humanID);

     // As in the evaluation list, the offset page * rows treats page as counting from 0.
     int max = page * rows;
     Class c = humanAttrVOClass;
     if (c == null) {
       try {
         c = Class.forName("com.renmenix.system.vo.HumanAttrVO");
       }
       catch (ClassNotFoundException ex) {
         throw new NoClassDefFoundError(ex.getMessage());
       }
       humanAttrVOClass = c;
     }
     return select(pSQL, max, rows, c);
   }
   catch (Exception e) {
     throw new DAOException(e.toString());
   }
 }

  /**
  * 组织ID，列出人员在组织中是否有效 -有效人员
  * @param orgid int型 OrgID
  * @return List型
  */
 public List getOrgHumanRelationListByOrgID(int orgid) {

   List result = null;
   try {

       PreparedSQL pSQL = new PreparedSQL();
       // Only memberships with valid = 1 in the given org.
       pSQL.setSQL(
               " select * from SM_R_ORG_HUMAN_T where orgid = ? and valid = 1");
       pSQL.setValue(1, orgid);
        Class c = orgHumanRelationVOClass;
       if (c == null) {
         try {
           c = Class.forName("com.renmenix.system.vo.OrgHumanRelationVO");
         }
         catch (ClassNotFoundException ex) {
           throw new NoClassDefFoundError(ex.getMessage());
         }
         orgHumanRelationVOClass = c;
       }
       result = select(pSQL, c);
   }
   catch (Exception e) {
     throw new DAOException(e.toString());
   }
   return result;
 }

/**
  * 组织ID，人员ID，列出人员在组织中是否有效：根据OrgID与人员ID，查看人员在该组织的有效性
  * @param humanID:人员ID orgID:组织ID
  * @return List型
  */
 public List getOrgHumanRelationListByHumanID(int humanID, int orgID) {

   List result = null;
   try {
       PreparedSQL pSQL = new PreparedSQL();
       pSQL.setSQL(
               " select * from SM_R_ORG_HUMAN_T where orgid = ? and humanid = ? and valid = 1 order by relationid desc");
       pSQL.setValue(1, orgID);
        pSQL.setValue(2, humanID);
        Class c = orgHumanRelationVOClass;
       if (c == null) {
         try {
           c = Class.forName("com.renmenix.system.vo.OrgHumanRelationVO");
         }
         catch (ClassNotFoundException ex) {
           throw new NoClassDefFoundError(ex.getMessage());
         }
         orgHumanRelationVOClass = c;
       }
       result = select(pSQL, c);
   }
   catch (Exception e) {
     throw new DAOException(e.toString());
   }
   return result;
 }

 /**
  * 查询一个类型的Org列表
  * @param typeID int型 Org type
  * @return List 型
  */
 public List getOrgListByTreeID(String treeID, int typeID) {
   List result = null;
   try {
       PreparedSQL pSQL = new PreparedSQL();
       // treeid is matched by prefix, so an org's whole subtree is returned in tree order; a null
       // treeID becomes the pattern "null%".
       pSQL.setSQL( " select * from sm_org_t where type = ? and treeid like ? order by treeid ");
       pSQL.setValue(1,typeID);
       pSQL.setValue(2, treeID+"%");

       Class c = organizationVOClass;
          if (c == null) {
            try {
              c = Class.forName("com.renmenix.system.vo.OrganizationVO");
            }
            catch (ClassNotFoundException ex) {
              throw new NoClassDefFoundError(ex.getMessage());
            }
            organizationVOClass = c;
          }
          result = select(pSQL, c);

   }
   catch (Exception e) {
     throw new DAOException(e.toString());
   }
   return result;
 }

  /**
   * 人员ID获取用户列表
   * @param humanID
   * @return SysUserVO List
   */
  public List getUserListOnHumanByHumanID(int humanID) {
    List result = null;
    try {
        PreparedSQL pSQL = new PreparedSQL();
        // Only valid users linked to the person.
        pSQL.setSQL(
           "SELECT a.*   FROM sm_user_t a  WHERE a.userID in (select userid from SM_R_HUMAN_USER_T where HumanID = ? ) AND a.valid = 1 ");
        pSQL.setValue(1, humanID);
        Class c = sysUserVOClass;
        if (c == null) {
          try {
            c = Class.forName("com.renmenix.system.vo.SysUserVO");
          } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
          }
          sysUserVOClass = c;
        }
        result = select(pSQL ,c);
    }
    catch (Exception e) {
      throw new DAOException(e.toString());
    }
    return result;
  }

  /**
   * 人员ID获取用户列表
   * @param humanID
   * @return SysUserVO List
   */
  public List getUserListOnHumanByHumanIDNotUse(int humanID) {
    List result = null;
    try {
        PreparedSQL pSQL = new PreparedSQL();
        // The same lookup as getUserListOnHumanByHumanID but without the valid filter, so inactive
        // users are included.
        pSQL.setSQL(
           "SELECT a.*   FROM sm_user_t a  WHERE a.userID in (select userid from SM_R_HUMAN_USER_T where HumanID = ? )");
        pSQL.setValue(1, humanID);
        Class c = sysUserVOClass;
        if (c == null) {
          try {
            c = Class.forName("com.renmenix.system.vo.SysUserVO");
          } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
          }
          sysUserVOClass = c;
        }
        result = select(pSQL ,c);
    }
    catch (Exception e) {
      throw new DAOException(e.toString());
    }
    return result;
  }
  /**
    * 由数据ID得到人员类型
    * @param appOldHumanID 人员数据ID
	* @return 返回对应的人员类型
    */
   
  public int getHumanType(String appOldHumanID){
	  	// Integer.MIN_VALUE when the input is null or empty, when no person matches, or when the
	  	// TYPE cell is empty.
	  	int humanType = Integer.MIN_VALUE;
	  	if(appOldHumanID != null && !appOldHumanID.equals(""))
	   {
		 	// The same positional split as getHumanList: the first two characters and the text
		 	// from index 6. There is no try here, so a short or non-numeric input throws
		 	// StringIndexOutOfBoundsException or NumberFormatException directly instead of
		 	// DAOException.
		 	long sourceAppID = Long.parseLong(appOldHumanID.substring(0, 2));
		 	long oldHumanID = Long.parseLong(appOldHumanID.substring(6, appOldHumanID.length()));
	        PreparedSQL pSQL = new PreparedSQL();
	        pSQL.setSQL(
	               "SELECT TYPE FROM sm_human_t WHERE sourceappid = ? AND oldhumanid = ?");
	        pSQL.setValue(1,sourceAppID);
	        pSQL.setValue(2, oldHumanID);
	        DataGrid dg = new BasicDataGrid(1);
	        select(pSQL,dg);
	        // Only a non-null, non-empty first cell is parsed; with several matches the first row
	        // wins.
	        if(dg!=null&&dg.getRowCount()>0&&dg.getCellData(0,0)!=null&&StringUtil.format(dg.getCellData(0,0)).length()>0)
	        	humanType = Integer.parseInt(StringUtil.format(dg.getCellData(0,0)));
	   }
	  	return humanType;
  }
  /**
    * 由数据ID得到人员ID
    * @param appOldHumanID 人员数据ID
	* @return 返回对应的人员ID
    */
   
	public int getHumanID(String appOldHumanID){
	  	// Integer.MIN_VALUE when the input is null or empty, or nothing matches.
	  	int humanID = Integer.MIN_VALUE;
	  	if(appOldHumanID != null && !appOldHumanID.equals(""))
	   {
		 	// The same split and the same uncaught parse exceptions as getHumanType.
		 	long sourceAppID = Long.parseLong(appOldHumanID.substring(0, 2));
		 	long oldHumanID = Long.parseLong(appOldHumanID.substring(6, appOldHumanID.length()));
	        PreparedSQL pSQL = new PreparedSQL();
	        pSQL.setSQL(
	               "SELECT humanid FROM sm_human_t WHERE sourceappid = ? AND oldhumanid = ?");
	        pSQL.setValue(1,sourceAppID);
	        pSQL.setValue(2, oldHumanID);
	        DataGrid dg = new BasicDataGrid(1);
	        select(pSQL,dg);
	        if(dg!=null&&dg.getRowCount()>0&&dg.getCellData(0,0)!=null&&StringUtil.format(dg.getCellData(0,0)).length()>0)
	        	humanID = Integer.parseInt(StringUtil.format(dg.getCellData(0,0)));
	   }
	  	return humanID;
  }
	/**
	    * 由人员ID得到用户ID
	    * @param humanID 人员ID
		* @return 返回人员对应的用户ID
	    */
	   
		public int getUserID(int humanID){
		  	// Integer.MIN_VALUE when the person has no linked user; with several links the first
		  	// row wins. Exceptions from select are not caught here.
		  	int userID = Integer.MIN_VALUE;
		        PreparedSQL pSQL = new PreparedSQL();
		        pSQL.setSQL(
		               "SELECT userid FROM sm_r_human_user_t WHERE humanid = ?");
		        pSQL.setValue(1,humanID);
		        DataGrid dg = new BasicDataGrid(1);
		        select(pSQL ,dg);
		        if(dg!=null&&dg.getRowCount()>0&&dg.getCellData(0,0)!=null&&StringUtil.format(dg.getCellData(0,0)).length()>0)
		        	userID = Integer.parseInt(StringUtil.format(dg.getCellData(0,0)));
		  	return userID;
	  }
		
	   /**
	    * 判断用户是否没有DESCRIPTION为'2'的密钥日志记录
	    * @param userID 用户ID 
		* @return 没有该记录时返回true，否则返回false
	    */
	   
		public boolean ifHaveUserKeyLog(int userID){
		  	// True means the user has no key log row whose DESCRIPTION is the text '2'.
		  	boolean result = false;
	        PreparedSQL pSQL = new PreparedSQL();
	        pSQL.setSQL("SELECT recordID FROM sm_user_key_log_t WHERE userid = ? and DESCRIPTION = '2' ");
	        pSQL.setValue(1,userID);
	        DataGrid dg = new BasicDataGrid(1);
	        select(pSQL ,dg);
	        // Any matching row, even one, makes the result false.
	        if(dg!=null&&dg.getRowCount()>0){
	        	result = false;
	        }
	        else{
	        	result = true;
	        }
	        
		  	return result;
	  }
		
		/**
		 * 删除人员及其对应用户的所有相关数据
		 * @param humanID 人员ID
		 * @param userID 用户ID
		 * @return 总是返回true
		 */
		public boolean deleteAllMessageOfHuman(int humanID,int userID)
	    {
			// Rows that refer to the person or user (key log, memberships, attributes,
			// evaluations, person-user links, role links, user extension) are deleted first, and
			// the person and user rows last. Nothing is caught, so a failure stops the sequence
			// with the earlier deletes already executed.
			PreparedSQL pSQL = new PreparedSQL();
			pSQL.setSQL("DELETE FROM SM_USER_KEY_LOG_T WHERE userid = ?");
			pSQL.setValue(1,userID);
			execute(pSQL);
			
			pSQL.clear();
			pSQL.setSQL("DELETE FROM sm_r_org_human_t WHERE humanid = ?");
			pSQL.setValue(1,humanID);
			execute(pSQL);
			
			pSQL.clear();
			pSQL.setSQL("DELETE FROM sm_human_attr_t WHERE humanid = ?");
			pSQL.setValue(1,humanID);
			execute(pSQL);
			
			pSQL.clear();
			pSQL.setSQL("DELETE FROM sm_human_eval_t WHERE humanid = ?");
			pSQL.setValue(1,humanID);
			execute(pSQL);
			
			pSQL.clear();
			pSQL.setSQL("DELETE FROM sm_r_human_user_t WHERE humanid = ?");
			pSQL.setValue(1,humanID);
			execute(pSQL);
			
			pSQL.clear();
			// Role links are removed only for the given userID; other users linked to the same
			// person keep theirs.
			pSQL.setSQL("DELETE FROM sm_r_role_user_t WHERE userid = ?");
			pSQL.setValue(1,userID);
			execute(pSQL);
			
			pSQL.clear();
			pSQL.setSQL("DELETE FROM sm_user_ext_t WHERE userid = ?");
			pSQL.setValue(1,userID);
			execute(pSQL);
			
			pSQL.clear();
			// The person row goes after all rows keyed by humanid.
			pSQL.setSQL("DELETE FROM sm_human_t WHERE humanid = ?");
			pSQL.setValue(1,humanID);
			execute(pSQL);
			
			pSQL.clear();
			pSQL.setSQL("DELETE FROM sm_user_t WHERE userid = ?");
			pSQL.setValue(1,userID);
			execute(pSQL);

			pSQL.clear();
			// Returns true whenever all nine deletes ran without throwing.
			return true;
	    }
		
	   /**
	    * 由人员ID  查询组织ID  有效
	    * @param humanID 人员ID 
		* @return 组织ID
	    */
	   
		public int getOrgIDByHumanID(int humanID){
		  	// Integer.MIN_VALUE when the person has no valid membership.
		  	int orgID = Integer.MIN_VALUE;
	        PreparedSQL pSQL = new PreparedSQL();
	        // Among valid memberships, the one with the highest relationid decides.
	        pSQL.setSQL("SELECT orgid FROM sm_r_org_human_t WHERE humanid = ? AND valid = 1 ORDER BY relationid DESC");
	        pSQL.setValue(1, humanID);
	        DataGrid dg = new BasicDataGrid(1);
	        select(pSQL, dg);
	        if(dg!=null&&dg.getRowCount()>0&&dg.getCellData(0,0)!=null&&StringUtil.format(dg.getCellData(0,0)).length()>0)
	        	orgID = Integer.parseInt(StringUtil.format(dg.getCellData(0,0)));
		  	return orgID;
	  }
		
		/**
		  * 通过姓名、证件号码、证件类型及人员类型，查询不在该机构中的有效人员
		  * @param ID int型 机构ID
		  * @return BasicDataGrid 型 包含相应数据
		  */
		 public DataGrid getHumanNotINOrganizationByOrgID(
		     int ID, String name, String CertificateType, String CertificateCode,String type,
		     int rows, int page,
		     String okey, String order) {
		   // str用于组小sql语句
		   String str = "";

		   String sdr = "";
		   String scr = "";
		   // Optional person type filter, which the other overload of this method does not have.
		   String con = "";

		   try {
		     // 判断如果okey不为空，则从后台排序
		     str = buildOrderBy(okey, order);
		   if (page < 1) {
		     page = 1;
		   }
		   // As in the other overload, the three text filters must be non-null; empty means no
		   // condition.
		   if (! (CertificateType.equals(""))) {
		     sdr = new StringBuffer(" and a.CertificateType ='").append(CertificateType.replaceAll("'", "''")).append("' ").toString();
		   }
		   if (! (CertificateCode.equals(""))) {
		     scr = new StringBuffer(" and a.CertificateCode ='").append(CertificateCode.replaceAll("'", "''")).append("' ").toString();
		   }
		   if (! (type.equals(""))){
		       // The type is compared as a quoted literal, with quotes doubled.
		       con = new StringBuffer(" and a.type ='").append(type.replaceAll("'", "''")).append("' ").toString();
		   }
		   DataGrid dg = new BasicDataGrid(5);

		   PreparedSQL pSQL = new PreparedSQL();

		     // Requires a.valid = 1 and, unlike the overload without type, does not fix a.type to
		     // 1; a person with any membership row in the org is excluded.
		     pSQL.setSQL(
		       new StringBuffer(
		     " SELECT   a.HumanID,a.Name ,a.Sex,            (select Name                   from SM_DM_CERTIFICATE_T                   where id=a.CertificateType) as CertificateName ,         a.CertificateCode  from SM_HUMAN_T a   where a.valid=1 and a.Name like ?  and a.humanID  not in(                                          select humanID                                           from sm_r_org_human_t                                           where orgid =?)  ").
		       append(sdr).append(scr).append(con).append(str).toString());
		     pSQL.setValue(1, new StringBuffer("%").append(name).append("%").toString());
		     pSQL.setValue(2, ID);
		     // The page was clamped to at least 1 above.
		     select(pSQL, (page - 1) * rows, rows, dg);

		     return dg;
		   }
		   catch (Exception e) {
		     // 如果出错则抛出自定义异常以供上层处理
		     throw new DAOException(e.toString());
		   }
		 }  
  /**
   * 根据人员ID及默认应用ID获取用户列表
   * @param humanID
   * @return SysUserVO List
   */
  public List getUserListOnHumanByHumanIDAndAppID(int humanID,int appID) {
    List result = null;
    try {
        PreparedSQL pSQL = new PreparedSQL();
        // Valid users linked to the person whose DEFAULTAPPID equals appID.
        pSQL.setSQL(
           "SELECT a.*   FROM sm_user_t a  WHERE a.userID in (select userid from SM_R_HUMAN_USER_T where HumanID = ? ) AND a.valid = 1 And DEFAULTAPPID= ?");
        pSQL.setValue(1, humanID);
        pSQL.setValue(2, appID);
        Class c = sysUserVOClass;
        if (c == null) {
          try {
            c = Class.forName("com.renmenix.system.vo.SysUserVO");
          } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
          }
          sysUserVOClass = c;
        }
        result = select(pSQL ,c);
    }
    catch (Exception e) {
      throw new DAOException(e.toString());
    }
    return result;
  }
  
  /**
   * 根据原人员ID及应用ID获取人员ID
   * @param oldHumanID 原人员ID
   * @param appID 应用ID
   * @return 人员ID，找不到时返回-1
   */
  public int getHumanIDByOldHumanIDAndAppID(int oldHumanID , int appID) {
	 
    // Holds the list of matching people; only its first element matters.
    List result = null;
    try {
        PreparedSQL pSQL = new PreparedSQL();
        pSQL.setSQL(
           "SELECT a.*   FROM sm_human_t a  WHERE a.valid = 1 And oldhumanid= ? and SOURCEAPPID=? ");
        pSQL.setValue(1, oldHumanID);
        pSQL.setValue(2, appID);
        Class c = humanVOClass;
        if (c == null) {
          try {
            c = Class.forName("com.renmenix.system.vo.HumanVO");
          } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
          }
          humanVOClass = c;
        }
        result = select(pSQL ,c);
        if(result!=null && result.size() > 0)
        {
        	// First valid person with this old ID and source application; with several matches the
        	// database order decides.
        	return ((HumanVO)result.get(0)).getHumanID();
        }
    }
    catch (Exception e) {
      throw new DAOException(e.toString());
    }
    // -1 signals not found here, unlike the Integer.MIN_VALUE used by getHumanID.
    return -1;
  }
  
  
  /**
   * 保存人员照片地址
   * @param HumanID 人员ID
   * @param PhotoURL 照片地址
   * @return 成功返回true
   */
  public boolean addPhoto(String HumanID,String PhotoURL) {
	 
	  boolean success=false;

    try {
        PreparedSQL pSQL = new PreparedSQL();
    	// Stores only the URL text; the photo data in SM_HUMAN_PHOTO_T is not touched.
    	pSQL.setSQL("update SM_HUMAN_T set PhotoURL =? where humanID=?");
        pSQL.setValue(1,PhotoURL);
		pSQL.setValue(2,HumanID);
		
		execute(pSQL);
		
		success = true;
    }
    catch (Exception e) {
      throw new DAOException(e.toString());
    }
    return success;
  }
  
  /**
   * Returns the formatted PhotoURL cell of the first row, or "" when the grid object is null;
   * failures come back as DAOException.
   */
  public String getPhotoURL(String HumanID) {
	  
	    try {
	        PreparedSQL pSQL = new PreparedSQL();
	        pSQL.setSQL("select PhotoURL from SM_HUMAN_T where humanID=?");
	        pSQL.setValue(1, HumanID);
	        DataGrid dg = new BasicDataGrid(1);
	        
	        select(pSQL,dg);
	        
	        String url = "";
	        
	        if(dg!=null) {
	        	
	        	// Reads row 0 without checking the row count first.
	        	url = StringUtil.format(dg.getCellData(0, 0));
	        }
	        
	        return url;
	    }
	    catch (Exception e) {
	      throw new DAOException(e.toString());
	    }	  
	}
  
  /** 
   * 将照片存入数据库
   * @param fis 照片的输入流
   * @param pkVal 主键值
   */
  public boolean addPic(InputStream fis, String pkVal) { 
	  
    try{  
    	PreparedSQL strsql = new PreparedSQL();
    	// Counts existing photo rows for this person to decide whether the placeholder insert
    	// below is needed.
    	strsql.setSQL("select count(humanID) from SM_HUMAN_PHOTO_T where humaniD=?");
    	strsql.setValue(1, pkVal);
    	DataGrid dg = new BasicDataGrid(1);
    	select(strsql,dg);
    	
    	//如果数据库中没有该记录，需先插入一个空白记录 
	    if(StringUtil.format(dg.getCellData(0,0)).equals("0"))
	    {
	    	PreparedSQL sql = new PreparedSQL();
	    	// The placeholder row holds the ID with a null photo, and the BLOB update below fills
	    	// the photo column.
	    	sql.setSQL("insert into SM_HUMAN_PHOTO_T  values (?,null)");
	    	sql.setValue(1, pkVal);
	        execute(sql);
	    }
    	  	    	
      String colName="HUMANPHOTO";
      String tableName = "SM_HUMAN_PHOTO_T";
      String pkName="HUMANID";
      ByteArray tempBA=null;
      tempBA = new ByteArray();
      // The whole stream is read into memory and closed before the database write.
      tempBA.readAll(fis);
      fis.close();
      
      // updateBlob takes a text condition, so the key is inlined as HUMANID='id' with quotes
      // doubled; its boolean becomes the return value.
      boolean flag = updateBlob(tableName,colName,pkName+"='"+String.valueOf(pkVal).replaceAll("'", "''")+"'",tempBA);
      return flag;
      
      } catch(Exception e){  
	      // On failure the stream is closed again, with errors from that close ignored, and the
	      // method returns false instead of throwing; unlike the byte-array overload, this one
	      // does not update PLATFORMMODIFIEDTIME.
	      try { fis.close(); } catch (Exception ex) { }
	      e.printStackTrace();   
	      return false;
	  }       
  }
  
  
  /** 
   * 删除人员照片
   * @param humanId 人员ID
   */
  public boolean  deletePic(String humanId) { 
	  
    try{  
    	PreparedSQL strsql = new PreparedSQL();
    	// Removes the photo row; a person without a photo is not an error, and the timestamp is
    	// still updated.
    	strsql.setSQL("delete from SM_HUMAN_PHOTO_T where humaniD=?");
    	strsql.setValue(1,humanId);
        execute(strsql);
        
        strsql.clear();
        // Stamps the person row with the database's sysdate so the photo change is recorded on
        // SM_HUMAN_T.
        strsql.setSQL("update sm_human_t set PLATFORMMODIFIEDTIME=sysdate where humanid=?");
        strsql.setValue(1,humanId);
        execute(strsql);
        // Any failure prints the trace and returns false instead of throwing.
        return true;
	  
    }catch(Exception e){  
	      e.printStackTrace();   
	      return false;
	  }       
  }
  
  
  /** 
   * 将照片字节流存入数据库
   * @param array 照片的字节数组
   * @param pkVal 主键值
   */
  public boolean addPic(byte[] array, String pkVal) { 
	  
    try{  
    	PreparedSQL strsql = new PreparedSQL();
    	strsql.setSQL("select count(humanID) from SM_HUMAN_PHOTO_T where humaniD=?");
    	strsql.setValue(1, pkVal);
    	DataGrid dg = new BasicDataGrid(1);
    	select(strsql,dg);
    	
    	//如果数据库中没有该记录，需先插入一个空白记录 
	    if(StringUtil.format(dg.getCellData(0,0)).equals("0"))
	    {
	    	PreparedSQL sql = new PreparedSQL();
	    	sql.setSQL("insert into SM_HUMAN_PHOTO_T  values (?,null)");
	    	sql.setValue(1, pkVal);
	        execute(sql);
	    }
    	  	    	
      String colName="HUMANPHOTO";
      String tableName = "SM_HUMAN_PHOTO_T";
      String pkName="HUMANID";

      
      // Writes the bytes into the photo column of the row selected by the inlined key.
      boolean flag = updateBlob(tableName,colName,pkName+"='"+String.valueOf(pkVal).replaceAll("'", "''")+"'",array);
      strsql.clear();
      // The timestamp update runs even when updateBlob returned false; the return value reflects
      // only updateBlob.
      strsql.setSQL("update sm_human_t set PLATFORMMODIFIEDTIME=sysdate where humanid=?");
      strsql.setValue(1,pkVal);
      execute(strsql);
      return flag;
      
      } catch(Exception e){  
	      e.printStackTrace();   
	      return false;
	  }       
  }
  
	
  /** 
   * 获得人员头像的字节流
   * @param pkVal String型，人员id
   */
  public ByteArray getPic(String pkVal) { 
	  
    try{  

    	String colName="HUMANPHOTO";
        String tableName = "SM_HUMAN_PHOTO_T";
        String pkName="HUMANID";
        ByteArray tempBA=null;
        tempBA = new ByteArray();
        // The ByteArray created above is replaced by whatever selectBlob returns.
        tempBA=selectBlob(tableName,colName,pkName+"='"+String.valueOf(pkVal).replaceAll("'", "''")+"'");
        
        return tempBA;
        
    }
    catch(DAOException e){  
    	e.printStackTrace();
    	// Only DAOException is caught and rethrown; other runtime exceptions pass through
    	// unchanged.
    	throw new DAOException(e.toString());
	  }       
  }
  
  /**
  *查询组织机构表树
  *@return DataGrid
  */
  public DataGrid getOrgTreee()
  {
  		DataGrid dg=new BasicDataGrid(3);
  		try{
  			PreparedSQL pSQL = new PreparedSQL();
  			// Valid orgs of type 0 ordered by treeid; the GROUP BY over all selected columns
  			// collapses identical rows.
  			pSQL.setSQL("select orgID,treeid,name from sm_org_t where type=0 and valid=1  group by orgID,treeid,name order by treeID");
  			
  			select(pSQL,dg);
  			if(dg!=null){
  				for(int i=0;i<dg.getRowCount();i++){
  					// Rows with a null treeid keep their name without indentation.
  					if(dg.getCellData(1,i)!=null){
  						int leg=StringUtil.format(dg.getCellData(1,i)).length();
  						String temp="";
  						
  						// Indentation from the treeid length: length 4 gets no prefix, length 8
  						// gets "----", length 12 gets "------", so each further 4 characters add
  						// one "--".
  						for(int j=0;j<leg-4;j+=4){
  							temp=new StringBuffer(temp).append("--").toString();
  						}
  						// This extra "--" is added for any treeid longer than 4 characters.
  						if(leg>4)
  							temp=new StringBuffer(temp).append("--").toString();
  						
  						// Writes the prefixed name back into column 2 of the same row, so callers
  						// receive the name already indented.
  						dg.setCellData(2,i,(new StringBuffer(temp).append(StringUtil.format(dg.getCellData(2,i)))).toString());
  					}
  				}
  				
  				return dg;
  			}
  		}
  		catch(DAOException e){
  			throw new DAOException(e.toString());
  		}
  		
  		return dg;
  }
  
  /**
 * 从机构中删除该人员
 * @param humanID		人员ID
 * @param orgId			机构ID
 * @return				表示成功或失败的布尔值
 */
  public boolean delHumanfromOrg(String humanID, String orgID) {
  	boolean rs=false;
  	
  	try{
  		PreparedSQL pSQL = new PreparedSQL();
  		// Deletes the membership without renumbering OrderID, unlike deleteOrder, so the org's
  		// numbering can have a gap afterwards.
  		pSQL.setSQL("delete from  SM_R_ORG_HUMAN_T  where humanID=? and orgID=?");
  		pSQL.setValue(1, humanID);
  		pSQL.setValue(2, orgID);
  		execute(pSQL);
  		rs=true;
  	}
  	catch(DAOException e){
  		throw new DAOException(e.toString());
  	}
  	
  	return rs;
  }
  
  /**
 * 将选中的机构设为人员的默认机构
 * @param humanID		人员ID
 * @param orgId			机构ID
 * @return				表示成功或失败的布尔值
 */
  public boolean setDefaultOrg(String humanID, String orgID) {
  	boolean rs=false;
  	
  	try{
  		PreparedSQL pSQL = new PreparedSQL();
  		// Clears the flag on all of the person's memberships first and then sets it on the chosen
  		// org, so at most one membership ends with DEFAULTORG = 1, or none if the person is not in
  		// that org.
  		pSQL.setSQL("update SM_R_ORG_HUMAN_T set DEFAULTORG=0 where humanID=? ");
  		pSQL.setValue(1, humanID);
  		execute(pSQL);
  		pSQL.clear();
  		pSQL.setSQL("update SM_R_ORG_HUMAN_T set DEFAULTORG=1 where humanID=? and orgID=?");
  		pSQL.setValue(1, humanID);
  		pSQL.setValue(2, orgID);

  		execute(pSQL);
  		rs=true;
  	}
  	catch(DAOException e){
  		throw new DAOException(e.toString());
  	}
  	
  	return rs;
  }
  
  /**  
   * 人员信息分页列表查询，
   * @param rows int型
   * @param page int型
   */
  public DataGrid getFirstHumanGrid( int rows, int page,
                                   String okey, String order) {

    DataGrid dg;
    // str用于组小sql语句
    String str = "";
    dg = new BasicDataGrid(12);
    try {
      // 判断如果okey不为空，则从后台排序
      str = buildOrderBy(okey, order);

      PreparedSQL pSQL = new PreparedSQL();
      // All valid people with an outer join to memberships, so a person appears once per
      // membership and people without one still appear.
      pSQL.setSQL(
    	        new StringBuffer(
    	            "select (select TREEID from SM_ORG_T where orgid = o.orgid ) as treeId,(select name from SM_ORG_T where orgid = o.orgid ) as orgName ,(select name from SM_HUMAN_TYPE_T where id = a.type) as humanType, a.humanID,a.name,a.sex,(select Name from SM_DM_CERTIFICATE_T   where ID=a.CertificateType) as CertificateName, a.CertificateCode,a.valid,a.type,a.sourceAppID,a.oldHumanID  from sm_human_t a,SM_R_ORG_HUMAN_T o where a.valid=1 and a.humanid=o.humanid(+)").
    	            append(str).toString());

      // page is not clamped here; callers start at 1.
      select(pSQL, (page - 1) * rows, rows, dg);

    }
    catch (DAOException e) {
      // 如果出错则抛出自定义异常以供上层处理
      throw new DAOException(e.toString());
    }

    return dg;
  }

  /**
  *根据机构ID获取人员
  */
  public DataGrid getHumanOrgByOrgID(String orgID){
  	DataGrid BasicDataGrid = new BasicDataGrid(1);
  	// The org ID is inlined with quotes doubled; String.valueOf turns null into the text "null".
  	// There is no try, so exceptions from select reach the caller unchanged.
  	String strSql="select a.humanid from sm_human_t a,sm_org_t b, sm_r_org_human_t c "+
  					"where b.orgID=c.orgID and a.humanID=c.humanID and b.orgID='"+
  					String.valueOf(orgID).replaceAll("'", "''")+"' ";
  	select(strSql,BasicDataGrid);
  	return BasicDataGrid;
  }

  /**
   * Returns every person-user link with its HUMANID, USERID and HUMANTYPE, reading the table
   * through the PLATFORM schema, unlike the other queries here.
   */
  public DataGrid getHumanUserRelationList(){
	  try{
		  
		  PreparedSQL pSQL = new PreparedSQL();
		  pSQL.setSQL("SELECT HUMANID, USERID, HUMANTYPE FROM PLATFORM.SM_R_HUMAN_USER_T ");
		  DataGrid dg = new BasicDataGrid(3);
		  select(pSQL,dg);
		  return dg;
		  
	  }catch(Exception e){
		 throw  new DAOException(e.toString());
	  }
  }  
  /**
   * Returns the first person linked to the user, or null when there is none.
   */
  public HumanVO getHumanOnUser(int userID) {
	    List result = null;
	    try {

	      PreparedSQL pSQL = new PreparedSQL();
	      pSQL.setSQL(
	          "SELECT a.*   FROM sm_human_t a,SM_R_HUMAN_USER_T r   WHERE a.HumanID=r.humanID and r.userid= ?");
	      pSQL.setValue(1, userID);
	      Class c = humanVOClass;
	      if (c == null) {
	        try {
	          c = Class.forName("com.renmenix.system.vo.HumanVO");
	        }
	        catch (ClassNotFoundException ex) {
	          throw new NoClassDefFoundError(ex.getMessage());
	        }
	        humanVOClass = c;
	      }
	      result = select(pSQL, c);
	     if(result!=null && result.size() > 0){
	    	 return (HumanVO) result.get(0);
	     }
	    }
	    catch (Exception e) {
	      // 如果出错则抛出自定义异常以供上层处理
	      throw new DAOException(e.toString());
	    }
	    return null;
	  }
  
  /**
   * 获取所有有照片的人员ID
   * @return 人员ID列表
   */
  public DataGrid getHumanIDs()
  {
	  try
	  {
		  PreparedSQL pSQL = new PreparedSQL();
		  // One row per stored photo, which lists the people that have a photo, ordered by ID.
		  pSQL.setSQL("SELECT HUMANID FROM SM_HUMAN_PHOTO_T order by humanID ");
		  DataGrid dg = new BasicDataGrid(1);
		  select(pSQL,dg);
		  return dg;
	  }
	  catch(Exception e)
	  {
		  throw new DAOException(e.toString());
	  }
	  
  }
  
  /**
   * 根据证件号码获取人员信息
   * @param key 证件号码
   * @return 人员对象，找不到时返回null
   */
  public HumanVO getHumanByCertificateCode(String key)
  {
	  // The key is formatted and trimmed before its length is checked; empty keys and keys whose
	  // length is neither 15 nor 18 return null without any query.
	  if(StringUtil.format(key).trim().length()==0)
		  return null;
	  else if(StringUtil.format(key).trim().length()==15)
	  {
		  try
		  {
			  PreparedSQL pSQL = new PreparedSQL();
			  // Both sides are upper-cased, so letters in the code match regardless of case.
			  pSQL.setSQL("SELECT * FROM SM_HUMAN_T where upper(certificateCode)=? ");
			  pSQL.setValue(1,StringUtil.format(key).trim().toUpperCase());
			  Class c = humanVOClass;
		      if (c == null) {
		        try {
		          c = Class.forName("com.renmenix.system.vo.HumanVO");
		        }
		        catch (ClassNotFoundException ex) {
		          throw new NoClassDefFoundError(ex.getMessage());
		        }
		        humanVOClass = c;
		      }
		      // An exact hit on the 15-character form is returned first.
		      List list = select(pSQL, c);
		      if(list.size()>0)
		         return (HumanVO)list.get(0);
		      else
		    	  {
		    	  	// Otherwise the key is passed to IDCardUtil.from15to18 and the lookup is
		    	  	// retried with the result, reusing the same statement.
		    	  	key=IDCardUtil.from15to18(19,StringUtil.format(key).trim());
		    	  	// Only the value is replaced; the SQL text stays the same.
		    	  	pSQL.setValue(1,key.toUpperCase());
		      		Class c2 = humanVOClass;
		            if (c2 == null) {
		              try {
		                c2 = Class.forName("com.renmenix.system.vo.HumanVO");
		              }
		              catch (ClassNotFoundException ex) {
		                throw new NoClassDefFoundError(ex.getMessage());
		              }
		              humanVOClass = c2;
		            }
		            List list2 = select(pSQL, c2);
	      		
		      	    if(list2.size()>0)
		      	    	return (HumanVO)list2.get(0);
		      	    else
		      	    	return null;	
		    	  }
	       }
		  catch(Exception e)
		  {
			  throw new DAOException(e.toString());
		  }
	  }
	  else if(StringUtil.format(key).trim().length()==18)
	  {
		  try{
			  PreparedSQL pSQL = new PreparedSQL();
			  // The 18-character lookup works like the 15-character one, with the conversion going
			  // the other way.
			  pSQL.setSQL("SELECT * FROM SM_HUMAN_T where upper(certificateCode)=? ");
			  pSQL.setValue(1,StringUtil.format(key).trim().toUpperCase());
			  Class c = humanVOClass;
		      if (c == null) {
		        try {
		          c = Class.forName("com.renmenix.system.vo.HumanVO");
		        }
		        catch (ClassNotFoundException ex) {
		          throw new NoClassDefFoundError(ex.getMessage());
		        }
		        humanVOClass = c;
		      }
		      List list = select(pSQL, c);
		      if(list.size()>0)
		         return (HumanVO)list.get(0);
		      else
		    	  {
		    	  	// When the 18-character form is not found, the key from IDCardUtil.from18to15
		    	  	// is tried instead.
		    	  	key=IDCardUtil.from18to15(StringUtil.format(key).trim());
		    	  	pSQL.setValue(1,key.toUpperCase());
		      		Class c2 = humanVOClass;
		            if (c2 == null) {
		              try {
		                c2 = Class.forName("com.renmenix.system.vo.HumanVO");
		              }
		              catch (ClassNotFoundException ex) {
		                throw new NoClassDefFoundError(ex.getMessage());
		              }
		              humanVOClass = c2;
		            }
		            List list2 = select(pSQL, c2);
	      		
		      	    // null when neither form of the code matched.
		      	    if(list2.size()>0)
		      	    	return (HumanVO)list2.get(0);
		      	    else
		      	    	return null;	
		    	  }
		  }
		  catch(Exception e)
		  {
			  throw new DAOException(e.toString());
		  }
	  }
	  else 
		  return null;
  }
  
  
  
  /**
     * 根据人员ID,应用ID下的角色获取用户列表
     * @param humanID
     * @return SysUserVO List
     */
    public List getUserListOnHumanByHumanIDAndRoleAppID(int humanID,int appID) {
      List result = null;
      try {
          PreparedSQL pSQL = new PreparedSQL();
          // Valid users linked to the person who hold at least one role belonging to appID; the
          // DISTINCT inside the subquery only affects the IN list.
          pSQL.setSQL(
          	" SELECT  a.*  "
          	+" FROM   sm_user_t a, SM_R_HUMAN_USER_T r "
          	+" WHERE       a.userid=r.userid "
          	+"  AND r.HumanID = ? "
          	+" AND a.valid = 1 "
          	+" and a.userid in( select distinct(ru.userid) from         sm_r_role_user_t ru,        SM_ROLE_T role        where ru.roleid = role.roleid        AND role.appid = ?        ) "
          	+"       ");
          // The humanID is bound to the first placeholder and appID to the second, in the order
          // they appear in the SQL.
          pSQL.setValue(1, humanID);
          pSQL.setValue(2, appID);
          Class c = sysUserVOClass;
          if (c == null) {
            try {
              c = Class.forName("com.renmenix.system.vo.SysUserVO");
            } catch (ClassNotFoundException e) {
              throw new NoClassDefFoundError(e.getMessage());
            }
            sysUserVOClass = c;
          }
          result = select(pSQL ,c);
      }
      catch (Exception e) {
        throw new DAOException(e.toString());
      }
      return result;
    }
    
   
}
