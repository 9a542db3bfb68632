/*
 * Reads dictionary-table data through the DictionaryDAO installed by the constructor: as text for
 * a table, id and page type, as a grid, as option names, or as one entry's text. Each method
 * clears Error, opens the DAO, makes one DictionaryDAO call, records code -1000 with the table
 * name in Error on an exception, and closes the DAO in finally. A failure returns null, except in
 * getDictionaryText, which returns an empty string.
 */
package com.renmenix.system.bo;

import com.renmenix.framework.bo.AbstractRdbBO;
import com.renmenix.framework.struct.DataGrid;
import com.renmenix.system.dao.DictionaryDAO;

public class DictionaryBO extends AbstractRdbBO {

	public DictionaryBO() {
		super();
		super.setDAO(new DictionaryDAO());
	}

	/**
	 * 获得字典表数据。
	 */
	public String getDictionary(String tableName, String iD, String pageType) {
		Error.clear();
		String result = null;
		try {
			dao.open();
			result = ((DictionaryDAO) dao).getDictionary(tableName, iD,pageType);
		} catch (Exception e) {
			Error.setCode(-1000);
			Error.setDescription("读取字典表信息错误。");
			Error.setReason(new StringBuffer("发生异常：").append(e.toString()).toString());
			Error.setDisposal("请检查数据库连接情况。");
			// The detail lines record all three arguments so the failed lookup can be reproduced.
			Error.appendDetailLN(new StringBuffer("tableName = ").append(tableName).toString());
			Error.appendDetailLN(new StringBuffer("iD = ").append(iD).toString());
			Error.appendDetailLN(new StringBuffer("pageType = ").append(pageType).toString());
			e.printStackTrace();
			// Returning here still closes the DAO through finally.
			return  null;
		} finally {
			dao.close();
		}
		return result;
	}

	/**
	 * 获得字典表数据。
	 */
	public DataGrid getDictionary(String tableName) {
		Error.clear();
		DataGrid result = null;
		try {
			dao.open();
			// On failure result stays null, with Error set.
			result = ((DictionaryDAO) dao).getDictionary(tableName);
		} catch (Exception e) {
			Error.setCode(-1000);
			Error.setDescription("读取字典表信息错误。");
			Error.setReason(new StringBuffer("发生异常：").append(e.toString()).toString());
			Error.setDisposal("请检查数据库连接情况。");
			Error.setDetail(new StringBuffer("tableName = ").append(tableName).toString());
			e.printStackTrace();
		} finally {
			dao.close();
		}
		return result;
	}
	
	/**
	 * 获得下拉选项数据。
	 */
	public DataGrid getOptionName(String tableName) {
		Error.clear();
		DataGrid result = null;
		try {
			dao.open();
			// Same flow as getDictionary(String), but it asks the DAO for option names.
			result = ((DictionaryDAO) dao).getOptionName(tableName);
		} catch (Exception e) {
			Error.setCode(-1000);
			Error.setDescription("读取下拉选项信息错误。");
			Error.setReason(new StringBuffer("发生异常：").append(e.toString()).toString());
			Error.setDisposal("请检查数据库连接情况。");
			Error.setDetail(new StringBuffer("tableName = ").append(tableName).toString());
			e.printStackTrace();
		} finally {
			dao.close();
		}
		return result;
	}
	
	/**
	 * 获得字典表中一条数据。
	 */
	public String getDictionaryText(String tableName, int id) {
		Error.clear();
		// result starts as the empty string, so a failed lookup returns "" rather than null, and
		// only Error separates a failure from an empty entry.
		String result = "";
		try {
			dao.open();
			result = ((DictionaryDAO) dao).getDictionaryText(tableName, id);
		} catch (Exception e) {
			Error.setCode(-1000);
			Error.setDescription("读取字典表信息错误。");
			Error.setReason(new StringBuffer("发生异常：").append(e.toString()).toString());
			Error.setDisposal("请检查数据库连接情况。");
			Error.appendDetailLN(new StringBuffer("tableName = ").append(tableName).toString());
			Error.appendDetailLN(new StringBuffer("id = ").append(id).toString());
			e.printStackTrace();
		} finally {
			dao.close();
		}
		return result;
	}

}
