/*
 * Records one link between a broker and an institution as a mutable bean. It holds both sides only
 * as the BrokerID and InstitutionID numbers, plus its own BIRelationID and the operator and time
 * audit fields. Setters store values unchanged, getters return them, and toString reports only
 * BIRelationID.
 */
package com.renmenix.system.vo.productvo;

import com.renmenix.system.vo.SystemElementVO;

import java.util.Date;

public class BrokerInstitutionRelationVO extends SystemElementVO {

    protected int pOperator;
    protected Date pOperateDate;
    protected Date pModifiedTime;
    /**
     * The IDs are primitive longs, so an unset one reads as 0. Nothing here prevents duplicate
     * broker and institution pairs across objects.
     */
    protected long pBIRelationID;
    protected long pBrokerID;
    protected long pInstitutionID;

    public void setOperator(int Operator){
        pOperator = Operator;
    }

    public int getOperator(){
        return pOperator;
    }

    public void setOperateDate(Date OperateDate){
        pOperateDate = OperateDate;
    }

    public Date getOperateDate(){
        return pOperateDate;
    }

    public void setModifiedTime(Date ModifiedTime){
        pModifiedTime = ModifiedTime;
    }

    public Date getModifiedTime(){
        return pModifiedTime;
    }

    public void setBIRelationID(long BIRelationID){
        pBIRelationID = BIRelationID;
    }

    public long getBIRelationID(){
        return pBIRelationID;
    }

    public void setBrokerID(long BrokerID){
        pBrokerID = BrokerID;
    }

    public long getBrokerID(){
        return pBrokerID;
    }

    public void setInstitutionID(long InstitutionID){
        pInstitutionID = InstitutionID;
    }

    public long getInstitutionID(){
        return pInstitutionID;
    }

    public String toString(){
      return new StringBuffer(getClass().getName()).append("(").append("BIRelationID = ").append(pBIRelationID).append(")").toString();
    }
}
