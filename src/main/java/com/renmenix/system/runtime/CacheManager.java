/*
 * Process-wide cache of objects stored under string keys, held in one static SyncHashMap. Every
 * method wraps its single map operation in the map's lock() and unlock(), so calls from different
 * threads act on the map one at a time. write, remove and clear also log to standard output.
 */
package com.renmenix.system.runtime;

import com.renmenix.framework.struct.DataGrid;

/**
 * <p>Description: 缓存管理器</p>
 */
public class CacheManager {
    protected static SyncHashMap m_cache=new SyncHashMap();            //  缓存数据

    /**
    *   取出所有缓存数据
     * @return 包含所有缓存键及对应类名的数据网格:
    *       <ul>
    *         <li>列 0 为缓存键</li>
    *         <li>列 1 为相应缓存对象的类名</li>
    *       </ul>
    */
    public static DataGrid getAllCachedData()
    {
   	  m_cache.lock();
   	  // The grid is built while the lock is held, so it lists the keys of one consistent state. It
   	  // is returned after the lock is released.
   	  DataGrid grid=m_cache.getAllData();
   	  m_cache.unlock();

   	  return grid;
    }

    /**
     * 删除指定键的高速缓存
     * @param key 缓存的键
     */
    public static void remove(String key)
    {
        m_cache.lock();
        m_cache.remove(key);
        System.out.println(new StringBuffer("[CacheManager]Data with key '").append(key).append("' removed.").toString());
        m_cache.unlock();
    }

    /**
     * 保存数据到高速缓存
     * @param key 缓存的键
     * @param data 缓存的数据
     */
    public static void write(String key,Object data)
    {
        m_cache.lock();
        // put replaces any value already stored under the same key.
        m_cache.put(key,data);
        System.out.println(new StringBuffer("[CacheManager]Data with key '").append(key).append("' cached.").toString());
        m_cache.unlock();
    }

    /**
     * 读取高速缓存中的数据
     * @param key 缓存的键
     * @return 缓存的数据
     */
    public static Object read(String key)
    {
        m_cache.lock();
        // The result is null both for a key that is absent and for a key stored with a null value.
        Object data=m_cache.get(key);
        m_cache.unlock();

        return data;
    }

    /**
     * 清除所有缓存
     */
    public static void clear()
    {
        m_cache.lock();
        m_cache.clear();
        System.out.println(new StringBuffer("[CacheManager]All data cleared.").toString());
        m_cache.unlock();
    }
}
