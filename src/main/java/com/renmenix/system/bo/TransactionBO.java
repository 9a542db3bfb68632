/*
 * Opens the inherited dao to begin work and closes it to end.
 */
package com.renmenix.system.bo;

import com.renmenix.framework.bo.AbstractRdbBO;

public class TransactionBO extends AbstractRdbBO {

    protected void BeginTransaction(){
        this.dao.open();
    }

    protected void EndTransaction(){
        this.dao.close();
    }
}
