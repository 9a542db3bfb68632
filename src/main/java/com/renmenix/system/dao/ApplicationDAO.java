/*
 * Reads and maintains application records in SM_APP_T, their object tree in SM_OBJECT_T, and the
 * roles, role-user links and authority rows tied to them, using PreparedSQL with the inherited
 * select and execute calls. Object nodes form a tree encoded in TreeID at four characters per
 * level, so LIKE patterns built from '____' pick exactly one level. Apart from deleteApplication,
 * which reuses one PreparedSQL across an ordered chain of deletes, each method builds its own
 * statement and keeps no state between calls. Paged queries turn page and rows into an offset and
 * a count, and append ORDER BY text only after isSortKey and isSortOrder accept it. Most methods
 * rethrow any failure as a DAOException carrying the original exception's text.
 */
package com.renmenix.system.dao;

import com.renmenix.framework.dao.DAOException;
import com.renmenix.framework.dao.PreparedSQL;
import com.renmenix.framework.struct.BasicDataGrid;
import com.renmenix.framework.struct.DataGrid;
import com.renmenix.framework.util.StringUtil;
import com.renmenix.system.interfaces.oi.Application;
import com.renmenix.system.vo.AppObjectVO;
import com.renmenix.system.vo.ApplicationVO;

import java.util.List;

/** <p>Title: 应用模块DAO类ApplicationDAO</p>
 *  <p>Description: 应用模块SQL操作都在此类中</p>
 */
public class ApplicationDAO extends SystemDAO {

    public ApplicationDAO() {
    }

    /**
     * Accepts only one or more identifiers made of letters, digits, '_', '.', '$' or '#',
     * separated by commas with optional spaces around them; for example "name, code" and
     * "a.treeid" pass, while "name desc", "name;x" and an empty string fail, and null fails.
     * Callers append okey to ORDER BY raw, so this pattern is the only check on that text.
     */
    private static boolean isSortKey(String okey) {
        return okey != null
            && okey.matches("\\s*[A-Za-z0-9_.$#]+(\\s*,\\s*[A-Za-z0-9_.$#]+)*\\s*");
    }

    /**
     * Accepts only ASC or DESC in any letter case, ignoring surrounding blanks; callers append the
     * trimmed value only after the sort key has also passed, so a direction without a valid key is
     * dropped.
     */
    private static boolean isSortOrder(String order) {
        return order != null
            && (order.trim().equalsIgnoreCase("ASC") || order.trim().equalsIgnoreCase("DESC"));
    }

 /**
 * 根据appCode判断应用系统编码是否存在
 * @param appCode String
 * @return boolean
 */
public boolean checkAppCodeExist(String appCode) {
    try {
        PreparedSQL ps=new PreparedSQL();
        ps.setSQL("select * from SM_APP_T WHERE CODE=?");
        ps.setValue(1,appCode);
        List list = this.select(ps,com.renmenix.system.vo.ApplicationVO.class);
        // Returns true when at least one SM_APP_T row already has this code, which is the opposite
        // polarity to ifAppAdd, where true means the code is still free.
        if(list.size()<=0){
           return false;
        }
        else{
           return true;  
        }

    } catch (Exception ex) {
         // Only the exception's toString text is passed on, so callers see a DAOException whatever
         // the underlying failure was.
         throw new DAOException(ex.toString());
    }
}
    
    /**
 * 删除应用
 * @param appID int
 * @return boolean
 */
public boolean deleteApplication(int appID){
    boolean result = false;
    try {
        //删除该应用系统下的角色授予记录
                      PreparedSQL ps=new PreparedSQL();
                      // Role IDs are read while the SM_ROLE_T rows still exist, because the role
                      // rows are deleted further down and the IDs could not be found afterwards.
                      ps.setSQL("select RoleID from SM_ROLE_T where AppID =?");
                      ps.setValue(1,appID);
                      DataGrid roleData=new BasicDataGrid(1);
                      this.select(ps,roleData);
                      ps.clear();
                      if(roleData!=null&&roleData.getRowCount()>0){
                          for(int i=0;i<roleData.getRowCount();i++){
                           // Column 0, row i of the one-column grid holds each role ID;
                           // RoleDAO.deleteOrder is called once per role, with that role ID and
                           // empty or zero values for its other arguments.
                           String roleID=StringUtil.format((Object)roleData.getCellData(0,i));
                           RoleDAO rdao=(RoleDAO)this.createDAO(com.renmenix.system.dao.RoleDAO.class);
                           rdao.deleteOrder("",roleID,"",0);
                          }
                      }
                      //删除授权
                      ps.setSQL("delete from SM_OP_AUTHORITY_T where RoleID in (select RoleID from SM_ROLE_T where AppID=?)");
                      ps.setValue(1,appID);
                      this.execute(ps);
                      ps.clear();
                      // This second pass removes authority rows that point at this application's
                      // objects even when the role belongs to another application, which the
                      // role-based delete above would miss.
                      ps.setSQL("delete from SM_OP_AUTHORITY_T where ObjectID in (select ObjectID from SM_OBJECT_T where AppID=?)");
                      ps.setValue(1,appID);
                      this.execute(ps);
                      ps.clear();
                      //删除应用系统下的角色
                      ps.setSQL("delete from SM_ROLE_T where AppID =?");
                      ps.setValue(1,appID);
                      this.execute(ps);
                      ps.clear();
                      //删除应用系统下的所有资源
                      ps.setSQL("delete from SM_OBJECT_T where AppID =?");
                      ps.setValue(1,appID);
                      this.execute(ps);
                      ps.clear();
                      //删除应用系统下的所有配置信息
                      ps.setSQL("delete from SM_CONF_T where AppID = ?");
                      ps.setValue(1,appID);
                      this.execute(ps);
                      ps.clear();
                      //删除应用系统本身信息
                      ps.setSQL("delete from SM_APP_T where AppID=?");
                      ps.setValue(1,appID);
                      this.execute(ps);
                      result = true;

    }
    catch (Exception ex) {
        throw new DAOException(ex.toString());
    }
    // result is set to true only after the last delete runs and any failure throws instead, so
    // callers get either true or a DAOException, never false.
    return result;
}

 /**
 * 查找顶级菜单
 * @return DataGrid(AppID, ObjectID, ObjectType, TreeID, Code, Name, Icon, Link)
 */
public DataGrid searchTopMenu() {
    try {
        PreparedSQL ps=new PreparedSQL();
        // Selects platform menus (appid 0) whose TreeID is exactly four characters, because each
        // '_' in LIKE matches one character; these are the top-level nodes, in tree order.
        ps.setSQL("SELECT AppID, ObjectID, ObjectType, TreeID, Code, Name, Icon,"
                  + " Link FROM SM_OBJECT_T WHERE APPID=0 " +
                  "AND OBJECTTYPE='MENU'  AND TreeID LIKE '____' ORDER BY TreeID");
        // The grid is sized to the eight selected columns in the order they appear in the SELECT
        // list.
        DataGrid data=new BasicDataGrid(8);
        this.select(ps,data);

        return data;
    } catch (Exception ex) {
        throw new DAOException(ex.toString());
    }
}

 /**
 * 根据系统编码查应用系统信息
 * @param appCode String
 * @return ApplicationVO
 */
public Application getApplicationByCode(String appCode) {
        try {
            PreparedSQL ps=new PreparedSQL();
            // Only applications with Status = 1 are considered; the first matching row is
            // returned, or null when none matches.
            ps.setSQL("SELECT * FROM sm_app_t WHERE code = ? and Status = 1");
            ps.setValue(1,appCode);

            List result = this.select(ps,ApplicationVO.class);
            if(result == null || result.size() <= 0)
                return null;

            return (ApplicationVO)result.get(0);
        } catch (Exception ex) {
            throw new DAOException(ex.toString());
        }
    }
    
     /**
 * 根据应用ID查应用系统名称
 * @param appID int
 * @return String
 */
public String getApplicationByAppID(int appID) {
    String appName = null;
    try {
        PreparedSQL ps=new PreparedSQL();
        ps.setSQL("SELECT NAME FROM sm_app_t WHERE appid = ? and Status = 1");
        ps.setValue(1,appID);
        DataGrid appData=new BasicDataGrid(1);
        this.select(ps,appData);
        // Despite its name, the method returns only the NAME column of an active application, or
        // null when the ID is unknown or inactive.
        if(appData!=null&&appData.getRowCount()>0){
           appName=StringUtil.format((Object)appData.getCellData(0,0));
        }
        return appName;
    } catch (Exception ex) {
        throw new DAOException(ex.toString());
    }
}
    
/**
* 查询应用系统列表
* @return List
*/
public List getApplicationList(){
        List result = null;

        try {
            PreparedSQL ps=new PreparedSQL();
            // Lists every application whatever its status, and the appid >= 0 filter leaves out
            // any negative IDs.
            ps.setSQL("SELECT * FROM sm_app_t where appid >=0 ORDER BY appid asc");

            result = this.select(ps,com.renmenix.system.vo.ApplicationVO.class);

        } catch (Exception ex) {
            throw new DAOException(ex.toString());
        }

        return result;
    }


    /**
     * 根据应用ID和用户ID查询应用下用户的菜单权限
     * @param appID int
     * @param userID int
     * @return List
     */
    public List getMenuListByAppID(int appID, int userID) {
        List result = null;

        try {
            PreparedSQL ps=new PreparedSQL();
            // Returns the MENU objects of one application that the user reaches through a valid
            // role whose authority row is valid, has code > 0, and covers the current database
            // time (SYSDATE) between starttime and endtime. DISTINCT collapses a menu granted
            // through several roles into one row, and treeid order lists parents before their
            // children.
            ps.setSQL("SELECT DISTINCT a.*"
                      + "            FROM sm_object_t a, sm_op_authority_t b, sm_role_t c"
                      + "           WHERE a.appid = ? "
                      + "             AND a.objecttype = 'MENU' "
                      + "             AND a.objectid = b.objectid "
                      + "             AND b.code > 0"
                      + "             AND SYSDATE between b.starttime and b.endtime"
                      + "            AND b.valid = 1 "
                      + "             AND c.valid = 1 "
                      + "             AND b.roleid = c.roleid"
                      + "             AND c.roleid IN (SELECT roleid"
                      + "                                FROM sm_r_role_user_t"
                      + "                               WHERE userid = ?)"
                      + "        ORDER BY a.treeid ASC ");
            ps.setValue(1,appID);
            ps.setValue(2,userID);
            result = this.select(ps,com.renmenix.system.vo.AppObjectVO.class);

        } catch (Exception ex) {
            throw new DAOException(ex.toString());
        }

        return result;
    }

    /**
     * 根据应用显示菜单
     * @param appID int
     * @return List
     */
    public List getRootMenuListByAppID(int appID){
        List result = null;

        try {
            PreparedSQL ps=new PreparedSQL();
            // Top-level menus of the given application only: the four-underscore pattern matches
            // four-character TreeIDs.
            ps.setSQL(
                "SELECT   "
                + "*"
                + "    FROM sm_object_t"
                + "   WHERE appid = ? AND treeid LIKE '____'  AND ObjectType = 'MENU'"
                + " ORDER BY treeid ASC");
            ps.setValue(1,appID);
            result = this.select(ps,com.renmenix.system.vo.AppObjectVO.class);

        } catch (Exception ex) {
            throw new DAOException(ex.toString());
        }

        return result;
}
    
    
    /**
     * 根据菜单对象ID查询子菜单列表
     * @param menuID int
     * @return List
     */
    public List getSubMenuListByMenuID(int menuID){
        List result = null;

        try {
           PreparedSQL ps=new PreparedSQL();
           // The first query loads the menu node to learn its TreeID and AppID; if the ID matches
           // nothing, result stays null rather than becoming an empty list.
           ps.setSQL("SELECT * FROM sm_object_t WHERE objectID=?");
           ps.setValue(1,menuID);
           List  objectList=this.select(ps,com.renmenix.system.vo.AppObjectVO.class);
           ps.clear();
           if(objectList!=null&&objectList.size()>0){
              AppObjectVO object=(AppObjectVO)objectList.get(0);
              String treeID=object.getTreeID();
              int appID=object.getAppID();
              ps.setSQL(
                "SELECT   "
                + "*"
                + "    FROM sm_object_t"
                + "   WHERE treeid LIKE ? "
                + "     AND appID = ? "
                + "     AND ObjectType = 'MENU'"
                + " ORDER BY treeid ASC");
                // Appending four '_' matches only direct children, e.g. a treeID of "0003" matches
                // "00030001" but neither "0003" itself nor the grandchild "000300010002".
                ps.setValue(1,treeID+"____");
                ps.setValue(2,appID);
                result = this.select(ps,com.renmenix.system.vo.AppObjectVO.class);
           }
        } catch (Exception ex) {
            throw new DAOException(ex.toString());
        }

        return result;
}
    
  /**获得应用名称的下拉列表
   * @return DataGrid
   */
  public DataGrid getAppNameSelect(){
      // Builds a two-column grid for an active-application dropdown: column 0 holds the appid as
      // text and column 1 the name, one row per application in appid order; when no rows match,
      // the grid is returned empty.
      DataGrid data = new BasicDataGrid(2);
      try {
          ApplicationVO vo = new ApplicationVO();
          PreparedSQL ps=new PreparedSQL();
          ps.setSQL("SELECT   appid, NAME FROM sm_app_t where status=1 and appid>=0 ORDER BY appid ASC");
          List list = this.select(ps,com.renmenix.system.vo.ApplicationVO.class);
          if (list != null && list.size() > 0) {
              for(int i = 0; i < list.size(); i++) {
                  vo = (ApplicationVO) list.get(i);
                  String code = StringUtil.format(vo.getAppID());
                  String name = vo.getName();
                  //记录AppID和name
                  data.setCellData(0,i,code);
                  data.setCellData(1,i,name);
              }
          }
          return data;
      } catch (Exception ex) {
          throw new DAOException(ex.toString());
      }
  }
    
  
  /**根据应用编号获得应用名称
   * @return String
   */
  public String getAppNameSelectText(int appID){
      try {
          ApplicationVO vo = new ApplicationVO();
          PreparedSQL ps = new PreparedSQL();
          ps.setSQL("SELECT NAME FROM sm_app_t WHERE appid = ?");
          ps.setValue(1,appID);
          // Returns the name from the first row, whatever the application's status, or null when
          // no application has that ID.
          List list = this.select(ps,com.renmenix.system.vo.ApplicationVO.class);
          if (list != null && list.size() > 0) {
              for(int i = 0; i < list.size(); i++) {
                  vo = (ApplicationVO) list.get(i);
                  String name = vo.getName();
                  return name;
              }
          }
      } catch (Exception ex) {
          throw new DAOException(ex.toString());
      }
      return null;
  }
  
    
  /**获得应用名称的下拉选择列表或直接显示文本信息
   * @return String
   */
  public  String getAppNameSelect(String appID,String pageType){
       String result = null;
       StringBuffer sb =new StringBuffer();
       try
       {
           ApplicationVO vo = new ApplicationVO();
           PreparedSQL ps = new PreparedSQL();
           // pageType chooses the output: the value formatted from 10 gives plain options for all
           // applications, 100 gives options with the one matching appID marked selected, and
           // 10000 gives just the escaped name text.
           if(pageType.equals(StringUtil.format(10))){
           ps.setSQL("SELECT   appid, NAME FROM sm_app_t ORDER BY appid ASC");
           List list = this.select(ps,com.renmenix.system.vo.ApplicationVO.class);
           if (list != null && list.size() > 0) {
               for(int i = 0; i < list.size(); i++) {
                   vo = (ApplicationVO) list.get(i);
                   String code = StringUtil.format(vo.getAppID());
                   String name = vo.getName();
                   sb.append("<option value='"+code+"'>" +StringUtil.escapeHtml(name)+ "</option>");
               }
           }
           }
           else if(pageType.equals(StringUtil.format(100))){
               ps.setSQL("SELECT   appid, NAME FROM sm_app_t ORDER BY appid ASC");
               List list = this.select(ps,com.renmenix.system.vo.ApplicationVO.class);
               if (list != null && list.size() > 0) {
                   for(int i = 0; i < list.size(); i++) {
                       vo = (ApplicationVO) list.get(i);
                       String code = StringUtil.format(vo.getAppID());
                       String name = vo.getName();
                       // appID is compared as a string with the formatted appid, so the selected
                       // option appears only on an exact text match.
                       if(code.equals(appID)){
                               sb.append("<option value='"+code+"' selected>"+StringUtil.escapeHtml(name)+"</option>");
                           }
                           else{
                               sb.append("<option value='"+code+"'>"+StringUtil.escapeHtml(name)+"</option>");
                           }
                   }
               }
           }
           else if(pageType.equals(StringUtil.format(10000))){
             // Display-only mode: no option tags are emitted, only the HTML-escaped application
             // name.
             ps.setSQL("SELECT   appid, NAME FROM sm_app_t WHERE appid = ?");
             ps.setValue(1,appID);
             List list = this.select(ps,com.renmenix.system.vo.ApplicationVO.class);
             if (list != null && list.size() > 0) {
                 for(int i = 0; i < list.size(); i++) {
                     vo = (ApplicationVO) list.get(0);
                     String name = vo.getName();
                     sb.append(StringUtil.escapeHtml(name));
                 }
             }
           }
          // Any pageType that matches none of the three values leaves the buffer empty, so an
          // empty string is returned.
          result =sb.toString();
       }
       catch (Exception ex) {
           throw new DAOException(ex.toString());
       }
       return result;
  }
  
   /**
     * 根据查询条件获取数据
     * @param name 名称
     * @param shortName 简写
     * @param code 编码
     * @param status　状态
     * @param page 页码
     * @param rows 每页显示的最大值
     * @param okey 排序字段
     * @param order 顺逆排序
     * @return DataGrid 返回符合条件的结果
     */
   public DataGrid getAppListByAppQuery(String name,String shortName,String code,
             String status, int page, int rows, String okey, String order) {
           try {
               PreparedSQL ps = new PreparedSQL();
               // i tracks the next placeholder index, so only the filters that were supplied take
               // a binding; e.g. with only name and status given, name binds to 1 and status to 2.
               int i = 1;
               StringBuffer sql = new StringBuffer();
               // Oracle DECODE shows shortname 1 as '是' (yes) and every other value as '否' (no);
               // the eight selected columns match the grid width below.
               sql.append("SELECT appid,NAME, decode(shortname,1,'是','否'), code, STRUCTURE, starttime, stoptime, status \r\n").append("  FROM sm_app_t \r\n").append(" WHERE appid>=0 \r\n");
               if(name != null && !name.equals("")) {
                   sql.append("   AND name LIKE ? \r\n");
                   ps.setValue(i++, "%" + name + "%");
               }

               if(shortName != null && !shortName.equals("")) {
                   sql.append("   AND shortname LIKE ? \r\n");
                   ps.setValue(i++, "%" + shortName + "%");
               }

               if(code != null && !code.equals("")) {
                   sql.append("   AND code LIKE ? \r\n");
                   ps.setValue(i++, "%" + code + "%");
               }

               if(status != null && !status.equals("")) {
                   sql.append("   AND status = ? \r\n");
                   ps.setValue(i++, status);
               }

               // The sort key and direction are validated before being concatenated into the SQL,
               // because they cannot be bound as parameters.
               if(isSortKey(okey)) {
                   sql.append(new StringBuffer(" ORDER BY ").append(okey).append(" ").toString());
                   if(isSortOrder(order)) {
                       sql.append(new StringBuffer().append(order.trim()).toString());
                   }
               }
        if(page<1)page=1;
        ps.setSQL(sql.toString());
        DataGrid dataGrid = new BasicDataGrid(8);
        //生成SQL语句，并检索数据
        this.select(ps,(page - 1) * rows, rows,dataGrid);
             return dataGrid;
           } catch (Exception ex) {
             throw new DAOException(ex.toString());
         }
     }
     
    /**新增应用系统判别应用编码是否存在
     * @param code String
     * @return boolean
     */
    public boolean ifAppAdd(String code){
            boolean result = false;
            try {
                PreparedSQL ps=new PreparedSQL();
                ps.setSQL("SELECT code FROM sm_app_t WHERE code = ?");
                ps.setValue(1,code);
                DataGrid appData=new BasicDataGrid(1);
                this.select(ps,appData);
                // Returns true when no application uses the code yet, meaning the new code can be
                // added.
                if((appData==null)||(appData.getRowCount()<=0)){
                       result = true;
                }
            } catch (Exception ex) {
                throw new DAOException(ex.toString());
            }
            return result;
        }
        
        
        
                     /**编辑应用系统判别应用编码是否存在
     * @param appID int
     * @param code String
     * @return boolean
     */
    public boolean ifAppEdit(int appID,String code){
            boolean result = false;
            try {
                PreparedSQL ps=new PreparedSQL();
                // appID <> ? leaves out the application being edited, so keeping its own code
                // still counts as free; true means no other application uses it.
                ps.setSQL("SELECT code FROM sm_app_t WHERE code = ? AND appID <> ?");
                ps.setValue(1,code);
                ps.setValue(2,appID);
                DataGrid appData=new BasicDataGrid(1);
                this.select(ps,appData);
                if((appData==null)||(appData.getRowCount()<=0)){
                       result = true;
                }
            } catch (Exception ex) {
                throw new DAOException(ex.toString());
            }
            return result;
        }
        
        
        
        
              /**获得授权对象节点树
     * @param appID String
     * @param objectType String
     * @return List
     */
    public List getObjectTree(String appID,String objectType){
        List result = null;
        try {
            PreparedSQL ps=new PreparedSQL();
            // The lexical treeid order puts each node before its descendants, since a parent's
            // TreeID is a prefix of its children's.
            ps.setSQL("SELECT * FROM sm_object_t WHERE appid = ? AND ObjectType = ? ORDER BY treeid ASC");
            ps.setValue(1,appID);
            ps.setValue(2,objectType);
            result = this.select(ps,com.renmenix.system.vo.AppObjectVO.class);
        } catch (Exception ex) {
            throw new DAOException(ex.toString());
        }
        return result;
    }
    
     
     /**根据树编码获得授权对象节点ID
     * @param appID String
     * @return String
     */
    public String getObjectIDByTreeID(String treeID,String objectType,String appID){
      // Returns an empty string rather than null when no node matches the tree code, type and
      // application.
      String objectID = "";
      try {
          PreparedSQL ps=new PreparedSQL();
          ps.setSQL("SELECT objectid FROM sm_object_t WHERE treeid = ? AND ObjectType = ? AND appID = ?");
          ps.setValue(1,treeID);
          ps.setValue(2,objectType);
          ps.setValue(3,appID);
          DataGrid  data=new BasicDataGrid(1);
          this.select(ps,data);
          if (data != null && data.getRowCount() > 0) {
                     objectID = StringUtil.format((Object)data.getCellData(0,0));
                 }
          
      } catch (Exception ex) {
          throw new DAOException(ex.toString());
      }
      return objectID;
  }
  
  
     /**
     * 根据节点ID，对象类型和应用模块的编号，获取分页的数据
     * @param treeID 节点ID
     * @param objectType 对象类型
     * @param appID 应用模块的编号
     * @param page 页码
     * @param rows 每页显示的最大值
     * @param okey 排序字段
     * @param order 顺逆排序
     * @return DataGrid 返回符合条件的结果
     */
    public DataGrid getSubObjectList(String treeID,String objectType,
                                        String appID, int page, int rows,
                                        String okey, String order) {

       try {
          String strSql="";
          // The ORDER BY fragment is built first and then concatenated onto whichever of the two
          // queries below is chosen.
          if (isSortKey(okey)) {
            strSql = strSql + " ORDER BY " + okey;
          if (isSortOrder(order))
              strSql += " " + order.trim();
         }
         if (page < 1) {
         page = 1;
         }
         
         
         PreparedSQL ps=new PreparedSQL();
          // A non-empty treeID lists the node's direct children (TreeID plus exactly four
          // characters); a null or empty treeID lists the top-level nodes of that type in the
          // application.
          if (treeID!=null&&(!treeID.equals(""))) {
            ps.setSQL("SELECT   objectID,treeID,icon,Name,Code,Link"
                     + "     FROM sm_object_t"
                     + "    WHERE treeid LIKE ? AND ObjectType = ? AND appID = ?" + strSql);
            ps.setValue(1,treeID+"____");
            ps.setValue(2,objectType);
            ps.setValue(3,appID);
        }else
        {
           ps.setSQL("SELECT   objectID,treeID,icon,Name,Code,Link"
                    + "     FROM sm_object_t"
                    + "    WHERE ObjectType = ? AND appID = ? AND treeid like '____'" + strSql);
           ps.setValue(1,objectType);
           ps.setValue(2,appID);
        }
        
        DataGrid dataGrid=new BasicDataGrid(6);
         //生成SQL语句，并检索数据
        this.select(ps,(page - 1) * rows, rows, dataGrid);
        return dataGrid;
    }
     catch (Exception ex) {
         throw new DAOException(ex.toString());
     }
 }
      /**新增节点判别编码是否存在
     * @param code String
     * @param appID String
     * @return boolean
     */
    public boolean ifObjectAdd(String code,String appID){
            boolean result = false;
            try {
                PreparedSQL ps=new PreparedSQL();
                ps.setSQL("SELECT code FROM SM_OBJECT_T WHERE code = ? AND appID = ?");
                ps.setValue(1,code);
                ps.setValue(2,appID);
                DataGrid appData=new BasicDataGrid(1);
                this.select(ps,appData);
                if((appData==null)||(appData.getRowCount()<=0)){
                       result = true;
                }
            } catch (Exception ex) {
                throw new DAOException(ex.toString());
            }
            return result;
        }
        
        
                     /**编辑节点判别编码是否存在
     * @param objectID int
     * @param code String
     * @param appID String
     * @return boolean
     */
    public boolean ifObjectEdit(int objectID,String code,String appID){
            boolean result = false;
            try {
                PreparedSQL ps=new PreparedSQL();
                ps.setSQL("SELECT code FROM SM_OBJECT_T WHERE code = ? AND objectID <> ? AND appID = ?");
                ps.setValue(1,code);
                ps.setValue(2,objectID);
                ps.setValue(3,appID);
                DataGrid appData=new BasicDataGrid(1);
                this.select(ps,appData);
                if((appData==null)||(appData.getRowCount()<=0)){
                       result = true;
                }
            } catch (Exception ex) {
                throw new DAOException(ex.toString());
            }
            return result;
        }
        
        
    /**删除授权列表
     * @param appID int
     * @return boolean
     */
    public boolean deleteAuthority(int appID,String objectType,String treeID){
        boolean result = false;
        try {
            PreparedSQL ps=new PreparedSQL();
            ps.setSQL(
                    "DELETE FROM sm_op_authority_t"
                    + "       WHERE objectid IN ("
                    + "                SELECT objectid"
                    + "                  FROM sm_object_t"
                    + "                 WHERE appid = ? AND objecttype = ?"
                    + "                       AND treeid LIKE ?) ");
            ps.setValue(1,appID);
            ps.setValue(2,objectType);
            // The '%' suffix matches the node itself and every descendant at any depth, e.g.
            // "0003" removes authority on "0003", "00030001" and deeper; an empty treeID matches
            // every node of that type in the application.
            ps.setValue(3,treeID+"%");
            this.execute(ps);
            result = true;
        } catch (Exception ex) {
            throw new DAOException(ex.toString());
        }
        return result;
    }
    
    
    
      /**
   *查询出应用系统列表，如果有用户ＩＤ的话，列出用户所拥有权限的系统列表，如果没有用户ＩＤ，
   列出全部有效的应用系统列表
   * @param userID int
   * @return List
   */
  
  public List getApplicationListByUserID(int userID){
      List result = null;
      try {
            PreparedSQL ps=new PreparedSQL();
         // A userID of zero or less stands for no user, and all active applications are listed.
         if(userID <= 0){
                  String strSql = "select * from sm_app_t where status = 1 ORDER BY appid ASC";
                  ps.setSQL(strSql);
              } else {
                  StringBuffer sb =new StringBuffer();
                  // Otherwise only active applications in which the user holds at least one valid
                  // role are listed.
                  sb.append("SELECT  * \r\n").append("    FROM sm_app_t\r\n")

                  .append("   WHERE status = 1\r\n")
                  .append("     AND appid IN (SELECT distinct(appid)\r\n")
                  .append("                     FROM sm_role_t\r\n")
                  .append("                    WHERE valid = 1 AND roleid IN (SELECT roleid\r\n")
                  .append("                                                     FROM sm_r_role_user_t\r\n")
                  .append("                                                    WHERE userid = ?))\r\n")
                  .append("ORDER BY appid ASC");

                  ps.setSQL(sb.toString());
                  ps.setValue(1,userID);
              }
              result = this.select(ps,com.renmenix.system.vo.ApplicationVO.class);
      } catch (Exception ex) {
          throw new DAOException(ex.toString());
      }
      
      return result;  
  }
  
  
  
     /**
   *查询出应用系统ID列表，如果有用户ＩＤ的话，列出用户所拥有权限的系统列表，如果没有用户ＩＤ，
   列出全部有效的应用系统列表
   * @param userID int
   * @return int[]
   */
  
  public int[] getApplicationIDsByUserID(int userID){
      try {
          PreparedSQL ps = new PreparedSQL();
          if(userID <= 0){
               String strSql = "select * from sm_app_t where status = 1 ORDER BY appid ASC";
               ps.setSQL(strSql);
          } else {
               StringBuffer sb =new StringBuffer();
               sb.append("SELECT  AppID FROM sm_app_t\r\n")
               .append("   WHERE status = 1\r\n")
               .append("     AND appid IN (SELECT distinct(appid)\r\n")
               .append("                     FROM sm_role_t\r\n")
               .append("                    WHERE valid = 1 AND roleid IN (SELECT roleid\r\n")
               .append("                                                     FROM sm_r_role_user_t\r\n")
               .append("                                                    WHERE userid = ?))\r\n")
               .append("ORDER BY appid ASC");
               ps.setSQL(sb.toString());
               ps.setValue(1,userID);
          }
          DataGrid grid = new BasicDataGrid(1);
          int n = select(ps,grid);
          // The row count of the filled grid replaces select's return value as the array size, so
          // the array has exactly one slot per row.
          n = grid.getRowCount();
          if(n >= 0) {
              int[] result = new int[n];
              for(int i = 0;i < n;i++) {
                  String appid = String.valueOf(grid.getCellData(0,i));
                  // Each first-column value is turned into text and then parsed as an int, so a
                  // value that is not a whole number throws and surfaces as a DAOException.
                  result[i] = Integer.parseInt(appid);
              }return result;
          } 
      } catch (Exception ex) {
          throw new DAOException(ex.toString());
      }
    return new int[0];
  }
  
    /**
     * 获得当前应用级菜单或页面的责任型对象节点
     *
     * @param link 菜单或页面的链接
     * @return AppObjectVO
     */
    public AppObjectVO getObjectByLink(String link) {
        PreparedSQL ps=new PreparedSQL();
        // Matches only PAGE-type objects by exact link and returns the first one or null; this
        // method has no try block, so failures reach the caller without being wrapped.
        ps.setSQL("select * from sm_object_t where ObjectType='PAGE' And Link = ?");
        ps.setValue(1,link);
        List result=this.select(ps,com.renmenix.system.vo.AppObjectVO.class);
        if (result.size() == 0) {
            return null;
        }
        return (AppObjectVO) result.get(0);
    }
    
    public List getAppObjectList(String appId){
            try {
                PreparedSQL ps=new PreparedSQL();
                // Returns every object of the application, of any type, in no particular order.
                ps.setSQL("SELECT * FROM SM_OBJECT_T WHERE APPID=?");
                ps.setValue(1,appId);
                List list = this.select(ps,com.renmenix.system.vo.AppObjectVO.class);
                return list;
            } catch (Exception ex) {
                throw new DAOException(ex.toString());
            }
      }
    
  /**查询角色尚未授权的对象列表(分页)
  * @param roleID String, appID String, objectType String, page int, rows int, okey String, order String
  * @return DataGrid
  */
  public DataGrid getAppObjectList(String roleID,String appID,String objectType, int page, int rows,
                                   String okey, String order){
     try {
         PreparedSQL ps=new PreparedSQL();
         StringBuffer sql=new StringBuffer();
         int i = 1;
         // The Oracle (+) outer join with b.objectid IS NULL keeps objects that have no authority
         // row for this role. Because roleid(+) = ? sits inside the join, authority rows held by
         // other roles do not exclude an object.
         sql.append("SELECT a.objectid, a.code, a.NAME\r\n")
         .append("  FROM sm_object_t a, sm_op_authority_t b\r\n")
         .append(" WHERE a.objectid = b.objectid(+) AND b.roleid(+) = ? AND b.objectid IS NULL\r\n");
         ps.setValue(i++,roleID);
         // An empty appID or objectType skips that filter, so the placeholder numbers shift with i
         // just as in getAppListByAppQuery.
         if(!appID.equals("")) {
             sql.append("and a.appID = ?\r\n");
             ps.setValue(i++,appID);
         }
         if(!objectType.equals("")) {
             sql.append("and a.objectType = ?\r\n");
             ps.setValue(i++,objectType);
         }
         if(isSortKey(okey)) {
            sql.append(new StringBuffer(" ORDER BY ").append(okey).append(" ").toString());
            if(isSortOrder(order))
            sql.append(new StringBuffer(" ").append(order.trim()).toString());
         }
         if(page < 1)
             page = 1;
         ps.setSQL(sql.toString());
        DataGrid grid=new BasicDataGrid(3);
        // Same paging as the application query: e.g. page 2 with rows 10 gives offset 10 and up to
        // 10 rows.
        this.select(ps,(page - 1) * rows, rows,grid);
         return grid;
     }
     catch(Exception ex) {
         throw new DAOException(ex.toString());
     }
 }
     
    
    /**获得应用名称的下拉列表(不含平台, appid>0)
     * @return DataGrid
     */
    public DataGrid getAppNameWithoutPlatform(){
        DataGrid data = new BasicDataGrid(2);
        try {
            ApplicationVO vo = new ApplicationVO();
            PreparedSQL ps=new PreparedSQL();
            // Same grid layout as getAppNameSelect(), but appid > 0 leaves out application 0, the
            // platform entry that searchTopMenu reads its menus from.
            ps.setSQL("SELECT   appid, NAME FROM sm_app_t where status=1 and appid>0 ORDER BY appid ASC");
            List list = this.select(ps,com.renmenix.system.vo.ApplicationVO.class);
            if (list != null && list.size() > 0) {
                for(int i = 0; i < list.size(); i++) {
                    vo = (ApplicationVO) list.get(i);
                    String code = StringUtil.format(vo.getAppID());
                    String name = vo.getName();
                    //记录AppID和name
                    data.setCellData(0,i,code);
                    data.setCellData(1,i,name);
                }
            }
            return data;
        } catch (Exception ex) {
            throw new DAOException(ex.toString());
        }
    }

  
}
