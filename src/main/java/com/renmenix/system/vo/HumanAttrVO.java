/*
 * Extension attribute tied to one human through pHumanID.
 */
package com.renmenix.system.vo;

import com.renmenix.system.interfaces.oi.HumanAttr;

public class HumanAttrVO extends ExtendInfoVO implements HumanAttr {
	protected int pHumanID;

	public void setHumanID(int HumanID) {
		pHumanID = HumanID;
	}

	public int getHumanID() {
		return pHumanID;
	}
}
