/*
 * Collects shared int and String constants: operation codes, default values, permission levels,
 * page values, move directions, the list page size, error codes, result keys, login modes,
 * certificate labels, user extension states and log types.
 */
package com.renmenix.system.common;

/**
 * Abstract and holding only static final fields, so callers read the constants through the class
 * name and never need an instance.
 */
public abstract class ConstUtil {
	public final static int ADD = 1;
    public final static int DEL = 2;
    public final static int SEL = 3;
    public final static int UPDATE = 4;
    public final static int UPLOAD = 5;
    public final static int AUDIT = 6;
    
    public final static int ACTION_INIT = 0;
    
    /**
     * The int default is -1, while the double and float defaults are 0, so a check against
     * DOUBLE_DEFAULT cannot tell an unset double from a real 0.
     */
    public final static int INT_DEFAULT = -1;
    public final static double DOUBLE_DEFAULT = 0;
    public final static float FLOAT_DEFAULT = 0;
    
    public final static int LIANZU_CAN_EDIT = 1;
    public final static int LIANZU_CANNOT_EDIT = 0;
    
    /**
     * Five levels counting down one at a time from 99 to 95.
     */
    public final static int RIGHT_SUPER_USER = 99;
    public final static int RIGHT_SYSTEM_ADMIN = 98;
    public final static int RIGHT_APPLICATION_ADMIN = 97;
    public final static int RIGHT_ORGANIZE_ADMIN = 96;
    public final static int RIGHT_OPERATOR = 95;
    
    /**
     * The page values rise by powers of ten from 10 to 10000000, except PAGE_BATCH_DEL, which is
     * PAGE_DEL plus one.
     */
    public final static int PAGE_ADD = 10;
    public final static int PAGE_EDIT = 100;
    public final static int PAGE_UPLOAD = 1000;
    public final static int PAGE_VIEW = 10000;
    public final static int PAGE_AUDIT = 100000;
    public final static int PAGE_DEL = 1000000;
    public final static int PAGE_BATCH_DEL = 1000001;
    public final static int PAGE_QUERY = 10000000;
    
    /**
     * Each direction and its opposite have opposite signs: NUMBER_UP -1 against NUMBER_DOWN 1, and
     * NUMBER_UP_MORE 2 against NUMBER_DOWN_MORE -2.
     */
    public final static int NUMBER_UP = -1;
    public final static int NUMBER_DOWN = 1;
    public final static int NUMBER_UP_MORE = 2;
    public final static int NUMBER_DOWN_MORE = -2;
    
    public final static int LIST_PAGE_NUM = 15;
    
	/**
	 * Both error codes are negative, so they never collide with the positive operation codes
	 * above.
	 */
	public final static int ERR_NO_AUTHORITY = -1000;
	public final static int ERR_TIMEOUT = -2000;
	
	public final static String ERROR_CODE = "ErrorCode";
	public final static String ERROR_DESCRIPTION = "ErrorDescription";
	public final static String ERROR_REASON = "ErrorReason";
	public final static String SUCCESS_INFO = "SuccessInfo";
    
	public static final int LOGIN_PASSWORD = 0;
	public final static int LOGIN_USB = 1;
	
	public static final String NATURAL_HUMAN = "个人身份证书";
	public static final String NATURAL_HUMAN_CATEGORY = "个人证书";
	public static final String NATURAL_HUMAN_CERTIFICATE = "身份证";
	public static final String DUMMY_HUMAN = "单位身份证书";
	public static final String DUMMY_HUMAN_CATEGORY = "单位证书";
	public static final String DUMMY_HUMAN_CERTIFICATE = "质监局代码证";
	public static final String SF_SIGN = "SHFDZY";
	
	/**
	 * The user extension states run from 0 to 4 without gaps.
	 */
	public static final int USEREXT_NEW = 0;
	public final static int USEREXT_OUTPUT = 1;
	public final static int USEREXT_CARD = 2;
	public final static int USEREXT_LOGOFF = 3;
	public static final int USEREXT_LOSS = 4;
	
	public final static String LOG_LOGIN = "LOGIN";
	public final static String LOG_LOGOUT = "LOGOUT";
}
