/*
 * Holds one notice: its ID, title, content, start and end dates, type, operator, operation date, a
 * validity flag and the subsystems it targets. Plain fields are set and read back unchanged. The
 * subsystem list is the exception: setAppIDs keeps the raw comma-separated text and also parses it
 * into an int array. getAppIntIDs and containsAppID read only that array, so they see nothing
 * until setAppIDs has run.
 */
package com.renmenix.system.vo;

import com.renmenix.framework.util.StringUtil;
import com.renmenix.system.interfaces.oi.Note;

/**
 * 通知对象
 */
public class NoteVO extends SystemElementVO implements Note{
	/**
	 *通知ID
	 */
	protected long pNoteID;
	/**
	 *主题
	 */
	protected String pTitle;
	/**
	 *内容
	 */
	protected String pContent;
	/**
	 *开始日期
	 */
	protected java.util.Date pStartDate;
	/**
	 *结束日期
	 */
	protected java.util.Date pEndDate;
	/**
	 *通知类型
	 */
	protected String pNoteType;
	/**
	 *操作人
	 */
	protected int pOperator;
	/**
	 *操作日期
	 */
	protected java.util.Date pOperateDate;
	/**
	 *是否有效
	 */
	protected boolean pValid;
	
	protected String pAppIDs;
	/**
	 * Parsed form of pAppIDs; it stays null until setAppIDs is called, and only that method
	 * refreshes it.
	 */
	protected int[] m_pAppIDs;

	/**
	 * 设置 通知ID
	 */
	public  void setNoteID(long NoteID){
		this.pNoteID = NoteID;
	}
	
	/**
	 * 获取 通知ID
	 */
	public long getNoteID(){
		return this.pNoteID;
	}

	/**
	 * 设置 主题
	 */
	public  void setTitle(String Title){
		this.pTitle = Title;
	}
	
	/**
	 * 获取 主题
	 */
	public String getTitle(){
		return this.pTitle;
	}

	/**
	 * 设置 内容
	 */
	public  void setContent(String Content){
		this.pContent = Content;
	}
	
	/**
	 * 获取 内容
	 */
	public String getContent(){
		return this.pContent;
	}

	/**
	 * 设置 开始日期
	 */
	public  void setStartDate(java.util.Date StartDate){
		this.pStartDate = StartDate;
	}
	
	/**
	 * 获取 开始日期
	 */
	public java.util.Date getStartDate(){
		return this.pStartDate;
	}
	

	/**
	 * 设置 结束日期
	 */
	public  void setEndDate(java.util.Date EndDate){
		this.pEndDate = EndDate;
	}
	
	/**
	 * 获取 结束日期
	 */
	public java.util.Date getEndDate(){
		return this.pEndDate;
	}
	

	/**
	 * 设置 通知类型
	 */
	public  void setNoteType(String NoteType){
		this.pNoteType = NoteType;
	}
	
	/**
	 * 获取 通知类型
	 */
	public String getNoteType(){
		return this.pNoteType;
	}

	/**
	 * 设置 操作人
	 */
	public  void setOperator(int Operator){
		this.pOperator = Operator;
	}
	
	/**
	 * 获取 操作人
	 */
	public int getOperator(){
		return this.pOperator;
	}

	/**
	 * 设置 操作日期
	 */
	public  void setOperateDate(java.util.Date OperateDate){
		this.pOperateDate = OperateDate;
	}
	
	/**
	 * 获取 操作日期
	 */
	public java.util.Date getOperateDate(){
		return this.pOperateDate;
	}
	

	/**
	 * 设置 是否有效
	 */
	public  void setValid(boolean Valid){
		this.pValid = Valid;
	}
	
	/**
	 * 获取 是否有效
	 */
	public boolean getValid(){
		return this.pValid;
	}

	/**
	 * 获取 是否有效
	 */
	public boolean isValid(){
		return this.pValid;
	}
	
	public  void setAppIDs(String AppIDs){
		this.pAppIDs = AppIDs;
		if(AppIDs!=null){
			String[] datas = StringUtil.split(AppIDs,",");
			m_pAppIDs = new int[datas.length];
			for(int i =0;i<datas.length;i++){
				try{
					// A token that fails to parse becomes -1 instead of aborting the loop, so if
					// the split of "3,x,7" yields "3", "x" and "7", the array is {3, -1, 7}.
					m_pAppIDs[i] = Integer.parseInt(datas[i]);
				}catch(Exception e){
					m_pAppIDs[i] = -1;
				}
			}
		}else{
			// A null list gives an empty array, so containsAppID then answers false for every ID.
			m_pAppIDs = new int[0];
		}
	}
	

	public int[] getAppIntIDs(){
		// Returns the internal array itself, so any change a caller makes to it also changes what
		// containsAppID finds.
		return this.m_pAppIDs;
	}
	
	public boolean containsAppID(int appID){
		if(this.m_pAppIDs!=null){
			for(int i=0;i<this.m_pAppIDs.length;i++){
				if(this.m_pAppIDs[i]==appID){
					return true;
				}
			}
			return false;
		}
		return false;
	}
	
	public String getAppIDs(){
		return this.pAppIDs;
	}


}
