/*
 * Collects tree nodes in any order and, in toString, links them by id into nested HTML lists.
 * toString first gathers every known id. It then files each added node under its parent id or,
 * when that id is unknown, at the top level after the root. appendNodes then recurses down from
 * the top list. Node text is escaped on output, and the ImageList supplies image sources by key.
 */
package com.renmenix.framework.view;

import com.renmenix.framework.NKObject;
import com.renmenix.framework.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * HTML 树视图：由 toString() 输出嵌套的 &lt;ul&gt;/&lt;li&gt; 列表。
 * <p>
 * 结点之间的父子关系在输出时才按结点编号连接，所以结点可以按任意次序加入。
 * 根结点排在最前；父结点编号找不到的结点也放在最外一层，不会丢失。
 * 打开复选框时，每个结点前有一个 name 和 value 都是结点值的复选框。
 */
public class FullHtmlTreeView extends NKObject {

	protected boolean m_bCheckBoxes = false;
	protected Node m_pRoot;
	protected List m_pNodes = new ArrayList();
	protected ImageList m_pImageList = new ImageList();

	/**
	 * 树结点。
	 */
	protected static class Node {
		/**
		 * newNode is the only place these fields are set, and appendNodes reads them; the root has
		 * a null parentID.
		 */
		String parentID, id, value, text, imageKey, href, target;
	}

	public void setCheckBoxes(boolean checkBoxes) {
		m_bCheckBoxes = checkBoxes;
	}

	public ImageList getImageList() {
		return m_pImageList;
	}

	/**
	 * 设置根结点，再次设置时替换原来的根结点。
	 * @param imageKey 图片表中的键值，null 或未登记时不显示图片
	 * @param href 结点文字的链接，null 时文字不加链接
	 * @param target 链接打开的窗口或框架，null 时不指定
	 */
	public void setRoot(String id, String value, String text, String imageKey, String href, String target) {
		m_pRoot = newNode(null, id, value, text, imageKey, href, target);
	}

	/**
	 * 在编号为 parentID 的结点下加入一个结点，参数含义同 setRoot。
	 */
	public void add(String parentID, String id, String value, String text, String imageKey, String href, String target) {
		m_pNodes.add(newNode(parentID, id, value, text, imageKey, href, target));
	}

	/**
	 * 输出整棵树的 HTML。
	 */
	public String toString() {
		// All ids, the root's included, are gathered first, so a child added before its parent
		// still finds it.
		Set ids = new HashSet();
		if (m_pRoot != null)
			ids.add(m_pRoot.id);
		for (int i = 0; i < m_pNodes.size(); i++)
			ids.add(((Node) m_pNodes.get(i)).id);

		List top = new ArrayList();
		Map children = new HashMap();
		if (m_pRoot != null)
			top.add(m_pRoot);
		for (int i = 0; i < m_pNodes.size(); i++) {
			Node node = (Node) m_pNodes.get(i);
			// A node whose parentID matches no gathered id goes to the top level. For example,
			// with root r, a node a under r and a node b under x, a is nested in r and b sits
			// beside r.
			if (!ids.contains(node.parentID)) {
				top.add(node);
				continue;
			}
			// Children keep their insertion order under each parent. If several nodes share an id,
			// each of them renders all children filed under that id.
			List list = (List) children.get(node.parentID);
			if (list == null)
				children.put(node.parentID, list = new ArrayList());
			list.add(node);
		}
		StringBuffer buf = new StringBuffer();
		buf.append("<ul>\r\n");
		appendNodes(buf, top, children);
		return buf.append("</ul>").toString();
	}

	private void appendNodes(StringBuffer buf, List nodes, Map children) {
		for (int i = 0; i < nodes.size(); i++) {
			Node node = (Node) nodes.get(i);
			buf.append("<li>");
			if (m_bCheckBoxes) {
				// With checkboxes on, the escaped node value serves as both name and value, so a
				// form submits each ticked node under its own value.
				String value = StringUtil.escapeHtml(node.value);
				buf.append("<input type=\"checkbox\" name=\"").append(value)
					.append("\" value=\"").append(value).append("\">");
			}
			// An image is drawn only when the node has a key and the ImageList has a source for
			// it.
			String src = node.imageKey == null ? null : m_pImageList.getImage(node.imageKey);
			if (src != null)
				buf.append("<img src=\"").append(StringUtil.escapeHtml(src)).append("\" border=\"0\">");
			if (node.href != null) {
				buf.append("<a href=\"").append(StringUtil.escapeHtml(node.href)).append('"');
				if (node.target != null)
					buf.append(" target=\"").append(StringUtil.escapeHtml(node.target)).append('"');
				buf.append('>').append(StringUtil.escapeHtml(node.text)).append("</a>");
			} else {
				buf.append(StringUtil.escapeHtml(node.text));
			}
			// A nested list is written only for nodes with children, and it goes inside the li
			// before the li closes.
			List list = (List) children.get(node.id);
			if (list != null) {
				buf.append("\r\n<ul>\r\n");
				appendNodes(buf, list, children);
				buf.append("</ul>\r\n");
			}
			buf.append("</li>\r\n");
		}
	}

	/**
	 * Shared by setRoot and add, so the root and ordinary nodes have the same shape.
	 */
	private static Node newNode(String parentID, String id, String value, String text, String imageKey, String href, String target) {
		Node node = new Node();
		node.parentID = parentID;
		node.id = id;
		node.value = value;
		node.text = text;
		node.imageKey = imageKey;
		node.href = href;
		node.target = target;
		return node;
	}
}
