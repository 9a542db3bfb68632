package com.renmenix.system.interfaces.util;

import java.util.List;

/**
 * <p>Description: 树(可以表示为 List 结构，也可以表示为 Tree 结构)</p>
 */
public interface Tree {
	/**
	 * 获得根节点项(Key 固定为""，Value不固定)
	 * @return 根节点项(Key 固定为""，Value不固定)
	 */
    public TreeItem getRootTreeItem();

	/**
	 * 获得唯一键值为 key 的下级树项列表(Key 和 Value 均不固定)
	 * @param key 唯一键值
	 * @return 下级树项列表(Key 和 Value 均不固定)
	 */
    public List   getSubTreeItem(String key);

    /**
     * 获得唯一键值为 key 的下一级树项(Key 和 Value 均不固定)
     * @param key 唯一键值
     * @return 下一级树项(Key 和 Value 均不固定)
     */
    public TreeItem getNextTreeItem(String key);

	/**
	 * 获得唯一键值为 key 的树项(Key 和 Value 均不固定)
	 * @param key 唯一键值
	 * @return 树项(Key 和 Value 均不固定)
	 */
    public TreeItem getTreeItem(String key);
}
