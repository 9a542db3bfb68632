/*
 * Gives callers a login method backed by one static SystemManager. The first constructor call
 * reads the system_manager_class setting and sets the instance: CacheSystemManager if the name
 * matches it, otherwise SystemManagerImpl. Because the instance is only set while it is null, the
 * first proxy fixes it for every later proxy. login checks that appID is numeric and then
 * delegates. The sync methods return maps whose contents are written into the code, and print some
 * of their input.
 */
package com.renmenix.system.runtime;

import com.renmenix.framework.runtime.ApplicationSetting;
import com.renmenix.framework.runtime.NKFrameworkContext;
import com.renmenix.framework.util.StringUtil;
import com.renmenix.system.bo.CacheSystemManager;
import com.renmenix.system.bo.SystemManagerImpl;
import com.renmenix.system.interfaces.SystemManager;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * <p>Description: system manager代理</p>
 */

public class SystemManagerProxy{
    private static SystemManager instance=null;
    protected static String managerClassName=null;

    static Class systemManagerImplClass;
    static Class cacheSystemManagerClass;
    
    public SystemManagerProxy(){
   		if(managerClassName==null)
        {
            // Settings are read under SystemFactory.class, so the proxy and the factory read the
            // same system_manager_class value.
            ApplicationSetting setting=NKFrameworkContext.getApplicationSetting(SystemFactory.class);
            String class_name=setting.getParameter("system_manager_class");
            managerClassName=class_name;

           }
    	
        Class clazz = systemManagerImplClass;
        if(clazz == null)
            try
            {
                clazz = Class.forName("com.renmenix.system.bo.SystemManagerImpl");
            }
            catch(ClassNotFoundException e)
            {
                throw new NoClassDefFoundError(e.getMessage());
            }
            systemManagerImplClass = clazz;
        // In every branch the instance is only created while it is null, under the class lock, so
        // whichever constructor runs first decides the type for good.
        if(clazz.getName().equals(managerClassName)){
            synchronized(SystemManagerProxy.class){
            if(instance == null)
            	instance = new SystemManagerImpl();
            }
        }else{
           Class clazz1 = cacheSystemManagerClass;
           if(clazz1 == null)
        	try
        	{
        		clazz1 = Class.forName("com.renmenix.system.bo.CacheSystemManager");
        	}
        	catch(ClassNotFoundException e)
            {
                throw new NoClassDefFoundError(e.getMessage());
            }
	        	cacheSystemManagerClass = clazz1;

	        if(clazz1.getName().equals(managerClassName)){
	        	synchronized(SystemManagerProxy.class){
	        	if(instance == null)
	        		instance = new CacheSystemManager();
	        	}
	        }else{
	        	synchronized(SystemManagerProxy.class){
	        	if(instance == null)
	        		instance = new SystemManagerImpl();
	        	}
	        }
        }

    }
    
    public String login(String loginName,String password,String appID){
    	// A null, empty or non-numeric appID returns the failure text; for example "3" passes, but
    	// "3 " fails parseInt.
    	if(appID==null || appID.length()==0)
    		return  "false;reason=appID必须为数字！";
	  
    	int intAppID;
    	try{
    		intAppID = Integer.parseInt(appID);
    	}catch(NumberFormatException e){
    		return  "false;reason=appID必须为数字！";
    	}
		// instance is set here, because login can only be called on a proxy whose constructor has
		// already run. The result is the login return value turned into a string with
		// String.valueOf.
		String result = String.valueOf(instance.login(loginName,password,intAppID));
		return result;
    }
    
  /**
   * Returns one entry, under a fixed code, that maps to a map holding only "Position".
   */
  public Map syncHumanInfo(String encryptKey){
	   Map map = new HashMap();
	   Map mapA = new HashMap();
	   mapA.put("Position", "AAA");
	   map.put("000000190001010000", mapA);
	   return map;
   }
  
  public Map syncLoginName(String encryptKey,Map userMap){
	   Iterator it = userMap.keySet().iterator();
	   while(it.hasNext()){
		   // Each key is passed through StringUtil.format and the result is used for the lookup,
		   // so an entry is found only when that string equals the original key. A missing entry
		   // gives null, and user.get then throws NullPointerException.
		   String code = StringUtil.format(it.next());
		   Map user = (Map) userMap.get(code);
		   System.out.println("loginName:"+user.get("loginName"));
		   // The password is masked, not printed.
		   System.out.println("Password:******");
		   System.out.println("Mail:"+user.get("Mail"));
	   }
	   Map map = new HashMap();
	   map.put("000000190001010000", "0");
	   
	   return map;
   }
  
  public String syncPhoto(String encryptKey,String certificationId){
	   
	   return "";
   }
  
  public Map syncCertification(String encryptKey){
	   return new HashMap();
   }
  
  public Map syncTest(String[] encryptKey){
	   // Prints every element with no separators; a null array throws NullPointerException.
	   for(int i=0;i<encryptKey.length;i++){
		   System.out.print(encryptKey[i]);
	   }
	   Map map = new HashMap();
	   map.put("000000190001010000", "0");
	   
	   return map;
  }
  
}
