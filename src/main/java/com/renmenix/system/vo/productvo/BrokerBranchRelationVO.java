/*
 * Records one link between a broker and a branch as a mutable bean. It holds the two sides only as
 * the BrokerID and BranchID numbers, plus its own BBRelationID and the operator and time audit
 * fields. Setters store values unchanged, getters return them, and toString reports only
 * BBRelationID.
 */
package com.renmenix.system.vo.productvo;

import com.renmenix.system.vo.SystemElementVO;

import java.util.Date;

public class BrokerBranchRelationVO extends SystemElementVO {

    protected int pOperator;
    protected Date pOperateDate;
    protected Date pModifiedTime;
    /**
     * All three IDs are primitive longs, so an unset one reads as 0. Nothing in this class stops
     * the same broker and branch pair from appearing in several objects.
     */
    protected long pBBRelationID;
    protected long pBrokerID;
    protected long pBranchID;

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

    public void setBBRelationID(long BBRelationID){
        pBBRelationID = BBRelationID;
    }

    public long getBBRelationID(){
        return pBBRelationID;
    }

    public void setBrokerID(long BrokerID){
        pBrokerID = BrokerID;
    }

    public long getBrokerID(){
        return pBrokerID;
    }

    public void setBranchID(long BranchID){
        pBranchID = BranchID;
    }

    public long getBranchID(){
        return pBranchID;
    }

    public String toString(){
      return new StringBuffer(getClass().getName()).append("(").append("BBRelationID = ").append(pBBRelationID).append(")").toString();
    }
}
