/*
 * Reflection layer between value objects, JDBC results and PreparedSQL. Property names come from
 * p-prefixed fields and are cached per class, and accessors are found by name ignoring case. fill
 * copies a result row into a VO through its setters. bind and bindKeys turn VO values into SQL
 * parameters, and keyCondition builds the matching WHERE clause. Reflection failures surface as
 * DAOException. keyCondition and bindKeys must get the keys in the same order so that each ? lines
 * up with its value.
 */
package com.renmenix.framework.vo;

import com.renmenix.framework.dao.DAOException;
import com.renmenix.framework.dao.PreparedSQL;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * VO 工具：属性的读写，以及记录与 VO 之间的转换。
 */
public class VOUtil {

	/**
	 * Cache from Class to property-name array. Access goes through the synchronized
	 * getPropertyNames, and the cached arrays are handed to callers directly.
	 */
	private static Map m_pNames = new HashMap();

	/**
	 * 给新建的 VO 设初值：字符串属性为空串，日期属性为当前时间。
	 */
	public static void initializeVO(AbstractVO vo) {
		String[] names = getPropertyNames(vo.getClass());
		for (int i = 0; i < names.length; i++) {
			Method setter = getSetter(vo.getClass(), names[i]);
			if (setter == null)
				continue;
			// Only String and Date properties get defaults; properties of other types keep their
			// initial field values.
			Class type = setter.getParameterTypes()[0];
			if (type == String.class)
				invoke(vo, setter, "");
			else if (type == Date.class)
				invoke(vo, setter, new Date());
		}
	}

	/**
	 * 类及其父类中名为 p&lt;Name&gt; 的非静态字段对应的属性名 Name。
	 */
	public static synchronized String[] getPropertyNames(Class clazz) {
		String[] names = (String[]) m_pNames.get(clazz);
		if (names != null)
			return names;
		List list = new ArrayList();
		// Fields of the subclass come before those of its superclasses here, the reverse of
		// ClassUtil.getClassFields.
		for (Class c = clazz; c != null && c != Object.class; c = c.getSuperclass()) {
			Field[] fields = c.getDeclaredFields();
			// For example, fields pName and pAge give Name and Age, while p, pa and a static pX
			// are skipped.
			for (int i = 0; i < fields.length; i++) {
				String name = fields[i].getName();
				if (!Modifier.isStatic(fields[i].getModifiers()) && name.length() > 1 && name.charAt(0) == 'p'
						&& Character.isUpperCase(name.charAt(1)))
					list.add(name.substring(1));
			}
		}
		names = (String[]) list.toArray(new String[list.size()]);
		m_pNames.put(clazz, names);
		return names;
	}

	/**
	 * 按名称（不分大小写）找 set 方法，没有时为 null。
	 */
	public static Method getSetter(Class clazz, String name) {
		return findMethod(clazz, "set" + name, 1);
	}

	private static Method findMethod(Class clazz, String name, int params) {
		Method[] methods = clazz.getMethods();
		for (int i = 0; i < methods.length; i++) {
			// The first public method that matches the name ignoring case and has the right
			// parameter count wins. With overloaded one-parameter setters, the winner depends on
			// the order getMethods returns, which is unspecified.
			if (methods[i].getName().equalsIgnoreCase(name) && methods[i].getParameterTypes().length == params)
				return methods[i];
		}
		return null;
	}

	/**
	 * 通过 get 或 is 方法读取属性值。
	 */
	public static Object getValue(Object vo, String name) {
		Method getter = findMethod(vo.getClass(), "get" + name, 0);
		if (getter == null)
			getter = findMethod(vo.getClass(), "is" + name, 0);
		if (getter == null)
			throw new DAOException("No getter for property " + name + " of " + vo.getClass().getName());
		return invoke(vo, getter, null);
	}

	public static Object invoke(Object vo, Method method, Object arg) {
		try {
			// A null argument to a method without parameters means no arguments; for a setter,
			// null is passed as the value.
			return method.invoke(vo, arg == null && method.getParameterTypes().length == 0 ? new Object[0] : new Object[] { arg });
		} catch (Exception e) {
			throw new DAOException(new StringBuffer(method.getName()).append(": ").append(e).toString());
		}
	}

	/**
	 * 把文本值转换为 set 方法的参数类型。
	 */
	public static Object convert(String value, Class type) {
		if (type == int.class || type == Integer.class)
			return new Integer(new java.math.BigDecimal(value).intValue());
		if (type == long.class || type == Long.class)
			return new Long(new java.math.BigDecimal(value).longValue());
		// Any other type gets the text unchanged, so a setter expecting some other type fails
		// inside invoke with DAOException.
		return value;
	}

	/**
	 * 把当前记录中有对应 set 方法的列写入 VO；NULL 不改变基本类型的属性。
	 */
	public static void fill(Object vo, ResultSet rs) throws SQLException {
		ResultSetMetaData md = rs.getMetaData();
		for (int i = 1; i <= md.getColumnCount(); i++) {
			// Column labels match setters ignoring case, so a label NAME finds setName. Columns
			// without a setter are skipped.
			Method setter = getSetter(vo.getClass(), md.getColumnLabel(i));
			if (setter == null)
				continue;
			Class type = setter.getParameterTypes()[0];
			Object value;
			// Dates are read as timestamps so the time of day is kept, and the Timestamp is passed
			// to the Date setter.
			if (type == String.class)
				value = rs.getString(i);
			else if (Date.class.isAssignableFrom(type))
				value = rs.getTimestamp(i);
			else {
				String s = rs.getString(i);
				if (s == null) {
					// A primitive setter cannot take null, so the property keeps its current
					// value.
					if (type.isPrimitive())
						continue;
					value = null;
				} else if (type == boolean.class || type == Boolean.class)
					value = Boolean.valueOf("1".equals(s) || "true".equalsIgnoreCase(s));
				else if (type == double.class || type == Double.class)
					value = new Double(s);
				else
					value = convert(s, type);
			}
			invoke(vo, setter, value);
		}
	}

	/**
	 * 绑定一个属性值：布尔值为 1/0，int 的最小值为 NULL。
	 */
	public static void bind(PreparedSQL sql, int index, Object value) {
		if (value == null)
			sql.setValue(index, (String) null);
		else if (value instanceof Boolean)
			sql.setValue(index, ((Boolean) value).booleanValue() ? 1 : 0);
		else if (value instanceof Integer)
			if (((Integer) value).intValue() == Integer.MIN_VALUE)
				sql.setValue(index, (String) null);
			else
				sql.setValue(index, ((Integer) value).intValue());
		else if (value instanceof Long)
			sql.setValue(index, ((Long) value).longValue());
		else if (value instanceof Date)
			sql.setValue(index, (Date) value);
		else
			sql.setValue(index, value.toString());
	}

	/**
	 * Binds the key values to consecutive parameters from start; start 3 with keys A and B uses
	 * parameters 3 and 4.
	 */
	public static void bindKeys(Object vo, String[] keys, PreparedSQL sql, int start) {
		for (int i = 0; i < keys.length; i++)
			bind(sql, start + i, getValue(vo, keys[i]));
	}

	/**
	 * 主键条件，如 A=? AND B=?。
	 */
	public static String keyCondition(String[] keys) {
		StringBuffer buf = new StringBuffer();
		for (int i = 0; i < keys.length; i++) {
			if (i > 0)
				buf.append(" AND ");
			// Key names go into the SQL text as given, so {ID, CODE} gives ID=? AND CODE=?. An
			// empty array gives an empty string.
			buf.append(keys[i]).append("=?");
		}
		return buf.toString();
	}

	public static boolean contains(String[] names, String name) {
		for (int i = 0; i < names.length; i++) {
			// Matching ignores case, like the lookup of getters and setters.
			if (names[i].equalsIgnoreCase(name))
				return true;
		}
		return false;
	}
}
