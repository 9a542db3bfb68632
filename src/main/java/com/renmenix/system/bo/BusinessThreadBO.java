/*
 * Copies organizations, their people, users and role links from an external business manager into
 * the platform database, all in one transaction. TimerInsert opens the connection and creates the
 * human, role and user DAOs. It then handles each organization with a non-empty code through
 * insertOrgInfo, insertOrgExtendInfoList and insertHumanInfos, and the last of these fans out to
 * the per-person helpers. The helpers use humandao, roledao and userdao, which only TimerInsert
 * assigns, so they work only inside its open connection. After the loop it logs the imported
 * organization IDs in chunks and commits; any exception rolls back the whole run and fills Error.
 */
package com.renmenix.system.bo;

import com.renmenix.framework.dao.SQLFilter;
import com.renmenix.framework.runtime.NKFrameworkContext;
import com.renmenix.framework.util.StringUtil;
import com.renmenix.system.dao.HumanDAO;
import com.renmenix.system.dao.RoleDAO;
import com.renmenix.system.dao.SystemDAO;
import com.renmenix.system.dao.UserDAO;
import com.renmenix.system.interfaces.BusinessManager;
import com.renmenix.system.interfaces.SystemManager;
import com.renmenix.system.runtime.SystemFactory;
import com.renmenix.system.vo.BusinessManagerLogVO;
import com.renmenix.system.vo.HumanAttrVO;
import com.renmenix.system.vo.HumanEvalVO;
import com.renmenix.system.vo.HumanVO;
import com.renmenix.system.vo.OrgAttrVO;
import com.renmenix.system.vo.OrgHumanRelationVO;
import com.renmenix.system.vo.OrganizationVO;
import com.renmenix.system.vo.RoleVO;
import com.renmenix.system.vo.SysUserVO;
import com.renmenix.system.vo.UserExtVO;

import java.util.List;

/**
 * Relies on dao and Error, which this class does not declare; setDAO in the constructor supplies
 * dao.
 */
public class BusinessThreadBO extends SystemBO {
	/**
	 * Source of imported data, chosen by orgType in init; null if init failed.
	 */
	private BusinessManager bm;
	/**
	 * Platform interface, used to look up organizations that already exist by code and source
	 * application.
	 */
	private SystemManager sm;
	int orgType;
	int appID;
	private SystemDAO basedao;
	private final int SUCCESS=1;//记录成功
	private final int FAILURE=0;//记录失败
	/**
	 * Maximum characters of joined organization IDs stored in one log row.
	 */
	private final int logLength=2000;//一个字段拼成一个Long型字符串的长度
	HumanDAO humandao;
	RoleDAO roledao;
	UserDAO userdao;
	/**
	 * Class objects are cached on first use and shared by all instances, so later runs skip
	 * Class.forName.
	 */
	static Class humanDAOClass = null;
	static Class roleDAOClass = null;
	static Class userDAOClass = null;
	/**
	 * The typed basedao reference is kept for createDAO. If init fails, the object is still built
	 * with bm or sm null, and the failure is reported only through Error.
	 */
	public BusinessThreadBO(int orgType,int appID) {
		setDAO(new SystemDAO());
		basedao = (SystemDAO)dao;
		init(orgType,appID);
	}
	
	/**
	 * 初始化方法。
	 * 获得导入主体接口和平台接口，获取失败时记录错误信息。
	 */
	private void init(int orgType, int appID) {
		try {

			this.orgType = orgType;
			this.appID = appID;
			// The business manager differs per orgType, which is also stored on every log row.
			bm = SystemFactory.getBusinessManager(orgType);
			if (bm == null) {
				throw new Exception("获得导入主体接口方法错误。");
			}
			sm = SystemFactory.getSystemManager();
			if (sm == null) {
				throw new Exception("获得平台接口方法错误。");
			}
		} catch (Exception e) {
			// Exceptions are not rethrown; callers must check Error or face null bm or sm later.
			Error.setCode(-1000);
			Error.setDescription("获得接口方法失败。");
			Error.setReason("发生异常：" + e.toString());
			Error.setDisposal("请检查数据库连接情况。");
			e.printStackTrace();
		}
	}
	
	/**
	 * 将新增的信息写入平台数据库
	 */
	public boolean TimerInsert(){
		try{
		
		// From here until commit or rollback, every insert, update and delete in this run goes
		// through this one open connection.
		dao.open();
		Class daoClass = null;
        
		daoClass = humanDAOClass;
        
        if (daoClass == null) {
			try {
			    daoClass = Class.forName("com.renmenix.system.dao.HumanDAO");
			} catch (ClassNotFoundException e) {
			    throw new NoClassDefFoundError(e.getMessage());
			}
			humanDAOClass = daoClass;
        }
        
        // The DAOs are rebuilt on every run, after the connection is open.
        humandao = (HumanDAO)basedao.createDAO(daoClass);
        
        daoClass = roleDAOClass;
        
        if (daoClass == null) {
			try {
			    daoClass = Class.forName("com.renmenix.system.dao.RoleDAO");
			} catch (ClassNotFoundException e) {
			    throw new NoClassDefFoundError(e.getMessage());
			}
			roleDAOClass = daoClass;
        }
        
        roledao = (RoleDAO)basedao.createDAO(daoClass);
        
        daoClass = userDAOClass;
        
        if (daoClass == null) {
			try {
			    daoClass = Class.forName("com.renmenix.system.dao.UserDAO");
			} catch (ClassNotFoundException e) {
			    throw new NoClassDefFoundError(e.getMessage());
			}
			userDAOClass = daoClass;
        }
        
        userdao = (UserDAO)basedao.createDAO(daoClass);
		
		NKFrameworkContext.getApplicationSetting("scnw");//获得市场网来源编号
		
		int pLevel=4;
			//获取所有新增的信息
			List orglist = bm.getAllOrganizationList(orgType, pLevel);

			//把已经纳入平台的组织机构编号拼成Long型字符串，中间用逗号分开。
			StringBuffer strOnPlatformOrgID = new StringBuffer();//纳入平台的组织机构外部接口编号加逗号变Long型字符串保存，格式为：1,2,3,
			
			// When the list is null, nothing is written, commit is skipped, and the method still
			// returns true.
			if (orglist != null) {
				
				for (int i = 0; i < orglist.size(); i++) {
					OrganizationVO orgvo = (OrganizationVO) orglist.get(i);
					
					int orgID = orgvo.getOrgID();
					System.out.print(orgvo.getOldOrgID() + ",\n");
				//编码为空字符串的组数无效
					if(orgvo.getCode()==null||orgvo.getCode().equals(""))
						continue;
					
					// Must run before the next two calls: for an organization already on the
					// platform, it copies the platform OrgID into orgvo, and they read that ID.
					insertOrgInfo(orgvo);//先添加自己
					
					insertOrgExtendInfoList(orgvo.getCode(), orgvo.getOrgID()); // 接口组织机构扩展信息
					
					insertHumanInfos(orgvo.getCode(), orgvo.getOrgID());
					// Only organizations that passed the code check are logged, for example 1,2,3,
					// with a trailing comma.
					strOnPlatformOrgID.append(orgvo.getOldOrgID() + ",");
				}
				if(strOnPlatformOrgID.toString().length()>0){
					// Drops the trailing comma, so 1,2,3, becomes 1,2,3.
					String tempOrgID = strOnPlatformOrgID.toString().substring(0, strOnPlatformOrgID.toString().length()-1);
					// Splits the joined IDs into fixed 2000-character slices, one log row each.
					// For example, 4500 characters give (4500+1999)/2000 = 3 rows covering [0,2000),
					// [2000,4000) and [4000,4500). The cut is by character position, so one ID can
					// be split across two rows.
					int groupNumber = (tempOrgID.length()+logLength-1)/logLength;
					
					for (int i = 0; i < groupNumber; i++) {
					    BusinessManagerLogVO logVo = null;//记录每次操作的日志
						
						logVo = new BusinessManagerLogVO();						
						logVo.setAppID(appID);
						// Both dates come from the database clock, formatted to day precision.
						logVo.setInsertTime(StringUtil.format(dao.getSysDate(),"yyyy-MM-dd"));
						int k = 0;
						if(logLength*(i+1)>=tempOrgID.length()){
							k = tempOrgID.length();
							
						}else{
							k = logLength*(i+1);
						}
						logVo.setOldOrgIDGroup(tempOrgID.substring(i*logLength,k));
						
						logVo.setOrgType(orgType);
						logVo.setState(SUCCESS);
						logVo.setUpdateTime(StringUtil.format(dao.getSysDate(),"yyyy-MM-dd"));
						// Assigns the log row's key before the insert.
						dao.setNextID(logVo);
						dao.insert(logVo);
					}
				}
				
				// A single commit covers every organization, person, user, relation and log row of
				// this run.
				dao.commit();

			}

		} catch (Exception e) {
			// Undoes the whole run, including organizations that were fully processed before the
			// failing one.
			dao.rollback();
			Error.setCode(-1000);
			Error.setDescription("创建平台用户失败。");
			Error.setReason("发生异常：" + e.toString());
			Error.setDisposal("请检查数据库连接情况。");
			e.printStackTrace();
			return false;
		} finally {

			// Runs on both paths, after commit or rollback.
			dao.close();
		}
		return true;
	}

	/**
	 * 
	 *  创建家庭/单位代码为code的组织机构的扩展信息
	 * 
	 */
	public void insertOrgExtendInfoList(String orgCode, int orgID)
			throws Exception {
		
		// Attributes are fetched by organization code, but stored under the platform OrgID.
		List list = bm.getOrgAttributeList(StringUtil.format(orgCode));

		SQLFilter sqlfilter = new SQLFilter();
		sqlfilter.add("OrgID", "=", StringUtil.format(orgID));
		
		
		// Deleting by OrgID first makes repeated runs replace the rows instead of duplicating
		// them; an empty source list leaves the organization with no attributes.
		humandao.delete("SM_ORG_ATTR_T", sqlfilter);
		
		if (list != null && list.size() > 0) {
			for (int i = 0; i < list.size(); i++) {
				OrgAttrVO orgattrvo = (OrgAttrVO) list.get(i);
				// Null entries in the source list are skipped.
				if (orgattrvo != null) {
					orgattrvo.setOrgID(orgID);
					dao.setNextID(orgattrvo);
					dao.insert(orgattrvo);
				}
			}

		}
		
		sqlfilter.clear();
	}
	
	/**
	 * 
	 * 插入一个组织机构信息
	 */
	public void insertOrgInfo(OrganizationVO org) throws Exception {
		
		// A null organization is ignored silently.
		if (org == null)
			return;
		//先判断平台是否有了组织机构，如果没有则注册，如果有则修改信息
		OrganizationVO oldorgvo = (OrganizationVO) sm.getOrganization(
				org.getCode(), org.getSourceAppID());
		
		// The existing record keeps its OrgID, TreeID and creation time; the incoming values
		// overwrite the rest.
		if (oldorgvo != null) {//平台已经存有该组织机构
			int orgID = oldorgvo.getOrgID();
			org.setOrgID(orgID);
			org.setTreeID(oldorgvo.getTreeID());
			org.setCreatedTime(oldorgvo.getCreatedTime());
			org.setModifiedTime(dao.getSysDate());
			org.setState(302);//设置为修改状态
			org.setValid(true);
			org.setPlatformModifiedTime(dao.getSysDate());
			dao.update(org);
		}else {						
			OrganizationVO fatherOrg = null;	
	
			// A blank or whitespace-only father code counts as no father.
			if (org.getFatherCode() != null
					&& StringUtil.format(org.getFatherCode().trim()).length() != 0) {
				fatherOrg = (OrganizationVO) sm.getOrganization(
						StringUtil.format(org.getFatherCode()), org.getSourceAppID());

				// Throwing here aborts the whole import, because TimerInsert rolls back on any
				// exception.
				if (fatherOrg == null)
					throw new Exception("该人员所在组织的上级组织还没有审核通过，请先审核！");
				if (fatherOrg != null && (fatherOrg.getValid()) == false) {
					throw new Exception("该人员所在组织的上级组织已经被注销，不能再注册属于该组织的人员！");
				}
			} else {
				// With no father, an empty parent with an empty TreeID is passed, so the
				// organization is added at the top of the tree.
				fatherOrg = new OrganizationVO();
				fatherOrg.setTreeID("");
			}
			
				fatherOrg.setType(orgType);
				org.setCreatedTime(dao.getSysDate());
				// New records get state 201, the same state insertOneHuman gives a new person.
				org.setState(201);
				org.setValid(true);
				org.setModifiedTime(dao.getSysDate());
				// The type condition string is built from orgType and passed to addTreeItem
				// together with the parent.
				humandao.addTreeItem(fatherOrg, org,
					"  type= " + orgType + " ");
		}
	}

	/**
	 * 
	 * 为组织机构下的人员创建用户信息
	 */
	public void insertHumanInfos(String orgCode, int orgID) throws Exception {
		
		List list = bm.getHumanListByOrgCode(orgCode);
				
		if (list != null && list.size() > 0) {
			for (int i = 0; i < list.size(); i++) {			
			
				HumanVO humanvo = (HumanVO) list.get(i);//获得要导入的人员信息。
								
				HumanVO humanvoInPlatForm = null;
				// A person is matched on certificate code, certificate type and source application
				// together.
				humanvoInPlatForm = humandao.getHumanVOByCertificateCode(humanvo
						.getCertificateCode(), humanvo.getCertificateType(),
						humanvo.getSourceAppID());//根据证件号码检查平台中人员信息是否存在
				if (humanvoInPlatForm != null) {//如果平台中存在该人员
					// updateOneHuman copies the platform HumanID into humanvo; after either
					// branch, the calls below read humanvo.getHumanID().
					updateOneHuman(humanvo,humanvoInPlatForm);//更新人员信息
					
				} else {
					insertOneHuman(humanvo);//插入人员信息
				}
				// Each of these replaces or reconciles data keyed by the platform HumanID, so they
				// must follow the insert or update.
				insertHumanExtendinfo(humanvo.getCertificateCode(), humanvo
						.getType(), humanvo.getHumanID());//人员扩展信息
				insertHumanEvaluation(humanvo.getCertificateCode(), humanvo
						.getType(), humanvo.getHumanID());//人员岗位评价信息
				insertRelationOfOrgAndHuman(orgCode, humanvo.getCertificateCode(),
						orgID, humanvo.getHumanID());//插入人员组织关联信息

				SysUserVO uservo = insertUserInfo(humanvo.getCertificateCode(),
						humanvo.getType(), humanvo.getHumanID(), humanvo // 插入用户信息
								.getSourceAppID());
				// A null result means the source did not have exactly one user, so role links are
				// left untouched.
				if (uservo != null) {
					insertRelationOfRoleAndHuman(humanvo,uservo);//插入角色用户关联信息
				}
			}
		}
	}

	/**
	 * 
	 * 插入一个人员信息
	 */
	public void insertOneHuman(HumanVO humanvo) throws Exception {
		humanvo.setCreatedTime(dao.getSysDate());
		humanvo.setState(201);
		humanvo.setValid(true);
		humanvo.setPlatformModifiedTime(dao.getSysDate());
		// Assigns the new key that later helpers read through humanvo.getHumanID().
		dao.setNextID(humanvo);
		dao.insert(humanvo);
	}
	
	/**
	 * 
	 * 更新人员信息
	 */
	public void updateOneHuman(HumanVO humanvo,HumanVO humanvoInPlatForm) throws Exception{
		humanvo.setHumanID(humanvoInPlatForm.getHumanID());
		humanvo.setCreatedTime(humanvoInPlatForm.getCreatedTime());
		humanvo.setModifiedTime(dao.getSysDate());
		// Three cases: platform record valid gives 302. Platform record invalid and incoming valid
		// gives 201, as a re-registration. Both invalid keeps the state the source supplied.
		if(humanvoInPlatForm.isValid()){
			humanvo.setState(302);//设置为修改状态
		}else{
			if(humanvo.isValid()){
				humanvo.setState(201);
				humanvo.setValid(true);
			}
		}
		humanvo.setPlatformModifiedTime(dao.getSysDate());
		dao.update(humanvo);
	}
	/**
	 * 
	 * 根据人员的证件编号（身份证号码） 和 人员类型 导入人员扩展信息。
	 * 
	 *  
	 */
	public void insertHumanExtendinfo(String cetifcateCode, int type,
			int humanID) throws Exception {
		//先删除市场网人员扩展信息，然后新增。
		SQLFilter sqlfilter = new SQLFilter();
		sqlfilter.add("HumanID", "=", StringUtil.format(humanID));
		
		// Delete then reinsert, so the source list fully replaces the person's attributes; an
		// empty list clears them.
		humandao.delete("SM_HUMAN_ATTR_T", sqlfilter);
		//根据证件编号和人员类型获得人员扩展的列表
		List list = bm.getHumanAttributeListByHumanCertificatecode(cetifcateCode,
				type);
		if (list != null && list.size() > 0) {
			for (int i = 0; i < list.size(); i++) {
				HumanAttrVO humanattrvo = (HumanAttrVO) list.get(i);
				if (humanattrvo != null) {
					humanattrvo.setHumanID(humanID);
					dao.setNextID(humanattrvo);
					dao.insert(humanattrvo);
				}
			}

		}
	}
	
	/**
	 * 根据证件号，导入人员岗位评价信息
	 * @param cetifcateCode
	 * @param type
	 * @param humanID
	 * @throws Exception
	 */
	public void insertHumanEvaluation(String cetifcateCode, int type,
			int humanID) throws Exception {
		//先删除市场网人员岗位评价信息，然后新增。
		SQLFilter sqlfilter = new SQLFilter();
		sqlfilter.add("HumanID", "=", StringUtil.format(humanID));
		
		// Same replace pattern as the attributes, on the evaluation table.
		humandao.delete("SM_HUMAN_EVAL_T", sqlfilter);
		
		List list = bm.getHumanEvaluationListByHumanCertificatecode(cetifcateCode,
				type);
		if (list != null && list.size() > 0) {
			for (int i = 0; i < list.size(); i++) {
				HumanEvalVO humanattrvo = (HumanEvalVO) list.get(i);
				if (humanattrvo != null) {
					humanattrvo.setHumanID(humanID);
					dao.setNextID(humanattrvo);
					dao.insert(humanattrvo);
				}
			}

		}
	}
	
	/**
	 * 
	 * 插入市场人员组织机构关联信息。
	 * 参数orgCode：组织机构代码 参数cetifcateCode：人的身份证 参数orgID：机构在平台上编号 humanID：人员在平台上编号
	 */
	public void insertRelationOfOrgAndHuman(String orgCode,
			String cetifcateCode, int orgID, int humanID) throws Exception {
		// Existing relations between this person and this organization on the platform.
		List list = humandao.getOrgHumanRelationListByHumanID(humanID, orgID);

		// 从导入主体接口获得的关联信息
		OrgHumanRelationVO ohrelvo = (OrgHumanRelationVO) bm
				.getOrgHumanRelationByOrgAndHuman(orgCode, cetifcateCode);

		if (list != null && list.size() > 0) {
			// 断言

			if (list.size() != 1)
				throw new Exception("组织人员关联表关联错误，组织ID：" + orgID + ",人员ID："
						+ humanID + " 之间有一条以上的关联信息！");
			// 组织和人员已经有了关联信息并且只有一条，则需要更新该关联信息中的有效标志
			OrgHumanRelationVO relationHumanAndOrg = (OrgHumanRelationVO) list
					.get(0);

			// Without a source relation, the existing validity is kept, but the modified time is
			// still refreshed.
			if (ohrelvo != null)
				relationHumanAndOrg.setValid(ohrelvo.isValid());// 人员相关信息就取接口获得的最新的信息
			relationHumanAndOrg.setPlatformModifiedTime(dao.getSysDate());

			dao.update(relationHumanAndOrg);
		} else {
			// 如果是新的关联信息，则直接在当前排序最大值基础上+1

			// 判断接口中是否有关联信息

			if (ohrelvo == null) {
				// A new pair needs a relation from the source; otherwise the import aborts.
				throw new Exception("没有找到市场人员组织关联信息！");
			} else {
				// 获得该组织机构当前的最大排序ID
				int maxOrderID = humandao.maxOrderID(StringUtil.format(orgID));

				ohrelvo.setHumanID(humanID);
				ohrelvo.setOrgID(orgID);

				// New relations go to the end of the organization's order, for example a maximum
				// of 7 gives OrderID 8.
				maxOrderID += 1;
				ohrelvo.setOrderID(maxOrderID);
				ohrelvo.setValid(true);
				ohrelvo.setPlatformModifiedTime(dao.getSysDate());
				dao.setNextID(ohrelvo);

				dao.insert(ohrelvo);
			}
		}

	}
	
	/**
	 * 
	 * 插入用户信息。
	 * 根据人员证件号从导入主体接口获得用户列表，只有列表中恰好有一个用户时才处理，否则返回null。
	 * 平台上该人员在该应用中已有一个用户时更新该用户；有多个用户时抛出异常；没有用户时新增用户，
	 * 并插入人员用户关联和用户扩展信息。
	 */
	public SysUserVO insertUserInfo(String cetifcateCode, int type,
			int humanID, int appID) throws Exception {

		// 根据humanID和appID取得平台上所有用户vo
		List userlistPlatform = humandao.getUserListOnHumanByHumanIDAndAppID(
				humanID, appID);

		// 根据人员证件号码从导入主体接口取得用户列表,保证只有一个用户，如果不为1则不进行更新操作
		
		List userlist = bm.getUserListByHumanCertificatecode(cetifcateCode,
				type);

		// Zero or several source users both fall through and return null.
		if (userlist != null && userlist.size() == 1) {
			// 接口上存在一个用户
			SysUserVO uservo = (SysUserVO) userlist.get(0);
			if (userlistPlatform != null && userlistPlatform.size() > 0) {
				// 平台也存在用户
				if (userlistPlatform.size() == 1) {
					// 平台存在一个用户
					SysUserVO userPlatform = (SysUserVO) userlistPlatform.get(0);
					// Only these fields are copied; the platform UserID and the fields not listed
					// keep their platform values.
					userPlatform.setDefaultAccount(uservo.getDefaultAccount());
					userPlatform.setDescription(uservo.getDescription());
					userPlatform.setDisplayName(uservo.getDisplayName());
					userPlatform.setEmail(uservo.getEmail());
					userPlatform.setLoginTime(uservo.getLoginTime());
					userPlatform.setLoginType(uservo.getLoginType());
					userPlatform.setRegionID(uservo.getRegionID());
					userPlatform.setUserName(uservo.getUserName());
					userPlatform.setValid(uservo.getValid());
					userPlatform.setPlatformModifiedTime(dao
							.getSysDate());
					dao.update(userPlatform);
					return userPlatform;
				} else {
					// 平台上有一个以上的用户
					throw new Exception("人员ID: " + humanID
							+ " 在应用编号AppID为：" + appID + "的系统中有一个以上的用户，因此不能更新用户信息！");
				}
			} else {
				// 平台根本没有用户信息
				uservo.setDefaultAppID(appID);
				uservo.setPlatformModifiedTime(dao.getSysDate());
				dao.setNextID(uservo);
				dao.insert(uservo);
				// Reads the UserID that setNextID assigned to uservo.
				insertRelationOfUserAndHuman(humanID, uservo.getUserID(), type);

				// The extension row carries only the UserID.
				insertUserExtendinfo(uservo.getUserID());
				return uservo;

			}
		}
		return null;
		
	}

	/**
	 * 插入人员与用户的关联信息。
	 */
	public void insertRelationOfUserAndHuman(int humanID, int userID, int type)
			throws Exception {

		userdao.insertHumanUserRelation(humanID, userID, type);

	}

	/**
	 * 插入用户扩展信息。 参数userID：用户编号
	 */
	public void insertUserExtendinfo(int userID) throws Exception {
		UserExtVO userextvo = new UserExtVO();
		userextvo.setUserID(userID);
		dao.insert(userextvo);
	}

	/**
	 * 插入关联表中角色与用户的关联， 参数：vo:SysUserVO型实例，包含该用户在其他系统中所拥有的多个角色信息。
	 * 该函数先删除平台上关于该系统的该用户所有的角色关联信息，再按照vo中指定的角色重新建立该用户与角色的关联
	 */
	public void insertRelationOfRoleAndUser(SysUserVO uservo) throws Exception {
		int userID = uservo.getUserID();

		// Removes every role link of this user for its default application before the links are
		// rebuilt.
		roledao.deleteUserRoleOfOneApp(userID, uservo.getDefaultAppID());
		List relationlist = uservo.getUserRoleList();
		// Expects a non-null role list; an empty list leaves the user with no roles in that
		// application.
		if (relationlist.size() > 0) {
			for (int i = 0; i < relationlist.size(); i++) {
				RoleVO rolevo = (RoleVO) relationlist.get(i);
				if (rolevo != null) {
					String roleID = StringUtil.format(rolevo.getRoleID());
					// insertRoleUser takes an array of user IDs, so a one-element array is built
					// for each role.
					String[] userarray = new String[1];
					userarray[0] = StringUtil.format(userID);
					userdao.insertRoleUser(roleID, userarray);
				}
			}

		}
	}

	/**
	 * 从市场网导入主体接口上对关联表中角色与人员关联进行插入。 参数：humanvo:HumanVO型实例，包含该单位在其他系统中所拥有的多个角色信息。
	 * 
	 */
	public void insertRelationOfRoleAndHuman(HumanVO humanvo,SysUserVO uservo) throws Exception {
		int userID = uservo.getUserID();

		// For a platform user that was updated, the default application comes from the stored
		// record, not from the source user.
		roledao.deleteUserRoleOfOneApp(userID, uservo.getDefaultAppID());
		// Roles come from the person record, not from the user, so the person's role list decides
		// the user's roles.
		List relationlist = humanvo.getHumanRoleList();
		if (relationlist.size() > 0) {
			for (int i = 0; i < relationlist.size(); i++) {
				RoleVO rolevo = (RoleVO) relationlist.get(i);
				if (rolevo != null) {
					String roleID = StringUtil.format(rolevo.getRoleID());
					String[] userarray = new String[1];
					userarray[0] = StringUtil.format(userID);
					userdao.insertRoleUser(roleID, userarray);
				}
			}

		}

	}
	
}
