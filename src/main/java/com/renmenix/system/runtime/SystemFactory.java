/*
 * Creates the system's service objects. The first call to getSystemManager loads the license into
 * a static License, records the configured manager class name and prints startup messages. Each
 * call then compares that name with SystemManagerImpl and CacheSystemManager: CacheSystemManager
 * is shared as one instance, and every other case gets a new SystemManagerImpl. getBusinessManager
 * builds a BusinessManager by reflection from a class name that is either given or looked up by
 * organization type. getImportClassManager creates its manager once and reuses it.
 */
package com.renmenix.system.runtime;

import com.renmenix.framework.runtime.ApplicationSetting;
import com.renmenix.framework.runtime.NKFrameworkContext;
import com.renmenix.framework.util.StringUtil;
import com.renmenix.system.bo.CacheSystemManager;
import com.renmenix.system.bo.ImportClassImpl;
import com.renmenix.system.bo.OrganizationBO;
import com.renmenix.system.bo.SystemManagerImpl;
import com.renmenix.system.interfaces.BusinessManager;
import com.renmenix.system.interfaces.ImportClassManager;
import com.renmenix.system.interfaces.SystemManager;
import com.renmenix.system.license.License;
import com.renmenix.system.license.LicenseLoader;

import java.util.Date;

/**
 * <p>Description: 系统功能接口管理器创建工厂</p>
 */
public class SystemFactory {
    protected static SystemManager instance=null;
    protected static String managerClassName=null;
    protected static ImportClassManager import_instance=null;

    private static String m_szContextPath=null;

    public static void setContextPath(String contextPath){ m_szContextPath=contextPath;}
    public static String getContextPath(){ return m_szContextPath;}

    /**
     * The License filled by startup is shared by every caller of getLicense.
     */
    private static License m_license=new License();

    public static License getLicense(){ return m_license;}

    static Class systemManagerImplClass;
    static Class cacheSystemManagerClass;

    /**
     * 获得系统功能接口管理器(首次调用时加载授权文件并读取配置的管理器类名)
     * @return 系统功能接口管理器
     */
    public static SystemManager getSystemManager()
    {
        // managerClassName is set at the end of this block, so it marks that startup has run.
        if(managerClassName==null)
        {
            ApplicationSetting setting=NKFrameworkContext.getApplicationSetting(SystemFactory.class);
            
            System.out.println("----------------------------------------------------------------------");
            System.out.println(new StringBuffer("[").append(StringUtil.format(new java.util.Date())).append("] Starting renmenix System Manager 1.0 ...").toString());

            String license_file_name=setting.getParameter2("license");

            System.out.println(new StringBuffer("  User License File: ").append(license_file_name).toString());

            LicenseLoader loader=new LicenseLoader();
            // The license path comes from the "license" setting, read through getParameter2.
            String result=loader.load(license_file_name,m_license);

            // A failed load does not stop startup: the error text replaces the description and the
            // user count is set to 1. Fields that createLicense set before it failed stay on the
            // License.
            if(!"OK".equalsIgnoreCase(result))
            {
                System.out.println(new StringBuffer("  FATAL:").append(result).toString());
                System.out.println("  NKSYSTEM Can't run properly!");

                m_license.setDescription(result);
                m_license.setUserCount(1);
            }

            String class_name=setting.getParameter("system_manager_class");
            managerClassName=class_name;

            System.out.println(new StringBuffer("  USE SystemManager: ").append(class_name).toString());

            System.out.println(new StringBuffer("[").append(StringUtil.format(new java.util.Date())).append("] OK! renmenix System Manager 1.0 is ready!").toString());
            System.out.println("----------------------------------------------------------------------");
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
            // This line is outside the if, so it runs on every call and stores the same Class
            // again. A failed lookup above throws NoClassDefFoundError instead of returning.
            systemManagerImplClass = clazz;
        // When the configured name is SystemManagerImpl, each call gets its own new instance.
        if(clazz.getName().equals(managerClassName))
        	return new SystemManagerImpl();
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
        if(clazz1.getName().equals(managerClassName))
        {
        	// Checking and returning under the class lock means only one CacheSystemManager is
        	// ever created, however many threads call at once.
        	synchronized(SystemFactory.class)
        	{
        	if(instance == null)
        		instance = new CacheSystemManager();
            return instance;
        	}
        } else
        {
        	// Any other configured name still gets a new SystemManagerImpl; the configured class
        	// itself is never loaded.
        	return new SystemManagerImpl();
        }
    
    }
    
  
    /**
     * 获得业务管理器
     * @return 业务管理器
     */
    public static BusinessManager getBusinessManager(int orgTypeID,String Entry)
    {
  	try
  	{
      	// Loads the named class and calls its no-argument constructor. If the class is missing,
      	// cannot be built or is not a BusinessManager, the stack trace is printed and null is
      	// returned.
      	Class  BusinessManagerClass = Class.forName(Entry);
      	Object  BusinessManagerObject = BusinessManagerClass.newInstance(); 
      	return (BusinessManager)BusinessManagerObject;
   	}
   	catch(Exception e)
   	{
      	e.printStackTrace();
   	    return null;
   	}   	
    }

/**
     * 获得业务管理器
     * @return 业务管理器
     */
    public static BusinessManager getBusinessManager(int orgTypeID)
    {
   	 
   	try
   	{
      	 
      	BusinessManager BusinessManagerObject=null;
      	OrganizationBO bo     =new OrganizationBO();         
       	// A null or empty entry for the organization type returns null without loading anything.
       	// Other errors are handled as in the overload above.
       	String Entry=bo.getEntryByOrgTypeID(orgTypeID);
   	if(Entry!=null&&Entry.length()>0){
      		Class BusinessManagerClass = Class.forName(Entry);
      		BusinessManagerObject = (BusinessManager)BusinessManagerClass.newInstance();
      	}
          
      	return BusinessManagerObject;
   	}
   	catch(Exception e)
   	{
      	e.printStackTrace();
   	    return null;
   	}   	
    }

    /**
     * 获得导入表结构管理器
     * @return  导入表结构管理器
     */
    public static ImportClassManager getImportClassManager()
    {
		 	// Created on the first call and reused on later calls.
		 	if (import_instance == null)
		 	{
		    	import_instance = new ImportClassImpl();
		    }
		    return import_instance;    
    }
	  
     /**
      * Runs startup and prints the user with ID 1.
      */
     public static void main(String[] args)
    {           
    		 SystemManager manager=SystemFactory.getSystemManager();
    	 	 System.out.println(manager.getUser(1));
    }
     
     
}
