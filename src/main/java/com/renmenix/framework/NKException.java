package com.renmenix.framework;

/**
 * 框架的运行时异常，调用者不必声明。
 */
public class NKException extends RuntimeException {

	public NKException(String message) {
		super(message);
	}
}
