/*
 * Wraps organization data access in one business object: each public method clears the inherited
 * Error holder, opens the OrganizationDAO set up by the constructor, runs one or more DAO calls,
 * and closes the DAO in a finally block. Methods that change data commit on success and roll back
 * on any exception, so a multi-step change such as deleting members and then the tree node lands
 * together or not at all. Failures are reported through Error (code, description, reason,
 * disposal, detail) and a fallback return value, not a thrown exception. Callers therefore check
 * Error after a null, false or empty result. Several methods use the inherited user and paging
 * settings (current page, rows per page, order key and type), which must be set on this object
 * before the call.
 */
package com.renmenix.system.bo;

import com.renmenix.framework.struct.DataGrid;
import com.renmenix.framework.util.StringUtil;
import com.renmenix.framework.view.FullHtmlTreeView;
import com.renmenix.system.dao.OrganizationDAO;
import com.renmenix.system.dao.RoleDAO;
import com.renmenix.system.dao.SystemDAO;
import com.renmenix.system.vo.OrgAttrVO;
import com.renmenix.system.vo.OrgEvalVO;
import com.renmenix.system.vo.OrganizationVO;
import com.renmenix.system.vo.RoleOrgVO;
import com.renmenix.system.vo.RoleVO;
import com.renmenix.system.vo.TreeVO;

import java.util.List;

/**
 * Business object for organizations, their tree, role-to-organization grants and extension and
 * evaluation records; every method shares the single inherited dao and Error, so calls on one
 * instance are not meant to overlap.
 */
public class OrganizationBO extends SystemBO
{
    public OrganizationBO ()
    {
        // Every later cast to OrganizationDAO or SystemDAO depends on this instance, so replacing
        // it needs a DAO type that supports both casts.
        super.setDAO(new OrganizationDAO());
    }
    
    private static String typeCondition(String type)
    {
        // Builds the SQL fragment used to filter tree nodes by type; parsing to int means only a
        // number reaches the fragment, e.g. " 3 " becomes " type = 3", while null or non-numeric
        // text throws, which each caller's try block turns into an Error entry.
        return new StringBuffer(" type = ").append(Integer.parseInt(type.trim())).toString();
    }
    
    public boolean isSystemManager(int userID)
    {
        Error.clear();
        
        try
        {
            dao.open();
            // Read-only check, so no commit is needed; the finally block still closes the
            // connection after the return value is taken.
            return (((SystemDAO)dao).isSystemManager(userID));
        }
        catch (Exception e)
        {
            Error.setCode(-1000);
            Error.setDescription("");
            Error.setReason(new StringBuffer("发生异常：").append(e.toString()).toString());
            Error.setDisposal("请检查数据库连接情况。");
            
            e.printStackTrace();
            // A failed lookup also returns false, so false alone cannot tell "not a manager" from
            // "database error"; check Error to tell them apart.
            return false;
        }
        finally
        {
            dao.close();
        }
    }
    
    /**
     * 更新机构单位树的目录信息.
     * @param subTreeID 要更新的目录节点.
     * @param parentTreeID 新的父目录.
     * @return true, 更新成功; false, 更新失败.
     */
    public boolean updateOrgTreeID(String subTreeID, String parentTreeID)
    {
        // Moves a node under a new parent in one transaction; the returned flag is whatever the
        // DAO reports.
        Error.clear();
        
        boolean rs = false;

        try
        {
        	dao.open();
        	
        	rs = ((OrganizationDAO)dao).updateOrgTreeID(subTreeID, parentTreeID);

        	// Commits even when the DAO returned false, so a partly applied move is kept rather
        	// than undone.
        	dao.commit();
        }
        catch (Exception e)
        {
            // This method and the role-grant methods report code 0, unlike the -1000 used
            // elsewhere, so callers keyed on the code must handle both.
            Error.setCode(0);
            Error.setDescription("发生异常.");
            Error.setReason(new StringBuffer("发生异常:").append(e.toString()).toString());
            Error.setDisposal("请检查数据库连接情况,如用户名/密码是否正确,网络是否连通.");
            Error.setDetail("institutionID0");
            
            e.printStackTrace();
            dao.rollback();
        }
        finally
        {
        	dao.close();
        }

        return rs;
    }
    
    /**
     * orgID is only written into the error details; the delete itself is driven by treeID alone.
     */
    public boolean deleteOrganizationInfo(String treeID, String orgID)
    {
        Error.clear();
        
        boolean result = false;
        OrganizationVO vo = new OrganizationVO();
        
        try
        {
            checkDAO();
            dao.open();
            
            // Only the tree ID is set on the VO, since deleteTreeItem locates the node by it.
            vo.setTreeID(treeID);
            
            // 先删除组织内的人员
            ((OrganizationDAO)dao).deleteOrganizationHuman(treeID);
            ((OrganizationDAO)dao).deleteTreeItem(vo);
            
            // Members are removed before the node, and both deletes share this one commit, so a
            // failure in either rolls back both.
            dao.commit();
            result = true;
        }
        catch (Exception e)
        {
            dao.rollback();
            
            Error.setCode(-1000);
            Error.setDescription("删除组织错误。");
            Error.setReason(new StringBuffer("发生异常：").append(e.toString()).toString());
            Error.setDisposal("请检查数据库连接情况。");
            Error.appendDetailLN(new StringBuffer("orgID = ").append(orgID).toString());
            Error.appendDetailLN(new StringBuffer("treeID = ").append(treeID).toString());
            
            e.printStackTrace();
        }
        finally
        {
            dao.close();
        }
        
        return result;
    }
    
    /**
     * 生成组织单位树的树形结构.
     */
    public List getOrganizationTree()
    {
        // Returns the whole tree as a list, or null when reading fails.
        Error.clear();
        
        List result = null;
        
        try
        {
            checkDAO();
            dao.open();
            result = ((OrganizationDAO)dao).getOrganizationTree();
        }
        catch (Exception e)
        {
            Error.setCode(-1000);
            Error.setDescription("读取组织树错误。");
            Error.setReason(new StringBuffer("发生异常：").append(e.toString()).toString());
            Error.setDisposal("请检查数据库连接情况。");
            
            e.printStackTrace();
        }
        finally
        {
            dao.close();
        }
        
        return result;
    }
    
    /**
     * 生成组织单位树的树形结构.
     */
    public List getOrganizationTree(int isvalid)
    {
    	// Same as the no-argument overload but passes isvalid to the DAO, which narrows the tree
    	// by that flag.
    	Error.clear();
        
        List result = null;
        
        try
        {
            checkDAO();
            dao.open();
            result = ((OrganizationDAO)dao).getOrganizationTree(isvalid);
        }
        catch (Exception e)
        {
            Error.setCode(-1000);
            Error.setDescription("读取组织树错误。");
            Error.setReason(new StringBuffer("发生异常：").append(e.toString()).toString());
            Error.setDisposal("请检查数据库连接情况。");
            
            e.printStackTrace();
        }
        finally
        {
            dao.close();
        }
        
        return result;
    }

    /**
     * Adds a tree node under parent and, when a user is logged in, grants that user's system roles
     * access to the new organization, all in one transaction.
     */
    public boolean insertNewTreeID(OrganizationVO parent, OrganizationVO vo, String type)
    {
        Error.clear();
        
        boolean result = false;
        TreeVO dvo = null;
        
        try
        {
            dao.open();
            
            // The same connection is reused for role access through createDAO, so role reads and
            // the grant inserts take part in this method's commit or rollback.
            SystemDAO dao2 = (SystemDAO)dao;
            //操作RoleDAO
            RoleDAO roledao = (RoleDAO)dao2.createDAO(RoleDAO.class);
            // Creation and platform-modified times come from the database clock, not the
            // application server.
            vo.setCreatedTime(dao.getSysDate());
            vo.setPlatformModifiedTime(dao.getSysDate());
            // typeCondition runs here inside the try, so a bad type string is caught and rolled
            // back like any other failure.
            dvo = ((OrganizationDAO)dao).addTreeItem(parent, vo, typeCondition(type));
            
            // 为当前用户的系统角色授予新组织的权限
            if(user!=null){
	            List rolelist = roledao.getSystemRoleListByUserID(user.getUserID());
	            if(rolelist != null && rolelist.size() > 0){
	            	// One RoleOrgVO per system role of the user, e.g. a user with two system roles
	            	// gets two grant rows for the new orgID.
	            	for(int i = 0; i< rolelist.size(); i++){
	            		RoleVO rvo = (RoleVO)rolelist.get(i);
	            		RoleOrgVO roleorgvo = new RoleOrgVO();
	            		roleorgvo.setOrgID(vo.getOrgID());
	            		roleorgvo.setRoleID(rvo.getRoleID());
	            		// setNextID comes before each insert so each grant row gets its own ID
	            		// from the DAO.
	            		dao.setNextID(roleorgvo);
	            		dao.insert(roleorgvo);
	            	}
	            }
            }
            
            // The node insert and every grant insert are committed together; if any grant insert
            // fails, the new node is rolled back too.
            dao.commit();
            
            result = true;
        }
        catch (Exception e)
        {
            dao.rollback();
            
            Error.setCode(-1000);
            Error.setDescription("插入树结点错误。");
            Error.setReason(new StringBuffer("发生异常：").append(e.toString()).toString());
            Error.setDisposal("请检查数据库连接情况。");
            Error.appendDetailLN(new StringBuffer("parent = ").append(parent).toString());
            Error.appendDetailLN(new StringBuffer("vo = ").append(vo).toString());
            
            e.printStackTrace();
        }
        finally
        {
            dao.close();
        }
        
        return result;
    }
    
    /**
     * Returns one page of organizations under treeID, limited to the user's own organizations
     * unless the user is a system manager.
     */
    public List getOrganizationList(String treeID, String type, int rows, int page, String okey, String order)
    {
        Error.clear();
        
        List list = null;
        
        try
        {
            checkDAO();
            dao.open();
            
            // 非系统管理员只取该用户所拥有的组织
            SystemDAO dao2 = (SystemDAO)dao;
            //操作RoleDAO
            RoleDAO rdao = (RoleDAO)dao2.createDAO(RoleDAO.class);
            // A null user falls through to the unrestricted list, the same result a system manager
            // gets.
            if(user != null){
            	if(!rdao.isSystemManager(user.getUserID())){
            		//普通用户
            		list = ((OrganizationDAO)dao).getOrganizationListByUserID(treeID, type, rows, page, okey, order, user.getUserID());
            	}else{
            		//系统管理员
            		list = ((OrganizationDAO)dao).getOrganizationList(treeID, type, rows, page, okey, order);
            	}
            }else{
            	list = ((OrganizationDAO)dao).getOrganizationList(treeID, type, rows, page, okey, order);            
            }
        }
        catch (Exception e)
        {
            // Read failures return null, with every paging and filter argument copied into the
            // details.
            Error.setCode(-1000);
            Error.setDescription("读取组织列表错误。");
            Error.setReason(new StringBuffer("发生异常：").append(e.toString()).toString());
            Error.setDisposal("请检查数据库连接情况。");
            Error.appendDetailLN(new StringBuffer("treeID = ").append(treeID).toString());
            Error.appendDetailLN(new StringBuffer("type = ").append(type).toString());
            Error.appendDetailLN(new StringBuffer("rows = ").append(rows).toString());
            Error.appendDetailLN(new StringBuffer("page = ").append(page).toString());
            Error.appendDetailLN(new StringBuffer("okey = ").append(okey).toString());
            Error.appendDetailLN(new StringBuffer("order = ").append(order).toString());
            
            e.printStackTrace();
        }
        finally
        {
            dao.close();
        }
        
        return list;
    }
    
    /**
     * 向上或者向下移动指定目录节点的位置.
     * @param treeID 目录节点.
     * @param offset 移动偏移.
     * @param type 节点类型.
     */
    public boolean TreeIDGoUpOrDown(String treeID, int offset, String type)
    {
        // Moves a node up or down among its siblings of the given type by offset.
        Error.clear();
        
        TreeVO vo = new OrganizationVO();
        vo.setTreeID(treeID);
        boolean result = false;
        
        try
        {
        	checkDAO();
            dao.open();
            
            // The DAO result is read as a status: any value of zero or more counts as success, a
            // negative one as no move.
            if(((OrganizationDAO)dao).offsetTreeItem(vo, offset, typeCondition(type)) >= 0)
            {
            	result = true;
            }
            
            // Commits whether or not the move succeeded, since a negative result is not treated as
            // an exception.
            dao.commit();
        }
        catch (Exception e)
        {
            dao.rollback();
            
            Error.setCode(-1000);
            Error.setDescription("结点移动错误。");
            Error.setReason(new StringBuffer("发生异常：").append(e.toString()).toString());
            Error.setDisposal("请检查数据库连接情况。");
            Error.appendDetailLN(new StringBuffer("treeID = ").append(treeID).toString());
            Error.appendDetailLN(new StringBuffer("offset = ").append(offset).toString());
            
            e.printStackTrace();
        }
        finally
        {
            dao.close();
        }
        
        return result;
    }

    /**
     * Stamps both modified times from the database clock before the update, so the stored times
     * match the database server.
     */
    public boolean updateOrganization(OrganizationVO vo)
    {
        Error.clear();
        
        boolean result = false;
        
        try
        {
            checkDAO();
            dao.open();
            
            vo.setModifiedTime(dao.getSysDate());
            vo.setPlatformModifiedTime(dao.getSysDate());
            // The whole VO is passed to the generic update, so the VO must carry the key of the
            // row being edited.
            dao.update(vo);
            
            result = true;
            dao.commit();
        }
        catch (Exception e)
        {
        	// Error is cleared again here before the failure details are set.
        	Error.clear();
        	
            dao.rollback();
            
            Error.setCode(-1000);
            Error.setDescription("编辑组织错误。");
            Error.setReason(new StringBuffer("发生异常：").append(e.toString()).toString());
            Error.setDisposal("请检查数据库连接情况。");
            Error.appendDetailLN(new StringBuffer("vo = ").append(vo).toString());
            
            e.printStackTrace();
        }
        finally
        {
            dao.close();
        }
        
        return result;
    }

	/**
	 * Reads the path from the root to treeID with an empty condition, so nodes of every type
	 * appear in the path.
	 */
	public DataGrid getHumanTreeItemPath(String treeID, String type)
	{
        Error.clear();
        
        OrganizationVO vo = new OrganizationVO();
        vo.setTreeID(treeID);
        DataGrid grid = null;
        
        try
        {   
            dao.open();            
            // An empty string here means no type filter, unlike getTreeItemPath, which passes
            // typeCondition(type).
            grid = ((OrganizationDAO)dao).getTreeItemPath(vo, "");
        }
        catch (Exception e)
        {
            Error.setCode(-1000);
            Error.setDescription("读取结点路径错误。");
            Error.setReason(new StringBuffer("发生异常：").append(e.toString()).toString());
            Error.setDisposal("请检查数据库连接情况。");
            Error.appendDetailLN(new StringBuffer("treeID = ").append(treeID).toString());
            
            e.printStackTrace();
        }
        finally
        {
            dao.close();
        }
        
        return grid;
	}
    
    /**
     * Same path lookup as getHumanTreeItemPath, but limited to nodes whose type matches the given
     * number.
     */
    public DataGrid getTreeItemPath(String treeID, String type)
    {
        Error.clear();
        
        OrganizationVO vo = new OrganizationVO();
        vo.setTreeID(treeID);
        DataGrid grid = null;
        
        try
        {   
            dao.open();            
            grid = ((OrganizationDAO)dao).getTreeItemPath(vo, typeCondition(type));
        }
        catch (Exception e)
        {
            Error.setCode(-1000);
            Error.setDescription("读取结点路径错误。");
            Error.setReason(new StringBuffer("发生异常：").append(e.toString()).toString());
            Error.setDisposal("请检查数据库连接情况。");
            Error.appendDetailLN(new StringBuffer("treeID = ").append(treeID).toString());
            
            e.printStackTrace();
        }
        finally
        {
            dao.close();
        }
        
        return grid;
    }
    
    /**
     * Returns the organization ID stored for treeID, or an empty string when the read fails.
     */
    public String getOrganizationID(String treeID)
    {
        Error.clear();
        
        String str = "";
        
        try
        {
        	checkDAO();
            dao.open();
            
            str = ((OrganizationDAO)dao).getOrganizationID(treeID);
        }
        catch (Exception e)
        {
            Error.setCode(-1000);
            Error.setDescription("读取组织编号错误。");
            Error.setReason(new StringBuffer("发生异常：").append(e.toString()).toString());
            Error.setDisposal("请检查数据库连接情况。");
            Error.appendDetailLN(new StringBuffer("treeID = ").append(treeID).toString());
            
            e.printStackTrace();
        }
        finally
        {
            dao.close();
        }
        
        return str;
    }
    
    /**
     * Returns the DAO's boolean for the given code and page type; a failed read also yields false,
     * so check Error to tell the two apart.
     */
    public boolean getOrganizationCode(String orgID, String code, String pageType)
    {
        Error.clear();
        
        boolean result = false;
        
        try
        {
        	checkDAO();
            dao.open();
            
            result = ((OrganizationDAO)dao).getOrganizationCode(orgID, code, pageType);
        }
        catch (Exception e)
        {
            Error.setCode(-1000);
            Error.setDescription("读取组织机构代码错误。");
            Error.setReason(new StringBuffer("发生异常：").append(e.toString()).toString());
            Error.setDisposal("请检查数据库连接情况。");
            Error.appendDetailLN(new StringBuffer("orgID = ").append(orgID).toString());
            Error.appendDetailLN(new StringBuffer("code = ").append(code).toString());
            Error.appendDetailLN(new StringBuffer("pageType = ").append(pageType).toString());
            
            e.printStackTrace();
        }
        finally
        {
            dao.close();
        }
        
        return result;
    }
    
    /**
     * Returns the organization name chosen by the DAO from pageType and DefaultOrgID, or an empty
     * string on failure.
     */
    public String getOrganizationName(String pageType, String DefaultOrgID)
    {
        Error.clear();
        
        String str = "";
        
        try
        {
        	checkDAO();
            dao.open();
            
            str = ((OrganizationDAO)dao).getOrganizationName(pageType,DefaultOrgID);
        }
        catch (Exception e)
        {
            Error.setCode(-1000);
            Error.setDescription("读取所有组织错误。");
            Error.setReason(new StringBuffer("发生异常：").append(e.toString()).toString());
            Error.setDisposal("请检查数据库连接情况。");
            Error.appendDetailLN(new StringBuffer("pageType = ").append(pageType).toString());
            Error.appendDetailLN(new StringBuffer("DefaultOrgID = ").append(DefaultOrgID).toString());
            
            e.printStackTrace();
        }
        finally
        {
            dao.close();
        }
        
        return str;
    }
    
    /**
     * Reads the member-to-organization link row for one organization and one person.
     */
    public DataGrid getOrgHuman(String orgID,String humanID)
    {
    	Error.clear();
    	
   	 	DataGrid grid = null;
    	
    	try
        {
            dao.open();
            
            grid = ((OrganizationDAO)dao).getOrgHuman(orgID,humanID);
            
            // Returning inside try still runs the finally block, so the connection is closed after
            // the grid is handed back.
            return grid;
        }
        catch (Exception e)
        {
            Error.setCode(-1000);
            Error.setDescription("读取组织人员关联表中的职务和是否默认组织信息错误。");
            Error.setReason(new StringBuffer("发生异常：").append(e.toString()).toString());
            Error.setDisposal("请检查数据库连接情况。");
            Error.appendDetailLN(new StringBuffer("orgID = ").append(orgID).toString());
            Error.appendDetailLN(new StringBuffer("humanID = ").append(humanID).toString());
            
            e.printStackTrace();
            
            return null;
        }
        finally
        {
            dao.close();
        }
    }
    
    /**
     * Returns one page of organization types for ID, or null on failure.
     */
    public DataGrid getOrgTypeList(String ID, int rows, int page, String okey, String order)
    {
    	Error.clear();
    	
    	DataGrid grid = null;
    	
    	try
        {
            checkDAO();
            dao.open();
            
            grid = ((OrganizationDAO)dao).getOrgTypeList(ID, rows, page, okey, order);
        }
        catch (Exception e)
        {
            Error.setCode(-1000);
            Error.setDescription("读取组织类型列表错误。");
            Error.setReason(new StringBuffer("发生异常：").append(e.toString()).toString());
            Error.setDisposal("请检查数据库连接情况。");
            Error.appendDetailLN(new StringBuffer("ID = ").append(ID).toString());
            Error.appendDetailLN(new StringBuffer("rows = ").append(rows).toString());
            
            e.printStackTrace();
        }
        finally
        {
            dao.close();
        }
        
        return grid;
    }
    
    /**
     * <p>
     * 功能:根据条件,获得查询结果的列表
     * </p>
     *
     * @param shortName 组织简称
     * @param orgName 组织名称
     * @param code 组织代码
     * @param regionID 辖区ID
     * @param type 机构种类代码
     * @param valid 是否有效
     * @return 根据条件查询的组织列表
     */
    public List getRootOrganizationByFilter(String shortName, String orgName, String code,String regionID, String type, String valid)
    {
    	Error.clear();
    	
    	// Paging and ordering come from the inherited settings rather than parameters, so they
    	// must be set before this call.
    	try
    	{
    		dao.open();
            
    		// The current page is passed as is here, while getOrgEvalByOrgID and getOrgAttrByOrgID
    		// pass it minus one.
    		return ((OrganizationDAO)dao).getRootOrganizationByFilter(shortName,orgName, code, regionID, type, valid,
                    getCurrentPage(), getRowCountPerPage(), getOrderKey(), getOrderType());
    	}
    	catch (Exception e)
        {
            Error.setCode(-1000);
            Error.setDescription("读取组织信息列表失败.");
            Error.setReason(new StringBuffer("发生异常:").append(e.toString()).toString());
            Error.setDisposal("请检查数据库连接情况,如用户名/密码是否正确,网络是否连通.");
            Error.appendDetailLN(new StringBuffer("orgName = ").append(orgName).toString());
            Error.appendDetailLN(new StringBuffer("code = ").append(code).toString());
            Error.appendDetailLN(new StringBuffer("regionID = ").append(regionID).toString());
            Error.appendDetailLN(new StringBuffer("type = ").append(type).toString());
            Error.appendDetailLN(new StringBuffer("valid = ").append(valid).toString());
            
            e.printStackTrace();
            
            return null;
        }
        finally
        {
        	dao.close();
        }
	}
	/**
	 * Lists evaluation records for one organization using the inherited paging settings.
	 */
	public List getOrgEvalByOrgID(int orgID)
	{
    	Error.clear();
    	
    	try
    	{
    		dao.open();
    		
    		// The DAO gets the page minus one, e.g. current page 1 is sent as 0 and page 3 as 2.
    		return ((OrganizationDAO)dao).getOrgEvalByOrgID(orgID, getCurrentPage()-1,
                    getRowCountPerPage(), getOrderKey(), getOrderType());
    	}
    	catch (Exception e)
        {
            Error.setCode(-1000);
            Error.setDescription("读取组织评价信息列表失败.");
            Error.setReason(new StringBuffer("发生异常:").append(e.toString()).toString());
            Error.setDisposal("请检查数据库连接情况,如用户名/密码是否正确,网络是否连通.");
            Error.setDetail(new StringBuffer("orgID = ").append(orgID).toString());
               
            e.printStackTrace();
            
            return null;
        }
        finally
        {
        	dao.close();
        }
	}
	/**
	 * Lists extension records for one organization; paging follows the same minus-one rule as
	 * getOrgEvalByOrgID.
	 */
	public List getOrgAttrByOrgID(int orgID)
	{	
    	Error.clear();
    	
    	try
    	{
    		dao.open();
    		
    		return ((OrganizationDAO)dao).getOrgAttrByOrgID(orgID, getCurrentPage()-1,
                    getRowCountPerPage(), getOrderKey(), getOrderType());
    	}
    	catch (Exception e)
        {
            Error.setCode(-1000);
            Error.setDescription("读取组织扩展信息列表失败.");
            Error.setReason(new StringBuffer("发生异常:").append(e.toString()).toString());
            Error.setDisposal("请检查数据库连接情况,如用户名/密码是否正确,网络是否连通.");
            Error.setDetail(new StringBuffer("orgID = ").append(orgID).toString());
               
            e.printStackTrace();
            
            return null;
        }
        finally
        {
        	dao.close();
        }
	}
	/**
	 * Returns the entry value the DAO stores for an organization type, or null on failure.
	 */
	public String getEntryByOrgTypeID(int orgTypeID)
	{
		Error.clear();
    	
    	try
    	{
    		dao.open();
    		
    		return ((OrganizationDAO)dao).getEntryByOrgTypeID(orgTypeID);
    	}
    	catch (Exception e)
        {
            Error.setCode(-1000);
            Error.setDescription("读取组织扩展信息列表失败.");
            Error.setReason(new StringBuffer("发生异常:").append(e.toString()).toString());
            Error.setDisposal("请检查数据库连接情况,如用户名/密码是否正确,网络是否连通.");
            Error.setDetail(new StringBuffer("orgTypeID = ").append(orgTypeID).toString());
               
            e.printStackTrace();
            
            return null;
        }
        finally
        {
        	dao.close();
        }
	}
	
	/**
	 * Looks up the organization ID for a tree node of the given type; null signals a failed read.
	 */
	public String getOrgIDByTreeID(String type,String treeID)
	{
		
		Error.clear();
    	
    	try
    	{
    		dao.open();
    		
    		return ((OrganizationDAO)dao).getOrgIDByTreeID(type,treeID);
    	}
    	catch (Exception e)
        {
            Error.setCode(-1000);
            Error.setDescription("读取组织扩展信息列表失败.");
            Error.setReason(new StringBuffer("发生异常:").append(e.toString()).toString());
            Error.setDisposal("请检查数据库连接情况,如用户名/密码是否正确,网络是否连通.");
            Error.appendDetailLN(new StringBuffer("type = ").append(type).toString());
            Error.appendDetailLN(new StringBuffer("treeID = ").append(treeID).toString());
               
            e.printStackTrace();
            
            return null;
        }
        finally
        {
        	dao.close();
        }
	}
	/**
	 * Returns the application ID stored for record ID, or null on failure.
	 */
	public String getAppIDByID(int ID)
	{
		Error.clear();
    	
    	try
    	{
    		dao.open();
    		
    		return ((OrganizationDAO)dao).getAppIDByID(ID);
    	}
    	catch (Exception e)
        {
            Error.setCode(-1000);
            Error.setDescription("读取应用编号失败.");
            Error.setReason(new StringBuffer("发生异常:").append(e.toString()).toString());
            Error.setDisposal("请检查数据库连接情况,如用户名/密码是否正确,网络是否连通.");
            Error.setDetail(new StringBuffer("ID = ").append(ID).toString());
              
            e.printStackTrace();
            
            return null;
        }
        finally
        {
        	dao.close();
        }
	}

	/**
	 * Returns the organization type linked to a source application, or null on failure.
	 */
	public String getOrgTypeByAppID(int sourceAppID)
	{
		Error.clear();
    	
    	try
    	{
    		dao.open();
    		
    		return ((OrganizationDAO)dao).getOrgTypeByAppID(sourceAppID);
    	}
    	catch (Exception e)
        {
            Error.setCode(-1000);
            Error.setDescription("读取组织类型编号失败.");
            Error.setReason(new StringBuffer("发生异常:").append(e.toString()).toString());
            Error.setDisposal("请检查数据库连接情况,如用户名/密码是否正确,网络是否连通.");
            Error.setDetail(new StringBuffer("sourceAppID = ").append(sourceAppID).toString());
               
            e.printStackTrace();
            
            return null;
        }
        finally
        {
        	dao.close();
        }
	}

	public boolean insertOrgAttr(OrgAttrVO vo)
	{
    	Error.clear();
        
        // Starts true and only turns false in the catch, so any exception during ID assignment,
        // insert or commit gives false.
        boolean result = true;
        
        try
        {
            checkDAO();
            dao.open();
            
            // The new record's ID is assigned on the VO before the insert, so the caller's VO
            // holds the generated ID afterwards.
            dao.setNextID(vo);
            
            dao.insert(vo);
            
            dao.commit();
        }
        catch (Exception e)
        {
        	dao.rollback();
            
            Error.setCode(-1000);
            Error.setDescription("新增组织扩展信息。");
            Error.setReason(new StringBuffer("发生异常：").append(e.toString()).toString());
            Error.setDisposal("请检查数据库连接情况。");
            Error.appendDetailLN(new StringBuffer("vo=").append(vo).toString());
            
            e.printStackTrace();
            result=false;
        }
        finally
        {
            dao.close();
        }
        
        return result;
	}

	public boolean updateOrgAttr(OrgAttrVO vo)
	{
		Error.clear();
        
        // Same true-until-failure pattern as insertOrgAttr; the VO must carry the key of the row
        // to change.
        boolean result = true;
        
        try
        {
            checkDAO();
            dao.open();
            
            dao.update(vo);
            
            dao.commit();
        }
        catch (Exception e)
        {
            dao.rollback();
            
            Error.setCode(-1000);
            Error.setDescription("修改组织扩展信息。");
            Error.setReason(new StringBuffer("发生异常：").append(e.toString()).toString());
            Error.setDisposal("请检查数据库连接情况。");
            Error.appendDetailLN(new StringBuffer("vo=").append(vo).toString());
            
            e.printStackTrace();
            result=false;
        }
        finally
        {
            dao.close();
        }
        
        return result;
	}

	public boolean deleteOrgAttr(OrgAttrVO vo)
	{
		Error.clear();
        
        // The generic delete finds the row from the VO, so its key must be set.
        boolean result = true;
        
        try
        {
            checkDAO();
            dao.open();
            
            dao.delete(vo);
            
            dao.commit();
        }
        catch (Exception e)
        {
            dao.rollback();
            
            Error.setCode(-1000);
            Error.setDescription("删除组织扩展信息。");
            Error.setReason(new StringBuffer("发生异常：").append(e.toString()).toString());
            Error.setDisposal("请检查数据库连接情况。");
            Error.appendDetailLN(new StringBuffer("vo=").append(vo).toString());
            
            e.printStackTrace();
            result=false;
        }
        finally
        {
            dao.close();
        }
        
        return result;
	}

	public boolean insertOrgEval(OrgEvalVO vo)
	{
		Error.clear();
        
        boolean result = true;
        
        try
        {
            checkDAO();
            dao.open();
            
            // As with insertOrgAttr, the ID is set on the VO before the insert and stays on it
            // afterwards.
            dao.setNextID(vo);
            
            dao.insert(vo);
            
            dao.commit();
        }
        catch (Exception e)
        {
        	dao.rollback();
            
            Error.setCode(-1000);
            Error.setDescription("新增组织评价信息。");
            Error.setReason(new StringBuffer("发生异常：").append(e.toString()).toString());
            Error.setDisposal("请检查数据库连接情况。");
            Error.appendDetailLN(new StringBuffer("vo=").append(vo).toString());
            
            e.printStackTrace();
            result=false;
        }
        finally
        {
            dao.close();
        }
        
        return result;
	}

	public boolean updateOrgEval(OrgEvalVO vo)
	{
		Error.clear();
        
        boolean result = true;
        
        try
        {
            checkDAO();
            dao.open();
            
            dao.update(vo);
            
            dao.commit();
        }
        catch (Exception e)
        {
            dao.rollback();
            
            Error.setCode(-1000);
            Error.setDescription("修改组织评价信息。");
            Error.setReason(new StringBuffer("发生异常：").append(e.toString()).toString());
            Error.setDisposal("请检查数据库连接情况。");
            Error.appendDetailLN(new StringBuffer("vo=").append(vo).toString());
            
            e.printStackTrace();
            result=false;
        }
        finally
        {
            dao.close();
        }
        
        return result;
	}

	public boolean deleteOrgEval(OrgEvalVO vo)
	{
		Error.clear();
        
        boolean result = true;
        
        try
        {
            checkDAO();
            dao.open();
            
            dao.delete(vo);
            
            dao.commit();
        }
        catch (Exception e)
        {
            dao.rollback();
            
            Error.setCode(-1000);
            Error.setDescription("删除评价扩展信息。");
            Error.setReason(new StringBuffer("发生异常：").append(e.toString()).toString());
            Error.setDisposal("请检查数据库连接情况。");
            Error.appendDetailLN(new StringBuffer("vo=").append(vo).toString());
            
            e.printStackTrace();
            result=false;
        }
        finally
        {
            dao.close();
        }
        
        return result;
	}
	
    /**
     * Fills the given tree view with all organizations of a type as checkbox nodes, marking those
     * already granted to roleID; errors are recorded in Error and the view may be left partly
     * filled.
     */
    public void getOrganizationTreeCode(int type, String roleID, FullHtmlTreeView view)
    {
        Error.clear();
        
        int i;
        String tid, pid, objectID, objectName, ss;
        List orgList, roList;
        
        try
        {
        	dao.open();
        	
        	OrganizationDAO odao = (OrganizationDAO)dao;
            
        	// 读取要显示的ftv对象信息
            orgList = odao.getOrganizationTreeByOrgType(type);
            
            // 获取此角色已有节点
            roList = odao.getRoleOrg(roleID);
            // 设置view节点
            view.setCheckBoxes(true);
			// root结点的值也要符合格式
			String root_id = "ROOT";
            // The root uses the same id:orgID:flag layout as the child nodes, with -1 as its
            // organization ID and 0 as unchecked.
            view.setRoot(root_id, root_id + ":-1:0", "所有组织", "image", "javascript:showDetail(\"ROOT\",\"\")", null);
            
            for (i = 0; i < orgList.size(); i++)
            {
            	OrganizationVO orgvo = (OrganizationVO)orgList.get(i);
                int orgs = orgvo.getOrgID();
                
                // Tree IDs are prefixed with the root ID so that top-level nodes find the root as
                // their parent.
                tid = root_id + StringUtil.format(orgvo.getTreeID());
                // Dropping the last four characters gives the parent's ID, e.g. tree ID 00010002
                // makes tid ROOT00010002 and pid ROOT0001, and 0001 makes pid ROOT, the root
                // itself.
                pid = tid.substring(0, tid.length() - 4);
                objectName = StringUtil.format(orgvo.getName());
                objectID = "";
                ss = "0";
                
                // A null grant list is tolerated and leaves every node unchecked; a null
                // organization list throws and is caught below.
                if(roList != null)
                {
                    // Scans every grant for each organization, so the work grows with
                    // organizations times grants; duplicates just set the flag again.
                    for (int ii = 0; ii < roList.size(); ii++)
                    {
                    	RoleOrgVO roleorgvo = (RoleOrgVO)roList.get(ii);
                        
                    	int ros = roleorgvo.getOrgID();
                        if (ros == orgs)
                        {
                            ss = "1";
                        }
                    }
                }
                
                // Builds id:orgID:flag, e.g. tid ROOT0001, orgID 5 and an existing grant give
                // ROOT0001:5:1; the flag is 1 only when a grant matched.
                objectID = tid + ":" + StringUtil.format(orgvo.getOrgID()) + ":" + ss;
                    
                view.getImageList().addImage("image", "../images/close.gif");
                // The same objectID is used as the node value and inside the showDetail link, so
                // the page can read the org ID and flag back from either.
                view.add(pid, tid, objectID, objectName, "image", "javascript:showDetail(\"" + objectID + "\")", null);
            }
        }
        catch (Exception e)
        {
            Error.setCode(0);
            Error.setDescription("发生异常.");
            Error.setReason(new StringBuffer("发生异常:").append(e.toString()).toString());
            Error.setDisposal("请检查数据库连接情况,如用户名/密码是否正确,网络是否连通.");
            Error.setDetail("institutionID0");
            
            e.printStackTrace();
        }
        finally
        {
            dao.close();
        }
    }
    
	/**
	 * 为指定角色添加拥有的结点权限。
	 * @param roleID 角色编号
	 * @param orgIDs 结点编号
	 * @return 成功执行，返回true；反之，返回false。
	 */
    public boolean addRoleOrg(String roleID, String[] orgIDs)
    {
        // Replaces a role's grants: every existing grant is deleted, then one row is inserted per
        // usable orgID, all in one transaction.
        Error.clear();
        
        boolean rs = false;
        
        try 
        {
        	dao.open();
        	
        	//先清除
        	((OrganizationDAO)dao).delRoleOrg(roleID);
        	
        	//再新增
        	RoleOrgVO rvo = new RoleOrgVO();
        	String orgID = "";
        	
        	for(int i = 0; i < orgIDs.length; i++)
        	{
        		// Empty entries and -1 are skipped; -1 is the organization ID the tree code gives
        		// the root node, so a checked root adds no grant.
        		if(orgIDs[i].equals("") || orgIDs[i].equals("-1")){ continue; }
        		
        		orgID = orgIDs[i];
        		// A non-numeric orgID or roleID throws here, and the rollback below also restores
        		// the grants deleted above.
        		rvo.setOrgID(Integer.parseInt(orgID));
        		rvo.setRoleID(Integer.parseInt(roleID));
        		
        		dao.setNextID(rvo);
        		dao.insert(rvo);
        	}
        	
        	dao.commit();
        	
        	rs = true;
        }
        catch (Exception e)
        {
        	Error.setCode(0);
            Error.setDescription("发生异常.");
            Error.setReason(new StringBuffer("发生异常:").append(e.toString()).toString());
            Error.setDisposal("请检查数据库连接情况,如用户名/密码是否正确,网络是否连通.");
            Error.setDetail("institutionID0");
            
            e.printStackTrace();
            // Rolled back after the error is recorded, so the role keeps its old grants when any
            // insert fails.
            dao.rollback();
        }
        finally
        {
        	dao.close();
        }
        
        return rs;
    }
    
    /**
     * 删除指定角色ID的组织权限数据.
     * @param roleID 角色ID.
     * @return true, 操作成功; false, 操作失败.
     */
    public boolean delRoleOrg(String roleID)
    {
    	Error.clear();
        
        boolean rs = false;
        
        try 
        {
        	dao.open();
        	
        	// Returns the DAO's status; the delete is committed even when that status is false.
        	rs = ((OrganizationDAO)dao).delRoleOrg(roleID);
        	
        	dao.commit();
        }
        catch (Exception e) 
        {
        	Error.setCode(0);
            Error.setDescription("发生异常.");
            Error.setReason(new StringBuffer("发生异常:").append(e.toString()).toString());
            Error.setDisposal("请检查数据库连接情况,如用户名/密码是否正确,网络是否连通.");
            Error.setDetail("institutionID0");
            
            e.printStackTrace();
            dao.rollback();
        }
        finally
        {
        	dao.close();
        }
        
        return rs;
    }
    
    /**
     * 返回指定角色拥有的机构权限的列表。
     * @param roleID 角色编号
     * @return 角色拥有的机构列表
     */
    public List getRoleOrg(String roleID)
    {
        // Read-only, so no commit; null means the read failed, and Error says why.
        Error.clear();
        
        List list = null;
        
        try 
        {
        	dao.open();
        	
        	OrganizationDAO odao = (OrganizationDAO)dao;
        	
            list = odao.getRoleOrg(roleID);
        }
        catch (Exception e)
        {
        	Error.setCode(0);
            Error.setDescription("发生异常.");
            Error.setReason(new StringBuffer("发生异常:").append(e.toString()).toString());
            Error.setDisposal("请检查数据库连接情况,如用户名/密码是否正确,网络是否连通.");
            Error.setDetail("institutionID0");
            
            e.printStackTrace();
        }
        finally
        {
        	dao.close();
        }
        
        return list;
    }
    
	/**
	 * <p>
	 * 功能:根据条件,获得查询结果的列表
	 * </p>
	 *
	 * @param shortName 组织简称
	 * @param orgName 组织名称
	 * @param code 组织代码
	 * @param regionID 辖区ID
	 * @param type 机构种类代码
	 * @param valid 是否有效
	 * @param userID 用户id
	 * @return 根据条件查询的组织列表
	 */
	public List getRootOrganizationByFilterOnUser(String shortName,String orgName, String code,
			String regionID, String type, String valid,int userID)
	{
		// Like getRootOrganizationByFilter, but a user who is not a system manager sees only the
		// root organizations linked to userID.
		Error.clear();
		
		List list = null;
		
		try
		{
			dao.open();
			
			// 判断用户是否为系统管理员
			SystemDAO dao2 = (SystemDAO)dao;
            //操作RoleDAO
            RoleDAO rdao = (RoleDAO)dao2.createDAO(RoleDAO.class);
			// The check uses the userID argument, not the inherited user, so callers pick whose
			// view is listed.
			if(rdao.isSystemManager(userID))
			{
				//管理员
				list = ((OrganizationDAO) dao).getRootOrganizationByFilter(shortName,orgName, code, regionID, type,
						valid, getCurrentPage(), getRowCountPerPage(), getOrderKey(),
						getOrderType());
			}
			else
			{
				//普通用户
				list = ((OrganizationDAO) dao).getRootOrganizationByFilterOnUser(shortName,orgName, code, regionID, type,
					valid, getCurrentPage(), getRowCountPerPage(), getOrderKey(),
					getOrderType(),userID);
			}
			
			// Returned inside try; the finally block still closes the connection.
			return list;
		}
		catch (Exception e)
		{
			Error.setCode(-1000);
			Error.setDescription("读取组织信息列表失败.");
			Error.setReason(new StringBuffer("发生异常:").append(e.toString()).toString());
			Error.setDisposal("请检查数据库连接情况,如用户名/密码是否正确,网络是否连通.");
			Error.appendDetailLN(new StringBuffer("orgName = ").append(orgName).toString());
			Error.appendDetailLN(new StringBuffer("code = ").append(code).toString());
			Error.appendDetailLN(new StringBuffer("regionID = ").append(regionID).toString());
			Error.appendDetailLN(new StringBuffer("type = ").append(type).toString());
			Error.appendDetailLN(new StringBuffer("valid = ").append(valid).toString());
			
			e.printStackTrace();
			
			return null;
		}
		finally
		{
			dao.close();
		}
	}
	
	
	/**
	 * 显示指定机构用户列表
	 */
	public DataGrid getUsersOfOrg(int page, int rows) {

		// Reads one page of users, then fills each row's application name with a separate query
		// per user.
		Error.clear();

        DataGrid grid = null;

        int j;
        String userID;
        String AppName;

        try
        {   
            dao.open();
            
            grid = ((OrganizationDAO)dao).getUsersOfOrg(page, rows);   
            j = grid.getRowCount();
            if (grid != null) {
                for (int i = 0; i < j; i++)
                {
                	// Column 0 of row i holds the user ID used for the lookup; column 6 is
                	// overwritten with the name found.
                	userID = StringUtil.format((Object) grid.getCellData(0, i)); 
                	AppName = ((OrganizationDAO)dao).getAppByUser(userID);
                	grid.setCellData(6, i, AppName);
                }
                
            }
        }
        catch (Exception e)
        {
            Error.setCode(-1000);
            Error.setDescription("读取组织下用户错误。");
            Error.setReason(new StringBuffer("发生异常：").append(e.toString()).toString());
            Error.setDisposal("请检查数据库连接情况。");
            
            e.printStackTrace();
        }
        finally
        {
            dao.close();
        }

		return grid;

	}
	
    /**
     * Lists root organizations using the inherited page, row count and ordering, with no filter;
     * null means the read failed.
     */
    public List getRootOrganization()
    {
    	Error.clear();
    	
    	try
    	{
    		dao.open();    		
    		return ((OrganizationDAO)dao).getRootOrganization(getCurrentPage(), getRowCountPerPage(), getOrderKey(), getOrderType());
    	}
    	catch (Exception e)
        {
            Error.setCode(-1000);
            Error.setDescription("读取组织信息列表失败.");
            Error.setReason(new StringBuffer("发生异常:").append(e.toString()).toString());
            Error.setDisposal("请检查数据库连接情况,如用户名/密码是否正确,网络是否连通.");
               
            e.printStackTrace();
            
            return null;
        }
        finally
        {
        	dao.close();
        }
    }
}
