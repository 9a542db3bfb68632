/*
 * Business operations for system users: querying user lists, adding, editing and deleting users
 * with their extension rows, linking users to people and roles, changing passwords, and writing
 * card-making log rows. Most public methods follow one pattern. They clear the shared Error
 * record, open the single dao set by the constructor, and call UserDAO, or a RoleDAO or HumanDAO
 * obtained from it through createDAO. Write methods then commit. On an exception they roll back,
 * fill Error with a code, description, reason, disposal and parameter details, print the stack
 * trace and return a default such as null or false, and the finally block closes the dao.
 * insertUserProcs instead works on a connection its caller has already opened, and it throws on
 * failure.
 */
package com.renmenix.system.bo;

import com.renmenix.framework.runtime.User;
import com.renmenix.framework.struct.DataGrid;
import com.renmenix.framework.util.StringUtil;
import com.renmenix.system.dao.HumanDAO;
import com.renmenix.system.dao.RoleDAO;
import com.renmenix.system.dao.SystemDAO;
import com.renmenix.system.dao.UserDAO;
import com.renmenix.system.interfaces.oi.SysUser;
import com.renmenix.system.vo.HRUserVO;
import com.renmenix.system.vo.HumanVO;
import com.renmenix.system.vo.SysUserVO;
import com.renmenix.system.vo.UserExtVO;
import com.renmenix.system.vo.UserProcVO;

import java.util.Date;
import java.util.List;

/**
 * dao, user, getUser, checkDAO and the paging getters are not declared here and are inherited.
 * Error is used throughout as the record of the last failure, which callers read after a null,
 * false or -1 result.
 */
public class UserBO extends SystemBO
{
	// 用户业务类构造函数。
	public UserBO()
	{
		// Every method casts dao to UserDAO, so it must stay a UserDAO (or subclass); any other
		// DAO here would make each call fail with a ClassCastException inside its try block.
		setDAO(new UserDAO());
	}

	// 根据查询条件检索符合条件的用户列表。
	public DataGrid getUserListByUserQuery(String displayName, String loginName,
		String regionID, String valid, int page, int rows, String okey, String order)
	{
		// Clearing first means Error only ever describes a failure from this call, not a leftover
		// from an earlier one on the same object.
		Error.clear();

		try
		{
			// The open happens inside the try, so a failure to open is reported through Error like
			// a query failure; the finally block closes the dao in both cases.
			dao.open();

			// page and rows are forwarded exactly as received; unlike getUnSelectedUserListOnRole,
			// no conversion from one-based to zero-based is done here.
			DataGrid grid = ((UserDAO)dao).getUserListByUserQuery(displayName, loginName, regionID, valid, page, rows, okey, order);
			return(grid);
		}
		catch (Exception e)
		{
			// 读取用户列表错误。
			Error.setCode(-1000);
			Error.setDescription("读取用户列表错误。");
			Error.setReason(new StringBuffer("发生异常：").append(e.toString()).toString());
			Error.setDisposal("请检查数据库连接情况。");
			Error.appendDetailLN(new StringBuffer("displayName = ").append(displayName).toString());
			Error.appendDetailLN(new StringBuffer("loginName = ").append(loginName).toString());
			Error.appendDetailLN(new StringBuffer("regionID = ").append(regionID).toString());
			Error.appendDetailLN(new StringBuffer("page = ").append(page).toString());
			Error.appendDetailLN(new StringBuffer("rows = ").append(rows).toString());
			Error.appendDetailLN(new StringBuffer("okey = ").append(okey).toString());
			Error.appendDetailLN(new StringBuffer("order = ").append(order).toString());
			e.printStackTrace();
			// A null grid is the failure signal; an empty result from the DAO is returned as
			// whatever grid the DAO produced, so null and empty are distinct for callers.
			return(null);
		}
		finally
		{
			// The close runs after the return value has been evaluated, on both the normal return
			// and the null return from the catch.
			dao.close();
		}
	}

	// 根据查询条件检索符合条件的用户列表。
	public DataGrid getUserListByUserQueryOnUser(String displayName, String loginName,
		String regionID, String valid, int page, int rows, String okey, String order)
	{
		Error.clear();
		// grid stays null unless one of the two query branches below runs.
		DataGrid grid = null;
		try
		{
			dao.open();
			// The RoleDAO is obtained after open() from the same SystemDAO, and only to ask
			// whether the current user is a system manager.
			RoleDAO rdao = (RoleDAO)((SystemDAO)dao).createDAO(RoleDAO.class);
			// When no current user is set, no query runs and null is returned while Error stays
			// cleared, so a caller cannot use Error alone to explain this null.
			if(user!=null)
			{
				// A system manager gets the unrestricted query. Any other user gets
				// getUserListByUserQueryOnUser, which receives the caller's own user ID as an
				// extra argument.
				if(rdao.isSystemManager(user.getUserID()))
				{
					grid = ((UserDAO)dao).getUserListByUserQuery(displayName, loginName, regionID, valid, page, rows, okey, order);

				}
				else
				{
					grid = ((UserDAO)dao).getUserListByUserQueryOnUser(displayName, loginName, regionID, valid, page, rows, okey, order,user.getUserID());
				}
			}
			return(grid);
		}
		catch (Exception e)
		{
			// 读取用户列表错误。
			Error.setCode(-1000);
			Error.setDescription("读取用户列表错误。");
			Error.setReason(new StringBuffer("发生异常：").append(e.toString()).toString());
			Error.setDisposal("请检查数据库连接情况。");
			Error.appendDetailLN(new StringBuffer("displayName = ").append(displayName).toString());
			Error.appendDetailLN(new StringBuffer("loginName = ").append(loginName).toString());
			Error.appendDetailLN(new StringBuffer("regionID = ").append(regionID).toString());
			Error.appendDetailLN(new StringBuffer("page = ").append(page).toString());
			Error.appendDetailLN(new StringBuffer("rows = ").append(rows).toString());
			Error.appendDetailLN(new StringBuffer("okey = ").append(okey).toString());
			Error.appendDetailLN(new StringBuffer("order = ").append(order).toString());
			e.printStackTrace();
			return(null);
		}
		finally
		{
			dao.close();
		}
	}

	// 新增用户记录。
	public boolean addUser(SysUserVO vo,String passwordSequence,int userID)
	{
		// result is set to true only after the commit succeeds, so any exception leaves it false.
		Error.clear();
		boolean result = false;

		try
		{
			dao.open();
			// The extension row is built alongside the user row and is inserted only after the
			// user row has its ID.
			UserExtVO uvo = new UserExtVO();
			// The modification time comes from the database date through getSysDate rather than
			// the application server clock.
			vo.setPlatformModifiedTime(dao.getSysDate());			
			// setNextID must run before insert because the generated user ID is copied into the
			// extension row below.
			dao.setNextID(vo);
			dao.insert(vo);
			if (vo != null)
			{
				
				// The extension row is keyed by the new user's ID. The operator set below is the
				// userID parameter, meaning the acting user, not the user being created.
				uvo.setUserID(vo.getUserID());				
				uvo.setEmail(vo.getEmail());
				uvo.setPasswordSequence(passwordSequence);
				uvo.setCACertType("个人身份证书");
				uvo.setCertificateCategory("个人证书");
				// A new extension row always starts in state 0; getCaReportList later sets state
				// "1", and insertUserProc sets 2.
				uvo.setState(0);
				uvo.setMark("SHFDZY");
				uvo.setOperator(userID);
				dao.insert(uvo);
			}

			// Both inserts are committed together by one commit; an exception in either one skips
			// the commit and reaches the rollback in the catch.
			dao.commit();
			result = true;
		}
		catch (Exception e)
		{
			dao.rollback();
			Error.setCode(-1000);
			Error.setDescription("新增用户错误。");
			Error.setReason(new StringBuffer("发生异常：").append(e.toString()).toString());
			Error.setDisposal("请检查数据库连接情况。");
			Error.setDetail(new StringBuffer("SysUserVO = ").append(vo).toString());
			e.printStackTrace();
		}
		finally
		{
			dao.close();
		}
		// The result is returned after the finally block has closed the dao.
		return(result);
	}

	// 编辑用户记录。
	public boolean editUser(SysUserVO vo,String passwordSequence,String state,int userID)
	{
		Error.clear();
		boolean result = false;

		try
		{
			dao.open();
			// As in addUser, the modification time is taken from the database date.
			vo.setPlatformModifiedTime(dao.getSysDate());
			SysUserVO pre_user = new SysUserVO();
			pre_user.setUserID(vo.getUserID());
			// The stored record is read by user ID so that the old login name and password can be
			// compared with the new values in vo.
			pre_user=(SysUserVO)dao.select(pre_user);
			// An HR link row is written only when the login name or the password changes. If the
			// stored login name or password is null, equals throws, and the method ends in the
			// rollback path and returns false.
			if(pre_user!=null && (!pre_user.getLoginName().equals(vo.getLoginName())
				||	!pre_user.getPassword().equals(vo.getPassword())))
			{
				HRUserVO hrvo = new HRUserVO();
				hrvo.setUserID(vo.getUserID());
				// This looks up an existing HR row for the user to decide between insert and
				// update.
				hrvo=(HRUserVO)dao.select(hrvo);
				if(hrvo==null)
				{
					hrvo = new HRUserVO();
					hrvo.setUserID(vo.getUserID());
					// The HR row needs the person linked to this user; if no person is linked, no
					// HR row is written and the edit still goes ahead.
					HumanVO human=((UserDAO)dao).getHumanOnUserID(vo.getUserID());
					if(human!=null)
					{
						hrvo.setHumanID(human.getHumanID());
						hrvo.setCreateTime(dao.getSysDate());
						// Operator type "1" is stored, and the creator is the acting userID
						// parameter.
						hrvo.setOperatorType("1");
						hrvo.setCreator(userID);
						dao.insert(hrvo);
					}
				}
				else
				{
					// The existing HR row is overwritten with the current person ID, a fresh
					// create time from the database and the acting user as creator.
					hrvo.setUserID(vo.getUserID());
					HumanVO human=((UserDAO)dao).getHumanOnUserID(vo.getUserID());
					if(human!=null)
					{
						hrvo.setHumanID(human.getHumanID());
						hrvo.setCreateTime(dao.getSysDate());
						hrvo.setOperatorType("1");
						hrvo.setCreator(userID);
						dao.update(hrvo);
					}
				}
			}
			// The user row is updated whether or not the HR branch above ran.
			dao.update(vo);
			UserExtVO uvo = new UserExtVO();

			if (vo != null)
			{
				uvo.setUserID(vo.getUserID());
				// The extension row is looked up by the user ID of the edited user before its
				// fields are changed.
				dao.select(uvo);
				if(uvo!=null)
				{
					uvo.setPasswordSequence(passwordSequence);
					// A null or empty state stores 0, and a numeric string such as "3" stores 3. A
					// non-numeric string throws NumberFormatException, which rolls everything back
					// and returns false.
					if (state!=null && state.length()>0)
					{
						uvo.setState(Integer.parseInt(state));
					}
					else
					{
						uvo.setState(0);
					}
					// The operator on the extension row is the acting userID, the same value used
					// as creator on the HR row.
					uvo.setOperator(userID);
					dao.update(uvo);
				}
				dao.update(vo);
			}

			// The HR row, user row and extension row changes are committed together in one commit.
			dao.commit();
			result = true;
		}
		catch (Exception e)
		{
			dao.rollback();
			Error.setCode(-1000);
			Error.setDescription("编辑用户错误。");
			Error.setReason(new StringBuffer("发生异常：").append(e.toString()).toString());
			Error.setDisposal("请检查数据库连接情况。");
			Error.setDetail(new StringBuffer("SysUserVO = ").append(vo).toString());
			e.printStackTrace();
		}
		finally
		{
			dao.close();
		}
		return(result);
	}

	// 删除用户记录。
	public boolean deleteUser(SysUserVO vo)
	{
		Error.clear();
		boolean result = false;

		try
		{
			dao.open();
			((UserDAO)dao).deleteUser(StringUtil.format(vo.getUserID()));
			// UserDAO.deleteUser gets the ID formatted as a string and runs first. The user row
			// itself is deleted second, and both are committed together.
			dao.delete(vo);
			dao.commit();
			result = true;
		}
		catch (Exception e)
		{
			dao.rollback();
			Error.setCode(-1000);
			Error.setDescription("删除用户错误。");
			Error.setReason(new StringBuffer("发生异常：").append(e.toString()).toString());
			Error.setDisposal("请检查数据库连接情况。");
			Error.setDetail(new StringBuffer("SysUserVO = ").append(vo).toString());
			e.printStackTrace();
		}
		finally
		{
			dao.close();
		}

		return(result);
	}

	// 判断该用户信息是否可以新增。
	public boolean ifUserAdd(String loginName)
	{
		Error.clear();
		boolean result = false;

		try
		{
			dao.open();
			// result stays false if the check throws, so a database failure reads as "cannot add";
			// only Error tells the two apart.
			result =((UserDAO)dao).ifUserAdd(loginName);
		}
		catch (Exception e)
		{
			Error.setCode(-1000);
			Error.setDescription("判断是否可以新增用户信息错误。");
			Error.setReason(new StringBuffer("发生异常：").append(e.toString()).toString());
			Error.setDisposal("请检查数据库连接情况。");
			Error.setDetail(new StringBuffer("loginName = ").append(loginName).toString());

			e.printStackTrace();
		}
		finally
		{
			dao.close();
		}

		return(result);
	}

	// 判断该用户信息是否可以编辑。
	public boolean ifUserEdit(int userID, String loginName)
	{
		Error.clear();
		boolean result = false;

		try
		{
			dao.open();
			// userID is passed with the login name so the DAO can judge the name for an existing
			// user; on an exception the answer stays false.
			result =((UserDAO)dao).ifUserEdit(userID, loginName);
		}
		catch (Exception e)
		{
			Error.setCode(-1000);
			Error.setDescription("判断是否可以编辑用户信息错误。");
			Error.setReason(new StringBuffer("发生异常：").append(e.toString()).toString());
			Error.setDisposal("请检查数据库连接情况。");
			Error.appendDetailLN(new StringBuffer("userID = ").append(userID).toString());
			Error.appendDetailLN(new StringBuffer("loginName = ").append(loginName).toString());

			e.printStackTrace();
		}
		finally
		{
			dao.close();
		}

		return(result);
	}

	// 判断该用户扩展信息是否可以新增。
	public boolean ifUserExtAdd(String passwordSequence)
	{
		Error.clear();
		boolean result = false;

		try
		{
			dao.open();
			// This works the same way as ifUserAdd, but for the password sequence of the extension
			// data; false is also the result on failure.
			result =((UserDAO)dao).ifUserExtAdd(passwordSequence);
		}
		catch (Exception e)
		{
			Error.setCode(-1000);
			Error.setDescription("判断是否可以新增用户附加信息错误。");
			Error.setReason(new StringBuffer("发生异常：").append(e.toString()).toString());
			Error.setDisposal("请检查数据库连接情况。");
			Error.setDetail(new StringBuffer("passwordSequence = ").append(passwordSequence).toString());

			e.printStackTrace();
		}
		finally
		{
			dao.close();
		}

		return(result);
	}

	// 判断该用户扩展信息是否可以编辑。
	public boolean ifUserExtEdit(int userID, String passwordSequence)
	{
		Error.clear();
		boolean result = false;

		try
		{
			dao.open();
			// This works the same way as ifUserEdit, but for the password sequence; userID
			// identifies which user's row is being edited.
			result =((UserDAO)dao).ifUserExtEdit(userID, passwordSequence);
		}
		catch (Exception e)
		{
			Error.setCode(-1000);
			Error.setDescription("判断是否可以编辑用户附加信息错误。");
			Error.setReason(new StringBuffer("发生异常：").append(e.toString()).toString());
			Error.setDisposal("请检查数据库连接情况。");
			Error.appendDetailLN(new StringBuffer("userID = ").append(userID).toString());
			Error.appendDetailLN(new StringBuffer("passwordSequence = ").append(passwordSequence).toString());

			e.printStackTrace();
		}
		finally
		{
			dao.close();
		}

		return(result);
	}

	// 读取用户对应的角色列表。
	public DataGrid getRoleGridByUserID(String userID,int page, int rows, String okey, String order)
	{
		Error.clear();
		// basedao is the same object as dao, cast once so createDAO can be called on it.
		UserDAO basedao = (UserDAO)dao;
		try
		{
			basedao.open();
			// The RoleDAO is created only after basedao is open, and the role query runs through
			// it.
			RoleDAO rdao = (RoleDAO)basedao.createDAO(RoleDAO.class);
			DataGrid grid = rdao.getRoleGridByUserID(userID,page,rows,okey,order);
			return(grid);
		}
		catch (Exception e)
		{
			Error.setCode(-1000);
			Error.setDescription("读取用户对应的角色错误。");
			Error.setReason(new StringBuffer("发生异常：").append(e.toString()).toString());
			Error.setDisposal("请检查数据库连接情况。");
			Error.appendDetailLN(new StringBuffer("userID = ").append(userID).toString());
			Error.appendDetailLN(new StringBuffer("page = ").append(page).toString());
			Error.appendDetailLN(new StringBuffer("rows = ").append(rows).toString());
			Error.appendDetailLN(new StringBuffer("okey = ").append(okey).toString());
			Error.appendDetailLN(new StringBuffer("order = ").append(order).toString());

			e.printStackTrace();
			return(null);
		}
		finally
		{
			basedao.close();
		}
	}

	// 读取用户对应的人员列表。
	public DataGrid getHumanGridByUserID(String userID, int page, int rows, String okey, String order)
	{
		Error.clear();
		UserDAO basedao = (UserDAO)dao;

		try
		{
			basedao.open();
			// The HumanDAO is obtained from the open UserDAO and runs the person query for the
			// user.
			HumanDAO hdao = (HumanDAO)basedao.createDAO(HumanDAO.class);
			DataGrid grid = hdao.getHumanGridByUserID(userID, page, rows, okey, order);
			return(grid);
		}
		catch (Exception e)
		{
			Error.setCode(-1000);
			Error.setDescription("读取用户对应的人员错误。");
			Error.setReason(new StringBuffer("发生异常：").append(e.toString()).toString());
			Error.setDisposal("请检查数据库连接情况。");
			Error.appendDetailLN(new StringBuffer("userID = ").append(userID).toString());
			Error.appendDetailLN(new StringBuffer("page = ").append(page).toString());
			Error.appendDetailLN(new StringBuffer("rows = ").append(rows).toString());
			Error.appendDetailLN(new StringBuffer("okey = ").append(okey).toString());
			Error.appendDetailLN(new StringBuffer("order = ").append(order).toString());
			e.printStackTrace();
			return(null);
		}
		finally
		{
			basedao.close();
		}
	}

	// 获得用户的登陆方式。
	public String getEntry(String loginName)
	{
		Error.clear();
		// "" is returned when the lookup throws, so callers cannot tell a failure from an empty
		// entry without checking Error.
		String str = "";
		try
		{
			// checkDAO runs inside the try, so anything it throws is recorded in Error like a
			// query failure.
			checkDAO();
			dao.open();
			str = ((UserDAO)dao).getEntry(loginName);
		}
		catch (Exception e)
		{
			Error.setCode(-1000);
			Error.setDescription("读取用户登录错误。");
			Error.setReason(new StringBuffer("发生异常：").append(e.toString()).toString());
			Error.setDisposal("请检查数据库连接情况。");
			Error.setDetail(new StringBuffer("loginName = ").append(loginName).toString());
			e.printStackTrace();
		}
		finally
		{
			dao.close();
		}
		return(str);
	}

	// 根据用户ID和人员ID把他们关联起来。
	public boolean insertUserHuman(String userID,String humanID)
	{
		Error.clear();
		boolean result = false;

		try
		{
			dao.open();
			((UserDAO)dao).insertUserHuman(userID,humanID);
			// The link is committed here, so one call is one complete transaction; the rollback
			// below undoes the link if the DAO call or the commit throws.
			dao.commit();

			result = true;
		}
		catch (Exception e)
		{
			dao.rollback();
			Error.setCode(-1000);
			Error.setDescription("读取用户中新增人员的结果错误。");
			Error.setReason(new StringBuffer("发生异常：").append(e.toString()).toString());
			Error.setDisposal("请检查数据库连接情况。");
			Error.appendDetailLN(new StringBuffer("userID = ").append(userID).toString());
			Error.appendDetailLN(new StringBuffer("humanID = ").append(humanID).toString());
			e.printStackTrace();
		}
		finally
		{
			dao.close();
		}

		return(result);
	}

	// 取消用户和人员的关联关系。
	public boolean deleteUserHuman(String userID)
	{
		Error.clear();
		boolean result = false;

		try
		{
			dao.open();
			((UserDAO)dao).deleteUserHuman(userID);
			// Like insertUserHuman, the removal is committed at once, and an exception rolls it
			// back.
			dao.commit();

			result = true;
		}
		catch (Exception e)
		{
			dao.rollback();
			Error.setCode(-1000);
			Error.setDescription("读取在用户中取消与人员关联的结果错误。");
			Error.setReason(new StringBuffer("发生异常：").append(e.toString()).toString());
			Error.setDisposal("请检查数据库连接情况。");
			Error.setDetail(new StringBuffer("userID = ").append(userID).toString());
			e.printStackTrace();
		}
		finally
		{
			dao.close();
		}

		return(result);
	}

	/*
	 *  根据角色ID，取该角色所管辖的机构ID的符合条件的用户列表。
	 */
	public DataGrid getUserListByRoleIDOrgId(String roleID,String orgId, int page, int rows, String okey, String order)
	{
		Error.clear();
		try
		{
			dao.open();
			// roleID and orgId go to the DAO as strings, with paging passed unchanged.
			DataGrid grid = ((UserDAO)dao).getUserListByRoleIDOrgId(roleID,orgId,page,rows,okey,order);
			return(grid);
		}
		catch (Exception e)
		{
			Error.setCode(-1000);
			Error.setDescription("读取角色对应的用户列表错误。");
			Error.setReason(new StringBuffer("发生异常：").append(e.toString()).toString());
			Error.setDisposal("请检查数据库连接情况。");
			Error.appendDetailLN(new StringBuffer("roleID = ").append(roleID).toString());
			Error.appendDetailLN(new StringBuffer("page = ").append(page).toString());
			Error.appendDetailLN(new StringBuffer("rows = ").append(rows).toString());
			Error.appendDetailLN(new StringBuffer("okey = ").append(okey).toString());
			Error.appendDetailLN(new StringBuffer("order = ").append(order).toString());
			e.printStackTrace();
			return(null);
		}
		finally
		{
			dao.close();
		}
	}
	/*
	 *  根据角色ID，取该角色所管辖的机构ID的符合条件的用户列表。
	 */
	public DataGrid getAllUserListByRoleIDOrgId(String roleID,String orgId, int page, int rows, String okey, String order)
	{
		Error.clear();
		try
		{
			dao.open();
			// This is the same as getUserListByRoleIDOrgId but calls getAllUserListByRoleIDOrgId;
			// the error handling is identical.
			DataGrid grid = ((UserDAO)dao).getAllUserListByRoleIDOrgId(roleID,orgId,page,rows,okey,order);
			return(grid);
		}
		catch (Exception e)
		{
			Error.setCode(-1000);
			Error.setDescription("读取角色对应的用户列表错误。");
			Error.setReason(new StringBuffer("发生异常：").append(e.toString()).toString());
			Error.setDisposal("请检查数据库连接情况。");
			Error.appendDetailLN(new StringBuffer("roleID = ").append(roleID).toString());
			Error.appendDetailLN(new StringBuffer("page = ").append(page).toString());
			Error.appendDetailLN(new StringBuffer("rows = ").append(rows).toString());
			Error.appendDetailLN(new StringBuffer("okey = ").append(okey).toString());
			Error.appendDetailLN(new StringBuffer("order = ").append(order).toString());
			e.printStackTrace();
			return(null);
		}
		finally
		{
			dao.close();
		}
	}

	// 根据角色ID读取该角色对应的用户信息。
	public DataGrid getUserListByRoleID(String roleID, int page, int rows, String okey, String order)
	{
		Error.clear();
		try
		{
			dao.open();
			// This is a role-only variant of the two methods above, with no organization filter.
			DataGrid grid = ((UserDAO)dao).getUserListByRoleID(roleID,page,rows,okey,order);
			return(grid);
		}
		catch (Exception e)
		{
			Error.setCode(-1000);
			Error.setDescription("读取角色对应的用户列表错误。");
			Error.setReason(new StringBuffer("发生异常：").append(e.toString()).toString());
			Error.setDisposal("请检查数据库连接情况。");
			Error.appendDetailLN(new StringBuffer("roleID = ").append(roleID).toString());
			Error.appendDetailLN(new StringBuffer("page = ").append(page).toString());
			Error.appendDetailLN(new StringBuffer("rows = ").append(rows).toString());
			Error.appendDetailLN(new StringBuffer("okey = ").append(okey).toString());
			Error.appendDetailLN(new StringBuffer("order = ").append(order).toString());
			e.printStackTrace();
			return(null);
		}
		finally
		{
			dao.close();
		}
	}

	// 根据登录名读取用户信息。
	public SysUserVO getUserByLoginName(String loginName)
	{
		Error.clear();
		try
		{
			dao.open();
			// This local user hides the inherited user field within this method only; the field
			// itself is not changed.
			SysUserVO user = ((UserDAO)dao).getUserByLoginName(loginName);
			return(user);
		}
		catch (Exception e)
		{
			Error.setCode(-1000);
			Error.setDescription("读取角色对应的用户列表错误。");
			Error.setReason(new StringBuffer("发生异常：").append(e.toString()).toString());
			Error.setDisposal("请检查数据库连接情况。");
			Error.appendDetailLN(new StringBuffer("loginName = ").append(loginName).toString());
			e.printStackTrace();
			return(null);
		}
		finally
		{
			dao.close();
		}
	}

	// 判断该用户的密码是否存在。
	public boolean isExsitPasswordbyUserID(int userID, String password)
	{
		Error.clear();
		boolean result = false;

		try
		{
			checkDAO();
			dao.open();
			// The answer stays false if the check throws, so a failure looks like "password not
			// found" unless Error is checked.
			result =((UserDAO)dao).isExsitPasswordbyUserID(userID,password);
		}
		catch (Exception e)
		{
			Error.setCode(-1000);
			Error.setDescription("读取用户信息错误。");
			Error.setReason(new StringBuffer("发生异常：").append(e.toString()).toString());
			Error.setDisposal("请检查数据库连接情况。");
			Error.appendDetailLN(new StringBuffer("userID = ").append(userID).toString());
			// Only asterisks are written to Error, never the password itself.
			Error.appendDetailLN("password = ******");
			e.printStackTrace();
		}
		finally
		{
			dao.close();
		}

		return(result);
	}

	// 更新用户信息中的用户密码。
	public boolean updatePassword(int userID,String newPassword)
	{
		Error.clear();
		boolean result = false;
		try
		{
			checkDAO();
			dao.open();
			
			// The password is updated first, then the HR link row is kept current, and one commit
			// covers both writes.
			result =((UserDAO)dao).updatePassword(userID,newPassword);
			HRUserVO hrvo = new HRUserVO();
			hrvo.setUserID(userID);
			hrvo=(HRUserVO)dao.select(hrvo);
			if(hrvo==null)
			{
				hrvo = new HRUserVO();
				hrvo.setUserID(userID);
				// The HR row is written only when a person is linked to this user; otherwise only
				// the password change is committed.
				HumanVO human=((UserDAO)dao).getHumanOnUserID(userID);
				if(human!=null)
				{
					hrvo.setHumanID(human.getHumanID());
					hrvo.setCreateTime(dao.getSysDate());
					hrvo.setOperatorType("1");
					// Here the creator is the user whose password changed, because no separate
					// acting user is passed in.
					hrvo.setCreator(userID);
					dao.insert(hrvo);
				}
			}
			else
			{
				hrvo.setUserID(userID);
				HumanVO human=((UserDAO)dao).getHumanOnUserID(userID);
				if(human!=null)
				{
					hrvo.setHumanID(human.getHumanID());
					hrvo.setCreateTime(dao.getSysDate());
					hrvo.setOperatorType("1");
					hrvo.setCreator(userID);
					dao.update(hrvo);
				}
			}
			
			dao.commit();
		}
		catch (Exception e)
		{
			dao.rollback();
			Error.setCode(-1000);
			Error.setDescription("读取用户信息错误。");
			Error.setReason(new StringBuffer("发生异常：").append(e.toString()).toString());
			Error.setDisposal("请检查数据库连接情况。");
			Error.appendDetailLN(new StringBuffer("userID = ").append(userID).toString());
			// The new password is masked in the details in the same way as in
			// isExsitPasswordbyUserID.
			Error.appendDetailLN("newPassword = ******");
			e.printStackTrace();
		}
		finally
		{
			dao.close();
		}

		return(result);
	}


	// 更新用户信息中的用户密码。
	public boolean updatePassword(int userID,String newPassword,String newSourcePassword,Date sysdate)
	{
		Error.clear();
		boolean result = false;
		try
		{
			checkDAO();
			dao.open();
			
			// This overload also passes the source password and the caller's sysdate to the DAO,
			// but the HR row below still takes its create time from dao.getSysDate.
			result =((UserDAO)dao).updatePassword(userID,newPassword,newSourcePassword,sysdate);
			HRUserVO hrvo = new HRUserVO();
			hrvo.setUserID(userID);
			hrvo=(HRUserVO)dao.select(hrvo);
			if(hrvo==null)
			{
				hrvo = new HRUserVO();
				hrvo.setUserID(userID);
				HumanVO human=((UserDAO)dao).getHumanOnUserID(userID);
				if(human!=null)
				{
					hrvo.setHumanID(human.getHumanID());
					hrvo.setCreateTime(dao.getSysDate());
					hrvo.setOperatorType("1");
					// As in the two-argument version, the user is recorded as creator of their own
					// HR row.
					hrvo.setCreator(userID);
					dao.insert(hrvo);
				}
			}
			else
			{
				hrvo.setUserID(userID);
				HumanVO human=((UserDAO)dao).getHumanOnUserID(userID);
				if(human!=null)
				{
					hrvo.setHumanID(human.getHumanID());
					hrvo.setCreateTime(dao.getSysDate());
					hrvo.setOperatorType("1");
					hrvo.setCreator(userID);
					dao.update(hrvo);
				}
			}
			
			// The password update and the HR row change are committed together.
			dao.commit();
		}
		catch (Exception e)
		{
			dao.rollback();
			Error.setCode(-1000);
			Error.setDescription("读取用户信息错误。");
			Error.setReason(new StringBuffer("发生异常：").append(e.toString()).toString());
			Error.setDisposal("请检查数据库连接情况。");
			Error.appendDetailLN(new StringBuffer("userID = ").append(userID).toString());
			Error.appendDetailLN("newPassword = ******");
			e.printStackTrace();
		}
		finally
		{
			dao.close();
		}
		return(result);
	}

	/*
	 *  查询该角色可选择的下级用户
	 */
	public List getUnSelectedUserListOnRole(int roleID, String displayName, String loginName, int page, int rows, String okey, String order)
	{
		Error.clear();
		List list = null;
		try
		{
			dao.open();
			// page is converted to zero-based before the call, so page 1 is sent as 0 and page 3
			// as 2; every other list method here passes page unchanged.
			list = ((UserDAO)dao).getUnSelectedUserListOnRole(roleID, displayName, loginName, page-1, rows, okey, order);
			return(list);
		}
		catch (Exception e)
		{
			Error.setCode(-1000);
			Error.setDescription("读取可以选择的用户列表错误。");
			Error.setReason(new StringBuffer("发生异常：").append(e.toString()).toString());
			Error.setDisposal("请检查数据库连接情况。");
			Error.appendDetailLN(new StringBuffer("roleID = ").append(roleID).toString());
			Error.appendDetailLN(new StringBuffer("displayName = ").append(displayName).toString());
			Error.appendDetailLN(new StringBuffer("loginName = ").append(loginName).toString());
			e.printStackTrace();
			return(null);
		}
		finally
		{
			dao.close();
		}
	}

	/*
	 *  查询所有的下级用户
	 */
	 public DataGrid getSelectAllUserByOrgId(String roleId,String OrgId, int page, int rows, String okey, String order)
	{
		Error.clear();
		try
		{
			dao.open();
			// The call goes to getAllUserListOnOrgId, while getSelectUserByOrgId below calls
			// getUserListOnOrgId; otherwise the two methods are identical.
			DataGrid grid = ((UserDAO)dao).getAllUserListOnOrgId(roleId,OrgId, page, rows, okey, order);
			return(grid);
		}
		catch (Exception e)
		{
			Error.setCode(-1000);
			Error.setDescription("读取可以选择的用户列表错误。");
			Error.setReason(new StringBuffer("发生异常：").append(e.toString()).toString());
			Error.setDisposal("请检查数据库连接情况。");
			Error.appendDetailLN(new StringBuffer("roleID = ").append(OrgId).toString());
			e.printStackTrace();
			return(null);
		}
		finally
		{
			dao.close();
		}
	}

	/*
	 *  查询该角色可选择的下级用户
	 */
	 public DataGrid getSelectUserByOrgId(String roleId,String OrgId, int page, int rows, String okey, String order)
	{
		Error.clear();
		try
		{
			dao.open();
			// Paging arguments are passed straight to the DAO.
			DataGrid grid = ((UserDAO)dao).getUserListOnOrgId(roleId,OrgId, page, rows, okey, order);
			return(grid);
		}
		catch (Exception e)
		{
			Error.setCode(-1000);
			Error.setDescription("读取可以选择的用户列表错误。");
			Error.setReason(new StringBuffer("发生异常：").append(e.toString()).toString());
			Error.setDisposal("请检查数据库连接情况。");
			Error.appendDetailLN(new StringBuffer("roleID = ").append(OrgId).toString());
			e.printStackTrace();
			return(null);
		}
		finally
		{
			dao.close();
		}
	}

	/*
	 *  查询该角色下面可以选择的用户
	 */
	public DataGrid getSelectUser(String roleID,String displayName,String loginName, int page, int rows, String okey, String order)
	{
		Error.clear();
		try
		{
			dao.open();
			// roleID, displayName and loginName are forwarded as filters with unchanged paging.
			DataGrid grid = ((UserDAO)dao).getSelectUser(roleID,displayName, loginName, page, rows, okey, order);
			return(grid);
		}
		catch (Exception e)
		{
			Error.setCode(-1000);
			Error.setDescription("读取可以选择的用户列表错误。");
			Error.setReason(new StringBuffer("发生异常：").append(e.toString()).toString());
			Error.setDisposal("请检查数据库连接情况。");
			Error.appendDetailLN(new StringBuffer("roleID = ").append(roleID).toString());
			Error.appendDetailLN(new StringBuffer("displayName = ").append(displayName).toString());
			Error.appendDetailLN(new StringBuffer("loginName = ").append(loginName).toString());
			e.printStackTrace();
			return(null);
		}
		finally
		{
			dao.close();
		}
	}

	/**
	 *  往用户角色关联表里写记录。
	 */
	public boolean insertRoleUser(String roleID,String[] state)
	{
		Error.clear();
		boolean result = false;
		try
		{
			dao.open();
			// The whole state array goes to the DAO in one call. The commit below runs whatever
			// result the DAO returns, and is skipped only if something throws.
			result =((UserDAO)dao).insertRoleUser(roleID, state);
			dao.commit();
		}
		catch (Exception e)
		{
			dao.rollback();
			Error.setCode(-1000);
			Error.setDescription("往角色用户关联表中写记录的结果错误。");
			Error.setReason(new StringBuffer("发生异常：").append(e.toString()).toString());
			Error.setDisposal("请检查数据库连接情况。");
			Error.appendDetailLN(new StringBuffer("roleID = ").append(roleID).toString());
			Error.appendDetailLN(new StringBuffer("state = ").append(state).toString());
			e.printStackTrace();
		}
		finally
		{
			dao.close();
		}

		return(result);
	}

	/*
	 *  删除角色用户关联表多条记录。
	 */
	public boolean batchDeleteOrder(String[] state,String roleID)
	{
		Error.clear();
		boolean result = false;
		UserDAO basedao = (UserDAO)dao;
		try
		{
			dao.open();
			RoleDAO rdao = (RoleDAO)basedao.createDAO(RoleDAO.class);
			String userID = "";
			// A null array throws and is rolled back. An empty array skips the loop and commits
			// nothing, returning false. Otherwise result holds only the value of the last
			// deleteOrder call, for example true for ["7","9"] if the call for "9" returned true.
			for (int i = 0; i < state.length; i++)
			{
				userID = state[i];
				// The empty string and 0 are the fixed last two arguments, the same as in the
				// single-row deleteOrder below.
				result = rdao.deleteOrder(userID, roleID, "", 0);
			}
			// All deletions in the loop share one commit, so an exception on any element rolls
			// back the earlier ones too.
			dao.commit();
		}
		catch (Exception e)
		{
			dao.rollback();
			Error.setCode(-1000);
			Error.setDescription("删除角色用户关联表的结果错误。");
			Error.setReason(new StringBuffer("发生异常：").append(e.toString()).toString());
			Error.setDisposal("请检查数据库连接情况。");
			Error.appendDetailLN(new StringBuffer("roleID = ").append(roleID).toString());
			e.printStackTrace();
		}
		finally
		{
			dao.close();
		}

		return(result);
	}

	/*
	 *  删除角色用户关联表的记录。
	 */
	public boolean deleteOrder(String userID, String roleID)
	{
		Error.clear();
		boolean result = false;
		UserDAO basedao = (UserDAO)dao;
		try
		{
			dao.open();
			RoleDAO rdao = (RoleDAO)basedao.createDAO(RoleDAO.class);
			// This is a single-pair version of batchDeleteOrder, with the same fixed extra
			// arguments and its own commit.
			result = rdao.deleteOrder(userID, roleID, "", 0);
			dao.commit();
		}
		catch (Exception e)
		{
			dao.rollback();
			Error.setCode(-1000);
			Error.setDescription("删除角色用户关联表的结果错误。");
			Error.setReason(new StringBuffer("发生异常：").append(e.toString()).toString());
			Error.setDisposal("请检查数据库连接情况。");
			Error.appendDetailLN(new StringBuffer("userID = ").append(userID).toString());
			Error.appendDetailLN(new StringBuffer("roleID = ").append(roleID).toString());
			e.printStackTrace();
		}
		finally
		{
			dao.close();
		}

		return(result);
	}

	// 判断用户和人员的有效性。
	public boolean humanValid(int userID)
	{
		Error.clear();
		boolean result = false;

		try
		{
			checkDAO();
			dao.open();
			// false is returned both when the DAO says invalid and when the check throws.
			result =((UserDAO)dao).humanValid(userID);
		}
		catch (Exception e)
		{
			Error.setCode(-1000);
			Error.setDescription("判断用户和人员的有效性。");
			Error.setReason(new StringBuffer("发生异常：").append(e.toString()).toString());
			Error.setDisposal("请检查数据库连接情况。");
			Error.appendDetailLN(new StringBuffer("userID = ").append(userID).toString());
			e.printStackTrace();
		}
		finally
		{
			dao.close();
		}

		return(result);
	}

	/**
	 * 查询用户扩展信息
	 */
	public DataGrid getExtUserList(String state,String name,String certificateCode,String passwordSequence,String regionID,String humanType)
	{
		Error.clear();
		DataGrid grid = null;
		
		try
		{
			checkDAO();
			dao.open();
			// Integer.MIN_VALUE is passed to the DAO as the operator whenever no current user is
			// available.
			int operator=Integer.MIN_VALUE;
			// getUser's result is cast to SysUser to read the numeric user ID.
			SysUser user=(SysUser) getUser();
			if (user!=null)
			{
				operator=user.getUserID();
			}
			// Paging and ordering come from the inherited getters, not from parameters, so they
			// must be set on this object before the call.
			grid =((UserDAO)dao).getExtUserList(state,name,certificateCode,passwordSequence,regionID,humanType,operator,getCurrentPage(),getRowCountPerPage(), getOrderKey(), getOrderType());
		}
		catch (Exception e)
		{
			// This method reports code -1006 rather than the -1000 used by most others.
			Error.setCode(-1006);
			Error.setDescription("查询用户扩展信息出错。");
			Error.setReason(new StringBuffer("发生异常：").append(e.toString()).toString());
			Error.setDisposal("请检查数据库连接情况。");
			Error.appendDetailLN(new StringBuffer("state = ").append(state).toString());
			Error.appendDetailLN(new StringBuffer("name = ").append(name).toString());
			Error.appendDetailLN(new StringBuffer("certificateCode = ").append(certificateCode).toString());
			Error.appendDetailLN(new StringBuffer("passwordSequence = ").append(passwordSequence).toString());
			Error.appendDetailLN(new StringBuffer("regionID = ").append(regionID).toString());
			Error.appendDetailLN(new StringBuffer("humanType = ").append(humanType).toString());
			e.printStackTrace();
		}
		finally
		{
			dao.close();
		}
		return(grid);
	}
	
	/**
	 * 查询申报用户列表
	 */
	public DataGrid getCaReportList(String state,String name,String certificateCode,String passwordSequence,String regionID,String humanType)
	{
		Error.clear();
		DataGrid grid = null;
		// -1 stays in result unless setUserState is reached.
		int result = -1;
		try
		{
			checkDAO();
			dao.open();
			// As in getExtUserList, Integer.MIN_VALUE stands for "no current user" when passed to
			// the DAO.
			int operator=Integer.MIN_VALUE;
			SysUser user=(SysUser)getUser();
			if (user!=null)
			{
				operator=user.getUserID();
			}
			// This query takes no paging arguments, so each matching user is processed in the loop
			// below.
			grid=((UserDAO)dao).getCaReportList(state,name,certificateCode,passwordSequence,regionID,humanType,operator);
			StringBuffer sb = new StringBuffer();
			if (grid != null)
			{
				String userID = "";
				String passwordSequence1 = "";
				// With no rows, neither log rows nor state changes are written, and the commit
				// below has nothing of this method's to apply.
				if (grid.getRowCount() > 0)
				{
					for (int i = 0; i < grid.getRowCount(); i++)
					{
						// Collects each user ID followed by a comma, the form setUserState binds.
						// IDs 12 and 15 give "12,15,".
						sb.append(new StringBuffer().append((Object)grid.getCellData(0,i)).append(",").toString());
						
						// Column 0 of each row holds the user ID and column 13 holds the password
						// sequence used for the log row.
						userID = StringUtil.format((Object)grid.getCellData(0,i));
						passwordSequence1=StringUtil.format((Object)grid.getCellData(13,i));
						// A row with an empty user ID aborts the whole batch, rolling back log
						// rows already written for earlier rows.
						if (userID!=null && userID.length()>0)
						{
							// A log row is written only when ifHaveUserKeyLog returns true. When
							// it returns false, the user is still in the ID list and still gets
							// state "1" below.
							boolean can = ((UserDAO)dao).ifHaveUserKeyLog(Integer.parseInt(userID));
							if (can == true)
							{	
								if (passwordSequence1!=null && passwordSequence1.length()>0)
								{
									// The log row is written without a commit and any failure is
									// thrown, so a later rollback in this method also undoes it.
									insertUserProcs(userID,passwordSequence1,"1");
								}
								else
								{
									// The rollback happens before the early return, and the
									// finally block still closes the dao. Error here has no
									// reason, only description, disposal and details.
									dao.rollback();
									Error.setCode(-1000);
									Error.setDescription("写入制卡日志错误。");
									Error.setDisposal("请检查数据库连接情况。");
									Error.appendDetailLN(new StringBuffer("state = ").append(state).toString());
									Error.appendDetailLN(new StringBuffer("name = ").append(name).toString());
									Error.appendDetailLN(new StringBuffer("certificateCode = ").append(certificateCode).toString());
									Error.appendDetailLN(new StringBuffer("passwordSequence = ").append(passwordSequence).toString());
									Error.appendDetailLN(new StringBuffer("regionID = ").append(regionID).toString());
									Error.appendDetailLN(new StringBuffer("humanType = ").append(humanType).toString());
									return(null);
								}
							}
						}
						else
						{
							// This mirrors the branch above for an empty user ID, with the same
							// rollback and null return.
							dao.rollback();
							Error.setCode(-1000);
							Error.setDescription("写入制卡日志错误。");
							Error.setDisposal("请检查数据库连接情况。");
							Error.appendDetailLN(new StringBuffer("state = ").append(state).toString());
							Error.appendDetailLN(new StringBuffer("name = ").append(name).toString());
							Error.appendDetailLN(new StringBuffer("certificateCode = ").append(certificateCode).toString());
							Error.appendDetailLN(new StringBuffer("passwordSequence = ").append(passwordSequence).toString());
							Error.appendDetailLN(new StringBuffer("regionID = ").append(regionID).toString());
							Error.appendDetailLN(new StringBuffer("humanType = ").append(humanType).toString());
							return(null);
						}
					}
					if (sb.toString().length() > 0)
					{
						// Strips the trailing comma, so "12,15," becomes "12,15". It then
						// sets state "1" for all listed users in one call.
						result = ((UserDAO)dao).setUserState("1", sb.toString().substring(0, sb.toString().length()-1));
						// The state change must cover every row. For example, with three rows, a
						// count of 2 rolls back all log rows and the state change and returns
						// null.
						if (result != grid.getRowCount())
						{
							dao.rollback();
							Error.setCode(-1000);
							Error.setDescription("更改用户状态错误。");
							Error.setDisposal("请检查数据库连接情况。");
							Error.appendDetailLN(new StringBuffer("state = ").append(state).toString());
							Error.appendDetailLN(new StringBuffer("name = ").append(name).toString());
							Error.appendDetailLN(new StringBuffer("certificateCode = ").append(certificateCode).toString());
							Error.appendDetailLN(new StringBuffer("passwordSequence = ").append(passwordSequence).toString());
							Error.appendDetailLN(new StringBuffer("regionID = ").append(regionID).toString());
							Error.appendDetailLN(new StringBuffer("humanType = ").append(humanType).toString());
							return(null);
						}
					}
				}
			}
			// One commit covers every log row and the state change, so the batch is applied
			// entirely or, on a rollback path, not at all.
			dao.commit();
		}
		catch (Exception e)
		{
			// If anything throws after the query, the rollback runs but the method still returns
			// the grid read earlier, so callers must check Error rather than rely on a null.
			dao.rollback();
			Error.setCode(-1000);
			Error.setDescription("查询用户扩展信息出错。");
			Error.setReason(new StringBuffer("发生异常：").append(e.toString()).toString());
			Error.setDisposal("请检查数据库连接情况。");
			Error.appendDetailLN(new StringBuffer("state = ").append(state).toString());
			Error.appendDetailLN(new StringBuffer("name = ").append(name).toString());
			Error.appendDetailLN(new StringBuffer("certificateCode = ").append(certificateCode).toString());
			Error.appendDetailLN(new StringBuffer("passwordSequence = ").append(passwordSequence).toString());
			Error.appendDetailLN(new StringBuffer("regionID = ").append(regionID).toString());
			Error.appendDetailLN(new StringBuffer("humanType = ").append(humanType).toString());
			e.printStackTrace();
		}
		finally
		{
			dao.close();
		}
		return(grid);
	}

	/**
	 * 查询用户制卡日志信息
	 */
	public DataGrid getUserKeyLogList(String regionID,String minSequence,String maxSequence,
									String minCityNo,String maxCityNo,String startTime,String endTime)
	{
		Error.clear();
		DataGrid grid = null;
		try
		{
			checkDAO();
			dao.open();
			// Paging and ordering again come from the inherited getters; the seven filters are
			// passed through as strings.
			grid =((UserDAO)dao).getUserKeyLogList(regionID,minSequence,maxSequence,minCityNo,maxCityNo,startTime,endTime,getCurrentPage(),getRowCountPerPage(), getOrderKey(), getOrderType());
		}
		catch (Exception e)
		{
			Error.setCode(-1006);
			Error.setDescription("查询打印清单列表出错。");
			Error.setReason(new StringBuffer("发生异常：").append(e.toString()).toString());
			Error.setDisposal("请检查数据库连接情况。");
			Error.appendDetailLN(new StringBuffer("regionID = ").append(regionID).toString());
			Error.appendDetailLN(new StringBuffer("minSequence = ").append(minSequence).toString());
			Error.appendDetailLN(new StringBuffer("maxSequence = ").append(maxSequence).toString());
			Error.appendDetailLN(new StringBuffer("minCityNo = ").append(minCityNo).toString());
			Error.appendDetailLN(new StringBuffer("maxCityNo = ").append(maxCityNo).toString());
			Error.appendDetailLN(new StringBuffer("startTime = ").append(startTime).toString());
			Error.appendDetailLN(new StringBuffer("endTime = ").append(endTime).toString());
			e.printStackTrace();
		}
		finally
		{
			dao.close();
		}
		return(grid);
	}

	/**
	 * 设置用户扩展表用户状态
	 */
	public int setUserState(String status,String userlist)
	{
		// This method neither clears Error nor commits. It returns the DAO's count, or -1 if
		// anything throws, so callers that need the change kept must commit through their own
		// connection handling.
		int result = -1;
		try
		{
			checkDAO();
			dao.open();
			result =((UserDAO)dao).setUserState(status,userlist);
		}
		catch (Exception e)
		{
			Error.setCode(-1001);
			Error.setDescription("设置用户扩展信息状态出错。");
			Error.setReason(new StringBuffer("发生异常：").append(e.toString()).toString());
			Error.setDisposal("请检查数据库连接情况。");
			Error.appendDetailLN(new StringBuffer("Status = ").append(status).toString());
			Error.appendDetailLN(new StringBuffer("Userlist = ").append(userlist).toString());
			e.printStackTrace();
		}
		finally
		{
			dao.close();
		}
		return(result);
	}

	/**
	 * 更新用户扩展信息
	 */
	public boolean editUserExt(UserExtVO vo)
	{
		Error.clear();
		boolean result = false;
		try
		{
			dao.open();
			// The whole vo is written by update, so any field left unset on it is written as is.
			dao.update(vo);
			dao.commit();
			result = true;
		}
		catch (Exception e)
		{
			dao.rollback();
			Error.setCode(-1000);
			Error.setDescription("编辑用户扩展信息错误。");
			Error.setReason(new StringBuffer("发生异常：").append(e.toString()).toString());
			Error.setDisposal("请检查数据库连接情况。");
			Error.setDetail(new StringBuffer("UserExtVO = ").append(vo).toString());
			e.printStackTrace();
		}
		finally
		{
			dao.close();
		}
		return(result);
	}

	/**
	 * 取得用户的制卡流水信息
	 */
	public DataGrid getUserExtFlow(String userID, int page, int rows, String okey, String order)
	{
		Error.clear();
		try
		{
			DataGrid grid = null;
			dao.open();
			// A null or empty userID skips the query and returns null with Error still cleared.
			if (userID != null)
			{
				if (!userID.equals(""))
				{
					grid = ((UserDAO)dao).getUserExtFlow(userID, page, rows, okey, order);
				}
			}
			return(grid);
		}
		catch (Exception e)
		{
			Error.setCode(-1000);
			Error.setDescription("读取可以选择的用户列表错误。");
			Error.setReason(new StringBuffer("发生异常：").append(e.toString()).toString());
			Error.setDisposal("请检查数据库连接情况。");
			Error.appendDetailLN(new StringBuffer("userID = ").append(userID).toString());
			e.printStackTrace();
			return(null);
		}
		finally
		{
			dao.close();
		}
	}

	/**
	 * 往用户制卡日志表插入信息
	 */
	public void insertUserProc(String userID,String passwordSequence,String description)
	{
		Error.clear();

		try
		{
			dao.open();
			UserProcVO userprocvo = new UserProcVO();
			UserExtVO userextvo =new UserExtVO();
			SysUserVO sysuservo = new SysUserVO();
			// An empty or null userID writes nothing, commits nothing and leaves Error clear.
			if(userID!=null && userID.length()>0)
			{
				// A non-numeric userID throws NumberFormatException here and ends in the rollback.
				sysuservo.setUserID(Integer.parseInt(userID));
				dao.select(sysuservo);
				userextvo.setUserID(Integer.parseInt(userID));
				dao.select(userextvo);
				// The extension state is set to 2 and updated before the log row is built.
				userextvo.setState(2);// 更改扩展表的状态
				dao.update(userextvo);
				if (sysuservo != null)
				{
					// setNextID assigns the log row's ID before the other fields are filled in.
					dao.setNextID(userprocvo);
					userprocvo.setUserID(Integer.parseInt(userID));
					userprocvo.setPasswordSequence(passwordSequence);
					userprocvo.setDescription(description);
					userprocvo.setRegionID(sysuservo.getRegionID());
					// This method stores Integer.MIN_VALUE for both the sequence number and the
					// city number, whereas insertUserProcs computes them from the current maxima.
					userprocvo.setSequenceNo(Integer.MIN_VALUE);
					userprocvo.setCityNo(Integer.MIN_VALUE);
					userprocvo.setOperateTime(dao.getSysDate());
					User sysuser=getUser();
					if (sysuser!=null)
					{
						// The operator is the current user's display name; with no current user it
						// is left unset.
						userprocvo.setOperator(sysuser.getDisplayName());
					}

					dao.insert(userprocvo);
					// The commit is inside the branch, so the state update and the log row are
					// committed together.
					dao.commit();
				}
			}
		}
		catch (Exception e)
		{
			dao.rollback();
			Error.setCode(-1000);
			Error.setDescription("插入制卡日志表错误。");
			Error.setReason(new StringBuffer("发生异常：").append(e.toString()).toString());
			Error.setDisposal("请检查数据库连接情况。");
			Error.appendDetailLN(new StringBuffer("userID = ").append(userID).toString());
			Error.appendDetailLN(new StringBuffer("passwordSequence = ").append(passwordSequence).toString());
			Error.appendDetailLN(new StringBuffer("description = ").append(description).toString());
			e.printStackTrace();
		}
		finally
		{
			dao.close();
		}
	}

	/**
	 * 往用户制卡日志表插入信息，使用已打开的连接
	 */
	public void insertUserProcs(String userID,String passwordSequence,String description)
	{
		// Writes a card log row on the connection the caller has already opened. It neither opens,
		// commits nor closes that connection; on failure it rolls it back, records Error and throws.
		Error.clear();

		// No open, commit or close happens here; every DAO call uses the connection the caller
		// opened, as in getCaReportList.
		try
		{

			UserProcVO userprocvo = new UserProcVO();
			UserExtVO userextvo =new UserExtVO();
			SysUserVO sysuservo = new SysUserVO();
			if(userID!=null && userID.length()>0)
			{
				sysuservo.setUserID(Integer.parseInt(userID));
				// The user row is read to take its region ID for the log row.
				dao.select(sysuservo);
				if (sysuservo != null)
				{

					dao.setNextID(userprocvo);
					userprocvo.setUserID(Integer.parseInt(userID));
					userprocvo.setPasswordSequence(passwordSequence);
					userprocvo.setDescription(description);
					userprocvo.setRegionID(sysuservo.getRegionID());
					// The region's value from getUserProcMaxSequenceNo is stored directly as this
					// row's sequence number, with the region ID formatted as a string.
					int numberRegionMax = ((UserDAO)dao).getUserProcMaxSequenceNo(StringUtil.format(sysuservo.getRegionID()));
					userprocvo.setSequenceNo(numberRegionMax);
					// The city number is taken the same way from getUserProcMaxCityNo, with no
					// region filter.
					int numberCityMax = ((UserDAO)dao).getUserProcMaxCityNo();
					userprocvo.setCityNo(numberCityMax);
					userprocvo.setOperateTime(dao.getSysDate());
					User sysuser=getUser();
					if (sysuser!=null)
					{
						userprocvo.setOperator(sysuser.getDisplayName());
					}

					// This insert stays uncommitted until the caller commits.
					dao.insert(userprocvo);
				}
			}
		}
		catch (Exception e)
		{
			// This rollback acts on the caller's connection, so it also undoes writes the caller
			// made earlier in the same transaction.
			dao.rollback();
			Error.setCode(-1000);
			Error.setDescription("插入制卡日志表错误。");
			Error.setReason(new StringBuffer("发生异常：").append(e.toString()).toString());
			Error.setDisposal("请检查数据库连接情况。");
			Error.appendDetailLN(new StringBuffer("userID = ").append(userID).toString());
			Error.appendDetailLN(new StringBuffer("passwordSequence = ").append(passwordSequence).toString());
			Error.appendDetailLN(new StringBuffer("description = ").append(description).toString());
			e.printStackTrace();
			// Only the message text is kept in the RuntimeException. In getCaReportList, the catch
			// then rolls back again and sets its own description and reason over those set here.
			throw new RuntimeException(e.toString());
		}
	}

	/**
	 * 判断是否为管理员
	 */
	public boolean isAdmin(String userID)
	{
		Error.clear();
		boolean rs = false;

		try
		{
			dao.open();
			// Error gets a code, reason and disposal but no description in this method; false is
			// returned on failure.
			rs = ((UserDAO)dao).isAdmin(userID);
		}
		catch (Exception e)
		{
			Error.setCode(-1000);
			Error.setReason(new StringBuffer("发生异常：").append(e.toString()).toString());
			Error.setDisposal("请检查数据库连接情况。");
			Error.appendDetailLN(new StringBuffer("userID = ").append(userID).toString());
			e.printStackTrace();
		}
		finally
		{
			dao.close();
		}

		return(rs);
	}

	/**
	 * 判断用户有效性
	 */
	public boolean checkValid(String loginname)
	{
		Error.clear();
		boolean rs = false;

		try
		{
			dao.open();
			// A null grid would throw on getRowCount, and it is reported through the catch with
			// the result false.
			DataGrid grid = ((UserDAO)dao).checkValid(loginname);
			if (grid.getRowCount() > 0)
			{
				int i = grid.getRowCount();
				// Every row is checked, and any row whose first column is "1" makes the result
				// true. For example, rows "0" and "1" give true, and no rows at all give false.
				for (int j = 0; j < i; j++)
				{
					String valid = StringUtil.format((Object)grid.getCellData(0, j));
					if (valid.equals("1"))
					{
						rs = true;
					}
				}
			}
		}
		catch (Exception e)
		{
			Error.setCode(-1000);
			Error.setReason(new StringBuffer("发生异常：").append(e.toString()).toString());
			Error.setDisposal("请检查数据库连接情况。");
			Error.appendDetailLN(new StringBuffer("loginname = ").append(loginname).toString());
			e.printStackTrace();
		}
		finally
		{
			// The dao is closed whether the check succeeded or threw.
			dao.close();
		}

		return(rs);
	}
}
