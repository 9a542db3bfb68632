package com.renmenix.framework.bo;

/**
 * 业务管理器的标记接口。
 */
public interface AbstractManager {
}
