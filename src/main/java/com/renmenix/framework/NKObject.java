package com.renmenix.framework;

/**
 * 框架中所有对象的基类。
 */
public class NKObject {

	public NKObject() {
	}
}
