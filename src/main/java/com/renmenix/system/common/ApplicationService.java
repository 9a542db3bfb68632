/*
 * Converts one application and its related records into XML text that declares GBK, and reads such
 * a file back into lists of value objects. The export loads the application, then its roles,
 * objects, authorities, confs and interface configs through their BO classes, and ViewUtil turns
 * each VO into an element. The import walks the same section tags and child tags with
 * ViewUtil.getVOFromXmlNode. Both directions share the XML_NODE_* constants and the child tag
 * names, so a name changed on one side must be changed on the other for a round trip to work. The
 * import caches each VO Class in a static field that is filled on first use.
 */
package com.renmenix.system.common;

import com.renmenix.framework.NKException;
import com.renmenix.framework.util.XmlUtil;
import com.renmenix.system.bo.ApplicationBO;
import com.renmenix.system.bo.AuthorityBO;
import com.renmenix.system.bo.ConfBO;
import com.renmenix.system.bo.InterfaceConfigBO;
import com.renmenix.system.bo.RoleBO;
import com.renmenix.system.vo.AppObjectVO;
import com.renmenix.system.vo.ApplicationVO;
import com.renmenix.system.vo.ConfVO;
import com.renmenix.system.vo.InterfaceConfigVO;
import com.renmenix.system.vo.OperationAuthorityVO;
import com.renmenix.system.vo.RoleVO;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

public class ApplicationService {

	/**
	 * Section element names: the export writes them, the import looks them up under the root, and
	 * they are also the keys of the map the import returns.
	 */
	public static final String XML_NODE_APP = "app";
	public static final String XML_NODE_ROLE = "roles";
	public static final String XML_NODE_APPOBJ = "objects";
	public static final String XML_NODE_AUTHORITY = "authoritys";
	public static final String XML_NODE_CONF = "confs";
	public static final String XML_NODE_INTERFCONF = "intefaceConfs";
	
	public static final String XML_NODE_MAINCODE = "maincode";
	public static final String XML_NODE_SUBCODE = "subcode";
	

    /**
     * Returns the export as a string and writes no file. A section with no rows is left out
     * entirely, so on import its key is absent from the map.
     */
    public static String exportAppXMLFile(String appId) {
    	
    	StringBuffer sb = new StringBuffer();
    	// GBK here must match the charset that importAppXMLFile passes to XmlUtil.parseXml.
    	sb.append("<?xml version=\"1.0\" encoding=\"GBK\"?>").append("\r\n");
    	
    	ApplicationVO vo = new ApplicationBO().getApplication(appId); 
    	
    	String string = ViewUtil.getXmlStringOfVO(vo,XML_NODE_APP);
    	// Cuts off the app element's closing tag so the sections can be nested inside it, and the
    	// final append closes it again. If the text lacks "</app>", indexOf gives -1 and substring
    	// throws StringIndexOutOfBoundsException.
    	string = string.substring(0, string.indexOf("</"+XML_NODE_APP+">"));
    	
    	sb.append(string);
    	
    	// str collects one section's child elements as text and is reset before each later
    	// section.
    	String str="";
    	//取得角色的树
    	RoleBO roleBO = new RoleBO();
    	List rolelist = roleBO.getRoleTree(appId);
    	// An empty role list writes no roles element at all.
    	if(rolelist.size()>0){
        	sb.append("\r\n")
        	   .append("\t\t\t<"+XML_NODE_ROLE+">\r\n");
        	for (int k = 0; k < rolelist.size(); k++) {
        		RoleVO rvo = (RoleVO) rolelist.get(k);
        		String temp = ViewUtil.getXmlStringOfVO(rvo,"role");
        		// Each child element goes on its own line, indented four tabs under a section tag
        		// indented three tabs. Two roles give the open tag, two role lines and the close
        		// tag.
        		str+="\t\t\t\t"+temp
        		   +"\r\n";
			}
        	sb.append(str)
        	   .append("\t\t\t")
        	   .append("</"+(XML_NODE_ROLE)+">\r\n");
        }
    	
    	// Objects, authorities and confs follow the same pattern as roles, using the child tags
    	// object, authority and conf.
    	List appObjectList =  new ApplicationBO().getAppObjectList(appId);
    	if(appObjectList.size()>0){
    		sb.append("\t\t\t<"+XML_NODE_APPOBJ+">\r\n");
    		str = "";
        	for (int k = 0; k < appObjectList.size(); k++) {
        		AppObjectVO apvo = (AppObjectVO) appObjectList.get(k);
        		String temp = ViewUtil.getXmlStringOfVO(apvo,"object");
        		str+="\t\t\t\t"+temp
        		   +"\r\n";
			}
        	sb.append(str)
     	       .append("\t\t\t")
     	       .append("</"+(XML_NODE_APPOBJ)+">\r\n");
    	}
    	
    	AuthorityBO authorityBO = new AuthorityBO();
    	List authorityList = authorityBO.getAuthorityList(appId);
    	if(authorityList.size()>0){
    		sb.append("\t\t\t<"+XML_NODE_AUTHORITY+">\r\n");
    		str = "";
        	for (int k = 0; k < authorityList.size(); k++) {
        		OperationAuthorityVO auvo = (OperationAuthorityVO) authorityList.get(k);
        		String temp = ViewUtil.getXmlStringOfVO(auvo,"authority");
        		str+="\t\t\t\t"+temp
        		   +"\r\n";
			}
        	sb.append(str)
     	       .append("\t\t\t")
     	       .append("</"+(XML_NODE_AUTHORITY)+">\r\n");
    	}
    	
    	ConfBO confBO = new ConfBO();
    	List confList = confBO.getConfByAppID(appId);
    	if(confList.size()>0){
    		sb.append("\t\t\t<"+XML_NODE_CONF+">\r\n");
    		str = "";
        	for (int k = 0; k < confList.size(); k++) {
        		ConfVO confvo = (ConfVO) confList.get(k);
        		String temp = ViewUtil.getXmlStringOfVO(confvo,"conf");
        		str+="\t\t\t\t"+temp
        		   +"\r\n";
			}
        	sb.append(str)
     	       .append("\t\t\t")
     	       .append("</"+(XML_NODE_CONF)+">\r\n");
    	}
    	
    	//添加接口配置项
    	InterfaceConfigBO iCBs = new InterfaceConfigBO();
    	// The BO receives a condition string built from the id, so appId A01 gives "appid=A01".
    	List interfaceList = iCBs.getConfigInfoList(new StringBuffer("appid=").append(appId).toString());
    	if(interfaceList.size()>0){
    		sb.append("\t\t\t<"+XML_NODE_INTERFCONF+">\r\n");
    		str = "";
    		for (int i = 0; i < interfaceList.size(); i++) {
				InterfaceConfigVO interfaceConfigVO = (InterfaceConfigVO)interfaceList.get(i);
				// The child tag interConf must match the name that the import looks up.
				String temp = ViewUtil.getXmlStringOfVO(interfaceConfigVO, "interConf");
				str+="\t\t\t\t"+temp
        		+"\r\n";
			}
    		sb.append(str)
    	       .append("\t\t\t")
    	       .append("</"+(XML_NODE_INTERFCONF)+">\r\n");
    	}
    	
    	// Closes the app element whose closing tag was cut off above. The result ends without a
    	// line break.
    	sb.append("\t\t</app>");
    	
        return sb.toString();
    }

	/**
	 * Lazily loaded VO classes, each null until the first import that reaches its section, then
	 * reused by later loops and later calls.
	 */
	static Class applicationVoClass = null;	
	static 	Class roleVoClass = null;
	static Class appObjectVoClass = null;
	static Class operationAuthorityVoClass = null;
	static Class confVoClass = null;
	static Class interfaceConfigVoClass = null;
    /**
     * Parses an export file back into lists of VOs, keyed by the section-name constants. The app
     * key always holds a one-element list once parsing gets that far. A section key is present
     * only when its element exists, and an empty element gives an empty list. Any Exception is
     * printed and thrown on to the caller.
     */
    public static Map importAppXMLFile(String filepath) throws Exception {
        
    	// Filled one section at a time. Because any exception is thrown on, a failure partway
    	// through leaves the caller with no map.
    	Map voMap = new HashMap();
    	File file = new File(filepath);
    	Document doc = null;
        try {
        	
        	doc = XmlUtil.parseXml(new FileInputStream(file),"GBK");
            if (doc == null)
                throw new NKException("Source " + filepath + " \u6587\u4ef6\u627e\u5230!");
            // The document's first child must be the app element, so a comment or processing
            // instruction placed before it makes this check fail.
            Node root = doc.getFirstChild();
            String rootname = root.getNodeName();
            if (!rootname.equals(XML_NODE_APP))
                throw new NKException("\u672a\u627e\u5230\u7b2c\u4e00\u4e2a\u8282\u70b9 <"+XML_NODE_APP+">!");

	         Class voClass = applicationVoClass;
	         if (voClass == null) {
	             try{voClass = Class.forName("com.renmenix.system.vo.ApplicationVO");
	             }catch (ClassNotFoundException e) {
	                 // ClassNotFoundException is rethrown as NoClassDefFoundError, which is an
	                 // Error, so the catch (Exception) below neither prints nor catches it. The
	                 // finally block still deletes the file.
	                 throw new NoClassDefFoundError(e.getMessage());
	             }
	             applicationVoClass = voClass;
	         }
		    // The root element itself carries the application's fields, matching the export, which
		    // used the app element as the outer wrapper.
		    ApplicationVO appvo = (ApplicationVO)ViewUtil.getVOFromXmlNode(voClass, root);
		    List appList = new ArrayList();
		    appList.add(appvo);
		    voMap.put(XML_NODE_APP, appList);
		    
            Node roles = XmlUtil.getSubNodeByTagName(root, XML_NODE_ROLE);
            List roList = new ArrayList();
            if (roles != null) {
            	List list = XmlUtil.getSubNodesByTagName(roles, "role");
                for (int z = 0; z < list.size(); z++) {
                	Node ronode = (Node) list.get(z);
                	// Reads the static cache into a local variable, so the forName lookup runs
                	// only while the cache is still null.
                	Class voClass_role = roleVoClass;
         	        if (voClass_role == null) {
         	            try{voClass_role = Class.forName("com.renmenix.system.vo.RoleVO");
         	            }catch (ClassNotFoundException e) {
         	                throw new NoClassDefFoundError(e.getMessage());
         	            }
         	           roleVoClass = voClass_role;
         	        }
         	        RoleVO rovo = (RoleVO)ViewUtil.getVOFromXmlNode(voClass_role, ronode);
         	        roList.add(rovo);
				}
                voMap.put(XML_NODE_ROLE, roList);
            }
            
            Node objects = XmlUtil.getSubNodeByTagName(root, XML_NODE_APPOBJ);
            List objList = new ArrayList();
            if(objects != null){
            	List list = XmlUtil.getSubNodesByTagName(objects, "object");
            	for (int a = 0; a < list.size(); a++) {
            		Node objnode = (Node) list.get(a);
            		// Same lazy lookup as for roles, with its own cache field.
            		Class voClass_object = appObjectVoClass;
            		if (voClass_object == null) {
	            		try{voClass_object = Class.forName("com.renmenix.system.vo.AppObjectVO");
	            		}catch (ClassNotFoundException e) {
	            			throw new NoClassDefFoundError(e.getMessage());
	            		}
	            		appObjectVoClass = voClass_object;
            		}
            		AppObjectVO appobjvo = (AppObjectVO)ViewUtil.getVOFromXmlNode(voClass_object, objnode);
            		objList.add(appobjvo);
				}
            	voMap.put(XML_NODE_APPOBJ, objList);
            }
            
            Node authoritys = XmlUtil.getSubNodeByTagName(root, XML_NODE_AUTHORITY);
            List authList = new ArrayList();
            if(authoritys != null){
            	List list = XmlUtil.getSubNodesByTagName(authoritys, "authority");
            	for (int b = 0; b < list.size(); b++) {
            		Node authnode = (Node) list.get(b);
            		Class voClass_auth = operationAuthorityVoClass;
            		if (voClass_auth == null) {
	            		try{voClass_auth = Class.forName("com.renmenix.system.vo.OperationAuthorityVO");
	            		}catch (ClassNotFoundException e) {
	            			throw new NoClassDefFoundError(e.getMessage());
	            		}
	            		operationAuthorityVoClass = voClass_auth;
            		}
            		OperationAuthorityVO authvo = (OperationAuthorityVO)ViewUtil.getVOFromXmlNode(voClass_auth, authnode);
            		authList.add(authvo);
				}
            	voMap.put(XML_NODE_AUTHORITY, authList);
            }
            
            Node confs = XmlUtil.getSubNodeByTagName(root, XML_NODE_CONF);
            List confList = new ArrayList();
            if(confs != null){
            	List list = XmlUtil.getSubNodesByTagName(confs, "conf");
            	for (int c = 0; c < list.size(); c++) {
            		Node confNode = (Node) list.get(c);
            		Class voClass_conf = confVoClass;
            		if (voClass_conf == null) {
	            		try{voClass_conf = Class.forName("com.renmenix.system.vo.ConfVO");
	            		}catch (ClassNotFoundException e) {
	            			throw new NoClassDefFoundError(e.getMessage());
	            		}
	            		confVoClass = voClass_conf;
            		}
            		ConfVO confvo = (ConfVO)ViewUtil.getVOFromXmlNode(voClass_conf, confNode);
            		confList.add(confvo);
				}
            	voMap.put(XML_NODE_CONF, confList);
            }
            
          //解析接口配置项
            Node intefaceConfs = XmlUtil.getSubNodeByTagName(root, XML_NODE_INTERFCONF);
            List intefaceConfList = new ArrayList();
            if(intefaceConfs != null){
            	List list = XmlUtil.getSubNodesByTagName(intefaceConfs, "interConf");
            	for (int c = 0; c < list.size(); c++) {
            		Node interConfNode = (Node) list.get(c);
            		// Reuses the local name voClass_conf but reads interfaceConfigVoClass, which
            		// is a separate cache.
            		Class voClass_conf = interfaceConfigVoClass;
            		if (voClass_conf == null) {
	            		try{voClass_conf = Class.forName("com.renmenix.system.vo.InterfaceConfigVO");
	            		}catch (ClassNotFoundException e) {
	            			throw new NoClassDefFoundError(e.getMessage());
	            		}
	            		interfaceConfigVoClass = voClass_conf;
            		}
            		InterfaceConfigVO interfaceConfigVO = (InterfaceConfigVO)ViewUtil.getVOFromXmlNode(voClass_conf, interConfNode);
            		intefaceConfList.add(interfaceConfigVO);
				}
            	voMap.put(XML_NODE_INTERFCONF, intefaceConfList);
            }
        } catch (Exception e) {
        	// Prints the stack trace, then rethrows the same exception so the caller still sees
        	// the failure.
        	e.printStackTrace();
        	throw e;
        }finally{
        	// Runs after success and failure alike, so the file at filepath is deleted once this
        	// method returns and cannot be parsed again.
        	file.delete();
        }
        // Keys are the XML_NODE_* constants, and each value is an ArrayList of the matching VO
        // type.
        return voMap;
    }
    
}
