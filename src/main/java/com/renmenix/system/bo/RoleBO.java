/*
 * Business operations on roles, all routed through one RoleDAO that the constructor installs as
 * the inherited dao. Each public method opens dao, makes one or a few RoleDAO calls, and closes
 * dao in a finally block, so the connection is released on every path. Methods that write commit
 * on success and roll back in the catch block; most read-only lookups neither commit nor roll
 * back. Apart from the appID parse in getTreeItemPath, no exception leaves these methods. A
 * failure instead sets code -1000, a description, a reason and detail lines on Error, and the
 * method returns a fallback of null, false, 0 or an empty string, so callers must check both the
 * return value and Error.
 */
package com.renmenix.system.bo;

import com.renmenix.framework.struct.DataGrid;
import com.renmenix.system.dao.RoleDAO;
import com.renmenix.system.vo.OrganizationVO;
import com.renmenix.system.vo.RoleVO;
import com.renmenix.system.vo.TreeVO;

import java.util.List;

public class RoleBO extends SystemBO
{

    /**
     * Every method below casts dao to RoleDAO, so these casts depend on this constructor; with
     * another DAO type the casts would throw, and the try blocks would report that through Error.
     */
    public RoleBO()
    {
        super.setDAO(new RoleDAO());
    }

    /**
     * Returns the DAO's role tree for appID, or null when opening the connection or the query
     * throws.
     */
    public List getRoleTree(String appID)
    {
        List result = null;
        try
        {
            dao.open();
            result = ((RoleDAO)dao).getRoleTree(appID);
        }
        catch (Exception e)
        {
            // Rolls back even though this method only reads; the close in the finally block still
            // runs afterwards.
            dao.rollback();
            Error.setCode(-1000);
            Error.setDescription("\u53D6\u5F97\u89D2\u8272\u6811\u5931\u8D25\u3002");
            // The reason text ends with e.toString(), which is the exception's class name followed
            // by its message.
            Error.setReason((new StringBuffer("\u53D1\u751F\u5F02\u5E38\uff1a")).append(e.toString()).toString());
            Error.setDisposal("\u8BF7\u91CD\u65B0\u767B\u5F55\u3002");
            // StringBuffer.append writes a null appID as the text null, so building the detail
            // line cannot throw for a missing argument.
            Error.appendDetailLN((new StringBuffer("appID = ")).append(appID).toString());
            e.printStackTrace();
        }
        finally
        {
            dao.close();
        }
        return result;
    }

    /**
     * Adds vo under parent through addTreeItem and commits. The result starts as true and becomes
     * false only in the catch block, so true just means nothing threw; the TreeVO returned by the
     * DAO is not handed back to the caller.
     */
    public boolean insertNewTreeID(OrganizationVO parent, OrganizationVO vo)
    {
        boolean result = true;
        TreeVO dvo = null;
        try
        {
            dao.open();
            dvo = ((RoleDAO)dao).addTreeItem(parent, vo);
            dao.commit();
        }
        catch (Exception e)
        {
            dao.rollback();
            result = false;
            Error.setCode(-1000);
            Error.setDescription("\u53D6\u5F97\u89D2\u8272\u6811\u5931\u8D25\u3002");
            Error.setReason((new StringBuffer("\u53D1\u751F\u5F02\u5E38\uff1a")).append(e.toString()).toString());
            Error.setDisposal("\u8BF7\u91CD\u65B0\u767B\u5F55\u3002");
            e.printStackTrace();
        }
        finally
        {
            dao.close();
        }
        return result;
    }

    /**
     * Returns one page of the role grid for appID and treeID; rows, page, the sort key okey and
     * order pass unchanged to the DAO, and the result is null on failure.
     */
    public DataGrid getRoleList(String appID, String treeID, int rows, int page, String okey, String order)
    {
        DataGrid grid = null;
        try
        {
            // Runs before open inside the same try, so anything it throws is reported through the
            // same catch block.
            checkDAO();
            dao.open();
            grid = ((RoleDAO)dao).getRoleList(appID, treeID, rows, page, okey, order);
            // Commits although the call only reads, so this method ends with a commit on success
            // and a rollback on failure.
            dao.commit();
        }
        catch (Exception e)
        {
            dao.rollback();
            Error.setCode(-1000);
            Error.setDescription("\u53D6\u5F97\u7236\u63A5\u70B9\u89D2\u8272\u5217\u8868\u5931\u8D25\u3002");
            Error.setReason((new StringBuffer("\u53D1\u751F\u5F02\u5E38\uff1a")).append(e.toString()).toString());
            Error.setDisposal("\u8BF7\u91CD\u65B0\u767B\u5F55\u3002");
            Error.appendDetailLN((new StringBuffer("appID = ")).append(appID).toString());
            Error.appendDetailLN((new StringBuffer("treeID = ")).append(treeID).toString());
            e.printStackTrace();
        }
        finally
        {
            dao.close();
        }
        return grid;
    }

    /**
     * Moves a tree item by offset using a RoleVO that carries only the tree ID. Unlike
     * offsetObjectTreeID, no appID where clause is passed to offsetTreeItem.
     */
    public boolean TreeIDGoUpOrDown(String treeID, int offset)
    {
        TreeVO vo = new RoleVO();
        vo.setTreeID(treeID);
        boolean result = false;
        try
        {
            checkDAO();
            dao.open();
            // Any DAO result of zero or more counts as success. For example, -1 yields false, yet
            // the commit below still runs because no exception occurred.
            if (((RoleDAO)dao).offsetTreeItem(vo, offset) >= 0)
                result = true;
            dao.commit();
        }
        catch (Exception e)
        {
            dao.rollback();
            Error.setCode(-1000);
            Error.setDescription("\u53D6\u5F97\u89D2\u8272\u79FB\u52A8\u5931\u8D25\u3002");
            Error.setReason((new StringBuffer("\u53D1\u751F\u5F02\u5E38\uff1a")).append(e.toString()).toString());
            Error.setDisposal("\u8BF7\u91CD\u65B0\u767B\u5F55\u3002");
            Error.appendDetailLN((new StringBuffer("treeID = ")).append(treeID).toString());
            e.printStackTrace();
        }
        finally
        {
            dao.close();
        }
        return result;
    }

    /**
     * Returns the DAO's boolean for moving roleID within userID's list by offset; an exception
     * also yields false, after a rollback.
     */
    public boolean offsetOrderID(int roleID, int userID, int offset)
    {
        boolean result = false;
        try
        {
            dao.open();
            result = ((RoleDAO)dao).offsetOrderID(roleID, userID, offset);
            dao.commit();
        }
        catch (Exception e)
        {
            dao.rollback();
            Error.setCode(-1000);
            Error.setDescription("\u79FB\u52A8\u89D2\u8272\u5728\u7528\u6237\u5217\u8868\u4E2D\u7684\u4F4D\u7F6E\u9519\u8BEF\u3002");
            Error.setReason((new StringBuffer("\u53D1\u751F\u5F02\u5E38\uff1a")).append(e.toString()).toString());
            Error.setDisposal("\u8BF7\u68C0\u67E5\u6570\u636E\u5E93\u8FDE\u63A5\u60C5\u51B5\u3002");
            Error.appendDetailLN((new StringBuffer("roleID = ")).append(roleID).toString());
            Error.appendDetailLN((new StringBuffer("userID = ")).append(userID).toString());
            Error.appendDetailLN((new StringBuffer("offset = ")).append(offset).toString());
            e.printStackTrace();
        }
        finally
        {
            dao.close();
        }
        return result;
    }

    /**
     * Error is cleared first, so any Error state after the call comes from this call alone.
     */
    public DataGrid getSelectRole(String gUserID, String appID, String userID, String name, String code, int page, int rows, String okey, String order)
    {
        Error.clear();
        try
        {
            dao.open();
            DataGrid dg = ((RoleDAO)dao).getSelectRoleByUser(gUserID, appID, userID, name, code, page, rows, okey, order);
            // The value is returned from inside try, but the finally block still closes dao before
            // the caller receives it. Nothing is committed or rolled back on either path.
            return dg;
        }
        catch (Exception e)
        {
            Error.setCode(-1000);
            Error.setDescription("\u8BFB\u53D6\u53EF\u4EE5\u9009\u62E9\u7684\u89D2\u8272\u5217\u8868\u9519\u8BEF\u3002");
            Error.setReason((new StringBuffer("\u53D1\u751F\u5F02\u5E38\uff1a")).append(e.toString()).toString());
            Error.setDisposal("\u8BF7\u68C0\u67E5\u6570\u636E\u5E93\u8FDE\u63A5\u60C5\u51B5\u3002");
            Error.appendDetailLN((new StringBuffer("userID = ")).append(userID).toString());
            Error.appendDetailLN((new StringBuffer("name = ")).append(name).toString());
            Error.appendDetailLN((new StringBuffer("code = ")).append(code).toString());
            e.printStackTrace();
            // A null result always means an exception occurred, and Error then carries code -1000.
            return null;
        }
        finally
        {
            dao.close();
        }
    }

    /**
     * Writes the user-role links for userID from the state array in one transaction; false comes
     * either from the DAO or from a failure after rollback.
     */
    public boolean insertUserRole(String userID, String state[])
    {
        Error.clear();
        boolean flag = false;
        try
        {
            dao.open();
            flag = ((RoleDAO)dao).insertUserRole(userID, state);
            dao.commit();
        }
        catch (Exception e)
        {
            dao.rollback();
            Error.setCode(-1000);
            Error.setDescription("\u5F80\u89D2\u8272\u7528\u6237\u5173\u8054\u8868\u4E2D\u5199\u8BB0\u5F55\u7684\u7ED3\u679C\u9519\u8BEF\u3002");
            Error.setReason((new StringBuffer("\u53D1\u751F\u5F02\u5E38\uff1a")).append(e.toString()).toString());
            Error.setDisposal("\u8BF7\u68C0\u67E5\u6570\u636E\u5E93\u8FDE\u63A5\u60C5\u51B5\u3002");
            Error.appendDetailLN((new StringBuffer("userID = ")).append(userID).toString());
            Error.appendDetailLN((new StringBuffer("state = ")).append(state).toString());
            e.printStackTrace();
        }
        finally
        {
            dao.close();
        }
        return flag;
    }

    /**
     * Removes the links for one userID and roleID. The DAO's last two arguments are left as an
     * empty string and 0, the reverse of deleteRole, which leaves the first two empty and fills in
     * the tree ID and appID.
     */
    public boolean deleteOrder(String userID, String roleID)
    {
        Error.clear();
        boolean flag = false;
        try
        {
            dao.open();
            flag = ((RoleDAO)dao).deleteOrder(userID, roleID, "", 0);
            dao.commit();
        }
        catch (Exception e)
        {
            dao.rollback();
            Error.setCode(-1000);
            Error.setDescription("\u5220\u9664\u89D2\u8272\u7528\u6237\u5173\u8054\u8868\u7684\u7ED3\u679C\u9519\u8BEF\u3002");
            Error.setReason((new StringBuffer("\u53D1\u751F\u5F02\u5E38\uff1a")).append(e.toString()).toString());
            Error.setDisposal("\u8BF7\u68C0\u67E5\u6570\u636E\u5E93\u8FDE\u63A5\u60C5\u51B5\u3002");
            Error.appendDetailLN((new StringBuffer("userID = ")).append(userID).toString());
            Error.appendDetailLN((new StringBuffer("roleID = ")).append(roleID).toString());
            e.printStackTrace();
        }
        finally
        {
            dao.close();
        }
        return flag;
    }

    /**
     * Returns the path grid for a tree item within one application, or null when the DAO call
     * fails.
     */
    public DataGrid getTreeItemPath(String treeID, String appID)
    {
        Error.clear();
        RoleVO vo = new RoleVO();
        vo.setTreeID(treeID);
        // Parsed before the try block, so a non-numeric appID throws NumberFormatException
        // straight to the caller with no Error record. dao has not been opened at that point, so
        // nothing is left open.
        vo.setAppID(Integer.parseInt(appID));
        try
        {
            dao.open();
            // Because parseInt accepted appID, it is integer text. For example, "12" gives " appID
            // = 12", and "+12" is kept as written, giving " appID = +12".
            String whereSQL = (new StringBuffer(" appID = ")).append(appID).toString();
            DataGrid dg = ((RoleDAO)dao).getTreeItemPath(vo, whereSQL);
            return dg;
        }
        catch (Exception e)
        {
            Error.setCode(-1000);
            Error.setDescription("\u8BFB\u53D6\u7ED3\u70B9\u8DEF\u5F84\u9519\u8BEF\u3002");
            Error.setReason((new StringBuffer("\u53D1\u751F\u5F02\u5E38\uff1a")).append(e.toString()).toString());
            Error.setDisposal("\u8BF7\u68C0\u67E5\u6570\u636E\u5E93\u8FDE\u63A5\u60C5\u51B5\u3002");
            Error.setDetail((new StringBuffer("treeID = ")).append(treeID).toString());
            e.printStackTrace();
            return null;
        }
        finally
        {
            dao.close();
        }
    }

    /**
     * Reads one page of the roles under treeID in appID; on failure it returns null and records
     * all six arguments as detail lines.
     */
    public DataGrid getSubRoleList(String treeID, String appID, int page, int rows, String okey, String order)
    {
        Error.clear();
        try
        {
            dao.open();
            DataGrid dg = ((RoleDAO)dao).getSubRoleList(treeID, appID, page, rows, okey, order);
            return dg;
        }
        catch (Exception e)
        {
            Error.setCode(-1000);
            Error.setDescription("\u8BFB\u53D6\u89D2\u8272\u7684\u5B50\u89D2\u8272\u5217\u8868\u9519\u8BEF\u3002");
            Error.setReason((new StringBuffer("\u53D1\u751F\u5F02\u5E38\uff1a")).append(e.toString()).toString());
            Error.setDisposal("\u8BF7\u68C0\u67E5\u6570\u636E\u5E93\u8FDE\u63A5\u60C5\u51B5\u3002");
            Error.appendDetailLN((new StringBuffer("treeID = ")).append(treeID).toString());
            Error.appendDetailLN((new StringBuffer("appID = ")).append(appID).toString());
            Error.appendDetailLN((new StringBuffer("page = ")).append(page).toString());
            Error.appendDetailLN((new StringBuffer("rows = ")).append(rows).toString());
            Error.appendDetailLN((new StringBuffer("okey = ")).append(okey).toString());
            Error.appendDetailLN((new StringBuffer("order = ")).append(order).toString());
            e.printStackTrace();
            return null;
        }
        finally
        {
            dao.close();
        }
    }

    /**
     * Because Error is cleared first, a false caused by an exception can be told apart from the
     * DAO's own false answer by Error's code of -1000. Nothing is committed, since the check only
     * reads.
     */
    public boolean ifRoleAdd(String code, String appID)
    {
        Error.clear();
        boolean flag = false;
        try
        {
            dao.open();
            flag = ((RoleDAO)dao).ifRoleAdd(code, appID);
        }
        catch (Exception e)
        {
            Error.setCode(-1000);
            Error.setDescription("\u5224\u65AD\u89D2\u8272\u4EE3\u7801\u662F\u5426\u91CD\u590D\u9519\u8BEF\u3002");
            Error.setReason((new StringBuffer("\u53D1\u751F\u5F02\u5E38\uff1a")).append(e.toString()).toString());
            Error.setDisposal("\u8BF7\u68C0\u67E5\u6570\u636E\u5E93\u8FDE\u63A5\u60C5\u51B5\u3002");
            Error.appendDetailLN((new StringBuffer("code = ")).append(code).toString());
            Error.appendDetailLN((new StringBuffer("appID = ")).append(appID).toString());
            e.printStackTrace();
        }
        finally
        {
            dao.close();
        }
        return flag;
    }

    /**
     * Follows the same pattern as ifRoleAdd, with roleID passed to the DAO as well, and a failure
     * is again visible only through Error.
     */
    public boolean ifRoleEdit(int roleID, String code, String appID)
    {
        Error.clear();
        boolean flag = false;
        try
        {
            dao.open();
            flag = ((RoleDAO)dao).ifRoleEdit(roleID, code, appID);
        }
        catch (Exception e)
        {
            Error.setCode(-1000);
            Error.setDescription("\u5224\u65AD\u89D2\u8272\u4EE3\u7801\u662F\u5426\u91CD\u590D\u9519\u8BEF\u3002");
            Error.setReason((new StringBuffer("\u53D1\u751F\u5F02\u5E38\uff1a")).append(e.toString()).toString());
            Error.setDisposal("\u8BF7\u68C0\u67E5\u6570\u636E\u5E93\u8FDE\u63A5\u60C5\u51B5\u3002");
            Error.appendDetailLN((new StringBuffer("roleID = ")).append(roleID).toString());
            Error.appendDetailLN((new StringBuffer("code = ")).append(code).toString());
            Error.appendDetailLN((new StringBuffer("appID = ")).append(appID).toString());
            e.printStackTrace();
        }
        finally
        {
            dao.close();
        }
        return flag;
    }

    /**
     * Returns the DAO's role ID for the tree ID in appID, or the empty string when an exception
     * occurs; whatever the DAO returns, null included, is passed through unchanged.
     */
    public String getRoleIDByTreeID(String treeID, String appID)
    {
        Error.clear();
        String roleID = "";
        try
        {
            dao.open();
            roleID = ((RoleDAO)dao).getRoleIDByTreeID(treeID, appID);
        }
        catch (Exception e)
        {
            Error.setCode(-1000);
            Error.setDescription("\u8BFB\u53D6\u5BF9\u5E94\u7684\u89D2\u8272\u7F16\u53F7\u9519\u8BEF\u3002");
            Error.setReason((new StringBuffer("\u53D1\u751F\u5F02\u5E38\uff1a")).append(e.toString()).toString());
            Error.setDisposal("\u8BF7\u68C0\u67E5\u6570\u636E\u5E93\u8FDE\u63A5\u60C5\u51B5\u3002");
            Error.appendDetailLN((new StringBuffer("treeID = ")).append(treeID).toString());
            Error.appendDetailLN((new StringBuffer("appID = ")).append(appID).toString());
            e.printStackTrace();
        }
        finally
        {
            dao.close();
        }
        return roleID;
    }

    /**
     * Inserts vo as a child of parent, with the tree operation limited by a where clause built
     * from parent's appID. A null parent throws while that clause is built inside try, so it is
     * rolled back and reported like any other failure.
     */
    public boolean insertRole(RoleVO parent, RoleVO vo)
    {
        Error.clear();
        boolean flag = false;
        try
        {
            dao.open();
            ((RoleDAO)dao).addTreeItem(parent, vo, (new StringBuffer(" appID = ")).append(parent.getAppID()).toString());
            dao.commit();
            // Set only after the commit returns, so a commit that throws leaves the result false.
            flag = true;
        }
        catch (Exception e)
        {
            dao.rollback();
            Error.setCode(-1000);
            Error.setDescription("\u8BFB\u53D6\u65B0\u589E\u89D2\u8272\u7684\u7ED3\u679C\u9519\u8BEF\u3002");
            Error.setReason((new StringBuffer("\u53D1\u751F\u5F02\u5E38\uff1a")).append(e.toString()).toString());
            Error.setDisposal("\u8BF7\u68C0\u67E5\u6570\u636E\u5E93\u8FDE\u63A5\u60C5\u51B5\u3002");
            Error.appendDetailLN((new StringBuffer("parent = ")).append(parent).toString());
            Error.appendDetailLN((new StringBuffer("vo = ")).append(vo).toString());
            e.printStackTrace();
        }
        finally
        {
            dao.close();
        }
        return flag;
    }

    /**
     * Updates a role in one transaction and returns true only after the commit succeeds.
     */
    public boolean editRole(RoleVO vo)
    {
        Error.clear();
        boolean flag = false;
        try
        {
            dao.open();
            // The valid flag picks one of the two updates keyed by tree ID and appID; then the
            // generic update writes vo itself. If any of these calls throws, the catch block rolls
            // back instead of committing.
            if (!vo.getValid())
                ((RoleDAO)dao).updateRoleFalse(vo.getTreeID(), vo.getAppID());
            if (vo.getValid())
                ((RoleDAO)dao).updateRoleTrue(vo.getTreeID(), vo.getAppID());
            dao.update(vo);
            dao.commit();
            flag = true;
        }
        catch (Exception e)
        {
            dao.rollback();
            Error.setCode(-1000);
            Error.setDescription("\u8BFB\u53D6\u7F16\u8F91\u89D2\u8272\u7684\u7ED3\u679C\u9519\u8BEF\u3002");
            Error.setReason((new StringBuffer("\u53D1\u751F\u5F02\u5E38\uff1a")).append(e.toString()).toString());
            Error.setDisposal("\u8BF7\u68C0\u67E5\u6570\u636E\u5E93\u8FDE\u63A5\u60C5\u51B5\u3002");
            Error.setDetail((new StringBuffer("vo = ")).append(vo).toString());
            e.printStackTrace();
        }
        finally
        {
            dao.close();
        }
        return flag;
    }

    /**
     * Deletes a role in one transaction, in this order: the authority rows for its tree ID and
     * appID, then the user-role order rows, and last the tree item itself, limited by an appID
     * where clause. If any step throws, no commit happens and the catch block rolls back.
     */
    public boolean deleteRole(RoleVO vo)
    {
        Error.clear();
        boolean flag = false;
        try
        {
            dao.open();
            ((RoleDAO)dao).deleteAuthorityByRoleID(vo.getTreeID(), vo.getAppID());
            ((RoleDAO)dao).deleteOrder("", "", vo.getTreeID(), vo.getAppID());
            ((RoleDAO)dao).deleteTreeItem(vo, (new StringBuffer(" appID = ")).append(vo.getAppID()).toString());
            dao.commit();
            flag = true;
        }
        catch (Exception e)
        {
            dao.rollback();
            Error.setCode(-1000);
            Error.setDescription("\u8BFB\u53D6\u5220\u9664\u89D2\u8272\u7684\u7ED3\u679C\u9519\u8BEF\u3002");
            Error.setReason((new StringBuffer("\u53D1\u751F\u5F02\u5E38\uff1a")).append(e.toString()).toString());
            Error.setDisposal("\u8BF7\u68C0\u67E5\u6570\u636E\u5E93\u8FDE\u63A5\u60C5\u51B5\u3002");
            Error.setDetail((new StringBuffer("vo = ")).append(vo).toString());
            e.printStackTrace();
        }
        finally
        {
            dao.close();
        }
        return flag;
    }

    /**
     * The DAO's return value is ignored, so true means only that no exception was thrown.
     * TreeIDGoUpOrDown, by contrast, requires a result of zero or more.
     */
    public boolean offsetObjectTreeID(RoleVO vo, int offset)
    {
        Error.clear();
        boolean flag = false;
        try
        {
            dao.open();
            ((RoleDAO)dao).offsetTreeItem(vo, offset, (new StringBuffer(" appID = ")).append(vo.getAppID()).toString());
            dao.commit();
            flag = true;
        }
        catch (Exception e)
        {
            dao.rollback();
            Error.setCode(-1000);
            Error.setDescription("\u8BFB\u53D6\u79FB\u52A8\u89D2\u8272\u5C42\u5E8F\u53F7\u7684\u7ED3\u679C\u9519\u8BEF\u3002");
            Error.setReason((new StringBuffer("\u53D1\u751F\u5F02\u5E38\uff1a")).append(e.toString()).toString());
            Error.setDisposal("\u8BF7\u68C0\u67E5\u6570\u636E\u5E93\u8FDE\u63A5\u60C5\u51B5\u3002");
            Error.appendDetailLN((new StringBuffer("vo = ")).append(vo).toString());
            Error.appendDetailLN((new StringBuffer("offset = ")).append(offset).toString());
            e.printStackTrace();
        }
        finally
        {
            dao.close();
        }
        return flag;
    }

    /**
     * 0 is both a possible count and the fallback on failure, so only Error's code tells them
     * apart. No disposal or detail lines are recorded here.
     */
    public int getSystemManagerRoleNum()
    {
        Error.clear();
        int num = 0;
        try
        {
            dao.open();
            num = ((RoleDAO)dao).getSystemManagerRoleNum();
        }
        catch (Exception e)
        {
            Error.setCode(-1000);
            Error.setDescription("\u8BFB\u53D6\u89D2\u8272\u7528\u6237\u5173\u8054\u8868\u4E2DSystemManager\u89D2\u8272\u5BF9\u5E94\u7684\u4E2A\u6570\u9519\u8BEF\u3002");
            Error.setReason((new StringBuffer("\u53D1\u751F\u5F02\u5E38\uff1a")).append(e.toString()).toString());
            e.printStackTrace();
        }
        finally
        {
            dao.close();
        }
        return num;
    }

    /**
     * Returns the empty string when the lookup throws; like the count above, the failure is
     * recorded only as a code, a description and a reason.
     */
    public String getSystemManagerRoleID()
    {
        Error.clear();
        String roleID = "";
        try
        {
            dao.open();
            roleID = ((RoleDAO)dao).getSystemManagerRoleID();
        }
        catch (Exception e)
        {
            Error.setCode(-1000);
            Error.setDescription("\u8BFB\u53D6\u5E73\u53F0\u7BA1\u7406\u89D2\u8272\u7F16\u53F7\u9519\u8BEF\u3002");
            Error.setReason((new StringBuffer("\u53D1\u751F\u5F02\u5E38\uff1a")).append(e.toString()).toString());
            e.printStackTrace();
        }
        finally
        {
            dao.close();
        }
        return roleID;
    }
}
