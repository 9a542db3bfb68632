/*
 * Holds the same thirteen fields as MiddleCYZTVO, with the same names and types, plus pLogID,
 * pOperateDate, pStatus and pDescription, as a mutable bean. Each setter stores its argument
 * unchanged and each getter returns it, with no checks, so unset fields read as 0 or null. It does
 * not extend MiddleCYZTVO, so filling one from the other means copying each field in turn.
 */
package com.renmenix.system.vo.productvo;

import com.renmenix.system.vo.SystemElementVO;

import java.util.Date;

public class MiddleLogVO
  extends SystemElementVO
{
  /**
   * Separate from pCYZTID; setting either leaves the other unchanged, and both read 0 until set.
   */
  protected int pLogID;
  protected int pCYZTID;
  protected int pType;
  protected int pParentID;
  protected int pEntityID;
  protected String pRoleIDs;
  protected int pRegionID;
  protected String pLoginName;
  protected String pDisplayName;
  /**
   * Stored exactly as passed to setPassWord and returned unchanged by getPassWord.
   */
  protected String pPassWord;
  /**
   * pState and pStatus below are independent ints; nothing here keeps them consistent.
   */
  protected int pState;
  protected int pLoginType;
  protected int pAppID;
  /**
   * pCreateDate and pOperateDate are set separately, keep the caller's Date references, and have
   * no ordering check between them.
   */
  protected Date pCreateDate;
  protected Date pOperateDate;
  protected int pStatus;
  protected String pDescription;
  
  public void setLogID(int logID)
  {
    pLogID = logID;
  }
  
  public int getLogID()
  {
    return pLogID;
  }
  
  public void setCYZTID(int cyztID)
  {
    pCYZTID = cyztID;
  }
  
  public int getCYZTID()
  {
    return pCYZTID;
  }
  
  public void setType(int type)
  {
    pType = type;
  }
  
  public int getType()
  {
    return pType;
  }
  
  public void setParentID(int parentID)
  {
    pParentID = parentID;
  }
  
  public int getParentID()
  {
    return pParentID;
  }
  
  public void setEntityID(int entityID)
  {
    pEntityID = entityID;
  }
  
  public int getEntityID()
  {
    return pEntityID;
  }
  
  public void setRoleIDs(String roleIDs)
  {
    pRoleIDs = roleIDs;
  }
  
  public String getRoleIDs()
  {
    return pRoleIDs;
  }
  
  public void setRegionID(int regionID)
  {
    pRegionID = regionID;
  }
  
  public int getRegionID()
  {
    return pRegionID;
  }
  
  public void setLoginName(String loginName)
  {
    pLoginName = loginName;
  }
  
  public String getLoginName()
  {
    return pLoginName;
  }
  
  public void setDisplayName(String displayName)
  {
    pDisplayName = displayName;
  }
  
  public String getDisplayName()
  {
    return pDisplayName;
  }
  
  public void setPassWord(String passWord)
  {
    pPassWord = passWord;
  }
  
  public String getPassWord()
  {
    return pPassWord;
  }
  
  public void setState(int state)
  {
    pState = state;
  }
  
  public int getState()
  {
    return pState;
  }
  
  public void setLoginType(int loginType)
  {
    pLoginType = loginType;
  }
  
  public int getLoginType()
  {
    return pLoginType;
  }
  
  public void setAppID(int appID)
  {
    pAppID = appID;
  }
  
  public int getAppID()
  {
    return pAppID;
  }
  
  public void setCreateDate(Date createDate)
  {
    pCreateDate = createDate;
  }
  
  public Date getCreateDate()
  {
    return pCreateDate;
  }
  
  public void setOperateDate(Date operateDate)
  {
    pOperateDate = operateDate;
  }
  
  public Date getOperateDate()
  {
    return pOperateDate;
  }
  
  public void setStatus(int status)
  {
    pStatus = status;
  }
  
  public int getStatus()
  {
    return pStatus;
  }
  
  public void setDescription(String description)
  {
    pDescription = description;
  }
  
  public String getDescription()
  {
    return pDescription;
  }
}
