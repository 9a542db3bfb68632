/*
 * Reads and maintains organization units in sm_org_t. Each unit has a TreeID built from
 * four-character segments, one per level, so a parent's code is a prefix of every descendant's
 * code. Most methods build a PreparedSQL, bind values in order and pass it to the inherited select
 * or execute. Results come back as value objects or as a DataGrid read by column and row.
 * updateOrgTreeID is the main write path: it moves a subtree under a new parent and then renumbers
 * the siblings it left, using getSubNode to find each sibling's descendants.
 */
package com.renmenix.system.dao;

import com.renmenix.framework.dao.DAOException;
import com.renmenix.framework.dao.PreparedSQL;
import com.renmenix.framework.struct.BasicDataGrid;
import com.renmenix.framework.struct.DataGrid;
import com.renmenix.framework.util.StringUtil;
import com.renmenix.system.common.ViewUtil;
import com.renmenix.system.vo.OrganizationVO;
import com.renmenix.system.vo.TreeVO;

import java.util.ArrayList;
import java.util.List;

/**
 * Relies on select, update and execute, which are not defined here and so come from SystemDAO or
 * its ancestors; the Class fields below are static, so every instance shares them.
 */
public class OrganizationDAO extends SystemDAO{
	
	/**
	 * Row class for sm_org_t queries. Most methods resolve it by name on first use and reuse it
	 * afterwards; if the class cannot be found, the code throws NoClassDefFoundError.
	 */
	static Class organizationVOClass ;	
	/**
	 * Row class for SM_ORG_EVAL_T; only getOrgEvalByOrgID loads it.
	 */
	static Class orgEvalVOClass ;
	/**
	 * Row class for SM_ORG_ATTR_T; only getOrgAttrByOrgID loads it.
	 */
	static Class orgAttrVOClass;
	/**
	 * Row class for SM_R_ROLE_ORG_T; only getRoleOrg loads it.
	 */
	static Class roleOrgVOClass ;
	
	//生成排序子句：排序字段须为列名，排序方式仅限ASC/DESC
	private static String orderClause(String key, String type) {
		// A null key, or one that is not a plain identifier (letters, digits, underscore and dot,
		// not starting with a digit), gives an empty string, so the query keeps its natural order.
		// Example: ("treeid", " desc ") gives " ORDER BY treeid desc", and ("treeid", "up") gives
		// " ORDER BY treeid". The leading space lets callers append the result directly after
		// their WHERE text.
		if (key == null || !key.matches("[A-Za-z_][A-Za-z0-9_.]*")) {
			return "";
		}
		StringBuffer sb = new StringBuffer(" ORDER BY ").append(key);
		if (type != null) {
			String t = type.trim();
			// The direction is kept in the case it was given; any other word is dropped and the
			// database default applies.
			if (t.equalsIgnoreCase("ASC") || t.equalsIgnoreCase("DESC")) {
				sb.append(" ").append(t);
			}
		}
		return sb.toString();
	}
	
	//查询以parentTreeId开头的所有下级节点（不含本身），按树编码排序
	public List getSubNode(String parentTreeId ) {
		// The LIKE prefix matches the node and every descendant, and the NOT IN removes the node
		// itself. Example: "0001" returns "00010001" and "000100010002" but not "0001". Sorting by
		// treeid puts each parent before its own children.
		PreparedSQL sql = new PreparedSQL();
		sql.clear();
		sql.setSQL("SELECT * FROM sm_org_t WHERE TreeID LIKE ? and treeid not in(?) order by treeid");
		sql.setValue(1, parentTreeId + "%");
		sql.setValue(2, parentTreeId);
		// This lazy load appears in every method that maps to OrganizationVO. Because the field is
		// static, the first caller in any method fills it for all later calls.
		if(organizationVOClass==null){
			try {
				organizationVOClass = Class.forName("com.renmenix.system.vo.OrganizationVO");
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
		}
		
	   return this.select(sql,organizationVOClass);
	}	
	
	/*
	   * 功能：将编码为subTreeID的节点及其所有子节点移动到parentTreeID下，
	   * 新编码为 parentTreeID + （父节点下最大子编码加1，补足四位）。
	   * 之后对原父节点下其余的同级节点按顺序重新编号，并同步更新它们子节点的编码。
	   * 使用场景：在树型结构中拖动节点后，将拖动前节点编码、目标父节点编码传到该方法中。
	   * 其中只根据现有最大编码加1，中间缺位的编码不会被重新利用。
	   * */
	  public boolean updateOrgTreeID(String subTreeID,String parentTreeID) throws DAOException {		//判断用户输入是否正确
		// Holds the next four-digit child index to hand out under parentTreeID. It is one more
		// than the current largest index, so gaps left by earlier moves are never reused.
		int maxSubTreeID ;
		PreparedSQL sql = new PreparedSQL();
		// Returns false before touching the database when StringUtil.format yields an empty string
		// for subTreeID. parentTreeID gets no such check.
		if( StringUtil.format(subTreeID).length() < 1)  return false;

	       //查询父节点下编码最大的子节点
		sql.clear(); 
		sql.setSQL("SELECT * FROM sm_org_t WHERE TreeID LIKE ? ORDER BY TreeID DESC");
		// Each underscore in a LIKE pattern matches exactly one character. So parentTreeID plus
		// four underscores matches only direct children, never deeper descendants.
		sql.setValue(1, parentTreeID + "____");
		if(organizationVOClass==null){
			try {
				organizationVOClass = Class.forName("com.renmenix.system.vo.OrganizationVO");
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
		}
		// Start row 0 with one row, combined with the DESC ordering, fetches only the child with
		// the largest code.
		List maxTreeList =select(sql,0,1,organizationVOClass);
	      //计算出父树编码目前最大的子节点编码序号加1
		if (maxTreeList.size() > 0){
			TreeVO maxVO = (TreeVO)maxTreeList.get(0);
			String index = maxVO.getTreeID();
			// Example: parent "0002" whose largest child is "00020007" gives index "0007", so
			// maxSubTreeID becomes 8. If the node being moved is already a child of this parent,
			// it counts in this maximum too.
			index = index.substring(parentTreeID.length());  //父编码之后的四位
			maxSubTreeID = Integer.parseInt(index) + 1;
		}else{
			maxSubTreeID = 1;
			}
		// Left-pads to four digits by prefixing zeros and keeping the last four characters.
		// Example: 8 becomes "00008", then "0008", giving prefix "00020008".
		String treeid = "0000" + maxSubTreeID;
		String prefix = parentTreeID + treeid.substring(treeid.length() - 4);
		//更新树编码
		sql.clear();
	      sql.setSQL("SELECT * FROM sm_org_t WHERE TreeID like ?");
	      // Selects the moved node together with its whole subtree, because every descendant
	      // shares its code as a prefix.
	      sql.setValue(1, subTreeID + "%");
	      if(organizationVOClass==null){
			try {
				organizationVOClass = Class.forName("com.renmenix.system.vo.OrganizationVO");
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
		}
	      List subTreeList = select(sql,organizationVOClass);
	      // If nothing has this code, the method returns false and writes nothing, even though a
	      // prefix has already been computed.
	      if (subTreeList.size() == 0) {   
	          //未找到需要移动的节点
	          return false;
	      }else{
	          for(int i = 0; i < subTreeList.size(); i++){
	        		OrganizationVO vo = (OrganizationVO)subTreeList.get(i);
	              // Each row keeps the part of its code after subTreeID and gets the new prefix in
	              // place of the old one. Example: moving "00010003" to prefix "00020008" turns
	              // "000100030005" into "000200080005". Each row is written with its own update
	              // call.
	              String oTreeID = vo.getTreeID().substring(subTreeID.length()); //截取子树编码后的字符串
	              oTreeID = prefix + oTreeID;     //prefix为父节点下新分配的子节点编码
	              vo.setTreeID(oTreeID);
	              update(vo);
	          }
	      }
	      
	      //对原父节点下其余同级节点重新编号
	      sql.clear();
		String oldParentTreeID = "";
	      // A top-level code (four characters) is taken as its own old parent. In that case every
	      // sibling candidate also matches subTreeID%, so the query returns nothing and no
	      // renumbering happens.
	      if(subTreeID.length() == 4){
	    	  oldParentTreeID = subTreeID;
	      }else{
	    	  oldParentTreeID = subTreeID.substring(0, subTreeID.length()-4);
	      }
	      
	     // Finds the remaining direct children of the old parent in ascending code order. It
	     // excludes the old parent's own code and any row whose code still starts with subTreeID.
	     sql.setSQL("SELECT   *   FROM sm_org_t   WHERE treeid LIKE ?"
	    		 											+ " AND treeid NOT IN (?)"//排除原父节点本身
	    		 											+ "    AND treeid NOT IN (SELECT treeid"
	    		 											+ "                        FROM sm_org_t"
	    		 											+ "                        WHERE treeid LIKE ?)"//排除被移动的节点
	    		 											+ " ORDER BY TreeID asc");
	     sql.setValue(1, oldParentTreeID + "____");
	     sql.setValue(2, oldParentTreeID);
	     sql.setValue(3, subTreeID + "%");
	     if(organizationVOClass==null){
			try {
				organizationVOClass = Class.forName("com.renmenix.system.vo.OrganizationVO");
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
		}
	     List oldTreelist = select(sql,organizationVOClass);
	     sql.clear();
	     // Renumbers the siblings consecutively from 1 in their current order. Example: siblings
	     // "00010001", "00010003" and "00010004" become "00010001", "00010002" and "00010003".
	     for(int k = 0;k < oldTreelist.size();k ++){
	    	 OrganizationVO tempVo = (OrganizationVO)oldTreelist.get(k);
	    	 String currentTreeId = tempVo.getTreeID();
	    	 // Descendants are fetched while the sibling still has its old code, because
	    	 // getSubNode finds them by that code as a prefix.
	    	 List subNodeList = this.getSubNode(currentTreeId);
	    	 String parentCurrentTreeId = currentTreeId.substring(0,currentTreeId.length()-4);
	    	 // Zero-pads k+1 to four digits: k=0 gives "0001" and k=11 gives "0012". From 1000
	    	 // upward the default branch adds no padding.
	    	 int tempLength = String.valueOf((k+1)).length();
	    	 String tempSubStr = "";
	    	 String ostr = "";
	    	 switch (tempLength) {
	    	 	case 1: ostr = "000";
	    	 				break;
	    	 	case 2:ostr = "00";
	    	 				break;
	    	 	case 3:ostr = "0";
	    	 				break;
	    	 	default : 
	    	 					break;
					}
	    	 tempSubStr = ostr + String.valueOf((k+1));
	    	 // Sibling codes are exactly four characters longer than their parent, so the trailing
	    	 // substring is empty. The result is the parent's code plus the new four-digit index.
	    	 currentTreeId = parentCurrentTreeId + tempSubStr + currentTreeId.substring(parentCurrentTreeId.length()+4,currentTreeId.length());
	    	 tempVo.setTreeID(currentTreeId);
	    	 update(tempVo);
	    	 if(subNodeList.size()>0){
	    		 for(int j = 0;j<subNodeList.size();j++){
	    			 OrganizationVO subNodeVo = (OrganizationVO)subNodeList.get(j);
	    			 String nodeTreeId = subNodeVo.getTreeID();
	    			 // currentTreeId now holds the new code, which has the same length as the old
	    			 // one. Cutting at that length drops the old segment and keeps the
	    			 // descendant's tail. Example: "000100030002" under new code "00010002"
	    			 // becomes "000100020002".
	    			 String endStr = nodeTreeId.substring(currentTreeId.length(),nodeTreeId.length());
	    			 String newTreeId = currentTreeId + endStr;
	    			 subNodeVo.setTreeID(newTreeId);
	    			 update(subNodeVo);
	    		 }
	    	 }
	     }
	     // Reached once every move and renumber update has been issued; updates go row by row with
	     // no rollback here if one fails midway.
	     return true;
	}
	 /**
		 * 
		 * 功能：查询整个组织单位树
		 * 
		 * @return List[OrganizationVO]
		 */
		public List getOrganizationTree() {
			// Returns every unit sorted by treeid, so each parent comes before its descendants.
			// The catch wraps Exception into DAOException, but NoClassDefFoundError is an Error
			// and propagates unwrapped.
			List result = null;
			try {
				PreparedSQL sql = new PreparedSQL();
				sql.setSQL("SELECT * FROM sm_org_t ORDER BY treeid ASC");
				if(organizationVOClass==null){
					try {
						organizationVOClass = Class.forName("com.renmenix.system.vo.OrganizationVO");
					} catch (ClassNotFoundException e) {
						throw new NoClassDefFoundError(e.getMessage());
					}
				}
				result =(List) select(sql,organizationVOClass);
			} catch (Exception e) {
				throw new DAOException(e.toString());
			}
			return result;
		}
		
		public List getOrganizationTree(int isvalid) {
			// Same full-tree query, limited to rows whose valid column equals isvalid.
			List result = null;
			try {
				PreparedSQL  sql = new PreparedSQL();
				sql.setSQL("SELECT * FROM sm_org_t where valid= ? ORDER BY treeid ASC");
				sql.setValue(1, isvalid);
				if(organizationVOClass==null){
					try {
						organizationVOClass = Class.forName("com.renmenix.system.vo.OrganizationVO");
					} catch (ClassNotFoundException e) {
						throw new NoClassDefFoundError(e.getMessage());
					}
				}
				result =(List) select(sql,organizationVOClass);
			} catch (Exception e) {
				throw new DAOException(e.toString());
			}
			return result;
		}
		
		/**
		 * 
		 * 功能：查询顶级组织单位列表
		 * 
		 * @return List[OrganizationVO]
		 */
		public List getRootOrganizationList() {
			List result = null;
			try {
				PreparedSQL sql = new PreparedSQL();
				// Four underscores with no prefix match codes of exactly four characters, which
				// are the top level of the tree.
				sql.setSQL("SELECT   *     FROM sm_org_t    WHERE treeid LIKE '____' ORDER BY treeid ASC");
				if(organizationVOClass==null){
					try {
						organizationVOClass = Class.forName("com.renmenix.system.vo.OrganizationVO");
					} catch (ClassNotFoundException e) {
						throw new NoClassDefFoundError(e.getMessage());
					}
				}
				result = (List) select(sql,organizationVOClass);
			} catch (Exception e) {
				throw new DAOException(e.toString());
			}
			return result;
		}
		
		/**
		 * 
		 * 功能：查询该组织单位下一级所有组织单位列表
		 * 
		 * @return List[OrganizationVO]
		 */
		public List getSubOrganizationListByOrgID(int orgID) {
			// Works in two steps: it reads the unit's treeID by orgid, then lists that code's
			// direct children. It returns null rather than an empty list when no unit has this
			// orgID.
			List result = null;
			try {
				PreparedSQL sql =new PreparedSQL();
				sql.setSQL("SELECT * FROM sm_org_t WHERE orgid = ?");
				sql.setValue(1, orgID);
				if(organizationVOClass==null){
					try {
						organizationVOClass = Class.forName("com.renmenix.system.vo.OrganizationVO");
					} catch (ClassNotFoundException e) {
						throw new NoClassDefFoundError(e.getMessage());
					}
				}
				List orgList = (List)select(sql,organizationVOClass);
				sql.clear();
				if(orgList != null && orgList.size()>0){
					OrganizationVO org = (OrganizationVO)orgList.get(0);
					String treeID = org.getTreeID();
					sql.setSQL("SELECT   *     FROM sm_org_t    WHERE treeid LIKE ? ORDER BY treeid ASC");
					sql.setValue(1,treeID + "____");
					if(organizationVOClass==null){
						try {
							organizationVOClass = Class.forName("com.renmenix.system.vo.OrganizationVO");
						} catch (ClassNotFoundException e) {
							throw new NoClassDefFoundError(e.getMessage());
						}
					}
					result = (List) select(sql,organizationVOClass);
				}
			} catch (Exception e) {
				throw new DAOException(e.toString());
			}
			return result;
		}
		
		/**
		 * 
		 * 功能：在人员关联中查询该用户所属组织单位列表
		 * 
		 * @return List[OrganizationVO]
		 */
		public List getOrganizationListOnHumanByHumanID(int humanID) {
			// Only relations with valid=1 count. Units come back newest relation first, ordered by
			// relationid descending.
			List result = null;
			try {
				PreparedSQL sql = new PreparedSQL();
				sql.setSQL("SELECT a.*   FROM sm_org_t a, sm_r_org_human_t b WHERE a.orgid = b.orgid AND b.humanid = ? AND b.valid=1 order by relationid desc");
				sql.setValue(1, humanID);
				if(organizationVOClass==null){
					try {
						organizationVOClass = Class.forName("com.renmenix.system.vo.OrganizationVO");
					} catch (ClassNotFoundException e) {
						throw new NoClassDefFoundError(e.getMessage());
					}
				}
				result = (List) select(sql,organizationVOClass);
			} catch (Exception e) {
				throw new DAOException(e.toString());
			}
			return result;
		}
		
		/**
		 * 
		 * 功能：在人员关联中查询该用户所属默认组织单位
		 * 
		 * @return OrganizationVO
		 */
		public OrganizationVO getDefaultOrganizationByHumanID(int humanID) {
			// First tries the relations flagged DEFAULTORG=1. If none or several exist, it falls
			// back to the most recent valid relation. It returns null when the person has no valid
			// relation at all.
			List result = null;
			try {
				PreparedSQL sql = new PreparedSQL();
				sql.setSQL("SELECT a.*   FROM sm_org_t a, sm_r_org_human_t b WHERE a.orgid = b.orgid AND b.DEFAULTORG=1 and  b.humanid = ? AND b.valid=1 order by relationid desc");
				sql.setValue(1, humanID);
				if(organizationVOClass==null){
					try {
						organizationVOClass = Class.forName("com.renmenix.system.vo.OrganizationVO");
					} catch (ClassNotFoundException e) {
						throw new NoClassDefFoundError(e.getMessage());
					}
				}
				result = (List) select(sql,organizationVOClass);
				// Exactly one flagged default is required; two flagged rows also fall through to
				// the fallback query.
				if(result!=null&&result.size()==1){
					return 	(OrganizationVO)result.get(0);
				}
				else{
					sql.clear();
					sql.setSQL("SELECT a.*   FROM sm_org_t a, sm_r_org_human_t b WHERE a.orgid = b.orgid  and  b.humanid = ? AND b.valid=1 order by relationid desc");
					sql.setValue(1, humanID);
					if(organizationVOClass==null){
						try {
							organizationVOClass = Class.forName("com.renmenix.system.vo.OrganizationVO");
						} catch (ClassNotFoundException e) {
							throw new NoClassDefFoundError(e.getMessage());
						}
					}
					result = (List) select(sql,organizationVOClass);
					if(result!=null&&result.size()>0)return (OrganizationVO)result.get(0);
				}
			} catch (Exception e) {
				throw new DAOException(e.toString());
			}
			return null;
		}
		
		/**
		 * 
		 * 功能：根据编码和来源应用获取组织单位列表
		 * 
		 * @return List[OrganizationVO]
		 */
		public List getOrganizationListByCode(String code,int sourceAppID) {
			// Every unit whose code and source application both match; the list may hold several
			// rows or none.
			List result = null;
			try {
				PreparedSQL sql = new PreparedSQL();
				sql.setSQL("SELECT *   FROM sm_org_t  WHERE code = ? AND sourceAppID =?");
				sql.setValue(1, code);
				sql.setValue(2, sourceAppID);
				if(organizationVOClass==null){
					try {
						organizationVOClass = Class.forName("com.renmenix.system.vo.OrganizationVO");
					} catch (ClassNotFoundException e) {
						throw new NoClassDefFoundError(e.getMessage());
					}
				}
				result = (List) select(sql,organizationVOClass);
			} catch (Exception e) {
				throw new DAOException(e.toString());
			}
			return result;
		}
		
		/**
		 * 
		 * 功能：删除某组织结构下所有人员关联。
		 * 
		 * @return boolean
		 */
		public boolean deleteOrganizationHuman(String treeID){
			// Deletes the person links of the unit with this treeID and of its entire subtree,
			// since the subquery matches the code as a prefix. It returns true or throws
			// DAOException.
			boolean result = true;
			try {
				PreparedSQL sql = new PreparedSQL();
				sql.setSQL("delete from SM_R_ORG_HUMAN_T where orgID in("
								  + "                                              select orgID "
								  + "                                               from SM_ORG_T "
								  + "                                              where TreeID like ?" + ")");
				sql.setValue(1, treeID + "%");
				this.execute(sql);
			} catch (Exception e)  {
				throw new DAOException(e.toString());
			}
			return result;
		}
		
		/**
		 * 
		 * 功能：分页显示查询组织单位列表
		 * 
		 * @param treeID : String
		 * @param type:String
		 * @param rows: int
		 * @param page: int
		 * @param okey: String
		 * @param order: String
		 * 
		 * @return List[OrganizationVO]
		 */
		public List getOrganizationList(String treeID,String type,int rows,int page,String okey, String order) {
			// Pages the valid direct children of treeID that have the given type. A page below 1
			// becomes 1, and the start row is (page-1)*rows. Example: page 3 with 20 rows starts
			// at row 40.
			String strSql = "";
			try {
				PreparedSQL sql = new PreparedSQL();
				strSql = orderClause(okey, order);
				if(page<1)page=1;
				sql.setSQL(new StringBuffer("select * from SM_ORG_T where TreeID like ? and type = ? and valid=1 ").append(strSql).toString());
				sql.setValue(1, treeID + "____");
				sql.setValue(2, type);
				int startRow = (page-1)*rows;
				if(organizationVOClass==null){
					try {
						organizationVOClass = Class.forName("com.renmenix.system.vo.OrganizationVO");
					} catch (ClassNotFoundException e) {
						throw new NoClassDefFoundError(e.getMessage());
					}
				}
				return select(sql,startRow,rows,organizationVOClass);
			} catch (Exception e) {
				throw new DAOException(e.toString());
			}
		}
		
		
		
		
		/**
		 * 
		 * 功能：分页显示查询组织单位列表
		 * 
		 * @param treeID : String
		 * @param type:String
		 * @param rows: int
		 * @param page: int
		 * @param okey: String
		 * @param order: String
		 * 
		 * @return List[OrganizationVO]
		 */
		public List getOrganizationListByUserID(String treeID,String type,int rows,int page,String okey, String order , int userID) {
			// Same paging as getOrganizationList, but it keeps only units linked to one of
			// userID's roles, through the role-user and role-org tables. It has no valid filter.
			// userID is an int, so it is written into the SQL text as digits.
			String strSql = "";
			try {
				PreparedSQL sql = new PreparedSQL();
				strSql = orderClause(okey, order);
				if(page<1)page=1;
				sql.setSQL(new StringBuffer("select t.* from SM_ORG_T t,sm_R_role_user_t ru,SM_R_ROLE_ORG_T ro where ru.roleid=ro.roleid and ro.orgid=t.orgid and ru.userid = ")
								.append(userID)
								.append(" and  t.TreeID like ? and type = ? ")
								.append(strSql)
								.toString()
								);
				sql.setValue(1, treeID + "____");
				sql.setValue(2, type);
				int startRow = (page-1)*rows;
				if(organizationVOClass==null){
					try {
						organizationVOClass = Class.forName("com.renmenix.system.vo.OrganizationVO");
					} catch (ClassNotFoundException e) {
						throw new NoClassDefFoundError(e.getMessage());
					}
				}
				return select(sql,startRow,rows,organizationVOClass);
			} catch (Exception e) {
				throw new DAOException(e.toString());
			}
		}
		
		/**
		 * 
		 * 功能：获取某类型顶级组织单位的下一个编码
		 * 
		 * @param type : int
		 * 
		 * @return String
		 */
		
		public String getMaxNextTreeIDOfOneType(int type){
		    // Takes the largest top-level code of the given type, adds one, and formats it with
		    // the pattern "0000". Example: "0007" gives 7, then 8, then "0008".
		    String maxtreeid = "";
			try {
				String sql = new StringBuffer("select max(treeid) from SM_ORG_T where treeID like '____' and type = ")
								.append(type)
								.toString();
				DataGrid grid = new BasicDataGrid(1);
				this.select(sql,grid);
				if(grid!=null&&grid.getRowCount()>0){
					// An aggregate without GROUP BY returns one row even when nothing matches,
					// with a NULL value. The row-count test therefore cannot catch an empty set
					// alone; an empty formatted value also falls back to "0001".
					String strtreeid = StringUtil.format((Object) grid.getCellData(0, 0));
					if("".equals(strtreeid)||strtreeid.length()<=0){
		                return "0001";
		            }
					int inttreeid = Integer.parseInt(strtreeid);
					inttreeid++;
					maxtreeid = StringUtil.format(inttreeid,"0000");
				    return maxtreeid;
				}
				return "0001";
			} catch (Exception e) {
				throw new DAOException(e.toString());
			}
		}
		
		
		/**
		 * 
		 * 功能：通过编码获取OrgID
		 * 
		 * @param treeID : String
		 * 
		 * @return String
		 */
		public String getOrganizationID(String treeID){
			   // Returns the orgID as text, or an empty string when no unit has this exact treeID.
			   String orgId = "";
			   try {
				   DataGrid grid = new BasicDataGrid(1);
				   PreparedSQL sql = new PreparedSQL();
				   sql.setSQL("select orgID from SM_ORG_T where treeID=?");
				   sql.setValue(1, treeID);
				   this.select(sql,grid);
				   if(grid!=null && grid.getRowCount()>0){
					   orgId = StringUtil.format((Object) grid.getCellData(0,0));
				   }
			   } catch (Exception e) {
				   throw new DAOException(e.toString());
			   }
			   return orgId;
			}
		
		
		/**
		 * 
		 * 功能：检查组织编码是否未被其他组织单位使用
		 * 
		 * @param orgID : String
		 * @param code: String
		 * @param pageType: String
		 * 
		 * @return boolean
		 */
		public boolean getOrganizationCode(String orgID,String code,String pageType){
			   // Returns true when code is not yet taken. When pageType equals
			   // StringUtil.format(10), any row with this code counts. Otherwise the row whose
			   // orgID equals orgID is excluded, so a unit's own code does not count against it.
			   // pageType must not be null.
			   boolean result = false;
			   try {
				   PreparedSQL sql = new PreparedSQL();
				   DataGrid grid = new BasicDataGrid(1);
				   if(pageType.equals(StringUtil.format(10))){
					   sql.setSQL("select Code from SM_ORG_T where Code=?");
					   sql.setValue(1, code);
					   this.select(sql,grid);
					   if(grid!=null&&grid .getRowCount()==0){
							   result = true;
							}
					   }else{
						   sql.setSQL("select Code from SM_ORG_T where Code=? and orgID<>?");
						   sql.setValue(1, code);
						   sql.setValue(2, orgID);
						   this.select(sql,grid);
						   if( grid!=null && grid.getRowCount()==0){
							   result = true;
						   }
					   }
			   }catch (Exception e) {
				   throw new DAOException(e.toString());
			   }
			   return result;
			}
		
		/**
		 * 
		 * 功能：返回组织名称
		 * 
		 * @param pageType: String
		 * @param DefaultOrgID : String
		 * 
		 * @return String
		 */
		public String getOrganizationName(String pageType,String DefaultOrgID)
		{
		   String result = "";
		   try {
			   PreparedSQL sql = new PreparedSQL();
			   DataGrid grid = new BasicDataGrid(3);
			   // With any pageType other than StringUtil.format(10000), this builds HTML option
			   // tags for all units in tree order. Otherwise it returns one unit's name, or an
			   // empty string when DefaultOrgID is empty. DefaultOrgID must not be null.
			   if(!pageType.equals(StringUtil.format(10000))){
				   sql.setSQL("select a.Name,a.ORGID ,a.TreeID from SM_ORG_T a order by a.TreeID");
				   this.select(sql,grid);
				   StringBuffer sb = new StringBuffer();
				   for(int i = 0;i < grid.getRowCount();i ++){
					   // getCellData takes the column first and the row second. Columns here are 0
					   // Name, 1 ORGID and 2 TreeID, as listed in the SELECT.
					   sb.append(new StringBuffer("<option value='")
					   						.append(StringUtil.format((Object) grid.getCellData(1,i)))
					   						.append("' ")
					   						.toString());
					   if(DefaultOrgID.equals(StringUtil.format((Object) grid.getCellData(1,i)))){
						   sb.append("selected ");
					   }
					   sb.append(">");
					   String treeID = StringUtil.format((Object) grid.getCellData(2,i));
					   String name = StringUtil.format((Object) grid.getCellData(0,i));
					   // Indents one full-width space per level below the top. Example: a
					   // twelve-character TreeID gives (12-4)/4 = 2 spaces.
					   name = StringUtil.repeat('　',(treeID.length()-4)/4) + name; //按层级用全角空格缩进
					   sb.append(name);
					   sb.append("</option>");
				   }
				   result = sb.toString();
				   
			   }else{
				   if(DefaultOrgID.equals("")){
					   result = "";
				   }
				   else{
					   sql.setSQL("select a.Name ,a.Code,a.TreeID from SM_ORG_T a where OrgID=?");
					   sql.setValue(1, DefaultOrgID);
					   this.select(sql,grid);
					   // Reads the Name column of the first row returned for DefaultOrgID.
					   result = StringUtil.format((Object) grid.getCellData(0,0));
				   }
			   }
		   } catch (Exception e) {
			   throw new DAOException(e.toString());
		   }
		   return result;
		}
		
		/**
		 * 
		 * 功能：查询组织单位与人员间关联中的岗位与默认标识
		 * 
		 * @param orgID  : String
		 * @param humanID : String
		 * 
		 * @return DataGrid
		 */
		public DataGrid getOrgHuman(String orgID,String humanID){
			   // Returns a two-column grid (POSITION, DEFAULTORG) for the unit-person pair; the
			   // grid is empty when they are not linked.
			   try {
				   PreparedSQL sql = new PreparedSQL();
				   sql.setSQL("select POSITION,DEFAULTORG from SM_R_ORG_HUMAN_T where orgid = ? and humanid = ?");
				   sql.setValue(1, orgID);
				   sql.setValue(2, humanID);
				   DataGrid grid = new BasicDataGrid(2);
				   this.select(sql,grid);
				   return grid;
			   } catch (Exception e) {
				   throw new DAOException(e.toString());
			   }
			}
		/**
		 * 
		 * 功能：分页查询组织单位类型列表
		 * 
		 * @param ID  : String
		 * @param rows : int
		 * @param page : int
		 * @param okey : String
		 * @param order : String
		 * 
		 * @return DataGrid
		 */
		public DataGrid getOrgTypeList(String ID,int rows,int page,String okey, String order){
			   String strSql = "";
			   try {
				   PreparedSQL sql = new PreparedSQL();
				   strSql = orderClause(okey, order);
				   if(page<1)page=1;
				   // A non-negative ID from StringUtil.getIntValue selects that one type. A null
				   // ID, or a value StringUtil.getIntValue turns negative, lists every type except
				   // ID 0. Both cases page from (page-1)*rows after clamping page to at least 1.
				   if(ID != null && StringUtil.getIntValue(ID) >= 0){
					   sql.setSQL(new StringBuffer("select a.ID,a.Name,a.AppID,a.Entry from SM_ORG_TYPE_T a where ID = ?")
					   					.append(strSql)
					   					.toString());
					   sql.setValue(1, StringUtil.getIntValue(ID));
				   } 
				   else{
					   sql.setSQL(new StringBuffer("select a.ID,a.Name,a.AppID,a.Entry from SM_ORG_TYPE_T a where ID<>0 ")
					   					.append(strSql)
					   					.toString());
				   }
				   DataGrid grid = new BasicDataGrid(4);
				   this.select(sql,(page-1)*rows,rows,grid);
				   return grid;
			   } catch (Exception e) {
				   throw new DAOException(e.toString());
			   }
		   }	
		
		
		/**
		 * 
		 * 功能：根据条件查询组织单位树表
		 * 
		 * @param shortName   : String
		 * @param orgName   : String
		 * @param code : String
		 * @param regionID : String
		 * @param type : String
		 * @param valid : String
		 * @param page : int
		 * @param rows : int
		 * @param order_key : String
		 * @param order_type : String
		 * 
		 * @return List
		 */
		public List getRootOrganizationByFilter(
								String shortName,
								String orgName,
								String code,
								String regionID,
								String type, 
								String valid, 
								int page,
								int rows,
								String order_key,
								String order_type
								) {
			   try {
				   StringBuffer sb = new StringBuffer();
				   // params grows in step with each "?" appended, so the loop below binds each
				   // value to the placeholder at the same position. orgName is passed through
				   // ViewUtil.replaceSQL and written into the SQL text instead of being bound.
				   List params = new ArrayList();
				   orgName = ViewUtil.replaceSQL(orgName);
				   sb.append(" select * from SM_ORG_T where 1=1  ");
				   if (orgName != null && orgName.length() > 0) {
					   sb.append(new StringBuffer(" AND name like '%").append(orgName).append("%' ").toString());
				   }
				   if (code != null && code.length() > 0) {
					   sb.append(" AND code = ? ");
					   params.add(code);
				   }
				   if (regionID != null && regionID.length() > 0) {
					   sb.append(" AND regionID = ? ");
					   params.add(regionID);
				   }
				   if (type != null && type.length() > 0) {
					   sb.append(" AND Type = ? ");
					   params.add(type);
				   }
				   if (shortName != null && shortName.length() > 0) {
					   sb.append(" AND shortName like ? ");
					   // shortName is wrapped in % on both sides, so it matches anywhere in the
					   // stored short name.
					   params.add("%" + shortName + "%");
				   }
				   // The valid filter works in three cases. "1" adds "valid = 1" and, through the
				   // else branch, also "valid<>0". "0" accepts 0 or NULL. Any other value,
				   // including null, keeps only rows where valid is not 0.
				   if (valid != null && valid.equals("1")) {
					   sb.append(new StringBuffer(" AND valid = ").append(valid).append(" ").toString());
				   }
				   if (valid != null && valid.equals("0")) {
					   sb.append(" AND (valid = 0 or valid is null)");		
				   }
				   else{
					   sb.append(" AND valid<>0");	
				   }
				   sb.append(orderClause(order_key, order_type));
				   if (page < 1) page = 1;
				   String sqlText = sb.toString();
				   // Example: page 2 with 15 rows gives a start row of 15. A page of 0 or less is
				   // treated as page 1.
				   int startRow = (page - 1) * rows;
				   PreparedSQL sql = new PreparedSQL();
				   sql.setSQL(sqlText);
				   //按条件出现的顺序绑定参数
				   for (int j = 0; j < params.size(); j++) {
					   sql.setValue(j + 1, (String) params.get(j));
				   }
				   if(organizationVOClass==null){
					   try {
						   organizationVOClass = Class.forName("com.renmenix.system.vo.OrganizationVO");
					   } catch (ClassNotFoundException e) {
						   throw new NoClassDefFoundError(e.getMessage());
					   }
				   }
				   return select(sql, startRow, rows,organizationVOClass);
			   } catch (Exception ex) {
				   throw new DAOException(ex.toString());
			   }
		   }
		
		/**
		 * 
		 * 功能：根据条件查询组织单位树表中，该登录用户角色可管理的部分
		 * 
		 * @param shortName   : String
		 * @param orgName   : String
		 * @param code : String
		 * @param regionID : String
		 * @param type : String
		 * @param valid : String
		 * @param page : int
		 * @param rows : int
		 * @param order_key : String
		 * @param order_type : String
		 * @param userID : int
		 * 
		 * @return List[OrganizationVO]
		 */
		public List getRootOrganizationByFilterOnUser(
								String shortName,
								String orgName,
								String code,
								String regionID,
								String type, 
								String valid, 
								int page,
								int rows,
								String order_key,
								String order_type, 
								int userID
								) {
			   try {
				   // Same filters as getRootOrganizationByFilter, limited to units reachable
				   // through userID's roles. shortName is appended before regionID here, but
				   // params follows the same order, so the bindings still line up.
				   orgName = ViewUtil.replaceSQL(orgName);
				   StringBuffer sb = new StringBuffer();
				   List params = new ArrayList();
				   sb.append(new StringBuffer(" select t.* from SM_ORG_T t,sm_R_role_user_t ru,SM_R_ROLE_ORG_T ro where ru.roleid=ro.roleid "
						   + "  and ro.orgid=t.orgid and ru.userid = ")
						   .append(userID)
						   .append("  ")
						   .toString());
				   if (orgName != null && orgName.length() > 0) {
					   sb.append(new StringBuffer(" AND name like '%").append(orgName).append("%' ").toString());
				   }
				   if (code != null && code.length() > 0) {
					   sb.append(" AND code = ? ");
					   params.add(code);
				   }
				   if (shortName != null && shortName.length() > 0) {
					   sb.append(" AND shortName like ? ");
					   params.add("%" + shortName + "%");
				   }
				   if (regionID != null && regionID.length() > 0) {
					   sb.append(" AND regionID = ? ");
					   params.add(regionID);
				   }
				   if (type != null && type.length() > 0) {
					   sb.append(" AND Type = ? ");
					   params.add(type);
				   }
				   if (valid != null && valid.equals("1")) {
					   sb.append(new StringBuffer(" AND valid = ").append(valid).append(" ").toString());
				   }
				   if (valid != null && valid.equals("0")) {
					   sb.append(" AND (valid = 0 or valid is null)");		
				   }
				   else{
					   sb.append(" AND valid <> 0 ");
				   }
				   sb.append(orderClause(order_key, order_type));
				   if (page < 1) page = 1;
				   String sqlText = sb.toString();
				   int startRow = (page - 1) * rows;
				   PreparedSQL sql = new PreparedSQL();
				   sql.setSQL(sqlText);
				   //按条件出现的顺序绑定参数
				   for (int j = 0; j < params.size(); j++) {
					   sql.setValue(j + 1, (String) params.get(j));
				   }
				   if(organizationVOClass==null){
					   try {
						   organizationVOClass = Class.forName("com.renmenix.system.vo.OrganizationVO");
					   } catch (ClassNotFoundException e) {
						   throw new NoClassDefFoundError(e.getMessage());
					   }
				   }
				   return select(sql, startRow, rows,organizationVOClass);
			   } catch (Exception ex) {
				   throw new DAOException(ex.toString());
			   }
		   }
		
		
		/**
		 * 
		 * 功能：分页查询单位评估对象列表
		 * 
		 * @param orgID   : int
		 * @param page : int
		 * @param rows : int
		 * @param order_key : String
		 * @param order_type : String
		 * 
		 * @return List
		 */
		
		   public List getOrgEvalByOrgID(int orgID, int page, int rows, String order_key, String order_type) {
			   try {
				   PreparedSQL sql = new PreparedSQL();
				   sql.setSQL("select * from SM_ORG_EVAL_T where orgID = ? ");
				   sql.setValue(1, orgID);
				   // page is zero-based here: page 0 starts at row 0, and page 2 with 10 rows
				   // starts at row 20.
				   int startRow = page*rows;
				   if(orgEvalVOClass==null){
					   try {
						   orgEvalVOClass = Class.forName("com.renmenix.system.vo.OrgEvalVO");
					   } catch (ClassNotFoundException e) {
						   throw new NoClassDefFoundError(e.getMessage());
					   }
				   }
				   return select(sql,startRow,rows,orgEvalVOClass);
			   } catch (Exception ex) {
				   throw new DAOException(ex.toString());
			   }
		   }
		
		/**
		 * 
		 * 功能：分页查询单位属性对象列表
		 * 
		 * @param orgID   : int
		 * @param page : int
		 * @param rows : int
		 * @param order_key : String
		 * @param order_type : String
		 * 
		 * @return List
		 */
		
		   public List getOrgAttrByOrgID(int orgID, int page, int rows, String order_key, String order_type) {
			   try {
				   PreparedSQL sql = new PreparedSQL();
				   sql.setSQL("select * from SM_ORG_ATTR_T where orgID = ? ");
				   sql.setValue(1, orgID);
				   // page is zero-based here as well: the start row is page*rows with no clamping.
				   int startRow = page*rows;
				   if(orgAttrVOClass==null){
					   try {
						   orgAttrVOClass = Class.forName("com.renmenix.system.vo.OrgAttrVO");
					   } catch (ClassNotFoundException e) {
						   throw new NoClassDefFoundError(e.getMessage());
					   }
				   }
				   return select(sql,startRow,rows,orgAttrVOClass);
			   } catch (Exception ex) {
				   throw new DAOException(ex.toString());
			   }
		   }
		
		/**
		 * 
		 * 功能：根据树编码和类型获取组织单位ID
		 * 
		 * @param type : String
		 * @param treeID   : String
		 * 
		 * @return String
		 */
		   public String getOrgIDByTreeID(String type,String treeID) {
			   // Returns the first matching orgID as text, or null (not an empty string) when
			   // treeID and type match no unit.
			   String result = null;
			   
			   try {
				   PreparedSQL sql = new PreparedSQL();
				   sql.setSQL("select orgID from SM_ORG_T where treeID = ? And type = ? ");
				   sql.setValue(1, treeID);
				   sql.setValue(2, type);
				   if(organizationVOClass==null){
					   try {
						   organizationVOClass = Class.forName("com.renmenix.system.vo.OrganizationVO");
					   } catch (ClassNotFoundException e) {
						   throw new NoClassDefFoundError(e.getMessage());
					   }
				   }
				   List list = (List)select(sql,organizationVOClass);
				   if(list!=null&&list.size()>0){
					   OrganizationVO vo = (OrganizationVO)list.get(0);
					   result = StringUtil.format(vo.getOrgID());
				   }
			   } catch (Exception ex) {
				   throw new DAOException(ex.toString());
			   }
			   return result;
		   }
		
		/**
		 * 
		 * 功能：获取组织单位类型对应的Entry
		 * 
		 * @param orgTypeID  : int
		 * 
		 * @return String
		 */
		   public String getEntryByOrgTypeID(int orgTypeID) {
			   // Returns the Entry column of the type as text, or null when no type has this ID.
			   String entry = null;
			   try {
				   PreparedSQL sql = new PreparedSQL();
				   sql.setSQL("select Entry from SM_ORG_TYPE_T where ID = ? ");
				   sql.setValue(1, orgTypeID);
				   DataGrid grid = new BasicDataGrid(1);
				   this.select(sql,grid);
				   if(grid!=null&&grid.getRowCount()>0){
					   entry = StringUtil.format((Object) grid.getCellData(0, 0));
				   }
			   } catch (Exception ex) {
				   throw new DAOException(ex.toString());
			   }
			   return entry;
		   }
		
		/**
		 * 
		 * 功能：获取ID下相关联APPID
		 * 
		 * @param ID   : int
		 * 
		 * @return String
		 */
		   public String getAppIDByID(int ID) {
			   // Returns the APPID of the unit type as text, or null when the ID is unknown.
			   String appID = null;
			   try {
				   PreparedSQL sql = new PreparedSQL();
				   sql.setSQL("select APPID from SM_ORG_TYPE_T where ID = ? ");
				   sql.setValue(1, ID);
				   DataGrid grid = new BasicDataGrid(1);
				   this.select(sql,grid);
				   if(grid!=null&&grid.getRowCount()>0){
					   appID = StringUtil.format((Object) grid.getCellData(0, 0));
				   }
			   } catch (Exception ex) {
				   throw new DAOException(ex.toString());
			   }
			   return appID;
		   }
		
		/**
		 * 
		 * 功能：获取与AppID相关联ID
		 * 
		 * @param sourceAppID   : int
		 * 
		 * @return String
		 */
		   public String getOrgTypeByAppID(int sourceAppID) {
			   // Returns the ID of the first type row for this application, or null. The query has
			   // no ORDER BY, so if several types share the appID, the database decides which one
			   // comes first.
			   String orgType = null;
			   try {
				   PreparedSQL sql = new PreparedSQL();
				   sql.setSQL("select ID from SM_ORG_TYPE_T where appID = ? ");
				   sql.setValue(1, sourceAppID);
				   DataGrid grid = new BasicDataGrid(1);
				   this.select(sql,grid);
				   if(grid!=null&&grid.getRowCount()>0){
					   orgType = StringUtil.format((Object) grid.getCellData(0, 0));
				   }
			   } catch (Exception ex) {
				   throw new DAOException(ex.toString());
			   }
			   return orgType;
		   }
		 /**
			 * 
			 * 功能：查询有效的组织单位对象
			 * 
			 * @return OrganizationVO
			 */
			public  OrganizationVO getOrganizationVOByOldorgID(int oldOrgId,int appID){
				// Only units with valid=1 match. The first row for the oldOrgId and application
				// pair is returned, or null if none.
				List result = null;
				try {
					PreparedSQL sql = new PreparedSQL();
					sql.setSQL("SELECT *   FROM sm_org_t  WHERE oldOrgId = ? AND SOURCEAPPID =? and valid=1");
					sql.setValue(1, oldOrgId);
					sql.setValue(2, appID);
					if(organizationVOClass==null){
						try {
							organizationVOClass = Class.forName("com.renmenix.system.vo.OrganizationVO");
						} catch (ClassNotFoundException e) {
							throw new NoClassDefFoundError(e.getMessage());
						}
					}
					result = (List) select(sql,organizationVOClass);
					if(result!=null&&result.size()>0){
						return (OrganizationVO)result.get(0);
					}
				} catch (Exception e) {
					throw new DAOException(e.toString());
				}
				return null;
			}
		
		/**
		 * 
		 * 功能：删除对应组织的所有评估记录
		 * 
		 * @param orgID   : int
		 * 
		 * @return int
		 */
		   public int deleteOrgEvalByOrgID(int orgID) {
			   try {
				   PreparedSQL sql = new PreparedSQL();
				   sql.setSQL("delete from SM_ORG_EVAL_T where orgID = ? ");
				   sql.setValue(1, orgID);
				   // Returns the value execute reports for the delete.
				   return this.execute(sql);
			   } catch (Exception ex) {
				   throw new DAOException(ex.toString());
			   }
		   }
	
	
	/**
	 * 
	 * 功能：按组织单位类型查询有效的组织单位树
	 * 
	 * @return List[OrganizationVO]
	 */
		public List getOrganizationTreeByOrgType(int type) {
			// Lists the valid units of one type in tree order, parents before their descendants.
			List result = null;
			try {
				PreparedSQL sql = new PreparedSQL();
				sql.setSQL("SELECT * FROM sm_org_t where type=? and valid=1 ORDER BY treeid ASC");
				sql.setValue(1, type);
				if(organizationVOClass==null){
					try {
						organizationVOClass = Class.forName("com.renmenix.system.vo.OrganizationVO");
					} catch (ClassNotFoundException e) {
						throw new NoClassDefFoundError(e.getMessage());
					}
				}
				result = (List) select(sql,organizationVOClass);
			} catch (Exception e) {
				throw new DAOException(e.toString());
			}
			return result;
		}
		
		/**
		 * 
		 * 功能: 添加角色所具有的组织
		 * 
		 * @return boolean
		 */
		public boolean addRoleOrg(
					String roleID, 
					String orgID
			   ) {
			boolean rs = false;
		try {
				PreparedSQL sql = new PreparedSQL();
				// RELATIONID comes from the database sequence SEQ_SM_R_ROLE_ORG through nextVal.
				// The method returns true once execute completes and throws DAOException
				// otherwise.
				sql.setSQL(new StringBuffer("insert into SM_R_ROLE_ORG_T (RELATIONID,roleID,orgID) values(SEQ_SM_R_ROLE_ORG.nextVal,?,?) ")
				 		.toString());
				sql.setValue(1, roleID);
				sql.setValue(2, orgID);
				this.execute(sql);
				rs = true;
			} catch (Exception ex) {
				throw new DAOException(ex.toString());
			}
			return rs;	
		}
		
		/**
		 * 
		 * 功能: 删除角色所具有的组织
		 * 
		 * @return boolean
		 */
		   public boolean delRoleOrg(String roleID) {
			   boolean rs = false;
				   try {
					   PreparedSQL sql = new PreparedSQL();
					   // Removes every unit link of the role in one statement.
					   sql.setSQL("delete from  SM_R_ROLE_ORG_T where roleID=? ");
					   sql.setValue(1, roleID);
					   this.execute(sql);
					   rs = true;
				   } catch (Exception ex) {
					   throw new DAOException(ex.toString());
				   }
				   return rs;  
			   }
		
		/**
		 * 
		 * 功能: 查询角色所具有的组织
		 * 
		 * @return List[RoleOrgVO]
		 */
		   public List getRoleOrg(String roleID) {
			   List list = null;
				   try {
					   PreparedSQL sql = new PreparedSQL();
					   // Maps the role's link rows to the class loaded into roleOrgVOClass.
					   sql.setSQL("SELECT *  FROM SM_R_ROLE_ORG_T  WHERE roleID = ? ");
					   sql.setValue(1, roleID);
					   if(roleOrgVOClass==null){
						   try {
							   roleOrgVOClass = Class.forName("com.renmenix.system.vo.RoleOrgVO");
						   } catch (ClassNotFoundException e) {
							   throw new NoClassDefFoundError(e.getMessage());
						   }
					   }
					   list = select(sql, roleOrgVOClass);
				   } catch (Exception ex) {
					   throw new DAOException(ex.toString());
				   }
				   return list;  
			   }
		
		   /**
		    * 功能 该方法返回用户的一个列表 其中返回的DataGrid中有7列，次序如下：
		    * 1.userid 用户ID，2.name 姓名， 3.loginname 登录名，4.rootname 上级组织名称  5.orgname 所属组织名称
		    * 6.telephone 联系电话，7.appname 应用名称（为空）
		    * @return DataGrid
		    */
		   public DataGrid getUsersOfOrg(int page,int rows){
			   DataGrid grid = new BasicDataGrid(7) ;
			   try {
				   PreparedSQL sql = new PreparedSQL();
				   // Joins users to people to units of TYPE 0. rootname looks up the TYPE 0 unit
				   // whose treeid is this unit's code minus its last four characters. Example:
				   // "00010002" looks up "0001". A user appears once for each matching unit
				   // relation.
				   sql.setSQL("select a.userid,"
					   					+ "b.name as name,"
					   					+ "a.loginname as loginname,"
					   					+ "(SELECT NAME FROM sm_org_t oo WHERE oo.TYPE = 0 AND oo.treeid = SUBSTR (e.treeid,0,length(e.treeid)-4)) AS rootname,"
					   					+ "e.NAME as orgname, e.TELEPHONE, NULL AS appname"
					   					+ " from sm_user_t a,sm_human_t b, sm_r_human_user_t c, sm_org_t e, sm_r_org_human_t f"
					   					+ " where a.userid=c.userid and c.humanid=b.HUMANID and f.HUMANID=b.HUMANID"
					   					+ "  and e.ORGID=f.ORGID"
					   					+ " and e.TYPE=0 ORDER BY b.humanid ASC");
				   // Clamps page to at least 1 before computing the start row (page-1)*rows.
				   if (page < 1) page = 1;
				   select(sql,(page-1)*rows,rows,grid);
			   } catch (Exception ex) {
				   throw new DAOException(ex.toString());
			   }
			   return grid;
		   }
		   
		   public String getAppByUser(String userID){
			   // Returns the names of the applications behind the user's roles, joined with ", ",
			   // or an empty string when there are none.
			   DataGrid grid = new BasicDataGrid(1) ;
			   String rs ="";
			   try {
				   PreparedSQL sql = new PreparedSQL();
				   sql.setSQL(" select h.name from sm_app_t h where h.appid in("
						   		+ " select distinct(g.appid)"
						   		+ "from sm_r_role_user_t f, sm_role_t g"
						   		+ " where  g.roleid = f.roleid and h.appid = g.appid and f.USERID=?)");
				   sql.setValue(1, userID);
				   select(sql,grid);
				   if(grid!=null&&grid.getRowCount()>0){
					   // The loop stops one row short so that the last name is appended without a
					   // trailing separator. Example: A, B and C give "A, B, C".
					   for(int i = 0;i < grid.getRowCount()-1;i ++){
						   rs += StringUtil.format((Object) grid.getCellData(0, i)) + ", ";
					   }
					   rs +=StringUtil.format((Object) grid.getCellData(0, grid.getRowCount()-1));
					   return rs;
				   }
			   } catch (Exception ex) {
				   throw new DAOException(ex.toString());
			   }
			   return rs;
		   }
		   
			/**
			 * 
			 * 功能：查询顶级组织单位列表
			 * 
			 * @return List[OrganizationVO]
			 */
			public List getRootOrganization(int page, int rows, String order_key, String order_type) {
				try {
					StringBuffer sb = new StringBuffer();
				    // Top-level units whose valid is not 0. The SQL has no placeholders, so it
				    // goes to select as plain text.
				    sb.append(" select * from SM_ORG_T where treeid like '____' and valid<>0 ");
					sb.append(orderClause(order_key, order_type));
				   if (page < 1) page = 1;
				   String sqlText = sb.toString();
				   // Example: page 4 with 25 rows starts at row 75, and the ORDER BY comes from
				   // orderClause.
				   int startRow = (page - 1) * rows;
				   if(organizationVOClass==null){
					   try {
						   organizationVOClass = Class.forName("com.renmenix.system.vo.OrganizationVO");
					   } catch (ClassNotFoundException e) {
						   throw new NoClassDefFoundError(e.getMessage());
					   }
				   }
				   return select(sqlText, startRow, rows,organizationVOClass);
				} catch (Exception e) {
					throw new DAOException(e.toString());
				}
			}
		   
}
