/*
 * Interactive console driver that exercises a SystemManager: main reads commands from standard
 * input, turns each line into a method name plus a String[] of arguments, and reflectively invokes
 * the matching test_ method on one shared tester. Each test_ method parses its arguments, calls
 * one manager query or action, and prints the returned object, boolean, or an indexed list of ID
 * and name columns. After each call main times it, and displayResult reports success or the
 * manager's last error, so the manager instance is state shared across all commands. Input ends on
 * an empty line, end of stream, or exit.
 */
package com.renmenix.system.bo;

import com.renmenix.framework.util.ClassUtil;
import com.renmenix.framework.util.StringUtil;
import com.renmenix.system.interfaces.SystemManager;
import com.renmenix.system.interfaces.oi.AppObject;
import com.renmenix.system.interfaces.oi.Application;
import com.renmenix.system.interfaces.oi.Group;
import com.renmenix.system.interfaces.oi.Human;
import com.renmenix.system.interfaces.oi.Organization;
import com.renmenix.system.interfaces.oi.Role;
import com.renmenix.system.interfaces.oi.SysUser;
import com.renmenix.system.interfaces.util.CodeItem;
import com.renmenix.system.interfaces.util.DictionaryTable;
import com.renmenix.system.interfaces.util.SysError;
import com.renmenix.system.interfaces.util.Tree;
import com.renmenix.system.runtime.SystemFactory;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.List;

public class SystemManagerTester {

    /**
     * Fetched once in the constructor and reused by every test_ method and by displayResult, which
     * reads its last error after each command.
     */
    SystemManager manager ;
    public SystemManagerTester() {
        manager = SystemFactory.getSystemManager();

        // Prints the concrete class returned by the factory, so the console shows which
        // implementation is under test.
        System.out.println("START TO TEST: "+manager.getClass());
    }

    /**
     * A nonzero error code is reported as failure with all five error fields; code 0 prints only
     * the elapsed time. The result of getLastError is dereferenced directly, so it must be a
     * non-null SysError.
     */
    public void displayResult(long time){
        SysError se = manager.getLastError();
        if (se.getCode() !=0){
            System.out.println("运行结果("+"用时"+time+"ms)"+":[发生错误]");
            System.out.println("-------------------------------------");
            System.out.println("\t错误代码:"+se.getCode());
            System.out.println("\t错误描述:"+se.getDescription());
            System.out.println("\t错误原因:"+se.getReason());
            System.out.println("\t建议措施:"+se.getDisposal());
            System.out.println("\t详细信息:\r\n"+se.getDetail());
            System.out.println("-------------------------------------");
        }
        else{
            System.out.println("运行结果("+"用时"+time+"ms)"+":[成功]");
            System.out.println("-------------------------------------");
        }
    }

    public void test_getUser(String[] param){
        // Most tests parse numbers with StringUtil.getIntValue; test_getRoleList and
        // test_getExternalUserList use Integer.parseInt instead.
        int userID = StringUtil.getIntValue(param[0]);
        // Positive values select lookup by numeric ID, while zero or negative values fall back to
        // passing the raw text with a null second argument. Example: getUser 12 calls getUser(12),
        // while a token that parses to 0 calls getUser(token, null).
        if (userID>0){
            SysUser vo = manager.getUser(userID);
            System.out.println(vo);
        }else{
            SysUser vo = manager.getUser(param[0],null);
            System.out.println(vo);
        }

    }

    public void test_login(String[] param){
        String loginName = param[0];
        String password = param[1];
        // Command form is login, then name, then password; the word null gives a null password,
        // and the third argument is always passed as null.
        SysUser vo = manager.login(loginName,password,null);
        System.out.println(vo);
    }

    public void test_logout(String[] param){
        String loginName = param[0];
        boolean ret = manager.logout(loginName,null);
        System.out.println(ret);
    }

    public void test_getRoleListOnUser(String[] param){
        int userID = StringUtil.getIntValue(param[0]);
        List l = manager.getRoleListOnUser(userID);
        // A null list ends the test without printing anything.
        if (l ==null) return;
        // List tests print a count, then one line per element as the bracketed index, a tab, the
        // ID, a tab and the name.
        System.out.println("此用户共有"+l.size()+"个角色");
        for (int i=0; i<l.size(); i++){
            Role vo = (Role)l.get(i);
            System.out.println("["+i+"]\t"+vo.getRoleID()+"\t"+vo.getName());
        }
    }

    public void test_getUserListOnRole(String[] param){
        int roleID = StringUtil.getIntValue(param[0]);
        List l = manager.getUserListOnRole(roleID);
        System.out.println("此角色共包含"+l.size() +"个用户");
        for (int i=0; i<l.size(); i++){
            SysUser vo = (SysUser)l.get(i);
            System.out.println("["+i+"]\t"+vo.getUserID()+"\t"+vo.getLoginName());
        }
    }

    public void test_getApplication(String[] param){
        int appID = StringUtil.getIntValue(param[0]);
        // Unlike test_getUser, the comparison is >= 0, so a value of 0 is looked up as a numeric
        // ID and only negative values use the string overload.
        if (appID>=0){
            Application app = manager.getApplication(appID);
            System.out.println(app);
        }else{
            Application app = manager.getApplication(param[0]);
            System.out.println(app);
        }
    }

    public void test_getAppRoleTree(String[] param){
        int appID = StringUtil.getIntValue(param[0]);
        Tree t = manager.getAppRoleTree(appID);
        System.out.println(t);
    }

    public void test_getAppRootRoleList(String[] param){
        int appID = StringUtil.getIntValue(param[0]);
        List l=manager.getAppRootRoleList(appID);
        System.out.println("此子系统共有"+l.size()+"个根角色");
        for (int i=0;i<l.size();i++){
            Role vo = (Role) l.get(i);
            System.out.println("["+i+"]\t"+vo.getRoleID()+"\t"+vo.getName());
        }
    }

    public void test_getSubRoleList(String[] param){
        int roleID = StringUtil.getIntValue(param[0]);
        List l=manager.getSubRoleList(roleID);
        System.out.println("此角色共有"+l.size()+"子角色");
        for (int i=0;i<l.size();i++){
            Role vo = (Role) l.get(i);
            System.out.println("["+i+"]\t"+vo.getRoleID()+"\t"+vo.getName());
        }
    }

    public void test_getRoleList(String[] param){
        int[] role_ids = new int[param.length];
        // Every parameter becomes one role ID through Integer.parseInt, so a non-numeric token, or
        // one entered as null, throws NumberFormatException. Example: getRoleList 3 5 passes {3,
        // 5}.
        for (int i=0; i<param.length;i++){role_ids[i]=Integer.parseInt(param[i]);}
        List l = manager.getRoleList(role_ids);
        System.out.println("共有"+l.size()+"个角色");
        for (int i=0;i<l.size();i++){
            Role vo = (Role) l.get(i);
            System.out.println("["+i+"]\t"+vo.getRoleID()+"\t"+vo.getName());
        }
    }

    public void test_getRole(String[] param){
        int roleID = StringUtil.getIntValue(param[0]);
        Role vo = manager.getRole(roleID);
        System.out.println(vo);
    }

    public void test_getAppMenuTree(String[] param){
        int appID = StringUtil.getIntValue(param[0]);
        // Takes two parameters: the application ID first, then the user ID.
        int userID = StringUtil.getIntValue(param[1]);
        Tree t = manager.getAppMenuTree(appID,userID);
        System.out.println(t);
    }

    public void test_getAppRootMenuList(String[] param){
        int appID = StringUtil.getIntValue(param[0]);
        List l = manager.getAppRootMenuList(appID);
        System.out.println("此系统共有"+l.size()+"个根菜单");
        for (int i=0; i<l.size(); i++){
            // Each element is cast to the expected type, so a list holding any other type throws
            // ClassCastException.
            AppObject vo = (AppObject)l.get(i);
            System.out.println("["+i+"]\t"+vo.getObjectID()+"\t"+vo.getName());
        }
    }

    public void test_getSubMenuList(String[] param){
        int menuID = StringUtil.getIntValue(param[0]);
        List l = manager.getSubMenuList(menuID);
        System.out.println("此菜单共有"+l.size()+"个子菜单");
        for (int i=0; i<l.size(); i++){
            AppObject vo = (AppObject)l.get(i);
            System.out.println("["+i+"]\t"+vo.getObjectID()+"\t"+vo.getName());
        }
    }

    public void test_canAccessURL(String[] param){
        int userID = StringUtil.getIntValue(param[0]);
        String url = param[1];
        boolean ret = manager.canAccessURL(userID,url);
        System.out.println(ret);
    }

    public void test_getOrganizationTree(String[] param){
        // Takes no parameters; param is ignored, and a command with nothing after its name yields
        // an empty array.
        Tree t = manager.getOrganizationTree();
        System.out.println(t);
    }

    public void test_getRootOrganizationList(String[] param){
        List l=manager.getRootOrganizationList();
        System.out.println("共有"+l.size()+"个根组织");
        for (int i=0;i<l.size();i++){
            Organization vo = (Organization) l.get(i);
                        System.out.println("["+i+"]\t"+vo.getOrgID()+"\t"+vo.getName());
        }
    }

    public void test_getSubOrganizationList(String[] param){
        int orgID = StringUtil.getIntValue(param[0]);
        List l = manager.getSubOrganizationList(orgID);
        System.out.println("共有"+l.size()+"个子组织");
        for (int i=0;i<l.size();i++){
            Organization vo = (Organization) l.get(i);
                        System.out.println("["+i+"]\t"+vo.getOrgID()+"\t"+vo.getName());
        }
    }

    public void test_getOrganization(String[] param){
        int orgID = StringUtil.getIntValue(param[0]);
        Organization vo =manager.getOrganization(orgID);
        System.out.println(vo);
    }

    public void test_getHumanListOnOrganization(String[] param){
        int orgID = StringUtil.getIntValue(param[0]);
        List l = manager.getHumanListOnOrganization(orgID);
        System.out.println("此组织共有"+l.size()+"个人员");
        for (int i=0; i<l.size(); i++){
            Human vo = (Human)l.get(i);
            System.out.println("["+i+"]\t"+vo.getHumanID()+"\t"+vo.getName());
        }
    }

    public void test_getOrganizationListOnHuman(String[] param){
        int humanID = StringUtil.getIntValue(param[0]);
        List l=manager.getOrganizationListOnHuman(humanID);
        System.out.println("此人员共属于"+l.size()+"个组织");
        for (int i=0;i<l.size();i++){
            Organization vo = (Organization) l.get(i);
                        System.out.println("["+i+"]\t"+vo.getOrgID()+"\t"+vo.getName());
        }
    }

    public void test_getHuman(String[] param){
        int humanID = StringUtil.getIntValue(param[0]);
        Human vo=manager.getHuman(humanID);
        System.out.println(vo);
    }

    public void test_getUserListOnHuman(String[] param){
        int humanID = StringUtil.getIntValue(param[0]);
        List l = manager.getUserListOnHuman(humanID);
        System.out.println("此人员共有"+l.size()+"个用户");
        for (int i=0; i<l.size(); i++){
            SysUser vo = (SysUser)l.get(i);
                        System.out.println("["+i+"]\t"+vo.getUserID()+"\t"+vo.getLoginName());
        }
    }

    public void test_writeAppLog(String[] param){
        int appID = StringUtil.getIntValue(param[0]);
        int userID = StringUtil.getIntValue(param[1]);
        String operation = param[2];
        String content = param[3];
        String result = param[4];
        // Needs five parameters; because the command line is split on spaces, operation, content
        // and result are each a single token, and the word null passes null.
        boolean ret = manager.writeAppLog(appID,userID,operation,content,result);
        System.out.println(ret);
    }

    public void test_getApplicationList(String[] param){
        int userID = StringUtil.getIntValue(param[0]);
        List l=manager.getApplicationList(userID);
        System.out.println("此用户可以访问"+l.size()+"个应用");
        for (int i=0;i<l.size();i++){
            Application vo = (Application) l.get(i);
                        System.out.println("["+i+"]\t"+vo.getAppID()+"\t"+vo.getName());
        }
    }

    public void test_getGroupTree(String[] param){
        Tree t = manager.getGroupTree();
        System.out.println(t);
    }

    public void test_getRootGroupList(String[] param){
        List l=manager.getRootGroupList();
        System.out.println("共有"+l.size()+"个根群组");
        for (int i=0;i<l.size();i++){
            Group vo = (Group) l.get(i);
                        System.out.println("["+i+"]\t"+vo.getGroupID()+"\t"+vo.getName());
        }
    }

    public void test_getSubGroupList(String[] param){
        int groupID = StringUtil.getIntValue(param[0]);
        List l = manager.getSubGroupList(groupID);
        System.out.println("共有"+l.size()+"个子群组");
        for (int i=0;i<l.size();i++){
            Group vo = (Group) l.get(i);
                        System.out.println("["+i+"]\t"+vo.getGroupID()+"\t"+vo.getName());
        }
    }


    public void test_getGroup(String[] param){
        int groupID = StringUtil.getIntValue(param[0]);
        Group vo =manager.getGroup(groupID);
        System.out.println(vo);
    }

    public void test_getGroupListOnHuman(String[] param){
        int humanID = StringUtil.getIntValue(param[0]);
        List l=manager.getGroupListOnHuman(humanID);
        System.out.println("此人员共属于"+l.size()+"个群组");
        for (int i=0;i<l.size();i++){
            Group vo = (Group) l.get(i);
                        System.out.println("["+i+"]\t"+vo.getGroupID()+"\t"+vo.getName());
        }
    }

    public void test_getDictionaryTable(String[] param){
        String table_name = param[0];
        DictionaryTable t = manager.getDictionaryTable(table_name);
        // The returned table is dereferenced directly, and the manager's last error reason is
        // printed before the items are listed.
        List l = t.getCodeItemList();
        System.out.println(manager.getLastError().getReason());
        System.out.println(table_name+"共有"+l.size()+"个代码项.");
        for (int i=0; i<l.size();i++){
            CodeItem item = (CodeItem)l.get(i);
            System.out.println("["+i+"]\t"+item.getID()+"\t"+item.getName());
        }
    }

    public void test_getHumanListOnGroup(String[] param){
        int groupID=StringUtil.getIntValue(param[0]);
        List l = manager.getHumanListOnGroup(groupID);
        System.out.println("此群组共有"+l.size()+"个人员");
        for (int i=0; i<l.size(); i++){
            Human vo = (Human)l.get(i);
            System.out.println("["+i+"]\t"+vo.getHumanID()+"\t"+vo.getName());
        }
    }


    public void test_getHumanIDOfUser(String[] param){
        int userID=StringUtil.getIntValue(param[0]);
        int ret = manager.getHumanIDOfUser(userID);
        // Uses print without a newline, so the result line from displayResult continues on the
        // same console line.
        System.out.print("人员编号为："+ret);
    }

    public void test_getExternalUserList(String[] param){
        int humanType=StringUtil.getIntValue(param[0]);
        // The first parameter is the human type and the rest are IDs, so the array is one shorter
        // than param and at least one parameter is needed. Example: getExternalUserList 2 10 11
        // gives type 2 and IDs {10, 11}.
        int[] humanIDs = new int[param.length-1];
        for (int i=0; i<param.length-1;i++){
            humanIDs[i] = Integer.parseInt(param[i+1]);
        }
        List l = manager.getExternalUserList(humanType,humanIDs);
        System.out.println("共包含"+l.size()+"个用户");
        for (int i=0; i<l.size();i++){
            SysUser vo = (SysUser)l.get(i);
            System.out.println("["+i+"]\t"+vo.getUserID()+"\t"+vo.getLoginName());
         }

    }


    /**
     * Resolves a class by name and rethrows ClassNotFoundException as the unchecked
     * NoClassDefFoundError, letting main build its parameter-type array inline without a checked
     * exception.
     */
    static Class class$(String className) {
        Class clazz;
        try {
            clazz = Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
        return clazz;
    }
   public static void main(String args[]) throws Exception
   {
       InputStreamReader in = new InputStreamReader(System.in);
       BufferedReader reader = new BufferedReader(in);
       SystemManagerTester tester =new SystemManagerTester();
       boolean quit=false;
       do
       {
           System.out.print(">>");
           String line = reader.readLine();
           // End of stream, an empty line or exit in any case sets quit; continue then jumps to
           // the while test, which ends the loop.
           if(line == null || line.equals("") || line.equalsIgnoreCase("exit"))
           {
               quit=true;
               continue;
           }

           // The first token names the command and the remaining tokens become va, with the
           // literal null in any case mapped to a Java null. Example: login admin null gives
           // command login and va {"admin", null}.
           String p_args[] = StringUtil.split(line," ");
           String mname = p_args[0];
           String va[] = new String[p_args.length - 1];
           for(int i = 1; i < p_args.length; i++)
               if("null".equalsIgnoreCase(p_args[i]))
                   va[i - 1] = null;
               else
                   va[i - 1] = p_args[i];

           // each command is dispatched to the matching test_ method taking a String[]
           Class classes[] = {
               class$("[Ljava.lang.String;")
           };
           // The String[] is wrapped as the single element of values, so it is passed as one
           // argument matching the single String[] entry in classes.
           Object values[] = {
               va
           };
           // Elapsed wall-clock milliseconds cover both the manager call and the test's own
           // console output.
           long time1 = System.currentTimeMillis();
           ClassUtil.call(tester, "test_"+p_args[0], classes, values);
           long time2 = System.currentTimeMillis();
           // Reports the outcome from the manager's last error after every command, whichever test
           // ran.
           tester.displayResult(time2-time1);

       } while(!quit);

   }

}
