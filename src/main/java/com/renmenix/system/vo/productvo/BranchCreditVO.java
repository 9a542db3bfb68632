/*
 * Holds one credit record of a branch as a mutable bean. Each protected field is written by its
 * setter and read back by its getter with no checks or conversion, so a value stays exactly as
 * given until it is set again. The record points to its branch only through the BranchID number
 * and is identified by BranchCreditID, which is also the only field toString reports.
 */
package com.renmenix.system.vo.productvo;

import com.renmenix.system.vo.SystemElementVO;

import java.util.Date;

public class BranchCreditVO extends SystemElementVO {
    protected int pType;
    protected String pDescription;
    protected boolean pValid;

    protected int pRecorder;
    protected Date pRecordTime;
    protected Date pModifiedTime;
	
    /**
     * Both IDs are primitive longs, so an ID that was never set reads as 0 rather than null.
     */
    protected long pBranchCreditID;
    protected long pBranchID;

    protected String pCreditName;
    /**
     * Dates are stored by reference, not copied, so a caller that later changes a Date it passed
     * in also changes this record.
     */
    protected Date pCreditTime;
    protected String pContent;
    protected String pUnit;

    public void setType(int Type){
        pType = Type;
    }

    public int getType(){
        return pType;
    }

    public void setDescription(String Description){
        pDescription = Description;
    }

    public String getDescription(){
        return pDescription;
    }

    public void setValid(boolean Valid){
        pValid = Valid;
    }

    public boolean getValid(){
        return pValid;
    }

    /**
     * isValid and getValid read the same field, so either bean naming style gives the same answer.
     */
    public boolean isValid(){
        return pValid;
    }

    public void setRecorder(int Recorder){
        pRecorder = Recorder;
    }

    public int getRecorder(){
        return pRecorder;
    }

    public void setRecordTime(Date RecordTime){
        pRecordTime = RecordTime;
    }

    public Date getRecordTime(){
        return pRecordTime;
    }

    public void setModifiedTime(Date ModifiedTime){
        pModifiedTime = ModifiedTime;
    }

    public Date getModifiedTime(){
        return pModifiedTime;
    }

    public void setBranchCreditID(long BranchCreditID){
        pBranchCreditID = BranchCreditID;
    }

    public long getBranchCreditID(){
        return pBranchCreditID;
    }

    public void setBranchID(long BranchID){
        pBranchID = BranchID;
    }

    public long getBranchID(){
        return pBranchID;
    }

    public void setCreditName(String CreditName){
        pCreditName = CreditName;
    }

    public String getCreditName(){
        return pCreditName;
    }

    public void setCreditTime(Date CreditTime){
        pCreditTime = CreditTime;
    }

    public Date getCreditTime(){
        return pCreditTime;
    }

    public void setContent(String Content){
        pContent = Content;
    }

    public String getContent(){
        return pContent;
    }

    public void setUnit(String Unit){
        pUnit = Unit;
    }

    public String getUnit(){
        return pUnit;
    }

    /**
     * Uses the runtime class name, so a subclass prints its own name. With an ID of 42 the result
     * is the class name followed by (BranchCreditID = 42).
     */
    public String toString(){
      return new StringBuffer(getClass().getName()).append("(").append("BranchCreditID = ").append(pBranchCreditID).append(")").toString();
    }
}
