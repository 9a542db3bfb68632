/*
 * Serves as the ImportClassManager service layer over one SystemDAO, reading and writing users,
 * roles, applications, menus, organizations, groups, humans, dictionary tables and log rows. Most
 * public methods clear the shared Error object, open the DAO, work through a specialised DAO made
 * by SystemDAO.createDAO, and close the DAO in a finally block. The specialised DAO classes are
 * looked up by name once and kept in static fields shared by every instance. Most failures come
 * back as null, false or Integer.MIN_VALUE, with a code, description, disposal and detail left in
 * Error for getLastError to read. Methods that write commit on the base DAO and roll back in their
 * catch blocks, and the tree methods turn flat lists into a TreeMap under a ROOT node by cutting
 * parent ids from tree ids.
 */
package com.renmenix.system.bo;

import com.renmenix.framework.NKException;
import com.renmenix.framework.lang.ByteArray;
import com.renmenix.framework.struct.DataGrid;
import com.renmenix.system.common.DictionaryTableImpl;
import com.renmenix.system.common.SysErrorImpl;
import com.renmenix.system.common.TreeMap;
import com.renmenix.system.dao.ApplicationDAO;
import com.renmenix.system.dao.AuthorityDAO;
import com.renmenix.system.dao.GroupDAO;
import com.renmenix.system.dao.HumanDAO;
import com.renmenix.system.dao.OrganizationDAO;
import com.renmenix.system.dao.RoleDAO;
import com.renmenix.system.dao.SystemDAO;
import com.renmenix.system.dao.UserDAO;
import com.renmenix.system.interfaces.ImportClassManager;
import com.renmenix.system.interfaces.oi.AppObject;
import com.renmenix.system.interfaces.oi.Application;
import com.renmenix.system.interfaces.oi.Group;
import com.renmenix.system.interfaces.oi.Human;
import com.renmenix.system.interfaces.oi.Organization;
import com.renmenix.system.interfaces.oi.Role;
import com.renmenix.system.interfaces.oi.SysUser;
import com.renmenix.system.interfaces.util.DictionaryTable;
import com.renmenix.system.interfaces.util.SysError;
import com.renmenix.system.interfaces.util.Tree;
import com.renmenix.system.vo.AppLogVO;
import com.renmenix.system.vo.AppObjectVO;
import com.renmenix.system.vo.ApplicationVO;
import com.renmenix.system.vo.GroupVO;
import com.renmenix.system.vo.HumanVO;
import com.renmenix.system.vo.InterfaceConfigVO;
import com.renmenix.system.vo.InterfaceLogVO;
import com.renmenix.system.vo.OrgHumanRelationVO;
import com.renmenix.system.vo.OrganizationVO;
import com.renmenix.system.vo.RoleVO;
import com.renmenix.system.vo.SysUserVO;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The dao and Error fields and setDAO are not declared here, so they come from SystemBO. Every
 * method below reads and writes those same two objects, so one instance carries one connection
 * holder and one error record between calls.
 */
public class ImportClassImpl
  extends SystemBO
  implements ImportClassManager
{
  /**
   * Error codes for Error.setCode. The method bodies write the literal numbers, not these names:
   * -1009 (SE_NULL) marks a null argument, and -1010 (SE_NOT_VALID) marks a record found with its
   * valid flag off or an application whose status is not 1. -1000 (SE_EXCEPTION) marks a caught
   * exception.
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
  public static final int SE_BUSINESS_MANAGER = -1013;
  public static final int SE_USE_USB_KEY_LOGIN = -1014;
  
  /**
   * Gives the instance its own error record and SystemDAO before any call. Each method casts dao
   * back to SystemDAO, so another DAO type passed to setDAO later would make those casts fail.
   */
  public ImportClassImpl()
  {
    this.Error = new SysErrorImpl();
    setDAO(new SystemDAO());
  }
  
  /**
   * Application id used only by getUserListOnHuman. The default 0 means no application filter. Any
   * other value, set through setAppID, limits the returned accounts to that application.
   */
  private int InterfaceAppID = 0;
  // DAO classes, looked up by name on first use and cached
  static Class userDAOClass = null;
  static Class roleDAOClass = null;
  static Class applicationDAOClass = null;
  static Class authorityDAOClass = null;
  static Class organizationDAOClass = null;
  static Class humanDAOClass = null;
  static Class groupDAOClass = null;
  
  /**
   * Stores the application id for later getUserListOnHuman calls. It opens nothing and leaves
   * Error as it is.
   */
  public void setAppID(int appID)
  {
    this.InterfaceAppID = appID;
  }
  
  /**
   * Loads one interface configuration row by primary key and returns it only when its valid flag
   * is set. A missing row gives code -1001 and an invalid row gives -1010, both returning null. An
   * exception rolls back, records -1000 with the exception text as reason, and returns null.
   */
  public InterfaceConfigVO getInterfaceConfigVO(long ConfigID)
  {
    this.Error.clear();
    InterfaceConfigVO vo = new InterfaceConfigVO();
    vo.setID(ConfigID);
    try
    {
      this.dao.open();
      vo = (InterfaceConfigVO)this.dao.select(vo);
      if (vo == null)
      {
        // The select returns null when no row matches the id, so this branch records the missing
        // row and then falls through to the final return null.
        this.Error.setCode(-1001);
        this.Error.setDescription("读取配置信息错误。");
        this.Error.setDisposal("请检查配置信息是否存在。");
        this.Error.setDetail(new StringBuffer().append("ConfigID = ").append(ConfigID).toString());
      }
      else
      {
        if (vo.getValid()) {
          return vo;
        }
        this.Error.setCode(-1010);
        this.Error.setDescription("此配置信息为无效状态。");
        this.Error.setDisposal("请检查配置信息的有效位。");
        this.Error.setDetail(new StringBuffer().append("ConfigID = ").append(ConfigID).toString());
      }
    }
    catch (Exception e)
    {
      // The rollback runs before the finally block closes the DAO, so the order is rollback, then
      // error recording, then close.
      this.dao.rollback();
      this.Error.setCode(-1000);
      this.Error.setDescription("读取配置信息错误。");
      this.Error.setReason(new StringBuffer().append("发生异常：").append(e.toString()).toString());
      this.Error.setDisposal("请检查数据库连接情况。");
      this.Error.setDetail(new StringBuffer().append("ConfigID = ").append(ConfigID).toString());
      e.printStackTrace();
      return null;
    }
    finally
    {
      this.dao.close();
    }
    // Reached only from the not-found and not-valid branches; both leave their code in Error for
    // getLastError.
    return null;
  }
  
  /**
   * Inserts a batch of interface log rows in one transaction and returns true once the commit
   * succeeds. If any insert fails, the whole batch is rolled back and false is returned with code
   * -1000 in Error.
   */
  public boolean writeInterfaceLog(InterfaceLogVO[] interfaceLogVOs)
  {
    this.Error.clear();
    boolean bln = false;
    try
    {
      // The timestamp is taken once, so every row in one batch gets the same create time. For a
      // batch of three, all three rows hold the same instant.
      Date importTime = new Date();
      // A null or empty array returns false before the DAO is opened, with Error still clear.
      // Callers cannot tell this from a failure by Error alone.
      if ((interfaceLogVOs == null) || (interfaceLogVOs.length == 0)) {
        return bln;
      }
      this.dao.open();
      for (int i = 0; i < interfaceLogVOs.length; i++)
      {
        InterfaceLogVO vo = interfaceLogVOs[i];
        // Each row gets its next key from the DAO before insert, so the rows need no id set
        // beforehand and any id they carry is replaced.
        this.dao.setNextID(vo);
        vo.setCreateTime(importTime);
        this.dao.insert(vo);
      }
      // One commit after the loop: a failure on, for example, the third of five rows leaves none
      // of the five stored once the catch rolls back.
      this.dao.commit();
      bln = true;
      return bln;
    }
    catch (Exception e)
    {
      this.dao.rollback();
      this.Error.setCode(-1000);
      this.Error.setDescription("读取指定人员的帐户列表错误。");
      this.Error.setReason(new StringBuffer().append("发生异常：").append(e.toString()).toString());
      this.Error.setDisposal("请检查数据库连接情况。");
      e.printStackTrace();
    }
    finally
    {
      this.dao.close();
    }
    return false;
  }
  
  /**
   * Logs a user in by login name alone, with no password check, and writes a successful LOGIN
   * entry to the system log with the caller's address. A null name gives -1009. An unknown name
   * gives -1001 and null, while a found user is returned with a LoginTime attribute.
   */
  public SysUser getUser(String loginName, String remoteAddr)
  {
    this.Error.clear();
    if (loginName == null)
    {
      this.Error.setCode(-1009);
      this.Error.setDescription("登录失败，获取证书信息失败。");
      this.Error.setDisposal("请检查输入的用户登录名。");
      this.Error.setDetail(new StringBuffer().append("LoginName = ").append(loginName).toString());
      return null;
    }
    SystemDAO basedao = (SystemDAO)this.dao;
    SysUserVO vo = null;
    try
    {
      basedao.open();
      // Lazy class cache: the static field is read first, and only on a miss is the class loaded
      // by name and stored for all later calls and instances. The same pattern is repeated for
      // each DAO type throughout the class.
      Class daoClass = userDAOClass;
      if (daoClass == null)
      {
        try
        {
          daoClass = Class.forName("com.renmenix.system.dao.UserDAO");
        }
        catch (ClassNotFoundException e)
        {
          // NoClassDefFoundError is an Error, not an Exception, so the catch (Exception) below
          // does not take it. It leaves the method after the finally block closes the DAO, and
          // Error is not filled in.
          throw new NoClassDefFoundError(e.getMessage());
        }
        userDAOClass = daoClass;
      }
      UserDAO udao = (UserDAO)basedao.createDAO(daoClass);
      vo = udao.getUserByLoginName(loginName);
      if (vo == null)
      {
        this.Error.setCode(-1001);
        this.Error.setDescription("登录失败，此USB-KEY对应的用户已经失效。");
        this.Error.setDisposal("请检查用户是否存在。");
        this.Error.setDetail(new StringBuffer().append("LoginName = ").append(loginName).toString());
      }
      else
      {
        // The login time comes from the database clock through getSysDate, not from the
        // application server, and is attached to the returned user as the LoginTime attribute.
        Date d = this.dao.getSysDate();
        vo.setAttribute("LoginTime", d);
        ((SystemDAO)this.dao).writeSystemLog(vo.getUserID(), "LOGIN", new StringBuffer().append(vo.getDisplayName())
          .append("使用用户名[").append(vo.getLoginName()).append("]登录成功。").toString(), "成功", 0, remoteAddr);
        // The commit makes the LOGIN log row permanent before the user is returned; the not-found
        // branch writes no log and commits nothing.
        this.dao.commit();
        return vo;
      }
    }
    catch (Exception e)
    {
      this.Error.setCode(-1000);
      this.Error.setDescription("读取用户错误。");
      this.Error.setReason(new StringBuffer().append("发生异常：").append(e.toString()).toString());
      this.Error.setDisposal("请检查数据库连接情况。");
      this.Error.setDetail(new StringBuffer().append("LoginName = ").append(loginName).toString());
      e.printStackTrace();
      // Here the error is recorded before the rollback, the reverse of getInterfaceConfigVO;
      // either way the finally close runs last.
      basedao.rollback();
      return null;
    }
    finally
    {
      basedao.close();
    }
    return null;
  }
  
  /**
   * Reads a user by id and returns it only if its valid flag is set. A missing user gives -1001
   * and an invalid one -1010, both returning null. Unlike getUser by login name, this writes no
   * log and commits nothing.
   */
  public SysUser getUser(int userID)
  {
    this.Error.clear();
    SysUserVO vo = new SysUserVO();
    vo.setUserID(userID);
    try
    {
      this.dao.open();
      vo = (SysUserVO)this.dao.select(vo);
      if (vo == null)
      {
        this.Error.setCode(-1001);
        this.Error.setDescription("读取用户错误。");
        this.Error.setDisposal("请检查用户是否存在。");
        this.Error.setDetail(new StringBuffer().append("userID = ").append(userID).toString());
      }
      else
      {
        if (vo.getValid()) {
          return vo;
        }
        this.Error.setCode(-1010);
        this.Error.setDescription("此用户为无效状态。");
        this.Error.setDisposal("请检查用户的有效位。");
        this.Error.setDetail(new StringBuffer().append("userID = ").append(userID).toString());
      }
    }
    catch (Exception e)
    {
      this.dao.rollback();
      this.Error.setCode(-1000);
      this.Error.setDescription("读取用户错误。");
      this.Error.setReason(new StringBuffer().append("发生异常：").append(e.toString()).toString());
      this.Error.setDisposal("请检查数据库连接情况。");
      this.Error.setDetail(new StringBuffer().append("userID = ").append(userID).toString());
      e.printStackTrace();
      return null;
    }
    finally
    {
      this.dao.close();
    }
    return null;
  }
  
  /**
   * Password login. Both arguments must be non-null, the user must exist and must have login type
   * 0, and the stored password must equal the given one. Success and a wrong password both write a
   * LOGIN row to the system log and are committed; only success returns the user.
   */
  public SysUser login(String loginName, String password, String remoteAddr)
  {
    this.Error.clear();
    if ((loginName != null) && (password != null))
    {
      SystemDAO basedao = (SystemDAO)this.dao;
      SysUserVO vo = null;
      try
      {
        basedao.open();
        Class daoClass = userDAOClass;
        if (daoClass == null)
        {
          try
          {
            daoClass = Class.forName("com.renmenix.system.dao.UserDAO");
          }
          catch (ClassNotFoundException e)
          {
            throw new NoClassDefFoundError(e.getMessage());
          }
          userDAOClass = daoClass;
        }
        UserDAO udao = (UserDAO)basedao.createDAO(daoClass);
        vo = udao.getUserByLoginName(loginName);
        if (vo == null)
        {
          this.Error.setCode(-1001);
          this.Error.setDescription("登录失败，请检查用户名输入是否正确，或是此用户名对应的用户已经无效。");
          this.Error.setDisposal("请检查用户是否存在。");
          this.Error.setDetail(new StringBuffer().append("loginName = ").append(loginName).toString());
          return null;
        }
        // Login type 0 is the only type handled by password here. Any other value takes the -1014
        // branch (SE_USE_USB_KEY_LOGIN) with no log row written.
        if (vo.getLoginType() == 0)
        {
          // The LoginTime attribute copies the time already stored on the user row, not the
          // current database time as getUser by login name does.
          vo.setAttribute("LoginTime", vo.getLoginTime());
          // An exact, case-sensitive String.equals on the stored value: "Secret" and "secret" do
          // not match.
          if (!vo.getPassword().equals(password))
          {
            this.Error.setCode(-1008);
            this.Error.setDescription("登录失败，请检查输入密码是否正确。");
            this.Error.setReason(new StringBuffer().append("用户[").append(loginName).append("]的密码错误。").toString());
            this.Error.setDisposal("请输入正确的密码。");
            this.Error.setDetail(new StringBuffer().append("LoginName = ").append(loginName).toString());
            basedao.writeSystemLog(vo.getUserID(), "LOGIN", new StringBuffer().append(vo.getDisplayName())
              .append("使用用户名[").append(loginName).append("]登录失败，密码不正确。").toString(), "失败", 0, remoteAddr);
            // Clearing vo makes the final return yield null, while the failure log row written
            // just above is still committed below.
            vo = null;
          }
          else
          {
            basedao.writeSystemLog(vo.getUserID(), "LOGIN", new StringBuffer().append(vo.getDisplayName())
              .append("使用用户名[").append(loginName).append("]登录成功。").toString(), "成功", 0, remoteAddr);
          }
          // Commits the log row for both the success and the wrong-password outcome, so failed
          // attempts stay recorded.
          basedao.commit();
        }
        else
        {
          // No commit or log is issued on this branch; the close in finally ends the session.
          this.Error.setCode(-1014);
          this.Error.setDescription("登录失败，请使用USB-KEY登录。");
          this.Error.setReason(new StringBuffer().append("用户[").append(loginName).append("]应该使用USB-KEY登录。").toString());
          this.Error.setDisposal("请使用USB-KEY登录。");
          this.Error.setDetail(new StringBuffer().append("LoginName = ").append(loginName).toString());
          vo = null;
        }
      }
      catch (Exception e)
      {
        basedao.rollback();
        this.Error.setCode(-1000);
        this.Error.setDescription("登录失败，读取用户错误，或写入系统日志错误。");
        this.Error.setReason(new StringBuffer().append("发生异常：").append(e.toString()).toString());
        this.Error.setDisposal("请检查数据库连接情况。");
        this.Error.setDetail(new StringBuffer().append("loginName = ").append(loginName).toString());
        e.printStackTrace();
        return null;
      }
      finally
      {
        basedao.close();
      }
      return vo;
    }
    this.Error.setCode(-1009);
    this.Error.setDescription("输入的用户登录名或者密码为null。");
    this.Error.setDisposal("请检查输入的用户登录名和密码。");
    // The detail never shows the password: for loginName "abc" and a non-null password it reads
    // "LoginName = abc,Password=******", and for a null password it shows "null" instead of the
    // stars.
    this.Error.setDetail(new StringBuffer().append("LoginName = ").append(loginName).append(",Password=").append(password == null ? "null" : "******").toString());
    return null;
  }
  
  /**
   * Records a LOGOUT entry in the system log for the user with this login name and returns true
   * once it is committed. A null name gives -1009 and an unknown name gives -1001, both returning
   * false.
   */
  public boolean logout(String loginName, String remoteAddr)
  {
    this.Error.clear();
    if (loginName == null)
    {
      this.Error.setCode(-1009);
      this.Error.setDescription("输入的用户登录名为null。");
      this.Error.setDisposal("请检查输入的用户登录名。");
      this.Error.setDetail(new StringBuffer().append("LoginName = ").append(loginName).toString());
      return false;
    }
    this.Error.clear();
    SystemDAO basedao = (SystemDAO)this.dao;
    SysUser vo = null;
    boolean result = false;
    try
    {
      basedao.open();
      Class daoClass = userDAOClass;
      if (daoClass == null)
      {
        try
        {
          daoClass = Class.forName("com.renmenix.system.dao.UserDAO");
        }
        catch (ClassNotFoundException e)
        {
          throw new NoClassDefFoundError(e.getMessage());
        }
        userDAOClass = daoClass;
      }
      UserDAO udao = (UserDAO)basedao.createDAO(daoClass);
      vo = udao.getUserByLoginName(loginName);
      if (vo == null)
      {
        this.Error.setCode(-1001);
        this.Error.setDescription("读取用户错误。");
        this.Error.setDisposal("请检查用户是否存在。");
        this.Error.setDetail(new StringBuffer().append("LoginName = ").append(loginName).toString());
      }
      else
      {
        // The log row carries the user id, the action LOGOUT and the caller's address; the commit
        // right after is what makes it permanent.
        basedao.writeSystemLog(vo.getUserID(), "LOGOUT", new StringBuffer().append(vo.getDisplayName())
          .append("使用用户名[").append(loginName).append("]退出成功。").toString(), "成功", 0, remoteAddr);
        basedao.commit();
        result = true;
        return result;
      }
    }
    catch (Exception e)
    {
      basedao.rollback();
      this.Error.setCode(-1000);
      this.Error.setDescription("读取用户错误,或写入系统日志错误。");
      this.Error.setReason(new StringBuffer().append("发生异常：").append(e.toString()).toString());
      this.Error.setDisposal("请检查数据库连接情况。");
      this.Error.setDetail(new StringBuffer().append("loginName = ").append(loginName).toString());
      e.printStackTrace();
    }
    finally
    {
      basedao.close();
    }
    return false;
  }
  
  /**
   * Returns the roles held by a user. The user must exist (-1001 otherwise) and be valid (-1010
   * otherwise) before RoleDAO is asked. Any exception records -1000 and gives null, with no
   * rollback since nothing is written.
   */
  public List getRoleListOnUser(int userID)
  {
    this.Error.clear();
    SystemDAO basedao = (SystemDAO)this.dao;
    List result = null;
    SysUserVO vo = new SysUserVO();
    vo.setUserID(userID);
    try
    {
      basedao.open();
      vo = (SysUserVO)basedao.select(vo);
      if (vo == null)
      {
        this.Error.setCode(-1001);
        this.Error.setDescription("读取用户错误。");
        this.Error.setDisposal("请检查用户是否存在。");
        this.Error.setDetail(new StringBuffer().append("userID = ").append(userID).toString());
      }
      else
      {
        if (vo.getValid())
        {
          Class daoClass = roleDAOClass;
          if (daoClass == null)
          {
            try
            {
              daoClass = Class.forName("com.renmenix.system.dao.RoleDAO");
            }
            catch (ClassNotFoundException e)
            {
              throw new NoClassDefFoundError(e.getMessage());
            }
            roleDAOClass = daoClass;
          }
          RoleDAO rdao = (RoleDAO)basedao.createDAO(daoClass);
          result = rdao.getRoleListByUserID(userID);
          return result;
        }
        this.Error.setCode(-1010);
        this.Error.setDescription("此用户为无效状态。");
        this.Error.setDisposal("请检查用户的有效位。");
        this.Error.setDetail(new StringBuffer().append("userID = ").append(userID).toString());
      }
    }
    catch (Exception e)
    {
      this.Error.setCode(-1000);
      this.Error.setDescription("读取用户的角色列表错误。");
      this.Error.setReason(new StringBuffer().append("发生异常：").append(e.toString()).toString());
      this.Error.setDisposal("请检查数据库连接情况。");
      this.Error.setDetail(new StringBuffer().append("userID = ").append(userID).toString());
      e.printStackTrace();
    }
    finally
    {
      basedao.close();
    }
    return null;
  }
  
  /**
   * Lists users of an application that belong to no organization. A non-negative appID filters by
   * that application, and a negative one calls the DAO overload without an application.
   */
  public List getUserListOnAppIDNotInOrgnization(int appID)
  {
    this.Error.clear();
    SystemDAO basedao = (SystemDAO)this.dao;
    List result = null;
    try
    {
      basedao.open();
      Class daoClass = userDAOClass;
      if (daoClass == null)
      {
        try
        {
          daoClass = Class.forName("com.renmenix.system.dao.UserDAO");
        }
        catch (ClassNotFoundException e)
        {
          throw new NoClassDefFoundError(e.getMessage());
        }
        userDAOClass = daoClass;
      }
      UserDAO rdao = (UserDAO)basedao.createDAO(daoClass);
      // Worked cases: appID 0 or 7 takes the filtered call, while appID -1 takes the no-argument
      // call.
      if (appID > -1) {
        result = rdao.getUserListByAppIDAndNotInOrganization(appID);
      } else {
        result = rdao.getUserListByAppIDAndNotInOrganization();
      }
    }
    catch (Exception e)
    {
      this.Error.setCode(-1000);
      this.Error.setDescription("读取用户的角色列表错误。");
      this.Error.setReason(new StringBuffer().append("发生异常：").append(e.toString()).toString());
      this.Error.setDisposal("请检查数据库连接情况。");
      this.Error.setDetail(new StringBuffer().append("appID = ").append(appID).toString());
      e.printStackTrace();
    }
    finally
    {
      basedao.close();
    }
    return result;
  }
  
  /**
   * Lists the users holding a role. The role must exist (-1003 otherwise) and be valid (-1010
   * otherwise).
   */
  public List getUserListOnRole(int roleID)
  {
    this.Error.clear();
    SystemDAO basedao = (SystemDAO)this.dao;
    List result = null;
    RoleVO vo = new RoleVO();
    vo.setRoleID(roleID);
    try
    {
      basedao.open();
      vo = (RoleVO)basedao.select(vo);
      if (vo == null)
      {
        this.Error.setCode(-1003);
        this.Error.setDescription("读取角色错误。");
        this.Error.setDisposal("请检查角色是否存在。");
        this.Error.setDetail(new StringBuffer().append("roleID = ").append(roleID).toString());
      }
      else
      {
        if (vo.getValid())
        {
          Class daoClass = userDAOClass;
          if (daoClass == null)
          {
            try
            {
              daoClass = Class.forName("com.renmenix.system.dao.UserDAO");
            }
            catch (ClassNotFoundException e)
            {
              throw new NoClassDefFoundError(e.getMessage());
            }
            userDAOClass = daoClass;
          }
          UserDAO udao = (UserDAO)basedao.createDAO(daoClass);
          result = udao.getUserListByRoleID(roleID);
          return result;
        }
        this.Error.setCode(-1010);
        this.Error.setDescription("此角色为无效状态。");
        this.Error.setDisposal("请检查角色的有效位。");
        this.Error.setDetail(new StringBuffer().append("roleID = ").append(roleID).toString());
      }
    }
    catch (Exception e)
    {
      this.Error.setCode(-1000);
      this.Error.setDescription("读取指定角色中包含的用户列表错误。");
      this.Error.setReason(new StringBuffer().append("发生异常：").append(e.toString()).toString());
      this.Error.setDisposal("请检查数据库连接情况。");
      this.Error.setDetail(new StringBuffer().append("roleID = ").append(roleID).toString());
      e.printStackTrace();
    }
    finally
    {
      basedao.close();
    }
    return null;
  }
  
  /**
   * Lists the users of an application without checking that the application exists or is running.
   * An exception records -1000 and leaves the result null.
   */
  public List getUserListOnAppID(int appID)
  {
    this.Error.clear();
    SystemDAO basedao = (SystemDAO)this.dao;
    List result = null;
    try
    {
      basedao.open();
      Class daoClass = userDAOClass;
      if (daoClass == null)
      {
        try
        {
          daoClass = Class.forName("com.renmenix.system.dao.UserDAO");
        }
        catch (ClassNotFoundException e)
        {
          throw new NoClassDefFoundError(e.getMessage());
        }
        userDAOClass = daoClass;
      }
      UserDAO udao = (UserDAO)basedao.createDAO(daoClass);
      result = udao.getUserListByAppID(appID);
    }
    catch (Exception e)
    {
      this.Error.setCode(-1000);
      this.Error.setDescription("读取指定角色中包含的用户列表错误。");
      this.Error.setReason(new StringBuffer().append("发生异常：").append(e.toString()).toString());
      this.Error.setDisposal("请检查数据库连接情况。");
      this.Error.setDetail(new StringBuffer().append("appID = ").append(appID).toString());
      e.printStackTrace();
    }
    finally
    {
      basedao.close();
    }
    return result;
  }
  
  /**
   * Finds an application by its code. A null code gives -1009 and an unknown code -1002. No status
   * check is made here, unlike getApplication by id, so a stopped application is still returned.
   */
  public Application getApplication(String appCode)
  {
    this.Error.clear();
    if (appCode == null)
    {
      this.Error.setCode(-1009);
      this.Error.setDescription("输入的子系统代码为null。");
      this.Error.setDisposal("请检查输入的子系统代码。");
      this.Error.setDetail(new StringBuffer().append("appCode = ").append(appCode).toString());
      return null;
    }
    SystemDAO basedao = (SystemDAO)this.dao;
    Application vo = null;
    try
    {
      basedao.open();
      Class daoClass = applicationDAOClass;
      if (daoClass == null)
      {
        try
        {
          daoClass = Class.forName("com.renmenix.system.dao.ApplicationDAO");
        }
        catch (ClassNotFoundException e)
        {
          throw new NoClassDefFoundError(e.getMessage());
        }
        applicationDAOClass = daoClass;
      }
      ApplicationDAO adao = (ApplicationDAO)basedao.createDAO(daoClass);
      
      vo = adao.getApplicationByCode(appCode);
      if (vo != null) {
        return vo;
      }
      this.Error.setCode(-1002);
      this.Error.setDescription("读取指定的子系统错误。");
      this.Error.setDisposal("请检查子系统是否存在。");
      this.Error.setDetail(new StringBuffer().append("appCode = ").append(appCode).toString());
    }
    catch (Exception e)
    {
      this.Error.setCode(-1000);
      this.Error.setDescription("读取指定的子系统错误。");
      this.Error.setReason(new StringBuffer().append("发生异常：").append(e.toString()).toString());
      this.Error.setDisposal("请检查数据库连接情况。");
      this.Error.setDetail(new StringBuffer().append("appCode = ").append(appCode).toString());
      e.printStackTrace();
    }
    finally
    {
      basedao.close();
    }
    return null;
  }
  
  /**
   * Builds the role tree of a running application: a ROOT node labelled with the application name,
   * then each role of the application hung under its parent by tree id. A missing application
   * gives -1002 and a status other than 1 gives -1010, both returning null.
   */
  public Tree getAppRoleTree(int appID)
  {
    this.Error.clear();
    SystemDAO basedao = (SystemDAO)this.dao;
    TreeMap tree = new TreeMap();
    Application vo = new ApplicationVO();
    vo.setAppID(appID);
    try
    {
      basedao.open();
      vo = (ApplicationVO)basedao.select((ApplicationVO)vo);
      if (vo == null)
      {
        this.Error.setCode(-1002);
        this.Error.setDescription("读取子系统错误。");
        this.Error.setDisposal("请检查子系统是否存在。");
        this.Error.setDetail(new StringBuffer().append("appID = ").append(appID).toString());
      }
      else
      {
        // Status 1 is the only value treated as running; every other status falls through to the
        // -1010 branch.
        if (vo.getStatus() == 1)
        {
          Class daoClass = applicationDAOClass;
          if (daoClass == null)
          {
            try
            {
              daoClass = Class.forName("com.renmenix.system.dao.ApplicationDAO");
            }
            catch (ClassNotFoundException e)
            {
              throw new NoClassDefFoundError(e.getMessage());
            }
            applicationDAOClass = daoClass;
          }
          ApplicationDAO adao = (ApplicationDAO)basedao.createDAO(daoClass);
          // The root label is the name string returned by ApplicationDAO for this id, not a field
          // of the selected ApplicationVO.
          String appName = adao.getApplicationByAppID(appID);
          String root_id = "ROOT";
          tree.setRootTreeItem(root_id, appName);
          

          Class roleClass = roleDAOClass;
          if (roleClass == null)
          {
            try
            {
              roleClass = Class.forName("com.renmenix.system.dao.RoleDAO");
            }
            catch (ClassNotFoundException e)
            {
              throw new NoClassDefFoundError(e.getMessage());
            }
            roleDAOClass = roleClass;
          }
          RoleDAO rdao = (RoleDAO)basedao.createDAO(roleClass);
          List roleList = rdao.getRoleListByAppID(appID);
          for (int i = 0; i < roleList.size(); i++)
          {
            RoleVO role = (RoleVO)roleList.get(i);
            // Worked example: a role with tree id "00010003" gets node id "ROOT00010003" and
            // parent "ROOT0001", while a first-level role "0001" gets parent "ROOT", the root node
            // set above.
            String tid = new StringBuffer().append(root_id).append(role.getTreeID()).toString();
            // each tree level adds a 4-character segment; the parent id drops the last one
            String pid = tid.substring(0, tid.length() - 4);
            tree.appendSubTreeItem(pid, tid, role);
          }
          return tree;
        }
        this.Error.setCode(-1010);
        this.Error.setDescription("此应用为停止状态。");
        this.Error.setDisposal("请检查应用的状态。");
        this.Error.setDetail(new StringBuffer().append("appID = ").append(appID).toString());
      }
    }
    catch (Exception e)
    {
      this.Error.setCode(-1000);
      this.Error.setDescription("读取指定子系统的角色树错误。");
      this.Error.setReason(new StringBuffer().append("发生异常：").append(e.toString()).toString());
      this.Error.setDisposal("请检查数据库连接情况。");
      this.Error.setDetail(new StringBuffer().append("appID = ").append(appID).toString());
      e.printStackTrace();
      return null;
    }
    finally
    {
      basedao.close();
    }
    return null;
  }
  
  /**
   * Returns only the first-level roles of an application. The application must exist (-1002) and
   * have status 1 (-1010) before RoleDAO is queried.
   */
  public List getAppRootRoleList(int appID)
  {
    this.Error.clear();
    SystemDAO basedao = (SystemDAO)this.dao;
    List result = null;
    Application vo = new ApplicationVO();
    vo.setAppID(appID);
    try
    {
      basedao.open();
      vo = (ApplicationVO)basedao.select((ApplicationVO)vo);
      if (vo == null)
      {
        this.Error.setCode(-1002);
        this.Error.setDescription("读取子系统错误。");
        this.Error.setDisposal("请检查子系统是否存在。");
        this.Error.setDetail(new StringBuffer().append("appID = ").append(appID).toString());
      }
      else
      {
        if (vo.getStatus() == 1)
        {
          Class daoClass = roleDAOClass;
          if (daoClass == null)
          {
            try
            {
              daoClass = Class.forName("com.renmenix.system.dao.RoleDAO");
            }
            catch (ClassNotFoundException e)
            {
              throw new NoClassDefFoundError(e.getMessage());
            }
            roleDAOClass = daoClass;
          }
          RoleDAO rdao = (RoleDAO)basedao.createDAO(daoClass);
          result = rdao.getRootRoleListByAppID(appID);
          return result;
        }
        this.Error.setCode(-1010);
        this.Error.setDescription("此应用为停止状态。");
        this.Error.setDisposal("请检查应用的状态。");
        this.Error.setDetail(new StringBuffer().append("appID = ").append(appID).toString());
      }
    }
    catch (Exception e)
    {
      this.Error.setCode(-1000);
      this.Error.setDescription("读取指定子系统的根角色列表(第一层)错误。");
      this.Error.setReason(new StringBuffer().append("发生异常：").append(e.toString()).toString());
      this.Error.setDisposal("请检查数据库连接情况。");
      this.Error.setDetail(new StringBuffer().append("appID = ").append(appID).toString());
      e.printStackTrace();
    }
    finally
    {
      basedao.close();
    }
    return null;
  }
  
  /**
   * Returns the child roles of one role. The parent role must exist (-1003) and be valid (-1010).
   */
  public List getSubRoleList(int roleID)
  {
    this.Error.clear();
    SystemDAO basedao = (SystemDAO)this.dao;
    List result = null;
    RoleVO vo = new RoleVO();
    vo.setRoleID(roleID);
    try
    {
      basedao.open();
      vo = (RoleVO)basedao.select(vo);
      if (vo == null)
      {
        this.Error.setCode(-1003);
        this.Error.setDescription("读取角色错误。");
        this.Error.setDisposal("请检查角色是否存在。");
        this.Error.setDetail(new StringBuffer().append("roleID = ").append(roleID).toString());
      }
      else
      {
        if (vo.getValid())
        {
          Class daoClass = roleDAOClass;
          if (daoClass == null)
          {
            try
            {
              daoClass = Class.forName("com.renmenix.system.dao.RoleDAO");
            }
            catch (ClassNotFoundException e)
            {
              throw new NoClassDefFoundError(e.getMessage());
            }
            roleDAOClass = daoClass;
          }
          RoleDAO rdao = (RoleDAO)basedao.createDAO(daoClass);
          result = rdao.getSubRoleListByRoleID(roleID);
          return result;
        }
        this.Error.setCode(-1010);
        this.Error.setDescription("此角色为无效状态。");
        this.Error.setDisposal("请检查角色的有效位。");
        this.Error.setDetail(new StringBuffer().append("roleID = ").append(roleID).toString());
      }
    }
    catch (Exception e)
    {
      this.Error.setCode(-1000);
      this.Error.setDescription("读取指定角色中的子角色列表错误。");
      this.Error.setReason(new StringBuffer().append("发生异常：").append(e.toString()).toString());
      this.Error.setDisposal("请检查数据库连接情况。");
      this.Error.setDetail(new StringBuffer().append("roleID = ").append(roleID).toString());
      e.printStackTrace();
    }
    finally
    {
      basedao.close();
    }
    return null;
  }
  
  /**
   * Reads a role by id and returns it only if valid. A missing role gives -1003 and an invalid one
   * -1010, both returning null.
   */
  public Role getRole(int roleID)
  {
    this.Error.clear();
    RoleVO vo = new RoleVO();
    vo.setRoleID(roleID);
    try
    {
      this.dao.open();
      vo = (RoleVO)this.dao.select(vo);
      if (vo == null)
      {
        this.Error.setCode(-1003);
        this.Error.setDescription("读取角色错误。");
        this.Error.setDisposal("请检查角色是否存在。");
        this.Error.setDetail(new StringBuffer().append("roleID = ").append(roleID).toString());
      }
      else
      {
        if (vo.getValid()) {
          return vo;
        }
        this.Error.setCode(-1010);
        this.Error.setDescription("此角色为无效状态。");
        this.Error.setDisposal("请检查角色的有效位。");
        this.Error.setDetail(new StringBuffer().append("roleID = ").append(roleID).toString());
      }
    }
    catch (Exception e)
    {
      this.Error.setCode(-1000);
      this.Error.setDescription("读取角色错误。");
      this.Error.setReason(new StringBuffer().append("发生异常：").append(e.toString()).toString());
      this.Error.setDisposal("请检查数据库连接情况。");
      this.Error.setDetail(new StringBuffer().append("roleID = ").append(roleID).toString());
      e.printStackTrace();
      return null;
    }
    finally
    {
      this.dao.close();
    }
    return null;
  }
  
  /**
   * Builds the menu tree an application shows to one user. The checks run in order, each stopping
   * at its own error: the application exists, the application has status 1, the user exists, the
   * user is valid. Then the menu objects that ApplicationDAO returns for this application and user
   * are hung under a ROOT node named after the application.
   */
  public Tree getAppMenuTree(int appID, int userID)
  {
    this.Error.clear();
    SystemDAO basedao = (SystemDAO)this.dao;
    TreeMap tree = new TreeMap();
    Application avo = new ApplicationVO();
    avo.setAppID(appID);
    SysUserVO svo = new SysUserVO();
    svo.setUserID(userID);
    try
    {
      basedao.open();
      avo = (ApplicationVO)basedao.select((ApplicationVO)avo);
      if (avo == null)
      {
        this.Error.setCode(-1002);
        this.Error.setDescription("读取子系统错误。");
        this.Error.setDisposal("请检查子系统是否存在。");
        this.Error.setDetail(new StringBuffer().append("appID = ").append(appID).toString());
      }
      else if (avo.getStatus() != 1)
      {
        this.Error.setCode(-1010);
        this.Error.setDescription("此应用为停止状态。");
        this.Error.setDisposal("请检查应用的状态。");
        this.Error.setDetail(new StringBuffer().append("appID = ").append(appID).toString());
      }
      else
      {
        // The user is read only after the application checks pass, so a stopped application
        // reports -1010 for the application even when the user id is also unknown.
        svo = (SysUserVO)basedao.select(svo);
        if (svo == null)
        {
          this.Error.setCode(-1001);
          this.Error.setDescription("读取用户错误。");
          this.Error.setDisposal("请检查用户是否存在。");
          this.Error.setDetail(new StringBuffer().append("userID = ").append(userID).toString());
        }
        else
        {
          if (svo.getValid())
          {
            Class daoClass = applicationDAOClass;
            if (daoClass == null)
            {
              try
              {
                daoClass = Class.forName("com.renmenix.system.dao.ApplicationDAO");
              }
              catch (ClassNotFoundException e)
              {
                throw new NoClassDefFoundError(e.getMessage());
              }
              applicationDAOClass = daoClass;
            }
            ApplicationDAO adao = (ApplicationDAO)basedao.createDAO(daoClass);
            String appName = adao.getApplicationByAppID(appID);
            String root_id = "ROOT";
            tree.setRootTreeItem(root_id, appName);
            
            // The DAO gets both ids, so the list it returns is per user, not the full menu of the
            // application.
            List objectList = adao.getMenuListByAppID(appID, userID);
            for (int i = 0; i < objectList.size(); i++)
            {
              AppObjectVO object = (AppObjectVO)objectList.get(i);
              String tid = new StringBuffer().append(root_id).append(object.getTreeID()).toString();
              // Same slicing as in getAppRoleTree: a menu with tree id "000200010004" becomes node
              // "ROOT000200010004" under parent "ROOT00020001".
              String pid = tid.substring(0, tid.length() - 4);
              tree.appendSubTreeItem(pid, tid, object);
            }
            return tree;
          }
          this.Error.setCode(-1010);
          this.Error.setDescription("此用户为无效状态。");
          this.Error.setDisposal("请检查用户的有效位。");
          this.Error.setDetail(new StringBuffer().append("userID = ").append(userID).toString());
        }
      }
    }
    catch (Exception e)
    {
      this.Error.setCode(-1000);
      this.Error.setDescription("读取指定子系统的菜单树错误。");
      this.Error.setReason(new StringBuffer().append("发生异常：").append(e.toString()).toString());
      this.Error.setDisposal("请检查数据库连接情况。");
      this.Error.setDetail(new StringBuffer().append("appID = ").append(appID).toString());
      e.printStackTrace();
      // On an exception this method returns the tree built so far, which may hold only the root or
      // some of the menus, not null. Error still carries -1000, so callers must check Error rather
      // than test for null.
      return tree;
    }
    finally
    {
      basedao.close();
    }
    return null;
  }
  
  /**
   * Returns the first-level menus of a running application. A missing application gives -1002 and
   * a status other than 1 gives -1010.
   */
  public List getAppRootMenuList(int appID)
  {
    this.Error.clear();
    SystemDAO basedao = (SystemDAO)this.dao;
    List result = null;
    Application vo = new ApplicationVO();
    vo.setAppID(appID);
    try
    {
      basedao.open();
      vo = (ApplicationVO)basedao.select((ApplicationVO)vo);
      if (vo == null)
      {
        this.Error.setCode(-1002);
        this.Error.setDescription("读取子系统错误。");
        this.Error.setDisposal("请检查子系统是否存在。");
        this.Error.setDetail(new StringBuffer().append("appID = ").append(appID).toString());
      }
      else
      {
        if (vo.getStatus() == 1)
        {
          Class daoClass = applicationDAOClass;
          if (daoClass == null)
          {
            try
            {
              daoClass = Class.forName("com.renmenix.system.dao.ApplicationDAO");
            }
            catch (ClassNotFoundException e)
            {
              throw new NoClassDefFoundError(e.getMessage());
            }
            applicationDAOClass = daoClass;
          }
          ApplicationDAO adao = (ApplicationDAO)basedao.createDAO(daoClass);
          result = adao.getRootMenuListByAppID(appID);
          return result;
        }
        this.Error.setCode(-1010);
        this.Error.setDescription("此应用为停止状态。");
        this.Error.setDisposal("请检查应用的状态。");
        this.Error.setDetail(new StringBuffer().append("appID = ").append(appID).toString());
      }
    }
    catch (Exception e)
    {
      this.Error.setCode(-1000);
      this.Error.setDescription("读取指定子系统的根菜单列表错误。");
      this.Error.setReason(new StringBuffer().append("发生异常：").append(e.toString()).toString());
      this.Error.setDisposal("请检查数据库连接情况。");
      this.Error.setDetail(new StringBuffer().append("appID = ").append(appID).toString());
      e.printStackTrace();
    }
    finally
    {
      basedao.close();
    }
    return null;
  }
  
  /**
   * Returns the child menus of a menu object. The menu must exist (-1006, SE_OBJECT_NOT_EXISTS),
   * but no valid or status flag is checked.
   */
  public List getSubMenuList(int menuID)
  {
    this.Error.clear();
    SystemDAO basedao = (SystemDAO)this.dao;
    List result = null;
    AppObject vo = new AppObjectVO();
    vo.setObjectID(menuID);
    try
    {
      basedao.open();
      vo = (AppObjectVO)basedao.select((AppObjectVO)vo);
      if (vo != null)
      {
        Class daoClass = applicationDAOClass;
        if (daoClass == null)
        {
          try
          {
            daoClass = Class.forName("com.renmenix.system.dao.ApplicationDAO");
          }
          catch (ClassNotFoundException e)
          {
            throw new NoClassDefFoundError(e.getMessage());
          }
          applicationDAOClass = daoClass;
        }
        ApplicationDAO adao = (ApplicationDAO)basedao.createDAO(daoClass);
        result = adao.getSubMenuListByMenuID(menuID);
        return result;
      }
      this.Error.setCode(-1006);
      this.Error.setDescription("读取菜单对象错误。");
      this.Error.setDisposal("请检查菜单对象是否存在。");
      this.Error.setDetail(new StringBuffer().append("menuID = ").append(menuID).toString());
    }
    catch (Exception e)
    {
      this.Error.setCode(-1000);
      this.Error.setDescription("读取指定菜单中的子菜单列表错误。");
      this.Error.setReason(new StringBuffer().append("发生异常：").append(e.toString()).toString());
      this.Error.setDisposal("请检查数据库连接情况。");
      this.Error.setDetail(new StringBuffer().append("menuID = ").append(menuID).toString());
      e.printStackTrace();
    }
    finally
    {
      basedao.close();
    }
    return null;
  }
  
  /**
   * Decides whether a user may open a link. A null url gives -1009, a missing user -1001 and an
   * invalid user -1010, all returning false. For a valid user, a link not registered as an object,
   * or one with authority level 0 or 1, is allowed; any other level is decided by AuthorityDAO for
   * that object and user.
   */
  public boolean canAccessURL(int userID, String url)
  {
    this.Error.clear();
    if (url == null)
    {
      this.Error.setCode(-1009);
      this.Error.setDescription("输入的链接字符串为null。");
      this.Error.setDisposal("请检查输入的链接字符串。");
      this.Error.setDetail(new StringBuffer().append("url = ").append(url).toString());
      return false;
    }
    SystemDAO basedao = (SystemDAO)this.dao;
    boolean result = false;
    SysUserVO vo = new SysUserVO();
    vo.setUserID(userID);
    try
    {
      basedao.open();
      vo = (SysUserVO)basedao.select(vo);
      if (vo == null)
      {
        this.Error.setCode(-1001);
        this.Error.setDescription("读取用户错误。");
        this.Error.setDisposal("请检查用户是否存在。");
        this.Error.setDetail(new StringBuffer().append("userID = ").append(userID).toString());
      }
      else
      {
        if (vo.getValid())
        {
          Class daoClass = applicationDAOClass;
          if (daoClass == null)
          {
            try
            {
              daoClass = Class.forName("com.renmenix.system.dao.ApplicationDAO");
            }
            catch (ClassNotFoundException e)
            {
              throw new NoClassDefFoundError(e.getMessage());
            }
            applicationDAOClass = daoClass;
          }
          ApplicationDAO appdao = (ApplicationDAO)basedao.createDAO(daoClass);
          
          // No matching object returns true, so any url not stored as an application object is
          // open to every valid user.
          AppObjectVO aovo = appdao.getObjectByLink(url);
          if (aovo == null)
          {
            result = true;
            return result;
          }
          int authorityLevel = aovo.getAuthorityLevel();
          // Levels 0 and 1 need no grant check. For example, an object at level 2 goes on to the
          // per-user check below.
          if ((authorityLevel == 0) || (authorityLevel == 1))
          {
            result = true;
            return result;
          }
          Class authorityClass = authorityDAOClass;
          if (authorityClass == null)
          {
            try
            {
              authorityClass = Class.forName("com.renmenix.system.dao.AuthorityDAO");
            }
            catch (ClassNotFoundException e)
            {
              throw new NoClassDefFoundError(e.getMessage());
            }
            authorityDAOClass = authorityClass;
          }
          AuthorityDAO adao = (AuthorityDAO)basedao.createDAO(authorityClass);
          
          // The authority check uses the object's id from the link lookup, not the url itself.
          result = adao.canAccessObjectByUserID(aovo.getObjectID(), userID);
          return result;
        }
        this.Error.setCode(-1010);
        this.Error.setDescription("此用户为无效状态。");
        this.Error.setDisposal("请检查用户的有效位。");
        this.Error.setDetail(new StringBuffer().append("userID = ").append(userID).toString());
      }
    }
    catch (Exception e)
    {
      this.Error.setCode(-1000);
      this.Error.setDescription("读取指定的用户能否访问指定子系统系统的某个链接错误。");
      
      this.Error.setReason(new StringBuffer().append("发生异常：").append(e.toString()).toString());
      this.Error.setDisposal("请检查数据库连接情况。");
      this.Error.appendDetailLN(new StringBuffer().append("userID = ").append(userID).toString());
      this.Error.appendDetailLN(new StringBuffer().append("url = ").append(url).toString());
      e.printStackTrace();
      // result is set to true only just before a return, so every path that reaches this catch
      // returns false.
      return result;
    }
    finally
    {
      basedao.close();
    }
    return false;
  }
  
  /**
   * Builds the full organization tree under a fixed ROOT node whose label is the text set here,
   * not a database row. It returns the tree even on failure, so after an exception it may hold
   * only the root or part of the list; Error is the only sign of failure.
   */
  public Tree getOrganizationTree()
  {
    this.Error.clear();
    SystemDAO basedao = (SystemDAO)this.dao;
    TreeMap tree = new TreeMap();
    try
    {
      basedao.open();
      String rootName = "所有组织";
      String root_id = "ROOT";
      tree.setRootTreeItem(root_id, rootName);
      
      Class daoClass = organizationDAOClass;
      if (daoClass == null)
      {
        try
        {
          daoClass = Class.forName("com.renmenix.system.dao.OrganizationDAO");
        }
        catch (ClassNotFoundException e)
        {
          throw new NoClassDefFoundError(e.getMessage());
        }
        organizationDAOClass = daoClass;
      }
      OrganizationDAO odao = (OrganizationDAO)basedao.createDAO(daoClass);
      
      List orgList = odao.getOrganizationTree();
      for (int i = 0; i < orgList.size(); i++)
      {
        OrganizationVO org = (OrganizationVO)orgList.get(i);
        String tid = new StringBuffer().append(root_id).append(org.getTreeID()).toString();
        // Parent ids are cut the same way as for roles: organization tree id "00030001" hangs
        // under "ROOT0003".
        String pid = tid.substring(0, tid.length() - 4);
        tree.appendSubTreeItem(pid, tid, org);
      }
    }
    catch (Exception e)
    {
      this.Error.setCode(-1000);
      this.Error.setDescription("读取组织结构树错误。");
      this.Error.setReason(new StringBuffer().append("发生异常：").append(e.toString()).toString());
      this.Error.setDisposal("请检查数据库连接情况。");
      e.printStackTrace();
    }
    finally
    {
      basedao.close();
    }
    return tree;
  }
  
  /**
   * Returns the first-level organizations, or null with -1000 in Error after an exception.
   */
  public List getRootOrganizationList()
  {
    this.Error.clear();
    SystemDAO basedao = (SystemDAO)this.dao;
    List result = null;
    try
    {
      basedao.open();
      Class daoClass = organizationDAOClass;
      if (daoClass == null)
      {
        try
        {
          daoClass = Class.forName("com.renmenix.system.dao.OrganizationDAO");
        }
        catch (ClassNotFoundException e)
        {
          throw new NoClassDefFoundError(e.getMessage());
        }
        organizationDAOClass = daoClass;
      }
      OrganizationDAO odao = (OrganizationDAO)basedao.createDAO(daoClass);
      
      result = odao.getRootOrganizationList();
    }
    catch (Exception e)
    {
      this.Error.setCode(-1000);
      this.Error.setDescription("读取根组织列表(第一层)错误。");
      this.Error.setReason(new StringBuffer().append("发生异常：").append(e.toString()).toString());
      this.Error.setDisposal("请检查数据库连接情况。");
      e.printStackTrace();
    }
    finally
    {
      basedao.close();
    }
    return result;
  }
  
  /**
   * Returns the child organizations of an organization that must exist (-1004,
   * SE_ORGANIZATION_NOT_EXISTS). No valid flag is checked.
   */
  public List getSubOrganizationList(int orgID)
  {
    this.Error.clear();
    SystemDAO basedao = (SystemDAO)this.dao;
    List result = null;
    Organization vo = new OrganizationVO();
    vo.setOrgID(orgID);
    try
    {
      basedao.open();
      vo = (OrganizationVO)basedao.select((OrganizationVO)vo);
      if (vo != null)
      {
        Class daoClass = organizationDAOClass;
        if (daoClass == null)
        {
          try
          {
            daoClass = Class.forName("com.renmenix.system.dao.OrganizationDAO");
          }
          catch (ClassNotFoundException e)
          {
            throw new NoClassDefFoundError(e.getMessage());
          }
          organizationDAOClass = daoClass;
        }
        OrganizationDAO odao = (OrganizationDAO)basedao.createDAO(daoClass);
        
        result = odao.getSubOrganizationListByOrgID(orgID);
        return result;
      }
      this.Error.setCode(-1004);
      this.Error.setDescription("读取组织对象错误。");
      this.Error.setDisposal("请检查组织是否存在。");
      this.Error.setDetail(new StringBuffer().append("orgID = ").append(orgID).toString());
    }
    catch (Exception e)
    {
      this.Error.setCode(-1000);
      this.Error.setDescription("读取子组织列表错误。");
      this.Error.setReason(new StringBuffer().append("发生异常：").append(e.toString()).toString());
      this.Error.setDisposal("请检查数据库连接情况。");
      this.Error.setDetail(new StringBuffer().append("orgID = ").append(orgID).toString());
      e.printStackTrace();
    }
    finally
    {
      basedao.close();
    }
    return null;
  }
  
  /**
   * Reads an organization by id. A missing one gives -1004 and null; there is no valid-flag check
   * here, unlike getHuman and getRole.
   */
  public Organization getOrganization(int orgID)
  {
    this.Error.clear();
    Organization vo = new OrganizationVO();
    vo.setOrgID(orgID);
    try
    {
      this.dao.open();
      vo = (OrganizationVO)this.dao.select((OrganizationVO)vo);
      if (vo != null) {
        return vo;
      }
      this.Error.setCode(-1004);
      this.Error.setDescription("读取组织对象错误。");
      this.Error.setDisposal("请检查组织是否存在。");
      this.Error.setDetail(new StringBuffer().append("orgID = ").append(orgID).toString());
    }
    catch (Exception e)
    {
      this.Error.setCode(-1000);
      this.Error.setDescription("读取指定的组织对象错误。");
      this.Error.setReason(new StringBuffer().append("发生异常：").append(e.toString()).toString());
      this.Error.setDisposal("请检查数据库连接情况。");
      this.Error.setDetail(new StringBuffer().append("orgID = ").append(orgID).toString());
      e.printStackTrace();
      return null;
    }
    finally
    {
      this.dao.close();
    }
    return null;
  }
  
  /**
   * Finds an organization by code within a source application. this.dao and basedao are the same
   * object, so the open, createDAO and close all act on one DAO.
   */
  public Organization getOrganization(String code, int sourceAppID)
  {
    this.Error.clear();
    SystemDAO basedao = (SystemDAO)this.dao;
    Organization vo = null;
    try
    {
      this.dao.open();
      Class daoClass = organizationDAOClass;
      if (daoClass == null)
      {
        try
        {
          daoClass = Class.forName("com.renmenix.system.dao.OrganizationDAO");
        }
        catch (ClassNotFoundException e)
        {
          throw new NoClassDefFoundError(e.getMessage());
        }
        organizationDAOClass = daoClass;
      }
      OrganizationDAO odao = (OrganizationDAO)basedao.createDAO(daoClass);
      List list = odao.getOrganizationListByCode(code, sourceAppID);
      if ((list != null) && (list.size() > 0)) {
        // Only the first match is returned when several share the code. When none match, the
        // result is null and Error stays clear, so a caller cannot tell not-found from found by
        // the error code.
        vo = (Organization)list.get(0);
      }
    }
    catch (Exception e)
    {
      this.Error.setCode(-1000);
      this.Error.setDescription("读取指定的组织对象错误。");
      this.Error.setReason(new StringBuffer().append("发生异常：").append(e.toString()).toString());
      this.Error.setDisposal("请检查数据库连接情况。");
      this.Error.setDetail(new StringBuffer().append("code = ").append(code).toString());
      e.printStackTrace();
    }
    finally
    {
      this.dao.close();
    }
    return vo;
  }
  
  /**
   * Lists the humans in an organization, which must exist (-1004). The organization's valid flag
   * is not checked.
   */
  public List getHumanListOnOrganization(int orgID)
  {
    this.Error.clear();
    SystemDAO basedao = (SystemDAO)this.dao;
    List result = null;
    Organization vo = new OrganizationVO();
    vo.setOrgID(orgID);
    try
    {
      basedao.open();
      vo = (OrganizationVO)basedao.select((OrganizationVO)vo);
      if (vo != null)
      {
        Class daoClass = humanDAOClass;
        if (daoClass == null)
        {
          try
          {
            daoClass = Class.forName("com.renmenix.system.dao.HumanDAO");
          }
          catch (ClassNotFoundException e)
          {
            throw new NoClassDefFoundError(e.getMessage());
          }
          humanDAOClass = daoClass;
        }
        HumanDAO hdao = (HumanDAO)basedao.createDAO(daoClass);
        
        result = hdao.getHumanListOnOrganizationByOrgID(orgID);
        return result;
      }
      this.Error.setCode(-1004);
      this.Error.setDescription("读取组织对象错误。");
      this.Error.setDisposal("请检查组织是否存在。");
      this.Error.setDetail(new StringBuffer().append("orgID = ").append(orgID).toString());
    }
    catch (Exception e)
    {
      this.Error.setCode(-1000);
      this.Error.setDescription("读取指定组织中的人员列表错误。");
      this.Error.setReason(new StringBuffer().append("发生异常：").append(e.toString()).toString());
      this.Error.setDisposal("请检查数据库连接情况。");
      this.Error.setDetail(new StringBuffer().append("orgID = ").append(orgID).toString());
      e.printStackTrace();
    }
    finally
    {
      basedao.close();
    }
    return null;
  }
  
  /**
   * Returns the default organization of a human with no check that the human exists. A null from
   * the DAO comes back as null with Error still clear; only an exception sets -1000.
   */
  public Organization getDefaultOrganization(int humanID)
  {
    this.Error.clear();
    SystemDAO basedao = (SystemDAO)this.dao;
    Organization result = null;
    try
    {
      basedao.open();
      Class daoClass = organizationDAOClass;
      if (daoClass == null)
      {
        try
        {
          daoClass = Class.forName("com.renmenix.system.dao.OrganizationDAO");
        }
        catch (ClassNotFoundException e)
        {
          throw new NoClassDefFoundError(e.getMessage());
        }
        organizationDAOClass = daoClass;
      }
      OrganizationDAO odao = (OrganizationDAO)basedao.createDAO(daoClass);
      
      result = odao.getDefaultOrganizationByHumanID(humanID);
    }
    catch (Exception e)
    {
      this.Error.setCode(-1000);
      this.Error.setDescription("读取指定人员所在的组织列表错误。");
      
      this.Error.setReason(new StringBuffer().append("发生异常：").append(e.toString()).toString());
      this.Error.setDisposal("请检查数据库连接情况。");
      this.Error.setDetail(new StringBuffer().append("humanID = ").append(humanID).toString());
      e.printStackTrace();
    }
    finally
    {
      basedao.close();
    }
    return result;
  }
  
  /**
   * Lists the organizations a human belongs to. The human must exist (-1005, SE_HUMAN_NOT_EXISTS)
   * and be valid (-1010).
   */
  public List getOrganizationListOnHuman(int humanID)
  {
    this.Error.clear();
    SystemDAO basedao = (SystemDAO)this.dao;
    List result = null;
    HumanVO vo = new HumanVO();
    vo.setHumanID(humanID);
    try
    {
      basedao.open();
      vo = (HumanVO)basedao.select(vo);
      if (vo == null)
      {
        this.Error.setCode(-1005);
        this.Error.setDescription("读取人员对象错误。");
        this.Error.setDisposal("请检查人员是否存在。");
        this.Error.setDetail(new StringBuffer().append("humanID = ").append(humanID).toString());
      }
      else
      {
        if (vo.getValid())
        {
          Class daoClass = organizationDAOClass;
          if (daoClass == null)
          {
            try
            {
              daoClass = Class.forName("com.renmenix.system.dao.OrganizationDAO");
            }
            catch (ClassNotFoundException e)
            {
              throw new NoClassDefFoundError(e.getMessage());
            }
            organizationDAOClass = daoClass;
          }
          OrganizationDAO odao = (OrganizationDAO)basedao.createDAO(daoClass);
          
          result = odao.getOrganizationListOnHumanByHumanID(humanID);
          return result;
        }
        this.Error.setCode(-1010);
        this.Error.setDescription("此人员为无效状态。");
        this.Error.setDisposal("请检查人员的有效位。");
        this.Error.setDetail(new StringBuffer().append("humanID = ").append(humanID).toString());
      }
    }
    catch (Exception e)
    {
      this.Error.setCode(-1000);
      this.Error.setDescription("读取指定人员所在的组织列表错误。");
      
      this.Error.setReason(new StringBuffer().append("发生异常：").append(e.toString()).toString());
      this.Error.setDisposal("请检查数据库连接情况。");
      this.Error.setDetail(new StringBuffer().append("humanID = ").append(humanID).toString());
      e.printStackTrace();
    }
    finally
    {
      basedao.close();
    }
    return null;
  }
  
  /**
   * Reads a human by id and returns it only if valid. A missing human gives -1005 and an invalid
   * one -1010, both returning null.
   */
  public Human getHuman(int humanID)
  {
    this.Error.clear();
    HumanVO vo = new HumanVO();
    vo.setHumanID(humanID);
    try
    {
      this.dao.open();
      vo = (HumanVO)this.dao.select(vo);
      if (vo == null)
      {
        this.Error.setCode(-1005);
        this.Error.setDescription("读取人员对象错误。");
        this.Error.setDisposal("请检查人员是否存在。");
        this.Error.setDetail(new StringBuffer().append("humanID = ").append(humanID).toString());
      }
      else
      {
        if (vo.getValid()) {
          return vo;
        }
        this.Error.setCode(-1010);
        this.Error.setDescription("此人员为无效状态。");
        this.Error.setDisposal("请检查人员的有效位。");
        this.Error.setDetail(new StringBuffer().append("humanID = ").append(humanID).toString());
      }
    }
    catch (Exception e)
    {
      this.Error.setCode(-1000);
      this.Error.setDescription("读取指定的人员对象错误。");
      this.Error.setReason(new StringBuffer().append("发生异常：").append(e.toString()).toString());
      this.Error.setDisposal("请检查数据库连接情况。");
      this.Error.setDetail(new StringBuffer().append("humanID = ").append(humanID).toString());
      e.printStackTrace();
      return null;
    }
    finally
    {
      this.dao.close();
    }
    return null;
  }
  
  /**
   * Lists the user accounts of a human. The human must exist (-1005), but its valid flag is not
   * checked.
   */
  public List getUserListOnHuman(int humanID)
  {
    this.Error.clear();
    SystemDAO basedao = (SystemDAO)this.dao;
    List result = null;
    HumanVO vo = new HumanVO();
    vo.setHumanID(humanID);
    try
    {
      basedao.open();
      vo = (HumanVO)basedao.select(vo);
      if (vo != null)
      {
        Class daoClass = userDAOClass;
        if (daoClass == null)
        {
          try
          {
            daoClass = Class.forName("com.renmenix.system.dao.UserDAO");
          }
          catch (ClassNotFoundException e)
          {
            throw new NoClassDefFoundError(e.getMessage());
          }
          userDAOClass = daoClass;
        }
        UserDAO udao = (UserDAO)basedao.createDAO(daoClass);
        // With InterfaceAppID 0, the default, all accounts are returned. After setAppID(5), only
        // accounts tied to application 5 are returned.
        if (this.InterfaceAppID != 0) {
          result = udao.getUserListOnHumanByHumanIDAndAppID(humanID, this.InterfaceAppID);
        } else {
          result = udao.getUserListOnHumanByHumanID(humanID);
        }
        return result;
      }
      else
      {
        this.Error.setCode(-1005);
        this.Error.setDescription("读取人员对象错误。");
        this.Error.setDisposal("请检查人员是否存在。");
        this.Error.setDetail(new StringBuffer().append("humanID = ").append(humanID).toString());
      }
    }
    catch (Exception e)
    {
      this.Error.setCode(-1000);
      this.Error.setDescription("读取指定人员的帐户列表错误。");
      this.Error.setReason(new StringBuffer().append("发生异常：").append(e.toString()).toString());
      this.Error.setDisposal("请检查数据库连接情况。");
      this.Error.setDetail(new StringBuffer().append("humanID = ").append(humanID).toString());
      e.printStackTrace();
    }
    finally
    {
      basedao.close();
    }
    return null;
  }
  
  /**
   * Writes one application log row. operation, content and result must be non-null (each gives
   * -1009 otherwise). The application must exist (-1002) and have status 1 (-1010), and the user
   * must exist (-1001) and be valid (-1010). Only then is the row inserted and committed.
   */
  public boolean writeAppLog(int appID, int userID, String operation, String content, String result)
  {
    this.Error.clear();
    if (operation == null)
    {
      this.Error.setCode(-1009);
      this.Error.setDescription("输入的操作为null。");
      this.Error.setDisposal("请检查输入的操作。");
      this.Error.setDetail(new StringBuffer().append("operation = ").append(operation).toString());
      return false;
    }
    if (content == null)
    {
      this.Error.setCode(-1009);
      this.Error.setDescription("输入的日志内容为null。");
      this.Error.setDisposal("请检查输入的日志内容。");
      this.Error.setDetail(new StringBuffer().append("content = ").append(content).toString());
      return false;
    }
    if (result == null)
    {
      this.Error.setCode(-1009);
      this.Error.setDescription("输入的操作结果为null。");
      this.Error.setDisposal("请检查输入的操作结果。");
      this.Error.setDetail(new StringBuffer().append("result = ").append(result).toString());
      return false;
    }
    boolean bln = false;
    Application avo = new ApplicationVO();
    avo.setAppID(appID);
    SysUserVO svo = new SysUserVO();
    svo.setUserID(userID);
    try
    {
      this.dao.open();
      avo = (ApplicationVO)this.dao.select((ApplicationVO)avo);
      if (avo == null)
      {
        this.Error.setCode(-1002);
        this.Error.setDescription("读取子系统错误。");
        this.Error.setDisposal("请检查子系统是否存在。");
        this.Error.setDetail(new StringBuffer().append("appID = ").append(appID).toString());
      }
      else if (avo.getStatus() != 1)
      {
        this.Error.setCode(-1010);
        this.Error.setDescription("此应用为停止状态。");
        this.Error.setDisposal("请检查应用的状态。");
        this.Error.setDetail(new StringBuffer().append("appID = ").append(appID).toString());
      }
      else
      {
        svo = (SysUserVO)this.dao.select(svo);
        if (svo == null)
        {
          this.Error.setCode(-1001);
          this.Error.setDescription("读取用户错误。");
          this.Error.setDisposal("请检查用户是否存在。");
          this.Error.setDetail(new StringBuffer().append("userID = ").append(userID).toString());
        }
        else
        {
          if (svo.getValid())
          {
            // The log row gets its key from setNextID, the database time, and a null log type; the
            // caller's strings are stored as given.
            AppLogVO vo = new AppLogVO();
            this.dao.setNextID(vo);
            vo.setAppID(appID);
            vo.setUserID(userID);
            // Using getSysDate keeps log times on the database clock, matching the login records
            // written by getUser.
            vo.setTime(this.dao.getSysDate());
            vo.setLogType(null);
            vo.setOperation(operation);
            vo.setContent(content);
            vo.setResult(result);
            this.dao.insert(vo);
            this.dao.commit();
            bln = true;
            return bln;
          }
          this.Error.setCode(-1010);
          this.Error.setDescription("此用户为无效状态。");
          this.Error.setDisposal("请检查用户的有效位。");
          this.Error.setDetail(new StringBuffer().append("userID = ").append(userID).toString());
        }
      }
    }
    catch (Exception e)
    {
      this.dao.rollback();
      this.Error.setCode(-1000);
      this.Error.setDescription("读取指定人员的帐户列表错误。");
      this.Error.setReason(new StringBuffer().append("发生异常：").append(e.toString()).toString());
      this.Error.setDisposal("请检查数据库连接情况。");
      this.Error.appendDetailLN(new StringBuffer().append("appID = ").append(appID).toString());
      this.Error.appendDetailLN(new StringBuffer().append("userID = ").append(userID).toString());
      this.Error.appendDetailLN(new StringBuffer().append("operation = ").append(operation).toString());
      this.Error.appendDetailLN(new StringBuffer().append("content = ").append(content).toString());
      this.Error.appendDetailLN(new StringBuffer().append("result = ").append(result).toString());
      e.printStackTrace();
      // bln is only set to true right before the successful return, so this return yields false.
      return bln;
    }
    finally
    {
      this.dao.close();
    }
    return false;
  }
  
  /**
   * Returns the shared error record itself, which the next call on this instance clears. A caller
   * must read it right after the call it concerns.
   */
  public SysError getLastError()
  {
    return (SysErrorImpl)this.Error;
  }
  
  /**
   * Lists the applications a user can access. The user must exist (-1001) and be valid (-1010).
   */
  public List getApplicationList(int userID)
  {
    this.Error.clear();
    SystemDAO basedao = (SystemDAO)this.dao;
    List result = null;
    SysUserVO vo = new SysUserVO();
    vo.setUserID(userID);
    try
    {
      basedao.open();
      vo = (SysUserVO)basedao.select(vo);
      if (vo == null)
      {
        this.Error.setCode(-1001);
        this.Error.setDescription("读取用户错误。");
        this.Error.setDisposal("请检查用户是否存在。");
        this.Error.setDetail(new StringBuffer().append("userID = ").append(userID).toString());
      }
      else
      {
        if (vo.getValid())
        {
          Class daoClass = applicationDAOClass;
          if (daoClass == null)
          {
            try
            {
              daoClass = Class.forName("com.renmenix.system.dao.ApplicationDAO");
            }
            catch (ClassNotFoundException e)
            {
              throw new NoClassDefFoundError(e.getMessage());
            }
            applicationDAOClass = daoClass;
          }
          ApplicationDAO adao = (ApplicationDAO)basedao.createDAO(daoClass);
          result = adao.getApplicationListByUserID(userID);
          return result;
        }
        this.Error.setCode(-1010);
        this.Error.setDescription("此用户为无效状态。");
        this.Error.setDisposal("请检查用户的有效位。");
        this.Error.setDetail(new StringBuffer().append("userID = ").append(userID).toString());
      }
    }
    catch (Exception e)
    {
      this.Error.setCode(-1000);
      this.Error.setDescription("读取指定用户可以访问的应用列表错误。");
      this.Error.setReason(new StringBuffer().append("发生异常：").append(e.toString()).toString());
      this.Error.setDisposal("请检查数据库连接情况。");
      this.Error.setDetail(new StringBuffer().append("userID = ").append(userID).toString());
      e.printStackTrace();
    }
    finally
    {
      basedao.close();
    }
    return null;
  }
  
  /**
   * Returns every application with no user or status filter.
   */
  public List getAllApplication()
  {
    this.Error.clear();
    SystemDAO basedao = (SystemDAO)this.dao;
    // Opening the DAO and creating ApplicationDAO happen before the try, so an exception there
    // reaches the caller without being recorded in Error. Only the list query is covered by the
    // catch and the finally close.
    basedao.open();
    Class daoClass = applicationDAOClass;
    if (daoClass == null)
    {
      try
      {
        daoClass = Class.forName("com.renmenix.system.dao.ApplicationDAO");
      }
      catch (ClassNotFoundException e)
      {
        throw new NoClassDefFoundError(e.getMessage());
      }
      applicationDAOClass = daoClass;
    }
    ApplicationDAO adao = (ApplicationDAO)basedao.createDAO(daoClass);
    try
    {
      return adao.getApplicationList();
    }
    catch (Exception e)
    {
      this.Error.setCode(-1000);
      this.Error.setDescription("读取应用错误。");
      this.Error.setReason(new StringBuffer().append("发生异常：").append(e.toString()).toString());
      this.Error.setDisposal("请检查数据库连接情况。");
      e.printStackTrace();
    }
    finally
    {
      basedao.close();
    }
    return null;
  }
  
  /**
   * Reads an application by id and returns it only when its status is 1. A missing one gives -1002
   * and any other status -1010.
   */
  public Application getApplication(int appID)
  {
    this.Error.clear();
    Application vo = new ApplicationVO();
    vo.setAppID(appID);
    try
    {
      this.dao.open();
      vo = (ApplicationVO)this.dao.select((ApplicationVO)vo);
      if (vo == null)
      {
        this.Error.setCode(-1002);
        this.Error.setDescription("读取子系统错误。");
        this.Error.setDisposal("请检查子系统是否存在。");
        this.Error.setDetail(new StringBuffer().append("appID = ").append(appID).toString());
      }
      else
      {
        if (vo.getStatus() == 1) {
          return vo;
        }
        this.Error.setCode(-1010);
        this.Error.setDescription("此应用为停止状态。");
        this.Error.setDisposal("请检查应用的状态。");
        this.Error.setDetail(new StringBuffer().append("appID = ").append(appID).toString());
      }
    }
    catch (Exception e)
    {
      this.Error.setCode(-1000);
      this.Error.setDescription("读取子系统错误。");
      this.Error.setReason(new StringBuffer().append("发生异常：").append(e.toString()).toString());
      this.Error.setDisposal("请检查数据库连接情况。");
      this.Error.setDetail(new StringBuffer().append("appID = ").append(appID).toString());
      e.printStackTrace();
      return null;
    }
    finally
    {
      this.dao.close();
    }
    return null;
  }
  
  /**
   * Loads the roles for an array of role ids. A null array gives -1009 and null. An empty array
   * returns an empty ArrayList without querying, and an exception also returns that empty list,
   * with -1000 in Error.
   */
  public List getRoleList(int[] role_ids)
  {
    this.Error.clear();
    List result = new ArrayList();
    SystemDAO basedao = (SystemDAO)this.dao;
    if (role_ids == null)
    {
      this.Error.setCode(-1009);
      this.Error.setDescription("输入的角色编号数组为null。");
      this.Error.setDisposal("请检查输入的角色编号数组。");
      this.Error.setDetail(new StringBuffer().append("role_ids = ").append(role_ids).toString());
      return null;
    }
    try
    {
      basedao.open();
      // The length check skips the DAO for an empty array, but the DAO is still opened and then
      // closed in finally.
      if (role_ids.length > 0)
      {
        Class daoClass = roleDAOClass;
        if (daoClass == null)
        {
          try
          {
            daoClass = Class.forName("com.renmenix.system.dao.RoleDAO");
          }
          catch (ClassNotFoundException e)
          {
            throw new NoClassDefFoundError(e.getMessage());
          }
          roleDAOClass = daoClass;
        }
        RoleDAO rdao = (RoleDAO)basedao.createDAO(daoClass);
        result = rdao.getRoleList(role_ids);
      }
    }
    catch (Exception e)
    {
      this.Error.setCode(-1000);
      this.Error.setDescription("读取一组角色编号返回角色列表错误。");
      this.Error.setReason(new StringBuffer().append("发生异常：").append(e.toString()).toString());
      this.Error.setDisposal("请检查数据库连接情况。");
      // Appending the array puts its type-and-hash form in the detail, not the ids; for example,
      // it does not show "1,2,3".
      this.Error.setDetail(new StringBuffer().append("role_ids = ").append(role_ids).toString());
      e.printStackTrace();
    }
    finally
    {
      basedao.close();
    }
    return result;
  }
  
  /**
   * Returns all roles of an application with no check on whether the application exists or is
   * running. An exception gives null and -1000, with the AppID appended to the detail.
   */
  public List getRoleListByAppID(int appID)
  {
    this.Error.clear();
    SystemDAO basedao = (SystemDAO)this.dao;
    try
    {
      basedao.open();
      Class daoClass = roleDAOClass;
      if (daoClass == null)
      {
        try
        {
          daoClass = Class.forName("com.renmenix.system.dao.RoleDAO");
        }
        catch (ClassNotFoundException e)
        {
          throw new NoClassDefFoundError(e.getMessage());
        }
        roleDAOClass = daoClass;
      }
      RoleDAO rdao = (RoleDAO)basedao.createDAO(daoClass);
      return rdao.getRoleListByAppID(appID);
    }
    catch (Exception e)
    {
      this.Error.setCode(-1000);
      this.Error.setDescription("获取角色失败。");
      this.Error.setReason(new StringBuffer().append("发生异常：").append(e.toString()).toString());
      this.Error.setDisposal("请检查数据库连接情况。");
      this.Error.appendDetailLN(new StringBuffer().append("AppID = ").append(appID).toString());
      e.printStackTrace();
    }
    finally
    {
      basedao.close();
    }
    return null;
  }
  
  /**
   * Builds the group tree under a ROOT node with a fixed label, in the same way as
   * getOrganizationTree. The tree is returned even after an exception, with Error carrying -1000.
   */
  public Tree getGroupTree()
  {
    this.Error.clear();
    SystemDAO basedao = (SystemDAO)this.dao;
    TreeMap tree = new TreeMap();
    try
    {
      basedao.open();
      String rootName = "所有群组";
      String root_id = "ROOT";
      tree.setRootTreeItem(root_id, rootName);
      
      Class daoClass = groupDAOClass;
      if (daoClass == null)
      {
        try
        {
          daoClass = Class.forName("com.renmenix.system.dao.GroupDAO");
        }
        catch (ClassNotFoundException e)
        {
          throw new NoClassDefFoundError(e.getMessage());
        }
        groupDAOClass = daoClass;
      }
      GroupDAO gdao = (GroupDAO)basedao.createDAO(daoClass);
      List groupList = gdao.getGroupTree();
      for (int i = 0; i < groupList.size(); i++)
      {
        GroupVO group = (GroupVO)groupList.get(i);
        String tid = new StringBuffer().append(root_id).append(group.getTreeID()).toString();
        // Example: group tree id "0004" hangs directly under "ROOT", and "00040002" hangs under
        // "ROOT0004".
        String pid = tid.substring(0, tid.length() - 4);
        tree.appendSubTreeItem(pid, tid, group);
      }
    }
    catch (Exception e)
    {
      this.Error.setCode(-1000);
      this.Error.setDescription("读取群组结构树错误。");
      this.Error.setReason(new StringBuffer().append("发生异常：").append(e.toString()).toString());
      this.Error.setDisposal("请检查数据库连接情况。");
      e.printStackTrace();
    }
    finally
    {
      basedao.close();
    }
    return tree;
  }
  
  /**
   * Returns the first-level groups, or null with -1000 after an exception.
   */
  public List getRootGroupList()
  {
    this.Error.clear();
    SystemDAO basedao = (SystemDAO)this.dao;
    List result = null;
    try
    {
      basedao.open();
      Class daoClass = groupDAOClass;
      if (daoClass == null)
      {
        try
        {
          daoClass = Class.forName("com.renmenix.system.dao.GroupDAO");
        }
        catch (ClassNotFoundException e)
        {
          throw new NoClassDefFoundError(e.getMessage());
        }
        groupDAOClass = daoClass;
      }
      GroupDAO gdao = (GroupDAO)basedao.createDAO(daoClass);
      
      result = gdao.getRootGroupList();
    }
    catch (Exception e)
    {
      this.Error.setCode(-1000);
      this.Error.setDescription("读取根群组列表(第一层)错误。");
      this.Error.setReason(new StringBuffer().append("发生异常：").append(e.toString()).toString());
      this.Error.setDisposal("请检查数据库连接情况。");
      e.printStackTrace();
    }
    finally
    {
      basedao.close();
    }
    return result;
  }
  
  /**
   * Returns the child groups of a group that must exist (-1007, SE_GROUP_NOT_EXISTS). No valid
   * flag is checked.
   */
  public List getSubGroupList(int groupID)
  {
    this.Error.clear();
    SystemDAO basedao = (SystemDAO)this.dao;
    List result = null;
    Group vo = new GroupVO();
    vo.setGroupID(groupID);
    try
    {
      basedao.open();
      vo = (GroupVO)basedao.select((GroupVO)vo);
      if (vo != null)
      {
        Class daoClass = groupDAOClass;
        if (daoClass == null)
        {
          try
          {
            daoClass = Class.forName("com.renmenix.system.dao.GroupDAO");
          }
          catch (ClassNotFoundException e)
          {
            throw new NoClassDefFoundError(e.getMessage());
          }
          groupDAOClass = daoClass;
        }
        GroupDAO gdao = (GroupDAO)basedao.createDAO(daoClass);
        
        result = gdao.getSubGroupListByGroupID(groupID);
        return result;
      }
      this.Error.setCode(-1007);
      this.Error.setDescription("读取群组对象错误。");
      this.Error.setDisposal("请检查群组是否存在。");
      this.Error.setDetail(new StringBuffer().append("groupID = ").append(groupID).toString());
    }
    catch (Exception e)
    {
      this.Error.setCode(-1000);
      this.Error.setDescription("读取子群组列表错误。");
      this.Error.setReason(new StringBuffer().append("发生异常：").append(e.toString()).toString());
      this.Error.setDisposal("请检查数据库连接情况。");
      this.Error.setDetail(new StringBuffer().append("groupID = ").append(groupID).toString());
      e.printStackTrace();
    }
    finally
    {
      basedao.close();
    }
    return null;
  }
  
  /**
   * Reads a group by id. A missing group gives -1007 and null; the group is returned without a
   * validity check.
   */
  public Group getGroup(int groupID)
  {
    this.Error.clear();
    Group vo = new GroupVO();
    vo.setGroupID(groupID);
    try
    {
      this.dao.open();
      vo = (GroupVO)this.dao.select((GroupVO)vo);
      if (vo != null) {
        return vo;
      }
      this.Error.setCode(-1007);
      this.Error.setDescription("读取群组对象错误。");
      this.Error.setDisposal("请检查群组是否存在。");
      this.Error.setDetail(new StringBuffer().append("groupID = ").append(groupID).toString());
    }
    catch (Exception e)
    {
      this.Error.setCode(-1000);
      this.Error.setDescription("读取指定的群组对象错误。");
      this.Error.setReason(new StringBuffer().append("发生异常：").append(e.toString()).toString());
      this.Error.setDisposal("请检查数据库连接情况。");
      this.Error.setDetail(new StringBuffer().append("groupID = ").append(groupID).toString());
      e.printStackTrace();
      return null;
    }
    finally
    {
      this.dao.close();
    }
    return null;
  }
  
  /**
   * Lists the groups a human belongs to. The human must exist (-1005) and be valid (-1010).
   */
  public List getGroupListOnHuman(int humanID)
  {
    this.Error.clear();
    SystemDAO basedao = (SystemDAO)this.dao;
    List result = null;
    HumanVO vo = new HumanVO();
    vo.setHumanID(humanID);
    try
    {
      basedao.open();
      vo = (HumanVO)basedao.select(vo);
      if (vo == null)
      {
        this.Error.setCode(-1005);
        this.Error.setDescription("读取人员对象错误。");
        this.Error.setDisposal("请检查人员是否存在。");
        this.Error.setDetail(new StringBuffer().append("humanID = ").append(humanID).toString());
      }
      else
      {
        if (vo.getValid())
        {
          Class daoClass = groupDAOClass;
          if (daoClass == null)
          {
            try
            {
              daoClass = Class.forName("com.renmenix.system.dao.GroupDAO");
            }
            catch (ClassNotFoundException e)
            {
              throw new NoClassDefFoundError(e.getMessage());
            }
            groupDAOClass = daoClass;
          }
          GroupDAO gdao = (GroupDAO)basedao.createDAO(daoClass);
          
          result = gdao.getGroupListOnHumanByHumanID(humanID);
          return result;
        }
        this.Error.setCode(-1010);
        this.Error.setDescription("此人员为无效状态。");
        this.Error.setDisposal("请检查人员的有效位。");
        this.Error.setDetail(new StringBuffer().append("humanID = ").append(humanID).toString());
      }
    }
    catch (Exception e)
    {
      this.Error.setCode(-1000);
      this.Error.setDescription("读取指定人员所在的群组列表错误。");
      this.Error.setReason(new StringBuffer().append("发生异常：").append(e.toString()).toString());
      this.Error.setDisposal("请检查数据库连接情况。");
      this.Error.setDetail(new StringBuffer().append("humanID = ").append(humanID).toString());
      e.printStackTrace();
    }
    finally
    {
      basedao.close();
    }
    return null;
  }
  
  /**
   * Lists the humans in a group that must exist (-1007).
   */
  public List getHumanListOnGroup(int groupID)
  {
    this.Error.clear();
    SystemDAO basedao = (SystemDAO)this.dao;
    List result = null;
    Group vo = new GroupVO();
    vo.setGroupID(groupID);
    try
    {
      basedao.open();
      vo = (GroupVO)basedao.select((GroupVO)vo);
      if (vo != null)
      {
        Class daoClass = humanDAOClass;
        if (daoClass == null)
        {
          try
          {
            daoClass = Class.forName("com.renmenix.system.dao.HumanDAO");
          }
          catch (ClassNotFoundException e)
          {
            throw new NoClassDefFoundError(e.getMessage());
          }
          humanDAOClass = daoClass;
        }
        HumanDAO hdao = (HumanDAO)basedao.createDAO(daoClass);
        
        result = hdao.getHumanListOnGroupByGroupID(groupID);
        return result;
      }
      this.Error.setCode(-1007);
      this.Error.setDescription("读取群组对象错误。");
      this.Error.setDisposal("请检查群组是否存在。");
      this.Error.setDetail(new StringBuffer().append("groupID = ").append(groupID).toString());
    }
    catch (Exception e)
    {
      this.Error.setCode(-1000);
      this.Error.setDescription("读取指定群组中的人员列表错误。");
      this.Error.setReason(new StringBuffer().append("发生异常：").append(e.toString()).toString());
      this.Error.setDisposal("请检查数据库连接情况。");
      this.Error.setDetail(new StringBuffer().append("groupID = ").append(groupID).toString());
      e.printStackTrace();
    }
    finally
    {
      basedao.close();
    }
    return null;
  }
  
  /**
   * Returns every human from HumanDAO, or null with -1000 after an exception.
   */
  public List getAllHumanList()
  {
    this.Error.clear();
    SystemDAO basedao = (SystemDAO)this.dao;
    List result = null;
    try
    {
      basedao.open();
      Class daoClass = humanDAOClass;
      if (daoClass == null)
      {
        try
        {
          daoClass = Class.forName("com.renmenix.system.dao.HumanDAO");
        }
        catch (ClassNotFoundException e)
        {
          throw new NoClassDefFoundError(e.getMessage());
        }
        humanDAOClass = daoClass;
      }
      HumanDAO hdao = (HumanDAO)basedao.createDAO(daoClass);
      result = hdao.getHumanList();
    }
    catch (Exception e)
    {
      this.Error.setCode(-1000);
      this.Error.setDescription("读取指定群组中的人员列表错误。");
      this.Error.setReason(new StringBuffer().append("发生异常：").append(e.toString()).toString());
      this.Error.setDisposal("请检查数据库连接情况。");
      
      e.printStackTrace();
    }
    finally
    {
      basedao.close();
    }
    return result;
  }
  
  /**
   * Maps a user id to its human id. The user must exist (-1001) and be valid (-1010).
   * Integer.MIN_VALUE is the failure value on every error path.
   */
  public int getHumanIDOfUser(int userID)
  {
    this.Error.clear();
    SystemDAO basedao = (SystemDAO)this.dao;
    // MIN_VALUE is used because it is unlikely to be a real key, so callers should compare against
    // it rather than against 0 or -1.
    int result = Integer.MIN_VALUE;
    SysUserVO vo = new SysUserVO();
    vo.setUserID(userID);
    try
    {
      basedao.open();
      vo = (SysUserVO)basedao.select(vo);
      if (vo == null)
      {
        this.Error.setCode(-1001);
        this.Error.setDescription("读取用户错误。");
        this.Error.setDisposal("请检查用户是否存在。");
        this.Error.setDetail(new StringBuffer().append("userID = ").append(userID).toString());
      }
      else
      {
        if (vo.getValid())
        {
          Class daoClass = humanDAOClass;
          if (daoClass == null)
          {
            try
            {
              daoClass = Class.forName("com.renmenix.system.dao.HumanDAO");
            }
            catch (ClassNotFoundException e)
            {
              throw new NoClassDefFoundError(e.getMessage());
            }
            humanDAOClass = daoClass;
          }
          HumanDAO hdao = (HumanDAO)basedao.createDAO(daoClass);
          result = hdao.getHumanIDOfUser(userID);
          return result;
        }
        this.Error.setCode(-1010);
        this.Error.setDescription("此用户为无效状态。");
        this.Error.setDisposal("请检查用户的有效位。");
        this.Error.setDetail(new StringBuffer().append("userID = ").append(userID).toString());
      }
    }
    catch (Exception e)
    {
      this.Error.setCode(-1000);
      this.Error.setDescription("读取用户对应的人员编号错误。");
      
      this.Error.setReason(new StringBuffer().append("发生异常：").append(e.toString()).toString());
      this.Error.setDisposal("请检查数据库连接情况。");
      this.Error.appendDetailLN(new StringBuffer().append("userID = ").append(userID).toString());
      e.printStackTrace();
    }
    finally
    {
      basedao.close();
    }
    return Integer.MIN_VALUE;
  }
  
  /**
   * Wraps the rows of one dictionary table in a DictionaryTableImpl labelled with the table name.
   * Which table is read is decided only by the string passed to SystemDAO.getDictionaryData.
   */
  public DictionaryTable getDictionaryTable(String table_name)
  {
    this.Error.clear();
    SystemDAO basedao = (SystemDAO)this.dao;
    try
    {
      basedao.open();
      DataGrid grid = basedao.getDictionaryData(table_name);
      DictionaryTableImpl table = new DictionaryTableImpl();
      table.setTableName(table_name);
      table.setDataGrid(grid);
      return table;
    }
    catch (Exception e)
    {
      this.Error.setCode(-1000);
      this.Error.setDescription("读取用户对应的人员编号错误。");
      this.Error.setReason(new StringBuffer().append("发生异常：").append(e.toString()).toString());
      this.Error.setDisposal("请检查数据库连接情况。");
      
      e.printStackTrace();
    }
    finally
    {
      basedao.close();
    }
    return null;
  }
  
  /**
   * Loads several dictionary tables in one DAO session and returns them in the same order as the
   * names. A null names array throws a NullPointerException at the length read inside the try,
   * which is recorded as -1000 and returns null.
   */
  public DictionaryTable[] getDictionaryTables(String[] table_names)
  {
    this.Error.clear();
    SystemDAO basedao = (SystemDAO)this.dao;
    try
    {
      basedao.open();
      // One slot per name: for {"A","B"}, tables[0] holds A and tables[1] holds B. A failure on
      // any name discards the whole array.
      DictionaryTableImpl[] tables = new DictionaryTableImpl[table_names.length];
      for (int i = 0; i < tables.length; i++)
      {
        DataGrid grid = basedao.getDictionaryData(table_names[i]);
        tables[i] = new DictionaryTableImpl();
        tables[i].setTableName(table_names[i]);
        tables[i].setDataGrid(grid);
      }
      return tables;
    }
    catch (Exception e)
    {
      this.Error.setCode(-1000);
      this.Error.setDescription("读取用户对应的人员编号错误。");
      this.Error.setReason(new StringBuffer().append("发生异常：").append(e.toString()).toString());
      this.Error.setDisposal("请检查数据库连接情况。");
      
      e.printStackTrace();
    }
    finally
    {
      basedao.close();
    }
    return null;
  }
  
  /**
   * Creates a valid user account and links it to a human in one transaction. An existing login
   * name gives -1012 (SE_USER_EXISTS_ALREDAY). If either insert reports no rows, the work is
   * rolled back with -1000. On success the new user, holding its generated id, is returned.
   */
  public SysUser registerUser(int regionID, int loginType, String displayName, String loginName, String password, int defaultAppID, int humanType, int humanID)
  {
    this.Error.clear();
    SystemDAO basedao = (SystemDAO)this.dao;
    try
    {
      basedao.open();
      Class daoClass = userDAOClass;
      if (daoClass == null)
      {
        try
        {
          daoClass = Class.forName("com.renmenix.system.dao.UserDAO");
        }
        catch (ClassNotFoundException e)
        {
          throw new NoClassDefFoundError(e.getMessage());
        }
        userDAOClass = daoClass;
      }
      UserDAO udao = (UserDAO)basedao.createDAO(daoClass);
      
      SysUserVO vo = udao.getUserByLoginName(loginName);
      // The duplicate check runs before any write, so this early return needs no rollback; the
      // finally close still runs.
      if (vo != null)
      {
        this.Error.setCode(-1012);
        this.Error.setDescription("注册用户失败，因为该用户已经存在。");
        this.Error.setDisposal("请换用别的登录名注册。");
        this.Error.setDetail(new StringBuffer().append("LoginName = ").append(loginName).toString());
        return null;
      }
      vo = new SysUserVO();
      vo.setRegionID(regionID);
      vo.setLoginType(loginType);
      vo.setDisplayName(displayName);
      vo.setLoginName(loginName);
      vo.setPassword(password);
      vo.setDefaultAppID(defaultAppID);
      vo.setValid(true);
      // The key must be set before the insert, because the relation row below uses vo.getUserID().
      udao.setNextID(vo);
      
      int n = udao.insert(vo);
      // The relation is written only if the user row was inserted. n then takes the relation
      // count, so insert 1 followed by relation 0 leaves n at 0 and takes the rollback branch.
      if (n > 0) {
        n = udao.insertHumanUserRelation(humanID, vo.getUserID(), humanType);
      }
      if (n <= 0)
      {
        this.Error.setCode(-1000);
        this.Error.setDescription("注册用户失败，数据已回滚。");
        
        this.Error.setReason("无法写入数据。");
        this.Error.setDisposal("请检查数据库连接情况。");
        this.Error.appendDetailLN(new StringBuffer().append("humanID = ").append(humanID).toString());
        this.Error.appendDetailLN(new StringBuffer().append("humanType = ").append(humanType).toString());
        this.dao.rollback();
        return null;
      }
      // The commit is issued on the base DAO, not on udao, and covers both the user row and the
      // relation row.
      this.dao.commit();
      return vo;
    }
    catch (Exception e)
    {
      this.Error.setCode(-1000);
      this.Error.setDescription("注册用户失败，数据已回滚。");
      this.Error.setReason(new StringBuffer().append("发生异常：").append(e.toString()).toString());
      this.Error.setDisposal("请检查数据库连接情况。");
      this.Error.appendDetailLN(new StringBuffer().append("humanID = ").append(humanID).toString());
      this.Error.appendDetailLN(new StringBuffer().append("humanType = ").append(humanType).toString());
      e.printStackTrace();
      this.dao.rollback();
    }
    finally
    {
      basedao.close();
    }
    return null;
  }
  
  /**
   * Deletes a user and commits, returning true only if at least one row was removed. An id that
   * matches nothing returns false with Error still clear.
   */
  public boolean unregisterUser(int userID)
  {
    this.Error.clear();
    SystemDAO basedao = (SystemDAO)this.dao;
    try
    {
      basedao.open();
      Class daoClass = userDAOClass;
      if (daoClass == null)
      {
        try
        {
          daoClass = Class.forName("com.renmenix.system.dao.UserDAO");
        }
        catch (ClassNotFoundException e)
        {
          throw new NoClassDefFoundError(e.getMessage());
        }
        userDAOClass = daoClass;
      }
      UserDAO udao = (UserDAO)basedao.createDAO(daoClass);
      
      int n = udao.deleteUser(userID);
      this.dao.commit();
      return n > 0;
    }
    catch (Exception e)
    {
      this.Error.setCode(-1000);
      this.Error.setDescription("注销用户失败，数据已回滚。");
      this.Error.setReason(new StringBuffer().append("发生异常：").append(e.toString()).toString());
      this.Error.setDisposal("请检查数据库连接情况。");
      this.Error.appendDetailLN(new StringBuffer().append("UserID = ").append(userID).toString());
      e.printStackTrace();
      this.dao.rollback();
    }
    finally
    {
      basedao.close();
    }
    return false;
  }
  
  /**
   * Replaces a user's roles: all existing role links are cleared, then the given ids are inserted,
   * in one transaction. The result is true only when the insert reports at least one row. The
   * commit happens before that test, so a zero count still leaves the old roles removed.
   */
  public boolean grantRolesToUser(int userID, int[] roleIDs)
  {
    this.Error.clear();
    SystemDAO basedao = (SystemDAO)this.dao;
    try
    {
      basedao.open();
      Class daoClass = userDAOClass;
      if (daoClass == null)
      {
        try
        {
          daoClass = Class.forName("com.renmenix.system.dao.UserDAO");
        }
        catch (ClassNotFoundException e)
        {
          throw new NoClassDefFoundError(e.getMessage());
        }
        userDAOClass = daoClass;
      }
      UserDAO udao = (UserDAO)basedao.createDAO(daoClass);
      
      // The clear must come before the insert so the user ends with exactly the given roles. An
      // exception in either step rolls both back.
      udao.clearRolesByUserID(userID);
      int n = udao.insertRoleUserRelation(userID, roleIDs);
      this.dao.commit();
      return n > 0;
    }
    catch (Exception e)
    {
      this.Error.setCode(-1000);
      this.Error.setDescription("对用户授权失败，数据已回滚。");
      this.Error.setReason(new StringBuffer().append("发生异常：").append(e.toString()).toString());
      this.Error.setDisposal("请检查数据库连接情况。");
      this.Error.appendDetailLN(new StringBuffer().append("UserID = ").append(userID).toString());
      e.printStackTrace();
      this.dao.rollback();
    }
    finally
    {
      basedao.close();
    }
    return false;
  }
  
  /**
   * Finds a role by application id and role code through RoleDAO, with no existence or validity
   * check here. An exception gives null and -1000, with both inputs appended to the detail.
   */
  public Role getRole(int appID, String code)
  {
    this.Error.clear();
    SystemDAO basedao = (SystemDAO)this.dao;
    try
    {
      basedao.open();
      Class daoClass = roleDAOClass;
      if (daoClass == null)
      {
        try
        {
          daoClass = Class.forName("com.renmenix.system.dao.RoleDAO");
        }
        catch (ClassNotFoundException e)
        {
          throw new NoClassDefFoundError(e.getMessage());
        }
        roleDAOClass = daoClass;
      }
      RoleDAO rdao = (RoleDAO)basedao.createDAO(daoClass);
      return rdao.getRole(appID, code);
    }
    catch (Exception e)
    {
      this.Error.setCode(-1000);
      this.Error.setDescription("获取角色失败。");
      this.Error.setReason(new StringBuffer().append("发生异常：").append(e.toString()).toString());
      this.Error.setDisposal("请检查数据库连接情况。");
      this.Error.appendDetailLN(new StringBuffer().append("AppID = ").append(appID).toString());
      this.Error.appendDetailLN(new StringBuffer().append("Code = ").append(code).toString());
      e.printStackTrace();
    }
    finally
    {
      basedao.close();
    }
    return null;
  }
  
  /**
   * Returns the sub-roles of the role identified by application id and code. Any filtering is done
   * inside RoleDAO.
   */
  public List getSubRoleList(int appID, String code)
  {
    this.Error.clear();
    SystemDAO basedao = (SystemDAO)this.dao;
    try
    {
      basedao.open();
      Class daoClass = roleDAOClass;
      if (daoClass == null)
      {
        try
        {
          daoClass = Class.forName("com.renmenix.system.dao.RoleDAO");
        }
        catch (ClassNotFoundException e)
        {
          throw new NoClassDefFoundError(e.getMessage());
        }
        roleDAOClass = daoClass;
      }
      RoleDAO rdao = (RoleDAO)basedao.createDAO(daoClass);
      return rdao.getSubRoleList(appID, code);
    }
    catch (Exception e)
    {
      this.Error.setCode(-1000);
      this.Error.setDescription("获取角色列表失败。");
      this.Error.setReason(new StringBuffer().append("发生异常：").append(e.toString()).toString());
      this.Error.setDisposal("请检查数据库连接情况。");
      this.Error.appendDetailLN(new StringBuffer().append("AppID = ").append(appID).toString());
      this.Error.appendDetailLN(new StringBuffer().append("Code = ").append(code).toString());
      e.printStackTrace();
    }
    finally
    {
      basedao.close();
    }
    return null;
  }
  
  /**
   * Returns the accounts found by UserDAO for the given source application and human ids. No
   * argument checks are made; an exception gives null with both inputs in the detail.
   */
  public List getExternalUserList(int sourceAppID, int[] humanIDs)
  {
    this.Error.clear();
    SystemDAO basedao = (SystemDAO)this.dao;
    try
    {
      basedao.open();
      Class daoClass = userDAOClass;
      if (daoClass == null)
      {
        try
        {
          daoClass = Class.forName("com.renmenix.system.dao.UserDAO");
        }
        catch (ClassNotFoundException e)
        {
          throw new NoClassDefFoundError(e.getMessage());
        }
        userDAOClass = daoClass;
      }
      UserDAO udao = (UserDAO)basedao.createDAO(daoClass);
      return udao.getExternalUserList(sourceAppID, humanIDs);
    }
    catch (Exception e)
    {
      this.Error.setCode(-1000);
      this.Error.setDescription("返回经纪人帐户列表失败。");
      this.Error.setReason(new StringBuffer().append("发生异常：").append(e.toString()).toString());
      this.Error.setDisposal("请检查数据库连接情况。");
      this.Error.appendDetailLN(new StringBuffer().append("sourceAppID = ").append(sourceAppID).toString());
      this.Error.appendDetailLN(new StringBuffer().append("humanIDs = ").append(humanIDs).toString());
      e.printStackTrace();
    }
    finally
    {
      basedao.close();
    }
    return null;
  }
  
  /**
   * Like getHumanIDOfUser, but asks HumanDAO for the older human id mapping. It uses the same
   * existence and validity checks and the same Integer.MIN_VALUE failure value.
   */
  public int getOldHumanIDOfUser(int userID)
  {
    this.Error.clear();
    SystemDAO basedao = (SystemDAO)this.dao;
    int result = Integer.MIN_VALUE;
    SysUserVO vo = new SysUserVO();
    vo.setUserID(userID);
    try
    {
      basedao.open();
      vo = (SysUserVO)basedao.select(vo);
      if (vo == null)
      {
        this.Error.setCode(-1001);
        this.Error.setDescription("读取用户错误。");
        this.Error.setDisposal("请检查用户是否存在。");
        this.Error.setDetail(new StringBuffer().append("userID = ").append(userID).toString());
      }
      else
      {
        if (vo.getValid())
        {
          Class daoClass = humanDAOClass;
          if (daoClass == null)
          {
            try
            {
              daoClass = Class.forName("com.renmenix.system.dao.HumanDAO");
            }
            catch (ClassNotFoundException e)
            {
              throw new NoClassDefFoundError(e.getMessage());
            }
            humanDAOClass = daoClass;
          }
          HumanDAO hdao = (HumanDAO)basedao.createDAO(daoClass);
          result = hdao.getOldHumanIDOfUser(userID);
          return result;
        }
        this.Error.setCode(-1010);
        this.Error.setDescription("此用户为无效状态。");
        this.Error.setDisposal("请检查用户的有效位。");
        this.Error.setDetail(new StringBuffer().append("userID = ").append(userID).toString());
      }
    }
    catch (Exception e)
    {
      this.Error.setCode(-1000);
      this.Error.setDescription("读取用户对应的原人员编号错误。");
      
      this.Error.setReason(new StringBuffer().append("发生异常：").append(e.toString()).toString());
      this.Error.setDisposal("请检查数据库连接情况。");
      this.Error.appendDetailLN(new StringBuffer().append("userID = ").append(userID).toString());
      e.printStackTrace();
    }
    finally
    {
      basedao.close();
    }
    return Integer.MIN_VALUE;
  }
  
  /**
   * Lists user accounts matched by human name through UserDAO. A null name is passed through
   * unchanged.
   */
  public List getUserListOnHumanName(String name)
  {
    this.Error.clear();
    SystemDAO basedao = (SystemDAO)this.dao;
    try
    {
      basedao.open();
      Class daoClass = userDAOClass;
      if (daoClass == null)
      {
        try
        {
          daoClass = Class.forName("com.renmenix.system.dao.UserDAO");
        }
        catch (ClassNotFoundException e)
        {
          throw new NoClassDefFoundError(e.getMessage());
        }
        userDAOClass = daoClass;
      }
      UserDAO udao = (UserDAO)basedao.createDAO(daoClass);
      return udao.getUserListOnHumanName(name);
    }
    catch (Exception e)
    {
      this.Error.setCode(-1000);
      this.Error.setDescription("返回指定姓名的内部人员的用户列表失败。");
      this.Error.setReason(new StringBuffer().append("发生异常：").append(e.toString()).toString());
      this.Error.setDisposal("请检查数据库连接情况。");
      this.Error.setDetail(new StringBuffer().append("name = ").append(name).toString());
      e.printStackTrace();
    }
    finally
    {
      basedao.close();
    }
    return null;
  }
  
  /**
   * Lists user accounts matched by organization name through UserDAO.
   */
  public List getUserListOnOrgName(String name)
  {
    this.Error.clear();
    SystemDAO basedao = (SystemDAO)this.dao;
    try
    {
      basedao.open();
      Class daoClass = userDAOClass;
      if (daoClass == null)
      {
        try
        {
          daoClass = Class.forName("com.renmenix.system.dao.UserDAO");
        }
        catch (ClassNotFoundException e)
        {
          throw new NoClassDefFoundError(e.getMessage());
        }
        userDAOClass = daoClass;
      }
      UserDAO udao = (UserDAO)basedao.createDAO(daoClass);
      return udao.getUserListOnOrgName(name);
    }
    catch (Exception e)
    {
      this.Error.setCode(-1000);
      this.Error.setDescription("返回指定名称的内部组织的用户列表失败。");
      this.Error.setReason(new StringBuffer().append("发生异常：").append(e.toString()).toString());
      this.Error.setDisposal("请检查数据库连接情况。");
      this.Error.setDetail(new StringBuffer().append("name = ").append(name).toString());
      e.printStackTrace();
    }
    finally
    {
      basedao.close();
    }
    return null;
  }
  
  /**
   * Returns a DataGrid of the named columns from the joined user and human data for the given user
   * ids. The column names go to UserDAO as given.
   */
  public DataGrid getHumanAndUserOnColumnNames(String[] columnNames, int[] userIDs)
  {
    this.Error.clear();
    SystemDAO basedao = (SystemDAO)this.dao;
    try
    {
      basedao.open();
      Class daoClass = userDAOClass;
      if (daoClass == null)
      {
        try
        {
          daoClass = Class.forName("com.renmenix.system.dao.UserDAO");
        }
        catch (ClassNotFoundException e)
        {
          throw new NoClassDefFoundError(e.getMessage());
        }
        userDAOClass = daoClass;
      }
      UserDAO udao = (UserDAO)basedao.createDAO(daoClass);
      return udao.getHumanAndUserOnColumnNames(columnNames, userIDs);
    }
    catch (Exception e)
    {
      this.Error.setCode(-1000);
      this.Error.setDescription("返回用户表和人员表的指定的字段名称的信息失败。");
      this.Error.setReason(new StringBuffer().append("发生异常：").append(e.toString()).toString());
      this.Error.setDisposal("请检查数据库连接情况。");
      // Both arrays are appended as objects, so the detail shows their type-and-hash form rather
      // than the names and ids.
      this.Error.appendDetailLN(new StringBuffer().append("columnNames = ").append(columnNames).toString());
      this.Error.appendDetailLN(new StringBuffer().append("userIDs = ").append(userIDs).toString());
      e.printStackTrace();
    }
    finally
    {
      basedao.close();
    }
    return null;
  }
  
  /**
   * Delegates to a new NoteBO and copies its five error fields into this Error. Error is not
   * cleared first, so every field is overwritten with NoteBO's values, empty ones included.
   */
  public boolean isUserHasNotes(int userID)
  {
    NoteBO bo = new NoteBO();
    boolean yes = bo.isUserHasNotes(userID);
    this.Error.setCode(bo.Error.getCode());
    this.Error.setDescription(bo.Error.getDescription());
    this.Error.setReason(bo.Error.getReason());
    this.Error.setDisposal(bo.Error.getDisposal());
    this.Error.setDetail(bo.Error.getDetail());
    return yes;
  }
  
  /**
   * Same delegation as isUserHasNotes, returning NoteBO's note list and its error fields.
   */
  public List getNoteListOfUser(int userID)
  {
    NoteBO bo = new NoteBO();
    List list = bo.getNoteListOfUser(userID);
    this.Error.setCode(bo.Error.getCode());
    this.Error.setDescription(bo.Error.getDescription());
    this.Error.setReason(bo.Error.getReason());
    this.Error.setDisposal(bo.Error.getDisposal());
    this.Error.setDetail(bo.Error.getDetail());
    return list;
  }
  
  /**
   * Returns every organization-human relation row from HumanDAO, or null with -1000 after an
   * exception.
   */
  public List getAllHumanOrgRelations()
  {
    this.Error.clear();
    SystemDAO basedao = (SystemDAO)this.dao;
    try
    {
      basedao.open();
      Class daoClass = humanDAOClass;
      if (daoClass == null)
      {
        try
        {
          daoClass = Class.forName("com.renmenix.system.dao.HumanDAO");
        }
        catch (ClassNotFoundException e)
        {
          throw new NoClassDefFoundError(e.getMessage());
        }
        humanDAOClass = daoClass;
      }
      HumanDAO udao = (HumanDAO)basedao.createDAO(daoClass);
      return udao.getHumanOrgRelationList();
    }
    catch (Exception e)
    {
      this.Error.setCode(-1000);
      this.Error.setDescription("返回指定名称的内部组织的用户列表失败。");
      this.Error.setReason(new StringBuffer().append("发生异常：").append(e.toString()).toString());
      this.Error.setDisposal("请检查数据库连接情况。");
      
      e.printStackTrace();
    }
    finally
    {
      basedao.close();
    }
    return null;
  }
  
  /**
   * Returns the relation between one organization and one human, or null if there is none. Error
   * is not cleared at the start, so a code from an earlier call survives when no exception occurs
   * here.
   */
  public OrgHumanRelationVO getOrgHumanRelationVO(int orgID, int humanID)
  {
    SystemDAO basedao = (SystemDAO)this.dao;
    try
    {
      basedao.open();
      Class daoClass = humanDAOClass;
      if (daoClass == null)
      {
        try
        {
          daoClass = Class.forName("com.renmenix.system.dao.HumanDAO");
        }
        catch (ClassNotFoundException e)
        {
          throw new NoClassDefFoundError(e.getMessage());
        }
        humanDAOClass = daoClass;
      }
      HumanDAO hbo = (HumanDAO)basedao.createDAO(daoClass);
      // The DAO takes humanID first and orgID second, the reverse of this method's parameters;
      // only the first row of the list is used.
      List list = hbo.getOrgHumanRelationListByHumanID(humanID, orgID);
      if ((list != null) && (list.size() > 0)) {
        return (OrgHumanRelationVO)list.get(0);
      }
    }
    catch (Exception e)
    {
      this.Error.setCode(-1000);
      this.Error.setDescription("返回指定名称的内部组织的用户列表失败。");
      this.Error.setReason(new StringBuffer().append("发生异常：").append(e.toString()).toString());
      this.Error.setDisposal("请检查数据库连接情况。");
      
      e.printStackTrace();
    }
    finally
    {
      basedao.close();
    }
    return null;
  }
  
  /**
   * Returns the flat organization list that getOrganizationTree builds its tree from, without
   * turning it into a tree.
   */
  public List getAllOrgVO()
  {
    this.Error.clear();
    List result = null;
    SystemDAO basedao = (SystemDAO)this.dao;
    try
    {
      basedao.open();
      Class daoClass = organizationDAOClass;
      if (daoClass == null)
      {
        try
        {
          daoClass = Class.forName("com.renmenix.system.dao.OrganizationDAO");
        }
        catch (ClassNotFoundException e)
        {
          throw new NoClassDefFoundError(e.getMessage());
        }
        organizationDAOClass = daoClass;
      }
      OrganizationDAO odao = (OrganizationDAO)basedao.createDAO(daoClass);
      
      result = odao.getOrganizationTree();
    }
    catch (Exception e)
    {
      this.Error.setCode(-1000);
      this.Error.setDescription("读取指定菜单中的子菜单列表错误。");
      this.Error.setReason(new StringBuffer().append("发生异常：").append(e.toString()).toString());
      this.Error.setDisposal("请检查数据库连接情况。");
      e.printStackTrace();
    }
    finally
    {
      // this.dao is the same object as basedao, so this closes the DAO opened above.
      this.dao.close();
    }
    return result;
  }
  
  /**
   * Returns every user row through UserDAO, or null with -1000 after an exception.
   */
  public List getAllUsers()
  {
    this.Error.clear();
    List result = null;
    SystemDAO basedao = (SystemDAO)this.dao;
    try
    {
      basedao.open();
      Class daoClass = userDAOClass;
      if (daoClass == null)
      {
        try
        {
          daoClass = Class.forName("com.renmenix.system.dao.UserDAO");
        }
        catch (ClassNotFoundException e)
        {
          throw new NoClassDefFoundError(e.getMessage());
        }
        userDAOClass = daoClass;
      }
      UserDAO odao = (UserDAO)basedao.createDAO(daoClass);
      
      result = odao.getAllUserList();
    }
    catch (Exception e)
    {
      this.Error.setCode(-1000);
      this.Error.setDescription("读取指定菜单中的子菜单列表错误。");
      this.Error.setReason(new StringBuffer().append("发生异常：").append(e.toString()).toString());
      this.Error.setDisposal("请检查数据库连接情况。");
      e.printStackTrace();
    }
    finally
    {
      this.dao.close();
    }
    return result;
  }
  
  /**
   * Returns all human-user links as a DataGrid from HumanDAO.
   */
  public DataGrid getAllHumanUserRelations()
  {
    this.Error.clear();
    DataGrid result = null;
    SystemDAO basedao = (SystemDAO)this.dao;
    try
    {
      basedao.open();
      Class daoClass = humanDAOClass;
      if (daoClass == null)
      {
        try
        {
          daoClass = Class.forName("com.renmenix.system.dao.HumanDAO");
        }
        catch (ClassNotFoundException e)
        {
          throw new NoClassDefFoundError(e.getMessage());
        }
        humanDAOClass = daoClass;
      }
      HumanDAO odao = (HumanDAO)basedao.createDAO(daoClass);
      
      result = odao.getHumanUserRelationList();
    }
    catch (Exception e)
    {
      this.Error.setCode(-1000);
      this.Error.setDescription("读取指定菜单中的子菜单列表错误。");
      this.Error.setReason(new StringBuffer().append("发生异常：").append(e.toString()).toString());
      this.Error.setDisposal("请检查数据库连接情况。");
      e.printStackTrace();
    }
    finally
    {
      this.dao.close();
    }
    return result;
  }
  
  /**
   * Returns the human linked to a user id, or null. A missing link leaves Error clear, unlike
   * getHumanIDOfUser, which checks the user first.
   */
  public HumanVO getHumanByUserID(int userID)
  {
    this.Error.clear();
    HumanVO result = null;
    SystemDAO basedao = (SystemDAO)this.dao;
    try
    {
      basedao.open();
      Class daoClass = humanDAOClass;
      if (daoClass == null)
      {
        try
        {
          daoClass = Class.forName("com.renmenix.system.dao.HumanDAO");
        }
        catch (ClassNotFoundException e)
        {
          throw new NoClassDefFoundError(e.getMessage());
        }
        humanDAOClass = daoClass;
      }
      HumanDAO odao = (HumanDAO)basedao.createDAO(daoClass);
      
      result = odao.getHumanOnUser(userID);
    }
    catch (Exception e)
    {
      this.Error.setCode(-1000);
      this.Error.setDescription("读取指定菜单中的子菜单列表错误。");
      this.Error.setReason(new StringBuffer().append("发生异常：").append(e.toString()).toString());
      this.Error.setDisposal("请检查数据库连接情况。");
      e.printStackTrace();
    }
    finally
    {
      this.dao.close();
    }
    return result;
  }
  
  /**
   * Opens the shared DAO with no query. endImport is its matching close, and every data method
   * above also opens and closes this same DAO on its own.
   */
  public void beginImport()
  {
    this.dao.open();
  }
  
  /**
   * Closes the shared DAO opened by beginImport.
   */
  public void endImport()
  {
    this.dao.close();
  }
  
  /**
   * Returns a human's picture bytes from HumanDAO, keyed by a string id. On an exception it
   * records -1000 and returns null; getPictureOfHuman instead rethrows.
   */
  public ByteArray getHumanPicture(String humanID)
  {
    this.Error.clear();
    SystemDAO basedao = (SystemDAO)this.dao;
    ByteArray tempBA = null;
    try
    {
      basedao.open();
      Class daoClass = humanDAOClass;
      if (daoClass == null)
      {
        try
        {
          daoClass = Class.forName("com.renmenix.system.dao.HumanDAO");
        }
        catch (ClassNotFoundException e)
        {
          throw new NoClassDefFoundError(e.getMessage());
        }
        humanDAOClass = daoClass;
      }
      HumanDAO odao = (HumanDAO)basedao.createDAO(daoClass);
      
      tempBA = odao.getPic(humanID);
    }
    catch (Exception e)
    {
      this.Error.setCode(-1000);
      this.Error.setDescription("添加照片 出现异常。");
      this.Error.setReason(new StringBuffer().append("发生异常：").append(e.toString()).toString());
      this.Error.setDisposal("请检查数据库连接情况。");
      e.printStackTrace();
    }
    finally
    {
      basedao.close();
    }
    return tempBA;
  }
  
  /**
   * Command-line entry that runs test().
   */
  public static void main(String[] args)
  {
    test();
  }
  
  /**
   * Reads every human id, then loads and prints each picture size. Each human id is taken from the
   * grid cell at (0, i) for row i.
   */
  public static void test()
  {
    ImportClassImpl impl = new ImportClassImpl();
    DataGrid grid = impl.getHumanIDs();
    for (int i = 0; i < grid.getRowCount(); i++)
    {
      String humanID = grid.getCellData(0, i).toString();
      ByteArray a = impl.getPictureOfHuman(humanID);
      byte[] data = a.getBytes();
      // Integer division gives whole kilobytes: a 5000-byte picture prints 4 and a 900-byte one
      // prints 0.
      System.out.println(new StringBuffer().append("humanID:").append(humanID).append("\tlength(K):").append(data.length / 1024).toString());
    }
  }
  
  /**
   * Fetches the picture of one fixed human id 1000 times, with up to 10 attempts per round and a
   * one-second pause after each attempt. Exceptions from the fetch are ignored.
   */
  public static void test_1()
  {
    ImportClassImpl impl = new ImportClassImpl();
    for (int i = 0; i < 1000; i++) {
      for (int retries = 10; retries > 0; retries--) {
        try
        {
          ByteArray a = impl.getPictureOfHuman("10014");
          byte[] data = a.getBytes();
          System.out.println(new StringBuffer().append(i).append("\t").append(data.length).toString());
          // Setting retries to 0 ends the inner loop after this attempt's pause, because the
          // decrement makes it -1. A round that succeeds at once still takes at least one second.
          retries = 0;
        }
        catch (Exception e) {}
        try
        {
          Thread.sleep(1000L);
        }
        catch (Exception e)
        {
          System.out.println(e);
        }
      }
    }
  }
  
  /**
   * Prints the sub-organizations of vo, then recurses into each one, depth first. The recursion
   * stops at organizations whose sub list is empty.
   */
  public static void getSubOrgList(ImportClassImpl impl, OrganizationVO vo)
  {
    List list = impl.getSubOrganizationList(vo.getOrgID());
    
    System.out.println(new StringBuffer().append("子组织:").append(list).toString());
    for (int i = 0; i < list.size(); i++)
    {
      OrganizationVO vo1 = (OrganizationVO)list.get(i);
      getSubOrgList(impl, vo1);
    }
  }
  
  /**
   * Same lookup as getHumanPicture, but it prints the id first and, on failure, fills Error and
   * then throws NKException with the exception text. Callers therefore get both the error record
   * and an exception.
   */
  public ByteArray getPictureOfHuman(String humanID)
  {
    this.Error.clear();
    SystemDAO basedao = (SystemDAO)this.dao;
    ByteArray tempBA = null;
    try
    {
      basedao.open();
      System.out.println(new StringBuffer().append("humanID:").append(humanID).toString());
      Class daoClass = humanDAOClass;
      if (daoClass == null)
      {
        try
        {
          daoClass = Class.forName("com.renmenix.system.dao.HumanDAO");
        }
        catch (ClassNotFoundException e)
        {
          throw new NoClassDefFoundError(e.getMessage());
        }
        humanDAOClass = daoClass;
      }
      HumanDAO odao = (HumanDAO)basedao.createDAO(daoClass);
      
      tempBA = odao.getPic(humanID);
    }
    catch (Exception e)
    {
      this.Error.setCode(-1000);
      this.Error.setDescription("添加照片 出现异常。");
      this.Error.setReason(new StringBuffer().append("发生异常：").append(e.toString()).toString());
      this.Error.setDisposal("请检查数据库连接情况。");
      e.printStackTrace();
      // The exception is raised after Error is filled, and the finally close still runs before it
      // propagates.
      throw new NKException(e.toString());
    }
    finally
    {
      basedao.close();
    }
    return tempBA;
  }
  
  /**
   * Returns a DataGrid of human ids from HumanDAO, which test() reads row by row. Failures fill
   * Error and are rethrown as NKException, so there is no null return path.
   */
  public DataGrid getHumanIDs()
  {
    this.Error.clear();
    SystemDAO basedao = (SystemDAO)this.dao;
    ByteArray tempBA = null;
    try
    {
      basedao.open();
      Class daoClass = humanDAOClass;
      if (daoClass == null)
      {
        try
        {
          daoClass = Class.forName("com.renmenix.system.dao.HumanDAO");
        }
        catch (ClassNotFoundException e)
        {
          throw new NoClassDefFoundError(e.getMessage());
        }
        humanDAOClass = daoClass;
      }
      HumanDAO odao = (HumanDAO)basedao.createDAO(daoClass);
      
      return odao.getHumanIDs();
    }
    catch (Exception e)
    {
      this.Error.setCode(-1000);
      this.Error.setDescription("添加照片 出现异常。");
      this.Error.setReason(new StringBuffer().append("发生异常：").append(e.toString()).toString());
      this.Error.setDisposal("请检查数据库连接情况。");
      e.printStackTrace();
      throw new NKException(e.toString());
    }
    finally
    {
      basedao.close();
    }
  }
}
