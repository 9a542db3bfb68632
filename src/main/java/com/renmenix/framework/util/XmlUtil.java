/*
 * DOM helpers for reading XML: parse a stream with a given character encoding, pick direct child
 * elements by tag name, read an attribute, and escape text through StringUtil. The lookups accept
 * a null node and then give an empty list or null. This lets a caller chain them on the result of
 * getSubNodeByTagName without checks.
 */
package com.renmenix.framework.util;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/**
 * XML 工具：解析文档、查找子节点、读属性和转义。
 */
public class XmlUtil {

	/**
	 * 按指定编码解析流中的 XML 文档，之后关闭流；失败时为 null。
	 */
	public static Document parseXml(InputStream in, String encoding) {
		try {
			// The parser reads from a character reader, so the given encoding takes precedence
			// over any encoding named in the XML declaration.
			InputSource source = new InputSource(new InputStreamReader(in, encoding));
			return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(source);
		} catch (Exception e) {
			// Errors are printed and swallowed, so callers must check the result for null.
			System.out.println(new StringBuffer("XmlUtil.parseXml():").append(e).toString());
			return null;
		} finally {
			// The stream is closed even on failure; the caller gives up ownership of it.
			try {
				in.close();
			} catch (Exception e) {
			}
		}
	}

	/**
	 * 第一个指定名称的直接子元素，没有时为 null。
	 */
	public static Node getSubNodeByTagName(Node node, String tag) {
		List list = getSubNodesByTagName(node, tag);
		return list.size() > 0 ? (Node) list.get(0) : null;
	}

	/**
	 * 指定名称的全部直接子元素，不会为 null。
	 */
	public static List getSubNodesByTagName(Node node, String tag) {
		List list = new ArrayList();
		if (node == null)
			return list;
		NodeList children = node.getChildNodes();
		for (int i = 0; i < children.getLength(); i++) {
			Node child = children.item(i);
			// Only direct children are checked, and text and comment nodes are skipped. tag must
			// be non-null.
			if (child.getNodeType() == Node.ELEMENT_NODE && tag.equals(child.getNodeName()))
				list.add(child);
		}
		return list;
	}

	/**
	 * 节点的属性值，没有时为 null。
	 */
	public static String getNodeAttributeValue(Node node, String name) {
		// Non-element nodes such as text nodes have no attribute map, which is why this check
		// exists.
		if (node == null || node.getAttributes() == null)
			return null;
		Node attr = node.getAttributes().getNamedItem(name);
		return attr == null ? null : attr.getNodeValue();
	}

	public static String escapeXml(String s) {
		return StringUtil.escapeHtml(s);
	}
}
