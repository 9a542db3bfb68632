/*
 * A tree node holding a key, a value, a next reference to its following sibling and a list of its
 * children. appendSubTreeNode adds to that list and also points the previous last child's next at
 * the new node, so the children can be walked either way.
 */
package com.renmenix.system.common;

import com.renmenix.system.interfaces.util.TreeItem;

import java.util.ArrayList;
import java.util.List;

public class TreeNode implements TreeItem {
    protected String m_key; //树结点Key,唯一标识当前结点
    protected Object m_value; //和树结点相关数据对象（dto）
    protected TreeNode m_next; //同一层链表中的下一结点
    protected List m_subitems=new ArrayList(); //子结点子链表

    public TreeNode() {
        m_next=null;
    }

    public String getKey() {
        return m_key;
    }
    public Object getValue() {
        return m_value;
    }

    public void setKey(String key) {
        m_key=key;
    }
    public void setValue(Object value) {
        m_value=value;
    }
    public void setNextTreeNode(TreeNode treenode) {
        m_next=treenode;
    }
    public TreeNode getNextTreeNode() {
        return m_next;
    }
    
    public TreeNode appendSubTreeNode(String key,Object value) {
        TreeNode subnode=new TreeNode();
        subnode.setKey(key);
        subnode.setValue(value);       
        if (m_subitems.size() > 0) {
            TreeNode lastsubnode=(TreeNode)m_subitems.get(m_subitems.size()-1);
            lastsubnode.setNextTreeNode(subnode);
        }
        m_subitems.add(subnode);
        return subnode;
    }
    
    public List getSubTreeNodeList() {
        // Returns this node's own list, so a caller that changes it changes the node's children.
        return m_subitems;
    }
    
    public String toString() {
        // Renders as "{key,value}"; a null key or value appears as "null".
        return  new StringBuffer("{")
            .append(m_key)
            .append(",")
            .append(m_value)
            .append("}")
            .toString();
    }
}
