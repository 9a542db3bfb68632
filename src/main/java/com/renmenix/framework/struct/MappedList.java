/*
 * Keeps values in insertion order in a list, while a hash map records each key's position in that
 * list, so a lookup by key or by position goes straight to the list. The two collections must
 * change together: add appends to the list and stores the new last index, and clear empties both.
 * Keys are unique. No method here removes a single entry, so stored positions stay valid.
 */
package com.renmenix.framework.struct;

import com.renmenix.framework.NKException;
import com.renmenix.framework.NKObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 按加入顺序保存数据的序列，并以键值作为索引。
 */
public class MappedList extends NKObject implements Serializable {

	protected List m_pDataList = new ArrayList();
	protected Map m_pKeyIndexMap = new HashMap();

	public MappedList() {
	}

	public int size() {
		return m_pDataList.size();
	}

	public void clear() {
		m_pDataList.clear();
		m_pKeyIndexMap.clear();
	}

	/**
	 * 按照索引键值找到数据，没有时为 null。
	 */
	public Object get(Object key) {
		Integer index = (Integer) m_pKeyIndexMap.get(key);
		return index == null ? null : m_pDataList.get(index.intValue());
	}

	/**
	 * 按照位置找到数据。
	 */
	public Object get(int index) {
		return m_pDataList.get(index);
	}

	/**
	 * 按照索引键值找到数据的位置，没有时为 -1。
	 */
	public int getIndex(Object key) {
		Integer index = (Integer) m_pKeyIndexMap.get(key);
		return index == null ? -1 : index.intValue();
	}

	/**
	 * 添加数据；键值已存在时抛出 NKException。
	 */
	public void add(Object key, Object value) {
		if (m_pKeyIndexMap.containsKey(key))
			throw new NKException("Object '" + value + "' with key '" + key + "' has existed.");
		m_pDataList.add(value);
		// The stored index is the size after the append minus one; for example, the third value
		// added gets position 2.
		m_pKeyIndexMap.put(key, new Integer(m_pDataList.size() - 1));
	}

	public String toString() {
		return m_pDataList.toString();
	}
}
