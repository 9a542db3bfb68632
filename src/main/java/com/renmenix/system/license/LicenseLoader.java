/*
 * Reads and checks a license byte image. load reads a file of at most 8192 bytes and passes its
 * bytes to createLicense, which checks the total length and the leading flag bytes, decodes the
 * trailing signature, compares it with an MD5 digest of everything before it, and then decodes six
 * text fields into the License supplied by the caller. Every field goes through read_string, then
 * read_bytes, then read_byte, which unmask the bytes and gather them from their spread-out
 * positions. Results come back as text, "OK" or an error message, not as exceptions, and the
 * License may already be partly filled when an error is returned.
 */
package com.renmenix.system.license;

import java.io.File;
import java.io.FileInputStream;
import java.security.MessageDigest;

/**
 * <p>Description: 授权加载器</p>
 */
public class LicenseLoader {
    /**
     * Unmasks one stored byte by XOR with a fixed mask. The stored byte is sign-extended to int
     * before the XOR and cast back, so decoded values above 0x7F come out negative.
     */
    private byte read_byte(byte[] data,int offset)
    {
        byte i=data[offset];
        byte b=(byte)(i^0x58);

        return b;
    }

    private byte[] read_bytes(byte[] data,int offset)
    {
    //  读前导字节数
        int pos=offset;
        // The first byte of a slot, once unmasked, is the data length n. A negative n makes the
        // array allocation below throw, and n = 0 makes the step division throw
        // ArithmeticException.
        int len=read_byte(data,pos);
        pos++;

    //  根据字节数读数据
        byte[] byte_data=new byte[len];
        // Data bytes are spread evenly across the 256-byte slot. For n = 16 the step is 16 and
        // bytes are read at offset+1, +17, ..., +241. For n = 3 integer division gives a step of
        // 85, so bytes are read at offset+1, +86 and +171.
        int step=License.LF_LINE_BYTES/len;

        for(int i=0;i<len;i++)
        {
            byte b=read_byte(data,pos);
            byte_data[i]=b;

            pos+=step;
        }

        return byte_data;
    }

    private String read_string(byte[] data,int offset) throws Exception
    {
        byte[] byte_data=read_bytes(data,offset);
        // The decoded bytes are taken as GBK text, and any exception is passed on to the caller.
        String info=new String(byte_data,"GBK");

        return info;
    }

    /**
     * 读取授权文件中的信息
     * @param data License 文件内容
     * @param license 授权信息
     * @return 错误信息，如果正常则只包含 OK
     */
    public String createLicense(byte[] data,License license)
    {
    //  检查授权文件数据
        if(data==null) return "No license data.";
        if(license==null) return "Lisence object is null.";
        // Expected size is 4 flag bytes plus 10 slots of 256 bytes, which is 2564. Any other
        // length is rejected before a byte is decoded.
        int len=License.LF_FLAG.length;
        len+=License.LF_LINE_COUNT*License.LF_LINE_BYTES;

        if(data.length!=len) return "Wrong license data length.";

        boolean ok=true;

        for(int i=0;i<License.LF_FLAG.length;i++)
        {
            if(data[i]!=License.LF_FLAG[i]){ ok=false;break;}
        }

        if(!ok) return "Wrong data flag.";

    //  检查文件签名
        int pos=data.length-License.LF_LINE_BYTES;
        // The signature slot is the last 256 bytes, starting at 2564 - 256 = 2308. It is stored on
        // the License as hex before it is verified. This read is outside any try, so a bad length
        // byte throws out of createLicense, and load turns that into an "Exception:" message.
        byte[] file_sign=read_bytes(data,pos);
        license.setSignature(file_sign);

        try{
            MessageDigest md=MessageDigest.getInstance("MD5");

            // The digest covers bytes 0 to 2307: the flag and the first nine slots.
            md.update(data,0,(data.length-License.LF_LINE_BYTES));

            byte[] new_sign=md.digest();

            // isEqual also compares lengths, so the signature slot must decode to exactly 16
            // bytes, the size of an MD5 digest, before it can match.
            if(!MessageDigest.isEqual(file_sign,new_sign))
            return "License data had been damaged.";
        }catch(Exception e)
        {return new StringBuffer("Exception:").append(e).toString();}

    //  读取授权文件
        try{
            // Fields are read in slot order, starting right after the flag bytes. Each pos += 256
            // moves to the next slot.
            pos=License.LF_FLAG.length;

            license.setProductName(read_string(data,pos));

            pos+=License.LF_LINE_BYTES;
            license.setProductVersion(read_string(data,pos));

            pos+=License.LF_LINE_BYTES;
            license.setLicensee(read_string(data,pos));

            pos+=License.LF_LINE_BYTES;
            String uc=read_string(data,pos);

            try{
                // The user count is stored as decimal text. Text that parseInt rejects, including
                // text with spaces around it, returns an error that quotes it, and the name,
                // version and licensee already set stay on the License.
                license.setUserCount(Integer.parseInt(uc));
            }catch (Exception e)
            {return new StringBuffer("Invalid user count:").append(uc).toString();}

            pos+=License.LF_LINE_BYTES;
            license.setDescription(read_string(data,pos));

            pos+=License.LF_LINE_BYTES;
            license.setCreatedTime(read_string(data,pos));

            pos+=License.LF_LINE_BYTES;
        }catch(Exception e){return new StringBuffer("Exception:").append(e).toString();}

        return "OK";
    }

    /**
     * 加载授权文件数据
     * @param file_name 授权文件
     * @param license 授权信息
     * @return 错误信息，如果正常则只包含 OK
     */
    public String load(String file_name,License license)
    {
        File file=new File(file_name);

        if(!file.exists()) return "File not exists.";
        if(!file.isFile()) return "Invalid file path.";

    //  读数据
        int len=(int)file.length();
        // A valid image is 2564 bytes, so this limit only stops large files from being read.
        // Smaller files of the wrong size are rejected later by the length check.
        if(len>8192) return "File is too large.";

        try{
            byte[] data=new byte[len];
            FileInputStream in=new FileInputStream(file);

            in.read(data,0,len);
            in.close();

            return createLicense(data,license);
        }catch(Exception e)
        {return new StringBuffer("Exception:").append(e).toString();}
    }

    /**
     * 读取文件中的信息
     * @param args String[]
     * @throws Exception
     */
    public static void main(String[] args)
    throws Exception
    {
    //  检查输入参数
        if(args.length<1)
        {
            // Prints a usage line when no license path is given.
            System.out.println(new StringBuffer("java ").append(LicenseLoader.class.getName()).append(" license_file").toString());
            return;
        }

    //  读取文件信息
        License l=new License();
        LicenseLoader me=new LicenseLoader();
        String result=me.load(args[0],l);

        System.out.println(result);

        // Any result other than "OK" (any letter case) is an error message, already printed above.
        if(!"OK".equalsIgnoreCase(result))
        {
            System.out.println(new StringBuffer("Failed to load license file <").append(args[0]).append(">:").toString());
            return;
        }

        System.out.println(new StringBuffer("product-name   :").append(l.getProductName()).toString());
        System.out.println(new StringBuffer("product-version:").append(l.getProductVersion()).toString());
        System.out.println(new StringBuffer("licensee       :").append(l.getLicensee()).toString());
        System.out.println(new StringBuffer("user-count     :").append(l.getUserCount()).toString());
        System.out.println(new StringBuffer("description    :").append(l.getDescription()).toString());
        System.out.println(new StringBuffer("created-time   :").append(l.getCreatedTime()).toString());
        System.out.println(new StringBuffer("signature      :").append(l.getSignature()).toString());
    }
}
