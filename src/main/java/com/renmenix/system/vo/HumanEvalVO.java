/*
 * Evaluation record tied to one human through pHumanID.
 */
package com.renmenix.system.vo;

import com.renmenix.system.interfaces.oi.HumanEval;

public class HumanEvalVO extends EvaluateInfoVO implements HumanEval {
	protected int pHumanID;

	public void setHumanID(int HumanID) {
		pHumanID = HumanID;
	}

	public int getHumanID() {
		return pHumanID;
	}
}
