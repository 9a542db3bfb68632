/*
 * Implements SystemManager as one facade over SystemDAO: login and logout with system-log entries,
 * lookups of users, roles, applications, menus, organizations, people and groups, URL access
 * checks, dictionary tables, user registration and role grants. Nearly every method follows the
 * same sequence: clear the shared Error, reject null arguments, open the DAO, obtain a typed DAO
 * through createDAO with a lazily cached class, query, commit only when it wrote something, roll
 * back on some exception paths, and close in finally. Failure never throws to the caller. It shows
 * up as null, false or Integer.MIN_VALUE, with code, description, reason, disposal and detail left
 * in Error for getLastError to return.
 */
package com.renmenix.system.bo;

import com.renmenix.framework.struct.DataGrid;
import com.renmenix.framework.util.StringUtil;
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
import com.renmenix.system.interfaces.SystemManager;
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
import com.renmenix.system.vo.OrganizationVO;
import com.renmenix.system.vo.RoleVO;
import com.renmenix.system.vo.SysUserVO;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 系统管理器实现类
 */
public class SystemManagerImpl extends SystemBO implements SystemManager {
    /**
     * Lazily cached UserDAO class literal, passed to createDAO. It stays null until the first
     * method that needs a UserDAO stores it. It is static, so all instances share it, and every
     * writer stores the same literal, so the order in which calls fill it has no effect on the
     * result.
     */
    static Class userDAOClass;
    /**
     * Cached ApplicationDAO class for createDAO. It is filled on first use by the login,
     * application, menu, URL-check and application-list methods.
     */
    static Class applicationDAOClass;
    /**
     * Cached RoleDAO class, filled on first use by the role list, role tree, sub-role and role
     * lookup methods.
     */
    static Class roleDAOClass;
    /**
     * Cached AuthorityDAO class. Only canAccessURL fills and reads it, and only when a linked
     * object's authority level is neither 0 nor 1.
     */
    static Class authorityDAOClass;
    /**
     * Cached OrganizationDAO class, used by the organization tree, list and lookup methods.
     */
    static Class organizationDAOClass;
    /**
     * Cached HumanDAO class, used when listing people of an organization or group and when mapping
     * a user to a person ID.
     */
    static Class humanDAOClass;
    /**
     * Cached GroupDAO class, used by the group tree, group lists and group lookups.
     */
    static Class groupDAOClass;

    /**
     * 构造方法
     */
    public SystemManagerImpl() {
        // Error and dao are inherited fields that every method reads. They must be set here,
        // because each public method dereferences Error straight away and most cast dao to
        // SystemDAO.
        Error = new SysErrorImpl();
        // A single SystemDAO instance serves all methods except login(String, String, int). Each
        // method opens it at the start and closes it in its own finally block, so calls on one
        // instance share this one DAO.
        setDAO(new SystemDAO());
    }

    /**
     * 获取一个用户
     *
     * @param loginName 用户登录名
     * @param remoteAddr 远程IP地址
     * @return 返回系统管理用户
     */
    public SysUser getUser(String loginName, String remoteAddr) {
        // Error is cleared first so codes from an earlier call cannot leak into this one. A
        // successful lookup leaves it empty.
        Error.clear();

        //检查参数
        if (loginName == null) {
            // Code -1009 marks a null argument, as in the other null checks in this class. The
            // method returns before open, so there is nothing to close.
            Error.setCode(-1009);
            Error.setDescription("登录失败，获取证书信息失败。");
            Error.setDisposal("请检查输入的用户登录名。");
            Error.setDetail("LoginName = " + loginName);
            return null;
        }

        // basedao is the same object as dao, only cast. That is why dao.getSysDate and dao.commit
        // further down act on the session opened here.
        SystemDAO basedao = ((SystemDAO) dao);
        SysUserVO vo = null;
        try {
            //打开事务
            basedao.open();

            //获取用户信息
            Class userDAOType = userDAOClass;
            // This is the lazy cache step. The first caller stores UserDAO.class in the static
            // field, and later callers reuse it. Every method below repeats the same step for its
            // own DAO type.
            if (userDAOType == null)
                userDAOClass = userDAOType =
                        UserDAO.class;
            UserDAO udao =
                    (UserDAO) basedao.createDAO(userDAOType);
            // No password or other credential is compared on this path. The login name alone
            // selects the user.
            vo = udao.getUserByLoginName(loginName);

            // On a hit, the code puts the database clock time into the LoginTime attribute, writes
            // a LOGIN success entry with application ID 0 and the caller's address, then commits.
            // Committing only here means a missing user writes nothing.
            if (vo != null) {
                //将登录时间放入用户对象属性
                Date d = dao.getSysDate();
                vo.setAttribute("LoginTime", d);

                //写入系统日志
                ((SystemDAO) dao).writeSystemLog(vo.getUserID(),
                        StringUtil.format("LOGIN"),
                        vo.getDisplayName() + "使用用户名[" +
                                vo.getLoginName() +
                                "]登录成功。",
                        "成功", 0, remoteAddr);

                //提交事务
                dao.commit();
            } else {
                // An unknown login name gets code -1001. Nothing is committed, finally still
                // closes the DAO, and the null vo is returned below.
                Error.setCode(-1001);
                Error.setDescription("登录失败，此USB-KEY对应的用户已经失效。");
                Error.setDisposal("请检查用户是否存在。");
                Error.setDetail("LoginName = " + loginName);
            }
        } catch (Exception e) {
            // Any failure during open, lookup, logging or commit ends here. Error is filled and
            // the stack trace is printed, then the method rolls back and returns null. The finally
            // block still runs close after the rollback.
            Error.setCode(-1000);
            Error.setDescription("读取用户错误。");
            Error.setReason("发生异常：" + e.toString());
            Error.setDisposal("请检查数据库连接情况。");
            Error.setDetail("LoginName = " + loginName);
            e.printStackTrace();
            basedao.rollback();
            return null;
        } finally {
            //关闭事务
            basedao.close();
        }

        // The result is the populated user with LoginTime set, or null when the login name matched
        // nothing.
        return vo;
    }

    /**
     * 输入用户名，密码，判断是否可以登录
     *
     * @param loginName 用户登录名
     * @param password 用户密码
     * @param appID 应用ID
     */
    public boolean login(String loginName, String password, int appID) {
        // Boolean login variant. It checks the password, the validity of the related person and
        // the user's right to appID, and logs the result without a remote address.
        Error.clear();
        if (loginName == null || password == null) {
            Error.setCode(-1009);
            Error.setDescription("输入的用户登录名或者密码为null。");
            Error.setDisposal("请检查输入的用户登录名和密码。");
            Error.setDetail("LoginName = " + loginName + ",Password=" +
                    (password == null ? "null" : "******"));
            return false;
        }

        // A fresh SystemDAO is used here instead of the shared dao field. This method therefore
        // opens, commits, rolls back and closes a session of its own and leaves the instance's DAO
        // untouched.
        SystemDAO basedao = new SystemDAO();
        SysUserVO vo = null;
        try {
            //打开事务
            basedao.open();

            //获取用户信息
            Class userDAOType = userDAOClass;
            if (userDAOType == null)
                userDAOClass = userDAOType =
                        UserDAO.class;
            UserDAO udao =
                    (UserDAO) basedao.createDAO(userDAOType);
            // The two-argument lookup receives the password as well. For login type 0 the stored
            // password is still compared again further down.
            vo = udao.getUserByLoginName(loginName, password);
            if (vo == null) {
                Error.setCode(-1001);
                Error.setDescription(
                        "登录失败，请检查用户名输入是否正确，或是此用户名对应的用户已经无效。");
                Error.setDisposal("请检查用户是否存在。");
                Error.setDetail("loginName = " + loginName);
                return false;
            } else {
                //检查用户相关人员是否有效
                if (vo.getUserID() != 0) {
                    // This check runs only for non-zero user IDs. A user whose ID is 0 skips the
                    // related-person validity check.
                    boolean rs = false;
                    // checkValid returns a grid for the login name. The loop reads getCellData(0,
                    // j) for each j below the row count, and rs becomes true if any value formats
                    // to "1".
                    DataGrid grid = udao.checkValid(loginName);

                    if (grid.getRowCount() > 0) {
                        int i = grid.getRowCount();

                        for (int j = 0; j < i; j++) {
                            String valid = StringUtil.format((Object) grid.getCellData(0, j));

                            if (valid.equals("1")) {
                                rs = true;
                            }
                        }
                    }

                    // When no "1" was found, including when the grid is empty, the thrown
                    // exception goes to the catch below. That gives code -1000, a rollback and
                    // false, and the message appears only in Error's reason.
                    if (!rs) {
                        throw new Exception("用户相关人员无效！不能登录！");
                    }
                }
            }

            //检查用户是否有权限访问这个应用
            Class applicationDAOType = applicationDAOClass;
            if (applicationDAOType == null)
                applicationDAOClass = applicationDAOType =
                        ApplicationDAO.class;
            ApplicationDAO adao =
                    (ApplicationDAO) basedao.createDAO(
                            applicationDAOType);
            // The user's application list is loaded inside the same session. An empty list throws
            // at once and ends in the catch with code -1000.
            List listApps = adao.getApplicationListByUserID(vo.getUserID());
            if (listApps.size() == 0) {
                throw new Exception("无权访问该应用！不能登录！appID=" + appID);
            }

            // The loop breaks on the first entry whose ID equals appID and throws only if the last
            // index is reached without a match. Example with list IDs [3, 5]: appID 5 breaks at
            // i=1, while appID 7 fails at i=1 because 1 equals size-1.
            for (int i = 0; i < listApps.size(); i++) {
                Application appAllowVO = (Application) listApps.get(i);
                if (appAllowVO.getAppID() == appID) {
                    break;
                }
                if (i == listApps.size() - 1) {
                    throw new Exception("无权访问该应用！appID=" + appID);
                }
            }

            // Login type 0 is the password path, which compares passwords, logs and commits. Any
            // other type is routed to the -1014 branch.
            if (vo.getLoginType() == 0) {
                //将登录时间放入用户对象属性
                vo.setAttribute("LoginTime", vo.getLoginTime());

                // If the stored password is null, this equals call throws a NullPointerException.
                // The catch turns it into code -1000 and returns false.
                if (!vo.getPassword().equals(password)) {
                    Error.setCode(-1008);
                    Error.setDescription("登录失败，请检查输入密码是否正确。");
                    Error.setReason("用户[" + loginName + "]的密码错误。");
                    Error.setDisposal("请输入正确的密码。");
                    Error.setDetail("LoginName = " + loginName);

                    //写入[登录失败]日志
                    basedao.writeSystemLog(vo.getUserID(),
                            StringUtil.format("LOGIN"),
                            vo.getDisplayName() + "使用用户名[" + loginName +
                                    "]登录失败，密码不正确。",
                            "失败", appID, "");

                    vo = null;
                } else {
                    //写入[登录成功]日志
                    basedao.writeSystemLog(vo.getUserID(),
                            StringUtil.format("LOGIN"),
                            vo.getDisplayName() + "使用用户名[" + loginName +
                                    "]登录成功。",
                            "成功", appID, "");
                }

                //提交事务
                basedao.commit();
            } else {
                // Non-password login types write no log and commit nothing.
                Error.setCode(-1014);
                Error.setDescription("登录失败，请使用USB-KEY登录。");
                Error.setReason("用户[" + loginName + "]应该使用USB-KEY登录。");
                Error.setDisposal("请使用USB-KEY登录。");
                Error.setDetail("LoginName = " + loginName);
                vo = null;
                // The method returns true here while Error holds code -1014. Callers can tell this
                // case from a normal success only by reading getLastError.
                return true; //需要使用KEY登录
            }
        } catch (Exception e) {
            //回滚事务
            basedao.rollback();

            // The rollback above runs before Error is filled. Every exception thrown in the try,
            // including the explicit validity and access ones, is reported with code -1000 and its
            // text in reason.
            Error.setCode(-1000);
            Error.setDescription("登录失败，读取用户错误，或写入系统日志错误。");
            Error.setReason("发生异常：" + e.toString());
            Error.setDisposal("请检查数据库连接情况。");
            Error.setDetail("loginName = " + loginName);
            e.printStackTrace();
            return false;
        } finally {
            //关闭事务
            basedao.close();
        }
        return true;
    }

    /**
     * 输入用户名，判断是否可以登录
     *
     * @param loginName 用户登录名
     * @param appID 应用ID
     * @param remoteAddr 远程IP地址
     * @return 返回系统管理用户
     */
    public SysUser loginOnLoginName(String loginName, int appID,
                                    String remoteAddr) {
        // Looks the user up by login name only. It compares no password, writes no log and commits
        // nothing. It reports -1009 for a null name and -1001 for an unknown one.
        Error.clear();

        //检查参数
        if (loginName == null) {
            Error.setCode(-1009);
            Error.setDescription("登录失败，获取证书信息失败。");
            Error.setDisposal("请检查输入的用户登录名。");
            Error.setDetail("LoginName = " + loginName);
            return null;
        }

        SystemDAO basedao = ((SystemDAO) dao);
        SysUserVO vo = null;
        try {
            //打开事务
            basedao.open();

            //获取用户信息
            Class userDAOType = userDAOClass;
            if (userDAOType == null)
                userDAOClass = userDAOType =
                        UserDAO.class;
            UserDAO udao =
                    (UserDAO) basedao.createDAO(userDAOType);
            // This is the only assignment to vo. An exception from open, createDAO or the lookup
            // leaves vo null, which is why the catch can simply fall through to return vo.
            vo = udao.getUserByLoginName(loginName);
            if (vo == null) {
                Error.setCode(-1001);
                Error.setDescription("登录失败，此USB-KEY对应的用户已经失效。");
                Error.setDisposal("请检查用户是否存在。");
                Error.setDetail("LoginName = " + loginName);
                return null;
            }
        } catch (Exception e) {
            // There is no rollback or early return here, because this path has written nothing.
            // The method still returns null because vo was never assigned.
            Error.setCode(-1000);
            Error.setDescription("读取用户错误。");
            Error.setReason("发生异常：" + e.toString());
            Error.setDisposal("请检查数据库连接情况。");
            Error.setDetail("LoginName = " + loginName);
            e.printStackTrace();
        } finally {
            //关闭事务
            basedao.close();
        }

        return vo;
    }

    /**
     * 获取一个用户
     *
     * @param userID 用户ID
     * @return 返回系统管理用户
     */
    public SysUser getUser(int userID) {
        Error.clear();

        //查找用户
        SysUserVO vo = new SysUserVO();
        // A VO carrying only the key is passed to select. The returned object replaces vo, and
        // null means no matching row.
        vo.setUserID(userID);

        try {
            //打开事务
            dao.open();

            //获取用户信息
            vo = (SysUserVO) dao.select(vo);
            if (vo == null) {
                Error.setCode(-1001);
                Error.setDescription("读取用户错误。");
                Error.setDisposal("请检查用户是否存在。");
                Error.setDetail("userID = " + userID);
            } else {
                // Only users whose valid flag is set are returned. An existing but invalid user
                // gets code -1010 and null.
                if (vo.getValid())
                    return vo;
                else {
                    Error.setCode(-1010);
                    Error.setDescription("此用户为无效状态。");
                    Error.setDisposal("请检查用户的有效位。");
                    Error.setDetail("userID = " + userID);
                }
            }
        } catch (Exception e) {
            // A rollback runs even on this read-only path before Error is filled with -1000.
            dao.rollback();
            Error.setCode(-1000);
            Error.setDescription("读取用户错误。");
            Error.setReason("发生异常：" + e.toString());
            Error.setDisposal("请检查数据库连接情况。");
            Error.setDetail("userID = " + userID);
            e.printStackTrace();
            return null;
        } finally {
            //关闭事务
            dao.close();
        }

        // Reached when the user is missing or invalid. Both cases return null, and only the Error
        // code tells them apart.
        return null;
    }

    /**
     * 登录系统
     *
     * @param loginName 用户登录名
     * @param password 用户密码
     * @param appID 应用ID
     * @param remoteAddr 远程IP地址
     * @return 返回系统管理用户
     */
    public SysUser login(String loginName, String password, int appID,
                         String remoteAddr) {
        // Password login that returns the user. It logs success or failure with the given appID
        // and remote address.
        Error.clear();

        //检查输入
        if (loginName == null || password == null) {
            Error.setCode(-1009);
            Error.setDescription("输入的用户登录名或者密码为null。");
            Error.setDisposal("请检查输入的用户登录名和密码。");
            Error.setDetail("LoginName = " + loginName + ",Password=" +
                    (password == null ? "null" : "******"));
            return null;
        }

        // Unlike the boolean login, this method works on the shared dao, not a fresh SystemDAO.
        SystemDAO basedao = ((SystemDAO) dao);
        SysUserVO vo = null;
        try {
            //打开事务
            basedao.open();

            //获取用户信息
            Class userDAOType = userDAOClass;
            if (userDAOType == null)
                userDAOClass = userDAOType =
                        UserDAO.class;
            UserDAO udao =
                    (UserDAO) basedao.createDAO(userDAOType);
            // The lookup uses the name only, so the password check happens solely in the
            // comparison below.
            vo = udao.getUserByLoginName(loginName);
            if (vo == null) {
                Error.setCode(-1001);
                Error.setDescription(
                        "登录失败，请检查用户名输入是否正确，或是此用户名对应的用户已经无效。");
                Error.setDisposal("请检查用户是否存在。");
                Error.setDetail("loginName = " + loginName);
                return null;
            }

            // Login type 0 means password login. Any other type is refused with -1014 and returns
            // null without logging.
            if (vo.getLoginType() == 0) {
                //将登录时间放入用户对象属性
                vo.setAttribute("LoginTime", vo.getLoginTime());

                // A null stored password makes this equals call throw, which the catch reports as
                // -1000 with null.
                if (!vo.getPassword().equals(password)) {
                    Error.setCode(-1008);
                    Error.setDescription("登录失败，请检查输入密码是否正确。");
                    Error.setReason("用户[" + loginName + "]的密码错误。");
                    Error.setDisposal("请输入正确的密码。");
                    Error.setDetail("LoginName = " + loginName);

                    //写入[登录失败]日志
                    basedao.writeSystemLog(vo.getUserID(),
                            StringUtil.format("LOGIN"),
                            vo.getDisplayName() + "使用用户名[" + loginName +
                                    "]登录失败，密码不正确。",
                            "失败", appID, remoteAddr);

                    // vo is nulled so the caller gets null with -1008 in Error. The failure log
                    // entry written just above is still committed by the commit that follows.
                    vo = null;
                } else {
                    //写入[登录成功]日志
                    basedao.writeSystemLog(vo.getUserID(),
                            StringUtil.format("LOGIN"),
                            vo.getDisplayName() + "使用用户名[" + loginName +
                                    "]登录成功。",
                            "成功", appID, remoteAddr);
                }

                //提交事务
                basedao.commit();
            } else {
                // Accounts with a non-zero login type are refused here. Nothing is written or
                // committed, and the caller sees null with code -1014.
                Error.setCode(-1014);
                Error.setDescription("登录失败，请使用USB-KEY登录。");
                Error.setReason("用户[" + loginName + "]应该使用USB-KEY登录。");
                Error.setDisposal("请使用USB-KEY登录。");
                Error.setDetail("LoginName = " + loginName);
                vo = null;
            }
        } catch (Exception e) {
            //回滚事务
            basedao.rollback();

            // A thrown exception from the lookup, password comparison, log write or commit lands
            // here. The session was already rolled back, so a log entry written before the failure
            // is not kept.
            Error.setCode(-1000);
            Error.setDescription("登录失败，读取用户错误，或写入系统日志错误。");
            Error.setReason("发生异常：" + e.toString());
            Error.setDisposal("请检查数据库连接情况。");
            Error.setDetail("loginName = " + loginName);
            e.printStackTrace();
            return null;
        } finally {
            //关闭事务
            basedao.close();
        }
        // The result is the user on a matching password, or null after a mismatch or after the
        // login-type refusal.
        return vo;
    }

    /**
     * 登录系统（日志中不记录应用ID）
     *
     * @param loginName 用户登录名
     * @param password 用户密码
     * @param remoteAddr 远程IP地址
     * @return 返回系统管理用户
     */
    public SysUser login(String loginName, String password, String remoteAddr) {
        // Same flow as login(String, String, int, String), except that both success and failure
        // log entries record application ID 0.
        Error.clear();

        //检查输入
        if (loginName == null || password == null) {
            Error.setCode(-1009);
            Error.setDescription("输入的用户登录名或者密码为null。");
            Error.setDisposal("请检查输入的用户登录名和密码。");
            Error.setDetail("LoginName = " + loginName + ",Password=" +
                    (password == null ? "null" : "******"));
            return null;
        }

        SystemDAO basedao = ((SystemDAO) dao);
        SysUserVO vo = null;
        try {
            //打开事务
            basedao.open();

            //获取用户信息
            Class userDAOType = userDAOClass;
            if (userDAOType == null)
                userDAOClass = userDAOType =
                        UserDAO.class;
            UserDAO udao =
                    (UserDAO) basedao.createDAO(userDAOType);
            vo = udao.getUserByLoginName(loginName);
            if (vo == null) {
                Error.setCode(-1001);
                Error.setDescription(
                        "登录失败，请检查用户名输入是否正确，或是此用户名对应的用户已经无效。");
                Error.setDisposal("请检查用户是否存在。");
                Error.setDetail("loginName = " + loginName);
                return null;
            }

            if (vo.getLoginType() == 0) {
                //将登录时间放入用户对象属性
                vo.setAttribute("LoginTime", vo.getLoginTime());

                // Comparison of the supplied password with the stored one, as in the four-argument
                // login. A mismatch still commits its failure log.
                if (!vo.getPassword().equals(password)) {
                    Error.setCode(-1008);
                    Error.setDescription("登录失败，请检查输入密码是否正确。");
                    Error.setReason("用户[" + loginName + "]的密码错误。");
                    Error.setDisposal("请输入正确的密码。");
                    Error.setDetail("LoginName = " + loginName);

                    //写入[登录失败]日志
                    basedao.writeSystemLog(vo.getUserID(),
                            StringUtil.format("LOGIN"),
                            vo.getDisplayName() + "使用用户名[" + loginName +
                                    "]登录失败，密码不正确。",
                            "失败", 0, remoteAddr);

                    // vo is nulled after the failure log has been queued for commit, so the method
                    // returns null with -1008 in Error.
                    vo = null;
                } else {
                    //写入[登录成功]日志
                    basedao.writeSystemLog(vo.getUserID(),
                            StringUtil.format("LOGIN"),
                            vo.getDisplayName() + "使用用户名[" + loginName +
                                    "]登录成功。",
                            "成功", 0, remoteAddr);
                }

                //提交事务
                basedao.commit();
            } else {
                // Non-password login types get -1014 and null, with no log entry.
                Error.setCode(-1014);
                Error.setDescription("登录失败，请使用USB-KEY登录。");
                Error.setReason("用户[" + loginName + "]应该使用USB-KEY登录。");
                Error.setDisposal("请使用USB-KEY登录。");
                Error.setDetail("LoginName = " + loginName);
                vo = null;
            }
        } catch (Exception e) {
            //回滚事务
            basedao.rollback();

            Error.setCode(-1000);
            Error.setDescription("登录失败，读取用户错误，或写入系统日志错误。");
            Error.setReason("发生异常：" + e.toString());
            Error.setDisposal("请检查数据库连接情况。");
            Error.setDetail("loginName = " + loginName);
            e.printStackTrace();
            return null;
        } finally {
            //关闭事务
            basedao.close();
        }
        return vo;
    }

    /**
     * 注销系统
     *
     * @param loginName 用户登录名
     * @param remoteAddr 远程IP地址
     * @return 注销成功返回true，失败返回false
     */
    public boolean logout(String loginName, String remoteAddr) {
        // Writes a LOGOUT entry for an existing login name. It returns false for a null name, an
        // unknown name or a thrown exception.
        Error.clear();

        if (loginName == null) {
            Error.setCode(-1009);
            Error.setDescription("输入的用户登录名为null。");
            Error.setDisposal("请检查输入的用户登录名。");
            Error.setDetail("LoginName = " + loginName);
            return false;
        }

        Error.clear();

        SystemDAO basedao = ((SystemDAO) dao);
        SysUser vo = null;
        boolean result = false;
        try {
            //打开事务
            basedao.open();

            //获取用户信息
            Class userDAOType = userDAOClass;
            if (userDAOType == null)
                userDAOClass = userDAOType =
                        UserDAO.class;
            UserDAO udao =
                    (UserDAO) basedao.createDAO(userDAOType);
            // The user must exist for a LOGOUT entry to be written. Its user ID and display name
            // are copied into the log text.
            vo = udao.getUserByLoginName(loginName);
            // The found path logs with application ID 0 and the remote address, commits, and
            // returns true. It is the only path that returns true.
            if (vo != null) {
                //写入系统日志
                basedao.writeSystemLog(vo.getUserID(),
                        StringUtil.format("LOGOUT"),
                        vo.getDisplayName() + "使用用户名[" + loginName +
                                "]退出成功。",
                        "成功", 0, remoteAddr);

                //提交事务
                basedao.commit();
                result = true;
                return result;
            } else {
                // An unknown login name gets -1001. Nothing was written, so there is no rollback,
                // and the method returns false from the end.
                Error.setCode(-1001);
                Error.setDescription("读取用户错误。");
                Error.setDisposal("请检查用户是否存在。");
                Error.setDetail("LoginName = " + loginName);
            }
        } catch (Exception e) {
            //回滚事务
            basedao.rollback();
            // The rollback has already undone the log write. result is still false here because it
            // is set to true only after commit.
            Error.setCode(-1000);
            Error.setDescription("读取用户错误,或写入系统日志错误。");
            Error.setReason("发生异常：" + e.toString());
            Error.setDisposal("请检查数据库连接情况。");
            Error.setDetail("loginName = " + loginName);
            e.printStackTrace();
            return result;
        } finally {
            //关闭事务
            basedao.close();
        }
        return false;
    }

    /**
     * 根据用户ID获得对应的授权角色列表
     *
     * @param userID 用户ID
     * @return 返回授权角色列表的集合(Role)
     */
    public List getRoleListOnUser(int userID) {
        // Returns the roles granted to a user, but only if the user exists and is valid. Otherwise
        // the result is null with -1001 or -1010.
        Error.clear();

        SystemDAO basedao = ((SystemDAO) dao);
        List result = null;
        SysUserVO vo = new SysUserVO();
        vo.setUserID(userID);
        try {
            //打开事务
            basedao.open();

            //获取用户信息
            vo = (SysUserVO) basedao.select(vo);
            // select yields null when no user has this ID, which is reported as -1001.
            if (vo == null) {
                Error.setCode(-1001);
                Error.setDescription("读取用户错误。");
                Error.setDisposal("请检查用户是否存在。");
                Error.setDetail("userID = " + userID);
            } else {
                // Roles are fetched only for valid users. An invalid user gets -1010 and the
                // method falls through to return null.
                if (vo.getValid()) {
                    //获取角色列表
                    Class roleDAOType = roleDAOClass;
                    if (roleDAOType == null)
                        roleDAOClass = roleDAOType = RoleDAO.class;
                    RoleDAO rdao =
                            (RoleDAO) basedao.createDAO(roleDAOType);
                    // The roles come directly from RoleDAO by user ID, and the method returns
                    // straight away. The finally block still closes the DAO.
                    result = rdao.getRoleListByUserID(userID);
                    return result;
                } else {
                    Error.setCode(-1010);
                    Error.setDescription("此用户为无效状态。");
                    Error.setDisposal("请检查用户的有效位。");
                    Error.setDetail("userID = " + userID);
                }
            }
        } catch (Exception e) {
            // result is assigned only on the line that returns, so this path always returns null.
            Error.setCode(-1000);
            Error.setDescription("读取用户的角色列表错误。");
            Error.setReason("发生异常：" + e.toString());
            Error.setDisposal("请检查数据库连接情况。");
            Error.setDetail("userID = " + userID);
            e.printStackTrace();
            return result;
        } finally {
            //关闭事务
            basedao.close();
        }
        return null;
    }

    /**
     * 根据角色ID获得对应的授权的用户列表
     *
     * @param roleID 角色ID
     * @return 返回授权用户列表的集合(用户)
     */
    public List getUserListOnRole(int roleID) {
        // Returns the users holding a role. The role must exist, else -1003, and be valid, else
        // -1010.
        Error.clear();

        SystemDAO basedao = ((SystemDAO) dao);
        List result = null;
        RoleVO vo = new RoleVO();
        vo.setRoleID(roleID);
        try {
            //打开事务
            basedao.open();

            //获取角色信息
            vo = (RoleVO) basedao.select(vo);
            if (vo == null) {
                Error.setCode(-1003);
                Error.setDescription("读取角色错误。");
                Error.setDisposal("请检查角色是否存在。");
                Error.setDetail("roleID = " + roleID);
            } else {
                if (vo.getValid()) {
                    //获取用户列表
                    Class userDAOType = userDAOClass;
                    if (userDAOType == null)
                        userDAOClass = userDAOType =
                                UserDAO.class;
                    UserDAO udao =
                            (UserDAO) basedao.createDAO(userDAOType);
                    // UserDAO is asked for users by role ID only after the role's valid flag has
                    // passed.
                    result = udao.getUserListByRoleID(roleID);
                    return result;
                } else {
                    Error.setCode(-1010);
                    Error.setDescription("此角色为无效状态。");
                    Error.setDisposal("请检查角色的有效位。");
                    Error.setDetail("roleID = " + roleID);
                }
            }
        } catch (Exception e) {
            Error.setCode(-1000);
            Error.setDescription("读取指定角色中包含的用户列表错误。");
            Error.setReason("发生异常：" + e.toString());
            Error.setDisposal("请检查数据库连接情况。");
            Error.setDetail("roleID = " + roleID);
            e.printStackTrace();
            return result;
        } finally {
            //关闭事务
            basedao.close();
        }
        return null;
    }

    /**
     * 根据子系统代码获取子系统对象
     *
     * @param appCode 子系统代码
     * @return 返回子系统对象
     */
    public Application getApplication(String appCode) {
        // Looks up an application by its code. Unlike getApplication(int), the application's
        // status is not checked here.
        Error.clear();

        //检查参数
        if (appCode == null) {
            Error.setCode(-1009);
            Error.setDescription("输入的子系统代码为null。");
            Error.setDisposal("请检查输入的子系统代码。");
            Error.setDetail("appCode = " + appCode);
            return null;
        }

        SystemDAO basedao = ((SystemDAO) dao);
        Application vo = null;
        try {
            //打开事务
            basedao.open();

            //获取子系统对象
            Class applicationDAOType = applicationDAOClass;
            if (applicationDAOType == null)
                applicationDAOClass = applicationDAOType =
                        ApplicationDAO.class;
            ApplicationDAO adao = (ApplicationDAO) basedao.createDAO(
                    applicationDAOType);
            // A null result from getApplicationByCode is reported as -1002. A non-null one is
            // returned whatever its status.
            vo = adao.getApplicationByCode(appCode);
            if (vo == null) {
                Error.setCode(-1002);
                Error.setDescription("读取指定的子系统错误。");
                Error.setDisposal("请检查子系统是否存在。");
                Error.setDetail("appCode = " + appCode);
            } else
                return vo;
        } catch (Exception e) {
            Error.setCode(-1000);
            Error.setDescription("读取指定的子系统错误。");
            Error.setReason("发生异常：" + e.toString());
            Error.setDisposal("请检查数据库连接情况。");
            Error.setDetail("appCode = " + appCode);
            e.printStackTrace();
            return vo;
        } finally {
            //关闭事务
            basedao.close();
        }
        return null;
    }

    /**
     * 获取指定子系统的角色树
     * @param appID 子系统ID
     * @return 返回树对象
     */
    public Tree getAppRoleTree(int appID) {
        // Builds a tree of an application's roles under a root item named after the application.
        // It returns null if the application is missing, if its status is not 1, or on an
        // exception.
        Error.clear();

        SystemDAO basedao = ((SystemDAO) dao);
        TreeMap tree = new TreeMap();
        Application vo = new ApplicationVO();
        vo.setAppID(appID);
        try {
            //打开事务
            basedao.open();

            //获取子系统对象
            vo = (ApplicationVO) basedao.select((ApplicationVO) vo);
            if (vo == null) {
                Error.setCode(-1002);
                Error.setDescription("读取子系统错误。");
                Error.setDisposal("请检查子系统是否存在。");
                Error.setDetail("appID = " + appID);
            } else {
                // Only status 1 lets the tree be built. Any other status is reported as -1010.
                if (vo.getStatus() == 1) {
                    //获取子系统名称
                    Class applicationDAOType = applicationDAOClass;
                    if (applicationDAOType == null)
                        applicationDAOClass = applicationDAOType =
                                ApplicationDAO.class;
                    ApplicationDAO adao = (ApplicationDAO) basedao.createDAO(
                            applicationDAOType);
                    // The application name comes from a separate DAO query by ID and becomes the
                    // label of the root item.
                    String appName = adao.getApplicationByAppID(appID);

                    // "ROOT" is prefixed to every role's tree ID so that the parent computation
                    // below reaches this root item for top-level roles.
                    String root_id = "ROOT";
                    tree.setRootTreeItem(root_id, appName);
                    //获取角色列表，生成树结构

                    Class roleDAOType = roleDAOClass;
                    if (roleDAOType == null)
                        roleDAOClass = roleDAOType = RoleDAO.class;
                    RoleDAO rdao = (RoleDAO) basedao.createDAO(roleDAOType);
                    List roleList = rdao.getRoleListByAppID(appID);
                    for (int i = 0; i < roleList.size(); i++) {
                        RoleVO role = (RoleVO) roleList.get(i);
                        // The parent key is the child key minus its last four characters. Example:
                        // tree ID "00010002" gives tid "ROOT00010002" and pid "ROOT0001", while
                        // tree ID "0001" gives tid "ROOT0001" and pid "ROOT". Items are appended
                        // in the order the DAO returns them.
                        String tid = root_id + role.getTreeID();
                        String pid = tid.substring(0, tid.length() - 4); //回到父TreeID
                        tree.appendSubTreeItem(pid, tid, role);
                    }
                    // Returned from inside the try, so the finally block still closes the DAO
                    // before the caller gets the tree.
                    return tree;
                } else {
                    Error.setCode(-1010);
                    Error.setDescription("此应用为停止状态。");
                    Error.setDisposal("请检查应用的状态。");
                    Error.setDetail("appID = " + appID);
                }
            }
        } catch (Exception e) {
            Error.setCode(-1000);
            Error.setDescription("读取指定子系统的角色树错误。");
            Error.setReason("发生异常：" + e.toString());
            Error.setDisposal("请检查数据库连接情况。");
            Error.setDetail("appID = " + appID);
            e.printStackTrace();
            return null;
        } finally {
            //关闭事务
            basedao.close();
        }
        return null;
    }

    /**
     * 获取指定子系统的根角色列表
     * @param appID 子系统ID
     * @return 返回角色列表集合
     */
    public List getAppRootRoleList(int appID) {
        // Returns the first-level roles of an application whose status is 1. It returns null with
        // -1002 or -1010 otherwise.
        Error.clear();

        SystemDAO basedao = ((SystemDAO) dao);
        List result = null;
        Application vo = new ApplicationVO();
        vo.setAppID(appID);
        try {
            //打开事务
            basedao.open();

            //获取子系统对象
            vo = (ApplicationVO) basedao.select((ApplicationVO) vo);
            if (vo == null) {
                Error.setCode(-1002);
                Error.setDescription("读取子系统错误。");
                Error.setDisposal("请检查子系统是否存在。");
                Error.setDetail("appID = " + appID);
            } else {
                if (vo.getStatus() == 1) {
                    //获取根角色列表
                    Class roleDAOType = roleDAOClass;
                    if (roleDAOType == null)
                        roleDAOClass = roleDAOType = RoleDAO.class;
                    RoleDAO rdao = (RoleDAO) basedao.createDAO(roleDAOType);
                    // RoleDAO decides which roles count as root roles. Here the method only gates
                    // the call on the application check.
                    result = rdao.getRootRoleListByAppID(appID);
                    return result;
                } else {
                    Error.setCode(-1010);
                    Error.setDescription("此应用为停止状态。");
                    Error.setDisposal("请检查应用的状态。");
                    Error.setDetail("appID = " + appID);
                }
            }
        } catch (Exception e) {
            Error.setCode(-1000);
            Error.setDescription("读取指定子系统的根角色列表(第一层)错误。");
            Error.setReason("发生异常：" + e.toString());
            Error.setDisposal("请检查数据库连接情况。");
            Error.setDetail("appID = " + appID);
            e.printStackTrace();
            return result;
        } finally {
            //关闭事务
            basedao.close();
        }
        return null;
    }

    /**
     * 获取子角色列表
     * @param roleID 角色ID
     * @return 返回角色列表集合
     */
    public List getSubRoleList(int roleID) {
        // Returns the child roles of a role that exists and is valid. A missing role gets -1003
        // and an invalid one -1010.
        Error.clear();

        SystemDAO basedao = ((SystemDAO) dao);
        List result = null;
        RoleVO vo = new RoleVO();
        vo.setRoleID(roleID);
        try {
            //打开事务
            basedao.open();

            //获取角色信息
            vo = (RoleVO) basedao.select(vo);
            if (vo == null) {
                Error.setCode(-1003);
                Error.setDescription("读取角色错误。");
                Error.setDisposal("请检查角色是否存在。");
                Error.setDetail("roleID = " + roleID);
            } else {
                if (vo.getValid()) {
                    //获取子角色列表
                    Class roleDAOType = roleDAOClass;
                    if (roleDAOType == null)
                        roleDAOClass = roleDAOType = RoleDAO.class;
                    RoleDAO rdao = (RoleDAO) basedao.createDAO(roleDAOType);
                    // Child roles are read by role ID only after the parent role has passed the
                    // validity check.
                    result = rdao.getSubRoleListByRoleID(roleID);
                    return result;
                } else {
                    Error.setCode(-1010);
                    Error.setDescription("此角色为无效状态。");
                    Error.setDisposal("请检查角色的有效位。");
                    Error.setDetail("roleID = " + roleID);
                }
            }
        } catch (Exception e) {
            Error.setCode(-1000);
            Error.setDescription("读取指定角色中的子角色列表错误。");
            Error.setReason("发生异常：" + e.toString());
            Error.setDisposal("请检查数据库连接情况。");
            Error.setDetail("roleID = " + roleID);
            e.printStackTrace();
            return result;
        } finally {
            //关闭事务
            basedao.close();
        }
        return null;
    }

    /**
     * 取一个角色对象
     *
     * @param roleID 角色ID
     * @return 返回角色对象
     */
    public Role getRole(int roleID) {
        // Like getUser(int), but for roles. A missing role gives -1003, an invalid one gives
        // -1010, and only a valid role is returned.
        Error.clear();

        //查找角色
        RoleVO vo = new RoleVO();
        vo.setRoleID(roleID);

        try {
            //打开事务
            dao.open();

            //获取角色信息
            vo = (RoleVO) dao.select(vo);
            if (vo == null) {
                Error.setCode(-1003);
                Error.setDescription("读取角色错误。");
                Error.setDisposal("请检查角色是否存在。");
                Error.setDetail("roleID = " + roleID);
            } else {
                // The valid flag gates the return. An existing but invalid role falls through to
                // return null at the end.
                if (vo.getValid())
                    return vo;
                else {
                    Error.setCode(-1010);
                    Error.setDescription("此角色为无效状态。");
                    Error.setDisposal("请检查角色的有效位。");
                    Error.setDetail("roleID = " + roleID);
                }
            }
        } catch (Exception e) {
            Error.setCode(-1000);
            Error.setDescription("读取角色错误。");
            Error.setReason("发生异常：" + e.toString());
            Error.setDisposal("请检查数据库连接情况。");
            Error.setDetail("roleID = " + roleID);
            e.printStackTrace();
            return null;
        } finally {
            //关闭事务
            dao.close();
        }
        return null;
    }

    /**
     * 获取指定子系统的菜单树
     * @param appID 子系统ID
     * @param userID 用户ID
     * @return 返回树对象
     */
    public Tree getAppMenuTree(int appID, int userID) {
        // Builds the menu tree of an application for one user. The checks run in order: the
        // application exists, its status is 1, the user exists, the user is valid. Each failure
        // sets its own code and leaves the method returning null.
        Error.clear();

        SystemDAO basedao = ((SystemDAO) dao);
        TreeMap tree = new TreeMap();
        Application avo = new ApplicationVO();
        avo.setAppID(appID);
        SysUserVO svo = new SysUserVO();
        svo.setUserID(userID);
        try {
            //打开事务
            basedao.open();

            //获取子系统对象
            avo = (ApplicationVO) basedao.select((ApplicationVO) avo);
            // If the application is missing, the method stops here before the user is read at all.
            if (avo == null) {
                Error.setCode(-1002);
                Error.setDescription("读取子系统错误。");
                Error.setDisposal("请检查子系统是否存在。");
                Error.setDetail("appID = " + appID);
            } else if (avo.getStatus() != 1) {
                Error.setCode(-1010);
                Error.setDescription("此应用为停止状态。");
                Error.setDisposal("请检查应用的状态。");
                Error.setDetail("appID = " + appID);
            } else {
                //获取用户信息
                svo = (SysUserVO) basedao.select(svo);
                // The user is read only once the application has passed both of its checks.
                if (svo == null) {
                    Error.setCode(-1001);
                    Error.setDescription("读取用户错误。");
                    Error.setDisposal("请检查用户是否存在。");
                    Error.setDetail("userID = " + userID);
                } else {
                    if (svo.getValid()) {
                        //获取子系统名称
                        Class applicationDAOType = applicationDAOClass;
                        if (applicationDAOType == null)
                            applicationDAOClass = applicationDAOType =
                                    ApplicationDAO.class;
                        ApplicationDAO adao = (ApplicationDAO) basedao.createDAO(
                                applicationDAOType);
                        // The application name becomes the root label, as in getAppRoleTree.
                        String appName = adao.getApplicationByAppID(appID);

                        String root_id = "ROOT";
                        tree.setRootTreeItem(root_id, appName);
                        //获得该子系统的授权菜单的树形结构列表，生成菜单树
                        List objectList = adao.getMenuListByAppID(appID,
                                userID);

                        for (int i = 0; i < objectList.size(); i++) {
                            AppObjectVO object = (AppObjectVO) objectList.get(
                                    i);
                            // The parent key uses the same four-character rule as the role tree.
                            // Example: tree ID "00030001" gives tid "ROOT00030001" and parent
                            // "ROOT0003".
                            String tid = root_id + object.getTreeID();
                            String pid = tid.substring(0, tid.length() - 4); //回到父TreeID
                            tree.appendSubTreeItem(pid, tid, object);
                        }

                        return tree;
                    } else {
                        Error.setCode(-1010);
                        Error.setDescription("此用户为无效状态。");
                        Error.setDisposal("请检查用户的有效位。");
                        Error.setDetail("userID = " + userID);
                    }
                }
            }
        } catch (Exception e) {
            Error.setCode(-1000);
            Error.setDescription("读取指定子系统的菜单树错误。");
            Error.setReason("发生异常：" + e.toString());
            Error.setDisposal("请检查数据库连接情况。");
            Error.setDetail("appID = " + appID);
            e.printStackTrace();
            // Unlike most lookups here, the exception path returns the tree object rather than
            // null. It holds whatever items were appended before the failure, so callers must
            // check Error.
            return tree;
        } finally {
            //关闭事务
            basedao.close();
        }
        return null;
    }

    /**
     * 获取指定子系统的根菜单列表
     * @param appID 子系统ID
     * @return 返回菜单列表集合
     */
    public List getAppRootMenuList(int appID) {
        // Returns the top-level menus of an application whose status is 1. It gives null with
        // -1002 or -1010 otherwise.
        Error.clear();

        SystemDAO basedao = ((SystemDAO) dao);
        List result = null;
        Application vo = new ApplicationVO();
        vo.setAppID(appID);
        try {
            //打开事务
            basedao.open();

            //获取子系统对象
            vo = (ApplicationVO) basedao.select((ApplicationVO) vo);
            if (vo == null) {
                Error.setCode(-1002);
                Error.setDescription("读取子系统错误。");
                Error.setDisposal("请检查子系统是否存在。");
                Error.setDetail("appID = " + appID);
            } else {
                if (vo.getStatus() == 1) {
                    //获取根菜单列表
                    Class applicationDAOType = applicationDAOClass;
                    if (applicationDAOType == null)
                        applicationDAOClass = applicationDAOType =
                                ApplicationDAO.class;
                    ApplicationDAO adao = (ApplicationDAO) basedao.createDAO(
                            applicationDAOType);
                    // The root-menu query takes only the application ID. No user filtering happens
                    // on this path.
                    result = adao.getRootMenuListByAppID(appID);
                    return result;
                } else {
                    Error.setCode(-1010);
                    Error.setDescription("此应用为停止状态。");
                    Error.setDisposal("请检查应用的状态。");
                    Error.setDetail("appID = " + appID);
                }
            }
        } catch (Exception e) {
            Error.setCode(-1000);
            Error.setDescription("读取指定子系统的根菜单列表错误。");
            Error.setReason("发生异常：" + e.toString());
            Error.setDisposal("请检查数据库连接情况。");
            Error.setDetail("appID = " + appID);
            e.printStackTrace();
            return result;
        } finally {
            //关闭事务
            basedao.close();
        }
        return null;
    }

    /**
     * 获取子菜单列表
     * @param menuID 菜单ID
     * @return 返回菜单列表集合
     */
    public List getSubMenuList(int menuID) {
        // Returns the child menus of a menu object. The only condition is that the menu exists; a
        // missing one gives -1006.
        Error.clear();

        SystemDAO basedao = ((SystemDAO) dao);
        List result = null;
        AppObject vo = new AppObjectVO();
        vo.setObjectID(menuID);
        try {
            //打开事务
            basedao.open();

            //获取菜单信息
            vo = (AppObjectVO) basedao.select((AppObjectVO) vo);
            if (vo == null) {
                Error.setCode(-1006);
                Error.setDescription("读取菜单对象错误。");
                Error.setDisposal("请检查菜单对象是否存在。");
                Error.setDetail("menuID = " + menuID);
            } else {
                //获取子菜单列表
                Class applicationDAOType = applicationDAOClass;
                if (applicationDAOType == null)
                    applicationDAOClass = applicationDAOType =
                            ApplicationDAO.class;
                ApplicationDAO adao = (ApplicationDAO) basedao.createDAO(
                        applicationDAOType);
                // Children are read by menu ID. No application status or user check is made on
                // this path.
                result = adao.getSubMenuListByMenuID(menuID);
                return result;
            }
        } catch (Exception e) {
            Error.setCode(-1000);
            Error.setDescription("读取指定菜单中的子菜单列表错误。");
            Error.setReason("发生异常：" + e.toString());
            Error.setDisposal("请检查数据库连接情况。");
            Error.setDetail("menuID = " + menuID);
            e.printStackTrace();
            return result;
        } finally {
            //关闭事务
            basedao.close();
        }
        return null;
    }

    /**
     * 读取指定的用户能否访问指定的子系统系统的某个链接
     * @param userID 用户ID
     * @param url 链接URL
     * @return 授权成功返回true，失败返回false
     */
    public boolean canAccessURL(int userID, String url) {
        // Decides whether a user may open a URL. The user must exist and be valid. A URL with no
        // matching object, or whose object has authority level 0 or 1, is allowed. Any other level
        // is decided by AuthorityDAO.
        Error.clear();

        if (url == null) {
            Error.setCode(-1009);
            Error.setDescription("输入的链接字符串为null。");
            Error.setDisposal("请检查输入的链接字符串。");
            Error.setDetail("url = " + url);
            return false;
        }

        SystemDAO basedao = ((SystemDAO) dao);
        boolean result = false;
        SysUserVO vo = new SysUserVO();
        vo.setUserID(userID);
        try {
            //打开事务
            basedao.open();

            //获取用户信息
            vo = (SysUserVO) basedao.select(vo);
            if (vo == null) {
                Error.setCode(-1001);
                Error.setDescription("读取用户错误。");
                Error.setDisposal("请检查用户是否存在。");
                Error.setDetail("userID = " + userID);
            } else {
                if (vo.getValid()) {
                    //读取此链接对象
                    Class applicationDAOType = applicationDAOClass;
                    if (applicationDAOType == null)
                        applicationDAOClass = applicationDAOType =
                                ApplicationDAO.class;
                    ApplicationDAO appdao =
                            (ApplicationDAO) basedao.createDAO(
                                    applicationDAOType);
                    // getObjectByLink maps the URL to an application object. When it returns null,
                    // the URL is not managed and access is granted.
                    AppObjectVO aovo = appdao.getObjectByLink(url);
                    if (aovo == null) {
                        result = true;
                    } else {
                        int authorityLevel = aovo.getAuthorityLevel();
                        // Levels 0 and 1 grant access without a per-user check. Example: level 1
                        // returns true at once, while level 2 asks canAccessObjectByUserID with
                        // the object's ID and this user.
                        if (authorityLevel == 0 || authorityLevel == 1) {
                            result = true;
                        } else {
                            //读取指定的用户能否访问指定的对象
                            Class authorityDAOType = authorityDAOClass;
                            if (authorityDAOType == null)
                                authorityDAOClass = authorityDAOType =
                                        AuthorityDAO.class;
                            AuthorityDAO adao = (AuthorityDAO) basedao.createDAO(
                                    authorityDAOType);

                            // The decision for other levels rests entirely on the authority DAO
                            // for this object ID and user ID.
                            result = adao.canAccessObjectByUserID(aovo.
                                    getObjectID(), userID);
                        }
                    }
                    // This return covers all three outcomes of a valid user: unmanaged URL, open
                    // level, or the authority result.
                    return result;
                } else {
                    Error.setCode(-1010);
                    Error.setDescription("此用户为无效状态。");
                    Error.setDisposal("请检查用户的有效位。");
                    Error.setDetail("userID = " + userID);
                }
            }
        } catch (Exception e) {
            Error.setCode(-1000);
            Error.setDescription(
                    "读取指定的用户能否访问指定子系统系统的某个链接错误。");
            Error.setReason("发生异常：" + e.toString());
            Error.setDisposal("请检查数据库连接情况。");
            // appendDetailLN adds the user ID and URL as separate detail lines instead of
            // replacing the detail text.
            Error.appendDetailLN("userID = " + userID);
            Error.appendDetailLN("url = " + url);
            e.printStackTrace();
            return result;
        } finally {
            //关闭事务
            basedao.close();
        }
        return false;
    }

    /**
     * 获取组织结构树
     * @return 返回树对象
     */
    public Tree getOrganizationTree() {
        // Builds the full organization tree under a fixed root label. On an exception it returns
        // the same tree object, holding the root and any items appended so far, rather than null.
        Error.clear();

        SystemDAO basedao = ((SystemDAO) dao);
        TreeMap tree = new TreeMap();
        try {
            //打开事务
            basedao.open();

            //获取组织结构列表，生成树结构
            String rootName = "所有组织";

            // "ROOT" is the key every organization's tree ID is prefixed with, so top-level
            // organizations get it as their parent.
            String root_id = "ROOT";
            tree.setRootTreeItem(root_id, rootName);

            //获取完整的组织结构列表
            Class organizationDAOType = organizationDAOClass;
            if (organizationDAOType == null)
                organizationDAOClass = organizationDAOType =
                        OrganizationDAO.class;
            OrganizationDAO odao = (OrganizationDAO) basedao.createDAO(
                    organizationDAOType);
            // The whole organization list is read in one query and appended in the order returned.
            List orgList = odao.getOrganizationTree();
            for (int i = 0; i < orgList.size(); i++) {
                OrganizationVO org = (OrganizationVO) orgList.get(i);
                String tid = root_id + org.getTreeID();
                // The same rule strips four characters to find the parent. Example: tree ID "0002"
                // gives tid "ROOT0002" and parent "ROOT".
                String pid = tid.substring(0, tid.length() - 4); //回到父TreeID
                tree.appendSubTreeItem(pid, tid, org);
            }

            return tree;
        } catch (Exception e) {
            Error.setCode(-1000);
            Error.setDescription("读取组织结构树错误。");
            Error.setReason("发生异常：" + e.toString());
            Error.setDisposal("请检查数据库连接情况。");
            e.printStackTrace();
        } finally {
            //关闭事务
            basedao.close();
        }
        // Reached only after an exception. The caller still receives a non-null tree, so Error
        // must be checked.
        return tree;
    }

    /**
     * 获取根组织列表
     * @return 返回组织列表集合
     */
    public List getRootOrganizationList() {
        // Returns the first-level organizations with no precondition. The result is null only when
        // an exception occurs before the DAO call returns.
        Error.clear();

        SystemDAO basedao = ((SystemDAO) dao);
        List result = null;
        try {
            //打开事务
            basedao.open();

            //获取根组织列表
            Class organizationDAOType = organizationDAOClass;
            if (organizationDAOType == null)
                organizationDAOClass = organizationDAOType =
                        OrganizationDAO.class;
            OrganizationDAO odao = (OrganizationDAO) basedao.createDAO(
                    organizationDAOType);
            result = odao.getRootOrganizationList();
        } catch (Exception e) {
            Error.setCode(-1000);
            Error.setDescription("读取根组织列表(第一层)错误。");
            Error.setReason("发生异常：" + e.toString());
            Error.setDisposal("请检查数据库连接情况。");
            e.printStackTrace();
        } finally {
            //关闭事务
            basedao.close();
        }
        return result;
    }

    /**
     * 获取子组织列表
     * @param orgID 部门ID
     * @return 返回组织列表集合
     */
    public List getSubOrganizationList(int orgID) {
        // Returns the child organizations of an existing organization. No validity flag is
        // checked, and a missing one gives -1004.
        Error.clear();

        SystemDAO basedao = ((SystemDAO) dao);
        List result = null;
        Organization vo = new OrganizationVO();
        vo.setOrgID(orgID);
        try {
            //打开事务
            basedao.open();

            //获取组织信息
            vo = (OrganizationVO) basedao.select((OrganizationVO) vo);
            if (vo == null) {
                Error.setCode(-1004);
                Error.setDescription("读取组织对象错误。");
                Error.setDisposal("请检查组织是否存在。");
                Error.setDetail("orgID = " + orgID);
            } else {
                //获取子组织列表
                Class organizationDAOType = organizationDAOClass;
                if (organizationDAOType == null)
                    organizationDAOClass = organizationDAOType =
                            OrganizationDAO.class;
                OrganizationDAO odao = (OrganizationDAO) basedao.createDAO(
                        organizationDAOType);
                // Children are read by organization ID once the parent has been found.
                result = odao.getSubOrganizationListByOrgID(orgID);
                return result;
            }
        } catch (Exception e) {
            Error.setCode(-1000);
            Error.setDescription("读取子组织列表错误。");
            Error.setReason("发生异常：" + e.toString());
            Error.setDisposal("请检查数据库连接情况。");
            Error.setDetail("orgID = " + orgID);
            e.printStackTrace();
            return result;
        } finally {
            //关闭事务
            basedao.close();
        }
        return null;
    }

    /**
     * 读取一个组织对象
     * @param orgID 部门ID
     * @return 返回组织对象
     */
    public Organization getOrganization(int orgID) {
        // Returns an organization by ID with no validity or status check. Only a missing row,
        // which gives -1004, or an exception yields null.
        Error.clear();

        Organization vo = new OrganizationVO();
        vo.setOrgID(orgID);

        try {
            //打开事务
            dao.open();

            //获取组织信息
            vo = (OrganizationVO) dao.select((OrganizationVO) vo);
            if (vo == null) {
                Error.setCode(-1004);
                Error.setDescription("读取组织对象错误。");
                Error.setDisposal("请检查组织是否存在。");
                Error.setDetail("orgID = " + orgID);
            } else
                return vo;
        } catch (Exception e) {
            Error.setCode(-1000);
            Error.setDescription("读取指定的组织对象错误。");
            Error.setReason("发生异常：" + e.toString());
            Error.setDisposal("请检查数据库连接情况。");
            Error.setDetail("orgID = " + orgID);
            e.printStackTrace();
            return null;
        } finally {
            //关闭事务
            dao.close();
        }
        return null;
    }

    /**
     * 读取一个组织对象
     * @param code 组织代码
     * @param sourceAppID 从哪个应用抽取数据（数据来源）
     * @return 返回组织对象
     */
    public Organization getOrganization(String code, int sourceAppID) {
        // Finds an organization by code within a source application. When several match, the first
        // in the list is returned.
        Error.clear();

        Organization vo = null;
        SystemDAO basedao = ((SystemDAO) dao);

        try {
            //打开事务
            dao.open();

            //获取组织信息
            Class organizationDAOType = organizationDAOClass;
            if (organizationDAOType == null)
                organizationDAOClass = organizationDAOType =
                        OrganizationDAO.class;
            OrganizationDAO odao = (OrganizationDAO) basedao.createDAO(
                    organizationDAOType);
            // Both the code and the source application ID go to the DAO, so the same code can
            // resolve differently per source.
            List list = odao.getOrganizationListByCode(code, sourceAppID);
            // A null or empty list leaves vo null without setting an error code. A miss therefore
            // looks like success in getLastError.
            if (list != null && list.size() > 0) {
                vo = (Organization) list.get(0);
            }
        } catch (Exception e) {
            Error.setCode(-1000);
            Error.setDescription("读取指定的组织对象错误。");
            Error.setReason("发生异常：" + e.toString());
            Error.setDisposal("请检查数据库连接情况。");
            Error.setDetail("code = " + code);
            e.printStackTrace();
        } finally {
            //关闭事务
            dao.close();
        }

        // The result is the first match, or null when there are no matches or on an exception.
        return vo;
    }

    /**
     * 获取指定组织中的人员列表
     * @param orgID 组织ID
     * @return 返回人员列表集合
     */
    public List getHumanListOnOrganization(int orgID) {
        // Lists the people of an organization. The organization must exist, else -1004; no
        // validity flag is checked.
        Error.clear();

        SystemDAO basedao = ((SystemDAO) dao);
        List result = null;
        Organization vo = new OrganizationVO();
        vo.setOrgID(orgID);
        try {
            //打开事务
            basedao.open();

            //获取组织信息
            vo = (OrganizationVO) basedao.select((OrganizationVO) vo);
            if (vo == null) {
                Error.setCode(-1004);
                Error.setDescription("读取组织对象错误。");
                Error.setDisposal("请检查组织是否存在。");
                Error.setDetail("orgID = " + orgID);
            } else {
                //获取人员列表
                Class humanDAOType = humanDAOClass;
                if (humanDAOType == null)
                    humanDAOClass = humanDAOType =
                            HumanDAO.class;
                HumanDAO hdao = (HumanDAO) basedao.createDAO(humanDAOType);
                // HumanDAO reads the members by organization ID only after the organization has
                // been found.
                result = hdao.getHumanListOnOrganizationByOrgID(orgID);
                return result;
            }
        } catch (Exception e) {
            Error.setCode(-1000);
            Error.setDescription("读取指定组织中的人员列表错误。");
            Error.setReason("发生异常：" + e.toString());
            Error.setDisposal("请检查数据库连接情况。");
            Error.setDetail("orgID = " + orgID);
            e.printStackTrace();
            return result;
        } finally {
            //关闭事务
            basedao.close();
        }
        return null;
    }

    /**
     * 获取人员所在的组织列表
     * @param humanID 人员ID
     * @return 返回组织列表集合
     */
    public List getOrganizationListOnHuman(int humanID) {
        // Lists the organizations a person belongs to. The person must exist, else -1005, and be
        // valid, else -1010.
        Error.clear();

        SystemDAO basedao = ((SystemDAO) dao);
        List result = null;
        HumanVO vo = new HumanVO();
        vo.setHumanID(humanID);
        try {
            //打开事务
            basedao.open();

            //获取人员信息
            vo = (HumanVO) basedao.select(vo);
            if (vo == null) {
                Error.setCode(-1005);
                Error.setDescription("读取人员对象错误。");
                Error.setDisposal("请检查人员是否存在。");
                Error.setDetail("humanID = " + humanID);
            } else {
                if (vo.getValid()) {
                    //获取组织列表
                    Class organizationDAOType = organizationDAOClass;
                    if (organizationDAOType == null)
                        organizationDAOClass = organizationDAOType =
                                OrganizationDAO.class;
                    OrganizationDAO odao = (OrganizationDAO) basedao.createDAO(
                            organizationDAOType);
                    // OrganizationDAO is queried by person ID only after the person's valid flag
                    // has passed.
                    result = odao.getOrganizationListOnHumanByHumanID(humanID);
                    return result;
                } else {
                    Error.setCode(-1010);
                    Error.setDescription("此人员为无效状态。");
                    Error.setDisposal("请检查人员的有效位。");
                    Error.setDetail("humanID = " + humanID);
                }
            }
        } catch (Exception e) {
            Error.setCode(-1000);
            Error.setDescription("读取指定人员所在的组织列表错误。");
            Error.setReason("发生异常：" + e.toString());
            Error.setDisposal("请检查数据库连接情况。");
            Error.setDetail("humanID = " + humanID);
            e.printStackTrace();
            return result;
        } finally {
            //关闭事务
            basedao.close();
        }
        return null;
    }

    /**
     * 读取一个人员对象
     * @param humanID 人员ID
     * @return 返回人员对象
     */
    public Human getHuman(int humanID) {
        // Returns a person by ID only if the person exists and is valid. It gives -1005 or -1010
        // with null otherwise.
        Error.clear();
        HumanVO vo = new HumanVO();
        vo.setHumanID(humanID);

        try {
            //打开事务
            dao.open();

            //获取人员信息
            vo = (HumanVO) dao.select(vo);
            if (vo == null) {
                Error.setCode(-1005);
                Error.setDescription("读取人员对象错误。");
                Error.setDisposal("请检查人员是否存在。");
                Error.setDetail("humanID = " + humanID);
            } else {
                if (vo.getValid())
                    return vo;
                else {
                    Error.setCode(-1010);
                    Error.setDescription("此人员为无效状态。");
                    Error.setDisposal("请检查人员的有效位。");
                    Error.setDetail("humanID = " + humanID);
                }
            }
        } catch (Exception e) {
            Error.setCode(-1000);
            Error.setDescription("读取指定的人员对象错误。");
            Error.setReason("发生异常：" + e.toString());
            Error.setDisposal("请检查数据库连接情况。");
            Error.setDetail("humanID = " + humanID);
            e.printStackTrace();
            return null;
        } finally {
            //关闭事务
            dao.close();
        }
        return null;
    }

    /**
     * 获取指定人员的帐户列表
     * @param humanID 人员ID
     * @return 返回帐户列表集合
     */
    public List getUserListOnHuman(int humanID) {
        // Lists the user accounts attached to a person who exists and is valid.
        Error.clear();

        SystemDAO basedao = ((SystemDAO) dao);
        List result = null;
        HumanVO vo = new HumanVO();
        vo.setHumanID(humanID);
        try {
            //打开事务
            basedao.open();

            //获取人员信息
            vo = (HumanVO) basedao.select(vo);
            if (vo == null) {
                Error.setCode(-1005);
                Error.setDescription("读取人员对象错误。");
                Error.setDisposal("请检查人员是否存在。");
                Error.setDetail("humanID = " + humanID);
            } else {
                if (vo.getValid()) {
                    //获取帐户列表
                    Class userDAOType = userDAOClass;
                    if (userDAOType == null)
                        userDAOClass = userDAOType =
                                UserDAO.class;
                    UserDAO udao = (UserDAO) basedao.createDAO(userDAOType);
                    // The accounts come from UserDAO by person ID, after the validity gate.
                    result = udao.getUserListOnHumanByHumanID(humanID);
                    return result;
                } else {
                    Error.setCode(-1010);
                    Error.setDescription("此人员为无效状态。");
                    Error.setDisposal("请检查人员的有效位。");
                    Error.setDetail("humanID = " + humanID);
                }
            }
        } catch (Exception e) {
            Error.setCode(-1000);
            Error.setDescription("读取指定人员的帐户列表错误。");
            Error.setReason("发生异常：" + e.toString());
            Error.setDisposal("请检查数据库连接情况。");
            Error.setDetail("humanID = " + humanID);
            e.printStackTrace();
            return result;
        } finally {
            //关闭事务
            basedao.close();
        }
        return null;
    }

    /**
     * 写入子系统的一条日志信息
     *
     * @param appID 子系统ID
     * @param userID 用户ID
     * @param operation 操作描述
     * @param content 日志内容
     * @param result 操作结果
     * @return 写入成功返回true，失败返回false
     */
    public boolean writeAppLog(int appID, int userID, String operation,
                               String content, String result) {
        // Inserts one application log row after checking, in order, that the text arguments are
        // non-null, the application exists with status 1, and the user exists and is valid. It
        // returns true only after the commit.
        Error.clear();

        // operation, content and result are checked one at a time. The first null one decides the
        // -1009 message, and nothing is opened before these checks pass.
        if (operation == null) {
            Error.setCode(-1009);
            Error.setDescription("输入的操作为null。");
            Error.setDisposal("请检查输入的操作。");
            Error.setDetail("operation = " + operation);
            return false;
        }
        if (content == null) {
            Error.setCode(-1009);
            Error.setDescription("输入的日志内容为null。");
            Error.setDisposal("请检查输入的日志内容。");
            Error.setDetail("content = " + content);
            return false;
        }
        if (result == null) {
            Error.setCode(-1009);
            Error.setDescription("输入的操作结果为null。");
            Error.setDisposal("请检查输入的操作结果。");
            Error.setDetail("result = " + result);
            return false;
        }

        // bln stays false on every path except the one right after commit.
        boolean bln = false;
        Application avo = new ApplicationVO();
        avo.setAppID(appID);
        SysUserVO svo = new SysUserVO();
        svo.setUserID(userID);
        try {
            //打开事务
            dao.open();

            //获取子系统对象
            avo = (ApplicationVO) dao.select((ApplicationVO) avo);
            if (avo == null) {
                Error.setCode(-1002);
                Error.setDescription("读取子系统错误。");
                Error.setDisposal("请检查子系统是否存在。");
                Error.setDetail("appID = " + appID);
            } else {
                // An application whose status is not 1 refuses logging with -1010, before the user
                // is even read.
                if (avo.getStatus() != 1) {
                    Error.setCode(-1010);
                    Error.setDescription("此应用为停止状态。");
                    Error.setDisposal("请检查应用的状态。");
                    Error.setDetail("appID = " + appID);
                } else {
                    //获取用户信息
                    svo = (SysUserVO) dao.select(svo);
                    if (svo == null) {
                        Error.setCode(-1001);
                        Error.setDescription("读取用户错误。");
                        Error.setDisposal("请检查用户是否存在。");
                        Error.setDetail("userID = " + userID);
                    } else {
                        if (svo.getValid()) {
                            //写入子系统的一条日志信息
                            AppLogVO vo = new AppLogVO();
                            // setNextID assigns the row's ID before any field is set. The insert
                            // relies on that ID already being present.
                            dao.setNextID(vo);
                            vo.setAppID(appID);
                            vo.setUserID(userID);
                            // The log time comes from the database clock, not the JVM clock. The
                            // log type is left null for rows written by this method.
                            vo.setTime(dao.getSysDate());
                            vo.setLogType(null);
                            vo.setOperation(operation);
                            vo.setContent(content);
                            vo.setResult(result);
                            // The insert and commit run in the same session as the two validation
                            // selects.
                            dao.insert(vo);

                            //提交事务
                            dao.commit();

                            bln = true;
                            return bln;
                        } else {
                            Error.setCode(-1010);
                            Error.setDescription("此用户为无效状态。");
                            Error.setDisposal("请检查用户的有效位。");
                            Error.setDetail("userID = " + userID);
                        }
                    }
                }
            }
        } catch (Exception e) {
            //回滚事务
            dao.rollback();

            // The rollback above discards a failed insert. All five inputs are appended as
            // separate detail lines to help locate the failing call.
            Error.setCode(-1000);
            Error.setDescription("读取指定人员的帐户列表错误。");
            Error.setReason("发生异常：" + e.toString());
            Error.setDisposal("请检查数据库连接情况。");
            Error.appendDetailLN("appID = " + appID);
            Error.appendDetailLN("userID = " + userID);
            Error.appendDetailLN("operation = " + operation);
            Error.appendDetailLN("content = " + content);
            Error.appendDetailLN("result = " + result);
            e.printStackTrace();
            return bln;
        } finally {
            //关闭事务
            dao.close();
        }
        return false;
    }

    /**
     * 获取最后一次的错误信息
     *
     * @return 错误信息对象
     */
    public SysError getLastError() {
        // Returns the same Error object that every other method clears and refills. Its contents
        // change on the next call to this manager, so read them before making another call.
        return (SysErrorImpl) Error;
    }

    /**
     * 返回指定用户可以访问的应用列表
     * @param userID 用户ID
     * @return 返回应用列表集合
     */
    public List getApplicationList(int userID) {
        // Lists the applications a valid user may access. A missing user gives -1001 and an
        // invalid one -1010.
        Error.clear();

        SystemDAO basedao = ((SystemDAO) dao);
        List result = null;
        SysUserVO vo = new SysUserVO();
        vo.setUserID(userID);
        try {
            //打开事务
            basedao.open();

            //获取用户信息
            vo = (SysUserVO) basedao.select(vo);
            if (vo == null) {
                Error.setCode(-1001);
                Error.setDescription("读取用户错误。");
                Error.setDisposal("请检查用户是否存在。");
                Error.setDetail("userID = " + userID);
            } else {
                if (vo.getValid()) {
                    //获取子系统列表
                    Class applicationDAOType = applicationDAOClass;
                    if (applicationDAOType == null)
                        applicationDAOClass = applicationDAOType =
                                ApplicationDAO.class;
                    ApplicationDAO adao = (ApplicationDAO) basedao.createDAO(
                            applicationDAOType);
                    // The same query that the boolean login uses for its access check supplies
                    // this list.
                    result = adao.getApplicationListByUserID(userID);
                    return result;
                } else {
                    Error.setCode(-1010);
                    Error.setDescription("此用户为无效状态。");
                    Error.setDisposal("请检查用户的有效位。");
                    Error.setDetail("userID = " + userID);
                }
            }
        } catch (Exception e) {
            Error.setCode(-1000);
            Error.setDescription("读取指定用户可以访问的应用列表错误。");
            Error.setReason("发生异常：" + e.toString());
            Error.setDisposal("请检查数据库连接情况。");
            Error.setDetail("userID = " + userID);
            e.printStackTrace();
            return result;
        } finally {
            //关闭事务
            basedao.close();
        }
        return null;
    }

    /**
     * 读取子系统对象
     * @param appID 子系统ID
     * @return 返回子系统对象
     */
    public Application getApplication(int appID) {
        // Returns an application by ID only if its status is 1. A stopped application gives -1010
        // and null.
        Error.clear();

        Application vo = new ApplicationVO();
        vo.setAppID(appID);
        try {
            //打开事务
            dao.open();

            //获取子系统对象
            vo = (ApplicationVO) dao.select((ApplicationVO) vo);
            if (vo == null) {
                Error.setCode(-1002);
                Error.setDescription("读取子系统错误。");
                Error.setDisposal("请检查子系统是否存在。");
                Error.setDetail("appID = " + appID);
            } else {
                if (vo.getStatus() == 1)
                    return vo;
                else {
                    Error.setCode(-1010);
                    Error.setDescription("此应用为停止状态。");
                    Error.setDisposal("请检查应用的状态。");
                    Error.setDetail("appID = " + appID);
                }
            }
        } catch (Exception e) {
            Error.setCode(-1000);
            Error.setDescription("读取子系统错误。");
            Error.setReason("发生异常：" + e.toString());
            Error.setDisposal("请检查数据库连接情况。");
            Error.setDetail("appID = " + appID);
            e.printStackTrace();
            return null;
        } finally {
            //关闭事务
            dao.close();
        }
        return null;
    }

    /**
     * 读取一组角色对象的集合
     * @param role_ids 角色编号数组
     * @return 返回角色列表集合
     */
    public List getRoleList(int[] role_ids) {
        // Loads roles for an array of IDs in one DAO call.
        Error.clear();

        // result starts as an empty list. An empty array, or an exception before the DAO returns,
        // therefore yields an empty list, not null.
        List result = new ArrayList();
        SystemDAO basedao = ((SystemDAO) dao);

        // A null array returns null with -1009. This is the only null result from this method.
        if (role_ids == null) {
            Error.setCode(-1009);
            Error.setDescription("输入的角色编号数组为null。");
            Error.setDisposal("请检查输入的角色编号数组。");
            Error.setDetail("role_ids = " + role_ids);
            return null;
        }

        try {
            //打开事务
            basedao.open();

            // A zero-length array skips the DAO entirely but still opens and closes the session.
            if (role_ids.length > 0) {
                Class roleDAOType = roleDAOClass;
                if (roleDAOType == null)
                    roleDAOClass = roleDAOType = RoleDAO.class;
                RoleDAO rdao = (RoleDAO) basedao.createDAO(roleDAOType);
                result = rdao.getRoleList(role_ids);
            }
        } catch (Exception e) {
            Error.setCode(-1000);
            Error.setDescription("读取一组角色编号返回角色列表错误。");
            Error.setReason("发生异常：" + e.toString());
            Error.setDisposal("请检查数据库连接情况。");
            Error.setDetail("role_ids = " + role_ids);
            e.printStackTrace();
        } finally {
            //关闭事务
            basedao.close();
        }

        return result;
    }

    /**
     * 获取群组结构树
     * @return 返回树对象
     */
    public Tree getGroupTree() {
        // Builds the full group tree under a fixed root label. Like getOrganizationTree, it
        // returns the tree object even after an exception.
        Error.clear();

        SystemDAO basedao = ((SystemDAO) dao);
        TreeMap tree = new TreeMap();
        try {
            //打开事务
            basedao.open();

            //获取群组列表，生成树结构
            String rootName = "所有群组";

            String root_id = "ROOT";
            tree.setRootTreeItem(root_id, rootName);

            //获取完整的群组列表
            Class groupDAOType = groupDAOClass;
            if (groupDAOType == null)
                groupDAOClass = groupDAOType =
                        GroupDAO.class;
            GroupDAO gdao = (GroupDAO) basedao.createDAO(groupDAOType);
            // The whole group list comes from one query and is appended in order.
            List groupList = gdao.getGroupTree();
            for (int i = 0; i < groupList.size(); i++) {
                GroupVO group = (GroupVO) groupList.get(i);
                String tid = root_id + group.getTreeID();
                // The parent key is the key minus its last four characters. Example: tree ID
                // "00050001" gives tid "ROOT00050001" and parent "ROOT0005".
                String pid = tid.substring(0, tid.length() - 4); //回到父TreeID
                tree.appendSubTreeItem(pid, tid, group);
            }

            return tree;
        } catch (Exception e) {
            Error.setCode(-1000);
            Error.setDescription("读取群组结构树错误。");
            Error.setReason("发生异常：" + e.toString());
            Error.setDisposal("请检查数据库连接情况。");
            e.printStackTrace();
        } finally {
            //关闭事务
            basedao.close();
        }
        // Reached only after an exception, with the root and any groups appended before it.
        return tree;
    }

    /**
     * 获取根群组列表
     * @return 返回群组列表集合
     */
    public List getRootGroupList() {
        // Returns first-level groups with no precondition. The result is null only when an
        // exception occurs.
        Error.clear();

        SystemDAO basedao = ((SystemDAO) dao);
        List result = null;
        try {
            //打开事务
            basedao.open();

            //获取根群组列表
            Class groupDAOType = groupDAOClass;
            if (groupDAOType == null)
                groupDAOClass = groupDAOType =
                        GroupDAO.class;
            GroupDAO gdao = (GroupDAO) basedao.createDAO(groupDAOType);
            result = gdao.getRootGroupList();
        } catch (Exception e) {
            Error.setCode(-1000);
            Error.setDescription("读取根群组列表(第一层)错误。");
            Error.setReason("发生异常：" + e.toString());
            Error.setDisposal("请检查数据库连接情况。");
            e.printStackTrace();
        } finally {
            //关闭事务
            basedao.close();
        }
        return result;
    }

    /**
     * 获取子群组列表
     * @param groupID 群组ID
     * @return 返回群组列表集合
     */
    public List getSubGroupList(int groupID) {
        // Lists the child groups of an existing group. A missing group gives -1007, and there is
        // no validity check.
        Error.clear();

        SystemDAO basedao = ((SystemDAO) dao);
        List result = null;
        Group vo = new GroupVO();
        vo.setGroupID(groupID);
        try {
            //打开事务
            basedao.open();

            //获取群组信息
            vo = (GroupVO) basedao.select((GroupVO) vo);
            if (vo == null) {
                Error.setCode(-1007);
                Error.setDescription("读取群组对象错误。");
                Error.setDisposal("请检查群组是否存在。");
                Error.setDetail("groupID = " + groupID);
            } else {
                //获取子群组列表
                Class groupDAOType = groupDAOClass;
                if (groupDAOType == null)
                    groupDAOClass = groupDAOType =
                            GroupDAO.class;
                GroupDAO gdao = (GroupDAO) basedao.createDAO(groupDAOType);
                result = gdao.getSubGroupListByGroupID(groupID);
                return result;
            }
        } catch (Exception e) {
            Error.setCode(-1000);
            Error.setDescription("读取子群组列表错误。");
            Error.setReason("发生异常：" + e.toString());
            Error.setDisposal("请检查数据库连接情况。");
            Error.setDetail("groupID = " + groupID);
            e.printStackTrace();
            return result;
        } finally {
            //关闭事务
            basedao.close();
        }
        return null;
    }

    /**
     * 读取一个群组对象
     * @param groupID 群组ID
     * @return 返回群组对象
     */
    public Group getGroup(int groupID) {
        // Returns a group by ID. Only a missing row, which gives -1007, or an exception yields
        // null.
        Error.clear();

        Group vo = new GroupVO();
        vo.setGroupID(groupID);

        try {
            //打开事务
            dao.open();

            //获取群组信息
            vo = (GroupVO) dao.select((GroupVO) vo);
            if (vo == null) {
                Error.setCode(-1007);
                Error.setDescription("读取群组对象错误。");
                Error.setDisposal("请检查群组是否存在。");
                Error.setDetail("groupID = " + groupID);
            } else
                return vo;
        } catch (Exception e) {
            Error.setCode(-1000);
            Error.setDescription("读取指定的群组对象错误。");
            Error.setReason("发生异常：" + e.toString());
            Error.setDisposal("请检查数据库连接情况。");
            Error.setDetail("groupID = " + groupID);
            e.printStackTrace();
            return null;
        } finally {
            //关闭事务
            dao.close();
        }
        return null;
    }

    /**
     * 获取人员所在的群组列表
     * @param humanID 人员ID
     * @return 返回群组列表集合
     */
    public List getGroupListOnHuman(int humanID) {
        // Lists the groups a person belongs to. The person must exist and be valid, as in
        // getOrganizationListOnHuman.
        Error.clear();

        SystemDAO basedao = ((SystemDAO) dao);
        List result = null;
        HumanVO vo = new HumanVO();
        vo.setHumanID(humanID);
        try {
            //打开事务
            basedao.open();

            //获取人员信息
            vo = (HumanVO) basedao.select(vo);
            if (vo == null) {
                Error.setCode(-1005);
                Error.setDescription("读取人员对象错误。");
                Error.setDisposal("请检查人员是否存在。");
                Error.setDetail("humanID = " + humanID);
            } else {
                if (vo.getValid()) {
                    //获取群组列表
                    Class groupDAOType = groupDAOClass;
                    if (groupDAOType == null)
                        groupDAOClass = groupDAOType =
                                GroupDAO.class;
                    GroupDAO gdao = (GroupDAO) basedao.createDAO(groupDAOType);
                    result = gdao.getGroupListOnHumanByHumanID(humanID);
                    return result;
                } else {
                    Error.setCode(-1010);
                    Error.setDescription("此人员为无效状态。");
                    Error.setDisposal("请检查人员的有效位。");
                    Error.setDetail("humanID = " + humanID);
                }
            }
        } catch (Exception e) {
            Error.setCode(-1000);
            Error.setDescription("读取指定人员所在的群组列表错误。");
            Error.setReason("发生异常：" + e.toString());
            Error.setDisposal("请检查数据库连接情况。");
            Error.setDetail("humanID = " + humanID);
            e.printStackTrace();
            return result;
        } finally {
            //关闭事务
            basedao.close();
        }
        return null;
    }

    /**
     * 获取指定群组中的人员列表
     * @param groupID 群组ID
     * @return 返回人员列表集合
     */
    public List getHumanListOnGroup(int groupID) {
        // Lists the people in an existing group. A missing group gives -1007.
        Error.clear();

        SystemDAO basedao = ((SystemDAO) dao);
        List result = null;
        Group vo = new GroupVO();
        vo.setGroupID(groupID);
        try {
            //打开事务
            basedao.open();

            //获取群组信息
            vo = (GroupVO) basedao.select((GroupVO) vo);
            if (vo == null) {
                Error.setCode(-1007);
                Error.setDescription("读取群组对象错误。");
                Error.setDisposal("请检查群组是否存在。");
                Error.setDetail("groupID = " + groupID);
            } else {
                //获取人员列表
                Class humanDAOType = humanDAOClass;
                if (humanDAOType == null)
                    humanDAOClass = humanDAOType =
                            HumanDAO.class;
                HumanDAO hdao = (HumanDAO) basedao.createDAO(humanDAOType);
                result = hdao.getHumanListOnGroupByGroupID(groupID);
                return result;
            }
        } catch (Exception e) {
            Error.setCode(-1000);
            Error.setDescription("读取指定群组中的人员列表错误。");
            Error.setReason("发生异常：" + e.toString());
            Error.setDisposal("请检查数据库连接情况。");
            Error.setDetail("groupID = " + groupID);
            e.printStackTrace();
            return result;
        } finally {
            //关闭事务
            basedao.close();
        }
        return null;
    }

    /**
     * 获取用户对应的人员编号
     * @param userID 用户ID
     * @return 返回人员编号
     */
    public int getHumanIDOfUser(int userID) {
        // Maps a valid user to the ID of the related person.
        Error.clear();

        SystemDAO basedao = ((SystemDAO) dao);
        // Integer.MIN_VALUE is the failure value for a missing user, an invalid user or an
        // exception, because an int cannot be null. Callers compare against it or read the Error
        // code.
        int result = Integer.MIN_VALUE;
        SysUserVO vo = new SysUserVO();
        vo.setUserID(userID);
        try {
            //打开事务
            basedao.open();

            //获取用户信息
            vo = (SysUserVO) basedao.select(vo);
            if (vo == null) {
                Error.setCode(-1001);
                Error.setDescription("读取用户错误。");
                Error.setDisposal("请检查用户是否存在。");
                Error.setDetail("userID = " + userID);
            } else {
                if (vo.getValid()) {
                    //获取人员编号
                    Class humanDAOType = humanDAOClass;
                    if (humanDAOType == null)
                        humanDAOClass = humanDAOType =
                                HumanDAO.class;
                    HumanDAO hdao = (HumanDAO) basedao.createDAO(humanDAOType);
                    // The value comes from HumanDAO. Whatever it returns, including MIN_VALUE, is
                    // passed through unchanged.
                    result = hdao.getHumanIDOfUser(userID);
                    return result;
                } else {
                    Error.setCode(-1010);
                    Error.setDescription("此用户为无效状态。");
                    Error.setDisposal("请检查用户的有效位。");
                    Error.setDetail("userID = " + userID);
                }
            }
        } catch (Exception e) {
            Error.setCode(-1000);
            Error.setDescription("读取用户对应的人员编号错误。");
            Error.setReason("发生异常：" + e.toString());
            Error.setDisposal("请检查数据库连接情况。");
            Error.appendDetailLN("userID = " + userID);
            e.printStackTrace();
            return result;
        } finally {
            //关闭事务
            basedao.close();
        }
        return Integer.MIN_VALUE;
    }

    /**
     * 获取一个数据字典表的所有数据
     *
     * @param table_name 表名
     * @return 返回字典表接口对象
     */
    public DictionaryTable getDictionaryTable(String table_name) {
        // Wraps one dictionary table's rows in a DictionaryTableImpl that carries the table name
        // and the grid. It returns null on an exception.
        Error.clear();

        SystemDAO basedao = ((SystemDAO) dao);
        try {
            //打开事务
            basedao.open();

            // The table name goes to the DAO as given. A null name is not checked here.
            DataGrid grid = basedao.getDictionaryData(table_name);
            DictionaryTableImpl table = new DictionaryTableImpl();
            table.setTableName(table_name);
            table.setDataGrid(grid);

            // Returned from inside the try, so the DAO is closed before the caller uses the table.
            return table;
        } catch (Exception e) {
            Error.setCode(-1000);
            Error.setDescription("读取用户对应的人员编号错误。");
            Error.setReason("发生异常：" + e.toString());
            Error.setDisposal("请检查数据库连接情况。");
            e.printStackTrace();
            return null;
        } finally {
            //关闭事务
            basedao.close();
        }
    }

    /**
     * 获取一批数据字典表的所有数据
     *
     * @param table_names 表名数组
     * @return 返回字典表接口对象数组
     */
    public DictionaryTable[] getDictionaryTables(String[] table_names) {
        // Loads several dictionary tables in one session, producing one DictionaryTableImpl per
        // name in input order.
        Error.clear();

        SystemDAO basedao = ((SystemDAO) dao);
        try {
            //打开事务
            basedao.open();

            // A null names array throws here inside the try, so the caller gets null with -1000.
            // An empty array yields a zero-length result array.
            DictionaryTableImpl[] tables = new DictionaryTableImpl[table_names.length];
            // Any failure on one name aborts the whole batch and returns null, so no partial array
            // is ever returned.
            for (int i = 0; i < tables.length; i++) {
                DataGrid grid = basedao.getDictionaryData(table_names[i]);
                tables[i] = new DictionaryTableImpl();
                tables[i].setTableName(table_names[i]);
                tables[i].setDataGrid(grid);
            }

            return tables;
        } catch (Exception e) {
            Error.setCode(-1000);
            Error.setDescription("读取用户对应的人员编号错误。");
            Error.setReason("发生异常：" + e.toString());
            Error.setDisposal("请检查数据库连接情况。");
            e.printStackTrace();
            return null;
        } finally {
            //关闭事务
            basedao.close();
        }
    }

    /**
     * 注册用户（注册时分别写入用户信息表和用户人员关系表，在同一事务中）
     *
     * @param regionID 地区ID
     * @param loginType 登录方式
     * @param displayName 显示名称
     * @param loginName 登录名
     * @param password 登录密码
     * @param defaultAppID 默认子系统
     * @param humanType 人员类型
     * @param humanID 人员编号
     * @return 返回系统管理用户
     */
    public SysUser registerUser(int regionID, int loginType, String displayName,
                                String loginName, String password,
                                int defaultAppID, int humanType, int humanID) {
        // Creates a user and the user-person link in one transaction. It refuses a login name that
        // already exists with -1012, and returns the new user only when both inserts report at
        // least one row.
        Error.clear();

        SystemDAO basedao = ((SystemDAO) dao);
        try {
            //打开事务
            basedao.open();

            //创建用户
            Class userDAOType = userDAOClass;
            if (userDAOType == null)
                userDAOClass = userDAOType =
                        UserDAO.class;
            UserDAO udao = (UserDAO) basedao.createDAO(userDAOType);
            // The duplicate check reads within the same session that will insert. When a match is
            // found, the method returns before anything is written.
            SysUserVO vo = udao.getUserByLoginName(loginName);
            if (vo != null) {
                Error.setCode(-1012);
                Error.setDescription("注册用户失败，因为该用户已经存在。");
                Error.setDisposal("请换用别的登录名注册。");
                Error.setDetail("LoginName = " + loginName);
                return null;
            }
            // A new VO replaces the null lookup result. Only the fields set below, plus the
            // generated ID, go into the insert.
            vo = new SysUserVO();
            vo.setRegionID(regionID);
            vo.setLoginType(loginType);
            vo.setDisplayName(displayName);
            vo.setLoginName(loginName);
            vo.setPassword(password);
            vo.setDefaultAppID(defaultAppID);
            vo.setValid(true); //有效
            // The platform modification time is taken from the database clock through the shared
            // dao.
            vo.setPlatformModifiedTime(dao.getSysDate()); //平台修改时间
            // The ID must be in place before insert, and before insertHumanUserRelation reads
            // vo.getUserID() for the link row.
            udao.setNextID(vo); //必须显式地为该对象设置编号
            int n = udao.insert(vo); //写入用户

            //写入用户人员关系表
            if (n > 0) {
                // The link row is written only when the user insert counted rows. Otherwise n
                // stays at the insert's count.
                n = udao.insertHumanUserRelation(humanID, vo.getUserID(),
                        humanType);
            }

            // Both writes must report rows before the commit. Example: the user insert returns 1
            // and the link returns 0, which leads to a rollback, -1000 and null.
            if (n > 0) {
                //提交事务
                dao.commit();
            } else {
                Error.setCode(-1000);
                Error.setDescription("注册用户失败，数据已回滚。");
                Error.setReason("无法写入数据。");
                Error.setDisposal("请检查数据库连接情况。");
                Error.appendDetailLN("humanID = " + humanID);
                Error.appendDetailLN("humanType = " + humanType);
                //回滚事务
                dao.rollback();
                return null;
            }

            // The returned VO carries the ID assigned by setNextID, so callers can use it right
            // away.
            return vo;
        } catch (Exception e) {
            Error.setCode(-1000);
            Error.setDescription("注册用户失败，数据已回滚。");
            Error.setReason("发生异常：" + e.toString());
            Error.setDisposal("请检查数据库连接情况。");
            Error.appendDetailLN("humanID = " + humanID);
            Error.appendDetailLN("humanType = " + humanType);
            e.printStackTrace();
            //回滚事务
            dao.rollback();
            return null;
        } finally {
            //关闭事务
            basedao.close();
        }
    }

    /**
     * 注销用户
     *
     * @param userID 用户ID
     * @return 返回成功或失败
     */
    public boolean unregisterUser(int userID) {
        // Deletes a user by ID and commits. It returns true only when the delete counted rows.
        Error.clear();

        SystemDAO basedao = ((SystemDAO) dao);
        try {
            //打开事务
            basedao.open();

            //删除用户
            Class userDAOType = userDAOClass;
            if (userDAOType == null)
                userDAOClass = userDAOType =
                        UserDAO.class;
            UserDAO udao = (UserDAO) basedao.createDAO(userDAOType);
            // The commit follows whatever count is returned. A delete matching no row commits
            // nothing and returns false with Error left clear.
            int n = udao.deleteUser(userID);

            //提交事务
            dao.commit();
            return n > 0;
        } catch (Exception e) {
            Error.setCode(-1000);
            Error.setDescription("注销用户失败，数据已回滚。");
            Error.setReason("发生异常：" + e.toString());
            Error.setDisposal("请检查数据库连接情况。");
            Error.appendDetailLN("UserID = " + userID);
            e.printStackTrace();
            //回滚事务
            dao.rollback();
            return false;
        } finally {
            //关闭事务
            basedao.close();
        }
    }

    /**
     * 对用户授权
     *
     * @param userID 用户ID
     * @param roleIDs 角色编号数组
     * @return 返回成功或失败
     */
    public boolean grantRolesToUser(int userID, int[] roleIDs) {
        // Replaces a user's roles. It clears the existing grants and inserts the given role IDs in
        // the same transaction, and returns whether the insert counted rows.
        Error.clear();

        SystemDAO basedao = ((SystemDAO) dao);
        try {
            //打开事务
            basedao.open();

            //重新设置用户的角色
            Class userDAOType = userDAOClass;
            if (userDAOType == null)
                userDAOClass = userDAOType =
                        UserDAO.class;
            UserDAO udao = (UserDAO) basedao.createDAO(userDAOType);

            // The clear runs before the insert. If the insert throws, the rollback restores the
            // old grants along with it.
            udao.clearRolesByUserID(userID);
            int n = udao.insertRoleUserRelation(userID, roleIDs);

            //提交事务
            dao.commit();
            // The commit happens before n is checked. A zero insert count therefore still commits
            // the cleared state and returns false without an error code.
            return n > 0;
        } catch (Exception e) {
            Error.setCode(-1000);
            Error.setDescription("对用户授权失败，数据已回滚。");
            Error.setReason("发生异常：" + e.toString());
            Error.setDisposal("请检查数据库连接情况。");
            Error.appendDetailLN("UserID = " + userID);
            e.printStackTrace();
            //回滚事务
            dao.rollback();
            return false;
        } finally {
            //关闭事务
            basedao.close();
        }
    }

    /**
     * 获取角色
     * @param appID 应用编号
     * @param code 角色代码
     * @return 返回角色对象
     */
    public Role getRole(int appID, String code) {
        // Looks up a role by application ID and role code. The DAO result is returned as is, so
        // null with a clear Error means no match.
        Error.clear();

        SystemDAO basedao = ((SystemDAO) dao);
        try {
            //打开事务
            basedao.open();

            Class roleDAOType = roleDAOClass;
            if (roleDAOType == null)
                roleDAOClass = roleDAOType = RoleDAO.class;
            RoleDAO rdao = (RoleDAO) basedao.createDAO(roleDAOType);
            return rdao.getRole(appID, code);
        } catch (Exception e) {
            Error.setCode(-1000);
            Error.setDescription("获取角色失败。");
            Error.setReason("发生异常：" + e.toString());
            Error.setDisposal("请检查数据库连接情况。");
            Error.appendDetailLN("AppID = " + appID);
            Error.appendDetailLN("Code = " + code);
            e.printStackTrace();
            return null;
        } finally {
            //关闭事务
            basedao.close();
        }
    }

    /**
     * 读取指定的角色下的子角色列表
     * @param appID 应用编号
     * @param code 角色代码
     * @return 返回角色列表集合
     */
    public List getSubRoleList(int appID, String code) {
        // Returns the child roles of the role identified by application ID and code, straight from
        // RoleDAO, with no existence or validity checks here.
        Error.clear();

        SystemDAO basedao = ((SystemDAO) dao);
        try {
            //打开事务
            basedao.open();

            Class roleDAOType = roleDAOClass;
            if (roleDAOType == null)
                roleDAOClass = roleDAOType = RoleDAO.class;
            RoleDAO rdao = (RoleDAO) basedao.createDAO(roleDAOType);
            return rdao.getSubRoleList(appID, code);
        } catch (Exception e) {
            Error.setCode(-1000);
            Error.setDescription("获取角色列表失败。");
            Error.setReason("发生异常：" + e.toString());
            Error.setDisposal("请检查数据库连接情况。");
            Error.appendDetailLN("AppID = " + appID);
            Error.appendDetailLN("Code = " + code);
            e.printStackTrace();
            return null;
        } finally {
            //关闭事务
            basedao.close();
        }
    }

    /**
     * 返回指定人员编号组中的经纪人帐户列表
     * @param sourceAppID 调用的应用编号
     * @param humanIDs 人员编号数组
     * @return 返回用户列表集合
     */
    public List getExternalUserList(int sourceAppID, int[] humanIDs) {
        // Passes the source application ID and the person IDs to UserDAO and returns its list
        // unchanged. Only an exception sets Error.
        Error.clear();

        SystemDAO basedao = ((SystemDAO) dao);
        try {
            //打开事务
            basedao.open();

            Class userDAOType = userDAOClass;
            if (userDAOType == null)
                userDAOClass = userDAOType = UserDAO.class;
            UserDAO udao = (UserDAO) basedao.createDAO(userDAOType);
            return udao.getExternalUserList(sourceAppID, humanIDs);
        } catch (Exception e) {
            Error.setCode(-1000);
            Error.setDescription("返回经纪人帐户列表失败。");
            Error.setReason("发生异常：" + e.toString());
            Error.setDisposal("请检查数据库连接情况。");
            Error.appendDetailLN("sourceAppID = " + sourceAppID);
            Error.appendDetailLN("humanIDs = " + humanIDs);
            e.printStackTrace();
            return null;
        } finally {
            //关闭事务
            basedao.close();
        }
    }

    /**
     * 获取用户对应的原人员编号
     * @param userID 用户ID
     * @return 返回人员编号
     */
    public int getOldHumanIDOfUser(int userID) {
        // Same flow as getHumanIDOfUser, but it asks HumanDAO for the old person ID.
        // Integer.MIN_VALUE is the failure value.
        Error.clear();

        SystemDAO basedao = ((SystemDAO) dao);
        int result = Integer.MIN_VALUE;
        SysUserVO vo = new SysUserVO();
        vo.setUserID(userID);
        try {
            //打开事务
            basedao.open();

            //获取用户信息
            vo = (SysUserVO) basedao.select(vo);
            if (vo == null) {
                Error.setCode(-1001);
                Error.setDescription("读取用户错误。");
                Error.setDisposal("请检查用户是否存在。");
                Error.setDetail("userID = " + userID);
            } else {
                if (vo.getValid()) {
                    //获取原人员编号
                    Class humanDAOType = humanDAOClass;
                    if (humanDAOType == null)
                        humanDAOClass = humanDAOType =
                                HumanDAO.class;
                    HumanDAO hdao = (HumanDAO) basedao.createDAO(humanDAOType);
                    result = hdao.getOldHumanIDOfUser(userID);
                    return result;
                } else {
                    Error.setCode(-1010);
                    Error.setDescription("此用户为无效状态。");
                    Error.setDisposal("请检查用户的有效位。");
                    Error.setDetail("userID = " + userID);
                }
            }
        } catch (Exception e) {
            Error.setCode(-1000);
            Error.setDescription("读取用户对应的原人员编号错误。");
            Error.setReason("发生异常：" + e.toString());
            Error.setDisposal("请检查数据库连接情况。");
            Error.appendDetailLN("userID = " + userID);
            e.printStackTrace();
            return result;
        } finally {
            //关闭事务
            basedao.close();
        }
        return Integer.MIN_VALUE;
    }

    /**
     * 返回指定姓名的内部人员的用户列表
     * @param name 人员名称
     * @return 返回用户列表集合
     */
    public List getUserListOnHumanName(String name) {
        // Returns UserDAO's user list for a person name, with no argument checks. The result is
        // null only on an exception.
        Error.clear();

        SystemDAO basedao = ((SystemDAO) dao);
        try {
            //打开事务
            basedao.open();

            Class userDAOType = userDAOClass;
            if (userDAOType == null)
                userDAOClass = userDAOType = UserDAO.class;
            UserDAO udao = (UserDAO) basedao.createDAO(userDAOType);
            return udao.getUserListOnHumanName(name);
        } catch (Exception e) {
            Error.setCode(-1000);
            Error.setDescription("返回指定姓名的内部人员的用户列表失败。");
            Error.setReason("发生异常：" + e.toString());
            Error.setDisposal("请检查数据库连接情况。");
            Error.setDetail("name = " + name);
            e.printStackTrace();
            return null;
        } finally {
            //关闭事务
            basedao.close();
        }
    }

    /**
     * 返回指定名称的内部组织的用户列表
     * @param name 组织名称
     * @return 返回用户列表集合
     */
    public List getUserListOnOrgName(String name) {
        // Returns UserDAO's user list for an organization name, with no argument checks. The
        // result is null only on an exception.
        Error.clear();

        SystemDAO basedao = ((SystemDAO) dao);
        try {
            //打开事务
            basedao.open();

            Class userDAOType = userDAOClass;
            if (userDAOType == null)
                userDAOClass = userDAOType = UserDAO.class;
            UserDAO udao = (UserDAO) basedao.createDAO(userDAOType);
            return udao.getUserListOnOrgName(name);
        } catch (Exception e) {
            Error.setCode(-1000);
            Error.setDescription("返回指定名称的内部组织的用户列表失败。");
            Error.setReason("发生异常：" + e.toString());
            Error.setDisposal("请检查数据库连接情况。");
            Error.setDetail("name = " + name);
            e.printStackTrace();
            return null;
        } finally {
            //关闭事务
            basedao.close();
        }
    }

    /**
     * 返回用户表和人员表的指定的字段名称的信息
     * @param columnNames 字段名称
     * @param userIDs 用户号
     * @return 返回查询表结果
     */
    public DataGrid getHumanAndUserOnColumnNames(String[] columnNames,
                                                 int[] userIDs) {
        // Returns the grid that UserDAO builds for the requested column names and user IDs. Both
        // arrays are passed through unchecked.
        Error.clear();

        SystemDAO basedao = ((SystemDAO) dao);
        try {
            //打开事务
            basedao.open();

            Class userDAOType = userDAOClass;
            if (userDAOType == null)
                userDAOClass = userDAOType = UserDAO.class;
            UserDAO udao = (UserDAO) basedao.createDAO(userDAOType);
            return udao.getHumanAndUserOnColumnNames(columnNames, userIDs);
        } catch (Exception e) {
            Error.setCode(-1000);
            Error.setDescription("返回用户表和人员表的指定的字段名称的信息失败。");
            Error.setReason("发生异常：" + e.toString());
            Error.setDisposal("请检查数据库连接情况。");
            Error.appendDetailLN("columnNames = " + columnNames);
            Error.appendDetailLN("userIDs = " + userIDs);
            e.printStackTrace();
            return null;
        } finally {
            //关闭事务
            basedao.close();
        }
    }

    /**
     * 测试用户是否有备忘录
     *
     * @return boolean 用户是否有备忘录
     * @param userID int 用户编号
     */
    public boolean isUserHasNotes(int userID) {
        // Delegates to a new NoteBO for each call, which handles its own data access. Error is not
        // cleared first.
        NoteBO bo = new NoteBO();
        boolean yes = bo.isUserHasNotes(userID);
        // All five fields are copied from NoteBO's Error, so getLastError reflects the note call's
        // result instead of any earlier value.
        Error.setCode(bo.Error.getCode());
        Error.setDescription(bo.Error.getDescription());
        Error.setReason(bo.Error.getReason());
        Error.setDisposal(bo.Error.getDisposal());
        Error.setDetail(bo.Error.getDetail());

        return yes;
    }

    /**
     * 读取用户的备忘录的列表
     *
     * @return List 备忘录列表
     * @param userID int 用户编号
     */
    public List getNoteListOfUser(int userID) {
        // Delegates to a fresh NoteBO and returns its list as is.
        NoteBO bo = new NoteBO();

        List list = bo.getNoteListOfUser(userID);
        // Copying the five fields makes NoteBO's error visible through this manager's
        // getLastError.
        Error.setCode(bo.Error.getCode());
        Error.setDescription(bo.Error.getDescription());
        Error.setReason(bo.Error.getReason());
        Error.setDisposal(bo.Error.getDisposal());
        Error.setDetail(bo.Error.getDetail());

        return list;
    }

}
