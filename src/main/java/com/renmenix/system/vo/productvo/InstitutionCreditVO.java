package com.renmenix.system.vo.productvo;

import com.renmenix.system.vo.SystemElementVO;

import java.util.Date;

/**
 * Data holder for one credit record; fields keep Java defaults (0, null, false) until set.
 */
public class InstitutionCreditVO extends SystemElementVO {
	protected int pType;
	protected String pDescription;
	/**
	 * This id is an int while the other ids here are long.
	 */
	protected int pRecorder;
	/**
	 * Date getters return the stored instance, so a caller that mutates it changes this record.
	 */
	protected Date pRecordTime;
	protected boolean pValid;
	protected Date pModifiedTime;
	protected long pInstCreditID;
	protected long pInstitutionID;
	protected String pCreditName;
	protected Date pCreditTime;
	protected String pContent;
	protected String pUnit;
	
	/**
	 * After this constructor pValid is false, so a new record reads as not valid until
	 * setValid(true) is called.
	 */
	public InstitutionCreditVO() {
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
	 * @param Description The description to set.
	 */
	public void setDescription(String Description) {
		this.pDescription = Description;
	}

	/**
	 * @return Returns the description.
	 */
	public String getDescription() {
		return pDescription;
	}

	/**
	 * @param Recorder The recorder to set.
	 */
	public void setRecorder(int Recorder) {
		this.pRecorder = Recorder;
	}

	/**
	 * @return Returns the recorder.
	 */
	public int getRecorder() {
		return pRecorder;
	}

	/**
	 * @param RecordTime The recordTime to set.
	 */
	public void setRecordTime(Date RecordTime) {
		this.pRecordTime = RecordTime;
	}

	/**
	 * @return Returns the recordTime.
	 */
	public Date getRecordTime() {
		return pRecordTime;
	}

	/**
	 * @param Valid The valid to set.
	 */
	public void setValid(boolean Valid) {
		this.pValid = Valid;
	}

	/**
	 * @return Returns the valid.
	 */
	public boolean getValid() {
		return pValid;
	}

	/**
	 * Both getValid and isValid read pValid. Bean introspection prefers isValid for a boolean, so
	 * the two must keep returning the same field.
	 */
	public boolean isValid() {
		return pValid;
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
	 * @param InstCreditID The instCreditID to set.
	 */
	public void setInstCreditID(long InstCreditID) {
		this.pInstCreditID = InstCreditID;
	}

	/**
	 * @return Returns the instCreditID.
	 */
	public long getInstCreditID() {
		return pInstCreditID;
	}

	/**
	 * @param aInstitutionID The institutionID to set.
	 */
	public void setInstitutionID(long aInstitutionID) {
		this.pInstitutionID = aInstitutionID;
	}

	/**
	 * @return Returns the institutionID.
	 */
	public long getInstitutionID() {
		return pInstitutionID;
	}

	/**
	 * @return Returns the creditName.
	 */
	public String getCreditName() {
		return pCreditName;
	}

	/**
	 * @param creditName The creditName to set.
	 */
	public void setCreditName(String creditName) {
		this.pCreditName = creditName;
	}

	/**
	 * @return Returns the creditTime.
	 */
	public Date getCreditTime() {
		return pCreditTime;
	}

	/**
	 * @param creditTime The creditTime to set.
	 */
	public void setCreditTime(Date creditTime) {
		this.pCreditTime = creditTime;
	}

	/**
	 * @return Returns the content.
	 */
	public String getContent() {
		return pContent;
	}

	/**
	 * @param content The content to set.
	 */
	public void setContent(String content) {
		this.pContent = content;
	}

	/**
	 * @return Returns the unit.
	 */
	public String getUnit() {
		return pUnit;
	}

	/**
	 * @param unit The unit to set.
	 */
	public void setUnit(String unit) {
		this.pUnit = unit;
	}

	/**
	 * Prints only the class name and id, e.g.
	 * "com.renmenix.system.vo.productvo.InstitutionCreditVO(InstCreditID = 42)". An unset id prints
	 * 0.
	 */
	public String toString() {
		return getClass().getName() + "(InstCreditID = " + pInstCreditID + ")";
	}

}
