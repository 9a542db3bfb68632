package com.renmenix.system.dao;

import com.renmenix.framework.dao.DAOException;
import com.renmenix.framework.dao.PreparedSQL;
import com.renmenix.framework.struct.BasicDataGrid;
import com.renmenix.framework.struct.DataGrid;
import com.renmenix.framework.util.StringUtil;
import com.renmenix.system.vo.RoleVO;

import java.util.ArrayList;
import java.util.List;

/**
 * DAO class for table SM_Role_T in DB
 */
public class RoleDAO extends com.renmenix.system.dao.SystemDAO
{
    static Class roleVOClass;

    /**
     * Gets all valid role by user ID for a specified user.
     *
     * @param userID A specified user ID.
     * @return All valid role by user ID for a specified user.
     */
    public List getRoleListByUserID(final int userID)
    {
        List result = null;

        try
        {
            PreparedSQL sql = new PreparedSQL();
            sql.setSQL(
                "SELECT   a.*" +
                "     FROM sm_role_t a, sm_r_role_user_t b" +
                "    WHERE a.roleid = b.roleid" +
                "  AND a.Valid = 1" +
                " AND b.userid = ?" +
                " ORDER BY b.orderid ASC");
            sql.setValue(1, userID);

            Class c = roleVOClass;
            if (c == null)
            {
                try
                {
                    c = Class.forName("com.renmenix.system.vo.RoleVO");
                }
                catch (ClassNotFoundException e)
                {
                    throw new NoClassDefFoundError(e.getMessage());
                }
                roleVOClass = c;
            }
            result = select(sql, c);
        }
        catch (Exception e)
        {
            throw new DAOException(e.toString());
        }

        return result;
    }

    /**
     * Checks whether a specified user has a valid system manager role.
     *
     * @param userID A specified user ID.
     * @return True if the user has a valid role whose code starts with SystemManager, otherwise false.
     */
    public boolean isSystemManager(final int userID)
    {
        List result = null;

        try
        {
            PreparedSQL sql = new PreparedSQL();
            sql.setSQL(
                "SELECT   a.*" +
                "     FROM sm_role_t a, sm_r_role_user_t b" +
                "    WHERE a.roleid = b.roleid" +
                "  AND a.Valid = 1" +
                " and a.code like 'SystemManager%'" +
                " AND b.userid = ?" +
                " ORDER BY b.orderid ASC");
            sql.setValue(1, userID);

            Class c = roleVOClass;
            if (c == null)
            {
                try
                {
                    c = Class.forName("com.renmenix.system.vo.RoleVO");
                }
                catch (ClassNotFoundException e)
                {
                    throw new NoClassDefFoundError(e.getMessage());
                }
                roleVOClass = c;
            }
            result = select(sql, c);

            if (result != null && result.size() > 0)
            {
                return true;
            }
            else
            {
                return false;
            }
        }
        catch (Exception e)
        {
            throw new DAOException(e.toString());
        }
    }

    /**
     * Gets all valid roles of the system application (appid 0) for a specified user.
     *
     * @param userID A specified user ID.
     * @return All valid roles of the system application for a specified user.
     */
    public List getSystemRoleListByUserID(final int userID)
    {
        List result = null;

        try
        {
            PreparedSQL sql = new PreparedSQL();
            sql.setSQL(
                "SELECT   a.*" +
                "     FROM sm_role_t a, sm_r_role_user_t b" +
                "    WHERE a.roleid = b.roleid" +
                "  AND a.Valid = 1" +
                " and appid=0" +
                " AND b.userid = ?" +
                " ORDER BY b.orderid ASC");
            sql.setValue(1, userID);

            Class c = roleVOClass;
            if (c == null)
            {
                try
                {
                    c = Class.forName("com.renmenix.system.vo.RoleVO");
                }
                catch (ClassNotFoundException e)
                {
                    throw new NoClassDefFoundError(e.getMessage());
                }
                roleVOClass = c;
            }
            result = select(sql, c);
        }
        catch (Exception e)
        {
            throw new DAOException(e.toString());
        }

        return result;
    }

    /**
     * Gets all valid role under an application.
     *
     * @param appID A specified application ID.
     * @return All valid role under an application.
     */
    public List getRoleListByAppID(final int appID)
    {
        List result = null;

        try
        {
            PreparedSQL sql = new PreparedSQL();
            sql.setSQL("SELECT * FROM sm_role_t WHERE appid = ? AND Valid = 1 ORDER BY treeid ASC");
            sql.setValue(1, appID);

            Class c = roleVOClass;
            if (c == null)
            {
                try
                {
                    c = Class.forName("com.renmenix.system.vo.RoleVO");
                }
                catch (ClassNotFoundException e)
                {
                    throw new NoClassDefFoundError(e.getMessage());
                }
                roleVOClass = c;
            }
            result = select(sql, c);
        }
        catch (Exception e)
        {
            throw new DAOException(e.toString());
        }

        return result;
    }

    /**
     * Gets all valid root role under an application.
     *
     * @param appID A specified application ID.
     * @return All valid root role under an application.
     */
    public List getRootRoleListByAppID(final int appID)
    {
        List result = null;

        try
        {
            PreparedSQL sql = new PreparedSQL();
            sql.setSQL(
                "SELECT   *" +
                "     FROM sm_role_t" +
                "    WHERE appid = ?" +
                " AND treeid LIKE '____'" +
                " AND Valid = 1" +
                " ORDER BY treeid ASC");
            sql.setValue(1, appID);

            Class c = roleVOClass;
            if (c == null)
            {
                try
                {
                    c = Class.forName("com.renmenix.system.vo.RoleVO");
                }
                catch (ClassNotFoundException e)
                {
                    throw new NoClassDefFoundError(e.getMessage());
                }
                roleVOClass = c;
            }
            result = select(sql, c);
        }
        catch (Exception e)
        {
            throw new DAOException(e.toString());
        }

        return result;
    }

    /**
     * Gets all valid role of sub valid-role of a specified role.
     * If the specified role is invalid, then it will return null.
     *
     * @param roleID A specified role ID.
     * @return All valid role of sub valid-role of a specified role.
     */
    public List getSubRoleListByRoleID(final int roleID)
    {
        List result = null;

        try
        {
            PreparedSQL sql = new PreparedSQL();
            sql.setSQL("SELECT * FROM sm_role_t WHERE RoleID=? AND Valid = 1");
            sql.setValue(1, roleID);

            Class c = roleVOClass;
            if (c == null)
            {
                try
                {
                    c = Class.forName("com.renmenix.system.vo.RoleVO");
                }
                catch (ClassNotFoundException e)
                {
                    throw new NoClassDefFoundError(e.getMessage());
                }
                roleVOClass = c;
            }
            List roleList = select(sql, c);

            sql.clear();

            if (roleList != null && roleList.size() > 0)
            {
                // Get role TreeID & AppID before proceeding this search
                // that looks up the subordinate roles.
                RoleVO role = (RoleVO) roleList.get(0);
                String treeID = role.getTreeID();
                int appID = role.getAppID();

                sql.setSQL(
                    "SELECT   *" +
                    "     FROM sm_role_t" +
                    "    WHERE treeid LIKE ?" +
                    "      AND appID = ?" +
                    "      AND Valid = 1" +
                    " ORDER BY treeid ASC");
                sql.setValue(1, treeID + "____");
                sql.setValue(2, appID);

                c = roleVOClass;
                if (c == null)
                {
                    try
                    {
                        c = Class.forName("com.renmenix.system.vo.RoleVO");
                    }
                    catch (ClassNotFoundException e)
                    {
                        throw new NoClassDefFoundError(e.getMessage());
                    }
                    roleVOClass = c;
                }
                result = select(sql, c);
            }
        }
        catch (Exception e)
        {
            throw new DAOException(e.toString());
        }

        return result;
    }

    /**
     * Gets all role of a specified appID in tree-mode.
     *
     * @param appID Specified appID.
     * @return All role of a specified appID in tree-mode.
     */
    public List getRoleTree(String appID)
    {
     List result = null;

        try
        {
            PreparedSQL sql = new PreparedSQL();
            sql.setSQL("SELECT * FROM sm_role_t where appid=? ORDER BY treeid ASC");
            sql.setValue(1, appID );

            Class c = roleVOClass;
            if (c == null)
            {
                try
                {
                    c = Class.forName("com.renmenix.system.vo.RoleVO");
                }
                catch (ClassNotFoundException e)
                {
                    throw new NoClassDefFoundError(e.getMessage());
                }
                roleVOClass = c;
            }
            result = select(sql, c);
        }
        catch (Exception e)
        {
            throw new DAOException(e.toString());
        }

        return result;
    }

    /**
     * Gets all role of specified app ID.
     *
     * @param appID Specified app ID.
     * @param treeID Specified role tree ID to declare its parent-role.
     * @param rows Number of rows per page.
     * @param page Number of page.
     * @param okey Item want to order.
     * @param order Asc or desc.
     * @return All role of specified app ID.
     */
    public DataGrid getRoleList(String appID, String treeID, int rows, int page, String okey, String order)
    {
        String strSql = "";

        try
        {
            PreparedSQL sql = new PreparedSQL();
            if (okey != null && okey.matches("[A-Za-z0-9_.$#]+"))
            {
                strSql += " ORDER BY " + okey;
                if (order != null && order.trim().matches("(?i)ASC|DESC"))
                {
                    strSql += " " + order;
                }
            }
            if(page<1){page=1;}
            sql.setSQL("select a.RoleID,a.AppID,a.Code,a.Name,a.Valid,a.TreeID from SM_Role_T a where Valid=1 and Appid =? and TreeID like ?"+strSql);
            sql.setValue(1, appID);
            sql.setValue(2, treeID + "____");
            DataGrid grid = new BasicDataGrid(6);
            select(sql, (page - 1) * rows, rows, grid);
            return grid;
        }
        catch (Exception e)
        {
            throw new DAOException(e.toString());
        }
    }

    /**
     * Gets all role by user ID for a specified user.
     *
     * @param userID A specified user ID.
     * @param page Number of page.
     * @param rows Number of rows.
     * @param okey Item want to order.
     * @param order Asc or desc.
     * @return All role by user ID for a specified user.
     */
    public DataGrid getRoleGridByUserID(String userID, int page, int rows, String okey, String order)
    {
        try
        {
            String str = "";
            if (okey != null && okey.matches("[A-Za-z0-9_.$#]+"))
            {
                str += " ORDER BY " + okey + " ";
                if (order != null && order.trim().matches("(?i)ASC|DESC"))
                {
                    str += order;
                }
            }
            PreparedSQL sql = new PreparedSQL();
            sql.setSQL(
                "SELECT   (select name from sm_app_t where appID = a.appID) as appName,a.roleid, a.NAME, a.code" +
                "     FROM sm_role_t a, sm_r_role_user_t b" +
                "    WHERE a.roleid = b.roleid AND b.userid=? " + str);
            sql.setValue(1, userID);
            DataGrid grid = new BasicDataGrid(4);
            if(page<1){page=1;}
            select(sql, (page - 1) * rows, rows, grid);
            return grid;
        }
        catch (Exception e)
        {
            throw new DAOException(e.toString());
        }
    }

    /**
     * Offsets orderid by roleID and userID.
     *
     * @param roleID roleID of this record.
     * @param userID userID of this record.
     * @param offset indicate moving up or down, positive for down.
     * @return True if the record was moved or is already at the boundary, otherwise false.
     */
    public boolean offsetOrderID(int roleID, int userID, int offset)
    {
       boolean result = false;
       try
       {
        PreparedSQL sql = new PreparedSQL();
        sql.setSQL("SELECT orderid FROM sm_r_role_user_t WHERE roleID = ? AND userID = ?");
        sql.setValue(1, roleID);
        sql.setValue(2, userID);
        DataGrid order = new BasicDataGrid(1);
        select(sql, order);

        sql.clear();

        if (order != null && order.getRowCount() > 0)
        {
            String orderID = StringUtil.format(order.getCellData(0, 0));
            if(offset>0)
            {
                sql.setSQL("SELECT   orderid" + "     FROM sm_r_role_user_t" + "    WHERE userID = ?" + " ORDER BY orderid DESC");
                sql.setValue(1, userID);
                DataGrid grid = new BasicDataGrid(1);
                select(sql, grid);
                sql.clear();
                if (grid != null && grid.getRowCount() > 0)
                {
                    String maxValue = StringUtil.format(grid.getCellData(0, 0));
                    if(orderID.equals(maxValue))
                             {
                                 result = true;
                             }
                             else
                             {
                                 sql.setSQL(
                                     "UPDATE sm_r_role_user_t" +
                                     "    SET orderid = -1" +
                                     "  WHERE roleID = ? AND userID = ?");
                                 sql.setValue(1, roleID);
                                 sql.setValue(2, userID);
                                 execute(sql);
                                 sql.clear();

                                 sql.setSQL(
                                     "UPDATE sm_r_role_user_t" +
                                     "    SET orderid = orderid - 1" +
                                     "  WHERE userid = ?" +
                                     " AND orderid > ?" +
                                     "  and orderid <= ?");
                                 sql.setValue(1, userID);
                                 sql.setValue(2, Integer.parseInt(orderID));
                                 sql.setValue(3, Integer.parseInt(orderID)+offset);
                                 execute(sql);
                                 sql.clear();

                                 sql.setSQL(
                                     "UPDATE sm_r_role_user_t" +
                                     "    SET orderid = ?" +
                                     "  WHERE orderid = -1");
                                 sql.setValue(1, Integer.parseInt(orderID)+offset);
                                 execute(sql);

                                 result = true;
                             }
                }
                else
                {
                    result = false;
                }
            }
            else if(offset<0)
            {
                sql.setSQL("SELECT   orderid" +
                                "     FROM sm_r_role_user_t" +
                                "    WHERE userid = ?" +
                                " ORDER BY orderid ASC");
                         sql.setValue(1, userID);
                         DataGrid grid = new BasicDataGrid(1);
                         select(sql, grid);
                         sql.clear();

                         if (grid != null && grid.getRowCount() > 0)
                         {
                             String minValue = StringUtil.format(grid.getCellData(0, 0));
                             if(orderID.equals(minValue))
                             {
                                 result = true;
                             }
                             else
                             {
                                 sql.setSQL(
                                     "UPDATE sm_r_role_user_t" +
                                     "    SET orderid = -1" +
                                     "  WHERE roleID = ? AND userID = ?");
                                 sql.setValue(1, roleID);
                                 sql.setValue(2, userID);
                                 execute(sql);
                                 sql.clear();

                                 sql.setSQL(
                                     "UPDATE sm_r_role_user_t" +
                                     "    SET orderid = orderid + 1" +
                                     "  WHERE userID = ?" +
                                     " AND orderid >= ?" +
                                     "  and orderid < ?");
                                 sql.setValue(1, userID);
                                 sql.setValue(2, Integer.parseInt(orderID)+offset);
                                 sql.setValue(3, Integer.parseInt(orderID));
                                 execute(sql);
                                 sql.clear();

                                 sql.setSQL(
                                     "UPDATE sm_r_role_user_t" +
                                     "    SET orderid = ?" +
                                     "  WHERE orderid = -1");
                                 sql.setValue(1, Integer.parseInt(orderID)+offset);
                                 execute(sql);
                                 result = true;
                             }
                         }
                         else
                         {
                             result = false;
                         }
            }
        }
       }
       catch (Exception e)
        {
            throw new DAOException(e.toString());
        }
       return result;
    }

    /**
     * Deletes user-role records and closes the gaps in orderid.
     * If userID is given, the record of userID and roleID is deleted.
     * Otherwise, if roleID is given, all records of roleID are deleted.
     * Otherwise, all records of the roles under treeID in appID are deleted.
     *
     * @param userID userID of this record.
     * @param roleID roleID of this record.
     * @param treeID treeID of the roles whose records are deleted.
     * @param appID appID of the roles whose records are deleted.
     * @return True if the last processed record was deleted, otherwise false.
     */
    public boolean deleteOrder(String userID, String roleID, String treeID, int appID)
    {
        boolean result = false;
        String orderID;
        String tempUserID = "";
        String tempRoleID = "";
        int i=0;
        try
        {
            PreparedSQL sql = new PreparedSQL();
          if(userID!=null&&!userID.equals(""))
        {
            sql.setSQL("SELECT orderid FROM sm_r_role_user_t WHERE userID = ? AND roleID = ?");
            sql.setValue(1, userID);
            sql.setValue(2, roleID);
            DataGrid order = new BasicDataGrid(1);
            select(sql, order);
            sql.clear();

            if (order != null && order.getRowCount() > 0)
            {
                orderID = StringUtil.format(order.getCellData(0, 0));
                sql.setSQL(
                    "DELETE FROM sm_r_role_user_t" +
                    "       WHERE userID = ? AND roleID = ?");
                sql.setValue(1, userID);
                sql.setValue(2, roleID);
                execute(sql);
                sql.clear();

                sql.setSQL(
                    "UPDATE sm_r_role_user_t" +
                    "    SET orderid = orderid - 1" +
                    "  WHERE userID = ?" +
                    " AND orderid > ?");
                sql.setValue(1, userID);
                sql.setValue(2, orderID);
                execute(sql);
                sql.clear();
                result = true;
            }
            else
            {
                result = false;
            }
        }
        else if(roleID!=null&&!roleID.equals(""))
        {
            sql.setSQL("SELECT userID FROM sm_r_role_user_t WHERE roleID = ? ");
            sql.setValue(1, roleID);
            DataGrid user = new BasicDataGrid(1);
            select(sql, user);
            sql.clear();
            if (user != null && user.getRowCount() > 0)
            {
                while(i<user.getRowCount())
                {
                    tempUserID = StringUtil.format(user.getCellData(0, i));
                    sql.setSQL("SELECT orderid FROM sm_r_role_user_t WHERE userID = ? AND roleID = ?");
                    sql.setValue(1, tempUserID);
                    sql.setValue(2, roleID);
                    DataGrid order = new BasicDataGrid(1);
                    select(sql, order);
                    sql.clear();

                    if (order != null&&!order.equals("")&&order.getRowCount()>0)
                    {

                    orderID = StringUtil.format(order.getCellData(0, 0));
                    sql.setSQL(
                        "DELETE FROM sm_r_role_user_t" +
                        "       WHERE userID = ? AND roleID = ?");
                    sql.setValue(1, tempUserID);
                    sql.setValue(2, roleID);
                    execute(sql);
                    sql.clear();

                    sql.setSQL(
                        "UPDATE sm_r_role_user_t" +
                        "    SET orderid = orderid - 1" +
                        "  WHERE userID = ?" +
                        " AND orderid > ?");
                    sql.setValue(1, tempUserID);
                    sql.setValue(2, orderID);
                    execute(sql);
                    sql.clear();
                    result = true;
                }
                else
                {
                    result = false;
                }
                i++;
             }}
            else
            {
                result = false;
            }

        }
        else
        {
            sql.setSQL("SELECT roleid FROM sm_role_t WHERE treeid LIKE ? AND appid = ?");
            sql.setValue(1, treeID + "%");
            sql.setValue(2, appID);
            DataGrid role = new BasicDataGrid(1);
            select(sql, role);
            sql.clear();
            if (role != null && role.getRowCount() > 0)
            {
                while(i<role.getRowCount())
                {
                    tempRoleID = StringUtil.format(role.getCellData(0, i));
                    sql.setSQL(
                    "SELECT userID" +
                    " FROM sm_r_role_user_t" +
                    " WHERE roleID = ? ");
                      sql.setValue(1, tempRoleID);

                      DataGrid user = new BasicDataGrid(1);
                    select(sql, user);

                  sql.clear();

                       if (user != null && user.getRowCount() > 0)
                   {
               int m =0;
                          while(m<user.getRowCount())
                      {
                          tempUserID = StringUtil.format(user.getCellData(0, m));
                        sql.setSQL("SELECT orderid FROM sm_r_role_user_t WHERE userID = ? AND roleID = ?");

                        sql.setValue(1, tempUserID);
                        sql.setValue(2, tempRoleID);
                        DataGrid order = new BasicDataGrid(1);
                        select(sql, order);
                        sql.clear();

                         if (order != null&&!order.equals("")&&order.getRowCount()>0)
                        {
                            orderID = StringUtil.format(order.getCellData(0, 0));
                     sql.setSQL(
                        "DELETE FROM sm_r_role_user_t" +
                        "       WHERE userID = ? AND roleID = ?");

                          sql.setValue(1, tempUserID);
                        sql.setValue(2, tempRoleID);
                          execute(sql);
                        sql.clear();

                        sql.setSQL(
                            "UPDATE sm_r_role_user_t" +
                            "    SET orderid = orderid - 1" +
                            "  WHERE userID = ?" +
                            " AND orderid > ?");
                          sql.setValue(1, tempUserID);
                          sql.setValue(2, orderID);
                        execute(sql);
                        sql.clear();
                        result = true;
                    }
                    else
                    {
                        result = false;
                    }
                    m++;
                }
             }
            else
            {
                result = false;
            }
                i++;

          }
       }
       }
        }
       catch (Exception e)
        {
            throw new DAOException(e.toString());
        }
       return result;
    }

    /**
     * Builds a prepared statement and binds the values in order to its placeholders.
     *
     * @param statement SQL text with "?" placeholders.
     * @param params Values of the placeholders, in order of appearance.
     * @return The prepared statement.
     */
    private PreparedSQL prepare(String statement, List params)
    {
        PreparedSQL sql = new PreparedSQL();
        sql.setSQL(statement);
        for (int i = 0; i < params.size(); i++)
        {
            sql.setValue(i + 1, (String) params.get(i));
        }
        return sql;
    }

    /**
     * Gets all roles which not belongs to a specified user.
     *
     * @param appID specified appID.
     * @param userID specified userID.
     * @param name specified Name.
     * @param code specified Code.
     * @param page specified page.
     * @param rows specified rows.
     * @param okey  Item want to order.
     * @param order Asc or desc.
     * @return All roles which not belongs to a specified user.
     */
    public DataGrid getSelectRole(String appID, String userID, String name, String code, int page, int rows, String okey, String order)
    {
        try
        {
            StringBuffer sql = new StringBuffer();
            List params = new ArrayList();

            sql.append(
                "SELECT   a.roleid, (select name from sm_app_t where appID = a.appID) as app, a.code, a.NAME, a.description \r\n" +
                "    FROM sm_role_t a \r\n" +
                "   WHERE a.roleid NOT IN (SELECT roleid \r\n" +
                "                          FROM sm_r_role_user_t \r\n" +
                "                         WHERE userid = ?) \r\n");
            params.add(userID);

            if (appID != null && !appID.equals(""))
            {
                sql.append("     AND a.APPID LIKE ? \r\n");
                params.add("%" + appID + "%");
            }
            if (name != null && !name.equals(""))
            {
                sql.append("     AND a.NAME LIKE ? \r\n");
                params.add("%" + name + "%");
            }
            if (code != null && !code.equals(""))
            {
                sql.append("     AND a.code LIKE ? \r\n");
                params.add("%" + code + "%");
            }
            sql.append("     AND a.valid = 1 \r\n");
            if (okey != null && okey.matches("[A-Za-z0-9_.$#]+"))
            {
                sql.append(new StringBuffer(" ORDER BY ").append(okey).append(" ").toString());
                if (order != null && order.trim().matches("(?i)ASC|DESC"))
                {
                    sql.append(new StringBuffer().append(order).toString());
                }
            }
            if(page<1){page=1;}
            DataGrid grid = new BasicDataGrid(5);
            System.out.println(sql.toString());
            select(prepare(sql.toString(), params), (page - 1) * rows, rows, grid);
            return grid;
        }
        catch (Exception e)
        {
            throw new DAOException(e.toString());
        }
    }
    /**
     * Gets all roles which not belongs to a specified user.
     * Unless gUserID is a system manager, only roles of gUserID other than OrgManager are listed.
     *
     * @param gUserID ID of the user who is selecting the roles.
     * @param appID specified appID.
     * @param userID specified userID.
     * @param name specified Name.
     * @param code specified Code.
     * @param page specified page.
     * @param rows specified rows.
     * @param okey  Item want to order.
     * @param order Asc or desc.
     * @return All roles which not belongs to a specified user.
     */
    public DataGrid getSelectRoleByUser(String gUserID,String appID, String userID, String name, String code, int page, int rows, String okey, String order)
    {
        try
        {
            StringBuffer sql = new StringBuffer();
            List params = new ArrayList();
            sql.append(
                "SELECT   a.roleid, (select name from sm_app_t where appID = a.appID) as app, a.code, a.NAME, a.description \r\n" +
                "    FROM sm_role_t a \r\n");
            sql.append(
                    "   WHERE a.roleid NOT IN (SELECT roleid \r\n"
                             +"                          FROM sm_r_role_user_t \r\n"
                             +"                         WHERE userid = ?) \r\n");
            params.add(userID);

            if (appID != null && !appID.equals(""))
            {
                sql.append("     AND a.APPID LIKE ? \r\n");
                params.add("%" + appID + "%");
            }
            if (name != null && !name.equals(""))
            {
                sql.append("     AND a.NAME LIKE ? \r\n");
                params.add("%" + name + "%");
            }
            if (code != null && !code.equals(""))
            {
                sql.append("     AND a.code LIKE ? \r\n");
                params.add("%" + code + "%");
            }
            sql.append("     AND a.valid = 1 \r\n");
            DataGrid gridOne=new BasicDataGrid(1);
            PreparedSQL managerSql = new PreparedSQL();
            managerSql.setSQL("select code from sm_role_t where code='SystemManager' and roleid in (select roleid from SM_R_ROLE_USER_T where userid=? ) ");
            managerSql.setValue(1, gUserID);
            select(managerSql, gridOne);
            boolean uFlag=true;
            if(gridOne!=null&&gridOne.getRowCount()>0){
                uFlag=false;
            }
            if(uFlag){
            sql.append(" and a.code!='OrgManager'   and a.roleid in (select  roleid from SM_R_ROLE_USER_T where  userid=? ) ");
            params.add(gUserID);
       }
        if (okey != null && okey.matches("[A-Za-z0-9_.$#]+"))
            {
                sql.append(new StringBuffer(" ORDER BY ").append(okey).append(" ").toString());
                if (order != null && order.trim().matches("(?i)ASC|DESC"))
                {
                    sql.append(new StringBuffer().append(order).toString());
                }
            }
            if(page<1){page=1;}
            DataGrid grid = new BasicDataGrid(5);
            select(prepare(sql.toString(), params), (page - 1) * rows, rows, grid);
            return grid;
        }
        catch (Exception e)
        {
            throw new DAOException(e.toString());
        }
    }
    /**
     * Gets the roles of a specified user, or, if code is SystemManager,
     * the roles which not belong to him.
     *
     * @param appID specified appID.
     * @param userID specified userID.
     * @param name specified Name.
     * @param code specified Code.
     * @param page specified page.
     * @param rows specified rows.
     * @param okey  Item want to order.
     * @param order Asc or desc.
     * @return The matching roles.
     */
    public DataGrid getSelectRoleByUserID(String appID, String userID, String name, String code, int page, int rows, String okey, String order)
    {
        try
        {
            StringBuffer sql = new StringBuffer();
            List params = new ArrayList();
            sql.append(
                "SELECT   a.roleid, (select name from sm_app_t where appID = a.appID) as app, a.code, a.NAME, a.description \r\n" +
                "    FROM sm_role_t a \r\n");
             if(!code.equals("SystemManager"))
             {
               sql.append(
                "   WHERE a.roleid IN (SELECT roleid \r\n" +
                "                          FROM sm_r_role_user_t \r\n" +
                "                         WHERE userid = ?) \r\n");
             }
             else
             {
               sql.append(
                "   WHERE a.roleid NOT IN (SELECT roleid \r\n" +
                "                          FROM sm_r_role_user_t \r\n" +
                "                         WHERE userid = ?) \r\n");
             }
             params.add(userID);

            if (appID != null && !appID.equals(""))
            {
                sql.append("     AND a.APPID LIKE ? \r\n");
                params.add("%" + appID + "%");
            }
            if (name != null && !name.equals(""))
            {
                sql.append("     AND a.NAME LIKE ? \r\n");
                params.add("%" + name + "%");
            }
            if (code != null && !code.equals(""))
            {
                sql.append("     AND a.code LIKE ? \r\n");
                params.add("%" + code + "%");
            }
            sql.append("     AND a.valid = 1 \r\n");

            if (okey != null && okey.matches("[A-Za-z0-9_.$#]+"))
            {
                sql.append(new StringBuffer(" ORDER BY ").append(okey).append(" ").toString());
                if (order != null && order.trim().matches("(?i)ASC|DESC"))
                {
                    sql.append(new StringBuffer().append(order).toString());
                }
            }
            if(page<1){page=1;}
            DataGrid grid = new BasicDataGrid(5);
            select(prepare(sql.toString(), params), (page - 1) * rows, rows, grid);
            return grid;
        }
        catch (Exception e)
        {
            throw new DAOException(e.toString());
        }
    }

    /**
     * Insert records into the user-role relation table.
     *
     * @param userID Specified userID.
     * @param state Roles to be added.
     * @return true.
     */
    public boolean insertUserRole(String userID, String[] state)
    {
        boolean result = true;
        int maxOrderID = 0;

        try
        {
            PreparedSQL sql = new PreparedSQL();
            sql.setSQL("SELECT MAX(orderid) FROM sm_r_role_user_t WHERE userid = ?");
            sql.setValue(1, userID);
            DataGrid grid = new BasicDataGrid(1);
            select(sql, grid);
            sql.clear();

            if (grid != null && grid.getRowCount() > 0)
            {
                Object v = grid.getCellData(0, 0);
                if (v != null)
                {
                    maxOrderID = Integer.parseInt(StringUtil.format(v));
                }
            }

            for (int i = 0; i < state.length; i++)
            {
                maxOrderID++;
                sql.setSQL("INSERT INTO sm_r_role_user_t (roleid, userid, orderid) VALUES (?, ?, ?)");
                sql.setValue(1, state[i]);
                sql.setValue(2, userID);
                sql.setValue(3, maxOrderID);
                execute(sql);
            }
        }
        catch (Exception e)
        {
            throw new DAOException(e.toString());
        }

        return result;
    }

    /**
     * Gets all sub-roles under a specified treeID of role.
     *
     * @param treeID Specified treeID of role.
     * @param appID Specified appID of role.
     * @param page Number of page.
     * @param rows Number of rows.
     * @param okey Item want to order.
     * @param order Asc or desc.
     * @return All sub-roles under a specified treeID of role.
     */
    public DataGrid getSubRoleList(String treeID,String appID, int page, int rows, String okey, String order)
    {
        try
        {
            String strSql = "";
            if (okey != null && okey.matches("[A-Za-z0-9_.$#]+"))
            {
                strSql += " ORDER BY " + okey;
                if (order != null && order.trim().matches("(?i)ASC|DESC"))
                {
                    strSql += " " + order;
                }
            }
            if(page<1){page=1;}
            PreparedSQL sql = new PreparedSQL();
            if (treeID != null && !treeID.equals("")) {
                sql.setSQL("SELECT   a.RoleID,a.treeID,a.name,a.code,a.Description,a.Valid,(select count(*) from SM_R_ROLE_USER_T  where RoleID=a.RoleID) as counts" +
                                   "     FROM sm_role_t a" +
                                   "    WHERE a.treeid LIKE ? AND a.appID = ?" + strSql);
                sql.setValue(1, new StringBuffer(treeID).append("____").toString());
                sql.setValue(2, appID);
            }
            else {
                sql.setSQL("SELECT   a.RoleID,a.treeID,a.name,a.code,a.Description,a.Valid,(select count(*) from SM_R_ROLE_USER_T  where RoleID=a.RoleID) as counts" +
                           "     FROM sm_role_t a" +
                           "   WHERE a.appID = ? AND a.treeid like '____'" + strSql);
                sql.setValue(1, appID);
            }
            DataGrid grid = new BasicDataGrid(7);
            select(sql, (page - 1) * rows, rows, grid);
            return grid;
        }
        catch (Exception e)
        {
            throw new DAOException(e.toString());
        }
    }

    /**
     * Detects if the role information can be added to current table
     * with under an application.
     *
     * @param code Code of the detecting role information.
     * @param appID appID of the detecting role information.
     * @return If it can be added, then true, otherwise false.
     */
    public boolean ifRoleAdd(String code, String appID)
    {
        boolean result = false;

        try
        {
            PreparedSQL sql = new PreparedSQL();
            sql.setSQL("SELECT code FROM SM_ROLE_T WHERE code = ? AND appID = ?");
            sql.setValue(1, code);
            sql.setValue(2, appID);

            DataGrid grid = new BasicDataGrid(1);
            select(sql, grid);
            if (grid != null && grid.getRowCount() > 0)
            {
                result = false;
            }
            else
            {
                result = true;
            }
        }
        catch (Exception e)
        {
            throw new DAOException(e.toString());
        }

        return result;
    }

    /**
     * Detects if a role information can be modified
     * with under an application.
     *
     * @param roleID Specified role ID.
     * @param code Code of the detecting role information.
     * @param appID appID of the detecting role information.
     * @return If it can be edited, then true, otherwise false.
     */
    public boolean ifRoleEdit(int roleID, String code, String appID)
    {
        boolean result = false;

        try
        {
            PreparedSQL sql = new PreparedSQL();
            sql.setSQL("SELECT code FROM SM_ROLE_T WHERE code = ? AND roleID <> ? AND appID = ?");
            sql.setValue(1, code);
            sql.setValue(2, roleID);
            sql.setValue(3, appID);

            DataGrid grid = new BasicDataGrid(1);
            select(sql, grid);
            if (grid != null && grid.getRowCount() > 0)
            {
                result = false;
            }
            else
            {
                result = true;
            }
        }
        catch (Exception e)
        {
            throw new DAOException(e.toString());
        }

        return result;
    }

    /**
     * Delete the authority of a role and all its sub-roles.
     *
     * @param treeID treeID of those roles which are need to delete authority.
     * @param appID AppID of those roles which are need to delete authority.
     * @return true.
     */
    public boolean deleteAuthorityByRoleID(String treeID,int appID)
    {
        boolean result = false;

        try
        {
            PreparedSQL sql = new PreparedSQL();
            sql.setSQL("delete from SM_OP_AUTHORITY_T where roleID IN  (SELECT roleid FROM sm_role_t WHERE treeid LIKE ? AND appid = ?) ");
            sql.setValue(1, treeID + "%");
            sql.setValue(2, appID);
            execute(sql);

            result = true;
        }
        catch (Exception e)
        {
            throw new DAOException(e.toString());
        }

        return result;
    }

    /**
     * Gets role ID by treeID and AppID.
     *
     * @param treeID treeID of role.
     * @param appID AppID of role.
     * @return Role ID.
     */
    public String getRoleIDByTreeID(String treeID,String appID)
    {
        String roleID = "";

        try
        {
            PreparedSQL sql = new PreparedSQL();
            sql.setSQL("SELECT roleID FROM SM_ROLE_T WHERE treeid = ? AND appID = ?");
            sql.setValue(1,treeID);
            sql.setValue(2, appID);

            DataGrid grid = new BasicDataGrid(1);
            select(sql, grid);

            if (grid != null && grid.getRowCount() > 0)
            {
               roleID = StringUtil.format(grid.getCellData(0, 0));
            }
        }
        catch (Exception e)
        {
            throw new DAOException(e.toString());
        }

        return roleID;
    }

    /**
     * Make all the sub-roles be invalid.
     *
     * @param treeID treeID of those roles which are need to be invalid.
     * @param appID appID of those roles which are need to be invalid.
     * @return true.
     */
    public boolean updateRoleFalse(String treeID,int appID)
    {
        boolean result = false;

        try
        {
            PreparedSQL sql = new PreparedSQL();
            sql.setSQL(
                "UPDATE sm_role_t" +
                "    SET valid = 0" +
                "  WHERE treeid LIKE ?" +
                " AND appid = ?" +
                " AND treeid <> ?");
            sql.setValue(1, treeID + "%");
            sql.setValue(2, appID);
            sql.setValue(3, treeID);
            execute(sql);

            result = true;
        }
        catch (Exception e)
        {
            throw new DAOException(e.toString());
        }

        return result;
    }

    /**
     * Make all the sub-roles be valid.
     *
     * @param treeID treeID of those roles which are need to be valid.
     * @param appID appID of those roles which are need to be valid.
     * @return true.
     */
    public boolean updateRoleTrue(String treeID,int appID)
    {
        boolean result = false;

        try
        {
            PreparedSQL sql = new PreparedSQL();
            sql.setSQL(
                "UPDATE sm_role_t" +
                "    SET valid = 1" +
                "  WHERE treeid LIKE ?" +
                " AND appid = ?" +
                " AND treeid <> ?");
            sql.setValue(1, treeID + "%");
            sql.setValue(2, appID);
            sql.setValue(3, treeID);
            execute(sql);

            result = true;
        }
        catch (Exception e)
        {
            throw new DAOException(e.toString());
        }

        return result;
    }

    /**
     * Gets number of records of system manager role under System application.
     *
     * @return Number of records of system manager role under System application.
     */
    public int getSystemManagerRoleNum()
    {
      int num = 0;

      try
      {
        StringBuffer sql = new StringBuffer();
        sql.append(
            "SELECT count(roleid)" +
            "   FROM sm_r_role_user_t" +
            "  WHERE roleid = (SELECT roleid" +
            "                    FROM sm_role_t" +
            "                   WHERE appid = 0 AND code = 'SystemManager' AND valid = 1)");

        DataGrid grid = new BasicDataGrid(1);
        select(sql.toString(), grid);
        if (grid != null && grid.getRowCount() > 0 && grid.getCellData(0, 0) != null)
        {
          num = Integer.parseInt(StringUtil.format(grid.getCellData(0, 0)));
        }
      }
      catch (Exception e)
      {
              throw new DAOException(e.toString());
      }

      return num;
    }

    /**
     * Gets the roleID of system manager role under System application.
     *
     * @return the roleID of system manager role under System application.
     */
    public String getSystemManagerRoleID()
    {
      String roleID = "";

      try
      {
        PreparedSQL sql = new PreparedSQL();
        sql.setSQL("SELECT roleid" +
                   "   FROM sm_role_t" +
                   "   WHERE appid = 0 AND code = 'SystemManager' AND valid = 1");

        DataGrid grid = new BasicDataGrid(1);
        select(sql, grid);
        if (grid != null && grid.getRowCount() > 0 && grid.getCellData(0, 0) != null)
        {
          roleID = StringUtil.format(grid.getCellData(0, 0));
        }
      }
      catch (Exception e)
      {
               throw new DAOException(e.toString());
      }

      return roleID;
    }

    /**
     * Gets records of role table according to a list of role IDs.
     *
     * @param role_ids A list of role IDs.
     * @return A list of VOs.
     */
    public List getRoleList(final int[] role_ids)
    {
        List result = new ArrayList();

        try
        {
            if (role_ids != null && role_ids.length > 0)
            {
                StringBuffer ids = new StringBuffer();
                for (int i = 0; i < role_ids.length; i++)
                {
                    if (i > 0)
                    {
                        ids.append(',');
                    }
                    ids.append(role_ids[i]);
                }

                String sql = new StringBuffer()
                    .append("SELECT * FROM sm_role_t WHERE roleid IN (")
                    .append(ids.toString())
                    .append(") and Valid = 1").toString();

                Class c = roleVOClass;
                if (c == null)
                {
                    try
                    {
                        c = Class.forName("com.renmenix.system.vo.RoleVO");
                    }
                    catch (ClassNotFoundException e)
                    {
                        throw new NoClassDefFoundError(e.getMessage());
                    }
                    roleVOClass = c;
                }
                result = select(sql, c);
            }
        }
        catch (Exception e)
        {
            throw new DAOException(e.toString());
        }

        return result;
    }


    /**
     * Gets role information from DB.
     *
     * @return Role information of the role in the specified appID with the specified code
     */
    public RoleVO getRole(final int appID, final String code)
    {
        PreparedSQL sql = new PreparedSQL();
        sql.setSQL("SELECT * FROM SM_ROLE_T WHERE AppID = ? AND Code = ?");
        sql.setValue(1, appID);
        sql.setValue(2, code);

        Class c = roleVOClass;
        if (c == null)
        {
            try
            {
                c = Class.forName("com.renmenix.system.vo.RoleVO");
            }
            catch (ClassNotFoundException e)
            {
                throw new NoClassDefFoundError(e.getMessage());
            }
            roleVOClass = c;
        }
        List list = select(sql, c);

        if (list.size() > 0)
        {
            return (RoleVO) list.get(0);
        }
        else
        {
            return null;
        }
    }

    /**
     * Gets all direct sub-roles of a specified code role.
     *
     * @param appID appID of the super role.
     * @param code Code of the super role.
     * @return all direct sub-roles of a specified code role, or null if the role is not found.
     */
    public List getSubRoleList(final int appID, final String code)
    {
        RoleVO role = getRole(appID, code);

        if (role != null)
        {
            PreparedSQL sql = new PreparedSQL();
            sql.setSQL("SELECT * FROM SM_ROLE_T WHERE TreeID LIKE ? AND appID = ? ORDER BY TreeID");
            sql.setValue(1, role.getTreeID() + "____");
            sql.setValue(2, appID);

            Class c = roleVOClass;
            if (c == null)
            {
                try
                {
                    c = Class.forName("com.renmenix.system.vo.RoleVO");
                }
                catch (ClassNotFoundException e)
                {
                    throw new NoClassDefFoundError(e.getMessage());
                }
                roleVOClass = c;
            }
            List list = select(sql, c);

            return list;
        }
        else
        {
            return null;
        }
    }

    /**
     * 删除某个人属于一个应用的角色
     *
     * @param userID 某个人的ID
     * @param appid 某个应用的ID
     * @return True:删除成功，失败时抛出异常
     */
    public boolean deleteUserRoleOfOneApp(int userID,int appid)
    {
        try
        {
            StringBuffer sql=new StringBuffer();
            sql.append(new StringBuffer("delete from sm_r_role_user_t ru where ru.roleid in (select r.roleid from sm_r_role_user_t u,sm_role_t r where r.roleid = u.roleid and r.appid=").append(appid).append(" and u.userid=").append(userID).append(" )").toString());
            execute(sql.toString());
            return true;
        }
        catch (Exception e)
        {
            throw new DAOException(e.toString());
        }
    }
}
