/*
 * Keeps a tree of keyed nodes, with a HashMap from key to node for direct lookup and a root that
 * can be set only once. A child is added under a parent found by key, and a sibling through a
 * node's next reference. Adding a key already present returns null, so keys stay unique across the
 * whole tree. toString walks the root and its next-chain, printing each node and, recursively, its
 * child list indented by depth.
 */
package com.renmenix.system.common;

import com.renmenix.framework.util.StringUtil;
import com.renmenix.system.interfaces.util.Tree;
import com.renmenix.system.interfaces.util.TreeItem;

import java.util.HashMap;
import java.util.List;

/**
 * 树根信息映射表
 * 同时只允许有一个根结点
 */
public class TreeMap implements Tree {
  public TreeMap() {
  }

  public int size() {
    return m_items.size();
  }
  public void clear() {
    m_root=null;
    m_items.clear();
  }


  /**
   * Every node added through this class is stored here under its key, so size counts all nodes,
   * not only the root.
   */
  protected HashMap m_items=new java.util.HashMap(); //树结点对象存储表
  protected TreeNode m_root=null; //根结点

  /**
   * 已知树结点Key，查询树结点
   */
  public TreeItem getTreeItem(String key) {
    return (TreeItem)(TreeNode)m_items.get(key);
  }

  /**
   * 为树添加根结点
   * 当树已经拥有根结点时，再次添加失败
   */
  public TreeItem setRootTreeItem(String key,Object value) {
    // Null when a root already exists; clear resets the root so a new one can be set.
    if (m_root != null) return null;
    TreeNode treeNode=new TreeNode();
    treeNode.setKey(key);
    treeNode.setValue(value);
    m_items.put(key,treeNode);
    m_root=treeNode;

    return treeNode;
  }

  /**
   * 获取树的根结点
   */
  public TreeItem getRootTreeItem() {
    return m_root;
  }

  /**
   * 为树添加新结点
   */
  public TreeItem appendSubTreeItem(String ParentKey,String key,Object value) {
    if (m_items.containsKey(key)) return null;
    TreeNode p=(TreeNode)m_items.get(ParentKey);
    if (p == null) return null;
    TreeNode treeNode=p.appendSubTreeNode(key,value);
    m_items.put(key,treeNode);

    return treeNode;
  }

  /**
   * 已知树结点，返回此结点下子结点
   */
  public List getSubTreeItem(String key) {
    TreeNode treeNode=(TreeNode)m_items.get(key);
    if (treeNode == null)  return null;
    return treeNode.getSubTreeNodeList();
  }

  /**
   * 已知树结点Key，为此结点加上同一层平级关系结点
   */
  public TreeItem setNextTreeItem(String nexttoKey,String key,Object value) {
    if (m_items.containsKey(key)) return null;
    TreeNode treeNode=(TreeNode)m_items.get(nexttoKey);
    if (treeNode == null)  return null;

    // The new node is linked into the next-chain right after nexttoKey's node but is added to no
    // parent's child list. So getSubTreeItem and the nested output of toString leave it out; a
    // sibling of the root is still printed, since toString follows the root's chain.
    TreeNode newNode=new TreeNode();
    newNode.setKey(key);
    newNode.setValue(value);
    newNode.setNextTreeNode(treeNode.getNextTreeNode());
    treeNode.setNextTreeNode(newNode);
    m_items.put(key,newNode);

    return newNode;
  }

  /**
   * 获取同一层的下一结点
   */
  public TreeItem getNextTreeItem(String key) {
    TreeNode treeNode=(TreeNode)m_items.get(key);
    if (treeNode == null)  return null;
    return treeNode.getNextTreeNode();
  }

  /**
   * 将树结点添加到树视图StringBuffer中
   */
  protected void appendTreeItem(int level, TreeItem tn, StringBuffer sb) {
    // One line per node, tab-indented by depth and ended by CRLF: root A with value x and child B
    // with value y give "{A,x}\r\n\t{B,y}\r\n".
    String indent=StringUtil.repeat('\t',level);
    sb.append(indent + tn + "\r\n");
    List subnodelist=getSubTreeItem(tn.getKey());
    for (int i=0;i<subnodelist.size();i++) {
      TreeNode tmpnode=(TreeNode)subnodelist.get(i);
      appendTreeItem(level+1,tmpnode,sb);
    }
  }
  
  /**
   * 以树视图表达形式将树输出
   */
  public String toString() {
    StringBuffer sb=new StringBuffer();
    TreeItem node= m_root;
    while (node != null) {
      appendTreeItem(0,node,sb);
      node = getNextTreeItem(node.getKey());
    }
    return sb.toString();
  }

}
