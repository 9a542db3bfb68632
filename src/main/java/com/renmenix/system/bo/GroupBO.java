/*
 * Business layer for the group tree and the people assigned to groups. Each public method wraps
 * one or two GroupDAO calls in the same sequence: clear the inherited Error holder, check and open
 * the shared dao, delegate, and close the dao in a finally block. Methods that change data commit
 * after the DAO calls and roll back on any exception, while read methods only open and close. On
 * failure every method fills Error with code -1000, a description, a reason and a disposal, prints
 * the stack trace and returns its default (null, "" or false). A false return alone does not tell
 * a failed call from a negative result; Error does.
 */
package com.renmenix.system.bo;

import com.renmenix.framework.struct.DataGrid;
import com.renmenix.system.dao.GroupDAO;
import com.renmenix.system.vo.GroupVO;
import com.renmenix.system.vo.TreeVO;

import java.util.List;

/**
 * 群组树相关
 */
public class GroupBO extends SystemBO {
	/**
	 * 构造函数
	 */
	public GroupBO() {
		// Installs a GroupDAO as the shared dao; every method below casts dao to GroupDAO for
		// group-specific calls, so installing another DAO type here would make those casts fail.
		setDAO(new GroupDAO());
	}

	/**
	 * getGroupTree
	 * 
	 * @return 群组树
	 */
	public List getGroupTree() {
		// Clearing first means that afterwards Error describes only this call, not a leftover from
		// an earlier one.
		Error.clear();

		// Stays null if the DAO call throws, so null is what the caller receives on failure.
		List result = null;
		try {
			checkDAO();
			dao.open();
			result = ((GroupDAO) dao).getGroupTree();
		}

		catch (Exception e) {
			Error.setCode(-1000);
			Error.setDescription("读取群组树错误。");
			Error.setReason(new StringBuffer("发生异常：").append(e.toString())
							.toString());
			Error.setDisposal("请检查数据库连接情况。");

			e.printStackTrace();
		}

		finally {
			// Runs after both the success and the exception path, so the dao opened above is
			// closed either way.
			dao.close();
		}

		return result;
	}

	/**
	 * getGruopID
	 * 
	 * 获取群组编号
	 * 
	 * @param treeID
	 *            树结点ID
	 * 
	 * @return 群组编号
	 */
	public String getGruopID(String treeID) {
		Error.clear();

		// Initialised to an empty string rather than null, so a failed lookup returns "".
		String str = "";
		try {
			checkDAO();
			dao.open();
			str = ((GroupDAO) dao).getGruopID(treeID);
		}

		catch (Exception e) {
			Error.setCode(-1000);
			Error.setDescription("读取群组编号错误。");
			Error.setReason(new StringBuffer("发生异常：").append(e.toString())
							.toString());
			Error.setDisposal("请检查数据库连接情况。");
			Error.appendDetailLN(new StringBuffer("treeID = ").append(treeID)
							.toString());

			e.printStackTrace();
		}

		finally {
			dao.close();
		}

		return str;
	}

	/**
	 * getTreeItemPath
	 * 
	 * 获取树节点路径
	 * 
	 * @param treeID
	 *            树节点ID
	 * @return 树节点路径列表
	 */
	public DataGrid getTreeItemPath(String treeID) {
		Error.clear();

		String str = "";
		// The DAO path lookup takes a value object, so the tree ID is wrapped in a fresh GroupVO
		// with only the tree ID set.
		GroupVO vo = new GroupVO();
		vo.setTreeID(treeID);
		DataGrid grid = null;

		try {
			checkDAO();
			dao.open();
			grid = ((GroupDAO) dao).getTreeItemPath(vo);
		}

		catch (Exception e) {
			Error.setCode(-1000);
			Error.setDescription("读取结点路径错误。");
			Error.setReason(new StringBuffer("发生异常：").append(e.toString())
							.toString());
			Error.setDisposal("请检查数据库连接情况。");
			Error.appendDetailLN(new StringBuffer("treeID = ").append(treeID)
							.toString());

			e.printStackTrace();
		}

		finally {
			dao.close();
		}

		return grid;
	}

	/**
	 * getGruopList
	 * 
	 * 简单查询，条件为树节点ID
	 * 
	 * @param treeID
	 *            结点ID
	 * @param rows
	 *            每页记录数
	 * @param page
	 *            当前页码
	 * @param okey
	 *            当前排序列
	 * @param order
	 *            排序顺序
	 * 
	 * @return 群组列表
	 */
	public DataGrid getGruopList(String treeID, int rows, int page,
					String okey, String order) {
		Error.clear();

		DataGrid grid = null;
		try {
			checkDAO();
			dao.open();
			// Paging and sorting arguments are passed through untouched; this layer does no
			// checking of rows, page, okey or order.
			grid = ((GroupDAO) dao).getGruopList(treeID, rows, page, okey,
							order);
		}

		catch (Exception e) {
			Error.setCode(-1000);
			Error.setDescription("读取群组列表错误。");
			Error.setReason(new StringBuffer("发生异常：").append(e.toString())
							.toString());
			Error.setDisposal("请检查数据库连接情况。");
			Error.appendDetailLN(new StringBuffer("treeID = ").append(treeID)
							.toString());
			Error.appendDetailLN(new StringBuffer("rows = ").append(rows).toString());

			e.printStackTrace();
		}

		finally {
			dao.close();
		}

		return grid;
	}

	/**
	 * getGroupName
	 * 
	 * 检查群组名称或代码
	 * 
	 * @param groupID
	 *            群组编号
	 * @param code
	 *            群组名称或代码
	 * @param pageType
	 *            页面类型，添加操作或编辑操作
	 * 
	 * @return 检查结果
	 */
	public boolean getGroupName(String groupID, String code, String pageType) {
		Error.clear();

		boolean result = false;
		try {
			checkDAO();
			dao.open();
			// The check result comes straight from the DAO, with pageType telling an add from an
			// edit per the parameter description; false is also returned when an exception occurs.
			result = ((GroupDAO) dao).getGroupName(groupID, code, pageType);
		}

		catch (Exception e) {
			Error.setCode(-1000);
			Error.setDescription("读取群组名称代码错误。");
			Error.setReason(new StringBuffer("发生异常：").append(e.toString())
							.toString());
			Error.setDisposal("请检查数据库连接情况。");
			Error.appendDetailLN(new StringBuffer("groupID = ").append(groupID)
							.toString());
			Error.appendDetailLN(new StringBuffer("code = ").append(code)
							.toString());
			Error.appendDetailLN(new StringBuffer("pageType = ")
							.append(pageType).toString());

			e.printStackTrace();
		}

		finally {
			dao.close();
		}

		return result;
	}

	/**
	 * updateGroup
	 * 
	 * @param vo
	 *            修改后的群组数据
	 * 
	 * @return 是否有记录被更新
	 */
	public boolean updateGroup(GroupVO vo) {
		Error.clear();

		boolean result = false;
		try {
			checkDAO();
			dao.open();
			// Success means at least one row was updated: an update count of 0 still commits but
			// gives false, while a count of 1 gives true.
			if (dao.update(vo) > 0) {
				result = true;
			}
			dao.commit();
		}

		catch (Exception e) {
			Error.clear();
			// Rolling back discards any uncommitted change from the update before the failure is
			// recorded.
			dao.rollback();
			Error.setCode(-1000);
			Error.setDescription("编辑群组错误。");
			Error.setReason(new StringBuffer("发生异常：").append(e.toString())
							.toString());
			Error.setDisposal("请检查数据库连接情况。");
			Error.appendDetailLN(new StringBuffer("vo = ").append(vo).toString());

			e.printStackTrace();
		}

		finally {
			dao.close();
		}

		return result;
	}

	/**
	 * insertNewTreeID
	 * 
	 * 插入树结点
	 * 
	 * @param parent
	 *            上一级结点
	 * @param vo
	 *            待插入结点
	 * @return
	 */
	public boolean insertNewTreeID(GroupVO parent, GroupVO vo) {
		Error.clear();

		// Starts true and is set false only in the catch block, so the method reports success
		// whenever addTreeItem and commit both return without throwing.
		boolean result = true;
		TreeVO dvo = null;
		try {
			checkDAO();
			dao.open();
			dvo = ((GroupDAO) dao).addTreeItem(parent, vo);
			dao.commit();
		}

		catch (Exception e) {
			dao.rollback();
			result = false;
			Error.setCode(-1000);
			Error.setDescription("插入树结点错误。");
			Error.setReason(new StringBuffer("发生异常：").append(e.toString())
							.toString());
			Error.setDisposal("请检查数据库连接情况。");
			Error.appendDetailLN(new StringBuffer("parent = ").append(parent)
							.toString());
			Error.appendDetailLN(new StringBuffer("vo = ").append(vo).toString());

			e.printStackTrace();
		}

		finally {
			dao.close();
		}

		return result;
	}

	/**
	 * deleteGroupInfo
	 * 
	 * 删除群组
	 * 
	 * @param treeID
	 *            树节点ID
	 * @param groupID
	 *            群组编号
	 * 
	 * @return 是否正确执行
	 */
	public boolean deleteGroupInfo(String treeID, String groupID) {
		Error.clear();

		boolean result = false;
		GroupVO vo = new GroupVO();
		try {
			checkDAO();
			dao.open();

			// Member links for the tree ID are deleted before the tree item itself, and both
			// deletions share one commit, so if either throws, the rollback leaves neither
			// applied; groupID is used only in the error details.
			vo.setTreeID(treeID);

			((GroupDAO) dao).deleteGroupHuman(treeID);
			((GroupDAO) dao).deleteTreeItem(vo);

			dao.commit();
			// Set only after commit, so an exception in either deletion or in the commit leaves it
			// false.
			result = true;
		}

		catch (Exception e) {
			dao.rollback();
			Error.setCode(-1000);
			Error.setDescription("删除群组错误。");
			Error.setReason(new StringBuffer("发生异常：").append(e.toString())
							.toString());
			Error.setDisposal("请检查数据库连接情况。");
			Error.appendDetailLN(new StringBuffer("groupID = ")
							.append(groupID).toString());
			Error.appendDetailLN(new StringBuffer("treeID = ").append(treeID)
							.toString());

			e.printStackTrace();
		}

		finally {
			dao.close();
		}

		return result;
	}

	/**
	 * TreeIDGoUpOrDown
	 * 
	 * 树节点上下移
	 * 
	 * @param treeID
	 *            树结点ID
	 * @param offset
	 *            移动方向偏移
	 * 
	 * @return 是否正确执行
	 */
	public boolean TreeIDGoUpOrDown(String treeID, int offset) {
		Error.clear();

		// A GroupVO is used through its TreeVO type because offsetTreeItem works on tree items;
		// only the tree ID is set.
		TreeVO vo = new GroupVO();
		vo.setTreeID(treeID);

		boolean result = false;

		try {
			checkDAO();
			dao.open();
			// Any non-negative return from offsetTreeItem counts as success; a negative value
			// still reaches commit but makes the method return false.
			if (((GroupDAO) dao).offsetTreeItem(vo, offset) >= 0) {
				result = true;
			}
			dao.commit();
		}

		catch (Exception e) {
			dao.rollback();
			Error.setCode(-1000);
			Error.setDescription("结点移动错误。");
			Error.setReason(new StringBuffer("发生异常：").append(e.toString())
							.toString());
			Error.setDisposal("请检查数据库连接情况。");
			Error.appendDetailLN(new StringBuffer("treeID = ").append(treeID)
							.toString());
			Error
							.appendDetailLN(new StringBuffer("offset = ").append(
											offset).toString());

			e.printStackTrace();
		}

		finally {
			dao.close();
		}

		return result;
	}

	/**
	 * getHumanOnGroupByGroupID
	 * 
	 * 通过群组编号获取群组内人员
	 * 
	 * @param groupID
	 *            群组编号
	 * @param rows
	 *            每页显示记录数
	 * @param page
	 *            当前页号
	 * @param okey
	 *            排序列
	 * @param order
	 *            排序方式
	 * 
	 * @return 结果
	 */
	public DataGrid getHumanOnGroupByGroupID(int groupID, int rows, int page,
					String okey, String order) {
		Error.clear();

		DataGrid grid = null;
		try {
			checkDAO();
			dao.open();
			// The group ID here is an int, unlike the string-keyed methods above, and all five
			// inputs are written to the error details on failure.
			grid = ((GroupDAO) dao).getHumanOnGroupByGroupID(groupID, rows,
							page, okey, order);
		}

		catch (Exception e) {
			Error.setCode(-1000);
			Error.setDescription("读取群组错误。");
			Error.setReason(new StringBuffer("发生异常：").append(e.toString())
							.toString());
			Error.setDisposal("请检查数据库连接情况。");
			Error.appendDetailLN(new StringBuffer("GroupID = ")
							.append(groupID).toString());
			Error.appendDetailLN(new StringBuffer("rows = ").append(rows).toString());
			Error.appendDetailLN(new StringBuffer("page = ").append(page).toString());
			Error.appendDetailLN(new StringBuffer("okey = ").append(okey).toString());
			Error.appendDetailLN(new StringBuffer("order = ").append(order).toString());

			e.printStackTrace();
		}

		finally {
			dao.close();
		}

		return grid;
	}

	/**
	 * getHumanNotINGroupByGroupID
	 * 
	 * @param groupID
	 *            群组编号
	 * @param name
	 *            姓名查询条件
	 * @param certificateType
	 *            证件类型查询条件
	 * @param certificateCode
	 *            证件号码查询条件
	 * @param rows
	 *            每页显示记录数
	 * @param page
	 *            当前页号
	 * @param okey
	 *            排序列
	 * @param order
	 *            排序方式
	 * @return 结果
	 */
	public DataGrid getHumanNotINGroupByGroupID(int groupID, String name,
					String certificateType, String certificateCode, int rows,
					int page, String okey, String order) {
		Error.clear();

		DataGrid grid = null;
		try {
			checkDAO();
			dao.open();
			// The name and certificate filters, together with the paging values, go to the DAO
			// unchanged; every one of them is logged in the error details on failure.
			grid = ((GroupDAO) dao).getHumanNotINGroupByGroupID(groupID, name,
							certificateType, certificateCode, rows, page, okey,
							order);
		}

		catch (Exception e) {
			Error.setCode(-1000);
			Error.setDescription("读取群组错误。");
			Error.setReason(new StringBuffer("发生异常：").append(e.toString())
							.toString());
			Error.setDisposal("请检查数据库连接情况。");
			Error.appendDetailLN(new StringBuffer("groupID = ")
							.append(groupID).toString());
			Error.appendDetailLN(new StringBuffer("name = ").append(name)
							.toString());
			Error.appendDetailLN(new StringBuffer("certificateType = ")
							.append(certificateType).toString());
			Error.appendDetailLN(new StringBuffer("certificateCode = ")
							.append(certificateCode).toString());
			Error.appendDetailLN(new StringBuffer("rows = ").append(rows)
							.toString());
			Error.appendDetailLN(new StringBuffer("page = ").append(page)
							.toString());
			Error.appendDetailLN(new StringBuffer("okey = ").append(okey)
							.toString());
			Error.appendDetailLN(new StringBuffer("order = ").append(order)
							.toString());

			e.printStackTrace();
		}

		finally {
			dao.close();
		}

		return grid;
	}

	/**
	 * insertHumanGroup
	 * 
	 * 群组添加群组人员信息
	 * 
	 * @param groupID
	 *            群组编号
	 * @param state
	 *            人员编号
	 * 
	 * @return 是否执行正确
	 */
	public boolean insertHumanGroup(String groupID, String[] state) {
		Error.clear();

		boolean result = false;
		try {
			checkDAO();
			dao.open();
			// The DAO's boolean is returned as is, and the transaction is committed even when it
			// is false; state holds the person IDs to add, per the parameter description.
			result = ((GroupDAO) dao).insertHumanGroup(groupID, state);
			dao.commit();
		}

		catch (Exception e) {
			dao.rollback();
			Error.setCode(-1000);
			Error.setDescription("读取群组信息错误。");
			Error.setReason(new StringBuffer("发生异常：").append(e.toString())
							.toString());
			Error.setDisposal("请检查数据库连接情况。");
			Error.appendDetailLN(new StringBuffer("groupID = ")
							.append(groupID).toString());
			// Appending the array object records its reference form, not the IDs it contains.
			Error.appendDetailLN(new StringBuffer("state = ").append(state)
							.toString());

			e.printStackTrace();
		}

		finally {
			dao.close();
		}

		return result;
	}

	/**
	 * deleteGroupHuman
	 * 
	 * 删除群组内人员
	 * 
	 * @param groupID
	 *            群组id
	 * @param humanID
	 *            人员id
	 * 
	 * @return 是否执行正确
	 */
	public boolean deleteGroupHuman(String groupID, String humanID) {
		Error.clear();

		boolean result = false;
		try {
			checkDAO();
			dao.open();
			// Removing one person from the group is delegated to deleteOrder, whose boolean
			// becomes the result; the commit runs whatever that value is.
			result = ((GroupDAO) dao).deleteOrder(groupID, humanID);
			dao.commit();
		}

		catch (Exception e) {
			dao.rollback();
			Error.setCode(-1000);
			Error.setDescription("读取群组信息错误。");
			Error.setReason(new StringBuffer("发生异常：").append(e.toString())
							.toString());
			Error.setDisposal("请检查数据库连接情况。");
			Error.appendDetailLN(new StringBuffer("groupID = ")
							.append(groupID).toString());
			Error.appendDetailLN(new StringBuffer("humanID = ")
							.append(humanID).toString());

			e.printStackTrace();
		}

		finally {
			dao.close();
		}

		return result;
	}

	/**
	 * offsetOrderID
	 * 
	 * 用户排序上下移动
	 * 
	 * @param groupID
	 *            群组编号
	 * @param humanID
	 *            用户编号
	 * @param offset
	 *            偏移量
	 * 
	 * @return 是否进行正确
	 */
	public boolean offsetOrderID(int groupID, int humanID, int offset) {
		Error.clear();

		boolean result = false;

		try {
			checkDAO();
			dao.open();
			// The DAO shifts the person's position within the group by offset; its boolean result
			// is committed and returned unchanged.
			result = ((GroupDAO) dao).offsetOrderID(groupID, humanID, offset);
			dao.commit();
		}

		catch (Exception e) {
			dao.rollback();
			Error.setCode(-1000);
			Error.setDescription("读取用户错误。");
			Error.setReason(new StringBuffer("发生异常：").append(e.toString())
							.toString());
			Error.setDisposal("请检查数据库连接情况。");
			Error.appendDetailLN(new StringBuffer("groupID").append(groupID)
							.toString());
			Error.appendDetailLN(new StringBuffer("humanID = ")
							.append(humanID).toString());
			Error.appendDetailLN(new StringBuffer("offset = ")
							.append(offset).toString());

			e.printStackTrace();
		}

		finally {
			dao.close();
		}

		return result;
	}
}
