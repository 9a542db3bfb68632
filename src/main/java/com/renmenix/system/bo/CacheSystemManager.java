/*
 * Serves lookups of users, roles, organizations, people, applications and menu and page objects
 * from in-memory tables that reload fills in one pass from SystemCacheDAO. reload first loads each
 * entity table keyed by its numeric ID, then links entities through relation grids, builds
 * per-application role, menu and page trees, and attaches role permissions. Loading is lazy: most
 * public methods call auto_check, which runs reload only while State is 0, and registerUser,
 * unregisterUser and grantRolesToUser call restart after a database write so the tables are
 * rebuilt. Cache reads run between lock and unlock on m_lock, while group, dictionary, log and
 * some role and user queries open their own DAO and go to the database. Failures are reported
 * through the inherited Error object rather than exceptions, so a caller reads getLastError after
 * a call.
 */
package com.renmenix.system.bo;

import com.renmenix.framework.concurrent.SyncObject;
import com.renmenix.framework.struct.DataGrid;
import com.renmenix.framework.struct.MappedList;
import com.renmenix.framework.util.StringUtil;
import com.renmenix.system.common.DictionaryTableImpl;
import com.renmenix.system.common.DoubleKeyMappedList;
import com.renmenix.system.common.SysErrorImpl;
import com.renmenix.system.common.TreeMap;
import com.renmenix.system.dao.HumanDAO;
import com.renmenix.system.dao.OrganizationDAO;
import com.renmenix.system.dao.RoleDAO;
import com.renmenix.system.dao.SystemCacheDAO;
import com.renmenix.system.dao.SystemDAO;
import com.renmenix.system.dao.UserDAO;
import com.renmenix.system.interfaces.SystemManager;
import com.renmenix.system.interfaces.oi.Application;
import com.renmenix.system.interfaces.oi.Group;
import com.renmenix.system.interfaces.oi.Human;
import com.renmenix.system.interfaces.oi.Organization;
import com.renmenix.system.interfaces.oi.Role;
import com.renmenix.system.interfaces.oi.SysUser;
import com.renmenix.system.interfaces.util.DictionaryTable;
import com.renmenix.system.interfaces.util.SysError;
import com.renmenix.system.interfaces.util.Tree;
import com.renmenix.system.vo.AppObjectVO;
import com.renmenix.system.vo.ApplicationVO;
import com.renmenix.system.vo.GroupVO;
import com.renmenix.system.vo.HumanVO;
import com.renmenix.system.vo.NoteVO;
import com.renmenix.system.vo.OrganizationVO;
import com.renmenix.system.vo.RoleVO;
import com.renmenix.system.vo.SysUserVO;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

/**
 * Inherits Error, dao and setDAO from SystemBO. Error is one field shared by every call, so what
 * getLastError returns describes only the most recent call on this instance, whichever thread made
 * it.
 */
public class CacheSystemManager extends SystemBO implements SystemManager {
    /**
     * Guards reads of the cache tables. It is separate from the monitor that the synchronized
     * auto_check uses, so holding one does not mean holding the other.
     */
    private SyncObject m_lock = new SyncObject();

    /**
     * A method that calls lock has to reach unlock on the way out, which is why the early-return
     * branches below each call unlock before returning.
     */
    private void lock(){
        m_lock.lock();
    }

    private void unlock(){
        m_lock.unlock();
    }

    /**
     * 缓存系统管理器
     */
    protected MappedList OrganizationList;     //组织表
    /**
     * Keyed by Integer humanID. reload links each entry to its organizations and to its users.
     */
    protected MappedList HumanList;             //人员表
    /**
     * get looks a user up by userID and get2 by login name; every login and logout method finds
     * its user through get2.
     */
    protected DoubleKeyMappedList UserList;     //用户表 key=userID, key2=loginName
    /**
     * Keyed by Integer roleID. Positions follow the DAO's order, which the role-tree loop in
     * reload and getSubRoleList both rely on.
     */
    protected MappedList RoleList;              //角色表
    /**
     * Keyed by Integer appID. Each entry carries the role, menu and page trees that reload fills.
     */
    protected MappedList ApplicationList;      //应用系统表

    /**
     * Holds both MENU and PAGE objects, keyed by Integer objectID. The object type string decides
     * which tree and which role list each one joins.
     */
    protected MappedList AppObjectList;         //应用对象表
    /**
     * Reassigned on each reload to the DAO's list of valid notes. The note methods filter it again
     * by end date at call time.
     */
    protected List NoteList;                    //系统消息表

    /**
     * 缓存系统的状态
     */
    //0:创建并没有加载缓存数据
    //1:正在加载缓存数据
    //2:加载缓存数据完成
    protected int State;

    //系统版本
    public static final String SYSTEM_VERSION = "1.5";
    //
    //缓存启动日志
    protected StringBuffer m_log = null;

    /**
     * 获取缓存启动日志
     * @return String - 缓存启动日志
     */
    public String getStartupLog(){
        // String.valueOf turns a null buffer into the text "null", which is what callers get
        // before reload has run for the first time.
        return String.valueOf(m_log);
    }

    /**
     * Each progress line goes both into the startup log, with CRLF appended, and to standard
     * output. Within this class output is reached only from reload, which creates m_log before its
     * first prompt.
     */
    protected void output(String msg){
        m_log.append(msg + "\r\n");
        System.out.println(msg);
    }


    /**
     * Prefixes a message with the system version and StringUtil.now(), giving a line of the form
     * "[NKSYSTEM 1.5 - <time>] msg".
     */
    protected void prompt(String msg){
        output("[NKSYSTEM " + SYSTEM_VERSION + " - " +StringUtil.now() + "] " + msg);
    }

    /**
     * Indents detail lines by two spaces so they read as steps under the last prompt.
     */
    protected void echo(String msg){
        output("  " + msg);
    }

    /**
     * 构造函数
     */
    public CacheSystemManager() {
        //标志为状态0，还没有加载缓存
        State = 0;
        //初始化错误日志
        Error=new SysErrorImpl();

        // reload casts dao back to SystemCacheDAO for every list query, so the DAO set here has to
        // stay of that type.
        setDAO(new SystemCacheDAO());
        //给缓存表分配空间
        OrganizationList = new MappedList();
        // The tables are created once here and then reused: clear empties them at the start of
        // each reload instead of replacing them. NoteList is the exception, because reload
        // reassigns it.
        HumanList = new MappedList();
        UserList = new DoubleKeyMappedList();
        RoleList = new MappedList();
        ApplicationList = new MappedList();
        AppObjectList = new MappedList();
        NoteList = new ArrayList();
    }

    /**
     * 清空缓存数据
     */
    protected void clear(){
        // Empties the containers in place. VO objects from an earlier load are only dropped from
        // the tables, not changed.
        OrganizationList.clear();
        HumanList.clear();
        UserList.clear();
        RoleList.clear();
        ApplicationList.clear();
        AppObjectList.clear();
        NoteList.clear();
    }
    /**
     * 加载缓存数据，如果检测到缓存的状态为0,则执行reload，否则不作操作
     * @return boolean - true: 已执行reload false: 未执行
     */
    public synchronized boolean auto_check(){
        // Returns true only when this call ran reload. Because the method is synchronized, threads
        // arriving while State is 0 queue on the monitor: the first one loads, and the rest then
        // find State 2 and return false.
        boolean result=true;
        if (State==0){
            State=1;
            reload();
            // Reached even when reload caught an exception, because reload reports a failure
            // through Error instead of throwing. A failed load therefore stays in place until
            // restart is called.
            State=2;
        }else{
            result=false;
        }
        return result;
    }

    /**
     * 重新启动加载缓存
     * @return boolean
     */
    public boolean restart(){
        // Writing 0 and then entering auto_check forces a full reload. The callers in this class
        // hold m_lock around restart, so cache readers wait until the rebuild is done.
        State=0;
        return auto_check();
    }

    /**
     * 重新加载所有的缓存数据
     */
    public void reload() {
        // A fresh buffer for each load, so getStartupLog shows only the most recent attempt.
        m_log = new StringBuffer();
        System.out.println("-------------------------------------------------------------------------------");
        prompt("正在(重新)加载系统管理数据 ...");
        // Clears the shared error first, so a failure from an earlier load does not outlive a
        // successful one.
        Error.clear();
        try{
            // One DAO connection serves every query of the load, and the finally block closes it
            // whether or not a step threw.
            dao.open();
            echo("正在初始化...");
            // The old contents are removed before any new row is read. If a later step throws, the
            // tables keep whatever had been loaded up to that point.
            clear();
            echo("OK!");

            echo("正在加载组织数据...");
            List orgList=((SystemCacheDAO)dao).getOrganizationList();
            for(int i=0;i<orgList.size();i++){
                OrganizationVO org=(OrganizationVO)orgList.get(i);
                // Null rows are skipped but still counted in the size echoed afterwards.
                if(org!=null){
                    OrganizationList.add(new Integer(org.getOrgID()),org);
                }
            }
            echo(orgList.size()+"条组织记录已被加载.");

            echo("正在加载人员数据...");
            // People are loaded before any relation is built, because the link steps below can
            // only find IDs that are already in the tables.
            List humanList=((SystemCacheDAO)dao).getHumanList();
            for(int i=0;i<humanList.size();i++){
                HumanVO hvo=(HumanVO)humanList.get(i);
                if(hvo!=null){
                    HumanList.add(new Integer(hvo.getHumanID()),hvo);
                }
            }
            echo(humanList.size()+"条人员记录已被加载.");

            echo("正在加载用户数据...");
            List userList=((SystemCacheDAO)dao).getUserList();
            for(int i=0;i<userList.size();i++){
                SysUserVO svo=(SysUserVO)userList.get(i);
                if(svo!=null){
                    // Each user is stored under two keys, its userID and its login name, so get
                    // and get2 return the same object.
                    UserList.add(new Integer(svo.getUserID()),svo.getLoginName(),svo);
                }
            }
            echo(userList.size()+"条用户记录已被加载.");

            echo("正在加载角色数据...");
            // Roles must be in RoleList before both the role-user links and the permission step,
            // since each of those looks roles up by ID.
            List roleList=((SystemCacheDAO)dao).getRoleList();
            for(int i=0;i<roleList.size();i++){
                RoleVO rvo=(RoleVO)roleList.get(i);
                if(rvo!=null){
                    RoleList.add(new Integer(rvo.getRoleID()),rvo);
                }
            }
            echo(roleList.size()+"条角色记录已被加载.");

            echo("正在加载应用数据...");
            // Applications have to be loaded before the tree-building loops, which fetch each
            // application to get its trees.
            List appList=((SystemCacheDAO)dao).getApplicationList();
            for(int i=0;i<appList.size();i++){
                ApplicationVO avo=(ApplicationVO)appList.get(i);
                if(avo!=null){
                    ApplicationList.add(new Integer(avo.getAppID()),avo);
                }
            }
            echo(appList.size()+"条应用记录已被加载.");

            echo("正在加载对象数据...");
            // Objects are loaded before the permission grid is read, because permission rows are
            // matched against AppObjectList by ID.
            List objectList=((SystemCacheDAO)dao).getAppObjectList();
            for(int i=0;i<objectList.size();i++){
                AppObjectVO ovo=(AppObjectVO)objectList.get(i);
                if(ovo!=null){
                    AppObjectList.add(new Integer(ovo.getObjectID()),ovo);
                }
            }
            echo(objectList.size()+"条对象记录已被加载.");

            echo("正在建立组织人员关系...");
            // Relation grids are read by column and row: getCellData(0,i) gives the organization
            // ID and getCellData(1,i) the person ID of row i, each turned into an int by
            // StringUtil.getIntValue.
            DataGrid orgHumanRelation=((SystemCacheDAO)dao).getOrgHumanRelation();
            if(orgHumanRelation!=null && orgHumanRelation.getRowCount()>0){
                for(int i=0;i<orgHumanRelation.getRowCount();i++){
                    int orgID=StringUtil.getIntValue(orgHumanRelation.getCellData(0,i));
                    int humanID=StringUtil.getIntValue(orgHumanRelation.getCellData(1,i));
                    OrganizationVO ovo=(OrganizationVO)OrganizationList.get(new Integer(orgID));
                    HumanVO hvo=(HumanVO)HumanList.get(new Integer(humanID));
                    // A row that names an ID missing from either table is dropped without a
                    // message. Because both sides are added in the same block, the two link lists
                    // stay in step.
                    if(ovo!=null && hvo!=null){
                        ovo.getOrganizationHumanList().add(hvo);
                        hvo.getHumanOrganizationList().add(ovo);
                    }
                }
            }
            echo(orgHumanRelation.size()+"个关系已经建立.");

            echo("正在建立人员用户关系...");
            // Column 0 holds the person ID and column 1 the user ID, the reverse of the key order
            // used in the role-user grid below.
            DataGrid humanUserRelation=((SystemCacheDAO)dao).getHumanUserRelation();
            if(humanUserRelation!=null && humanUserRelation.getRowCount()>0){
                for(int i=0;i<humanUserRelation.getRowCount();i++){
                    int humanID=StringUtil.getIntValue(humanUserRelation.getCellData(0,i));
                    int userID=StringUtil.getIntValue(humanUserRelation.getCellData(1,i));
                    HumanVO hvo=(HumanVO)HumanList.get(new Integer(humanID));
                    SysUserVO svo=(SysUserVO)UserList.get(new Integer(userID));
                    if(hvo!=null && svo!=null){
                        hvo.getHumanUserList().add(svo);
                        // Besides the list link, the user records its person ID, which
                        // getHumanIDOfUser later returns. If several rows name the same user, the
                        // last row processed sets the value.
                        svo.setHumanID(humanID);
                    }
                }
            }
            echo(humanUserRelation.size()+"个关系已经建立.");

            echo("正在建立角色用户关系...");
            // Column 0 holds the role ID and column 1 the user ID.
            DataGrid roleUserRelation=((SystemCacheDAO)dao).getRoleUserRelation();
            if(roleUserRelation!=null && roleUserRelation.getRowCount()>0){
                for(int i=0;i<roleUserRelation.getRowCount();i++){
                    int roleID=StringUtil.getIntValue(roleUserRelation.getCellData(0,i));
                    int userID=StringUtil.getIntValue(roleUserRelation.getCellData(1,i));
                    RoleVO rvo=(RoleVO)RoleList.get(new Integer(roleID));
                    SysUserVO svo=(SysUserVO)UserList.get(new Integer(userID));
                    if(rvo!=null && svo!=null){
                        // Both directions are linked, so getRoleListOnUser and getUserListOnRole
                        // read the same relation from either end.
                        rvo.getRoleUserList().add(svo);
                        svo.getUserRoleList().add(rvo);
                    }
                }
            }
            echo(roleUserRelation.size()+"个关系已经建立.");

            echo("正在建立应用系统角色树...");
            // Starts at MIN_VALUE so that the first role's appID differs from it and triggers the
            // application lookup.
            int curAppID=Integer.MIN_VALUE;
            TreeMap roleTree=null;
            for(int i=0;i<RoleList.size();i++){
                RoleVO rvo=(RoleVO)RoleList.get(i);
                int appID=rvo.getAppID();
                // The application is looked up only when appID changes from the previous role's,
                // so the DAO has to return each application's roles together. A role whose
                // application is missing gets no tree, because roleTree is reset to null.
                if(appID!=curAppID){
                    //碰到另外一个应用系统
                    curAppID=appID;
                    roleTree=null;
                    ApplicationVO curAppVO=(ApplicationVO)ApplicationList.get(new Integer(appID));
                    if(curAppVO!=null){
                        roleTree=curAppVO.getAppRoleTree();
                        // Each application's tree gets a root node with ID "ROOT", named after the
                        // application.
                        roleTree.setRootTreeItem("ROOT",curAppVO.getName());
                    }
                }
                if(roleTree!=null){
                    // Tree IDs are built from four-character segments. A role with tree ID
                    // "00010002" becomes node "ROOT00010002" and, once the last four characters
                    // are dropped, is attached under "ROOT0001". A four-character ID such as
                    // "0003" hangs directly under "ROOT".
                    String tid=new StringBuffer("ROOT").append(rvo.getTreeID()).toString();
                    String pid=tid.substring(0,tid.length()-4);
                    roleTree.appendSubTreeItem(pid,tid,rvo);
                }
            }
            echo(RoleList.size()+"个节点已经建立.");

            echo("正在建立应用系统菜单树和页面树...");
            // The same grouping rule applies to objects: one application's menu and page trees are
            // fetched only when appID changes, so each application's objects must be contiguous in
            // DAO order.
            curAppID=Integer.MIN_VALUE;
            ApplicationVO curAppVO=null;
            TreeMap menuTree=null;
            TreeMap pageTree=null;
            for(int i=0;i<AppObjectList.size();i++){
                AppObjectVO aovo=(AppObjectVO)AppObjectList.get(i);
                int appID=aovo.getAppID();
                if(appID!=curAppID){
                    //碰到另外一个应用系统
                    curAppID=appID;
                    // A missing application leaves curAppVO null, and the check below then skips
                    // that application's objects.
                    curAppVO=(ApplicationVO)ApplicationList.get(new Integer(appID));
                    if(curAppVO!=null){
                        menuTree=curAppVO.getAppMenuTree();
                        menuTree.setRootTreeItem("ROOT",curAppVO.getName());
                        pageTree=curAppVO.getAppPageTree();
                        pageTree.setRootTreeItem("ROOT",curAppVO.getName());
                    }
                }
                if(curAppVO!=null){
                    String tid=new StringBuffer("ROOT").append(aovo.getTreeID()).toString();
                    String pid=tid.substring(0,tid.length()-4);
                    String otype=aovo.getObjectType();
                    // Object types are compared ignoring case. An object whose type is neither
                    // MENU nor PAGE joins no tree.
                    if("MENU".equalsIgnoreCase(otype)){
                        menuTree.appendSubTreeItem(pid,tid,aovo);
                    }else if("PAGE".equalsIgnoreCase(otype)){
                        pageTree.appendSubTreeItem(pid,tid,aovo);
                    }
                }
            }
            // The count echoed here covers every object in AppObjectList, including those that
            // joined no tree.
            echo(new StringBuffer("共计").append(ApplicationList.size()).append("个应用的").append(AppObjectList.size()).append("个菜单节点和页面节点已经建立.").toString());

            echo("正在设置操作权限...");
            // Column 0 holds the role ID and column 1 the application object ID.
            DataGrid authorityList=((SystemCacheDAO)dao).getAuthorityList();
            if(authorityList!=null && authorityList.getRowCount()>0){
                for(int i=0;i<authorityList.getRowCount();i++){
                    int roleID=StringUtil.getIntValue(authorityList.getCellData(0,i));
                    int objectID=StringUtil.getIntValue(authorityList.getCellData(1,i));
                    RoleVO rvo=(RoleVO)RoleList.get(new Integer(roleID));
                    AppObjectVO aovo=(AppObjectVO)AppObjectList.get(new Integer(objectID));
                    // A permission row whose role or object is not cached is dropped without a
                    // message.
                    if(rvo!=null && aovo!=null){
                        String otype=aovo.getObjectType();
                        if("MENU".equalsIgnoreCase(otype)){
                            rvo.getRoleMenuList().add(aovo);
                        }else if("PAGE".equalsIgnoreCase(otype)){
                            rvo.getRolePageList().add(aovo);
                        }
                        // The object's role list receives the role whatever the object's type, so
                        // canAccessURL can check roles on any object. The role side keeps menus
                        // and pages in separate lists.
                        aovo.getObjectRoleList().add(rvo);
                    }
                }
            }

            //将菜单列表和页面列表按照树节点编码排序
            Comparator c=new AppObjectComparator();
            // Sorting by tree ID puts each parent ahead of its descendants, since a string sorts
            // before any longer string that starts with it: "0001" < "00010001" < "0002".
            for(int i=0;i<RoleList.size();i++){
                RoleVO rvo=(RoleVO)RoleList.get(i);
                List list1=rvo.getRoleMenuList();
                Collections.sort(list1, c);
                List list2=rvo.getRolePageList();
                Collections.sort(list2, c);
            }

            echo(authorityList.size()+"条权限记录已经设置.");

            // The note table is replaced by the DAO's list rather than refilled, so the list
            // emptied at the start of reload is no longer the one in use.
            NoteList = ((SystemCacheDAO)dao).getValidNoteList();
            echo(new StringBuffer(String.valueOf(NoteList.size())).append("条系统消息已被加载.").toString());

            // Reached only when every step above completed without throwing.
            prompt("加载完毕!");
        }catch(Exception e){
            // An exception from any step lands here. The cache is left partly loaded, and the
            // failure is recorded only in Error and in the startup log.
            Error.setCode(-1000);
            Error.setDescription("加载数据错误。");
            Error.setReason(new StringBuffer("发生异常：").append(e.toString()).toString());
            Error.setDisposal("请检查数据库连接情况。");
            prompt(new StringBuffer("加载失败!发生了异常:").append(e.toString()).toString());
        }finally{
            // Closes the load's single connection on both the success path and the failure path.
            dao.close();
            System.out.println("-------------------------------------------------------------------------------");
        }
    }

    /**
     * 获取指定登录名的用户对象
     * @param loginName String 用户的登录名
     * @return SysUser 该用户登录名对应的用户对象，没有找到返回null
     */
    public SysUser getUser(String loginName, String remoteAddr) {
        // lock is taken before auto_check, so a first-time load runs while this thread holds
        // m_lock.
        lock();
        Error.clear();
        auto_check();
        // A null login name is rejected with code -1009 before any lookup is made.
        if (loginName==null) {
            Error.setCode(-1009);
            Error.setDescription("输入的用户登录名为null。");
            Error.setDisposal("请检查输入的用户登录名。");
            Error.setDetail(new StringBuffer("LoginName = ").append(loginName).toString());
            unlock();
            return null;
        }
        SysUser vo=null;
        try {
            // get2 looks the user up by the second key, the login name. A miss is not an
            // exception: it sets -1001 and returns null.
            vo=(SysUser)UserList.get2(loginName);
            if(vo==null){
                Error.setCode(-1001);
                Error.setDescription("读取用户错误。");
                Error.setDisposal("请检查用户是否存在。");
                Error.setDetail(new StringBuffer("LoginName = ").append(loginName).toString());
            }
        }
        catch (Exception e) {
            Error.setCode(-1000);
            Error.setDescription("读取用户错误。");
            Error.setReason(new StringBuffer("发生异常：").append(e.toString()).toString());
            Error.setDisposal("请检查缓存情况。");
            Error.setDetail(new StringBuffer("LoginName = ").append(loginName).toString());
            e.printStackTrace();
        }
        unlock();
        return vo;
    }

    /*
     @param appId 应用系统Id
    */
    public SysUser loginOnLoginName(String loginName,int appID, String remoteAddr) {
        // Records a login for a login name without checking any password. A user that is found
        // gets LoginTime from the database clock and a success log row; an unknown name gets a
        // failure log row under user ID -1.
        lock();
        Error.clear();
        auto_check();
        if (loginName==null) {
            Error.setCode(-1009);
            Error.setDescription("输入的用户登录名为null。");
            Error.setDisposal("请检查输入的用户登录名。");
            Error.setDetail(new StringBuffer("LoginName = ").append(loginName).toString());
            unlock();
            return null;
        }
        SysUser vo=null;
        try {
            vo=(SysUser)UserList.get2(loginName);
            // A separate SystemDAO is opened for each call, so the log row is committed in its own
            // transaction, apart from the cache DAO.
            SystemDAO basedao=new SystemDAO();
            try{
                basedao.open();
                // Both branches write a log row, so every login attempt by name is recorded
                // whether or not the user exists.
                if (vo!=null){
                    java.util.Date d=basedao.getSysDate();
                    vo.setAttribute("LoginTime",d);
                    basedao.writeSystemLog(vo.getUserID(),"LOGIN",new StringBuffer(String.valueOf(vo.getDisplayName())).append("使用用户名[").append(loginName).append("]登录成功。").toString(),"成功",appID,remoteAddr);
                }else {
                    basedao.writeSystemLog(-1,"LOGIN",new StringBuffer("使用用户名[").append(loginName).append("]登录失败。").toString(),"失败",appID,remoteAddr);
                }
                basedao.commit();
            } catch(Exception e){
                // A failed log write is rolled back and recorded as -1000, but the cached user
                // found above is still returned.
                basedao.rollback();
                Error.setCode(-1000);
                Error.setDescription("写入系统日志错误。");
                Error.setReason(new StringBuffer("发生异常：").append(e.toString()).toString());
                Error.setDisposal("请检查缓存情况。");
                Error.setDetail(new StringBuffer("loginName = ").append(loginName).append(",").toString());
                e.printStackTrace();
            }finally{
                basedao.close();
            }
            // Checked after the log write, so for an unknown name this -1001 error replaces any
            // log-write error set just above.
            if(vo==null){
                Error.setCode(-1001);
                Error.setDescription("读取用户错误。");
                Error.setDisposal("请检查用户是否存在。");
                Error.setDetail(new StringBuffer("LoginName = ").append(loginName).toString());
            }
        }
        catch (Exception e) {
            Error.setCode(-1000);
            Error.setDescription("读取用户错误。");
            Error.setReason(new StringBuffer("发生异常：").append(e.toString()).toString());
            Error.setDisposal("请检查缓存情况。");
            Error.setDetail(new StringBuffer("LoginName = ").append(loginName).toString());
            e.printStackTrace();
        }
        unlock();
        return vo;
    }




    /**
     * 获取指定ID的用户信息
     * @param userID int - 用户ID
     * @return SysUser - 用户对象
     */
    public SysUser getUser(int userID){
        // Looks the user up by the first key, the numeric userID.
        lock();
        Error.clear();
        auto_check();
        SysUser vo=null;
        try {
            vo=(SysUser)UserList.get(new Integer(userID));
            if(vo==null){
                Error.setCode(-1001);
                Error.setDescription("读取用户错误。");
                Error.setDisposal("请检查用户是否存在。");
                Error.setDetail(new StringBuffer("userID = ").append(userID).toString());
            }
        }
        catch (Exception e) {
            Error.setCode(-1000);
            Error.setDescription("读取用户错误。");
            Error.setReason(new StringBuffer("发生异常：").append(e.toString()).toString());
            Error.setDisposal("请检查缓存情况。");
            Error.setDetail(new StringBuffer("userID = ").append(userID).toString());
            e.printStackTrace();
        }
        unlock();
        return vo;
    }

    /**
     * 校验用户登录名/密码, 成功返回用户登录对象，否则返回null
     * @param loginName String - 登入的用户登录名
     * @param password String - 用户的密码
     * @param remoteAddr String - 用户机器的ip
     * @return SysUser - 如果登录成功，返回登录的用户对象，否则返回null
     */
    public SysUser login(String loginName, String password,String remoteAddr){
        // Null arguments are rejected before m_lock is taken, so this path does not need unlock.
        // Only whether the password was null goes into the detail text, shown as "null" or as
        // stars.
        Error.clear();
        auto_check();
        if (loginName==null || password==null){
            Error.setCode(-1009);
            Error.setDescription("输入的用户登录名或者密码为null。");
            Error.setDisposal("请检查输入的用户登录名和密码。");
            Error.setDetail(new StringBuffer("LoginName = ").append(loginName).append(",Password=").append(password == null ? "null" : "******").toString());
            return null;
        }
        lock();
        SysUserVO vo=null;
        boolean ok=false;
        // The submitted password is compared with the cached value using String.equals, so the
        // match is exact and case-sensitive. An unknown name and a wrong password both produce the
        // same -1001 error, with no log row written.
        vo=(SysUserVO)UserList.get2(loginName);
        if (vo!=null && password.equals(vo.getPassword())) ok=true;
        if (ok==false){
            Error.setCode(-1001);
            Error.setDescription("用户不存在或者密码错误。");
            Error.setDisposal("请检查输入的用户登录名和密码。");
            Error.setDetail(new StringBuffer("LoginName = ").append(loginName).toString());
            unlock();
            return null;
        }
        // Only a user whose password matched gets this far. The database clock, not the server
        // clock, supplies LoginTime, and the log row is written with application ID 0.
        SystemDAO basedao=new SystemDAO();
        try{
            basedao.open();
            if (vo!=null){
                java.util.Date d=basedao.getSysDate();
                vo.setAttribute("LoginTime",d);
                if (ok){
                    basedao.writeSystemLog(vo.getUserID(),"LOGIN",new StringBuffer(String.valueOf(vo.getDisplayName())).append("使用用户名[").append(loginName).append("]登录成功。").toString(),"成功",0,remoteAddr);
                }else{
                    basedao.writeSystemLog(vo.getUserID(),"LOGIN",new StringBuffer(String.valueOf(vo.getDisplayName())).append("使用用户名[").append(loginName).append("]登录失败。").toString(),"失败",0,remoteAddr);
                }
                basedao.commit();
            }
        } catch(Exception e){
            // A failed log write is rolled back and recorded in Error, but the user is still
            // returned as logged in.
            basedao.rollback();
            Error.setCode(-1000);
            Error.setDescription("写入系统日志错误。");
            Error.setReason(new StringBuffer("发生异常：").append(e.toString()).toString());
            Error.setDisposal("请检查缓存情况。");
            Error.setDetail(new StringBuffer("loginName = ").append(loginName).append(",Password=").append(password).toString());
            e.printStackTrace();
        }finally{
            basedao.close();
        }
        unlock();
        return vo;
    }


    /**
     * 校验用户登录名/密码, 成功返回true，否则返回false
     * @param loginName String - 登入的用户登录名
     * @param password String - 用户的密码
     * @param appID int - 用户登录的系统编号
     * @return boolean
     */
    public boolean login(String loginName, String password,int appID){
        // Performs the same check and logging as the three-argument login, but the log row carries
        // the given appID and an empty address, and the result is a boolean.
        Error.clear();
        auto_check();
        if (loginName==null || password==null){
            Error.setCode(-1009);
            Error.setDescription("输入的用户登录名或者密码为null。");
            Error.setDisposal("请检查输入的用户登录名和密码。");
            Error.setDetail(new StringBuffer("LoginName = ").append(loginName).append(",Password=").append(password == null ? "null" : "******").toString());
            return false;
        }
        lock();
        SysUserVO vo=null;
        boolean ok=false;
        vo=(SysUserVO)UserList.get2(loginName);
        if (vo!=null && password.equals(vo.getPassword())) ok=true;
        if (ok==false){
            Error.setCode(-1001);
            Error.setDescription("用户不存在或者密码错误。");
            Error.setDisposal("请检查输入的用户登录名和密码。");
            Error.setDetail(new StringBuffer("LoginName = ").append(loginName).toString());
            unlock();
            return false;
        }
        SystemDAO basedao=new SystemDAO();
        try{
            basedao.open();
            if (vo!=null){
                java.util.Date d=basedao.getSysDate();
                vo.setAttribute("LoginTime",d);
                if (ok){
                    basedao.writeSystemLog(vo.getUserID(),"LOGIN",new StringBuffer(String.valueOf(vo.getDisplayName())).append("使用用户名[").append(loginName).append("]登录成功。").toString(),"成功",appID,"");
                }else{
                    basedao.writeSystemLog(vo.getUserID(),"LOGIN",new StringBuffer(String.valueOf(vo.getDisplayName())).append("使用用户名[").append(loginName).append("]登录失败。").toString(),"失败",appID,"");
                }
                basedao.commit();
            }
        } catch(Exception e){
            basedao.rollback();
            Error.setCode(-1000);
            Error.setDescription("写入系统日志错误。");
            Error.setReason(new StringBuffer("发生异常：").append(e.toString()).toString());
            Error.setDisposal("请检查缓存情况。");
            Error.setDetail(new StringBuffer("loginName = ").append(loginName).append(",Password=").append(password).toString());
            e.printStackTrace();
        }finally{
            basedao.close();
        }
        unlock();
        // true is returned once the password has matched, even if writing the log failed; that
        // failure is left in Error.
        return true;
    }

    /**
     * 校验用户登录名/密码, 成功返回用户登录对象，否则返回null
     * @param loginName String - 登入的用户登录名
     * @param password String - 用户的密码
     * @param appID int - 用户登录的系统编号
     * @param remoteAddr String - 用户机器的ip
     * @return SysUser
     */
    public SysUser login(String loginName, String password,int appID,String remoteAddr){
        // Logs with both the given appID and remoteAddr, and returns the matched user.
        Error.clear();
        auto_check();
        if (loginName==null || password==null){
            Error.setCode(-1009);
            Error.setDescription("输入的用户登录名或者密码为null。");
            Error.setDisposal("请检查输入的用户登录名和密码。");
            Error.setDetail(new StringBuffer("LoginName = ").append(loginName).append(",Password=").append(password == null ? "null" : "******").toString());
            return null;
        }
        lock();
        SysUserVO vo=null;
        boolean ok=false;
        vo=(SysUserVO)UserList.get2(loginName);
        if (vo!=null && password.equals(vo.getPassword())) ok=true;
        if (ok==false){
            Error.setCode(-1001);
            Error.setDescription("用户不存在或者密码错误。");
            Error.setDisposal("请检查输入的用户登录名和密码。");
            Error.setDetail(new StringBuffer("LoginName = ").append(loginName).toString());
            unlock();
            return null;
        }
        SystemDAO basedao=new SystemDAO();
        try{
            basedao.open();
            if (vo!=null){
                java.util.Date d=basedao.getSysDate();
                vo.setAttribute("LoginTime",d);
                if (ok){
                    basedao.writeSystemLog(vo.getUserID(),"LOGIN",new StringBuffer(String.valueOf(vo.getDisplayName())).append("使用用户名[").append(loginName).append("]登录成功。").toString(),"成功",appID,remoteAddr);
                }else{
                    basedao.writeSystemLog(vo.getUserID(),"LOGIN",new StringBuffer(String.valueOf(vo.getDisplayName())).append("使用用户名[").append(loginName).append("]登录失败。").toString(),"失败",appID,remoteAddr);
                }
                basedao.commit();
            }
        } catch(Exception e){
            basedao.rollback();
            Error.setCode(-1000);
            Error.setDescription("写入系统日志错误。");
            Error.setReason(new StringBuffer("发生异常：").append(e.toString()).toString());
            Error.setDisposal("请检查缓存情况。");
            Error.setDetail(new StringBuffer("loginName = ").append(loginName).append(",Password=").append(password).toString());
            e.printStackTrace();
        }finally{
            basedao.close();
        }
        unlock();
        return vo;
    }
    /**
     * 注销用户登录名
     * @param loginName String
     * @param remoteAddr String
     * @return boolean
     */
    public boolean logout(String loginName, String remoteAddr) {
        // Writes a LOGOUT row for a known login name. Nothing in the cache changes, including the
        // user's LoginTime attribute.
        Error.clear();
        auto_check();
        if (loginName==null) {
            Error.setCode(-1009);
            Error.setDescription("输入的用户登录名为null。");
            Error.setDisposal("请检查输入的用户登录名。");
            Error.setDetail(new StringBuffer("LoginName = ").append(loginName).toString());
            return false;
        }
        lock();
        // The user is looked up by login name, and the row is written under that user's ID with
        // application ID 0.
        SysUserVO vo=(SysUserVO)UserList.get2(loginName);
        if (vo==null){
            Error.setCode(-1001);
            Error.setDescription("读取用户错误。");
            Error.setDisposal("请检查用户是否存在。");
            Error.setDetail(new StringBuffer("LoginName = ").append(loginName).toString());
            unlock();
            return false;
        }
        SystemDAO basedao=new SystemDAO();
        try{
            basedao.open();
            basedao.writeSystemLog(vo.getUserID(),"LOGOUT",new StringBuffer(String.valueOf(vo.getDisplayName())).append("使用用户名[").append(loginName).append("]退出成功。").toString(),"成功",0,remoteAddr);
            // unlock runs in both the success branch and the failure branch, before the finally
            // block closes the DAO.
            basedao.commit();
            unlock();
        } catch(Exception e){
            basedao.rollback();
            Error.setCode(-1000);
            Error.setDescription("读取用户错误,或写入系统日志错误。");
            Error.setReason(new StringBuffer("发生异常：").append(e.toString()).toString());
            Error.setDisposal("请检查缓存情况。");
            Error.setDetail(new StringBuffer("loginName = ").append(loginName).toString());
            e.printStackTrace();
            unlock();
            return false;
        }finally{
            basedao.close();
        }
        return true;
    }


    /**
     * 返回指定用户的角色列表
     * @param userID int - 用户ID
     * @return List - 角色对象的列表,返回RoleVO对象的List
     */
    public List getRoleListOnUser(int userID){
        // Returns the role list that reload attached to the cached user. A missing user yields
        // null with -1001 rather than an empty list.
        lock();
        Error.clear();
        auto_check();
        List result=null;
        SysUserVO vo=(SysUserVO)UserList.get(new Integer(userID));
        if (vo==null){
            Error.setCode(-1001);
            Error.setDescription("读取用户错误。");
            Error.setDisposal("请检查用户是否存在。");
            Error.setDetail(new StringBuffer("userID = ").append(userID).toString());
        }else{
            result=vo.getUserRoleList();
        }
        unlock();
        return result;
    }

    /**
     * 返回指定角色的用户列表
     * @param roleID int - 角色ID
     * @return List - 用户列表,返回SysUserVO列表
     */
    public List getUserListOnRole(int roleID){
        // Returns the user list that reload attached to the cached role. A missing role yields
        // null with -1003.
        lock();
        Error.clear();
        auto_check();
        List result=null;
        RoleVO vo=(RoleVO)RoleList.get(new Integer(roleID));
        if (vo==null){
            Error.setCode(-1003);
            Error.setDescription("读取角色错误。");
            Error.setDisposal("请检查角色是否存在。");
            Error.setDetail(new StringBuffer("roleID = ").append(roleID).toString());
        }else{
            result=vo.getRoleUserList();
        }
        unlock();
        return result;
    }

    /**
     * 返回指定应用客户代码的应用系统对象
     * @param appCode String - 应用客户代码
     * @return Application - 应用系统对象
     */
    public Application getApplication(String appCode) {
        // Applications are keyed by ID only, so finding one by code scans the table in load order
        // and returns the first whose code equals appCode exactly.
        Error.clear();
        auto_check();
        if (appCode == null) {
            Error.setCode(-1009);
            Error.setDescription("输入的子系统代码为null。");
            Error.setDisposal("请检查输入的子系统代码。");
            Error.setDetail(new StringBuffer("appCode = ").append(appCode).toString());
            return null;
        }
        lock();
        Application vo=null;
        for(int i=0;i<ApplicationList.size();i++){
            Application avo=(Application)ApplicationList.get(i);
            String code=avo.getCode();
            if(appCode.equals(code)){
                vo=avo;
                break;
            }
        }
        if(vo==null){
            Error.setCode(-1002);
            Error.setDescription("读取指定的子系统错误。");
            Error.setDisposal("请检查子系统是否存在。");
            Error.setDetail(new StringBuffer("appCode = ").append(appCode).toString());
        }
        unlock();
        return vo;
    }

    /**
     * 返回指定应用系统编号的应用系统对象
     * @param appID int - 应用系统编号
     * @return Application - 应用系统
     */
    public Application getApplication(int appID){
        // A direct key lookup by appID. A miss sets -1002 and returns null.
        lock();
        Error.clear();
        auto_check();
        Application vo=null;
        vo=(Application)ApplicationList.get(new Integer(appID));
        if (vo==null){
            Error.setCode(-1002);
            Error.setDescription("读取指定的子系统错误。");
            Error.setDisposal("请检查子系统是否存在。");
            Error.setDetail(new StringBuffer("appID = ").append(appID).toString());
        }
        unlock();
        return vo;
    }

    /**
     * 返回对应指定应用系统的角色树, 根节点名称为应用名称, 下面是根角色列表
     * @param appID int - 应用系统编号
     * @return Tree - 角色树
     */
    public Tree getAppRoleTree(int appID){
        // Returns the application's role tree, the same tree reload filled through getAppRoleTree.
        // An unknown appID returns null with -1002.
        lock();
        Error.clear();
        auto_check();
        TreeMap tree=null;
        ApplicationVO vo=(ApplicationVO)ApplicationList.get(new Integer(appID));
        if (vo==null){
            Error.setCode(-1002);
            Error.setDescription("读取子系统错误。");
            Error.setDisposal("请检查子系统是否存在。");
            Error.setDetail(new StringBuffer("appID = ").append(appID).toString());
            unlock();
            return null;
        }
        tree=vo.getAppRoleTree();
        unlock();
        return tree;
    }

    /**
     * 返回指定应用系统的根角色列表
     * @param appID int - 应用系统编号
     * @return List - 角色列表,返回RoleVO对象的List
     */
    public List getAppRootRoleList(int appID){
        // A root role is one whose tree ID is exactly four characters long. An unknown application
        // simply gives an empty list, and no error is set.
        lock();
        Error.clear();
        auto_check();
        List result=new ArrayList();
        for(int i=0;i<RoleList.size();i++){
            RoleVO rvo=(RoleVO)RoleList.get(i);
            int rappID=rvo.getAppID();
            String treeID=rvo.getTreeID();
            if(appID==rappID && treeID.length()==4){
                result.add(rvo);
            }
        }
        unlock();
        return result;
    }

    /**
     * 返回指定角色的子角色列表
     * @param roleID int - 父角色编号
     * @return List - 角色列表,返回RoleVO对象的List
     */
    public List getSubRoleList(int roleID){
        // Relies on RoleList order. Starting just after the parent's position, it walks forward
        // while entries share the parent's tree-ID prefix and application, and stops at the first
        // entry that does not.
        lock();
        Error.clear();
        auto_check();
        List result=new ArrayList();
        int index=RoleList.getIndex(new Integer(roleID));
        if(index>=0){
            RoleVO vo=(RoleVO)RoleList.get(index);
            String pid=vo.getTreeID();
            int  appID=vo.getAppID();
            for(int i=index+1;i<RoleList.size();i++){
                RoleVO rvo=(RoleVO)RoleList.get(i);
                String tid=rvo.getTreeID();
                // Only direct children, exactly four characters longer, are kept. For parent
                // "0001", "00010001" is kept, "000100010001" is passed over, and "0002" ends the
                // walk. An unknown roleID gives an empty list.
                if(tid.startsWith(pid)  && rvo.getAppID()==appID){
                    if(tid.length()==(pid.length()+4)){
                        result.add(rvo);
                    }
                }else{
                    break;
                }
            }
        }
        unlock();
        return result;
    }

    /**
     * 根据角色ID列表获得角色列表
     * @param role_ids int[] - 角色编号列表
     * @return List - 角色对象列表,返回RoleVO对象列表
     */
    public List getRoleList(int[] role_ids){
        // IDs with no cached role are left out without an error, so the result can be shorter than
        // the array. An empty array gives an empty list.
        Error.clear();
        auto_check();
        if(role_ids==null){
            Error.setCode(-1009);
            Error.setDescription("输入的角色编号数组为null。");
            Error.setDisposal("请检查输入的角色编号数组。");
            Error.setDetail(new StringBuffer("role_ids = ").append(role_ids).toString());
            return null;
        }
        lock();
        List result=new ArrayList();
        if(role_ids.length>0){
            for(int i=0;i<role_ids.length;i++){
                RoleVO vo=(RoleVO)RoleList.get(new Integer(role_ids[i]));
                if (vo!=null){
                    result.add(vo);
                }
            }
        }
        unlock();
        return result;
    }

    /**
     * 根角色编号获得角色对象
     * @param roleID int - 角色编号
     * @return Role - 角色对象
     */
    public Role getRole(int roleID){
        // A direct key lookup by roleID. A miss sets -1003 and returns null.
        lock();
        Error.clear();
        auto_check();
        Role vo=null;
        vo=(RoleVO)RoleList.get(new Integer(roleID));
        if (vo==null){
            Error.setCode(-1003);
            Error.setDescription("读取角色错误。");
            Error.setDisposal("请检查角色是否存在。");
            Error.setDetail(new StringBuffer("roleID = ").append(roleID).toString());
        }
        unlock();
        return vo;
    }


    /**
     * 筛选出适合指定人员的指定应用系统的菜单树
     * @param appID int - 应用系统编号
     * @param userID int - 人员用户编号
     * @return Tree - 菜单树, 根节点应用名称, 下面是根菜单列表
     */
    public Tree getAppMenuTree(int appID, int userID) {
        // Builds a new tree on each call from the menus granted to the user's roles in this
        // application, so two users of one application can get different trees.
        lock();
        Error.clear();
        auto_check();
        TreeMap tree=new TreeMap();
        List list=new ArrayList();
        SysUserVO svo=(SysUserVO)UserList.get(new Integer(userID));
        if (svo==null){
            Error.setCode(-1001);
            Error.setDescription("读取用户错误。");
            Error.setDisposal("请检查用户是否存在。");
            Error.setDetail(new StringBuffer("userID = ").append(userID).toString());
            unlock();
            return null;
        }
        if(svo!=null){
            List userRoleList=svo.getUserRoleList();
            for(int i=0;i<userRoleList.size();i++){
                RoleVO rvo=(RoleVO)userRoleList.get(i);
                // Roles that belong to other applications are skipped, so only this application's
                // grants contribute.
                if(rvo.getAppID()!=appID){
                    continue;
                }
                // A menu reached through two of the user's roles is added once for each role,
                // because no duplicate check is made.
                List roleMenuList=rvo.getRoleMenuList();
                for(int j=0; j<roleMenuList.size(); j++){
                    AppObjectVO aovo=(AppObjectVO)roleMenuList.get(j);
                    int sappID=aovo.getAppID();
                    if (appID==sappID){
                        list.add(aovo);
                    }
                }
            }
        }
        // Sorting by tree ID before appending puts parents ahead of their children, the same
        // ordering reload gives each role's menu list.
        Comparator c=new AppObjectComparator();
        Collections.sort(list, c);
        // The application is checked only after the list has been built. An unknown appID returns
        // null with -1002, even when the user exists.
        ApplicationVO curAppVO=(ApplicationVO)ApplicationList.get(new Integer(appID));
        if (curAppVO==null){
            Error.setCode(-1002);
            Error.setDescription("读取子系统错误。");
            Error.setDisposal("请检查子系统是否存在。");
            Error.setDetail(new StringBuffer("appID = ").append(appID).toString());
            unlock();
            return null;
        }
        if(curAppVO!=null){
            tree.setRootTreeItem("ROOT",curAppVO.getName());
            for(int k=0;k<list.size();k++){
                AppObjectVO avo=(AppObjectVO)list.get(k);
                String tid=new StringBuffer("ROOT").append(avo.getTreeID()).toString();
                String pid=tid.substring(0,tid.length()-4);
                tree.appendSubTreeItem(pid,tid,avo);
            }
        }
        unlock();
        return tree;
    }

    /**
     * Orders application objects by String.compareTo on their tree IDs. This is what puts a parent
     * before its descendants in every sort in this class.
     */
    protected class AppObjectComparator implements Comparator{
        public int compare(Object o1,Object o2){
            AppObjectVO ao1=(AppObjectVO)o1;
            AppObjectVO ao2=(AppObjectVO)o2;
            String t1=ao1.getTreeID();
            String t2=ao2.getTreeID();
            return t1.compareTo(t2);
        }
    }

    /**
     * 返回指定应用系统的根菜单列表
     * @param appID int - 应用系统编号
     * @return List - 菜单列表,返回AppObjectVO对象的List
     */
    public List getAppRootMenuList(int appID){
        // Applies the same four-character root rule as roles, limited to MENU objects, so PAGE
        // objects at root level are left out.
        lock();
        Error.clear();
        auto_check();
        List result=new ArrayList();
        for(int i=0;i<AppObjectList.size();i++){
            AppObjectVO aovo=(AppObjectVO)AppObjectList.get(i);
            int rappID=aovo.getAppID();
            String otype=aovo.getObjectType();
            String treeID=aovo.getTreeID();
            if(appID==rappID && treeID.length()==4 && "MENU".equalsIgnoreCase(otype)){
                result.add(aovo);
            }
        }
        unlock();
        return result;
    }

    /**
     * 返回指定菜单的子菜单列表
     * @param menuID int - 父菜单编号
     * @return List - 菜单列表, 返回AppObjectVO对象的List
     */
    public List getSubMenuList(int menuID){
        // The same forward walk as getSubRoleList. The walk stops at the first entry outside the
        // prefix or application, but a PAGE inside the range is only passed over, not a stopping
        // point.
        lock();
        Error.clear();
        auto_check();
        List result=new ArrayList();
        int index=AppObjectList.getIndex(new Integer(menuID));
        if(index>=0){
            AppObjectVO vo=(AppObjectVO)AppObjectList.get(index);
            String pid=vo.getTreeID();
            int  appID=vo.getAppID();
            for(int i=index+1;i<AppObjectList.size();i++){
                AppObjectVO aovo=(AppObjectVO)AppObjectList.get(i);
                String tid=aovo.getTreeID();
                if(tid.startsWith(pid) && aovo.getAppID()==appID){
                    if(tid.length()==(pid.length()+4) && "MENU".equalsIgnoreCase(aovo.getObjectType())){
                        result.add(aovo);
                    }
                }else{
                    break;
                }
            }
        }
        unlock();
        return result;
    }

    /**
     * 检查指定用户是否有权访问指定的页面
     * @param userID int - 要检查的人员用户编号
     * @param url String - 要访问的链接字符串
     * @return boolean - 是否有权访问该页面
     */
    public boolean canAccessURL(int userID, String url) {
        // Decides access in three steps. A URL that matches no object's link is allowed; an object
        // with authority level 0 or 1 is allowed; any other object is allowed only if the user and
        // the object share a role ID.
        Error.clear();
        auto_check();
        if (url == null) {
            Error.setCode( -1009);
            Error.setDescription("输入的链接字符串为null。");
            Error.setDisposal("请检查输入的链接字符串。");
            Error.setDetail(new StringBuffer("url = ").append(url).toString());
            return false;
        }
        lock();
        boolean result=false;
        AppObjectVO aovo = null;
        // The loop has no break: when several objects share the link, the last one in table order
        // decides.
        for (int i = 0; i < AppObjectList.size(); i++) {
            AppObjectVO vo = (AppObjectVO) AppObjectList.get(i);
            String link = vo.getLink();
            if (url.equals(link)) {
                aovo = vo;
            }
        }
        if (aovo == null) {
            //没有找到该页面
            result=true;
        }else{
            int authorityLevel=aovo.getAuthorityLevel();
            if(authorityLevel==0 || authorityLevel==1){
                result=true;
            }else{
                // An unknown userID leaves userRoleList null, which falls through with result
                // false.
                SysUserVO svo = (SysUserVO) UserList.get(new Integer(userID));
                List userRoleList = null;
                if (svo != null) {
                    userRoleList = svo.getUserRoleList();
                }
                List pageRoleList = aovo.getObjectRoleList();
                if (userRoleList != null && pageRoleList != null) {
                    for (int i = 0; i < userRoleList.size(); i++) {
                        RoleVO vo1 = (RoleVO) userRoleList.get(i);
                        for (int j = 0; j < pageRoleList.size(); j++) {
                            RoleVO vo2 = (RoleVO) pageRoleList.get(j);
                            // Roles are matched by ID, and the second break ends the outer loop at
                            // the first shared role.
                            if (vo1.getRoleID() == vo2.getRoleID()) {
                                result = true;
                                break;
                            }
                        }
                        if (result) {
                            break;
                        }
                    }
                }
            }
        }
        unlock();
        return result;
    }

    /**
     * 返回组织结构树, 第一层为"所有组织", 第二层是根组织列表
     * @return Tree - 组织结构树
     */
    public Tree getOrganizationTree(){
        // Builds a new tree on each call under a fixed root. Each organization is added in
        // OrganizationList order under the node formed by dropping the last four characters of
        // "ROOT" plus its tree ID.
        lock();
        Error.clear();
        auto_check();
        TreeMap tree=new TreeMap();
        String rootName="所有组织";
        String root_id="ROOT";
        tree.setRootTreeItem(root_id,rootName);
        for(int i=0; i<OrganizationList.size();i++){
            OrganizationVO org=(OrganizationVO)OrganizationList.get(i);
            String tid=new StringBuffer(String.valueOf(root_id)).append(org.getTreeID()).toString();
            String pid=tid.substring(0,tid.length()-4);
            tree.appendSubTreeItem(pid,tid,org);
        }
        unlock();
        return tree;
    }

    /**
     * 返回所有根组织列表
     * @return List - 组织列表,返回OrganizationVO对象的list
     */
    public List getRootOrganizationList(){
        // Root organizations are those whose tree ID is exactly four characters long, returned in
        // load order.
        lock();
        Error.clear();
        auto_check();
        List result=new ArrayList();
        for(int i=0;i<OrganizationList.size();i++){
            OrganizationVO ovo=(OrganizationVO)OrganizationList.get(i);
            String treeID=ovo.getTreeID();
            if(treeID.length()==4){
                result.add(ovo);
            }
        }
        unlock();
        return result;
    }

    /**
     * 返回指定组织的下级组织
     * @param orgID int - 组织编号
     * @return List - 组织列表,返回OrganizationVO对象的List
     */
    public List getSubOrganizationList(int orgID){
        // The same forward walk as getSubRoleList, but without an application check, since
        // organizations are not split by application.
        lock();
        Error.clear();
        auto_check();
        List result=new ArrayList();
        int index=OrganizationList.getIndex(new Integer(orgID));
        if(index>=0){
            OrganizationVO vo=(OrganizationVO)OrganizationList.get(index);
            String pid=vo.getTreeID();
            for(int i=index+1;i<OrganizationList.size();i++){
                OrganizationVO ovo=(OrganizationVO)OrganizationList.get(i);
                String tid=ovo.getTreeID();
                if(tid.startsWith(pid)){
                    if(tid.length()==(pid.length()+4)){
                        result.add(ovo);
                    }
                }else{
                    break;
                }
            }
        }
        unlock();
        return result;
    }

    /**
     * 根据组织编号获得组织对象
     * @param orgID int - 组织编号
     * @return Organization - 组织对象
     */
    public Organization getOrganization(int orgID){
        lock();
        Error.clear();
        auto_check();
        Organization vo=null;
        // A direct key lookup by orgID. A miss sets -1004 and returns null.
        vo=(Organization)OrganizationList.get(new Integer(orgID));
        if (vo==null){
            Error.setCode(-1004);
            Error.setDescription("读取组织对象错误。");
            Error.setDisposal("请检查组织是否存在。");
            Error.setDetail(new StringBuffer("orgID = ").append(orgID).toString());
        }
        unlock();
        return vo;
    }



    /**
     * 根据组织代码获得组织对象
     * @param code String - 组织代码
     * @return Organization - 组织对象
     */
    public Organization getOrganization(String code, int sourceAppID){
        // Unlike the ID lookup, this asks the database through OrganizationDAO, with no auto_check
        // and no m_lock. When several organizations match, the first in the DAO's list wins; when
        // none match, the result is null and no error is set.
        Error.clear();
        OrganizationDAO odao=new OrganizationDAO();
        Organization vo=null;
        try{
            odao.open();
            List list=odao.getOrganizationListByCode(code, sourceAppID);
            if ((list!=null) && (list.size()>0)){
                vo=(Organization)list.get(0);
            }
        }catch(Exception e){
            Error.setCode(-1000);
            Error.setDescription("读取指定的组织对象错误。");
            Error.setReason(new StringBuffer("发生异常：").append(e.toString()).toString());
            Error.setDisposal("请检查数据库连接情况。");
            Error.setDetail(new StringBuffer("code = ").append(code).toString());
            e.printStackTrace();
        }finally{
            odao.close();
        }
        return vo;
    }



    /**
     * 返回指定组织下的人员列表
     * @param orgID int - 组织编号
     * @return List - 人员列表,返回HumanVO列表
     */
    public List getHumanListOnOrganization(int orgID){
        // Copies the organization's person list into a new ArrayList, so adding to or removing
        // from the result leaves the cached list as it is.
        lock();
        Error.clear();
        auto_check();
        List result=new ArrayList();
        OrganizationVO vo=(OrganizationVO)OrganizationList.get(new Integer(orgID));
        if(vo==null){
            Error.setCode(-1004);
            Error.setDescription("读取组织对象错误。");
            Error.setDisposal("请检查组织是否存在。");
            Error.setDetail(new StringBuffer("orgID = ").append(orgID).toString());
            unlock();
            return null;
        }
        for(int i=0;i<vo.getOrganizationHumanList().size();i++){
            result.add(vo.getOrganizationHumanList().get(i));
        }
        unlock();
        return result;
    }

    /**
     * 返回指定人员的组织列表
     * @param humanID int - 人员编号
     * @return List - 组织列表,返回OrganizationVO列表
     */
    public List getOrganizationListOnHuman(int humanID){
        // Copies the person's organization list into a new ArrayList, the same way
        // getHumanListOnOrganization copies people.
        lock();
        Error.clear();
        auto_check();
        List result=new ArrayList();
        HumanVO vo=(HumanVO)HumanList.get(new Integer(humanID));
        if(vo==null){
            Error.setCode(-1005);
            Error.setDescription("读取人员对象错误。");
            Error.setDisposal("请检查人员是否存在。");
            Error.setDetail(new StringBuffer("humanID = ").append(humanID).toString());
            unlock();
            return null;
        }
        if(vo!=null){
            for(int i=0;i<vo.getHumanOrganizationList().size();i++){
                result.add(vo.getHumanOrganizationList().get(i));
            }
        }
        unlock();
        return result;
    }

    /**
     * 返回指定人员编号的人员对象
     * @param humanID int - 人员编号
     * @return Human - 人员对象
     */
    public Human getHuman(int humanID){
        // A direct key lookup by humanID. A miss sets -1005 and returns null.
        lock();
        Error.clear();
        auto_check();
        Human vo=null;
        vo=(HumanVO)HumanList.get(new Integer(humanID));
        if (vo==null){
            Error.setCode(-1005);
            Error.setDescription("读取人员对象错误。");
            Error.setDisposal("请检查人员是否存在。");
            Error.setDetail(new StringBuffer("humanID = ").append(humanID).toString());
        }
        unlock();
        return vo;
    }

    /**
     * 返回指定人员编号的所有用户列表
     * @param humanID int - 人员编号
     * @return List - 用户列表,返回SysUserVO对象列表
     */
    public List getUserListOnHuman(int humanID){
        // Returns the result of getHumanUserList directly, without the copy the two list methods
        // above make.
        lock();
        Error.clear();
        auto_check();
        List result=null;
        HumanVO vo=(HumanVO)HumanList.get(new Integer(humanID));
        if (vo==null){
            Error.setCode(-1005);
            Error.setDescription("读取人员对象错误。");
            Error.setDisposal("请检查人员是否存在。");
            Error.setDetail(new StringBuffer("humanID = ").append(humanID).toString());
        }else{
            result=vo.getHumanUserList();
        }
        unlock();
        return result;
    }

    /**
     * 添加一条应用系统日志
     * @param appID int - 应用系统编号
     * @param userID int - 用户编号
     * @param operation String - 操作内容
     * @param content String - 日志内容
     * @param result String - 操作结果
     * @return boolean - 写入成功返回true, 失败返回false
     */
    public boolean writeAppLog(int appID, int userID, String operation, String content, String result) {
        // Writes straight to the database in its own committed transaction, and nothing in the
        // cache changes. A null text argument is rejected before a connection is opened.
        Error.clear();
        auto_check();
        if (operation == null || content == null || result == null) {
            Error.setCode( -1009);
            Error.setDescription("输入的操作、日志内容或操作结果为null。");
            Error.setDisposal("请检查输入的参数。");
            Error.setDetail(new StringBuffer("operation = ").append(operation).append(", content = ").append(content).append(", result = ").append(result).toString());
            return false;
        }
        SystemDAO sdao = new SystemDAO();
        try {
            sdao.open();
            sdao.writeAppLog(appID, userID, operation, content, result);
            sdao.commit();
        } catch (Exception ex) {
            // The write is rolled back, and every argument is appended to the error detail on its
            // own line.
            sdao.rollback();
            Error.setCode( -1000);
            Error.setDescription("读取指定人员的帐户列表错误。");
            Error.setReason(new StringBuffer("发生异常：").append(ex.toString()).toString());
            Error.setDisposal("请检查缓存情况。");
            Error.appendDetailLN(new StringBuffer("appID = ").append(appID).toString());
            Error.appendDetailLN(new StringBuffer("userID = ").append(userID).toString());
            Error.appendDetailLN(new StringBuffer("operation = ").append(operation).toString());
            Error.appendDetailLN(new StringBuffer("content = ").append(content).toString());
            Error.appendDetailLN(new StringBuffer("result = ").append(result).toString());
            ex.printStackTrace();
            return false;
        } finally {
            sdao.close();
        }
        return true;
    }

    /** 返回指定用户下的应用系统列表 - 返回用户角色包含的应用对象列表
     * 如果用户编号小于等于0, 则返回系统内的所有应用系统列表
     * @param userID int - 用户编号
     * @return List - 返回用户下的应用系统列表,列表内元素为ApplicationVO
     */
    public List getApplicationList(int userID) {
        // A userID of 0 or less returns every application in load order. Otherwise the result
        // holds the applications that any of the user's roles belong to.
        lock();
        Error.clear();
        auto_check();
        List result = new ArrayList();
        if (userID <= 0) {
            for (int i = 0; i < ApplicationList.size(); i++) {
                ApplicationVO avo = (ApplicationVO) ApplicationList.get(i);
                result.add(avo);
            }
        }
        else {
            SysUserVO vo = (SysUserVO) UserList.get(new Integer(userID));
            if (vo != null) {
                // One slot per application position marks which ones the user reaches. For
                // example, roles in applications at positions 2, 0 and 2 mark slots 0 and 2, so
                // each application appears once and in table order, not role order.
                int[] indexes = new int[ApplicationList.size()];
                for (int i = 0; i < indexes.length; i++) {
                    indexes[i] = -1;
                }
                List list = vo.getUserRoleList();
                for (int i = 0; i < list.size(); i++) {
                    RoleVO rvo = (RoleVO) list.get(i);
                    Integer key = new Integer(rvo.getAppID());
                    int index = ApplicationList.getIndex(key);
                    // An appID with no cached application gives a negative index and is ignored.
                    if (index >= 0 && index < indexes.length) {
                        indexes[index] = index;
                    }
                }
                for (int i = 0; i < indexes.length; i++) {
                    if (indexes[i] >= 0) {
                        ApplicationVO avo = (ApplicationVO) ApplicationList.get(indexes[i]);
                        result.add(avo);
                    }
                }
            }
        }
        unlock();
        return result;
    }

    /**
     * Groups are not cached. Each call reads the DAO's group list and builds a new tree rooted at
     * "ROOT" with the same four-character parent rule. If an exception occurs, the tree built so
     * far, possibly only the root, is still returned.
     */
    public Tree getGroupTree(){
        Error.clear();
        TreeMap tree=new TreeMap();
        String rootName="所有群组";
        String root_id="ROOT";
        tree.setRootTreeItem(root_id,rootName);
        SystemCacheDAO sdao=new SystemCacheDAO();
        try{
            sdao.open();
            List groupList=sdao.getGroupTree();
            for(int i=0; i<groupList.size(); i++){
                GroupVO group=(GroupVO)groupList.get(i);
                String tid=new StringBuffer(String.valueOf(root_id)).append(group.getTreeID()).toString();
                String pid=tid.substring(0,tid.length()-4);
                tree.appendSubTreeItem(pid,tid,group);
            }
        }catch(Exception ex){
            Error.setCode(-1000);
            Error.setDescription("读取群组结构树错误。");
            Error.setReason(new StringBuffer("发生异常：").append(ex.toString()).toString());
            Error.setDisposal("请检查数据库连接情况。");
            ex.printStackTrace();
        }finally{
            sdao.close();
        }
        return tree;
    }

    /**
     * 返回第一层群组列表
     * @return java.util.List
     */
    public List getRootGroupList(){
        // Reads from the database on each call. An exception leaves a null result with Error set.
        Error.clear();
        SystemCacheDAO sdao=new SystemCacheDAO();
        List result=null;
        try{
            sdao.open();
            result=sdao.getRootGroupList();
        }catch(Exception ex){
            Error.setCode(-1000);
            Error.setDescription("读取根群组列表(第一层)错误。");
            Error.setReason(new StringBuffer("发生异常：").append(ex.toString()).toString());
            Error.setDisposal("请检查数据库连接情况。");
            ex.printStackTrace();
        }finally{
            sdao.close();
        }
        return result;
    }

    /**
     * 返回下级群组列表
     * @param groupID int - 群组ID
     * @return java.util.List
     */
    public List getSubGroupList(int groupID){
        // Selects the group first, so a missing group gives null with -1007 rather than a list
        // query.
        Error.clear();
        List result=null;
        GroupVO vo=new GroupVO();
        vo.setGroupID(groupID);
        SystemCacheDAO sdao=new SystemCacheDAO();
        try{
            sdao.open();
            vo=(GroupVO)sdao.select((GroupVO)vo);
            if(vo!=null){
                result=sdao.getSubGroupListByGroupID(groupID);
            }else{
                Error.setCode(-1007);
                Error.setDescription("读取群组对象错误。");
                Error.setDisposal("请检查群组是否存在。");
                Error.setDetail(new StringBuffer("groupID = ").append(groupID).toString());
            }
        }catch(Exception ex){
            Error.setCode(-1000);
            Error.setDescription("读取子群组列表错误。");
            Error.setReason(new StringBuffer("发生异常：").append(ex.toString()).toString());
            Error.setDisposal("请检查数据库连接情况。");
            Error.setDetail(new StringBuffer("groupID = ").append(groupID).toString());
            ex.printStackTrace();
        }finally{
            sdao.close();
        }
        return result;
    }

    /**
     * 返回群组编号对应的群组对象
     * @param groupID int - 群组编号
     * @return Group
     */
    public Group getGroup(int groupID){
        // The return inside try still runs the finally block, so the DAO is closed on every path.
        Error.clear();
        Group vo=new GroupVO();
        vo.setGroupID(groupID);
        SystemCacheDAO sdao=new SystemCacheDAO();
        try{
            sdao.open();
            vo=(GroupVO)sdao.select((GroupVO)vo);
            if(vo!=null){
                return vo;
            }else{
                Error.setCode(-1007);
                Error.setDescription("读取群组对象错误。");
                Error.setDisposal("请检查群组是否存在。");
                Error.setDetail(new StringBuffer("groupID = ").append(groupID).toString());
            }
        }catch(Exception ex){
            Error.setCode(-1000);
            Error.setDescription("读取指定的群组对象错误。");
            Error.setReason(new StringBuffer("发生异常：").append(ex.toString()).toString());
            Error.setDisposal("请检查数据库连接情况。");
            Error.setDetail(new StringBuffer("groupID = ").append(groupID).toString());
            ex.printStackTrace();
            return null;
        }finally{
            sdao.close();
        }
        return null;
    }

    /**
     * 返回指定人员对应的群组列表
     * @param humanID int - 人员ID
     * @return java.util.List
     */
    public List getGroupListOnHuman(int humanID){
        // Checks the person against the cached HumanList before opening the DAO, so an unknown
        // person costs no database query. The group list itself comes from the database.
        Error.clear();
        auto_check();
        List result=null;
        SystemCacheDAO sdao=new SystemCacheDAO();
        try{
            HumanVO vo=(HumanVO)HumanList.get(new Integer(humanID));
            if(vo!=null){
                sdao.open();
                result=sdao.getGroupListOnHumanByHumanID(humanID);
            }else{
                Error.setCode(-1005);
                Error.setDescription("读取人员对象错误。");
                Error.setDisposal("请检查人员是否存在。");
                Error.setDetail(new StringBuffer("humanID = ").append(humanID).toString());
            }
        }catch(Exception ex){
            Error.setCode(-1000);
            Error.setDescription("读取指定人员所在的群组列表错误。");
            Error.setReason(new StringBuffer("发生异常：").append(ex.toString()).toString());
            Error.setDisposal("请检查数据库连接情况。");
            Error.setDetail(new StringBuffer("humanID = ").append(humanID).toString());
            ex.printStackTrace();
        }finally{
            sdao.close();
        }
        return result;
    }

    /**
     * 返回指定群组下的人员列表
     * @param groupID int - 群组ID
     * @return java.util.List
     */
    public List getHumanListOnGroup(int groupID){
        // Confirms that the group exists by selecting it before asking for its members, in the
        // same way as getSubGroupList.
        Error.clear();
        List result=null;
        Group vo=new GroupVO();
        vo.setGroupID(groupID);
        SystemCacheDAO sdao=new SystemCacheDAO();
        try{
            sdao.open();
            vo=(GroupVO)sdao.select((GroupVO)vo);
            if(vo!=null){
                result=sdao.getHumanListOnGroupByGroupID(groupID);
            }else{
                Error.setCode(-1007);
                Error.setDescription("读取群组对象错误。");
                Error.setDisposal("请检查群组是否存在。");
                Error.setDetail(new StringBuffer("groupID = ").append(groupID).toString());
            }
        }catch(Exception ex){
            Error.setCode(-1000);
            Error.setDescription("读取指定群组中的人员列表错误。");
            Error.setReason(new StringBuffer("发生异常：").append(ex.toString()).toString());
            Error.setDisposal("请检查数据库连接情况。");
            Error.setDetail(new StringBuffer("groupID = ").append(groupID).toString());
            ex.printStackTrace();
        }finally{
            sdao.close();
        }
        return result;
    }

    /**
     * 返回用户对应的人员编号
     * @param userID int - 用户编号
     * @return int - 人员编号, 失败返回Integer.MIN_VALUE
     */
    public int getHumanIDOfUser(int userID){
        // Reads the person ID that reload stored on the cached user from the person-user grid. It
        // does not call auto_check, so before the first load every ID misses.
        Error.clear();
        int result=Integer.MIN_VALUE;
        SysUserVO vo=(SysUserVO)UserList.get(new Integer(userID));
        if(vo==null){
            Error.setCode(-1001);
            Error.setDescription("读取用户错误。");
            Error.setDisposal("请检查用户是否存在。");
            Error.setDetail(new StringBuffer("userID = ").append(userID).toString());
            return Integer.MIN_VALUE;
        }
        result=vo.getHumanID();
        // A negative stored person ID is reported as -1005 and turned into Integer.MIN_VALUE, the
        // same value returned for a missing user.
        if(result<0){
            Error.setCode(-1005);
            Error.setDescription("读取人员错误。");
            Error.setDisposal("请检查该用户是否关联到指定的人员。");
            Error.setDetail(new StringBuffer("userID = ").append(userID).toString());
            result=Integer.MIN_VALUE;
        }
        return result;
    }

    /**
     * 返回指定名称的字典表
     * @param table_name String - 字典表名称
     * @return DictionaryTable
     */
    public DictionaryTable getDictionaryTable(String table_name){
        // Wraps the DataGrid returned for table_name in a new DictionaryTableImpl. The finally
        // block closes the DAO after the return value has been computed.
        Error.clear();
        SystemDAO basedao=new SystemDAO();
        try{
            basedao.open();
            DataGrid grid=basedao.getDictionaryData(table_name);
            DictionaryTableImpl table=new DictionaryTableImpl();
            table.setTableName(table_name);
            table.setDataGrid(grid);
            return table;
        }catch(Exception ex){
            Error.setCode(-1000);
            Error.setDescription("读取用户对应的人员编号错误。");
            Error.setReason(new StringBuffer("发生异常：").append(ex.toString()).toString());
            Error.setDisposal("请检查数据库连接情况。");
            ex.printStackTrace();
            return null;
        }finally{
            basedao.close();
        }
    }

    /**
     * 返回指定名称的多个字典表
     * @param table_names String[] - 字典表名称数组
     * @return DictionaryTable[]
     */
    public DictionaryTable[] getDictionaryTables(String[] table_names){
        // All tables are read over one connection. If any table fails, the whole call returns
        // null, discarding the tables already read.
        Error.clear();
        SystemDAO basedao=new SystemDAO();
        try{
            basedao.open();
            DictionaryTableImpl[] tables=new DictionaryTableImpl[table_names.length];
            for(int i=0;i<tables.length;i++){
                DataGrid grid=basedao.getDictionaryData(table_names[i]);
                tables[i]=new DictionaryTableImpl();
                tables[i].setTableName(table_names[i]);
                tables[i].setDataGrid(grid);
            }
            return tables;
        }catch(Exception ex){
            Error.setCode(-1000);
            Error.setDescription("读取用户对应的人员编号错误。");
            Error.setReason(new StringBuffer("发生异常：").append(ex.toString()).toString());
            Error.setDisposal("请检查数据库连接情况。");
            ex.printStackTrace();
            return null;
        }finally{
            basedao.close();
        }
    }

    /**
     * 注册用户：由SystemManagerImpl写入数据库，成功后重新加载缓存
     * @return SysUser - 新注册的用户，失败返回null
     */
    public SysUser registerUser(int regionID, int loginType, String displayName, String loginName, String password,
            int defaultAppID, int humanType, int humanID){
        // Passes the write to a new SystemManagerImpl and reloads the cache under m_lock only when
        // a user comes back.
        SystemManagerImpl impl=new SystemManagerImpl();
        SysUser vo=impl.registerUser(regionID, loginType, displayName, loginName, password, defaultAppID, humanType, humanID);
        if(vo!=null){ lock(); restart(); unlock(); }
        // Error is replaced by impl's error object rather than copied into, so later getLastError
        // calls return that object. The reload above ran before the swap.
        Error=impl.Error;
        return vo;
    }

    /**
     * 注销指定的用户
     * @param userID int - 用户编号
     * @return boolean - 删除了记录返回true
     */
    public boolean unregisterUser(int userID){
        // The deletion is committed before the reload, so restart reads the tables without the
        // user. A count of zero skips the reload and returns false.
        Error.clear();
        UserDAO udao=new UserDAO();
        try{
            udao.open();
            int n=udao.deleteUser(userID);
            udao.commit();
            if(n>0){ lock(); restart(); unlock(); }
            return n>0;
        }catch(Exception ex){
            Error.setCode(-1000);
            Error.setDescription("注销用户失败，数据已回滚。");
            Error.setReason(new StringBuffer("发生异常：").append(ex.toString()).toString());
            Error.setDisposal("请检查数据库连接情况。");
            Error.appendDetailLN(new StringBuffer("UserID = ").append(userID).toString());
            ex.printStackTrace();
            udao.rollback();
            return false;
        }finally{
            udao.close();
        }
    }

    /**
     * 对用户授权：由SystemManagerImpl重新设置数据库中用户的角色，然后重新加载缓存
     * @return boolean - 写入了角色返回true
     */
    public boolean grantRolesToUser(int userID, int[] roleIDs){
        SystemManagerImpl impl=new SystemManagerImpl();
        boolean result=impl.grantRolesToUser(userID, roleIDs);
        // Reloads whether or not the grant succeeded, then takes over impl's error object in the
        // same way registerUser does.
        lock(); restart(); unlock();
        Error=impl.Error;
        return result;
    }

    /**
     * 根据应用系统编号和角色代码获得角色对象
     * @param appID int - 应用系统编号
     * @param code String - 角色代码
     * @return Role
     */
    public Role getRole(int appID, String code){
        // Reads from the database through RoleDAO, not from RoleList, and does not trigger
        // auto_check.
        Error.clear();
        RoleDAO rdao=new RoleDAO();
        try{
            rdao.open();
            return rdao.getRole(appID, code);
        }catch(Exception ex){
            Error.setCode(-1000);
            Error.setDescription("获取角色失败。");
            Error.setReason(new StringBuffer("发生异常：").append(ex.toString()).toString());
            Error.setDisposal("请检查数据库连接情况。");
            Error.appendDetailLN(new StringBuffer("AppID = ").append(appID).toString());
            Error.appendDetailLN(new StringBuffer("Code = ").append(code).toString());
            ex.printStackTrace();
            return null;
        }finally{
            rdao.close();
        }
    }

    /**
     * 根据应用系统编号和角色代码获得子角色列表
     * @param appID int - 应用系统编号
     * @param code String - 角色代码
     * @return List
     */
    public List getSubRoleList(int appID, String code){
        // Also goes to the database through RoleDAO, selecting by application and role code rather
        // than by a cached roleID.
        Error.clear();
        RoleDAO rdao=new RoleDAO();
        try{
            rdao.open();
            return rdao.getSubRoleList(appID, code);
        }catch(Exception ex){
            Error.setCode(-1000);
            Error.setDescription("获取角色列表失败。");
            Error.setReason(new StringBuffer("发生异常：").append(ex.toString()).toString());
            Error.setDisposal("请检查数据库连接情况。");
            Error.appendDetailLN(new StringBuffer("AppID = ").append(appID).toString());
            Error.appendDetailLN(new StringBuffer("Code = ").append(code).toString());
            ex.printStackTrace();
            return null;
        }finally{
            rdao.close();
        }
    }

    /**
     * 返回外部人员的用户列表
     * @param humanType int - 人员类型
     * @param humanIDs int[] - 人员编号数组
     * @return List
     */
    public List getExternalUserList(int humanType, int[] humanIDs){
        // Passes the query straight through to UserDAO. An exception returns null with both
        // arguments in the error detail.
        Error.clear();
        UserDAO udao=new UserDAO();
        try{
            udao.open();
            return udao.getExternalUserList(humanType, humanIDs);
        }catch(Exception ex){
            Error.setCode(-1000);
            Error.setDescription("返回经纪人帐户列表失败。");
            Error.setReason(new StringBuffer("发生异常：").append(ex.toString()).toString());
            Error.setDisposal("请检查数据库连接情况。");
            Error.appendDetailLN(new StringBuffer("humanType = ").append(humanType).toString());
            Error.appendDetailLN(new StringBuffer("humanIDs = ").append(humanIDs).toString());
            ex.printStackTrace();
            return null;
        }finally{
            udao.close();
        }
    }

    /**
     * 返回用户对应的原人员编号
     * @param userID int - 用户编号
     * @return int - 原人员编号, 失败返回Integer.MIN_VALUE
     */
    public int getOldHumanIDOfUser(int userID){
        // Goes to the database: the user row is selected first, and only a valid user has its
        // earlier person ID looked up through a HumanDAO created from basedao. A missing user
        // returns Integer.MIN_VALUE with -1001; an invalid one returns it with -1010.
        Error.clear();
        SystemDAO basedao=new SystemDAO();
        int result=Integer.MIN_VALUE;
        SysUserVO vo=new SysUserVO();
        vo.setUserID(userID);
        try{
            basedao.open();
            vo=(SysUserVO)basedao.select(vo);
            if(vo==null){
                Error.setCode(-1001);
                Error.setDescription("读取用户错误。");
                Error.setDisposal("请检查用户是否存在。");
                Error.setDetail(new StringBuffer("userID = ").append(userID).toString());
            }else if(vo.getValid()){
                HumanDAO hdao=(HumanDAO)basedao.createDAO(HumanDAO.class);
                result=hdao.getOldHumanIDOfUser(userID);
                return result;
            }else{
                Error.setCode(-1010);
                Error.setDescription("此用户为无效状态。");
                Error.setDisposal("请检查用户的有效位。");
                Error.setDetail(new StringBuffer("userID = ").append(userID).toString());
            }
        }catch(Exception ex){
            Error.setCode(-1000);
            Error.setDescription("读取用户对应的原人员编号错误。");
            Error.setReason(new StringBuffer("发生异常：").append(ex.toString()).toString());
            Error.setDisposal("请检查数据库连接情况。");
            Error.appendDetailLN(new StringBuffer("userID = ").append(userID).toString());
            ex.printStackTrace();
            return result;
        }finally{
            basedao.close();
        }
        return Integer.MIN_VALUE;
    }

    /**
     * 返回指定姓名的内部人员的用户列表
     * @param name String - 人员姓名
     * @return List
     */
    public List getUserListOnHumanName(String name){
        // Passes the query straight to UserDAO. An exception returns null with the name in the
        // error detail.
        Error.clear();
        UserDAO udao=new UserDAO();
        try{
            udao.open();
            return udao.getUserListOnHumanName(name);
        }catch(Exception ex){
            Error.setCode(-1000);
            Error.setDescription("返回指定姓名的内部人员的用户列表失败。");
            Error.setReason(new StringBuffer("发生异常：").append(ex.toString()).toString());
            Error.setDisposal("请检查数据库连接情况。");
            Error.setDetail(new StringBuffer("name = ").append(name).toString());
            ex.printStackTrace();
            return null;
        }finally{
            udao.close();
        }
    }

    /**
     * 返回指定名称的内部组织的用户列表
     * @param name String - 组织名称
     * @return List
     */
    public List getUserListOnOrgName(String name){
        // Passes the query straight to UserDAO by organization name. An exception returns null
        // with the name in the error detail.
        Error.clear();
        UserDAO udao=new UserDAO();
        try{
            udao.open();
            return udao.getUserListOnOrgName(name);
        }catch(Exception ex){
            Error.setCode(-1000);
            Error.setDescription("返回指定名称的内部组织的用户列表失败。");
            Error.setReason(new StringBuffer("发生异常：").append(ex.toString()).toString());
            Error.setDisposal("请检查数据库连接情况。");
            Error.setDetail(new StringBuffer("name = ").append(name).toString());
            ex.printStackTrace();
            return null;
        }finally{
            udao.close();
        }
    }

    /**
     * 返回用户表和人员表中指定字段的信息
     * @param columnNames String[] - 字段名称数组
     * @param userIDs int[] - 用户编号数组
     * @return DataGrid
     */
    public DataGrid getHumanAndUserOnColumnNames(String[] columnNames, int[] userIDs){
        // Passes both arrays to UserDAO and returns its DataGrid unchanged, or null on an
        // exception.
        Error.clear();
        UserDAO udao=new UserDAO();
        try{
            udao.open();
            return udao.getHumanAndUserOnColumnNames(columnNames, userIDs);
        }catch(Exception ex){
            Error.setCode(-1000);
            Error.setDescription("返回用户表和人员表的指定的字段名称的信息失败。");
            Error.setReason(new StringBuffer("发生异常：").append(ex.toString()).toString());
            Error.setDisposal("请检查数据库连接情况。");
            Error.appendDetailLN(new StringBuffer("columnNames = ").append(columnNames).toString());
            Error.appendDetailLN(new StringBuffer("userIDs = ").append(userIDs).toString());
            ex.printStackTrace();
            return null;
        }finally{
            udao.close();
        }
    }

    /**
     * 检查指定用户是否有未过期的系统消息
     * @param userID int - 用户编号
     * @return boolean
     */
    public boolean isUserHasNotes(int userID){
        // Finds the user's applications first, outside m_lock, since getApplicationList takes and
        // releases the lock itself. A userID of 0 or less therefore counts every application.
        List app_list=getApplicationList(userID);
        if(app_list.size()==0){
            return false;
        }
        lock();
        Date now=new Date();
        for(int n=0;n<NoteList.size();n++){
            NoteVO note=(NoteVO)NoteList.get(n);
            // A note counts only while the current time is before its end date, and only if it
            // names one of the user's applications.
            if(now.before(note.getEndDate())){
                for(int i=0;i<app_list.size();i++){
                    ApplicationVO app=(ApplicationVO)app_list.get(i);
                    if(note.containsAppID(app.getAppID())){
                        unlock();
                        return true;
                    }
                }
            }
        }
        unlock();
        return false;
    }

    /**
     * 返回指定用户未过期的系统消息列表
     * @param userID int - 用户编号
     * @return List - 返回NoteVO对象列表
     */
    public List getNoteListOfUser(int userID){
        // Applies the same date and application test as isUserHasNotes, but collects every
        // matching note instead of stopping at the first.
        lock();
        List result=new ArrayList();
        List app_list=getApplicationList(userID);
        if(app_list.size()>0){
            Date now=new Date();
            for(int n=0;n<NoteList.size();n++){
                NoteVO note=(NoteVO)NoteList.get(n);
                if(now.before(note.getEndDate())){
                    for(int i=0;i<app_list.size();i++){
                        ApplicationVO app=(ApplicationVO)app_list.get(i);
                        if(note.containsAppID(app.getAppID())){
                            // The break after adding means a note that names several of the user's
                            // applications is still added only once.
                            result.add(note);
                            break;
                        }
                    }
                }
            }
        }
        unlock();
        return result;
    }

    /**
     * Returns the shared Error object itself, so its contents change with the next call made on
     * this manager.
     */
    public SysError getLastError(){
        return (SysErrorImpl)Error;
    }

}
