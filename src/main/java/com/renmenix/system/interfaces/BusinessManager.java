/*
 * Declares query operations for business applications: registration-item states and organization,
 * human and organization-human relation data, inheriting AbstractManager. Its int constants fall
 * into two groups, registration types 0 to 5 and action states 201, 302, 303 and 501. BM_EXCEPTION
 * is -1000, the same value as SystemManager.SE_EXCEPTION, so the two cannot be told apart by
 * number alone. Lookups are keyed by organization code, by numeric organization or human ID, or by
 * a certificate number paired with a certificate type.
 */
package com.renmenix.system.interfaces;

import com.renmenix.framework.bo.AbstractManager;
import com.renmenix.system.interfaces.oi.Human;
import com.renmenix.system.interfaces.oi.OrgHumanRelation;
import com.renmenix.system.interfaces.oi.Organization;
import com.renmenix.system.interfaces.util.Tree;

import java.util.List;

/**
 *本接口给外部应用系统(业务系统)提供办事项目，组织机构及人员信息方面的查询接口，包括：
 * <BR>1、落地项目接口；
 * <BR>2、组织机构和人员信息接口。
 * 
 *<BR>对于组织机构和人员信息接口，本接口对<CODE>com.renmenix.system.interfaces.oi</CODE>包中的<CODE>Organization</CODE>和<CODE>Human</CODE>类和<CODE>OrgHumanRelation</CODE>类
 * (组织人员关系类)提供查询接口。
 */

public interface BusinessManager extends AbstractManager{

  /**信息接口异常*/
  public static final int BM_EXCEPTION = -1000;

  /**登记类型--一切*/
  public static final int BM_APPLYPURPOSE_IMMOVABILITY = 0;

  /**登记类型--首次登记*/
  public static final int BM_APPLYPURPOSE_REGISTER = 1;

  /**登记类型--变更登记*/
  public static final int BM_APPLYPURPOSE_MODIFY = 2;

  /**登记类型--注销登记*/
  public static final int BM_APPLYPURPOSE_UNREGISTER = 3;

  /**登记类型--全部*/
  public static final int BM_APPLYPURPOSE_ALL = 4;

  /**登记类型--限制型登记*/
  public static final int BM_APPLYPURPOSE_ONLYENTRY = 5;

  /*落地项目接口动作状态*/

  /**落地项目接口动作状态--目前有效*/
  public static final int BM_STATE_IS_REGISTERED = 201;

  /**落地项目接口动作状态--已变更*/
  public static final int BM_STATE_IS_MODIFYED = 302;

  /**落地项目接口动作状态--已注销*/
  public static final int BM_STATE_IS_UNREGISTERED = 303;

  /**落地项目接口动作状态--限制性登记*/
  public static final int BM_STATE_IS_ONLYENTRY = 501;

  /**
   * Takes a status range as a begin and an end value, the same pair that getAllOrganizationList
   * takes.
   */
  public List getTopOrganizationList(int beginStatus,int endStatus);
  
  /**
   * The only method here that returns a Tree; it is selected by a parent code and an organization
   * type rather than by a status range.
   */
  public Tree getOrganizationList(String parentCode, int orgType);

  
  /**
   * <BR>获取组织代码等于orgCode的组织。
   *
   *@return <CODE>Organization</CODE>；当orgCode未找到时，返回null。
   */

  public Organization getOrganization(String orgCode);

  /**
   *<BR>获取组织ID（<CODE>Organization.getOrgID()</CODE>）等于orgID的组织。
   * 
   *@return <CODE>Organization</CODE>；当orgID未找到时，返回null。
   */

  public Organization getOrganization(int orgID);
  
  /**
   *<BR>根据组织代码等于orgCode获取组织的评价信息列表。
   * 
   *@return <CODE>List</CODE>；当orgCode未找到或相应的评价信息为空时，对应的<CODE>List</CODE>的size()为0。
   */

  public List getOrgEvaluationList(String orgCode);

  /**
   *<BR>根据组织代码等于orgCode获取组织的属性信息列表。
   * 
   *@return <CODE>List</CODE>；当orgCode未找到或相应的属性信息为空时，对应的<CODE>List</CODE>的size()为0。
   */
  public List getOrgAttributeList(String orgCode);

  /**
   *<BR>获取组织代码等于orgCode的组织拥有的人员列表
   * @return <CODE>List</CODE>
   */
  public List getHumanList(String orgCode, int level);

  /**
   *<BR>获取人员ID等于humanID的人员。
   * 
   *@return <CODE>Human</CODE>；当humanID未找到时，返回null。
   */
  public Human getHuman(int humanID);

  /**
   *<BR>根据人员ID等于humanID获取人员的评价信息列表。
   * 
   *@return <CODE>List</CODE>；当humanID未找到或相应的评价信息为空时，对应的<CODE>List</CODE>的size()为0。
   */
  public List getHumanEvaluationList(int humanID);
  
  /**
   * Keyed by the numeric humanID; getHumanAttributeListByHumanCertificatecode takes a certificate
   * number and type instead.
   */
  public List getHumanAttributeList(int humanID);

  /**
   *<BR>获取组织代码等于orgCode的所有组织-人员关系列表。
   * 
   *@return <CODE>List</CODE>；当orgCode未找到时，对应的<CODE>List</CODE>的size()为0。
   */
  public List getOrgHumanRelationList(String orgCode);

  /**
   *<BR>获取ID等于OrgHumanRelationID的组织-人员关系。
   * 
   *@return <CODE>OrgHumanRelation</CODE>
   */
  public OrgHumanRelation getOrgHumanRelation(int OrgHumanRelationID);


  /**
   *<BR>更新指定人员的状态。
   * 
   *@return True：成功，
   *<BR>False：失败；humanID未找到。
   */
  public boolean updateHumanState(int humanID,int state);

  /**
   * Shares the begin and end status pair with getTopOrganizationList; both return a List.
   */
  public List getAllOrganizationList(int beginStatus,int endStatus);

  /**
   *<BR>获取组织代码等于orgCode的组织拥有的人员列表
   * @return <CODE>List</CODE>
   */
  public List getHumanListByOrgCode(String orgCode);

  /**
   *<BR>获取组织代码等于orgCode且人员代码等于humanCode的组织-人员关系。
   * 
   *@return <CODE>OrgHumanRelation</CODE>
   */
  public OrgHumanRelation getOrgHumanRelationByOrgAndHuman(String orgCode,String humanCode);


  /**
   *<BR>根据个人证件号码获取该人员的属性信息。
   * 
   *@return List或者null。
   */
  public List getHumanAttributeListByHumanCertificatecode(String certificateCode, int certificateType);

  /**
   *<BR>根据个人证件号码获取该人员的评价信息。
   * 
   *@return List或者null。
   */
  public List getHumanEvaluationListByHumanCertificatecode(String certificateCode,int certificateType);
  

  /**
   *<BR>根据个人证件号码获取该人员的用户列表。
   * 
   *@return List或者null。
   */
  public List getUserListByHumanCertificatecode(String certificateCode, int certificateType);

}
