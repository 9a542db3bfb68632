/*
 * Checks the license limit and serves home-page counts through one SystemDAO. checkLicense samples
 * the millisecond clock, and only on multiples of five does it open its own DAO to compare the
 * valid-user count with the licensed limit. The six count methods share one pattern on the
 * inherited dao: clear Error, open, run the matching DAO query and close in finally. On any
 * exception they fill Error with code -1000 and return null. isSystemInOuter is static and reads
 * only the framework's connection-pool registry.
 */
package com.renmenix.system.bo;

import com.renmenix.framework.bo.AbstractRdbBO;
import com.renmenix.framework.runtime.ConnectionPoolSetting;
import com.renmenix.framework.runtime.NKFrameworkContext;
import com.renmenix.framework.struct.DataGrid;
import com.renmenix.system.dao.SystemDAO;
import com.renmenix.system.license.License;
import com.renmenix.system.runtime.SystemFactory;

public class SystemBO extends AbstractRdbBO {

    /**
     * 检查有效用户数是否超出许可；只在约五分之一的调用中实际检查，出错时视为通过
     */
    public boolean checkLicense()
    {
        long current = System.currentTimeMillis();
        // A timestamp ending in 3 returns true at once, while one ending in 0 or 5 goes on to run
        // the query.
        if (current % 5 != 0)
        {
            return true;
        }
        // Created before the try so the finally block can close it on every path, including a
        // failure in getLicense; it is separate from the inherited dao.
        SystemDAO sdao = new SystemDAO();
        try
        {
            License license = SystemFactory.getLicense();
            sdao.open();
            int user_count = sdao.getValidUserCount();
            // Equality passes, so 50 valid users under a 50-user license returns true; the finally
            // close still runs after this return.
            return user_count <= license.getUserCount();
        }
        catch (Exception ex)
        {
            System.out.println(ex);
            return true;
        }
        finally
        {
            sdao.close();
        }
    }


    public SystemBO() {
        // The count methods cast the inherited dao back to SystemDAO, so they rely on this
        // instance being installed here.
        setDAO(new SystemDAO());
    }

    /**
     * 主页统计组织个数
     */
        public DataGrid OrgNum(){
        // Clears any earlier error so a caller inspecting Error after a non-null result does not
        // see a stale failure from a previous call.
        Error.clear();
        try {
            dao.open();
            DataGrid dg = ((SystemDAO)dao).OrgNum();
            return dg;
        }catch(Exception e){
            // A null return is the failure signal; callers read the code, description, reason and
            // disposal set here to report it.
            Error.setCode(-1000);
            Error.setDescription("读取主页需要统计的组织个数错误。");
            Error.setReason(new StringBuffer("发生异常：").append(e.toString()).toString());
            Error.setDisposal("请检查数据库连接情况。");
            e.printStackTrace();
            return null;
        }finally {
            dao.close();
        }
    }

    /**
     * 主页统计群组个数
     */
    public DataGrid GroupNum(){
        // Follows the same clear, open, query and close sequence as OrgNum; only the DAO query and
        // the description text differ.
        Error.clear();
        try {
            dao.open();
            DataGrid dg = ((SystemDAO)dao).GroupNum();
            return dg;
        }catch(Exception e){
            Error.setCode(-1000);
            Error.setDescription("读取主页需要统计的群组个数错误。");
            Error.setReason(new StringBuffer("发生异常：").append(e.toString()).toString());
            Error.setDisposal("请检查数据库连接情况。");
            e.printStackTrace();
            return null;
        }finally {
            dao.close();
        }
    }

    /**
     * 主页统计人员个数
     */
    public DataGrid HumanNum(){
        Error.clear();
        try {
            dao.open();
            DataGrid dg = ((SystemDAO)dao).HumanNum();
            return dg;
        }catch(Exception e){
            Error.setCode(-1000);
            Error.setDescription("读取主页需要统计的人员个数错误。");
            Error.setReason(new StringBuffer("发生异常：").append(e.toString()).toString());
            Error.setDisposal("请检查数据库连接情况。");
            e.printStackTrace();
            return null;
        }finally {
            dao.close();
        }
    }

    /**
     * 主页统计用户个数
     */
    public DataGrid UserNum(){
        Error.clear();
        try {
            dao.open();
            DataGrid dg = ((SystemDAO)dao).UserNum();
            return dg;
        }catch(Exception e){
            Error.setCode(-1000);
            Error.setDescription("读取主页需要统计的用户个数错误。");
            Error.setReason(new StringBuffer("发生异常：").append(e.toString()).toString());
            Error.setDisposal("请检查数据库连接情况。");
            e.printStackTrace();
            return null;
        }finally {
            dao.close();
        }
    }

    /**
     * 主页统计应用个数
     */
    public DataGrid AppNum(){
        Error.clear();
        try {
            dao.open();
            DataGrid dg = ((SystemDAO)dao).AppNum();
            return dg;
        }catch(Exception e){
            Error.setCode(-1000);
            Error.setDescription("读取主页需要统计的应用个数错误。");
            Error.setReason(new StringBuffer("发生异常：").append(e.toString()).toString());
            Error.setDisposal("请检查数据库连接情况。");
            e.printStackTrace();
            return null;
        }finally {
            dao.close();
        }
    }

    /**
     * 主页统计代码表个数
     */
    public DataGrid TableNum(){
        Error.clear();
        try {
            dao.open();
            DataGrid dg = ((SystemDAO)dao).TableNum();
            return dg;
        }catch(Exception e){
            Error.setCode(-1000);
            Error.setDescription("读取主页需要统计的代码表个数错误。");
            Error.setReason(new StringBuffer("发生异常：").append(e.toString()).toString());
            Error.setDisposal("请检查数据库连接情况。");
            e.printStackTrace();
            return null;
        }finally {
            dao.close();
        }
    }

    /**
     * 判断是否在外网平台：未配置 outerplatform 连接池时返回 true
     */
    public static boolean isSystemInOuter()
    {
        ConnectionPoolSetting setting =  NKFrameworkContext.getConnectionPoolSetting("outerplatform");

        // Any non-null setting, whatever its contents, counts as not being on the outer platform.
        if (setting==null) return true;

        return false;
    }
}
