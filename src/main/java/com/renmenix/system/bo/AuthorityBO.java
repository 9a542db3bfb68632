/*
 * Business layer for authorization records. Each method clears Error, opens the DAO set in the
 * constructor, casts it to AuthorityDAO for one query or write, and closes it in finally. Read
 * methods return the DAO result, or null after an exception. Write methods commit after the DAO
 * call and return a boolean. Any exception fills Error with code -1000, a description, reason and
 * disposal hint, so callers should check for null or false and then read Error.
 */
package com.renmenix.system.bo;

import com.renmenix.framework.struct.DataGrid;
import com.renmenix.system.dao.AuthorityDAO;
import com.renmenix.system.vo.OperationAuthorityVO;

import java.util.List;

/**
 * 授权管理
 */
public class AuthorityBO extends SystemBO
{
    /**
     * 构造函数
     */
    public AuthorityBO()
    {
        super();

        // Every method casts dao to AuthorityDAO, so the DAO installed here must be of that type
        // or each cast throws and is reported as error -1000.
        setDAO(new AuthorityDAO());
    }

    /**
     * 得到权限列表
     * @param appId            应用编号
     * @return List            保存返回结果的列表，出错时为null
    */
    public List getAuthorityList(String appId)
    {
        // Stays null if open or the query throws, which is how callers detect failure.
        List ret  = null;

        // 清除错误信息
        Error.clear();

        try
        {
            // Opening inside the try reports a failed connection through Error, and the finally
            // block still calls close.
            dao.open();

            ret = ((AuthorityDAO)dao).getAuthorityList(appId);
        }
        catch(Exception e)
        {
            // 设置错误信息
            Error.setCode(-1000);
            Error.setDescription("得到权限列表错误。");
            // The exception text goes into the reason, while the description names which lookup
            // failed.
            Error.setReason("发生异常：" + e.toString());
            Error.setDisposal("请检查数据库连接情况。");

            // 在细节中记录传入的参数
            Error.appendDetailLN("appId = " + appId);

            e.printStackTrace();
        }
        finally
        {
            // Runs on both success and failure, so every open is paired with a close.
            dao.close();
        }

        return ret;
    }

    /**
     * 根据角色ID得到该角色拥有的权限列表
     * @param roleID            角色编号
     * @param page              页码
     * @param rows              行数
     * @param okey
     * @param order             排序规则
     * @return DataGrid         保存返回结果的列表，出错时为null
    */
    public DataGrid getAuthorityByRoleID(String roleID, int page, int rows, String okey, String order)
    {
        DataGrid ret  = null;

        // 清除错误信息
        Error.clear();

        try
        {
            dao.open();

            // Paging and sorting arguments are passed to the DAO unchanged, and the DataGrid it
            // builds is returned as is.
            ret = ((AuthorityDAO)dao).getAuthorityByRoleID(roleID, page, rows, okey, order);
        }
        catch(Exception e)
        {
            // 设置错误信息
            Error.setCode(-1000);
            Error.setDescription("读取角色对应的权限列表错误。");
            Error.setReason("发生异常：" + e.toString());
            Error.setDisposal("请检查数据库连接情况。");

            // 在细节中记录传入的参数
            Error.appendDetailLN("roleID = " + roleID);
            // Paging and sort arguments are added to the details so a failed page request can be
            // reproduced.
            Error.appendDetailLN("page = " + page);
            Error.appendDetailLN("rows = " + rows);
            Error.appendDetailLN("okey = " + okey);
            Error.appendDetailLN("order = " + order);

            e.printStackTrace();
        }
        finally
        {
            dao.close();
        }

        return ret;
    }

    /**
     * 根据对象ID，得到该对象拥有的授权列表
     * @param objectID          对象编号
     * @param page              页码
     * @param rows              行数
     * @param okey
     * @param order             排序规则
     * @return DataGrid         保存返回结果的列表，出错时为null
    */
    public DataGrid getAuthorityRoleList(String objectID, int page, int rows, String okey, String order)
    {
        DataGrid ret  = null;

        // 清除错误信息
        Error.clear();

        try
        {
            dao.open();

            // Same flow as the role lookup, keyed by object ID instead.
            ret = ((AuthorityDAO)dao).getAuthorityRoleList(objectID, page, rows, okey, order);
        }
        catch(Exception e)
        {
            // 设置错误信息
            Error.setCode(-1000);
            Error.setDescription("读取对象对应的权限列表错误。");
            Error.setReason("发生异常：" + e.toString());
            Error.setDisposal("请检查数据库连接情况。");

            // 在细节中记录传入的参数
            Error.appendDetailLN("roleID = " + objectID);
            Error.appendDetailLN("page = " + page);
            Error.appendDetailLN("rows = " + rows);
            Error.appendDetailLN("okey = " + okey);
            Error.appendDetailLN("order = " + order);

            e.printStackTrace();
        }
        finally
        {
            dao.close();
        }

        return ret;
    }

    /**
     * 得到该对象允许进行授权的角色列表
     * @param appID             应用编号
     * @param objectID          对象编号
     * @param valid
     * @return List             保存返回结果的列表，出错时为null
    */
    public List getCanAuthorityRoleList(String appID, String objectID, String valid)
    {
        List ret  = null;

        // 清除错误信息
        Error.clear();

        try
        {
            dao.open();

            // The valid flag is passed through to the DAO without any check here.
            ret = ((AuthorityDAO)dao).getCanAuthorityRoleList(appID, objectID, valid);
        }
        catch(Exception e)
        {
            // 设置错误信息
            Error.setCode(-1000);
            Error.setDescription("读取可授权角色列表错误。");
            Error.setReason("发生异常：" + e.toString());
            Error.setDisposal("请检查数据库连接情况。");

            // 在细节中记录传入的参数
            Error.appendDetailLN("appID = " + appID);
            Error.appendDetailLN("objectID = " + objectID);
            Error.appendDetailLN("valid = " + valid);

            e.printStackTrace();
        }
        finally
        {
            dao.close();
        }

        return ret;
    }

    //--------------------------------------------------------------------------
    //
    // 保存授权列表
    // @param list              授权信息VO列表
    // @return boolean          true--最后一条插入成功；false--保存失败
    //
    //--------------------------------------------------------------------------
    public boolean addAuthority(List list)
    {
        // Holds only the count from the most recent insert. An empty list never changes it from
        // -1, so the method commits nothing and returns false.
        int ret = -1;

        // 清除错误信息
        Error.clear();

        try
        {
            // One open covers the whole loop, so every VO gets its next ID and is inserted on the
            // same connection.
            dao.open();

            // 循环插入
            for (int i = 0; i < list.size(); i++)
            {
                // 获得VO
                OperationAuthorityVO vo = (OperationAuthorityVO)list.get(i);

                //设置自增ID
                dao.setNextID(vo);

                //插入数据
                ret = ((AuthorityDAO)dao).insert(vo);
            }

            // A single commit follows all inserts. If any insert throws, the commit is skipped and
            // the catch returns false.
            dao.commit();

            // Only the last insert decides the result. For example, with three VOs where the third
            // insert returns 1, the method returns true even if an earlier insert returned 0.
            if (ret > 0)
            {
                return true;
            }

            return false;
        }
        catch(Exception e)
        {
            // 设置错误信息
            Error.setCode(-1000);
            Error.setDescription("新增授权角色列表错误。");
            Error.setReason("发生异常：" + e.toString());
            Error.setDisposal("请检查数据库连接情况。");

            e.printStackTrace();
        }
        finally
        {
            dao.close();
        }

        return false;
    }

    /**
     * 修改授权信息
     * @param  vo               包含修改信息的授权信息VO
     * @return boolean          true--保存成功；false--保存失败
     */
    public boolean editAuthority(OperationAuthorityVO vo)
    {
        int ret = -1;

        // 清除错误信息
        Error.clear();

        try
        {
            dao.open();

            ret = ((AuthorityDAO)dao).update(vo);

            // The commit runs before the count is checked, so an update that matched zero rows is
            // still committed and then reported as false.
            dao.commit();

            // A count of zero or less means no row was changed. Only a positive count reaches the
            // final return true.
            if (ret <= 0)
            {
                return false;
            }
        }
        catch(Exception e)
        {
            // 设置错误信息
            Error.setCode(-1000);
            Error.setDescription("修改授权角色列表错误。");
            Error.setReason("发生异常：" + e.toString());
            Error.setDisposal("请检查数据库连接情况。");

            e.printStackTrace();

            // Returning from the catch still runs the finally block, so the DAO is closed.
            return false;
        }
        finally
        {
            dao.close();
        }

        return true;
    }

    /**
     * 删除授权
     * @param  vo               要删除的授权对象
     * @return boolean          true--删除成功；false--删除失败
     */
    public boolean removeAuthority(OperationAuthorityVO vo)
    {
        int ret = -1;

        // 清除错误信息
        Error.clear();

        try
        {
            dao.open();

            ret = ((AuthorityDAO)dao).delete(vo);

            // As in editAuthority, the commit comes before the count check.
            dao.commit();

            // A delete that removed no rows returns false, although its commit has already run.
            if (ret <= 0)
            {
                return false;
            }
        }
        catch(Exception e)
        {
            // 设置错误信息
            Error.setCode(-1000);
            Error.setDescription("删除授权角色列表错误。");
            Error.setReason("发生异常：" + e.toString());
            Error.setDisposal("请检查数据库连接情况。");

            e.printStackTrace();

            return false;
        }
        finally
        {
            dao.close();
        }

        return true;
    }
}
