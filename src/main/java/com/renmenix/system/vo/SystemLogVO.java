/*
 * Holds one log entry: log ID, user ID, time, log type, content and result text, each stored and
 * returned as given. Its table name, primary key and sequence come from the SystemElementVO
 * mapping lookup keyed on this class's name.
 */
package com.renmenix.system.vo;

import com.renmenix.system.interfaces.oi.SystemLog;

import java.util.Date;

public class SystemLogVO extends SystemElementVO 
implements 
	SystemLog
{
  protected int pLogID;

  protected int pUserID;

  /**
   * Keeps the Date reference passed to setTime, so later changes to that Date object show up here
   * too; null is accepted and stays null.
   */
  protected Date pTime;

  protected String pLogType;

  protected String pContent;

  protected String pResult;

  /**
   *  设置 logid
   */
  public void setLogID(int LogID) {
    this.pLogID=LogID;
  }

  /**
   *  获取 logid
   */
  public int getLogID() {
    return this.pLogID;
  }

  /**
   *  设置 userid
   */
  public void setUserID(int UserID) {
    this.pUserID=UserID;
  }

  /**
   *  获取 userid
   */
  public int getUserID() {
    return this.pUserID;
  }

  /**
   *  设置 time
   */
  public void setTime(Date Time) {
    this.pTime=Time;
  }

  /**
   *  获取 time
   */
  public Date getTime() {
    return this.pTime;
  }

  /**
   *  设置 logtype
   */
  public void setLogType(String LogType) {
    this.pLogType=LogType;
  }

  /**
   *  获取 logtype
   */
  public String getLogType() {
    return this.pLogType;
  }

  /**
   *  设置 content
   */
  public void setContent(String Content) {
    this.pContent=Content;
  }

  /**
   *  获取 content
   */
  public String getContent() {
    return this.pContent;
  }

  /**
   *  设置 result
   */
  public void setResult(String Result) {
    this.pResult=Result;
  }

  /**
   *  获取 result
   */
  public String getResult() {
    return this.pResult;
  }

}
