package com.renmenix.system.license;

/**
 * <p>Description: 用户授权</p>
 * <pre>
 * =================================================================================================
 * 字节数组形式授权文件格式
 * -------------------------------------------------------------------------------------------------
 * 	作用					偏移地址	长度(字节)	存储格式	说明
 * -------------------------------------------------------------------------------------------------
 * |十			文件启动标志	0			4		字节流		固定为4E4B4C31（字符'NKL1'）
 * |I			产品名称		4			256		字节流
 * |项			产品版本		260			256		字节流
 * |数			被授权单位		516			256		字节流
 * |据			最大用户数		772			256		字节流		十进制整数
 * |			授权描述		1028		256		字节流
 * |			创建时间		1284		256		字节流
 * |			未使用			1540		768		字节流
 * |
 * |数			数字签名		2308		256		字节流		前面全部数据的MD5摘要
 * =================================================================================================
 *
 * 以上共10项,每项256字节,总共2560字节,紧接在文件启动标志之后
 *
 * 每项首字节为数据字节数n，其后每隔 256/n 个字节存放一个数据字节，
 * 读取每个字节时与 0x58 进行 XOR 运算
 * </pre>
 */
public class License {
	/** 标志数据 */
	public final static byte[] LF_FLAG={(byte)0x4E,(byte)0x4B,(byte)0x4C,(byte)0x31};

	/** 标志数据之后的数据项数 */
	public final static int LF_LINE_COUNT=10;
	/** 每项数据字节数 */
	public final static int LF_LINE_BYTES=256;

	/** 产品名称 */
	protected String ProductName;
	/** 产品版本 */
	protected String ProductVersion;
	/** 被授权单位 */
	protected String Licensee;
	/** 最大用户数 */
	protected int    UserCount;
	/** 授权描述 */
	protected String Description;
	/** 创建时间 */
	protected String CreatedTime;
	/** 数字签名(MD5摘要) */
	protected String Signature;

    /**
     * 获得授权描述
     * @return 授权描述
     */
    public String getDescription() {
        return Description;
    }

    /**
     * 设置授权描述
     * @param description 授权描述
     */
    public void setDescription(String description) {
        this.Description = description;
    }

    /**
     * 获得授权创建时间
     * @return 创建时间
     */
    public String getCreatedTime() {
        return CreatedTime;
    }

    /**
     * 设置授权创建时间
     * @param createdTime 创建时间
     */
    public void setCreatedTime(String createdTime) {
        this.CreatedTime = createdTime;
    }

    /**
     * 获得被授权单位
     * @return 被授权单位
     */
    public String getLicensee() {
        return Licensee;
    }

    /**
     * 设置被授权单位
     * @param licensee 被授权单位
     */
    public void setLicensee(String licensee) {
        this.Licensee = licensee;
    }

    /**
     * 获得产品名称
     * @return 产品名称
     */
    public String getProductName() {
        return ProductName;
    }

    /**
     * 设置产品名称
     * @param productName 产品名称
     */
    public void setProductName(String productName) {
        this.ProductName = productName;
    }

    /**
     * 获得被授权产品版本
     * @return 被授权产品版本
     */
    public String getProductVersion() {
        return ProductVersion;
    }

    /**
     * 设置被授权产品版本
     * @param productVersion 被授权产品版本
     */
    public void setProductVersion(String productVersion) {
        this.ProductVersion = productVersion;
    }

    /**
     * 获得授权文件签名
     * @return 授权文件签名
     */
    public String getSignature() {
        return Signature;
    }

    /**
     * 将字节数组转换为字符串形式
     * @param data 字节数组
     * @return 字符串
     */
    public static String toByteString(byte[] data)
    {
        StringBuffer buf=new StringBuffer();

        for(int i=0;i<data.length;i++)
        {
            String temp=new StringBuffer("00").append(Integer.toHexString(data[i])).toString();
            temp=temp.substring(temp.length()-2);

            buf.append(temp.toUpperCase());
        }

        return buf.toString();
    }

    /**
     * 设置授权文件签名
     * @param data 授权文件签名(MD5摘要)
     */
    public void setSignature(byte[] data) {
        this.Signature = toByteString(data);
    }

    /**
     * 设置授权文件签名
     * @param signature 授权文件签名
     */
    public void setSignature(String signature) {
        this.Signature = signature;
    }

    /**
     * 获得最大用户数
     * @return 最大用户数
     */
    public int getUserCount() {
        return UserCount;
    }

    /**
     * 设置最大用户数
     * @param userCount 最大用户数
     */
    public void setUserCount(int userCount) {
        this.UserCount = userCount;
    }
}
