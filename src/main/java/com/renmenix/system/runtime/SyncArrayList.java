/*
 * An ArrayList wrapped in a SyncObject. Each method passes straight to the list and takes no lock
 * itself, so callers must call the inherited lock() and unlock() around a series of steps, as
 * RuntimeManager does for its check-then-update.
 */
package com.renmenix.system.runtime;

import com.renmenix.framework.concurrent.SyncObject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * <p>Description: 同步链表</p>
 */
public class SyncArrayList extends SyncObject{
    protected List m_list;

    /**
     * SyncArrayList 的无参数构造函数
     */
    public SyncArrayList() {
        super();
        m_list=new ArrayList();
    }

    /**
     * SyncArrayList 的带正整数初始值构造函数
     * @param capacity 初始数据数量
     */
    public SyncArrayList(int capacity) {
        super();
        m_list=new ArrayList(capacity);
    }

    /**
     * 以一个 Collection 类数据构造 SyncArrayList
     * @param c 初始数据
     */
    public SyncArrayList(Collection c)
    {
        super();
        // Copies the given collection into a new ArrayList.
        m_list=new ArrayList(c);
    }

    public void add(Object o)
    {
        m_list.add(o);
    }

    public void set(int index,Object o)
    {
        m_list.set(index,o);
    }

    public Object get(int index)
    {
        return m_list.get(index);
    }

    public int size()
    {
        return m_list.size();
    }

    public void clear()
    {
        m_list.clear();
    }

    /**
     * Overload choice matters: an int argument calls remove(int) and removes by position, while
     * any object, including an Integer, calls remove(Object) and removes by equals.
     */
    public Object remove(int index)
    {
        return m_list.remove(index);
    }

    public Object[] toArray()
    {
        return m_list.toArray();
    }

    public boolean remove(Object v){
        return m_list.remove(v);
    }
}
