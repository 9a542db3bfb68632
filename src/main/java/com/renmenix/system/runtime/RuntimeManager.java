/*
 * Keeps a list of online users by listening to changes on the session attribute named "user".
 * Adding stores the SysUser in one static list, replacing any entry with the same user ID; removal
 * drops it; replacement does removal and then adding. The static getters take the list's lock to
 * read its size or to copy it. getRemoteUserCount reads a number from a URL instead.
 */
package com.renmenix.system.runtime;

import com.renmenix.system.interfaces.oi.SysUser;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpSessionAttributeListener;
import javax.servlet.http.HttpSessionBindingEvent;

/**
 * <p>Description: 运行时管理器</p>
 */
public class RuntimeManager implements HttpSessionAttributeListener{
    /**
     * Static, so every listener instance and the static getters share this one list.
     */
    private static SyncArrayList list=new SyncArrayList();

    /**
     * 添加属性或登陆事件监听
     * @param se HttpSessionBindingEvent
     */
    public void attributeAdded(HttpSessionBindingEvent se) {
        if("user".equals(se.getName()))
        {
          list.lock();
          boolean found=false;
          // The "user" attribute must hold a SysUser; any other type throws ClassCastException
          // here.
          SysUser cuser=(SysUser)se.getValue();

          for(int i=0;i<list.size();i++)
          {
            SysUser user=(SysUser)list.get(i);

            // If a user with the same ID is already listed, that entry is replaced in place, so
            // the user appears only once.
            if(cuser.getUserID()==user.getUserID()){ list.set(i,cuser);found=true;break;}
          }

          if(!found) list.add(cuser);

          list.unlock();
        }
    }

    /**
     * 删除某些属性或者退出事件监听
     * @param se HttpSessionBindingEvent
     */
    public void attributeRemoved(HttpSessionBindingEvent se) {
        if("user".equals(se.getName()))
        {
           list.lock();
           // List.remove(Object) drops only the first element equal to the removed value.
           list.remove(se.getValue());
           list.unlock();
        }
    }

    /**
     * 修改某些属性或者用户身份变换事件监听
     * @param se HttpSessionBindingEvent
     */
    public void attributeReplaced(HttpSessionBindingEvent se) {
        if("user".equals(se.getName()))
        {
           // 事件中是被替换的旧用户，会话中已是新用户
           attributeRemoved(se);
           // Removing first and adding second leaves a single entry even when the old and new
           // users share an ID.
           attributeAdded(new HttpSessionBindingEvent(se.getSession(),se.getName(),se.getSession().getAttribute(se.getName())));
        }
    }

    /**
     * 获得用户在线列表
     * @return 用户在线信息({@link com.renmenix.system.interfaces.oi.SysUser SysUser})列表
     */
    public static List getList()
    //  获得在线用户列表
    {
        List copy=new ArrayList();

        list.lock();

        // The copy lets callers walk the list without holding the lock. The SysUser objects
        // themselves are shared, not copied.
        Object[] data=list.toArray();

        for(int i=0;i<data.length;i++)
        copy.add(data[i]);

        list.unlock();

        return copy;
    }

    /**
     * 获得用户在线数
     * @return 用户在线数
     */
    public static int getUserCount()
    //  获得在线用户数量
    {
        list.lock();
        int count=list.size();
        list.unlock();

        return count;
    }

    /**
     * Makes one read of at most 1024 bytes, decodes it with the platform charset and parses it as
     * an int. Any failure returns -1: a bad URL, an I/O error, an empty response, or text such as
     * "12\n" that parseInt rejects.
     */
    public static int getRemoteUserCount(String url)
    //  获得指定远程用户数量
    {
        try{
            int count=0;
            URL u=new URL(url);
            InputStream in=u.openStream();
            byte[] data=new byte[1024];
            int bytes;
            try{
                bytes=in.read(data);
            }finally{
                in.close();
            }

            if(bytes<=0) return -1;

            String string=new String(data,0,bytes);

            return Integer.parseInt(string);
        }catch(Exception e){ return -1;}
    }
}
