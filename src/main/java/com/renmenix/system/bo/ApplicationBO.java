/*
 * Provides the business operations for application subsystems and their object trees, each
 * delegating to the ApplicationDAO set in the constructor. Every public method follows one
 * pattern: open the DAO, call it, commit on writes, roll back on failure, record the failure in
 * the inherited Error holder, and close the DAO in finally. Failures are reported through the
 * return value (null, false or an empty string) plus Error, not by throwing. importAppXml is the
 * one multi-step path: it reads an exported XML file into lists, gives every record a new ID,
 * rewrites role and object references in authorities to those new IDs, and inserts everything
 * under a single commit.
 */
package com.renmenix.system.bo;

import com.renmenix.framework.NKException;
import com.renmenix.framework.struct.DataGrid;
import com.renmenix.framework.util.StringUtil;
import com.renmenix.framework.vo.AbstractVO;
import com.renmenix.system.common.ApplicationService;
import com.renmenix.system.common.ViewUtil;
import com.renmenix.system.dao.ApplicationDAO;
import com.renmenix.system.dao.AuthorityDAO;
import com.renmenix.system.dao.ConfDAO;
import com.renmenix.system.dao.InterfaceConfigDAO;
import com.renmenix.system.dao.RoleDAO;
import com.renmenix.system.vo.AppObjectVO;
import com.renmenix.system.vo.ApplicationVO;
import com.renmenix.system.vo.ConfVO;
import com.renmenix.system.vo.InterfaceConfigVO;
import com.renmenix.system.vo.OperationAuthorityVO;
import com.renmenix.system.vo.RoleVO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <p>Title: 应用子系统业务类</p>
 */
public class ApplicationBO extends SystemBO {
    /**
     * 类描述：应用子系统类的构造函数
     */
    public ApplicationBO() {
        // Every method below casts dao to ApplicationDAO, so the DAO set here must stay an
        // ApplicationDAO or those casts fail at run time.
        super.setDAO(new ApplicationDAO());
    }

    // 按类名加载后缓存的DAO类
    static Class roleDaoClass;
    /**
     * These fields are static, so once importAppXml loads a DAO class by name, later imports in
     * any instance reuse it; a null value means the class has not been loaded yet.
     */
    static Class authorityDaoClass;
    static Class confDaoClass;
    static Class interfaceConfigDaoClass;

    /**
     * 方法描述：根据指定路径的XML文件将应用子系统的相应数据插入数据库中。
     *
     * @param filepath String: 指定XML文件的路径
     * @return boolean:如果成功导入应用子系统，则返回true，否则返回false。
     */
    public boolean importAppXml(String filepath) {
        // Stays false on every exit except a completed commit, including the early return when the
        // file does not hold exactly one application.
        boolean flag = false;
        // Maps each role ID read from the file to the new ID assigned here, for example {3 -> 57};
        // authorities are rewritten through it later.
        Map roleIdMap = new HashMap();
        // Same mapping as roleIdMap, but for application object IDs, used when rewriting each
        // authority's object reference.
        Map objectIdMap = new HashMap();
        Map appObjName = new HashMap();
        // Collects every VO in the order it must be inserted: the application first, then roles,
        // objects, authorities, property configs and interface configs. Nothing is inserted until
        // all of them have been prepared.
        List voList = new ArrayList();
        try {
            // The DAO is opened before the file is read so that the ID lookups and existence
            // checks below run on it; the finally block closes it on every exit.
            dao.open();
            // 读文件中的数据
            Map voMap = ApplicationService.importAppXMLFile(filepath);
            // A list is null when its key is absent from the map. Every list except appList is
            // null-checked below; a missing "app" list makes appList.size() throw
            // NullPointerException, which the catch turns into a rollback and false.
            List appList = (List) voMap.get("app");
            List roleList = (List) voMap.get("roles");
            List appObjList = (List) voMap.get("objects");
            List authList = (List) voMap.get("authoritys");
            List confList = (List) voMap.get("confs");
            List interfConfList = (List) voMap.get("intefaceConfs");
            List mcodeList = (List) voMap.get("maincode");
            List scodeList = (List) voMap.get("subcode");
            // 判断应用子系统的数量是否合适
            if (appList.size() != 1) {
                return false;
            }
            ApplicationVO appvo = null;
            // Since the size is already known to be 1, this loop just takes the single element.
            for (int i = 0; i < appList.size(); i++) {
                appvo = (ApplicationVO) appList.get(i);
            }
            // Replaces the application ID read from the file with a newly assigned one. Every
            // child record below takes this new ID, so this must run before any of them is
            // prepared.
            this.dao.setNextID(appvo);
            // 判断应用子系统名称是否存在
            String appName = ((ApplicationDAO) this.dao).getAppNameSelectText(appvo.getAppID());
            if (appName != null) {
                throw new NKException("该应用已经存在，不能导入!");
            }
            // 对相同编号的情况进行处理
            boolean check = ((ApplicationDAO) this.dao).checkAppCodeExist(appvo.getCode());
            if (check) {
                appvo.setCode(new StringBuffer(String.valueOf(appvo.getCode())).append(appvo.getAppID()).toString());
            }
            // 将应用子系统添加到数据List中
            voList.add(appvo);
            // 将角色添加到数据List中
            if (roleList != null) {
                RoleVO rovo = null;
                for (int i = 0; i < roleList.size(); i++) {
                    rovo = (RoleVO) roleList.get(i);
                    rovo.setAppID(appvo.getAppID());
                    Integer oldRoleID = new Integer(rovo.getRoleID());
                    // The class is loaded once and cached in the static field. A
                    // ClassNotFoundException becomes NoClassDefFoundError, which is an Error
                    // rather than an Exception, so the catch below does not handle it: no rollback
                    // happens, though finally still closes the DAO.
                    if (roleDaoClass == null) {
                        try {
                            roleDaoClass = Class.forName("com.renmenix.system.dao.RoleDAO");
                        } catch (ClassNotFoundException e3) {
                            throw new NoClassDefFoundError(e3.getMessage());
                        }
                    }
                    RoleDAO roleDAO = (RoleDAO) ((ApplicationDAO) this.dao).createDAO(roleDaoClass);
                    // setNextID overwrites the role ID on the VO, which is why oldRoleID is
                    // captured on the line before and newRoleID on the line after.
                    roleDAO.setNextID(rovo);
                    Integer newRoleID = new Integer(rovo.getRoleID());
                    voList.add(rovo);
                    roleIdMap.put(oldRoleID, newRoleID);
                }
            }
            // 将应用对象添加到数据List中
            if (appObjList != null) {
                AppObjectVO objvo = null;
                for (int objectIndex = 0; objectIndex < appObjList.size(); objectIndex++) {
                    objvo = (AppObjectVO) appObjList.get(objectIndex);
                    objvo.setAppID(appvo.getAppID());
                    Integer oldObjID = new Integer(objvo.getObjectID());
                    this.dao.setNextID(objvo);
                    Integer newObjID = new Integer(objvo.getObjectID());
                    voList.add(objvo);
                    objectIdMap.put(oldObjID, newObjID);
                }
            }
            // 将权限添加到数据List中
            if (authList != null) {
                OperationAuthorityVO authvo = null;
                for (int authIndex = 0; authIndex < authList.size(); authIndex++) {
                    authvo = (OperationAuthorityVO) authList.get(authIndex);
                    if (authorityDaoClass == null) {
                        try {
                            authorityDaoClass = Class.forName("com.renmenix.system.dao.AuthorityDAO");
                        } catch (ClassNotFoundException e5) {
                            throw new NoClassDefFoundError(e5.getMessage());
                        }
                    }
                    AuthorityDAO authorityDAO = (AuthorityDAO) ((ApplicationDAO) this.dao)
                            .createDAO(authorityDaoClass);
                    // Assigns the authority its own new ID before its role and object references
                    // are rewritten.
                    authorityDAO.setNextID(authvo);
                    Integer roleID = new Integer(authvo.getRoleID());
                    Integer objID = new Integer(authvo.getObjectID());
                    // Looks up the new role ID by the old one and converts it through its text
                    // form: old role 3 mapped to 57 gives "57" and then 57. If the old ID is not
                    // in the map, get returns null, the text is "null", and parseInt throws
                    // NumberFormatException, which rolls back the whole import.
                    authvo.setRoleID(Integer.parseInt(new StringBuffer().append(roleIdMap.get(roleID)).toString()));
                    // Same rewrite for the object reference through objectIdMap; an object ID
                    // absent from the file's object list fails the import the same way.
                    authvo.setObjectID(Integer.parseInt(new StringBuffer().append(objectIdMap.get(objID)).toString()));
                    voList.add(authvo);
                }
            }
            // 将属性配置添加到数据List中
            if (confList != null) {
                ConfVO confvo = null;
                for (int confIndex = 0; confIndex < confList.size(); confIndex++) {
                    confvo = (ConfVO) confList.get(confIndex);
                    confvo.setAppID(appvo.getAppID());
                    if (confDaoClass == null) {
                        try {
                            confDaoClass = Class.forName("com.renmenix.system.dao.ConfDAO");
                        } catch (ClassNotFoundException e8) {
                            throw new NoClassDefFoundError(e8.getMessage());
                        }
                    }
                    ConfDAO confDAO = (ConfDAO) ((ApplicationDAO) this.dao).createDAO(confDaoClass);
                    confDAO.setNextID(confvo);
                    voList.add(confvo);
                }
            }
            // 将接口配置添加到数据List中
            if (interfConfList != null) {
                InterfaceConfigVO interfaceConfigVO = null;
                for (int interfConfIndex = 0; interfConfIndex < interfConfList.size(); interfConfIndex++) {
                    interfaceConfigVO = (InterfaceConfigVO) interfConfList.get(interfConfIndex);
                    interfaceConfigVO.setAppID(appvo.getAppID());
                    if (interfaceConfigDaoClass == null) {
                        try {
                            interfaceConfigDaoClass = Class.forName("com.renmenix.system.dao.InterfaceConfigDAO");
                        } catch (ClassNotFoundException e) {
                            throw new NoClassDefFoundError(e.getMessage());
                        }
                    }
                    InterfaceConfigDAO interfaceDao = (InterfaceConfigDAO) ((ApplicationDAO) this.dao)
                            .createDAO(interfaceConfigDaoClass);
                    // Rows are only inserted after all lists are prepared, so none of this
                    // import's interface configs is in the table yet. The loop index keeps their
                    // IDs distinct: with a maximum of 20, three configs get 21, 22 and 23.
                    int maxID = interfaceDao.getMaxID();
                    interfaceConfigVO.setID(maxID + interfConfIndex + 1);
                    voList.add(interfaceConfigVO);
                }
            }
            // 把所有的数据保存到数据库中
            for (int i = 0; i < voList.size(); i++) {
                AbstractVO vo = (AbstractVO) voList.get(i);
                this.dao.insert(vo);
            }
            // One commit covers every insert: either the whole file is imported, or the rollback
            // in the catch undoes any rows already inserted.
            this.dao.commit();
            flag = true;
        } catch (Exception e9) {
            // Undoes every insert made before the failure. The Error fields then hold the
            // exception message and a hint naming the file path.
            this.dao.rollback();
            flag = false;
            Error.setCode(-1000);
            Error.setDescription(e9.getMessage());
            Error.setReason(new StringBuffer("发生异常：").append(e9.toString()).toString());
            Error.setDisposal(new StringBuffer("请检查数据库连接情况和文件").append(filepath).append("的格式是否正确").toString());
            e9.printStackTrace();
        } finally {
            this.dao.close();
        }
        return flag;
    }

    /**
     * 方法描述：根据应用编号读取应用子系统信息
     *
     * @param appId
     */
    public ApplicationVO getApplication(String appId) {
        // A non-numeric appId is reported through Error and gives null before any database access.
        Error.clear();
        ApplicationVO application = new ApplicationVO();
        try {
            application.setAppID(Integer.parseInt(appId));
        } catch (Exception e) {
            Error.setCode(-1000);
            Error.setDescription("根据查询条件获取相应的对象。");
            Error.setReason(new StringBuffer("发生异常：").append(e.toString()).toString());
            Error.setDisposal("请检查参数的数据类型．");
            e.printStackTrace();
            return null;
        }
        // The inherited find fills in the VO that has only its ID set; any result it returns is
        // not used, and the same VO is returned, so callers should check Error after this call.
        find(application);
        return application;
    }

    /**
     * 方法描述：删除应用子系统信息
     *
     * @param vo ApplicationVO contains data.
     * @return boolean 操作是否成功
     */
    public boolean deleteApplication(ApplicationVO vo) {
        Error.clear();
        boolean result = false;
        try {
            // The delete runs in its own transaction. A null vo throws at getAppID, which is
            // caught and rolled back like a database failure.
            dao.open();
            ((ApplicationDAO) dao).deleteApplication(vo.getAppID());
            dao.commit();
            result = true;
        } catch (Exception e) {
            dao.rollback();
            Error.setCode(-1000);
            Error.setDescription("读取删除子系统表的结果错误。");
            Error.setReason(new StringBuffer("发生异常：").append(e.toString()).toString());
            Error.setDisposal("请检查数据库连接情况。");
            Error.setDetail(new StringBuffer("vo = ").append(vo).toString());
            e.printStackTrace();
            result = false;
        } finally {
            dao.close();
        }
        return result;
    }

    /**
     * 方法描述：编辑应用子系统信息
     *
     * @param vo ApplicationVO
     * @return boolean
     */
    public boolean editApplication(ApplicationVO vo) {
        Error.clear();
        boolean result = false;
        try {
            dao.open();
            // Updates the row identified by the VO's ID; the commit makes the change visible only
            // if update succeeds.
            dao.update(vo);
            dao.commit();
            result = true;
        } catch (Exception e) {
            dao.rollback();
            Error.setCode(-1000);
            Error.setDescription("读取修改子系统表的结果错误。");
            Error.setReason(new StringBuffer("发生异常：").append(e.toString()).toString());
            Error.setDisposal("请检查数据库连接情况。");
            Error.setDetail(new StringBuffer("vo = ").append(vo).toString());
            e.printStackTrace();
            result = false;
        } finally {
            dao.close();
        }
        return result;
    }

    /**
     * 方法描述：添加应用子系统信息
     *
     * @param vo ApplicationVO
     * @return boolean 操作是否成功
     */
    public boolean addApplication(ApplicationVO vo) {
        Error.clear();
        boolean result = false;
        try {
            dao.open();
            // A new ID is always assigned before the insert, overwriting any ID the caller placed
            // in the VO.
            dao.setNextID(vo);
            dao.insert(vo);
            dao.commit();
            result = true;
        } catch (Exception e) {
            dao.rollback();
            Error.setCode(-1000);
            Error.setDescription("读取新增子系统表的结果错误。");
            Error.setReason(new StringBuffer("发生异常：").append(e.toString()).toString());
            Error.setDisposal("请检查数据库连接情况。");
            Error.setDetail(new StringBuffer("vo = ").append(vo).toString());
            e.printStackTrace();
            result = false;
        } finally {
            dao.close();
        }
        return result;
    }

    /**
     * 方法描述：生成Top菜单项
     *
     * @return String 结果字符串，如有错误发生，将返回null。
     */
    public String createTopMenu() {
        Error.clear();
        try {
            // checkDAO is called here before open, unlike the other methods.
            checkDAO();
            dao.open();

            // Column 5 of each row supplies the menu label and column 7 its link.
            DataGrid grid = ((ApplicationDAO) dao).searchTopMenu();
            StringBuffer sb = new StringBuffer();
            String name = "";
            String link = "";
            // No menu rows also gives null, the same as an error; only Error, set in the catch and
            // left clear here, tells the two cases apart.
            if (grid.getRowCount() != 0) {
                sb.append("<ul>");
                for (int i = 0; i < grid.getRowCount(); i++) {
                    name = StringUtil.format((Object) grid.getCellData(5, i));
                    link = StringUtil.format((Object) grid.getCellData(7, i));
                    // The link sits in a JavaScript string inside an HTML attribute, so it is
                    // escaped for JavaScript first and then for HTML.
                    sb.append(
                            new StringBuffer("<li id=\"menuList\" onclick=\"tdOnClick('").append(StringUtil.escapeHtml(ViewUtil.escapeJs(link))).append("');menuSwap(this)\" >")
                                    .toString());
                    if (link == null || link.equals("")) {
                        sb.append(
                                new StringBuffer("<a href=# >").append(StringUtil.escapeHtml(name)).append("</a>\r\n").toString());
                    } else if (link.startsWith("http://")) {
                        sb.append(
                                new StringBuffer("<a href='#' >").append(StringUtil.escapeHtml(name)).append("</a>\r\n").toString());
                    } else {
                        sb.append(
                                new StringBuffer("<a href='").append(StringUtil.escapeHtml(link)).append("' target=mainFrame >").append(StringUtil.escapeHtml(name)).append("</a>\r\n").toString());

                    }
                    // The closing </li> is written for every item except the last: with 3 rows,
                    // items 0 and 1 are closed here and item 2 is followed directly by </ul>.
                    if (i != grid.getRowCount() - 1) {
                        sb.append("</li>\r\n");
                    }
                }
                sb.append("</ul>");
            } else {
                return null;
            }

            return sb.toString();
        } catch (Exception e) {
            Error.setCode(-1000);
            Error.setDescription("生成Top菜单项错误。");
            Error.setReason(new StringBuffer("发生异常：").append(e.toString()).toString());
            Error.setDisposal("请检查数据库连接情况。");
            e.printStackTrace();
            return null;
        } finally {
            // Runs on the early return null as well, so the DAO is closed on every path.
            dao.close();
        }
    }

    /**
     * 方法描述：读取所有应用子系统的列表
     *
     * @return list 结果列表
     */
    public List getApplicationList() {
        Error.clear();
        List list = null;
        try {
            dao.open();
            // Read only, so there is no commit or rollback; null is returned on any error.
            list = ((ApplicationDAO) dao).getApplicationList();
        } catch (Exception e) {
            Error.setCode(-1000);
            Error.setDescription("读取所有应用子系统的列表错误。");
            Error.setReason(new StringBuffer("发生异常：").append(e.toString()).toString());
            Error.setDisposal("请检查数据库连接情况。");
            e.printStackTrace();
            list = null;
        } finally {
            dao.close();
        }
        return list;
    }

    /**
     * 方法描述：返回所有应用信息
     *
     * @return DataGrid 应用信息的表格数据
     */
    public DataGrid getAppNameSelect() {
        Error.clear();
        try {
            dao.open();
            // The DataGrid is returned from inside try; the finally block still closes the DAO
            // before the caller receives it.
            DataGrid grid = ((ApplicationDAO) dao).getAppNameSelect();
            return grid;
        } catch (Exception e) {
            Error.setCode(-1000);
            Error.setDescription("读取所有的应用信息错误。");
            Error.setReason(new StringBuffer("发生异常：").append(e.toString()).toString());
            Error.setDisposal("请检查数据库连接情况。");
            e.printStackTrace();
            return null;
        } finally {
            dao.close();
        }
    }

    /**
     * 方法描述：根据应用编号返回应用名称的页面代码
     *
     * @param appID int 应用编号
     * @return String 应用名称的页面代码
     */
    public String getAppNameSelectText(int appID) {
        Error.clear();
        String result = null;
        try {
            dao.open();
            // importAppXml relies on this lookup to test whether an application ID is taken, where
            // a non-null result means it is.
            result = ((ApplicationDAO) dao).getAppNameSelectText(appID);
        } catch (Exception e) {
            Error.setCode(-1000);
            Error.setDescription("读取所有的应用信息错误。");
            Error.setReason(new StringBuffer("发生异常：").append(e.toString()).toString());
            Error.setDisposal("请检查数据库连接情况。");
            Error.setDetail(new StringBuffer("appID = ").append(appID).toString());
            e.printStackTrace();
            result = null;
        } finally {
            dao.close();
        }
        return result;
    }

    /**
     * 方法描述：返回应用名称的下拉框代码
     *
     * @param appID     String 应用编号
     * @param pageType  String 页面模式
     * @return String 页面代码
     */
    public String getAppNameSelect(String appID, String pageType) {
        Error.clear();
        String result = null;
        try {
            dao.open();
            // Overload of the no-argument getAppNameSelect that returns page code built by the DAO
            // instead of a DataGrid; both arguments are passed through unchanged.
            result = ((ApplicationDAO) dao).getAppNameSelect(appID, pageType);
        } catch (Exception e) {
            Error.setCode(-1000);
            Error.setDescription("读取所有的应用名称的下拉框错误。");
            Error.setReason(new StringBuffer("发生异常：").append(e.toString()).toString());
            Error.setDisposal("请检查数据库连接情况。");
            Error.appendDetailLN(new StringBuffer("appID = ").append(appID).toString());
            Error.appendDetailLN(new StringBuffer("pageType = ").append(pageType).toString());
            e.printStackTrace();
            result = null;
        } finally {
            dao.close();
        }
        return result;
    }

    /**
     * 方法描述：根据条件读取子系统列表
     *
     * @param name      子系统名称
     * @param shortName 子系统简称
     * @param code      子系统编号
     * @param status    子系统状态
     * @param page      页码
     * @param rows      行数
     * @param okey      排序条件
     * @param order     排序为升序或者降序
     * @return datagrid 结果数据集合
     */
    public DataGrid getAppListByAppQuery(String name, String shortName, String code, String status, int page,
                                         int rows, String okey, String order) {
        Error.clear();
        try {
            dao.open();
            // All filter, paging and sort arguments go to the DAO unchanged; each is written to
            // Error's detail if the query fails.
            DataGrid grid = ((ApplicationDAO) dao).getAppListByAppQuery(name, shortName, code, status, page, rows,
                    okey, order);
            return grid;
        } catch (Exception e) {
            Error.setCode(-1000);
            Error.setDescription("读取子系统列表错误。");
            Error.setReason(new StringBuffer("发生异常：").append(e.toString()).toString());
            Error.setDisposal("请检查数据库连接情况。");
            Error.appendDetailLN(new StringBuffer("name = ").append(name).toString());
            Error.appendDetailLN(new StringBuffer("shortName = ").append(shortName).toString());
            Error.appendDetailLN(new StringBuffer("code = ").append(code).toString());
            Error.appendDetailLN(new StringBuffer("status = ").append(status).toString());
            Error.appendDetailLN(new StringBuffer("page = ").append(page).toString());
            Error.appendDetailLN(new StringBuffer("rows = ").append(rows).toString());
            Error.appendDetailLN(new StringBuffer("okey = ").append(okey).toString());
            Error.appendDetailLN(new StringBuffer("order = ").append(order).toString());
            e.printStackTrace();
            return null;
        } finally {
            dao.close();
        }
    }

    /**
     * 方法描述：判断应用列表是否能添加新的应用
     *
     * @param code 应用编号
     * @return boolean 判断结果，发生错误时返回false
     */
    public boolean ifAppAdd(String code) {
        Error.clear();
        boolean result = false;
        try {
            dao.open();
            // false is returned both when the DAO says no and when an error occurs; only Error
            // distinguishes the two.
            result = ((ApplicationDAO) dao).ifAppAdd(code);
        } catch (Exception e) {
            Error.setCode(-1000);
            Error.setDescription("判断是否可以新增应用信息错误。");
            Error.setReason(new StringBuffer("发生异常：").append(e.toString()).toString());
            Error.setDisposal("请检查数据库连接情况。");
            Error.setDetail(new StringBuffer("code = ").append(code).toString());
            e.printStackTrace();
            result = false;
        } finally {
            dao.close();
        }
        return result;
    }

    /**
     * 方法描述：判断应用列表是否能编辑应用信息
     *
     * @param appID 应用编号
     * @param code  应用代码
     * @return boolean 判断结果，发生错误时返回false
     */
    public boolean ifAppEdit(int appID, String code) {
        Error.clear();
        boolean result = false;
        try {
            dao.open();
            // Same as ifAppAdd, but the check is passed appID as well as code; false also covers
            // errors.
            result = ((ApplicationDAO) dao).ifAppEdit(appID, code);
        } catch (Exception e) {
            Error.setCode(-1000);
            Error.setDescription("判断是否可以编辑应用信息错误。");
            Error.setReason(new StringBuffer("发生异常：").append(e.toString()).toString());
            Error.setDisposal("请检查数据库连接情况。");
            Error.appendDetailLN(new StringBuffer("appID = ").append(appID).toString());
            Error.appendDetailLN(new StringBuffer("code = ").append(code).toString());
            e.printStackTrace();
            result = false;
        } finally {
            dao.close();
        }
        return result;
    }

    /**
     * 方法描述：读取当前应用的对象树列表
     *
     * @param appID      String 应用编号
     * @param objectType String 对象类型
     * @return list 结果集合，当发生错误时返回null。
     */
    public List getObjectTree(String appID, String objectType) {
        Error.clear();
        List result = null;
        try {
            dao.open();
            // Returns null on error, so an empty list and a failure remain distinguishable.
            result = ((ApplicationDAO) dao).getObjectTree(appID, objectType);
        } catch (Exception e) {
            Error.setCode(-1000);
            Error.setDescription("读取当前应用的对象树列表错误。");
            Error.setReason(new StringBuffer("发生异常：").append(e.toString()).toString());
            Error.setDisposal("请检查数据库连接情况。");
            Error.appendDetailLN(new StringBuffer("appID = ").append(appID).toString());
            Error.appendDetailLN(new StringBuffer("objectType = ").append(objectType).toString());
            e.printStackTrace();
            result = null;
        } finally {
            dao.close();
        }
        return result;
    }

    /**
     * 方法描述：读取指定的子系统名称
     *
     * @param appID int 子系统编号
     * @return string 子系统名称
     */
    public String getApplicationByAppID(int appID) {
        Error.clear();
        // Starts as, and on error stays, the empty string rather than null, unlike most lookups
        // here.
        String appName = "";
        try {
            dao.open();
            appName = ((ApplicationDAO) dao).getApplicationByAppID(appID);
        } catch (Exception e) {
            Error.setCode(-1000);
            Error.setDescription("读取指定的子系统名称错误。");
            Error.setReason(new StringBuffer("发生异常：").append(e.toString()).toString());
            Error.setDisposal("请检查数据库连接情况。");
            Error.setDetail(new StringBuffer("appID = ").append(appID).toString());
            e.printStackTrace();
        } finally {
            dao.close();
        }
        return appName;
    }

    /**
     * 方法描述：读取对应的对象编号
     *
     * @param treeID     String 树编号
     * @param objectType String 对象类型
     * @param appID      String 应用编号
     * @return String
     */
    public String getObjectIDByTreeID(String treeID, String objectType, String appID) {
        Error.clear();
        // Like getApplicationByAppID, failure leaves the empty string in place of an object ID.
        String objectID = "";
        try {
            dao.open();
            objectID = ((ApplicationDAO) dao).getObjectIDByTreeID(treeID, objectType, appID);
        } catch (Exception e) {
            Error.setCode(-1000);
            Error.setDescription("读取对应的对象编号错误。");
            Error.setReason(new StringBuffer("发生异常：").append(e.toString()).toString());
            Error.setDisposal("请检查数据库连接情况。");
            Error.appendDetailLN(new StringBuffer("treeID = ").append(treeID).toString());
            Error.appendDetailLN(new StringBuffer("objectType = ").append(objectType).toString());
            e.printStackTrace();
        } finally {
            dao.close();
        }
        return objectID;
    }

    /**
     * 方法描述：根据条件读取子系统对象列表
     *
     * @param treeID     String 树编号
     * @param objectType String 对象类型
     * @param appID      String 应用编号
     * @param page       页码
     * @param rows       行数
     * @param okey       排序条件
     * @param order      排序为升序或者降序
     * @return datagrid 结果数据集合
     */
    public DataGrid getSubObjectList(String treeID, String objectType, String appID, int page, int rows,
                                     String okey, String order) {
        Error.clear();
        try {
            dao.open();
            // Paging and sort arguments pass straight through; null is returned on any error.
            DataGrid grid = ((ApplicationDAO) dao).getSubObjectList(treeID, objectType, appID, page, rows, okey, order);
            return grid;
        } catch (Exception e) {
            Error.setCode(-1000);
            Error.setDescription("读取对象的子对象列表错误。");
            Error.setReason(new StringBuffer("发生异常：").append(e.toString()).toString());
            Error.setDisposal("请检查数据库连接情况。");
            Error.appendDetailLN(new StringBuffer("treeID = ").append(treeID).toString());
            Error.appendDetailLN(new StringBuffer("objectType = ").append(objectType).toString());
            Error.appendDetailLN(new StringBuffer("page = ").append(page).toString());
            Error.appendDetailLN(new StringBuffer("rows = ").append(rows).toString());
            Error.appendDetailLN(new StringBuffer("okey = ").append(okey).toString());
            Error.appendDetailLN(new StringBuffer("order = ").append(order).toString());
            e.printStackTrace();
            return null;
        } finally {
            dao.close();
        }
    }

    /**
     * 方法描述：判断应用子系统中是否已有相同代码的对象
     *
     * @param code  String 编号
     * @param appID String 应用子系统编号
     * @return boolean 判断结果，发生错误时返回false
     */
    public boolean ifObjectAdd(String code, String appID) {
        // Unlike most methods here, Error is not cleared first, so after a successful call it
        // still holds whatever an earlier call left.
        boolean result = false;
        try {
            dao.open();
            result = ((ApplicationDAO) dao).ifObjectAdd(code, appID);
        } catch (Exception e) {
            Error.setCode(-1000);
            Error.setDescription("读取判断对象代码是否重复错误。");
            Error.setReason(new StringBuffer("发生异常：").append(e.toString()).toString());
            Error.setDisposal("请检查数据库连接情况。");
            Error.appendDetailLN(new StringBuffer("code = ").append(code).toString());
            Error.appendDetailLN(new StringBuffer("appID = ").append(appID).toString());
            e.printStackTrace();
            result = false;
        } finally {
            dao.close();
        }
        return result;
    }

    /**
     * 方法描述：判断指定子系统中除该对象外是否已有相同代码的对象
     *
     * @param objectID int 对象编号
     * @param code     String 编号
     * @param appID    String 应用子系统编号
     * @return boolean 判断结果，发生错误时返回false
     */
    public boolean ifObjectEdit(int objectID, String code, String appID) {
        // Also skips Error.clear; false means either the DAO's answer or a failure recorded in
        // Error.
        boolean result = false;
        try {
            dao.open();
            result = ((ApplicationDAO) dao).ifObjectEdit(objectID, code, appID);
        } catch (Exception e) {

            Error.setCode(-1000);
            Error.setDescription("读取判断对象代码是否重复错误。");
            Error.setReason(new StringBuffer("发生异常：").append(e.toString()).toString());
            Error.setDisposal("请检查数据库连接情况。");
            Error.appendDetailLN(new StringBuffer("code = ").append(code).toString());
            Error.appendDetailLN(new StringBuffer("objectID = ").append(objectID).toString());
            Error.appendDetailLN(new StringBuffer("appID = ").append(appID).toString());
            e.printStackTrace();
            result = false;
        } finally {
            dao.close();
        }
        return result;
    }

    /**
     * 方法描述：插入新增对象
     *
     * @param parent 父结点 AppObjectVO
     * @param vo     插入的对象 AppObjectVO
     * @return boolean
     */
    public boolean insertObject(AppObjectVO parent, AppObjectVO vo) {
        Error.clear();
        boolean result = false;
        try {
            // The condition limits the tree operation to nodes of the parent's object type in the
            // parent's application. With objectType "a'b" and appID 5 it reads " objectType='a''b'
            // AND appID = 5"; the quote is doubled by escapeSql, and appID is an int, so it can
            // only add digits.
            dao.open();
            ((ApplicationDAO) dao).addTreeItem(parent, vo, new StringBuffer(
                    " objectType=\'").append(escapeSql(parent.getObjectType())).append("\' AND appID = ").append(
                    parent.getAppID()).toString());
            dao.commit();
            result = true;
        } catch (Exception e) {
            dao.rollback();
            Error.setCode(-1000);
            Error.setDescription("读取新增对象的结果错误。");
            Error.setReason(new StringBuffer("发生异常：").append(e.toString()).toString());
            Error.setDisposal("请检查数据库连接情况。");
            Error.appendDetailLN(new StringBuffer("parent = ").append(parent).toString());
            Error.appendDetailLN(new StringBuffer("vo = ").append(vo).toString());
            e.printStackTrace();
            result = false;
        } finally {
            dao.close();
        }
        return result;
    }

    /**
     * 方法描述：编辑对象信息
     *
     * @param vo AppObjectVO
     * @return boolean
     */
    public boolean editObject(AppObjectVO vo) {
        Error.clear();
        boolean result = false;
        try {
            dao.open();
            // Updates the object row in its own transaction; the tree position is not changed by
            // this path.
            dao.update(vo);
            dao.commit();
            result = true;
        } catch (Exception e) {
            dao.rollback();
            Error.setCode(-1000);
            Error.setDescription("读取编辑对象的结果错误。");
            Error.setReason(new StringBuffer("发生异常：").append(e.toString()).toString());
            Error.setDisposal("请检查数据库连接情况。");
            Error.setDetail(new StringBuffer("vo = ").append(vo).toString());
            e.printStackTrace();
            result = false;
        } finally {
            dao.close();
        }
        return result;
    }

    /**
     * 方法描述：删除对象信息
     *
     * @param vo AppObjectVO
     * @return boolean
     */
    public boolean deleteObject(AppObjectVO vo) {
        Error.clear();
        boolean result = false;
        try {
            // Authorities for the object are deleted first, then the tree item, both under one
            // commit, so a failure in either step rolls both back.
            dao.open();
            ((ApplicationDAO) dao).deleteAuthority(vo.getAppID(), vo.getObjectType(), vo.getTreeID());
            ((ApplicationDAO) dao).deleteTreeItem(vo, new StringBuffer(
                    " objectType=\'").append(escapeSql(vo.getObjectType())).append("\' AND appID = ").append(
                    vo.getAppID()).toString());
            dao.commit();
            result = true;
        } catch (Exception e) {
            dao.rollback();
            Error.setCode(-1000);
            Error.setDescription("读取删除对象的结果错误。");
            Error.setReason(new StringBuffer("发生异常：").append(e.toString()).toString());
            Error.setDisposal("请检查数据库连接情况。");
            Error.setDetail(new StringBuffer("vo = ").append(vo).toString());
            e.printStackTrace();
            result = false;
        } finally {
            dao.close();
        }
        return result;
    }

    /**
     * 方法描述：读取路径
     *
     * @param treeID     String 树编号
     * @param objectType String 对象类型
     * @param appID      String 应用编号
     * @return DataGrid 结点的父结点列表
     */
    public DataGrid getTreeItemPath(String treeID, String objectType, String appID) {
        Error.clear();
        AppObjectVO vo = new AppObjectVO();
        vo.setTreeID(treeID);
        vo.setObjectType(objectType);
        // Parsing happens outside try, so a non-numeric appID throws NumberFormatException to the
        // caller before the DAO is opened and without setting Error. Once parsed, only integer
        // text is appended to the condition below.
        vo.setAppID(Integer.parseInt(appID));
        try {
            dao.open();
            DataGrid grid = ((ApplicationDAO) dao).getTreeItemPath(vo, new StringBuffer(" objectType=\'")
                    .append(escapeSql(objectType)).append("\' AND appID = ").append(appID).toString());
            return grid;
        } catch (Exception e) {
            Error.setCode(-1000);
            Error.setDescription("读取结点路径错误。");
            Error.setReason(new StringBuffer("发生异常：").append(e.toString()).toString());
            Error.setDisposal("请检查数据库连接情况。");
            Error.setDetail(new StringBuffer("treeID = ").append(treeID).toString());
            e.printStackTrace();
            return null;
        } finally {
            dao.close();
        }
    }

    /**
     * 方法描述：子系统对象的树编号的移动
     *
     * @param vo     AppObjectVO
     * @param offset int 移动的层次
     * @return boolean
     */
    public boolean offsetObjectTreeID(AppObjectVO vo, int offset) {
        Error.clear();
        boolean result = false;
        try {
            // The offset and the same object-type and application condition go to the DAO, which
            // moves the node's tree ID within that scope; the move is committed as one unit.
            dao.open();
            ((ApplicationDAO) dao).offsetTreeItem(vo, offset, new StringBuffer(" objectType=\'").append(
                    escapeSql(vo.getObjectType())).append("\' AND appID = ").append(vo.getAppID()).toString());
            dao.commit();
            result = true;
        } catch (Exception e) {
            dao.rollback();
            Error.setCode(-1000);
            Error.setDescription("读取移动对象层序号的结果错误。");
            Error.setReason(new StringBuffer("发生异常：").append(e.toString()).toString());
            Error.setDisposal("请检查数据库连接情况。");
            Error.appendDetailLN(new StringBuffer("vo = ").append(vo).toString());
            Error.appendDetailLN(new StringBuffer("offset = ").append(offset).toString());
            e.printStackTrace();
            result = false;
        } finally {
            dao.close();
        }
        return result;
    }

    /**
     * 方法描述：根据查询条件获取相应的对象集合。
     *
     * @param appId String : 应用系统的编号
     * @return List
     */
    public List getAppObjectList(String appId) {
        Error.clear();
        try {
            dao.open();
            // Returns from inside try; the finally block still closes the DAO afterwards.
            return ((ApplicationDAO) dao).getAppObjectList(appId);
        } catch (Exception e) {
            Error.setCode(-1000);
            Error.setDescription("根据查询条件获取相应的对象集合。");
            Error.setReason(new StringBuffer("发生异常：").append(e.toString()).toString());
            Error.setDisposal("请检查数据库连接情况．");
            Error.appendDetailLN(new StringBuffer("appID = ").append(appId).toString());
            e.printStackTrace();
            return null;
        } finally {
            dao.close();
        }
    }

    /**
     * 方法描述：根据查询条件获取相应的对象列表。
     *
     * @param roleID     String 角色编号
     * @param appID      String 应用子系统编号
     * @param objectType String 对象类型
     * @param page       页码
     * @param rows       行数
     * @param okey       排序条件
     * @param order      排序为升序或者降序
     * @return DataGrid
     */
    public DataGrid getAppObjectList(String roleID, String appID, String objectType, int page, int rows,
                                     String okey, String order) {
        Error.clear();
        DataGrid result;
        try {
            dao.open();
            // Although this is a query, it is committed on success and rolled back on failure,
            // unlike the other read methods.
            result = ((ApplicationDAO) dao).getAppObjectList(roleID, appID, objectType, page, rows, okey, order);
            dao.commit();
        } catch (Exception e) {
            dao.rollback();
            Error.setCode(-1000);
            Error.setDescription("根据查询条件获取相应的对象列表。");
            Error.setReason(new StringBuffer("发生异常：").append(e.toString()).toString());
            Error.setDisposal("请检查数据库连接情况。");
            Error.appendDetailLN(new StringBuffer("roleID = ").append(roleID).toString());
            Error.appendDetailLN(new StringBuffer("appID = ").append(appID).toString());
            Error.appendDetailLN(new StringBuffer("objectType = ").append(objectType).toString());
            e.printStackTrace();
            result = null;
        } finally {
            dao.close();
        }
        return result;
    }

    /**
     * 方法描述：根据查询条件获取相应的不包括平台的应用子系统列表
     *
     * @return DataGrid
     */
    public DataGrid getAppNameWithoutPlatform() {
        Error.clear();
        try {
            dao.open();
            // Same open, call and close pattern as getAppNameSelect, with null returned on error.
            DataGrid grid = ((ApplicationDAO) dao).getAppNameWithoutPlatform();
            return grid;
        } catch (Exception e) {
            Error.setCode(-1000);
            Error.setDescription("读取所有的应用信息错误。");
            Error.setReason(new StringBuffer("发生异常：").append(e.toString()).toString());
            Error.setDisposal("请检查数据库连接情况。");
            e.printStackTrace();
            return null;
        } finally {
            dao.close();
        }
    }

    // 将单引号转义后再拼入SQL字符串常量
    private static String escapeSql(String value) {
        // Doubles each single quote so the value stays one SQL string literal: O'Brien becomes
        // O''Brien. A null value stays null, which StringBuffer.append then writes as the text
        // "null".
        return value == null ? null : value.replace("'", "''");
    }
}
