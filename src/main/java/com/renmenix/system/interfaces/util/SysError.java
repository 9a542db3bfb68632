package com.renmenix.system.interfaces.util;

/**
 * <p>Description: 系统错误</p>
 */
public interface SysError {
	/**
	 * 获得系统错误代码
	 * @return 系统错误代码
	 */
	public int getCode();

	/**
	 * 获得系统错误描述
	 * @return 系统错误描述
	 */
    public String getDescription();

	/**
	 * 获得系统错误原因分析
	 * @return 系统错误原因分析
	 */
	public String getReason();

	/**
	 * 获得系统错误处理方法
	 * @return 系统错误处理方法
	 */
    public String getDisposal();

	/**
	 * 获得系统错误技术描述
	 * @return 系统错误技术描述
	 */
    public String getDetail();
}
