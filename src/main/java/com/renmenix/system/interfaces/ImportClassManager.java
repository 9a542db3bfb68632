/*
 * Declares read operations over organizations, humans, users, roles, applications and their
 * relations, plus an interface configuration lookup and a single write, writeInterfaceLog. Results
 * mix interface objects (Human, Organization), value objects (HumanVO, OrgHumanRelationVO) and a
 * raw DataGrid for human-user relations, so callers handle several shapes.
 */
package com.renmenix.system.interfaces;

import com.renmenix.framework.bo.AbstractManager;
import com.renmenix.framework.lang.ByteArray;
import com.renmenix.framework.struct.DataGrid;
import com.renmenix.system.interfaces.oi.Human;
import com.renmenix.system.interfaces.oi.Organization;
import com.renmenix.system.vo.HumanVO;
import com.renmenix.system.vo.InterfaceConfigVO;
import com.renmenix.system.vo.InterfaceLogVO;
import com.renmenix.system.vo.OrgHumanRelationVO;

import java.util.List;

public interface ImportClassManager extends AbstractManager {

  public void setAppID(int appID);
   
  public List getRootOrganizationList(); 

  public List getSubOrganizationList(int parentID); 

  public List getHumanListOnOrganization(int orgID); 

  public Human getHuman(int humanID);

  public List getOrganizationListOnHuman(int humanID); 

  public List getUserListOnHuman(int humanID); 

  public List getAllHumanList();

  public List getAllOrgVO();

  public List getRoleListByAppID(int appID);

  public List getAllHumanOrgRelations();
  
  public List getAllApplication();

  public List getAllUsers();

  public OrgHumanRelationVO getOrgHumanRelationVO(int orgID, int humenID);

  public List getUserListOnAppIDNotInOrgnization(int appID);

  public List getRoleListOnUser(int userID);

  public DataGrid getAllHumanUserRelations();
   
  /**
   * Takes the human ID as a String, while getHuman takes an int.
   */
  public ByteArray getPictureOfHuman(String humanID);

  public HumanVO getHumanByUserID(int userID);

  public Organization getDefaultOrganization(int appID);

  public List getUserListOnAppID(int appID);

  /**
   * Keyed by a long, the only long-typed key in this interface.
   */
  public InterfaceConfigVO getInterfaceConfigVO(long configID);

  /**
  *<BR>写入接口日志。
  *@param log <CODE>InterfaceLogVO[]</CODE>
  *@return True：写入成功；
  *@return False：存在相同的<CODE>InterfaceLogVO[]</CODE>。 
  */
  public boolean writeInterfaceLog(InterfaceLogVO[] log);

}
