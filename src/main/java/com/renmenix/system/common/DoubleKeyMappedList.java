/*
 * Stores values in insertion order and indexes each one under two separate keys, so a value can be
 * found by either key or by position. add records both keys against the same list index. No method
 * removes a single entry, so stored indexes stay valid until clear empties all three structures
 * together.
 */
package com.renmenix.system.common;

import com.renmenix.framework.NKException;
import com.renmenix.framework.NKObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 此类的实例持有一个数据序列和两个以键值作为索引的索引表。
 */
public class DoubleKeyMappedList extends NKObject implements Serializable {

	/**
	 * Position list. Both maps hold Integer indexes into it, not the values themselves.
	 */
	protected List m_pDataList;
	protected Map m_pKeyIndexMap;
	protected Map m_pKeyIndexMap2;
	
	/**
	 * 构造函数，指定容量的大小。
	 */
	public DoubleKeyMappedList(int initialCapacity){
		
		m_pDataList = new ArrayList(initialCapacity);
		m_pKeyIndexMap = new HashMap(initialCapacity);
		m_pKeyIndexMap2 = new HashMap(initialCapacity);
	}
	
	/**
	 * 构造函数，没有指定容量的大小。
	 */
	public DoubleKeyMappedList(){
		
		m_pDataList = new ArrayList();
		m_pKeyIndexMap = new HashMap();
		m_pKeyIndexMap2 = new HashMap();
	}
	
	/**
	 * 获得数据的大小。
	 */	
	public int size() {

		return m_pDataList.size();
	}

	/**
	 * 判断此数据类是否为空。
	 */	
	public boolean isEmpty() {

		return m_pDataList.isEmpty();
	}

	/**
	 * 判断此数据类中是否含有某个键值。
	 */	
	public boolean containsKey(Object key) {
		
		return m_pKeyIndexMap.containsKey(key);
	}
	
	/**
	 * 判断此数据类中是否含有某个键值。
	 */	
	public boolean containsKey2(Object key) {
		
		return m_pKeyIndexMap2.containsKey(key);
	}
	
	/**
	 * 判断此数据类中是否含有某个对象。
	 */	
	public boolean containsValue(Object value) {

		// Scans the list using equals, so the cost grows with the number of entries.
		return m_pDataList.contains(value);
	}

	/**
	 * 清空数据。
	 */	
	public void clear() {

		m_pDataList.clear();
		m_pKeyIndexMap.clear();
		m_pKeyIndexMap2.clear();
	}

	/**
	 * 获得索引键值的列表。
	 */	
	public Set keySet() {

		return m_pKeyIndexMap.keySet();
	}
	
	/**
	 * 获得索引键值的列表。
	 */	
	public Set keySet2() {

		return m_pKeyIndexMap2.keySet();
	}

	/**
	 * 按照索引键值找到数据。
	 */	
	public Object get(Object key) {
		
		Object obj = null;
		// Looks up the position first. An unknown key gives null, and so does a key stored with a
		// null value.
		Integer index = (Integer)m_pKeyIndexMap.get(key);
		if (index != null)
			obj = m_pDataList.get(index.intValue());
		return obj;
	}
	
	/**
	 * 按照索引键值找到数据。
	 */	
	public Object get2(Object key) {
		
		Object obj = null;
		Integer index = (Integer)m_pKeyIndexMap2.get(key);
		if (index != null)
			obj = m_pDataList.get(index.intValue());
		return obj;
	}

	/**
	 * 按照索引键值找到数据的索引位置。
	 */	
	public int getIndex(Object key) {
		
		// -1 marks a missing key, since real indexes start at 0.
		int index = -1;
		Integer i = (Integer)m_pKeyIndexMap.get(key);
		if (i != null)
			index = i.intValue();
		return index;
	}
	
	/**
	 * 按照索引键值找到数据的索引位置。
	 */	
	public int getIndex2(Object key) {
		
		int index = -1;
		Integer i = (Integer)m_pKeyIndexMap2.get(key);
		if (i != null)
			index = i.intValue();
		return index;
	}
	
	/**
	 * 按照索引位置值找到数据。
	 */	
	public Object get(int index) {
		
		// A bad position throws IndexOutOfBoundsException from the list instead of returning null.
		// An int argument such as get(0) picks this overload, while a boxed Integer picks
		// get(Object) and is treated as a key.
		Object obj = m_pDataList.get(index);
		return obj;
	}
	
	/**
	 * 添加数据。
	 */	
	public void add(Object key, Object key2, Object value) {

		// Both keys are checked before anything changes, so a duplicate in either one leaves the
		// list and maps untouched. For example, after add("a", "x", v1), calling add("b", "x", v2)
		// throws on key2 and v1 stays the only entry.
		if (containsKey(key))
			throw new NKException("Object '" + value + "' with key '" + key + "' has existed.");
		if (containsKey2(key2))
			throw new NKException("Object '" + value + "' with key2 '" + key2 + "' has existed.");
		m_pDataList.add(value);
		// The new index is the size minus one: with two entries already stored it is 2, and both
		// keys map to it.
		Integer index = new Integer(m_pDataList.size() - 1);
		m_pKeyIndexMap.put(key, index);
		m_pKeyIndexMap2.put(key2, index);
	}
	
	/**
	 * 将此数据类表示成对象数组。
	 * 
	 * @return 表示此类数据的对象数组。
	 */
	public Object[] toArray() {
		
		return m_pDataList.toArray();
	}

	/**
	 * 将此数据类表示成一个字符串。
	 * 
	 * @return 表示此类数据的字符串。
	 */
	public String toString() {

		return m_pDataList.toString();
	}

	/**
	 * 此数据类的哈希码。
	 * 
	 * @return 应用于基于哈希的集合 (例如 java.util.Hashtable) 中时，提供更好性能的整数。
	 */
	public int hashCode() {

		return m_pDataList.hashCode();
	}
}
