/*
 * Static helpers that copy values between value objects, XML attributes and HTTP request
 * parameters by reflection over fields whose names start with "p". They also build HTML option
 * lists and a top menu list from dictionary, application, organisation and menu data. Most option
 * builders follow one pattern: a business object returns a DataGrid whose column 0 holds the code
 * and column 1 (column 2 for organisations) the display name, and each row becomes an escaped
 * option tag, marked selected when its code equals the given id. Several take a page type string
 * where 10 and 100 give the option list, 10000 gives only the display text, and any other number
 * gives an empty string. No state is kept between calls; each call creates its own business object
 * or asks SystemFactory for the manager.
 */
package com.renmenix.system.common;

import com.renmenix.framework.struct.DataGrid;
import com.renmenix.framework.util.ClassUtil;
import com.renmenix.framework.util.StringUtil;
import com.renmenix.framework.util.XmlUtil;
import com.renmenix.framework.vo.AbstractVO;
import com.renmenix.framework.vo.VOProperty;
import com.renmenix.system.bo.ApplicationBO;
import com.renmenix.system.bo.DictionaryBO;
import com.renmenix.system.bo.HumanBO;
import com.renmenix.system.interfaces.SystemManager;
import com.renmenix.system.interfaces.oi.AppObject;
import com.renmenix.system.interfaces.util.DictionaryTable;
import com.renmenix.system.interfaces.util.Tree;
import com.renmenix.system.interfaces.util.TreeItem;
import com.renmenix.system.runtime.SystemFactory;
import com.renmenix.system.vo.ApplicationVO;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.w3c.dom.Node;

/**
 * 此类用于私有框架的JSP页面工具类方法集合<br>
 */
public class ViewUtil {
	/**
	 * 从XML节点中获取对象的值
	 * 
	 * @param clazz
	 *          要获取的对象的类
	 * @param voNode
	 *          包含此对象的节点
	 * @return 返回要获取的对象
	 */
	public static Object getVOFromXmlNode(Class clazz, Node voNode) {
		// Everything sits in one try, so any reflection, setter or number parsing failure prints
		// the stack trace and returns null instead of a partly filled object.
		try {
			// 创建对象
			Object vo = clazz.newInstance();
			// getDeclaredFields returns the class's own fields of any visibility, while pFields
			// holds only public fields, inherited ones included, and is used for the tree id pass
			// below.
			Field[] fields = vo.getClass().getDeclaredFields();
			Field[] pFields = clazz.getFields();
			for (int i = 0; i < fields.length; i++) {
				Field field = fields[i];
				// For a field pUserName the setter looked up is setUserName taking the field's
				// exact type, and the XML attribute read is "pusername".
				if (field.getName().startsWith("p")) {
					// arg is replaced only for int, String, long and boolean fields; Date and
					// Timestamp fields take their own branch below.
					Object arg = new Object();
					Class type = field.getType();
					String fieldName = field.getName().toLowerCase();
					StringBuffer methodBuf = new StringBuffer();
					methodBuf.append("set").append(field.getName().substring(1));
					String methodName = methodBuf.toString();
					// If no public setter with exactly this parameter type exists,
					// NoSuchMethodException ends the whole conversion through the catch below.
					Method method = clazz.getMethod(methodName, new Class[] { type });
					// 获取节点中的相关属性
					String attributeValue = XmlUtil.getNodeAttributeValue(voNode,
							fieldName);

					// A missing or empty attribute for an int or long field is skipped, leaving
					// the field at its default, because new Integer("") would throw.
					boolean blank = attributeValue == null || attributeValue.length() == 0;
					if (blank && (type == int.class || type == long.class)) {
						continue;
					}
					if (type == int.class) {
						// Non-numeric text such as "abc" throws NumberFormatException here, which
						// makes the method return null.
						arg = new Integer(attributeValue);
					} else if (type == String.class) {
						arg = attributeValue;
					} else if (type == long.class) {
						arg = new Long(attributeValue);
					} else if (type == boolean.class) {
						// new Boolean gives true only for "true" in any letter case; any other
						// text, "" included, gives false.
						arg = new Boolean(attributeValue);
					}

					// A null attribute leaves the field untouched; an empty one still reaches the
					// setter, as "" for a String and false for a boolean.
					if (attributeValue != null) {
						if (!(field.getType().equals(Date.class)
								|| field.getType().equals(Timestamp.class))) {
							method.invoke(vo, new Object[] { arg });
						} else if (attributeValue.length() > 0) {
							// Date and Timestamp attributes are read as epoch milliseconds, so "0"
							// gives 1970-01-01T00:00:00Z; an empty value is skipped.
							long time = Long.parseLong(attributeValue);
							Date date = new Date(time);
							method.invoke(vo, new Object[] { date });
						}
					}
				}
			}

			Method methods[] = clazz.getMethods();
			Field _field = null;
			Method _method = null;

			// This second pass finds a public field named pTreeID in any letter case, which may be
			// inherited and so absent from the declared fields above.
			for (int i = 0; i < pFields.length; i++) {
				if (pFields[i].getName().equalsIgnoreCase("pTreeID")) {
					_field = pFields[i];
					// 查找set方法
					for (int j = 0; j < methods.length; j++) {
						// When several public setters contain "TreeID", the last one returned by
						// getMethods is kept.
						if (methods[j].getName().startsWith("set")
								&& methods[j].getName().indexOf("TreeID") != -1) {
							_method = methods[j];
						}
					}
				}
			}

			if (_field != null && _method != null) {
				String fieldName = _field.getName().toLowerCase();
				String attributeValue = XmlUtil.getNodeAttributeValue(voNode,
						fieldName);
				// The raw attribute string, or null when absent, is passed without conversion, so
				// the setter found must accept a String.
				_method.invoke(vo, new Object[] { attributeValue });
			}

			return vo;
		} catch (Exception err) {
			err.printStackTrace();
			return null;
		}
	}

	/**
	 * 把一个VO转换成一个XML节点
	 * 
	 * @param vo
	 *          vo到符合条件的类的给定对象
	 * @param tagName
	 *          xml节点名称
	 * @return 返回xml字符串
	 */
	public static String getXmlStringOfVO(Object vo, String tagName) {
		// The result is one empty element, for example <user pname="a"></user>, with one attribute
		// per "p" field, the mirror of getVOFromXmlNode.
		StringBuffer sb = new StringBuffer();
		Class clazz = vo.getClass();
		sb.append(new StringBuffer().append("<").append(tagName).toString());

		try {
			Field[] fields = clazz.getDeclaredFields();
			Field[] pFields = clazz.getFields();

			for (int i = 0; i < fields.length; i++) {
				Field field = fields[i];
				// Field pName is read through getName() and written as attribute "pname"; a
				// missing getter throws and stops further attributes.
				if (field.getName().startsWith("p")) {
					StringBuffer methodBuf = new StringBuffer();
					methodBuf.append("get").append(field.getName().substring(1));
					String methodName = methodBuf.toString();
					Method method = clazz.getMethod(methodName, null);
					Object result = method.invoke(vo, null);
					String str = "";
					// A null value is written as an empty attribute; other values are XML escaped.
					if (result != null) {
						// The class check is exact, so only Date and Timestamp instances go
						// through StringUtil.format of their millisecond value.
						if (!(result.getClass().equals(Date.class) || result.getClass()
								.equals(Timestamp.class))) {
							str = XmlUtil.escapeXml(result.toString());
						} else {
							str = StringUtil.format(((Date) result).getTime());
						}
					}
					StringBuffer buf = new StringBuffer();
					buf.append(" ").append(field.getName().toLowerCase()).append("=\"")
							.append(str).append("\"");
					sb.append(buf.toString());
				}
			}
			// Here pTreeID must match exactly, letter case included, before its getter getTreeID
			// is called.
			for (int i = 0; i < pFields.length; i++) {
				Field field = pFields[i];
				if (field.getName().equals("pTreeID")) {
					StringBuffer methodBuf = new StringBuffer();
					methodBuf.append("get").append(field.getName().substring(1));
					String methodName = methodBuf.toString();
					Method method = clazz.getMethod(methodName, null);
					Object result = method.invoke(vo, null);
					String str = "";
					if (result != null) {
						if (!(result.getClass().equals(Date.class) || result.getClass()
								.equals(Timestamp.class))) {
							str = XmlUtil.escapeXml(result.toString());
						} else {
							str = StringUtil.format(((Date) result).getTime());
						}
					}
					StringBuffer buf = new StringBuffer();
					buf.append(" ").append(field.getName().toLowerCase()).append("=\"")
							.append(str).append("\"");
					sb.append(buf.toString());
				}
			}
		} catch (Exception err) {
			// After a failure the attributes written so far are kept and the element is still
			// closed, so the caller gets a shorter tag rather than null.
			err.printStackTrace();
		}
		sb.append(">");
		sb.append(new StringBuffer().append("</").append(tagName).append(">")
				.toString());
		return sb.toString();
	}

	/**
	 * 返回字典表中的所有结果
	 * 
	 * @param tableName
	 *          字典表名称
	 * @param iD
	 *          要比较元素的编号
	 * @param pageType
	 *          判断此页面是那种类型的页面，如变更、详细、查看(10对应增加，100对应变更，10000对应显示)
	 * @return 返回结果
	 */
	public static String getDictionary(String tableName, String iD,
			String pageType) {
		DictionaryBO bo = new DictionaryBO();
		// A non-numeric or null pageType throws NumberFormatException, which is not caught in this
		// method.
		int type = Integer.parseInt(pageType); // 字符串转换为整形
		DataGrid grid = null;
		if (10 == type || 100 == type) {
			grid = bo.getDictionary(tableName);
			if (grid != null) {
				StringBuffer sb = new StringBuffer();
				for (int i = 0; i < grid.getRowCount(); i++) {
					// String.valueOf turns a null cell into the text "null", and matching is plain
					// string equality, so iD "01" does not select code "1".
					String code = String.valueOf(grid.getCellData(0, i));
					String name = String.valueOf(grid.getCellData(1, i));
					if (code.equals(iD)) {
						// Row code 3 with name Male and iD "3" gives <option value='3'
						// selected>Male</option>.
						sb.append("<option value='").append(escapeHtml(code)).append("' selected>")
								.append(escapeHtml(name)).append("</option>");
					} else {
						sb.append("<option value='").append(escapeHtml(code)).append("'>")
								.append(escapeHtml(name)).append("</option>");
					}
				}
				return sb.toString();
			} else {
				return "";
			}
		} else if (10000 == type) {
			try {
				// Display mode asks the business object for the text of a numeric id; a null or
				// non-numeric iD ends in NumberFormatException and an empty string, and the text
				// is returned unescaped.
				String name = bo.getDictionaryText(tableName, Integer.parseInt(iD));
				return name;
			} catch (NumberFormatException e) {
				return "";
			}
		} else {
			return "";
		}
	}

	/**
	 * 根据表名查询对应的字典表
	 */
	public static DictionaryTable[] getDictionaryTables(String[] table_names) {
		DictionaryBO bo = new DictionaryBO();
		// The result has one entry per requested name in the same order; a null grid is stored as
		// it is.
		DictionaryTableImpl[] tables = new DictionaryTableImpl[table_names.length];
		for (int i = 0; i < tables.length; i++) {
			DataGrid grid = bo.getDictionary(table_names[i]);
			tables[i] = new DictionaryTableImpl();
			tables[i].setTableName(table_names[i]);
			tables[i].setDataGrid(grid);
		}
		return tables;
	}

	/**
	 * 根据表名查询对应的下拉框静态数据表
	 */
	public static DictionaryTable[] getOptionTables(String[] table_names) {
		DictionaryBO bo = new DictionaryBO();
		DictionaryTableImpl[] tables = new DictionaryTableImpl[table_names.length];
		for (int i = 0; i < tables.length; i++) {
			// Same as getDictionaryTables, but each grid comes from the drop-down option data
			// instead of the dictionary.
			DataGrid grid = bo.getOptionName(table_names[i]);
			tables[i] = new DictionaryTableImpl();
			tables[i].setTableName(table_names[i]);
			tables[i].setDataGrid(grid);
		}
		return tables;
	}

	/**
	 * 返回下拉框静态数据表中的所有结果
	 * 
	 * @param tableName
	 *          下拉框静态数据表名称
	 * @return 返回结果
	 */
	public static String getOptionName(String tableName, String iD,
			String pageType) {
		DictionaryBO bo = new DictionaryBO();
		int type = Integer.parseInt(pageType); // 字符串转换为整形
		DataGrid grid = null;
		if (10 == type || 100 == type) {
			grid = bo.getOptionName(tableName);
			if (grid != null) {
				StringBuffer sb = new StringBuffer();
				for (int i = 0; i < grid.getRowCount(); i++) {
					String code = String.valueOf(grid.getCellData(0, i));
					String name = String.valueOf(grid.getCellData(1, i));
					if (code.equals(iD)) {
						sb.append("<option value='").append(escapeHtml(code)).append("' selected>")
								.append(escapeHtml(name)).append("</option>");
					} else {
						sb.append("<option value='").append(escapeHtml(code)).append("'>")
								.append(escapeHtml(name)).append("</option>");
					}
				}
				return sb.toString();
			} else {
				return "";
			}
		} else if (10000 == type) {
			// Display mode scans the grid itself and returns the unescaped name of the first row
			// whose code equals iD, or "" when none matches.
			grid = bo.getOptionName(tableName);
			if (grid != null) {
				StringBuffer sb = new StringBuffer();
				for (int i = 0; i < grid.getRowCount(); i++) {
					String code = String.valueOf(grid.getCellData(0, i));
					String name = String.valueOf(grid.getCellData(1, i));
					if (code.equals(iD)) {
						sb.append(name);
						break;
					}
				}
				return sb.toString();
			} else {
				return "";
			}
		} else {
			return "";
		}
	}

	/**
	 * 查出公共平台下设的所有子系统,用来决定安全管理中“所属系统”下拉框要列出的内容
	 * 
	 * @param appID
	 *          要比较元素的编号
	 * @param pageType
	 *          判断此页面是那种类型的页面，如变更、详细、查看(10对应增加，100对应变更，10000对应显示)
	 * @return 返回结果
	 */
	public static String getAppNameSelect(String appID, String pageType) {
		ApplicationBO bo = new ApplicationBO();
		int type = Integer.parseInt(pageType); // 字符串转换为整形
		DataGrid grid = null;
		if (10 == type || 100 == type) {
			// Builds the subsystem options the same way as getDictionary, from the grid returned
			// by getAppNameSelect.
			grid = bo.getAppNameSelect();
			if (grid != null) {
				StringBuffer sb = new StringBuffer();
				for (int i = 0; i < grid.getRowCount(); i++) {
					String code = String.valueOf(grid.getCellData(0, i));
					String name = String.valueOf(grid.getCellData(1, i));
					if (code.equals(appID)) {
						sb.append("<option value='").append(escapeHtml(code)).append("' selected>")
								.append(escapeHtml(name)).append("</option>");
					} else {
						sb.append("<option value='").append(escapeHtml(code)).append("'>")
								.append(escapeHtml(name)).append("</option>");
					}
				}
				return sb.toString();
			} else {
				return "";
			}
		} else if (10000 == type) {
			try {
				// A null or non-numeric appID returns "" instead of throwing.
				String name = bo.getAppNameSelectText(Integer.parseInt(appID));
				return name;
			} catch (NumberFormatException e) {
				return "";
			}
		} else {
			return "";
		}
	}

	/**
	 * 返回机构下拉框选项
	 * 
	 * @param orgId
	 *          要选中的机构编号
	 * @return 返回结果
	 */
	public static String getOrgSelect(String orgId) {
		HumanBO bo = new HumanBO();
		// Organisation rows give the option value from column 0 and the visible text from column
		// 2.
		DataGrid grid = bo.getOrgTreee();
		if (grid != null) {
			StringBuffer sb = new StringBuffer();
			for (int i = 0; i < grid.getRowCount(); i++) {
				String code = String.valueOf(grid.getCellData(0, i));
				String name = String.valueOf(grid.getCellData(2, i));
				sb.append("<option value='").append(escapeHtml(code));
				if (code.equals(orgId)) {
					sb.append("' selected>");
				} else {
					sb.append("'>");
				}
				sb.append(escapeHtml(name)).append("</option>");
			}
			return sb.toString();
		} else {
			return "";
		}
	}

	/**
	 * Same organisation options as getOrgSelect(String), but no option is marked selected.
	 */
	public static String getOrgSelect() {
		HumanBO bo = new HumanBO();
		DataGrid grid = bo.getOrgTreee();
		if (grid != null) {
			StringBuffer sb = new StringBuffer();
			for (int i = 0; i < grid.getRowCount(); i++) {
				String code = String.valueOf(grid.getCellData(0, i));
				String name = String.valueOf(grid.getCellData(2, i));
				sb.append("<option value='").append(escapeHtml(code)).append("'>")
						.append(escapeHtml(name)).append("</option>");
			}
			return sb.toString();
		} else {
			return "";
		}
	}

	/**
	 * 获取目前应用系统的登录列表信息
	 * 
	 * @param userID
	 *          用户编号
	 * @return 下拉框选项字符串
	 */
	public static String getApplicationList(int userID) {
		SystemManager bo = SystemFactory.getSystemManager();
		// Each option's value is the application's entry and its text the name; an empty or null
		// list gives "".
		List list = bo.getApplicationList(userID);
		if (list != null && list.size() > 0) {
			StringBuffer sb = new StringBuffer();
			for (int i = 0; i < list.size(); i++) {
				ApplicationVO app = (ApplicationVO) list.get(i);
				String entry = app.getEntry();
				String name = app.getName();
				sb.append("<option value='").append(escapeHtml(entry)).append("'>")
						.append(escapeHtml(name)).append("</option>");
			}
			return sb.toString();
		} else {
			return "";
		}
	}

	/**
	 * 获取目前应用系统的登录列表信息
	 * 
	 * @param userID
	 *          用户编号
	 * @return 下拉框选项字符串
	 */
	public static String getApplicationList(int userID, int defaultAppID) {
		SystemManager bo = SystemFactory.getSystemManager();
		List list = bo.getApplicationList(userID);
		if (list != null && list.size() > 0) {
			StringBuffer sb = new StringBuffer();
			for (int i = 0; i < list.size(); i++) {
				ApplicationVO app = (ApplicationVO) list.get(i);
				String entry = app.getEntry();
				String name = app.getName();
				int appid = app.getAppID();
				// The application whose numeric id equals defaultAppID gets the selected
				// attribute; its value is still the entry.
				if (appid == defaultAppID) {
					sb.append("<option selected value='").append(escapeHtml(entry)).append("'>")
							.append(escapeHtml(name)).append("</option>");
				} else {
					sb.append("<option value='").append(escapeHtml(entry)).append("'>")
							.append(escapeHtml(name)).append("</option>");
				}
			}
			return sb.toString();
		} else {
			return "";
		}
	}

	/**
	 * 获取目前应用系统的登录列表信息
	 * 
	 * @param userID
	 *          用户编号
	 * @return 下拉框选项字符串
	 */
	public static String getApplicationListWithAppID(int userID, int defaultAppID) {
		SystemManager bo = SystemFactory.getSystemManager();
		List list = bo.getApplicationList(userID);
		if (list != null && list.size() > 0) {
			StringBuffer sb = new StringBuffer();
			for (int i = 0; i < list.size(); i++) {
				ApplicationVO app = (ApplicationVO) list.get(i);
				app.getEntry();
				String name = app.getName();
				int appid = app.getAppID();
				// Only applications whose short name is "1" are listed, and the option value is
				// the numeric id rather than the entry.
				if ("1".equals(app.getShortName())) {
					if (appid == defaultAppID) {
						sb.append("<option selected value='").append(appid).append("'>")
								.append(escapeHtml(name)).append("</option>");
					} else {
						sb.append("<option value='").append(appid).append("'>")
								.append(escapeHtml(name)).append("</option>");
					}
				}
			}
			return sb.toString();
		} else {
			return "";
		}
	}

	/**
	 * 得到系统的顶层菜单string
	 * 
	 * @param appID
	 *          应用系统编号
	 * @param userID
	 *          用户编号
	 * @return string
	 */
	public static String getTopMenuString(int appID, int userID) {
		SystemManager bo = SystemFactory.getSystemManager();
		// Only the root's direct children become list items; deeper menu levels are not written.
		Tree tree = bo.getAppMenuTree(appID, userID);
		StringBuffer sb = new StringBuffer();
		sb.append("<ul>");
		TreeItem root = tree.getRootTreeItem();
		List toplist = tree.getSubTreeItem(root.getKey());
		for (int i = 0; i < toplist.size(); i++) {
			TreeItem item = (TreeItem) toplist.get(i);
			AppObject menu = (AppObject) item.getValue();
			String name = menu.getName();
			String link = menu.getLink();
			// The link is escaped for JavaScript first, then for HTML, since it sits in a
			// single-quoted script string inside a double-quoted attribute; link a'b becomes a\'b
			// before HTML escaping.
			sb.append(
					new StringBuffer("<li id=\"menuList\" onclick=\"tdOnClick('")
							.append(escapeHtml(escapeJs(link))).append("');menuSwap(this)\" >").toString());
			if (link == null || link.equals("")) {
				sb.append(new StringBuffer("<a href=# >").append(escapeHtml(name)).append("</a>\r\n")
						.toString());
			} else if (link.startsWith("http://")) {
				sb.append(new StringBuffer("<a href='#' >").append(escapeHtml(name)).append("</a>\r\n")
						.toString());
			} else {
				sb.append(new StringBuffer("<a href='").append(escapeHtml(link))
						.append("' target=mainFrame >").append(escapeHtml(name)).append("</a>\r\n")
						.toString());
			}
			// The closing </li> is written after every item except the last, which is followed
			// directly by </ul>.
			if (i != toplist.size() - 1) {
				sb.append("</li>\r\n");
			}
		}
		sb.append("</ul>");
		return sb.toString();
	}

	/**
	 * 把request中的参数赋给vo
	 * 
	 * @param vo
	 * @param request
	 */
	public static void transferVO(AbstractVO vo, HttpServletRequest request) {
		// Each request parameter is matched, ignoring letter case, against property names with the
		// "p" stripped, so parameter "username" fills field pUserName.
		Enumeration e = request.getParameterNames();
		List fields = getVOProperties(vo.getClass());
		while (e.hasMoreElements()) {
			String name = (String) e.nextElement();
			for (int i = 0; i < fields.size(); i++) {
				VOProperty vp = (VOProperty) fields.get(i);
				if (name.equalsIgnoreCase(vp.getName())) {
					String value = request.getParameter(name);
					// Missing or empty values are skipped, so the field keeps its current value
					// instead of being cleared.
					if (value != null && value.length() > 0) {
						Object v = ClassUtil.createObject(vp.getType(), value);
						ClassUtil.setValue(vo, vp.getName(), v, vp.getType());
					}
				}
			}
		}
	}

	/**
	 * A leading "p" is removed from every field name that has one, so pUserName becomes UserName
	 * and a field named price becomes rice; other names are kept as they are.
	 */
	public static List getVOProperties(Class clazz) {
		List list = new ArrayList();
		Field[] fields = ClassUtil.getClassFields(clazz);
		for (int i = 0; i < fields.length; i++) {
			String name = fields[i].getName();
			if (name.startsWith("p")) {
				name = name.substring(1);
			}
			VOProperty vp = new VOProperty(fields[i].getType(), name);
			list.add(vp);
		}
		return list;
	}

	/**
	 * Each single quote is doubled, so O'Brien becomes O''Brien; a null sql throws
	 * NullPointerException.
	 */
	public static String replaceSQL(String sql) {
		return sql.replaceAll("'", "''");
	}

	private static String escapeHtml(Object value) {
		// String.valueOf turns null into the text "null" before escaping.
		return XmlUtil.escapeXml(String.valueOf(value));
	}

	public static String escapeJs(String value) {
		// Backslashes are doubled before quotes are escaped, so the backslash added before a quote
		// is not doubled again; a\b'c becomes a\\b\'c.
		return String.valueOf(value).replace("\\", "\\\\").replace("'", "\\'");
	}

	/**
	 * 查出公共平台下设的所有子系统(除去下设平台),用来决定安全管理中“所属系统”下拉框要列出的内容
	 * 
	 * @param appID
	 *          要比较元素的编号
	 * @param pageType
	 *          判断此页面是那种类型的页面，如变更、详细、查看(10对应增加，100对应变更，10000对应显示)
	 * @return 返回结果
	 */
	public static String getAppNameWithoutPlatform(String appID, String pageType) {
		ApplicationBO bo = new ApplicationBO();
		int type = Integer.parseInt(pageType); // 字符串转换为整形
		DataGrid grid = null;
		if (10 == type || 100 == type) {
			// Each row costs one extra find call to load the full application, which must have a
			// numeric code in column 0.
			grid = bo.getAppNameWithoutPlatform();
			if (grid != null) {
				StringBuffer sb = new StringBuffer();
				for (int i = 0; i < grid.getRowCount(); i++) {
					ApplicationVO app = new ApplicationVO();
					app.setAppID(Integer.parseInt(String.valueOf(grid.getCellData(0, i))));
					app = (ApplicationVO) bo.find(app);
					// Only applications whose short name is "1" are offered, selected when the
					// code equals appID.
					if ("1".equals(app.getShortName())) {
						String code = String.valueOf(grid.getCellData(0, i));
						String name = String.valueOf(grid.getCellData(1, i));
						if (code.equals(appID)) {
							sb.append("<option value='").append(escapeHtml(code)).append("' selected>")
									.append(escapeHtml(name)).append("</option>");
						} else {
							sb.append("<option value='").append(escapeHtml(code)).append("'>")
									.append(escapeHtml(name)).append("</option>");
						}
					}
				}
				return sb.toString();
			} else {
				return "";
			}
		} else if (10000 == type) {
			try {
				// Display mode uses the same text lookup as getAppNameSelect, so it is not limited
				// by the short name filter.
				String name = bo.getAppNameSelectText(Integer.parseInt(appID));
				return name;
			} catch (NumberFormatException e) {
				return "";
			}
		} else {
			return "";
		}
	}

}
