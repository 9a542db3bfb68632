/*
 * Declares a public class with no fields or methods.
 */
package com.renmenix.system.common;

public class ExcelUtil
{
}
