/*
 * Holds one credit record of a broker as a mutable bean. It has the same fields as BranchCreditVO
 * but is keyed by BrokerID instead of BranchID. Each setter stores its argument unchanged and each
 * getter returns it, with no checks. toString reports only BrokerCreditID.
 */
package com.renmenix.system.vo.productvo;

import com.renmenix.system.vo.SystemElementVO;

import java.util.Date;

public class BrokerCreditVO extends SystemElementVO {
    protected int pType;
    /**
     * Recorder is an int and RecordTime is a Date held by reference. Neither is set automatically,
     * so each keeps whatever the caller last gave it.
     */
    protected int pRecorder;
    protected Date pRecordTime;
    protected String pDescription;
    protected boolean pValid;
    protected Date pModifiedTime;
	
    protected long pBrokerCreditID;
    protected long pBrokerID;

    protected String pCreditName;
    /**
     * CreditTime is a separate Date from RecordTime and ModifiedTime. All three stay null until
     * they are set.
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
     * Reads the same field as getValid, so both accessors always agree.
     */
    public boolean isValid(){
        return pValid;
    }

    public void setModifiedTime(Date ModifiedTime){
        pModifiedTime = ModifiedTime;
    }

    public Date getModifiedTime(){
        return pModifiedTime;
    }

    public void setBrokerCreditID(long BrokerCreditID){
        pBrokerCreditID = BrokerCreditID;
    }

    public long getBrokerCreditID(){
        return pBrokerCreditID;
    }

    public void setBrokerID(long BrokerID){
        pBrokerID = BrokerID;
    }

    public long getBrokerID(){
        return pBrokerID;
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
     * Uses the runtime class name. With a BrokerCreditID of 15 the result is the class name
     * followed by (BrokerCreditID = 15), and every other field is left out.
     */
    public String toString(){
      return new StringBuffer(getClass().getName()).append("(").append("BrokerCreditID = ").append(pBrokerCreditID).append(")").toString();
    }
}
