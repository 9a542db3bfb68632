package com.renmenix.system.vo;

/**
 * Adds only a tree ID to the SystemElementVO fields.
 */
public class TreeVO extends SystemElementVO {
	protected String pTreeID;

	public void setTreeID(String rTreeID) {
		pTreeID = rTreeID;
	}

	public String getTreeID() {
		return pTreeID;
	}
}
