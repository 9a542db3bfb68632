/*
 * Task whose execute() runs LogBO.DataMove and logs a start message and a success or failure
 * message; main runs the same move directly, without logging.
 */
package com.renmenix.system.task;

import com.renmenix.framework.runtime.Task;
import com.renmenix.system.bo.LogBO;

public class InterfacesImportTask extends Task
{
	/**
	 * 业务管理类
	 */
	private LogBO bo = new LogBO();

	/** 
	 * 将同步结果转为描述文字
	 */
	private String toResultString(boolean result){

		return (result == true ? "同步成功!" : "同步失败!");
	}


	public boolean execute()
	{		
		log("开始同步...");
		// The boolean from DataMove is both logged as text and returned as the task's result.
		boolean result = bo.DataMove();
		log(toResultString(result));
		return result;
	}
	

	public static void main(String[] args)
	{
		LogBO bo = new LogBO();
		bo.DataMove();
	}
}
