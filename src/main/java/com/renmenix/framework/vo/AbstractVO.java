/*
 * Base class for value objects. VOUtil finds the properties as fields named p followed by a
 * capital letter, and a separate map holds extra runtime attributes. toString lists each
 * property's value through VOUtil.getValue.
 */
package com.renmenix.framework.vo;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * 值对象的基类。名为 p&lt;Name&gt; 的字段是它的属性；attributes 保存不入库的运行时属性。
 */
public class AbstractVO implements Serializable {

	protected Map attributes = new HashMap();

	public AbstractVO() {
	}

	public void setAttribute(String name, Object value) {
		attributes.put(name, value);
	}

	/**
	 * 以 类名{属性=值, ...} 的形式表示。
	 */
	public String toString() {
		StringBuffer buf = new StringBuffer(getClass().getName()).append('{');
		String[] names = VOUtil.getPropertyNames(getClass());
		for (int i = 0; i < names.length; i++) {
			if (i > 0)
				buf.append(", ");
			// Each property needs a public get or is method; otherwise VOUtil.getValue throws
			// DAOException and toString fails.
			buf.append(names[i]).append('=').append(VOUtil.getValue(this, names[i]));
		}
		return buf.append('}').toString();
	}
}
