/*
 * Holds one system user account: login name, stored password strings, display name, default
 * application, region, flags and a linked human ID, each kept as set with no checks. It extends
 * SystemElementVO, so its table name, keys and sequence come from the mapping lookup keyed on this
 * class's name. The display name can be reached under two property names, and the valid and
 * default-account flags through both get and is forms, all backed by the same fields. The
 * user-role list is created lazily and kept, and removeAttribute reaches into the inherited
 * attributes store.
 */
package com.renmenix.system.vo;

import com.renmenix.system.interfaces.oi.SysUser;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SysUserVO extends SystemElementVO implements SysUser {

    public int getHumanID() {
        return humanID;
    }

    public void setHumanID(int humanID) {
        this.humanID = humanID;
    }

    /**
     * Starts at -1 instead of the int default of 0, so a user that was never given a human ID
     * reads as -1. Every other int field here starts at 0.
     */
    protected int humanID=-1;

    protected int pRegionID;

    protected int pUserID;

    protected int pLoginType;

    protected String pLoginName;

    /**
     * pPassword and pSourcePSD are separate fields with separate accessors; setting one does not
     * change the other, and this class transforms neither.
     */
    protected String pPassword;

    protected String pSourcePSD;

    protected String pDisplayName;

    protected int pDefaultAppID;

    protected String pEmail;

    protected String pDescription;

    protected boolean pDefaultAccount;

    protected boolean pValid;

    protected boolean pUser_IMark;

    protected List UserRoleList = null;

    protected Date LoginTime;

    protected Date pPlatformModifiedTime;

    /**
     * 设置 regionid
     */
    public void setRegionID(int RegionID) {
        this.pRegionID = RegionID;
    }

    /**
     * 获取 regionid
     */
    public int getRegionID() {
        return this.pRegionID;
    }

    /**
     * 当regionid为2位或3为数字时，将其末尾2为转换为String后返回，位数不足位则填充0，例如regionid=123编码结果为23，regionid=3编码结果为03，regionid=1234编码结果为34
     * 
     * @return
     */
    public String getRegion() {
        String r = "00" + pRegionID;
        // The prefix guarantees at least three characters, so substring never goes out of range.
        // For example, 0 becomes 000 and yields 00, and 45 becomes 0045 and yields 45.
        return r.substring(r.length() - 2);
    }

    /**
     * 设置 userid
     */
    public void setUserID(int UserID) {
        this.pUserID = UserID;
    }

    /**
     * 获取 userid
     */
    public int getUserID() {
        return this.pUserID;
    }

    /**
     * 设置 logintype
     */
    public void setLoginType(int LoginType) {
        this.pLoginType = LoginType;
    }

    /**
     * 获取 logintype
     */
    public int getLoginType() {
        return this.pLoginType;
    }

    /**
     * 设置 loginname
     */
    public void setLoginName(String LoginName) {
        this.pLoginName = LoginName;
    }

    /**
     * 获取 loginname
     */
    public String getLoginName() {
        return this.pLoginName;
    }

    /**
     * 设置 password
     */
    public void setPassword(String Password) {
        this.pPassword = Password;
    }

    /**
     * 获取 password
     */
    public String getPassword() {
        return this.pPassword;
    }

    /**
     * 设置 sourcepsd
     */
    public void setSourcePSD(String SourcePSD) {
        this.pSourcePSD = SourcePSD;
    }

    /**
     * 获取 sourcepsd
     */
    public String getSourcePSD() {
        return this.pSourcePSD;
    }

    /**
     * 设置 displayname
     */
    public void setDisplayName(String DisplayName) {
        this.pDisplayName = DisplayName;
    }

    /**
     * 获取 displayname
     */
    public String getDisplayName() {
        return this.pDisplayName;
    }

    /**
     * 设置 displayname
     */
    public void setUserName(String DisplayName) {
        // Writes the same field as setDisplayName, so setUserName and setDisplayName overwrite
        // each other and getUserName always equals getDisplayName.
        this.pDisplayName = DisplayName;
    }

    /**
     * 获取 displayname
     */
    public String getUserName() {
        return this.pDisplayName;
    }

    /**
     * 设置 defaultappid
     */
    public void setDefaultAppID(int DefaultAppID) {
        this.pDefaultAppID = DefaultAppID;
    }

    /**
     * 获取 defaultappid
     */
    public int getDefaultAppID() {
        return this.pDefaultAppID;
    }

    /**
     * 设置 email
     */
    public void setEmail(String Email) {
        this.pEmail = Email;
    }

    /**
     * 获取 email
     */
    public String getEmail() {
        return this.pEmail;
    }

    /**
     * 设置 description
     */
    public void setDescription(String Description) {
        this.pDescription = Description;
    }

    /**
     * 获取 description
     */
    public String getDescription() {
        return this.pDescription;
    }

    /**
     * 设置 defaultaccount
     */
    public void setDefaultAccount(boolean DefaultAccount) {
        this.pDefaultAccount = DefaultAccount;
    }

    /**
     * 获取 defaultaccount
     */
    public boolean getDefaultAccount() {
        return this.pDefaultAccount;
    }

    /**
     * 获取 defaultaccount
     */
    public boolean isDefaultAccount() {
        return this.pDefaultAccount;
    }

    /**
     * 输出简单形式信息
     */
    public String toString() {
        // String.valueOf turns a null login name into the text null before the buffer is built,
        // and a null display name is also appended as null. Login admin with display name Admin
        // gives admin(Admin).
        return new StringBuffer(String.valueOf(pLoginName)).append("(").append(pDisplayName).append(")").toString();
    }

    /**
     * 设置 valid
     */
    public void setValid(boolean Valid) {
        this.pValid = Valid;
    }

    /**
     * 获取 valid
     */
    public boolean getValid() {
        return this.pValid;
    }

    /**
     * 获取 valid
     */
    public boolean isValid() {
        return this.pValid;
    }

    /**
     * 获取 User_IMark
     */
    public boolean getUser_IMark() {
        return this.pUser_IMark;
    }

    /**
     * 设置 User_IMark
     */
    public void setUser_IMark(boolean User_IMark) {
        this.pUser_IMark = User_IMark;
    }

    /**
     * 引用 UserRole 集合
     */
    public List getUserRoleList() {
        // The first call stores a new empty ArrayList, and later calls return that same list, so
        // roles added to it stay on this object.
        if (this.UserRoleList == null) {
            this.UserRoleList = new ArrayList();
        }
        return UserRoleList;
    }

    public Object removeAttribute(String key) {
        // Passes the key to the remove method of the attributes field inherited through
        // SystemElementVO and returns whatever that call returns.
        return super.attributes.remove(key);
    }

    public void setLoginTime(Date LoginTime) {
        this.LoginTime = LoginTime;
    }

    public Date getLoginTime() {
        return LoginTime;
    }

    public void setPlatformModifiedTime(Date PlatformModifiedTime) {
        this.pPlatformModifiedTime = PlatformModifiedTime;
    }

    public Date getPlatformModifiedTime() {
        return pPlatformModifiedTime;
    }
    
}
