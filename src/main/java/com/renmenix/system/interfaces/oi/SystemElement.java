package com.renmenix.system.interfaces.oi;

/**
 * SystemElement is the common base type of the system persistent classes.
 */
public interface SystemElement {
}
