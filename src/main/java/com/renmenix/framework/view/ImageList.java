/*
 * Maps keys to image source strings in a HashMap; FullHtmlTreeView asks it for a node's image by
 * key and draws no image when it gets null.
 */
package com.renmenix.framework.view;

import com.renmenix.framework.NKObject;

import java.util.HashMap;
import java.util.Map;

/**
 * 图片表：按键值登记图片地址，供树视图的结点引用。
 */
public class ImageList extends NKObject {

	protected Map m_pImages = new HashMap();

	/**
	 * 登记图片；同一键值再次登记时以后一次为准。
	 */
	public void addImage(String key, String src) {
		m_pImages.put(key, src);
	}

	/**
	 * 取图片地址，未登记时为 null。
	 */
	public String getImage(String key) {
		return (String) m_pImages.get(key);
	}
}
