/*
 * Declares the main system-management contract: users, login and logout, roles, applications,
 * menus and URL access, organizations, humans, groups, dictionary tables, user registration and
 * role grants, notes and a license check. Roles, menus, organizations and groups each have a Tree
 * getter, a root-list getter and a sub-list getter for walking the hierarchy level by level.
 * Unlike BusinessManager it does not extend AbstractManager, and getLastError, returning a
 * SysError, is its only error-reporting method.
 */
package com.renmenix.system.interfaces;

import com.renmenix.framework.struct.DataGrid;
import com.renmenix.system.interfaces.oi.Application;
import com.renmenix.system.interfaces.oi.Group;
import com.renmenix.system.interfaces.oi.Human;
import com.renmenix.system.interfaces.oi.Organization;
import com.renmenix.system.interfaces.oi.Role;
import com.renmenix.system.interfaces.oi.SysUser;
import com.renmenix.system.interfaces.util.DictionaryTable;
import com.renmenix.system.interfaces.util.SysError;
import com.renmenix.system.interfaces.util.Tree;

import java.util.List;

public interface SystemManager {

  /**
   * Error codes run consecutively from -1000 down to -1014; -1000 equals
   * BusinessManager.BM_EXCEPTION.
   */
  public static final int SE_EXCEPTION = -1000;
  public static final int SE_USER_NOT_EXISTS = -1001;
  public static final int SE_APPLICATION_NOT_EXISTS = -1002;
  public static final int SE_ROLE_NOT_EXISTS = -1003;
  public static final int SE_ORGANIZATION_NOT_EXISTS = -1004;
  public static final int SE_HUMAN_NOT_EXISTS = -1005;
  public static final int SE_OBJECT_NOT_EXISTS = -1006;
  public static final int SE_GROUP_NOT_EXISTS = -1007;
  public static final int SE_USER_ERRORPASSWORD = -1008;
  public static final int SE_NULL = -1009;
  public static final int SE_NOT_VALID = -1010;
  public static final int SE_MAINCODE_NOT_EXISTS = -1011;
  public static final int SE_USER_EXISTS_ALREDAY = -1012;
  public static final int SE_BUSINESS_MANAGER = -1013; /*业务系统返回的错误*/
  public static final int SE_USE_USB_KEY_LOGIN = -1014; /*USB Key登录失败*/  
  
  public SysUser getUser(String logonName, String password);

  public SysUser getUser(int userID);
  
  /**
   * The login variants differ in return type: those taking an ip return a SysUser, while the
   * appid-only one returns a boolean.
   */
  public SysUser login(String logonName, String password, String ip);
  
  public boolean login(String logonName, String password, int appid); 
  
  public boolean logout(String logonName, String sessionID);
  
  public List getRoleListOnUser(int userID);  
   
  public List getUserListOnRole(int roleID);
   
  public Application getApplication(String appCode);

  public Application getApplication(int appID);
  
  public List getApplicationList(int status);
  
  public Tree getAppRoleTree(int appID);  
    
  public List getAppRootRoleList(int appID);

  public List getSubRoleList(int roleID);
  
  /**
   * Takes several role IDs in one array and returns a List, unlike getRole, which returns one
   * Role.
   */
  public List getRoleList(int[] roleIDs);
  
  public Role getRole(int roleID);  

  public Tree getAppMenuTree(int appID, int objectType);
  
  public List getAppRootMenuList(int appID);  
     
  public List getSubMenuList(int objectID);
    
  public boolean canAccessURL(int userID, String url);

  public Tree getOrganizationTree();
  
  public List getRootOrganizationList();

  public List getSubOrganizationList(int parentID);

  public Organization getOrganization(int organizationID);
  
  /**
   * Organization codes are resolved together with an appID, whereas the int overload needs only
   * the ID.
   */
  public Organization getOrganization(String orgCode, int appID);
  
  public List getHumanListOnOrganization(int organizationID);

  public List getOrganizationListOnHuman(int humanID);
   
  public Human getHuman(int humanID);
  
  public List getUserListOnHuman(int humanID);
  
  public boolean writeAppLog(int appID, int level,
	  String type,
	  String summary,
	  String description);
  
  public SysError getLastError(); 
  
  public Tree getGroupTree();
  
  public List getRootGroupList();
  
  /**
   * SystemCacheDAO.getSubGroupListByGroupID takes the same group ID and returns only the groups
   * one tree level below it.
   */
  public List getSubGroupList(int groupID);
  
  public Group getGroup(int groupID);
  
  public List getGroupListOnHuman(int humanID);
  
  public List getHumanListOnGroup(int groupID);
  
  /**
   * SystemCacheDAO.getHumanIDOfUser has the same signature and returns Integer.MIN_VALUE when no
   * human is linked to the user.
   */
  public int getHumanIDOfUser(int userID);   
  
  public DictionaryTable getDictionaryTable(String tableName);
  
  /**
   * Batch form of getDictionaryTable: an array of table names in, an array of tables out.
   */
  public DictionaryTable[] getDictionaryTables(String[] tableNames);
  
  public SysUser registerUser(int humenID,
	   int appID,
	   String logonName,
	   String password,
	   String declaredRole,
	   int privilege,
	   int maxConnNumber,
	   int status);
  
  public boolean unregisterUser(int userID);

  public boolean grantRolesToUser(int userID, int[] roleIDs);
  
  public Role getRole(int appID, String mainCode);
  
  /**
   * This getSubRoleList overload also narrows by a declaredRole string, the same parameter type
   * that registerUser takes.
   */
  public List getSubRoleList(int parentID, String declaredRole);
  
  public List getExternalUserList(int appID, int[] externalRoleIDs);

  public int getOldHumanIDOfUser(int userID);  

  public List getUserListOnHumanName(String humanName);
  
  /**
   * 获取组织名称中包含orgName子字符串的用户列表
   * **/
  public List getUserListOnOrgName(String orgName);
  
  public DataGrid getHumanAndUserOnColumnNames(String[] columnNames, int[] compTypes);

  public boolean isUserHasNotes(int userID);
  
  public List getNoteListOfUser(int userID);

  public boolean checkLicense();
  
  /**
   * 功能描述：通过登录名获取人员信息并支持登录返回相关信息。
   * @param logonName，登录名
   * @param appID，应用系统Id
   * @param password，密码
   * @return SysUser
   */
  public SysUser loginOnLoginName(String logonName, int appID,
          String password);

  /**
   * Combines the appID and ip parameters of the two other login overloads and returns a SysUser.
   */
  public SysUser login(String logonName, String password, int appID, String ip);
}
