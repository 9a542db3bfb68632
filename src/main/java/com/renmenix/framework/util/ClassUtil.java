/*
 * Reflection helpers that collect the declared fields of a class hierarchy, convert trimmed text
 * into a few value types, and invoke a named public method. Checked reflection failures are
 * rewrapped as NKException. setValue builds a setter name and goes through call.
 */
package com.renmenix.framework.util;

import com.renmenix.framework.NKException;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 反射工具：取字段、按文本创建值、调用方法。
 */
public class ClassUtil {

	/**
	 * 取得类及其父类声明的全部字段，父类的在前。
	 */
	public static Field[] getClassFields(Class clazz) {
		List list = new ArrayList();
		for (Class c = clazz; c != null && c != Object.class; c = c.getSuperclass()) {
			Field[] fields = c.getDeclaredFields();
			// The loop walks from the subclass upward and inserts each class's fields at the front
			// in reverse order. This keeps each class's declaration order and puts ancestors
			// first; for B extends A, the result is A's fields and then B's.
			for (int i = fields.length - 1; i >= 0; i--)
				list.add(0, fields[i]);
		}
		return (Field[]) list.toArray(new Field[list.size()]);
	}

	/**
	 * 把文本转换成指定类型的值（int、long、double、boolean、String、Date）。
	 */
	public static Object createObject(Class type, String text) {
		if (text == null)
			return null;
		String s = text.trim();
		try {
			if (type == int.class || type == Integer.class)
				return new Integer(s);
			if (type == long.class || type == Long.class)
				return new Long(s);
			if (type == double.class || type == Double.class)
				return new Double(s);
			if (type == boolean.class || type == Boolean.class)
				return Boolean.valueOf("1".equals(s) || "true".equalsIgnoreCase(s));
			if (java.util.Date.class.isAssignableFrom(type))
				return new SimpleDateFormat(s.length() > 10 ? "yyyy-MM-dd HH:mm:ss" : "yyyy-MM-dd").parse(s);
		} catch (Exception e) {
			throw new NKException("Can't convert '" + text + "' to " + type.getName() + ": " + e);
		}
		// Any type not listed above, String included, gets back the original text without
		// trimming.
		return text;
	}

	/**
	 * 调用 target 的 set&lt;property&gt;(type) 方法。
	 */
	public static void setValue(Object target, String property, Object value, Class type) {
		// The property name is appended as given, so the caller supplies the capitalisation (Name
		// for setName). The method is looked up by its exact parameter type.
		call(target, "set" + property, new Class[] { type }, new Object[] { value });
	}

	/**
	 * 调用 target 的指定方法（包括父类的公共方法）。
	 */
	public static Object call(Object target, String method, Class[] types, Object[] args) {
		try {
			Method m = target.getClass().getMethod(method, types);
			return m.invoke(target, args);
		} catch (InvocationTargetException e) {
			Throwable t = e.getTargetException();
			// Unchecked exceptions thrown by the invoked method pass through unchanged; checked
			// ones are wrapped and keep only their text.
			if (t instanceof RuntimeException)
				throw (RuntimeException) t;
			throw new NKException(t.toString());
		} catch (Exception e) {
			throw new NKException(e.toString());
		}
	}
}
