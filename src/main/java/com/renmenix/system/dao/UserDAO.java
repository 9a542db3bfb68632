/*
 * Data access for system users, built on SystemDAO's select and execute helpers. It covers lookups
 * by login name, role, app, human and organization, uniqueness checks, password updates, role and
 * human link upkeep, and queries over the certificate tables SM_USER_EXT_T and SM_USER_KEY_LOG_T.
 * Most methods build a PreparedSQL, bind values by 1-based position, then either map rows onto a
 * VO class or fill a BasicDataGrid. Search methods gather optional filters into a value list that
 * prepareQuery binds in append order, while orderByClause checks the sort input. Methods with a
 * try block rethrow any Exception as a DAOException built from the cause's toString; the rest let
 * failures pass unchanged.
 */
package com.renmenix.system.dao;

import com.renmenix.framework.dao.DAOException;
import com.renmenix.framework.dao.PreparedSQL;
import com.renmenix.framework.dao.SQLFilter;
import com.renmenix.framework.lang.CharArray;
import com.renmenix.framework.struct.BasicDataGrid;
import com.renmenix.framework.struct.DataGrid;
import com.renmenix.framework.util.StringUtil;
import com.renmenix.system.vo.HumanVO;
import com.renmenix.system.vo.SysUserVO;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Inherits the select and execute overloads used throughout; the only state is the three static
 * class caches below, which all instances share.
 */
public class UserDAO extends SystemDAO
{
	/**
	 * Cached SysUserVO class, filled by Class.forName the first time a method finds it null and
	 * reused afterwards.
	 */
	static Class sysUserVOClass;
	/**
	 * Cached HumanVO class, read and filled only by getHumanOnUserID.
	 */
	static Class humanVOClass;
	/**
	 * Cached HRUserVO class, read and filled by getHRUserList and hasRoleOfApp.
	 */
	static Class hrUserVOClass;

	/** 删除用户的角色关联 */
	public int deleteUser(String userID) {
		try {
			PreparedSQL sql = new PreparedSQL();
			// Removes only the user's role links; the sm_user_t row and its human links stay,
			// unlike the int overload of deleteUser. The result is the count that execute reports.
			sql.setSQL("DELETE FROM sm_r_role_user_t WHERE userid = ?");
			sql.setValue(1, userID);
			int result = execute(sql);
			return result;
		} catch (Exception e) {
			throw new DAOException(e.toString());
		}
	}

	/** 新建用户时判断登录名是否重复 */
	public boolean ifUserAdd(String loginName) {
		boolean result = false;
		try {
			PreparedSQL sql = new PreparedSQL();
			// The login name is bound exactly as given, whereas getUserByLoginName lowercases both
			// sides.
			sql.setSQL("SELECT loginname FROM sm_user_t WHERE loginname = ?");
			sql.setValue(1, loginName);
			DataGrid grid = new BasicDataGrid(1);
			select(sql, grid);
			// Any matching row gives false and an empty result gives true, so true means the name
			// is free for a new user.
			if (grid != null && grid.getRowCount() > 0) {
				result = false;
			} else {
				result = true;
			}
			return result;
		} catch (Exception e) {
			throw new DAOException(e.toString());
		}
	}

	/** 编辑用户时判断登录名是否重复 */
	public boolean ifUserEdit(int userID, String loginName) {
		boolean result = false;
		try {
			PreparedSQL sql = new PreparedSQL();
			// Excluding the edited user's own id lets that user keep its current login name; true
			// means no other user holds it.
			sql.setSQL("SELECT loginname FROM sm_user_t WHERE loginname = ? AND userid <> ?");
			sql.setValue(1, loginName);
			sql.setValue(2, userID);
			DataGrid grid = new BasicDataGrid(1);
			select(sql, grid);
			if (grid != null && grid.getRowCount() > 0) {
				result = false;
			} else {
				result = true;
			}
			return result;
		} catch (Exception e) {
			throw new DAOException(e.toString());
		}
	}

	/** 新建时用户密钥序列号判断是否重复 */
	public boolean ifUserExtAdd(String passwordSequence) {
		boolean result = false;
		try {
			PreparedSQL sql = new PreparedSQL();
			// True means no SM_USER_EXT_T row carries this key sequence yet.
			sql.setSQL("SELECT passwordSequence FROM SM_USER_EXT_T WHERE passwordSequence = ?");
			sql.setValue(1, passwordSequence);
			DataGrid grid = new BasicDataGrid(1);
			select(sql, grid);
			if (grid != null && grid.getRowCount() > 0) {
				result = false;
			} else {
				result = true;
			}
			return result;
		} catch (Exception e) {
			throw new DAOException(e.toString());
		}
	}

	/** 编辑时用户密钥序列号判断是否重复 */
	public boolean ifUserExtEdit(int userID, String passwordSequence) {
		boolean result = false;
		try {
			PreparedSQL sql = new PreparedSQL();
			// Same check as ifUserExtAdd, but the user being edited is left out, so keeping its
			// own sequence still returns true.
			sql.setSQL("SELECT passwordSequence FROM SM_USER_EXT_T WHERE passwordSequence = ? AND userid <> ?");
			sql.setValue(1, passwordSequence);
			sql.setValue(2, userID);
			DataGrid grid = new BasicDataGrid(1);
			select(sql, grid);
			if (grid != null && grid.getRowCount() > 0) {
				result = false;
			} else {
				result = true;
			}
			return result;
		} catch (Exception e) {
			throw new DAOException(e.toString());
		}
	}

	/** 根据用户登录名获取用户 */
	public SysUserVO getUserByLoginName(String loginName) {
		try {
			PreparedSQL sql = new PreparedSQL();
			// SYSDATE is selected as an extra LoginTime column, so the mapped VO carries the
			// database time of the query. lower() on both sides makes the name match ignore case,
			// and only rows with Valid = 1 qualify.
			sql.setSQL("SELECT t.*, SYSDATE as LoginTime FROM SM_USER_T t WHERE lower(LoginName) = lower(?) AND Valid = 1");
			sql.setValue(1, loginName);
			List result = select(sql, SysUserVO.class);
			// Only the first mapped row is returned; an empty list gives null.
			if (result != null && result.size() > 0) {
				return (SysUserVO) result.get(0);
			} else {
				return null;
			}
		} catch (Exception e) {
			throw new DAOException(e.toString());
		}
	}

	/** 根据用户登录名,密码获取用户 */
	public SysUserVO getUserByLoginName(String loginName, String password) {
		try {
			PreparedSQL sql = new PreparedSQL();
			// The password is compared exactly as passed, so the caller must supply it in the form
			// it is stored in. A wrong password and an unknown or invalid user both end in null.
			sql.setSQL("SELECT t.*, SYSDATE as LoginTime FROM SM_USER_T t WHERE lower(LoginName) = lower(?) and password=? AND Valid = 1");
			sql.setValue(1, loginName);
			sql.setValue(2, password);
			List result = select(sql, SysUserVO.class);
			if (result != null && result.size() > 0) {
				return (SysUserVO) result.get(0);
			} else {
				return null;
			}
		} catch (Exception e) {
			throw new DAOException(e.toString());
		}
	}

	/** 根据角色ID获取用户列表 */
	public List getUserListByRoleID(int roleID) {
		List result = null;
		try {
			PreparedSQL sql = new PreparedSQL();
			// Rows follow the role's orderid, the value that insertRoleUser and
			// insertRoleUserRelation assign when they link users; only users with valid = 1 are
			// listed.
			sql.setSQL("SELECT   a.*" + "     FROM sm_user_t a, sm_r_role_user_t b" +
						"    WHERE a.userid = b.userid" + " AND b.roleid = ?" + " AND a.valid = 1" +
						" ORDER BY b.orderid ASC");
			sql.setValue(1, roleID);
			result = select(sql, SysUserVO.class);
			return result;
		} catch (Exception e) {
			throw new DAOException(e.toString());
		}
	}

	/** 根据角色所属的应用获取用户列表 */
	public List getUserListByAppID(int appID) {
		List result = null;
		try {
			PreparedSQL sql = new PreparedSQL();
			// The inner query takes distinct ids of users holding any role of the app, so a user
			// with two roles there appears once. No Valid filter is applied.
			sql.setSQL("select u.* from ( select distinct(userid) userid from sm_r_role_user_t ru,SM_ROLE_T r where "
					+ " r.ROLEID = ru.ROLEID" + " and r.appID=?" + " ) userIDInApp, "
					+ "  sm_user_t u where u.userid=userIDInApp.userid ");
			sql.setValue(1, appID);
			result = select(sql, SysUserVO.class);
			return result;
		} catch (Exception e) {
			throw new DAOException(e.toString());
		}
	}

	/** 获取拥有角色但对应人员不在任何组织中的用户列表 */
	public List getUserListByAppIDAndNotInOrganization() {
		List result = null;
		try {
			PreparedSQL sql = new PreparedSQL();
			// The (+) outer join keeps every human-user link, and o.ORGID is null then keeps only
			// those whose human has no organization row. These are intersected with all users
			// holding any role.
			sql.setSQL("select u.* from ( select distinct(userid) userid from sm_r_role_user_t ru,SM_ROLE_T r where "
					+ " r.ROLEID = ru.ROLEID" + " ) userIDInApp,"
					+ " ( select hu.* from SM_R_ORG_HUMAN_T o,SM_R_HUMAN_USER_T hu where hu.HUMANID=o.HUMANID(+) and o.ORGID is null) userIDNoOrg, "
					+ "  sm_user_t u where userIDInApp.userid = userIDNoOrg.userid and u.userid=userIDInApp.userid ");
			result = select(sql, SysUserVO.class);
			return result;
		} catch (Exception e) {
			throw new DAOException(e.toString());
		}
	}

	/** 获取拥有指定应用角色但对应人员不在任何组织中的用户列表 */
	public List getUserListByAppIDAndNotInOrganization(int appID) {
		List result = null;
		try {
			PreparedSQL sql = new PreparedSQL();
			// Same query as the no-argument version, but the role set is limited to roles of
			// appID, which is bound to the only placeholder.
			sql.setSQL("select u.* from ( select distinct(userid) userid from sm_r_role_user_t ru,SM_ROLE_T r where "
					+ " r.ROLEID = ru.ROLEID" + " and r.APPID=?"
					+ ") userIDInApp,"
					+ " ( select hu.* from SM_R_ORG_HUMAN_T o,SM_R_HUMAN_USER_T hu where hu.HUMANID=o.HUMANID(+) and o.ORGID is null) userIDNoOrg, "
					+ "  sm_user_t u where userIDInApp.userid = userIDNoOrg.userid and u.userid=userIDInApp.userid ");
			sql.setValue(1, appID);
			result = select(sql, SysUserVO.class);
			return result;
		} catch (Exception e) {
			throw new DAOException(e.toString());
		}
	}

	/** 根据humanID获取用户列表 */
	public List getUserListOnHumanByHumanID(int humanID) {
		List result = null;
		try {
			PreparedSQL sql = new PreparedSQL();
			// Lists users linked to the human through SM_R_HUMAN_USER_T, with no Valid filter, so
			// inactive users are included.
			sql.setSQL(	"SELECT a.*"
					+ "   FROM sm_user_t a"
					+ "  WHERE a.userID in (select userid from SM_R_HUMAN_USER_T where HumanID = ?) ");
			
			sql.setValue(1, humanID);
			
			result = select(sql, SysUserVO.class); 
			return result;
		} catch (Exception e) {
			throw new DAOException(e.toString());
		}
	}
	
	/** 根据humanID与appID获取用户列表 */
	public List getUserListOnHumanByHumanIDAndAppID(int humanID,int appID) {
		List result = null;
		try {
			PreparedSQL sql = new PreparedSQL();
			// A user must both hold a role of appID (b) and be linked to humanID (c). appID's
			// placeholder comes first in the text, so the binds below follow that order.
			sql.setSQL("SELECT a.*" 
					+"   FROM sm_user_t a,(select distinct(userid) userid from sm_r_role_user_t r ,sm_role_t ro where ro.roleid= r.ROLEID and appid =?" +
					") b,(select userid from SM_R_HUMAN_USER_T where HumanID = ? " +
					" ) c WHERE a.userID = b.userid and a.userid = c.userid ");
			
			sql.setValue(1, appID);			
			sql.setValue(2, humanID);
			
			// The class is loaded lazily. A ClassNotFoundException becomes a NoClassDefFoundError,
			// which is an Error rather than an Exception, so the outer catch does not wrap it in
			// DAOException.
			Class c = sysUserVOClass;
			if (c == null) {
				try{
					c = (sysUserVOClass = Class.forName("com.renmenix.system.vo.SysUserVO"));
				}catch(ClassNotFoundException e){
					 throw new NoClassDefFoundError(e.getMessage());
				}
			}
			result = select(sql, c);
			return result;
		} catch (Exception e) {
			throw new DAOException(e.toString());
		}
	}

	/** 获取所有的用户列表 */
	public List getAllUserList() {
		List result = null;
		try {
			PreparedSQL sql = new PreparedSQL();
			// Returns every user ordered by userid, including invalid ones.
			sql.setSQL("SELECT a.*" + "   FROM sm_user_t a"
					+ "  order by userid ");
			Class c = sysUserVOClass;
			if (c == null) {
				try{
					c = (sysUserVOClass = Class.forName("com.renmenix.system.vo.SysUserVO"));
				}catch(ClassNotFoundException e){
					 throw new NoClassDefFoundError(e.getMessage());
				}
			}
			result = select(sql, c);
			return result;
		} catch (Exception e) {
			throw new DAOException(e.toString());
		}
	}

	/** 根据查询条件获取用户列表 */
	public DataGrid getUserListByUserQuery(String displayName, String loginName, String regionID, String valid, int page, int rows, String okey, String order) {
		try {
			List values = new ArrayList();
			StringBuffer sql = new StringBuffer();
			// The fixed WHERE 1 = 1 lets each optional filter begin with AND. Each filter appends
			// one placeholder and, in the same order, one value, which prepareQuery later binds by
			// position.
			sql.append("SELECT a.userid, a.displayName, a.loginname, \r\n")
				.append("       (SELECT NAME \r\n").append("          FROM sm_dm_region_t \r\n")
				.append("         WHERE ID = a.regionid) AS regionname, a.valid \r\n")
				.append("  FROM sm_user_t a \r\n").append(" WHERE 1 = 1  \r\n");

			if (displayName != null && !displayName.equals("")) {// 用户姓名不为空则加入查询条件
				// '%' || ? || '%' wraps the bound text, so the value an matches any displayName
				// containing an.
				sql.append("   AND a.displayName LIKE '%' || ? || '%' \r\n");
				values.add(displayName);
			}

			if (loginName != null && !loginName.equals("")) {// 登录名不为空则加入查询条件
				sql.append("   AND lower(a.loginname) LIKE lower('%' || ? || '%') \r\n");
				values.add(loginName);
			}

			if (regionID != null && !regionID.equals("")) {// 区域ID不为空则加入查询条件
				sql.append("   AND a.regionid = ? \r\n");
				values.add(regionID);
			}

			// valid "1" keeps active users and "0" keeps rows with 0 or NULL. Any other value,
			// null included, adds no validity filter.
			if (valid != null && valid.equals("1")) {// valid为1则加入查询条件
				sql.append("   AND a.valid = 1 \r\n");
			} else if (valid != null && valid.equals("0")) {// valid为0则加入查询条件
				sql.append("   AND (a.valid = 0 OR a.valid IS NULL) \r\n");
			}

			// An okey that fails validation yields an empty string, so the query stays unsorted
			// instead of failing.
			sql.append(orderByClause(okey, order));
			// page is 1-based and values below 1 become 1. The offset is (page - 1) * rows; for
			// example, page 3 with 20 rows skips 40 and reads 20.
			if (page < 1) {
				page = 1;
			}
			// 5 matches the five selected columns; adding a column to the select list needs this
			// raised too.
			DataGrid grid = new BasicDataGrid(5);
			select(prepareQuery(sql.toString(), values), (page - 1) * rows, rows, grid);
			return grid;
		} catch (Exception e) {
			throw new DAOException(e.toString());
		}

	}
	
	
	/** 根据查询条件获取用户列表,限定为与参数userID的角色同组织的用户以及不在任何组织中的用户 */
	public DataGrid getUserListByUserQueryOnUser(String displayName, String loginName, String regionID, String valid, int page, int rows, String okey, String order,int userID) {
		try {
			List values = new ArrayList();
			StringBuffer sql = new StringBuffer();
			// First branch: users whose human actively belongs to an organization that one of
			// userID's roles maps to through SM_R_ROLE_ORG_T. userID is an int, so it is appended
			// straight into the text.
			sql.append("(SELECT a.userid, a.displayName, a.loginname, \r\n")
				.append("       (SELECT NAME \r\n").append("          FROM sm_dm_region_t \r\n")
				.append("         WHERE ID = a.regionid) AS regionname, a.valid \r\n")
				.append(new StringBuffer("  FROM sm_user_t a,SM_R_ORG_HUMAN_T roh,SM_R_ROLE_USER_T rru,SM_R_ROLE_ORG_T rro,SM_R_HUMAN_USER_T rhu ")
						.append(" where rru.roleid=rro.roleid and rro.orgid=roh.orgid and ").append(" roh.valid=1")
						.append(" and rhu.humanid = roh.humanid ")
						
						
						.append(" and a.userid = rhu.userid ")
						.append(" and rru.userid=").append(userID)
						.append(" \r\n")
						.toString());
			// Marks where the optional filters start, so the filter text written from here on can
			// be copied into the second branch.
			int filterStart = sql.length();
			if (displayName != null && !displayName.equals("")) {// 用户姓名不为空则加入查询条件
				sql.append("   AND a.displayName LIKE '%' || ? || '%' \r\n");
				values.add(displayName);
			}
			if (loginName != null && !loginName.equals("")) {// 登录名不为空则加入查询条件
				sql.append("   AND lower(a.loginname) LIKE lower('%' || ? || '%') \r\n");
				values.add(loginName);
			}
			if (regionID != null && !regionID.equals("")) {// 区域ID不为空则加入查询条件
				sql.append("   AND a.regionid = ? \r\n");
				values.add(regionID);
			}
			
			// For valid "1", both a.valid = 1 and, from the else branch below, a.valid <> 0 are
			// added.
			if (valid != null && valid.equals("1")) {// valid为1则加入查询条件
				sql.append("   AND a.valid = 1 \r\n");
			} 
			
			// "0" keeps only 0 or NULL. Any other value, including null, adds a.valid <> 0, which
			// in SQL also drops NULL rows.
			if (valid != null && valid.equals("0")) {// valid为0则加入查询条件
				sql.append("   AND (a.valid = 0 OR a.valid IS NULL) \r\n");
			} else {// valid不为0则排除无效用户
				sql.append("   AND a.valid <> 0 \r\n");
			}
			
			// The filter SQL and its placeholder count are captured before the second branch is
			// appended, so neither includes the union text.
			String filters = sql.substring(filterStart);
			int filterCount = values.size();
			// Second branch: users whose human has no row in SM_R_ORG_HUMAN_T at all, with the
			// same filters. UNION ALL does not merge rows that occur in both branches.
			sql.append(" ) union all ( ").append("SELECT a.userid, a.displayName, a.loginname, \r\n")
				.append("       (SELECT NAME \r\n").append("          FROM sm_dm_region_t \r\n")
				.append("         WHERE ID = a.regionid) AS regionname, a.valid \r\n")
				.append("  FROM sm_user_t a,SM_R_HUMAN_USER_T rhu  where a.userid=rhu.userid and rhu.humanid not in (select humanid from SM_R_ORG_HUMAN_T ) \r\n")
				.append(filters).append(" )");
			// Repeats the first filterCount values so the copied placeholders in the second branch
			// get the same values; name and region filters, for example, give [name, region, name,
			// region].
			for (int i = 0; i < filterCount; i++) {
				values.add(values.get(i));
			}
			
			// The ORDER BY follows the closing parenthesis of the second branch, so it sorts the
			// combined result.
			sql.append(orderByClause(okey, order));
			
			if (page < 1) {
				page = 1;
			}
			// 5 again matches the columns selected by each branch.
			DataGrid grid = new BasicDataGrid(5);
			select(prepareQuery(sql.toString(), values), (page - 1) * rows, rows, grid);
			return grid;
		} catch (Exception e) {
			throw new DAOException(e.toString());
		}

	}
	
	

	/** 根据用户登录名获取应用的ENTRY */
	public String getEntry(String loginName) {
		String str = "";
		try {
			PreparedSQL sql = new PreparedSQL();
			DataGrid grid = new BasicDataGrid(1);
			// Reads the Entry of the app set as the user's DefaultAppID. The login name is
			// compared as given, and without a row the initial str is returned.
			sql.setSQL("select a.Entry from SM_APP_T a,SM_USER_T b where b.LoginName=? and b.DefaultAppID=a.AppID");
			sql.setValue(1, loginName);
			select(sql, grid);
			if (grid != null && grid.getRowCount() > 0) {
				// Only the first cell is read; StringUtil.format turns the cell object into the
				// returned text.
				str = StringUtil.format(grid.getCellData(0, 0));
			}
			return str;
		} catch (Exception e) {
			throw new DAOException(e.toString());
		}
	}

	/** 给用户指定具体的Human */
	public boolean insertUserHuman(String userID, String humanID) {
		boolean result = false;
		try {
			PreparedSQL sql = new PreparedSQL();
			// Writes the humanid column on sm_user_t itself, not the SM_R_HUMAN_USER_T link table
			// that most queries here join on. Returns true once execute returns, whether or not a
			// row matched.
			sql.setSQL("UPDATE sm_user_t SET humanid = ? WHERE userid = ?");
			sql.setValue(1, humanID);
			sql.setValue(2, userID);
			execute(sql);
			result = true;
			return result;
		} catch (Exception e) {
			throw new DAOException(e.toString());
		}
	}

	/** 解除用户与Human数据的绑定 */
	public boolean deleteUserHuman(String userID) {
		boolean result = false;
		try {
			PreparedSQL sql = new PreparedSQL();
			sql.setSQL("UPDATE sm_user_t SET humanid = '' WHERE userid = ?");
			sql.setValue(1, userID);
			// As with insertUserHuman, true only says execute did not throw.
			execute(sql);
			result = true;
			return result;
		} catch (Exception e) {
			throw new DAOException(e.toString());
		}
	}

	/** 根据角色和组织机构(含下级机构)获取已属于该角色的用户列表 */
	public DataGrid getAllUserListByRoleIDOrgId(String roleId, String OrgId, int page, int rows, String okey,
			String order) {

		PreparedSQL sql = new PreparedSQL();

		StringBuffer sb = new StringBuffer();
		sb.append("select u.UserID, u.DisplayName, u.LoginName, u.description from sm_user_t u,(");

		// 按照组织id查找用户
		sb.append("SELECT rhu.userid as usid");
		sb.append("  FROM (SELECT h.humanid AS hid");
		sb.append("  FROM sm_r_org_human_t roh, sm_human_t h");
		sb.append("  WHERE roh.orgid ");
		sb.append(" in (SELECT orgid FROM sm_org_t WHERE treeid LIKE ");
		// Treeid prefix match: the org's treeid followed by '%' matches that org and every org
		// whose treeid starts with it. For example, treeid 001 also matches 001002, so child
		// organizations are included.
		sb.append(" (SELECT treeid || '%'    FROM sm_org_t WHERE orgid = ?)) ");
		sb.append("AND roh.humanid = h.humanid) orghum,");
		sb.append("  sm_r_human_user_t rhu");
		sb.append(" WHERE orghum.hid = rhu.humanid");
		sb.append(") humuser where u.USERID = humuser.usid");
		// Keeps only users already holding roleId. The placeholders run OrgId then roleId, which
		// is the bind order below.
		sb.append(" AND u.userid IN (SELECT userid FROM sm_r_role_user_t WHERE roleid = ?)");

		sql.setSQL(sb.toString());
		sql.setValue(1, OrgId);
		sql.setValue(2, roleId);
		// 4 matches the selected columns. There is no try block here, so failures reach the caller
		// as select throws them.
		DataGrid grid = new BasicDataGrid(4);
		select(sql, (page - 1) * rows, rows, grid);
		return grid;
	}

	/** 获取用户列表 */
	public DataGrid getUserListByRoleIDOrgId(String roleId, String OrgId, int page, int rows, String okey, String order) {

		PreparedSQL sql = new PreparedSQL();

		StringBuffer sb = new StringBuffer();
		sb.append("select u.UserID, u.DisplayName, u.LoginName, u.description from sm_user_t u,(");

		// 按照组织id查找用户
		sb.append("SELECT rhu.userid as usid");
		sb.append("  FROM (SELECT h.humanid AS hid");
		sb.append("  FROM sm_r_org_human_t roh, sm_human_t h");
		// Takes only direct members of OrgId with no treeid expansion, unlike
		// getAllUserListByRoleIDOrgId.
		sb.append("  WHERE roh.orgid = ? AND roh.humanid = h.humanid) orghum,");
		sb.append("  sm_r_human_user_t rhu");
		sb.append(" WHERE orghum.hid = rhu.humanid");
		sb.append(") humuser where u.USERID = humuser.usid");
		sb.append(" AND u.userid IN (SELECT userid FROM sm_r_role_user_t WHERE roleid = ?)");

		sql.setSQL(sb.toString());
		sql.setValue(1, OrgId);
		sql.setValue(2, roleId);
		DataGrid grid = new BasicDataGrid(4);
		select(sql, (page - 1) * rows, rows, grid);
		return grid;
	}

	/** 根据角色roleID获取用户列表 */
	public DataGrid getUserListByRoleID(String roleID, int page, int rows, String okey, String order) {
		try {
			// Computed first so the checked ORDER BY text, or nothing, can be appended after the
			// role subquery.
			String strSql = orderByClause(okey, order);

			if (page < 1) {
				page = 1;
			}
			
			PreparedSQL sql = new PreparedSQL();
			sql
				.setSQL(new StringBuffer("SELECT a.userid,DisplayName, a.loginname, a.logintype,")
					.append("        (SELECT NAME ")
					.append("          FROM sm_dm_region_t ")
					.append("         WHERE ID = a.regionid) as regionname ,")
					.append(" a.valid ")
					.append(" FROM sm_user_t a  WHERE userid IN (SELECT userid ")
					.append("                    FROM sm_r_role_user_t ")
					.append("                   WHERE roleid = ?)")
					.append(strSql)
					.toString());
			sql.setValue(1, roleID);
			// 6 matches the selected columns, regionname and logintype included.
			DataGrid grid = new BasicDataGrid(6);
			select(sql, (page - 1) * rows, rows, grid);
			return grid;
		} catch (Exception e) {
			throw new DAOException(e.toString());
		}
	}

	/** 根据用户的旧密码获取该用户是否存在此密码 */
	public boolean isExsitPasswordbyUserID(int userID, String password) {
		boolean result = false;
		try {
			PreparedSQL sql = new PreparedSQL();
			// True only when one row has this id and exactly this password text.
			sql.setSQL("select Password from SM_USER_T where UserID=? and password=? ");
			sql.setValue(1, userID);
			sql.setValue(2, password);
			DataGrid grid = new BasicDataGrid(1);
			select(sql, grid);
			if (grid != null && grid.getRowCount() > 0) {
				result = true;
			}
			return result;
		} catch (Exception e) {
			throw new DAOException(e.toString());
		}
	}

	/** 更新用户密码 */
	public boolean updatePassword(int userID, String newPassword) {
		boolean result = false;
		try {
			PreparedSQL sql = new PreparedSQL();
			// Also stamps PLATFORMMODIFIEDTIME with the database clock. True means only that
			// execute returned.
			sql.setSQL("update SM_USER_T set Password=? ,PLATFORMMODIFIEDTIME=sysdate where userID=? ");
			sql.setValue(1, newPassword);
			sql.setValue(2, userID);
			execute(sql);
			result = true;
			return result;
		} catch (Exception e) {
			throw new DAOException(e.toString());
		}
	}

	/** 更新用户密码 */
	public boolean updatePassword(int userID, String newPassword, String newSourcePassword, Date date) {
		boolean result = false;
		try {
			// The pattern given to StringUtil.format and the to_date mask below must describe the
			// same layout, or the update fails inside to_date. Milliseconds of date are not kept.
			String strDate = StringUtil.format(date, "yyyy-MM-dd HH:mm:ss");
			PreparedSQL sql = new PreparedSQL();
			sql.setSQL("update SM_USER_T set Password=?,sourcepsd=?,"
					+ "PLATFORMMODIFIEDTIME=to_date(?,'yyyy-MM-dd hh24:mi:ss') where userID=?");
			sql.setValue(1, newPassword);
			sql.setValue(2, newSourcePassword);
			sql.setValue(3, strDate);
			sql.setValue(4, userID);
			execute(sql);
			result = true;
			return result;
		} catch (Exception e) {
			throw new DAOException(e.toString());
		}
	}

	/** 根据角色获取未选定的用户列表 */
	public List getUnSelectedUserListOnRole(int roleID, String displayName, String loginName, int page, int rows,
			String okey, String order) {
		try {
			StringBuffer view = new StringBuffer();
			// roleID is an int appended into the text. Name filtering goes through SQLFilter and
			// the inherited select overload, which also receives the sort and paging arguments.
			view.append("SELECT * FROM SM_USER_T \r\n")
				.append("WHERE UserID NOT IN (SELECT UserID FROM sm_r_role_user_t \r\n")
				.append(new StringBuffer("  WHERE RoleID = ").append(roleID).append(") \r\n").toString());
			SQLFilter filter = new SQLFilter();
			
			if (displayName != null && displayName.length() > 0) {// 用户姓名不为空则加入查询条件
				filter.add("DisplayName", "LIKEIN", displayName);
			}
			if (loginName != null && loginName.length() > 0) {// 登录名不为空则加入查询条件
				filter.add("LoginName", "LIKEIN", loginName);
			}
			return select(view.toString(), filter, okey, order, page * rows, rows, SysUserVO.class);
		} catch (Exception e) {
			throw new DAOException(e.toString());
		}

	}

	/** 根据查询条件获取用户列表 */
	public DataGrid getSelectUser(String roleID, String displayName, String loginName, int page, int rows, String okey,
			String order) {
		try {
			StringBuffer sql = new StringBuffer();
			// roleID is the first value, matching the placeholder inside the NOT IN subquery;
			// optional filters add their values after it.
			sql.append("SELECT   UserID, DisplayName, LoginName, description \r\n")
				.append("    FROM SM_USER_T \r\n")
				.append("   WHERE UserID NOT IN (SELECT UserID \r\n")
				.append("                          FROM sm_r_role_user_t \r\n")
				.append("                         WHERE roleID = ?) \r\n");
			List values = new ArrayList();
			values.add(roleID);

			if (displayName != null && !displayName.equals("")) {//用户姓名有输入值则加入查询条件
				sql.append("     AND displayName LIKE '%' || ? || '%' \r\n");
				values.add(displayName);
			}

			if (loginName != null && !loginName.equals("")) {//登录名有输入值则加入查询条件
				sql.append("     AND lower(loginName) LIKE lower('%' || ? || '%') \r\n");
				values.add(loginName);
			}

			sql.append(orderByClause(okey, order));
			if (page < 1) {
				page = 1;
			}
			// 4 matches UserID, DisplayName, LoginName and description.
			DataGrid grid = new BasicDataGrid(4);
			select(prepareQuery(sql.toString(), values), (page - 1) * rows, rows, grid);
			return grid;
		} catch (Exception e) {
			throw new DAOException(e.toString());
		}
	}
	
	/** 保存角色与用户关系*/
	public boolean insertRoleUser(String roleID, String[] state) {
		boolean result = false;
		String userID = "";
		try {
			PreparedSQL sql = new PreparedSQL();
			// state holds the user ids; each id is handled on its own with a lookup followed by an
			// insert.
			for(int i = 0 ; i < state.length; i++) {
				int maxOrderID = 0;
				userID = state[i];
				// Finds the highest orderid among this user's existing role links. No links give a
				// NULL maximum, read as 0, so the first link gets 1, while a user with orderids 1
				// and 3 gets 4.
				sql.setSQL("SELECT MAX(orderid) FROM sm_r_role_user_t WHERE userid = ?");
				sql.setValue(1, userID);
				DataGrid grid = new BasicDataGrid(1);
				select(sql, grid);
				// The one PreparedSQL is cleared between the lookup and the insert because both
				// reuse it with new text and values.
				sql.clear();
				if (grid != null && grid.getRowCount() > 0) {
					Object v = grid.getCellData(0, 0);
					if (v != null) {
						maxOrderID = Integer.parseInt(StringUtil.format(v));
					}
				}
				maxOrderID++;
				sql.setSQL("INSERT INTO sm_r_role_user_t (roleid, userid, orderid) VALUES (?, ?, ?)");
				sql.setValue(1, roleID);
				sql.setValue(2, userID);
				sql.setValue(3, maxOrderID);
				execute(sql);
				sql.clear();
			}		
		}catch (Exception e) {
			throw new DAOException(e.toString());
		}
		result = true;
		return result;
	}

	/** 判断用户对应的人员是否有效*/
	public boolean humanValid(int userID) {
		boolean result = false;
		try {
			PreparedSQL sql = new PreparedSQL();
			// Needs a row where the user's HumanID matches a human row. Both Valid columns must
			// format to "1" for true.
			sql.setSQL("select a.Valid,b.Valid from SM_USER_T a,SM_HUMAN_T b where a.HumanID=b.HumanID and a.UserID=?");
			sql.setValue(1, userID);
			DataGrid grid = new BasicDataGrid(2);
			select(sql, grid);
			if(StringUtil.format(grid.getCellData(0, 0)).equals("1") && StringUtil.format(grid.getCellData(1, 0)).equals("1")){
				result = true;
			}
			return result;
		} catch (Exception e) {
			throw new DAOException(e.toString());
		}
	}

	/** 建立人员与用户的关联关系 */
	public int insertHumanUserRelation(int humanID, int userID, int humanType) {
		PreparedSQL sql = new PreparedSQL();
		// Returns execute's count; there is no try block, so failures are not wrapped.
		sql.setSQL("insert into SM_R_HUMAN_USER_T (HUMANID,USERID,HUMANTYPE) values (?,?,?)");
		sql.setValue(1, humanID);
		sql.setValue(2, userID);
		sql.setValue(3, humanType);
		int n = execute(sql);
		return n;
	}
	
	/** 删除用户 */
	public int deleteUser(int userID) {
		// Removes role links and human links before the user row itself. result adds the three
		// counts; for example, 2 role links, 1 human link and the user row give 4.
		PreparedSQL sql = new PreparedSQL();
		sql.setSQL("DELETE FROM sm_r_role_user_t WHERE userid = ?");
		sql.setValue(1, userID);
		int result = execute(sql);
		sql.clear();
		sql.setSQL("DELETE FROM sm_r_human_user_t WHERE userid = ?");
		sql.setValue(1, userID);
		result += execute(sql);
		sql.clear();
		sql.setSQL("DELETE FROM sm_user_t WHERE userid = ?");
		sql.setValue(1, userID);
		result += execute(sql);
		return result;
	}
	
	/** 清除指定用户的所有角色 */
	public int clearRolesByUserID(int userID){
		PreparedSQL sql = new PreparedSQL();
		// Returns the number of role links removed, 0 when the user had none.
		sql.setSQL("DELETE FROM sm_r_role_user_t WHERE UserID = ?");
		sql.setValue(1, userID);
		int result = execute(sql);
		return result;
	}
	
	/*** 绑定用户与角色的关联关系*/
	public int insertRoleUserRelation(int userID, int[] roleIDs) {
		int result = 0;
		PreparedSQL sql = new PreparedSQL();
		for (int i = 0; i < roleIDs.length; i++) {
			int maxOrderID = 0;
			int roleID = roleIDs[i];
			// Unlike insertRoleUser, the highest orderid is taken per role, so the user goes to
			// the end of that role's list as getUserListByRoleID sorts it. roleID is an int
			// appended into the text.
			Object[] values = select(new StringBuffer("SELECT MAX(orderid) FROM sm_r_role_user_t WHERE roleid = ")
				.append(roleID)
				.toString());
			// A missing, null or empty maximum leaves 0, so the first member of a role gets
			// orderid 1.
			if (values != null && values[0] != null && !values[0].equals("")) {
				maxOrderID = Integer.parseInt(String.valueOf(values[0]));
			}
			maxOrderID++;
			sql.clear();
			sql.setSQL("INSERT INTO sm_r_role_user_t (roleid, userid, orderid) VALUES (?, ?, ?)");
			sql.setValue(1, roleID);
			sql.setValue(2, userID);
			sql.setValue(3, maxOrderID);
			// result sums the counts from execute, so three roles that each insert one row give 3.
			result += execute(sql);
		}
		return result;
	}
	
	
	/** 查询不同机构类型下再绑定的电子证书的用户列表 */
	public List getExternalUserList(int sourceAppID,int[] humanIDs) {
		List result = new ArrayList();
		try {
			// Null or empty humanIDs skip the query and return the empty list created above.
			if (humanIDs != null && humanIDs.length > 0) {
				StringBuffer ids = new StringBuffer();
				// Joins the ints with commas, so {3, 7} gives 3,7 for the IN list; sourceAppID is
				// also appended directly as an int.
				for (int i = 0; i < humanIDs.length; i++) {
					if (i > 0) ids.append(',');
					ids.append(humanIDs[i]);
				}
				
				// Users must be valid and linked to a valid human from sourceAppID whose
				// oldhumanid is in the list.
				String sql = new StringBuffer("SELECT * FROM sm_user_t ")
					.append(" WHERE userid IN (SELECT userid ")
					.append("                    FROM sm_r_human_user_t ")
					.append("                   WHERE humanid IN (select humanid from sm_human_T where sourceappid="+sourceAppID+" and valid = 1 and oldhumanid in (").append(ids.toString()).append("))) ")
					.append("   AND valid = 1")
					.toString();
				Class c = sysUserVOClass;
				if (c == null) {
					try{
						c = (sysUserVOClass = Class.forName("com.renmenix.system.vo.SysUserVO"));
					}catch(ClassNotFoundException e){
						 throw new NoClassDefFoundError(e.getMessage());
					}
				}
				result = select(sql, c);
				return result;
			}
		} catch (Exception e) {
			throw new DAOException(e.toString());
		}
		return result;
	}

	/** 根据状况获取证书信息列表 */
	public DataGrid getExtUserList(String state,String name,String certificateCode,String passwordSequence,String regionID,String humanType, int operator, int page, int rows, String okey, String order) {
		try {
			List values = new ArrayList();
			CharArray str = new CharArray();
			// DECODE turns state codes 0 through 4 into display labels and gives any other code a
			// default label.
			str.appendln("SELECT t.userid, (SELECT NAME ")
				.appendln("                    FROM sm_human_type_t ")
				.appendln("                   WHERE ID = r.humantype) AS humantypename, ")
				.appendln("       (SELECT NAME ")
				.appendln("          FROM sm_dm_region_t ")
				.appendln("         WHERE ID = b.regionid) AS regionname, t.orgname, t.NAME, t.mobile, ")
				.appendln("       t.cacerttype AS cacerttypename, t.passwordsequence, ")
				.appendln("       DECODE (t.state, ")
				.appendln("               0, '新建', ")
				.appendln("               1, '导出', ")
				.appendln("               2, '已制卡', ")
				.appendln("               3, '注销', ")
				.appendln("               4, '挂失', ")
				.appendln("               '无' ")
				.appendln("              ) AS statename, ")
				.appendln("       t.certificatecode ")
				.appendln("  FROM sm_user_ext_t t, sm_user_t b, sm_r_human_user_t r ")
				.appendln(" WHERE t.userid = b.userid ")
				.appendln("   AND t.userid = r.userid ")
				.appendln("   AND t.passwordsequence IS NOT NULL ");
			
			// A state of 0 or 1 also requires a valid user and, unless operator is
			// Integer.MIN_VALUE, which stands for no operator, a matching operator. Any non-empty
			// state is then matched exactly.
			if (state != null && state.length() > 0) {
				if (state.equals("0") || state.equals("1")) {//如果状态为新建、导出，则判断该用户是否有效
					str.appendln("   AND b.valid = 1 ");
					if (operator != Integer.MIN_VALUE) {//如果操作员userid不为空则加入查询条件
						str.appendln(new StringBuffer("   AND t.operator = ")
									.append(operator).append(" ")
									.toString());
					}
				}
				str.appendln("   AND t.state = ? ");
				values.add(state);
			}
			
			// Name, certificate code and sequence match as substrings, while region and human type
			// must match exactly.
			if (name != null && name.length() > 0) {//名称不为空则加入查询条件
				str.appendln("   AND t.name like '%' || ? || '%' ");
				values.add(name);
			}
			
			if (certificateCode != null && certificateCode.length() > 0) {//如果证书编号不为空则加入查询条件
				str.appendln("   AND t.certificateCode like '%' || ? || '%' ");
				values.add(certificateCode);
			}
			
			if (passwordSequence != null && passwordSequence.length() > 0) {//如果密码编号不为空则加入查询条件
				str.appendln("   AND t.passwordSequence like '%' || ? || '%' ");
				values.add(passwordSequence);
			}
			
			if (regionID != null && regionID.length() > 0) {//如果区域码不为空则加入查询条件
				str.appendln("   AND b.regionID = ? ");
				values.add(regionID);
			}
			
			if (humanType != null && humanType.length() > 0) {//如果机构类型不为空则加入查询条件
				str.appendln("   AND r.humanType = ? ");
				values.add(humanType);
			}
			
			str.appendln("   ORDER BY t.userID ASC ");
			if (page < 1) {
				page = 1;
			}
			
			// 10 matches the ten selected columns, humantypename and statename included.
			DataGrid grid = new BasicDataGrid(10);
			select(prepareQuery(str.toString(), values), (page - 1) * rows, rows, grid);
			return grid;
		} catch (Exception e) {
			throw new DAOException(e.toString());
		}
	}
	
	/** 根据状况获取证书信息列表 */
	public DataGrid getCaReportList(String state,String name,String certificateCode,String passwordSequence,String regionID,String humanType, int operator) {
		try {
			List values = new ArrayList();
			CharArray str = new CharArray();
			// Twenty columns are selected, with no paging; the sort arguments of the other list
			// methods are not taken here.
			str.appendln("SELECT t.UserID,t.Country,t.Province,t.City,t.Name,t.OrgName, t.Address,t.Zip,t.TELEPHONE,t.Email,t.Fax,t.CertificateType,t.CertificateCode,t.PasswordSequence,t.CERTIFICATECATEGORY,t.CACertType,t.Mark,b.DefaultAppID,t.SequenceNo,b.regionid ")
				.appendln("  FROM sm_user_ext_t t, sm_user_t b, sm_r_human_user_t r ")
				.appendln(" WHERE t.userid = b.userid ")
				.appendln("   AND t.userid = r.userid ")
				.appendln("   AND t.passwordsequence IS NOT NULL ")
				.appendln("   AND b.valid = 1 ");
			
			if (state != null && state.length() > 0) {
				if (state.equals("0") || state.equals("1")) {//如果状态为新建、导出，则判断该用户是否有效
					str.appendln("   AND b.valid = 1 ");
					if (operator != Integer.MIN_VALUE) {//如果操作员userid不为空则加入查询条件
						str.appendln(new StringBuffer("   AND t.operator = ")
									.append(operator).append(" ")
									.toString());
					}
				}
				str.appendln("   AND t.state = ? ");
				values.add(state);
			}
			
			if (name != null && name.length() > 0) {//名称不为空则加入查询条件
				str.appendln("   AND t.name like '%' || ? || '%' ");
				values.add(name);
			}
			
			if (certificateCode != null && certificateCode.length() > 0) {//如果证书编号不为空则加入查询条件
				str.appendln("   AND t.certificateCode like '%' || ? || '%' ");
				values.add(certificateCode);
			}
			
			if (passwordSequence != null && passwordSequence.length() > 0) {//如果密码编号不为空则加入查询条件
				str.appendln("   AND t.passwordSequence like '%' || ? || '%' ");
				values.add(passwordSequence);
			}
			
			if (regionID != null && regionID.length() > 0) {//如果区域码不为空则加入查询条件
				str.appendln("   AND b.regionID = ? ");
				values.add(regionID);
			}
			
			if (humanType != null && humanType.length() > 0) {//如果机构类型不为空则加入查询条件
				str.appendln("   AND r.humanType = ? ");
				values.add(humanType);
			}
			// rownum <= 500 limits the rows the WHERE clause yields and ORDER BY then sorts those,
			// so at most 500 rows come back.
			str.appendln("   AND rownum<=500 ")
				.appendln("   ORDER BY t.userID ASC ");
			// 20 matches the select list above.
			DataGrid grid = new BasicDataGrid(20);
			select(prepareQuery(str.toString(), values), grid);
			return grid;
		} catch (Exception e) {
			throw new DAOException(e.toString());
		}
	}
	
	
	/** 根据状况获取电子证书的领用信息列表 */
	public DataGrid getUserKeyLogList(String regionID,String minSequence,String maxSequence,String minCityNo,String maxCityNo,String startTime,String endTime, int page, int rows, String okey, String order) {
		try {
			CharArray str = new CharArray();
			// Only log rows with DESCRIPTION '1' are read, the same marker that ifHaveUserKeyLog
			// checks.
			str.append("SELECT a.RECORDID, a.CITYNO,")
				.append("       (SELECT NAME ")
				.append("          FROM sm_dm_region_t ")
				.append("         WHERE ID = a.regionid) as regionName, ")
				.append("       a.SEQUENCENO,a.USERID, a.OPERATOR, a.OPERATETIME, a.PASSWORDSEQUENCE, ")
				.append("       s.OrgName,s.certificateCode ")
				.append("  FROM SM_USER_KEY_LOG_T a ,SM_USER_EXT_T s ")
				.append(" WHERE a.userID=s.UserID ")
				.append("   AND a.DESCRIPTION = '1'");
			List values = new ArrayList();
			
			if (regionID != null && regionID.length() > 0) {//地区ID号不为空则加入查询条件
				str.append("AND a.regionid = ? ");
				values.add(regionID);
			}
			
			// Sequence and city-number bounds are inclusive and may be given alone or paired as a
			// range.
			if (minSequence != null && minSequence.length() > 0) {//最小序列号不为空则加入查询条件
				str.append("AND a.SEQUENCENO >= ? ");
				values.add(minSequence);
			}
			
			if (maxSequence != null && maxSequence.length() > 0) {//最大序列号不为空则加入查询条件
				str.append("AND a.SEQUENCENO <= ? ");
				values.add(maxSequence);
			}
			
			if (minCityNo != null && minCityNo.length() > 0) {//最小客户编号不为空则加入查询条件
				str.append("AND a.CityNO >= ? ");
				values.add(minCityNo);
			}
			
			if (maxCityNo != null && maxCityNo.length() > 0) {//最大客户编号不为空则加入查询条件
				str.append("AND a.CityNO <= ? ");
				values.add(maxCityNo);
			}
			
			// startTime and endTime are bound as text and must follow the yyyy-mm-dd hh24:mi:ss
			// mask, or to_date fails and the error comes back as DAOException.
			if (startTime != null && startTime.length() > 0) {//领用开始时间不为空则加入查询条件
				str.append("AND to_date(to_char(a.OPERATETIME,'yyyy-mm-dd hh24:mi:ss'),'yyyy-mm-dd hh24:mi:ss') >= "
								+ "to_date(?,'yyyy-mm-dd hh24:mi:ss') ");
				values.add(startTime);
			}
			
			if (endTime != null && endTime.length() > 0) {//领用结束时间不为空则加入查询条件
				str.append("AND to_date(to_char(a.OPERATETIME,'yyyy-mm-dd hh24:mi:ss'),'yyyy-mm-dd hh24:mi:ss') <= "
								+ "to_date(?,'yyyy-mm-dd hh24:mi:ss') ");
				values.add(endTime);
			}
			
			str.append("order by a.userID asc");
			if (page < 1) {
				page = 1;
			}
			
			// 10 matches the selected columns, regionName, OrgName and certificateCode included.
			DataGrid grid = new BasicDataGrid(10);
			select(prepareQuery(str.toString(), values), (page - 1) * rows, rows, grid);
			return grid;
		} catch (Exception e) {
			throw new DAOException(e.toString());
		}
	}
	
	
	/** 根据用户ID获取证书领用流水 */
	public DataGrid getUserExtFlow(String userID,int page, int rows, String okey, String order) {
		try {
			StringBuffer sql = new StringBuffer();
			// DECODE shows the holder name only on rows whose ext sequenceno is NULL, and
			// TO_CHAR(SYSDATE) adds the query time as a column.
			sql
				.append("SELECT a.userid, (SELECT NAME").append("\r\n")
				.append("                    FROM sm_dm_region_t").append("\r\n")
				.append("                   WHERE ID = d.regionid) AS regionname, d.sequenceno,").append("\r\n")
				.append("       a.orgname, DECODE (a.sequenceno, NULL, a.NAME, NULL) AS NAME,").append("\r\n")
				.append("       a.certificatecode, TO_CHAR (SYSDATE, 'yyyy-mm-dd hh24:mi:ss'),").append("\r\n")
				.append("       (SELECT NAME").append("\r\n")
				.append("          FROM sm_app_t s").append("\r\n")
				.append("         WHERE e.defaultappid = s.appid) AS appname, d.cityno").append("\r\n")
				.append("  FROM sm_user_ext_t a,").append("\r\n")
				.append("       (SELECT *").append("\r\n")
				.append("          FROM sm_user_key_log_t").append("\r\n")
				.append("         WHERE sequenceno IS NOT NULL AND cityno IS NOT NULL) d,").append("\r\n")
				.append("       sm_user_t e").append("\r\n")
				.append(" WHERE a.userid = d.userid AND a.userid = e.userid").append("\r\n");

			// userID holds a comma-separated list. Null or empty raises an Exception that the
			// catch turns into DAOException.
			if (userID == null || userID.equals("")) {//判断UserID是否为空
				throw new Exception("没有传入USERID！");
			}
			List values = new ArrayList();
			// Each id is trimmed and gets its own placeholder; for example, "12, 15" gives IN
			// (?,?) bound to 12 and 15.
			String[] userIDs = userID.split(",");
			sql.append("   AND a.userID in (");
			for (int i = 0; i < userIDs.length; i++) {
				if (i > 0) {
					sql.append(',');
				}
				sql.append('?');
				values.add(userIDs[i].trim());
			}
			sql.append(") \r\n");
			
			sql.append(orderByClause(okey, order));
			if (page < 1) {
				page = 1;
			}
			// 9 matches the selected columns, the unnamed SYSDATE text included.
			DataGrid grid = new BasicDataGrid(9);
			select(prepareQuery(sql.toString(), values), (page - 1) * rows, rows, grid);
			return grid;
		} catch (Exception e) {
			throw new DAOException(e.toString());
		}
	}
	
	/** 根据区域获取下一个证书序列号(最大值+1) */
	public int getUserProcMaxSequenceNo(String regionID) {
		DataGrid result = new BasicDataGrid(1);
		try {
			// A null or empty regionID returns 1 without querying.
			if (regionID != null && !regionID.equals("")) {//判断区域ID是否为空
				PreparedSQL sql = new PreparedSQL();
				sql.setSQL(" SELECT max(sequenceNo) FROM SM_USER_KEY_LOG_T  WHERE regionID = ?");
				sql.setValue(1, regionID);
				select(sql, result);
				// MAX yields one row, holding NULL when the region has no log rows. An empty
				// formatted value gives 1, otherwise the maximum plus one, so 41 gives 42. A
				// non-integer maximum makes parseInt throw, and that is rethrown as DAOException.
				if (result != null && result.getRowCount() == 1) {// 数据集是否有值
					String tmpint = "0";
					if (StringUtil.format(result.getCellData(0, 0)) != null
									&& !StringUtil.format(result.getCellData(0, 0)).equals("")) {
						tmpint = StringUtil.format(result.getCellData(0, 0));
						return Integer.parseInt(tmpint) + 1;//返回值+1
					} else {
						return 1;
					}
				} else {
					return 1;
				}
			} else {
				return 1;
			}
		} catch (Exception e) {
			throw new DAOException(e.toString());
		}
	}
	
	/** 获取下一个城市规范号(全部记录中的最大值+1) */
	public int getUserProcMaxCityNo() {
		DataGrid result = new BasicDataGrid(1);
		try {
			// Same rule as getUserProcMaxSequenceNo, but over every log row regardless of region.
			String sql = " SELECT max(CityNo) FROM SM_USER_KEY_LOG_T ";//获取全部的最大的城市规范号
			select(sql, result);
			if (result != null && result.getRowCount() == 1) {// 数据集是否有值
				String tmpint = "0";
				if (StringUtil.format(result.getCellData(0, 0)) != null
								&& !StringUtil.format(result.getCellData(0, 0)).equals("")) {
					tmpint = StringUtil.format(result.getCellData(0, 0));
					return Integer.parseInt(tmpint) + 1;//返回值+1
				} else {
					return 1;
				}
			} else {
				return 1;
			}
		} catch (Exception e) {
			throw new DAOException(e.toString());
		}
	}
	
	/** 修改用户状态 */
	public int setUserState(String status, String userlist) {
		// -1 means status or userlist was null or empty and nothing ran; otherwise the result is
		// the count from execute.
		int result = -1;
		try {
			if (status != null && userlist != null && status.length() > 0 && userlist.length() > 0) {
				List values = new ArrayList();
				values.add(status);
				StringBuffer sql = new StringBuffer("UPDATE SM_USER_EXT_T set State=?")
								.append(" where UserID in (");
				// status is bound first, then one placeholder per trimmed id, so "3,4" with status
				// "2" binds ["2", "3", "4"].
				String[] userIDs = userlist.split(",");
				for (int i = 0; i < userIDs.length; i++) {
					if (i > 0) {
						sql.append(',');
					}
					sql.append('?');
					values.add(userIDs[i].trim());
				}
				sql.append(")");
				result = execute(prepareQuery(sql.toString(), values));
			}
			return result;
		} catch (Exception e) {
			throw new DAOException(e.toString());
		}
	}
	
	/** 判断该用户是否尚未导出(无导出记录时返回true) */
	public boolean ifHaveUserKeyLog(int userID) {
		boolean result = false;
		PreparedSQL sql = new PreparedSQL();
		// True when the user has no log row with DESCRIPTION '1' and false once one exists. There
		// is no try block, so failures are not wrapped.
		sql.setSQL("SELECT recordID FROM sm_user_key_log_t WHERE userid = ? and DESCRIPTION = '1' ");
		sql.setValue(1, userID);
		DataGrid grid = new BasicDataGrid(1);
		select(sql, grid);
		if (grid != null && grid.getRowCount() > 0) {
			result = false;
		} else {
			result = true;
		}
		return result;	
	}

	/** 根据human名称获取用户列表 */
	public List getUserListOnHumanName(String name) {
		List list = null;    
	    PreparedSQL sql = new PreparedSQL();    
	    // Matches the human name exactly and requires human TYPE 1, link humantype 1 and both user
	    // and human valid.
	    sql.setSQL("SELECT a.*" +    
	      "   FROM sm_user_t a, sm_r_human_user_t b, sm_human_t c" +    
	      "  WHERE c.NAME = ?" +    
	      "    AND c.TYPE = 1" +    
	      "    AND b.humantype = 1" +    
	      "    AND a.valid = 1" +    
	      "    AND c.valid = 1" +    
	      "    AND c.humanid = b.humanid" +    
	      "    AND a.userid = b.userid ");    
	    sql.setValue(1, name);    
	    Class c = sysUserVOClass;    
	    if (c == null)    
	    {    
	      try{ 
	    	  c = (sysUserVOClass = Class.forName("com.renmenix.system.vo.SysUserVO")); 
	      }catch(ClassNotFoundException e){ 
	    	  throw new NoClassDefFoundError(e.getMessage()); 
	      } 
	    }    
	    list = select(sql, c);    
	    return list;
	}
	
	/** 根据组织机构(含下级机构)获取不属于该角色的用户列表 */
	public DataGrid getAllUserListOnOrgId(String roleId, String OrgId, int page, int rows, String okey, String order) {
		PreparedSQL sql = new PreparedSQL();
		StringBuffer sb = new StringBuffer();
		sb.append("select u.UserID, u.DisplayName, u.LoginName, u.description from sm_user_t u,(");
		//按照组织id查找用户
		sb.append("SELECT rhu.userid as usid");
		sb.append("  FROM (SELECT h.humanid AS hid");
		sb.append("  FROM sm_r_org_human_t roh, sm_human_t h");
		
		sb.append("  WHERE roh.orgid  ");
		sb.append(" in (SELECT orgid FROM sm_org_t WHERE treeid LIKE ");
		// Uses the same subtree expansion as getAllUserListByRoleIDOrgId, but keeps users who do
		// not hold roleId.
		sb.append(" (SELECT treeid || '%'    FROM sm_org_t WHERE orgid = ?)) ");

		
		sb.append("  AND roh.humanid = h.humanid) orghum,");
		sb.append("  sm_r_human_user_t rhu");
		sb.append(" WHERE orghum.hid = rhu.humanid");
		sb.append(") humuser where u.USERID = humuser.usid");
		sb.append(" AND u.userid NOT IN (SELECT userid FROM sm_r_role_user_t WHERE roleid = ?)");

		sql.setSQL(sb.toString());
		sql.setValue(1, OrgId);
		sql.setValue(2, roleId);
		DataGrid grid = new BasicDataGrid(4);
		select(sql, (page - 1) * rows, rows, grid);
		return grid;
	}
	
	/** 根据组织机构获取不属于该角色的用户列表 */
	public DataGrid getUserListOnOrgId(String roleId, String OrgId, int page, int rows, String okey, String order) {
		PreparedSQL sql = new PreparedSQL();
		StringBuffer sb = new StringBuffer();
		sb.append("select u.UserID, u.DisplayName, u.LoginName, u.description from sm_user_t u,(");
		// 按照组织id查找用户
		sb.append("SELECT rhu.userid as usid");
		sb.append("  FROM (SELECT h.humanid AS hid");
		sb.append("  FROM sm_r_org_human_t roh, sm_human_t h");
		// Takes only direct members of OrgId, keeping users who do not hold roleId.
		sb.append("  WHERE roh.orgid = ? AND roh.humanid = h.humanid) orghum,");
		sb.append("  sm_r_human_user_t rhu");
		sb.append(" WHERE orghum.hid = rhu.humanid");
		sb.append(") humuser where u.USERID = humuser.usid");
		sb.append(" AND u.userid NOT IN (SELECT userid FROM sm_r_role_user_t WHERE roleid = ?)");
		sql.setSQL(sb.toString());
		sql.setValue(1, OrgId);
		sql.setValue(2, roleId);
		DataGrid grid = new BasicDataGrid(4);
		select(sql, (page - 1) * rows, rows, grid);
		return grid;
	}

	/** 根据组织结构名称获取用户列表 */
	public List getUserListOnOrgName(String name) {
		List list = null;
		PreparedSQL sql = new PreparedSQL();
		// Users reached from an org named exactly name through membership, human and link, with
		// org TYPE 0, human TYPE 1, link humantype 1 and every valid flag at 1.
		sql.setSQL("SELECT a.*"
						+ "   FROM sm_user_t a,"
						+ "        sm_r_human_user_t b,"
						+ "        sm_human_t c,"
						+ "        sm_r_org_human_t d,"
						+ "        sm_org_t f"
						+ "  WHERE f.NAME = ?"
						+ "    AND f.TYPE = 0"
						+ "    AND c.TYPE = 1"
						+ "    AND b.humantype = 1"
						+ "    AND a.valid = 1"
						+ "    AND c.valid = 1"
						+ "    AND d.valid = 1"
						+ "    AND f.valid = 1"
						+ "    AND f.orgid = d.orgid"
						+ "    AND c.humanid = d.humanid"
						+ "    AND c.humanid = b.humanid"
						+ "    AND a.userid = b.userid ");
		sql.setValue(1, name);
		Class c = sysUserVOClass;
		if (c == null) {
			try{
				c = (sysUserVOClass = Class.forName("com.renmenix.system.vo.SysUserVO"));
			}catch(ClassNotFoundException e){
				 throw new NoClassDefFoundError(e.getMessage());
			}
		}
		list = select(sql, c);
		return list;
	}

	/** 动态的获取组织机构与用户信息 */
	public DataGrid getHumanAndUserOnColumnNames(String[] columnNames, int[] userIDs) {
		DataGrid result = null;
		// Null or empty columnNames returns null; names with null or empty userIDs return an empty
		// grid with one column per name.
		if (columnNames != null && columnNames.length > 0) {
			result = new BasicDataGrid(columnNames.length);
			StringBuffer names = new StringBuffer();
			for (int i = 0; i < columnNames.length; i++) {
				if (i > 0) {
					names.append(',');
				}
				// Names go into the select list as given. A column present in more than one joined
				// table needs its table prefix, for example sm_user_t.userid.
				names.append(columnNames[i]);
			}
			if (userIDs != null && userIDs.length > 0) {
				StringBuffer ids = new StringBuffer();
				// The int ids are joined with commas for the IN list, so {5, 9} gives 5,9.
				for (int i = 0; i < userIDs.length; i++) {
					if (i > 0) {
						ids.append(',');
					}
					ids.append(userIDs[i]);
				}
				String sql = new StringBuffer("SELECT ").append(names.toString())
								.append(" ")
								.append("  FROM sm_user_t, sm_r_human_user_t, sm_human_t ")
								.append(" WHERE sm_user_t.userid in (")
								.append(ids.toString())
								.append(") ")
								.append("   AND sm_user_t.valid = 1 ")
								.append("   AND sm_human_t.valid = 1 ")
								.append("   AND sm_human_t.humanid = sm_r_human_user_t.humanid ")
								.append("   AND sm_user_t.userid = sm_r_human_user_t.userid ")
								.toString();
				select(sql, result);
				return result;
			}
		}
		return result;
	}

	/** 判断用户是admin */
	public boolean isAdmin(String userID){
		boolean result = false;
		try { 
			DataGrid grid = new BasicDataGrid(1);
			PreparedSQL sql = new PreparedSQL();
			sql.setSQL("select roleID from SM_R_ROLE_USER_T where userID=?");
			sql.setValue(1, userID);
			select(sql, grid);
			if (grid != null) {
				// Scans every role row of the user; true when any role id formats to "0".
				for (int j = 0; j < grid.getRowCount(); j++) {
					String i = StringUtil.format(grid.getCellData(0, j));
					if (i.equals("0")) {
						result = true;
					}
				}
				return result;
			}
			return result;
		} catch (Exception e) {
			throw new DAOException(e.toString());
		}
	}
	
	/** 根据登录名获取对应人员的有效状态 */
	public DataGrid checkValid(String loginname){
		DataGrid grid = new BasicDataGrid(1);
		PreparedSQL sql = new PreparedSQL();
		// Returns the raw grid of the valid values of every human linked to any user with this
		// login name, matched ignoring case. One login can give several rows or none.
		sql.setSQL("select valid from sm_human_t where humanid in(select humanid from SM_R_HUMAN_USER_T where userid in (select userid from sm_user_t where lower(loginname)=lower(?)))");
		sql.setValue(1, loginname);
		select(sql, grid);
		return grid;
	}

	/** 根据用户ID获取HUMAN VO对象 */
	public HumanVO getHumanOnUserID(int userID) {
		List list = null;
	    PreparedSQL sql = new PreparedSQL();
	    // Only a valid human qualifies. The first mapped row is returned, or null when there is
	    // none.
	    sql.setSQL("SELECT c.*" +
	      "   FROM sm_r_human_user_t b, sm_human_t c" +
	      "  WHERE b.userid = ?" +
	      "    AND c.valid = 1" +
	      "    AND c.humanid = b.humanid ");
	    sql.setValue(1, userID);
	    Class c = humanVOClass;
	    if (c == null)
	    {
	      try{ 
	    	  c = (humanVOClass = Class.forName("com.renmenix.system.vo.HumanVO")); 
	      }catch(ClassNotFoundException e){ 
	    	  throw new NoClassDefFoundError(e.getMessage()); 
	      } 
	    }
	    list = select(sql, c);
	    if ((list != null) && (list.size() > 0))
	      return (HumanVO)list.get(0);
	    return null;
	}
	
	/** 获取SM_HR_USER_T中的全部记录 */
	public List getHRUserList() {
		List list = null;    
	    PreparedSQL sql = new PreparedSQL();    
	    // Every row of SM_HR_USER_T is mapped onto the HRUserVO class, which is cached in
	    // hrUserVOClass.
	    sql.setSQL("SELECT c.* from SM_HR_USER_T c " );    
	    Class c = hrUserVOClass;    
	    if (c == null)    
	    {    
	      try{ 
	    	  c = (hrUserVOClass = Class.forName("com.renmenix.system.vo.HRUserVO")); 
	      }catch(ClassNotFoundException e){ 
	    	  throw new NoClassDefFoundError(e.getMessage()); 
	      } 
	    }    
	    list = select(sql, c);    
	    return list;
	}

	/** 根据humanid删除SM_HR_USER_T中的记录 */
	public void deleteHRUserList(int humanid) {
		PreparedSQL sql = new PreparedSQL();
		// Deletes all HR rows for humanid and discards the count from execute.
		sql.setSQL("delete  from SM_HR_USER_T where humanid=? ");
		sql.setValue(1, humanid);
		execute(sql);
	}
	
	/** 判断用户是否拥有指定应用下的角色 */
	public boolean hasRoleOfApp(String appCode,int userID){
		PreparedSQL sql = new PreparedSQL();
		// Rows are mapped onto the HRUserVO class only to be counted. Any row means the user holds
		// a role in the app whose Code matches.
		sql.setSQL("select a.* from sm_app_t a,sm_role_t r,sm_r_role_user_t u where a.appid=r.appid and r.roleid = u.roleid and  a.Code=? and  u.userid=? ");
		sql.setValue(1, appCode);
		sql.setValue(2, userID);
		Class c = hrUserVOClass;
		if (c == null) {
			try{
				c = (hrUserVOClass = Class.forName("com.renmenix.system.vo.HRUserVO"));
			}catch(ClassNotFoundException e){
				 throw new NoClassDefFoundError(e.getMessage());
			}
		}
		List list=select(sql, c);
		if(list!=null&&list.size()>0){
			return true;
		}else{
			return false;
		}
	}

	/** 生成排序子句,排序字段须为列名,排序方向须为asc或desc */
	private static String orderByClause(String okey, String order) {
		// okey must be one word character followed by word characters or dots. a.userid passes,
		// while null or "userid desc" gives "", so no ORDER BY is added.
		if (okey == null || !okey.matches("\\w[\\w.]*")) {
			return "";
		}
		StringBuffer clause = new StringBuffer(" ORDER BY ").append(okey).append(" ");
		// order is trimmed and kept only when it is asc or desc in any case. ("a.userid", "DESC ")
		// gives " ORDER BY a.userid DESC", and ("a.userid", "up") gives " ORDER BY a.userid ".
		if (order != null && (order.trim().equalsIgnoreCase("asc") || order.trim().equalsIgnoreCase("desc"))) {
			clause.append(order.trim());
		}
		return clause.toString();
	}

	/** 根据SQL文本与参数值列表构造PreparedSQL */
	private static PreparedSQL prepareQuery(String text, List values) {
		PreparedSQL sql = new PreparedSQL();
		sql.setSQL(text);
		for (int i = 0; i < values.size(); i++) {
			// Binds values in list order to positions 1, 2 and so on, so the list must follow the
			// order in which placeholders were appended. Each element is cast to String, and a
			// non-String value throws ClassCastException.
			sql.setValue(i + 1, (String) values.get(i));
		}
		return sql;
	}

}
