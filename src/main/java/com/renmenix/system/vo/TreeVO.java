package com.renmenix.system.vo;

/**
 * Adds only a tree ID to the SystemElementVO fields.
 */
public class TreeVO extends SystemElementVO {
	// Public: ViewUtil writes and reads the tree ID of the application XML through getFields().
	public String pTreeID;

	public void setTreeID(String rTreeID) {
		pTreeID = rTreeID;
	}

	public String getTreeID() {
		return pTreeID;
	}
}
