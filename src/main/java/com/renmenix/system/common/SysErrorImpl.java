/*
 * Concrete SysError whose whole behavior comes from NKError.
 */
package com.renmenix.system.common;

import com.renmenix.framework.NKError;
import com.renmenix.system.interfaces.util.SysError;

public class SysErrorImpl extends NKError implements SysError{
    public SysErrorImpl() {
    }
}
