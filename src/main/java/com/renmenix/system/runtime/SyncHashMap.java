/*
 * A HashMap wrapped in a SyncObject. Its methods pass straight to the map with no locking of their
 * own, and getAllData reports every key with the class name of its value.
 */
package com.renmenix.system.runtime;

import com.renmenix.framework.concurrent.SyncObject;
import com.renmenix.framework.struct.BasicDataGrid;
import com.renmenix.framework.struct.DataGrid;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * <p>Description: 同步Hash表</p>
 */
public class SyncHashMap extends SyncObject{
    protected Map m_map=new HashMap();

    public Object get(Object key){ return m_map.get(key);}

    public Object put(Object key,Object value){ return m_map.put(key,value);}

    public int size(){ return m_map.size();}

    public void clear(){ m_map.clear();}

    public Object remove(Object key){ return m_map.remove(key);}

    public DataGrid getAllData()
    {
        // Makes one row per entry, in HashMap iteration order, which is not fixed. Keys must be
        // Strings or the cast throws. For example, "a" mapped to an Integer becomes the row "a",
        // "java.lang.Integer", and a null value shows as "null".
        DataGrid grid=new BasicDataGrid(2);

        grid.setColumnCaption(0,"Key");
        grid.setColumnCaption(1,"Class");

        int r=0;

        for(Iterator i=m_map.keySet().iterator();i.hasNext();)
        {
            String key=(String)i.next();
            Object value=m_map.get(key);
            String clazz="null";

            if(value!=null) clazz=value.getClass().getName();

            grid.setCellData(0,r,key);
            grid.setCellData(1,r,clazz);

            r++;
        }

        return grid;
    }
}
