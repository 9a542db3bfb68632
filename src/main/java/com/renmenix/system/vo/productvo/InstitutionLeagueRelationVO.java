package com.renmenix.system.vo.productvo;

import com.renmenix.system.vo.SystemElementVO;

import java.util.Date;

/**
 * Carries pInstitutionID and pBranchID with a pType code. Nothing here checks that either id
 * refers to an existing record.
 */
public class InstitutionLeagueRelationVO extends SystemElementVO {
	protected int pOperator;
	protected Date pOperateDate;
	protected Date pModifiedTime;
	protected long pILRelationID;
	protected long pInstitutionID;
	protected long pBranchID;
	protected int pType;
	
	public InstitutionLeagueRelationVO() {
	}

	/**
	 * @param Operator The operator to set.
	 */
	public void setOperator(int Operator) {
		this.pOperator = Operator;
	}

	/**
	 * @return Returns the operator.
	 */
	public int getOperator() {
		return pOperator;
	}

	/**
	 * @param OperateDate The operateDate to set.
	 */
	public void setOperateDate(Date OperateDate) {
		this.pOperateDate = OperateDate;
	}

	/**
	 * @return Returns the operateDate.
	 */
	public Date getOperateDate() {
		return pOperateDate;
	}

	/**
	 * @param ModifiedTime The modifiedTime to set.
	 */
	public void setModifiedTime(Date ModifiedTime) {
		this.pModifiedTime = ModifiedTime;
	}

	/**
	 * @return Returns the modifiedTime.
	 */
	public Date getModifiedTime() {
		return pModifiedTime;
	}

	/**
	 * @param ILRelationID The iLRelationID to set.
	 */
	public void setILRelationID(long ILRelationID) {
		// Because the name begins with two capitals, bean introspection names this property
		// "ILRelationID", not "iLRelationID".
		this.pILRelationID = ILRelationID;
	}

	/**
	 * @return Returns the iLRelationID.
	 */
	public long getILRelationID() {
		return pILRelationID;
	}

	/**
	 * @param InstitutionID The institutionID to set.
	 */
	public void setInstitutionID(long InstitutionID) {
		this.pInstitutionID = InstitutionID;
	}

	/**
	 * @return Returns the institutionID.
	 */
	public long getInstitutionID() {
		return pInstitutionID;
	}

	/**
	 * @param BranchID The branchID to set.
	 */
	public void setBranchID(long BranchID) {
		this.pBranchID = BranchID;
	}

	/**
	 * @return Returns the branchID.
	 */
	public long getBranchID() {
		return pBranchID;
	}

	/**
	 * @param Type The type to set.
	 */
	public void setType(int Type) {
		this.pType = Type;
	}

	/**
	 * @return Returns the type.
	 */
	public int getType() {
		return pType;
	}

	/**
	 * Only the id is shown, e.g.
	 * "com.renmenix.system.vo.productvo.InstitutionLeagueRelationVO(ILRelationID = 7)", so two
	 * relations with unset ids print alike.
	 */
	public String toString() {
		return getClass().getName() + "(ILRelationID = " + pILRelationID + ")";
	}
}
