/*
 * Holds one record of ints, Strings and a creation Date as a mutable bean: each setter stores its
 * argument unchanged and each getter returns it, with no validation. Unset fields read as 0 or
 * null. MiddleLogVO carries these same thirteen fields under the same names and types but does not
 * extend this class, so data is moved between the two field by field.
 */
package com.renmenix.system.vo.productvo;

import com.renmenix.system.vo.SystemElementVO;

import java.util.Date;

public class MiddleCYZTVO
  extends SystemElementVO
{
  protected int pCYZTID;
  protected int pType;
  protected int pParentID;
  protected int pEntityID;
  /**
   * Held as one String; this class does not split or parse it.
   */
  protected String pRoleIDs;
  protected int pRegionID;
  protected String pLoginName;
  protected String pDisplayName;
  /**
   * Stored exactly as passed to setPassWord and returned unchanged by getPassWord.
   */
  protected String pPassWord;
  protected int pState;
  protected int pLoginType;
  protected int pAppID;
  /**
   * The Date reference is shared with the caller, so changing that Date later changes this field.
   */
  protected Date pCreateDate;
  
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
}
