/*
 * Builds a single shared registry that ties each of 27 system value-object classes, keyed by fully
 * qualified class name, to a table name, a one-element key array, a sequence-like name and a key
 * field, and answers table-name lookups from it. getMapping fills the registry lazily under the
 * class lock. getTableName goes through getMapping, so it can be the call that triggers that first
 * fill. getDBLinkTableName does not touch the registry; it only wraps a table name with the static
 * schema prefix and link suffix.
 */
package com.renmenix.system.vo;

import com.renmenix.framework.NKObject;
import com.renmenix.framework.vo.RdbMapping;
import com.renmenix.framework.vo.RdbMappingParameter;

/**
 * All members here are static, so callers use the class directly and never need an instance.
 */
public class SystemVOMapping extends NKObject
{
	/**
	 * Null until the first getMapping call; after that this file never reassigns it, so every
	 * caller receives the same RdbMapping instance.
	 */
	private static RdbMapping voMap = null;
	/**
	 * Ends with a dot so getDBLinkTableName can concatenate it directly before a table name; it is
	 * not final, so changing it affects every later call.
	 */
	private static String strOracleUser = "realestate.";
	/**
	 * Already includes the @ separator, so it is appended with nothing added between it and the
	 * table name.
	 */
	private static String strDBLink = "@REALIN";

	/**
	 * Synchronized on the class, so two first callers cannot both see null and build separate
	 * maps; every call takes this lock, even after the map exists.
	 */
	public static synchronized RdbMapping getMapping()
	{
		if (voMap == null) {
			// Assigned before any entry is added, so if an error is thrown part way, voMap stays
			// non-null and later calls return a map holding only the entries registered before the
			// failure.
			voMap = new RdbMapping();

			// mapping is only a local alias of voMap; the repeated reassignments below keep
			// pointing at the same object, so every set call lands in the shared registry.
			RdbMapping mapping = voMap;

			// Each VO class is resolved once and cached in its static field
			Class voClass = systemLogVOClass;
			if (voClass == null) {
				try {
					// The string passed to Class.forName is the same fully qualified name that
					// getName returns below, so the registry key is exactly this literal.
					voClass = Class.forName("com.renmenix.system.vo.SystemLogVO");
				} catch (ClassNotFoundException e) {
					// Rewrapping the checked ClassNotFoundException as an Error lets getMapping
					// declare no checked exceptions; only the message is kept, not the cause, and
					// callers that catch Exception will not catch it.
					throw new NoClassDefFoundError(e.getMessage());
				}
				systemLogVOClass = voClass;
			}
			// Each set call passes the class name as the lookup key, then the table name string
			// that getTableName later reads back; wherever the last argument is not null, it
			// repeats the single element of the key array.
			mapping.set(
					voClass.getName(), 
					"SM_SYSTEM_LOG_T", 
					 new String[] { "LogID" }, 
					 "SEQ_SM_SYSTEM_LOG", 
				     "LogID");

			mapping = voMap;

			voClass = appLogVOClass;
			if (voClass == null) {
				try {
					voClass = Class.forName("com.renmenix.system.vo.AppLogVO");
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
				appLogVOClass = voClass;
			}
			// Table and sequence names are independent literals rather than derived from each
			// other: this table is SM_OP_LOG_T but its sequence name is SEQ_SM_APP_LOG, so
			// renaming one never renames the other.
			mapping.set(
					voClass.getName(), 
					"SM_OP_LOG_T", 
					 new String[] { "LogID" }, 
					 "SEQ_SM_APP_LOG", 
				     "LogID");
			
			mapping = voMap;

			voClass = appObjectVOClass;
			if (voClass == null) {
				try {
					voClass = Class.forName("com.renmenix.system.vo.AppObjectVO");
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
				appObjectVOClass = voClass;
			}
			mapping.set(
					voClass.getName(),
					"SM_OBJECT_T", 
					 new String[] { "ObjectID" }, 
					 "SEQ_SM_OBJECT", 
				     "ObjectID");

			mapping = voMap;

			voClass = applicationVOClass;
			if (voClass == null) {
				try {
					voClass = Class.forName("com.renmenix.system.vo.ApplicationVO");
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
				applicationVOClass = voClass;
			}
			mapping.set(
					voClass.getName(), 
					"SM_APP_T", 
					 new String[] { "AppID" }, 
					 "SEQ_SM_APP", 
				     "AppID");

			mapping = voMap;

			voClass = codeTableVOClass;
			if (voClass == null) {
				try {
					voClass = Class.forName("com.renmenix.system.vo.CodeTableVO");
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
				codeTableVOClass = voClass;
			}
			mapping.set(
					voClass.getName(), 
					"SM_CODE_TABLE_T", 
					 new String[] { "TableID" }, 
					 "SEQ_SM_CODE_TABLE", 
				     "TableID");

			mapping = voMap;

			voClass = groupVOClass;
			if (voClass == null) {
				try {
					voClass = Class.forName("com.renmenix.system.vo.GroupVO");
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
				groupVOClass = voClass;
			}
			mapping.set(
					voClass.getName(), 
					"SM_GROUP_T", 
					 new String[] { "GroupID" }, 
					 "SEQ_SM_GROUP", 
				     "GroupID");

			mapping = voMap;

			voClass = humanVOClass;
			if (voClass == null) {
				try {
					voClass = Class.forName("com.renmenix.system.vo.HumanVO");
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
				humanVOClass = voClass;
			}
			mapping.set(
					voClass.getName(), 
					"SM_HUMAN_T", 
					 new String[] { "HumanID" }, 
					 "SEQ_SM_HUMAN", 
				     "HumanID");

			mapping = voMap;

			voClass = operationAuthorityVOClass;
			if (voClass == null) {
				try {
					voClass = Class.forName("com.renmenix.system.vo.OperationAuthorityVO");
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e
							.getMessage());
				}
				operationAuthorityVOClass = voClass;
			}
			// Another entry whose sequence name, SEQ_SM_OPAUTH, does not follow its table name,
			// SM_OP_AUTHORITY_T.
			mapping.set(
					voClass.getName(), 
					"SM_OP_AUTHORITY_T", 
					new String[] { "AuthorityID" }, 
					"SEQ_SM_OPAUTH", 
					"AuthorityID");

			mapping = voMap;

			voClass = organizationVOClass;
			if (voClass == null) {
				try {
					voClass = Class.forName("com.renmenix.system.vo.OrganizationVO");
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
				organizationVOClass = voClass;
			}
			mapping.set(
					voClass.getName(), 
					"SM_ORG_T", 
					new String[] { "OrgID" }, 
					"SEQ_SM_ORG", 
					"OrgID");

			mapping = voMap;

			voClass = roleVOClass;
			if (voClass == null) {
				try {
					voClass = Class.forName("com.renmenix.system.vo.RoleVO");
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
				roleVOClass = voClass;
			}
			mapping.set(
					voClass.getName(), 
					"SM_ROLE_T", 
					new String[] { "RoleID" }, 
					"SEQ_SM_ROLE", 
					"RoleID");

			mapping = voMap;

			voClass = sysUserVOClass;
			if (voClass == null) {
				try {
					voClass = Class.forName("com.renmenix.system.vo.SysUserVO");
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e
							.getMessage());
				}
				sysUserVOClass = voClass;
			}
			mapping.set(
					voClass.getName(), 
					"SM_USER_T", 
					new String[] { "UserID" }, 
					"SEQ_SM_USER", 
					"UserID");

			mapping = voMap;

			voClass = confVOClass;
			if (voClass == null) {
				try {
					voClass = Class.forName("com.renmenix.system.vo.ConfVO");
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e
							.getMessage());
				}
				confVOClass = voClass;
			}
			// ConfVO is keyed on FunctionID with SEQ_SM_FUNCTION, so neither the key nor the
			// sequence name follows the class or table name.
			mapping.set(
					voClass.getName(), 
					"SM_CONF_T", 
					new String[] { "FunctionID" }, 
					"SEQ_SM_FUNCTION", 
					"FunctionID");

			mapping = voMap;

			voClass = userExtVOClass;
			if (voClass == null) {
				try {
					voClass = Class.forName("com.renmenix.system.vo.UserExtVO");
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e
							.getMessage());
				}
				userExtVOClass = voClass;
			}
			// UserExtVO uses the same UserID key name as the SM_USER_T entry but passes null for
			// both the sequence and key-field arguments; HRUserVO is the only other entry that
			// does so.
			mapping.set(
					voClass.getName(), 
					"SM_USER_EXT_T", 
					new String[] { "UserID" }, 
					null, 
					null);

			mapping = voMap;

			voClass = userProcVOClass;
			if (voClass == null) {
				try {
					voClass = Class.forName("com.renmenix.system.vo.UserProcVO");
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e
							.getMessage());
				}
				userProcVOClass = voClass;
			}
			mapping.set(
					voClass.getName(), 
					"SM_USER_KEY_LOG_T", 
					 new String[] { "RecordID" }, 
					 "SEQ_SM_USER_KEY_LOG", 
				     "RecordID");

			mapping = voMap;

			voClass = orgHumanRelationVOClass;
			if (voClass == null) {
				try {
					voClass = Class.forName("com.renmenix.system.vo.OrgHumanRelationVO");
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
				orgHumanRelationVOClass = voClass;
			}
			mapping.set(
					voClass.getName(), 
					"SM_R_ORG_HUMAN_T", 
					new String[] { "RelationID" }, 
					"SEQ_SM_R_ORG_HUMAN", 
					"RelationID");

			mapping = voMap;

			voClass = orgAttrVOClass;
			if (voClass == null) {
				try {
					voClass = Class.forName("com.renmenix.system.vo.OrgAttrVO");
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
				orgAttrVOClass = voClass;
			}
			mapping.set(
					voClass.getName(), 
					"SM_ORG_ATTR_T", 
					new String[] { "AttributeID" }, 
					"SEQ_SM_ORG_ATTR", 
					"AttributeID");

			mapping = voMap;

			voClass = humanAttrVOClass;
			if (voClass == null) {
				try {
					voClass = Class.forName("com.renmenix.system.vo.HumanAttrVO");
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
				humanAttrVOClass = voClass;
			}
			mapping.set(
					voClass.getName(), 
					"SM_HUMAN_ATTR_T", 
					new String[] { "AttributeID" }, 
					"SEQ_SM_HUMAN_ATTR", 
					"AttributeID");

			mapping = voMap;

			voClass = orgEvalVOClass;
			if (voClass == null) {
				try {
					voClass = Class.forName("com.renmenix.system.vo.OrgEvalVO");
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
				orgEvalVOClass = voClass;
			}
			mapping.set(
					voClass.getName(), 
					"SM_ORG_EVAL_T", 
					new String[] { "EvaluationID" }, 
					"SEQ_SM_ORG_EVAL", 
					"EvaluationID");

			mapping = voMap;

			voClass = humanEvalVOClass;
			if (voClass == null) {
				try {
					voClass = Class.forName("com.renmenix.system.vo.HumanEvalVO");
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
				humanEvalVOClass = voClass;
			}
			mapping.set(
					voClass.getName(), 
					"SM_HUMAN_EVAL_T", 
					new String[] { "EvaluationID" }, 
					"SEQ_SM_HUMAN_EVAL", 
					"EvaluationID");

			mapping = voMap;

			voClass = noteVOClass;
			if (voClass == null) {
				try {
					voClass = Class.forName("com.renmenix.system.vo.NoteVO");
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e
							.getMessage());
				}
				noteVOClass = voClass;
			}
			mapping.set(voClass.getName(), "SM_NOTE_T", new String[] { "NoteID" }, "SEQ_SM_NOTE",
					"NoteID");

			mapping = voMap;

			voClass = businessManagerLogVOClass;
			if (voClass == null) {
				try {
					voClass = Class.forName("com.renmenix.system.vo.BusinessManagerLogVO");
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
				businessManagerLogVOClass = voClass;
			}
			mapping.set(voClass.getName(), "SM_BUSINESSMANAGER_LOG_T", new String[] { "LogID" },
					"SEQ_SM_BUSINESSMANAGER_LOG", "LogID");

			mapping = voMap;

			voClass = interfaceLogVOClass;
			if (voClass == null) {
				try {
					voClass = Class.forName("com.renmenix.system.vo.InterfaceLogVO");
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
				interfaceLogVOClass = voClass;
			}
			mapping.set(
					voClass.getName(), 
					"SM_INTERFACE_LOG_T", 
					new String[] { "LogID" }, 
					"SEQ_SM_INTERFACE_LOG", 
					"LogID");

			mapping = voMap;

			voClass = interfaceConfigVOClass;
			if (voClass == null) {
				try {
					voClass = Class.forName("com.renmenix.system.vo.InterfaceConfigVO");
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
				interfaceConfigVOClass = voClass;
			}
			// InterfaceConfigVO passes an empty string as the sequence argument, while UserExtVO
			// and HRUserVO pass null; these are different values as far as RdbMapping receives
			// them.
			mapping.set(
					voClass.getName(), 
					"SM_INTERFACE_CONFIG_T", 
					new String[] { "ID" }, 
					"", 
					"ID");
			
			mapping = voMap;

			voClass = organizationOuterVOClass;
			if (voClass == null) {
				try {
					voClass = Class.forName("com.renmenix.system.vo.OrganizationOuterVO");
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e
							.getMessage());
				}
				organizationOuterVOClass = voClass;
			}
			// OrganizationOuterVO gets the same table, key, sequence and key field as
			// OrganizationVO; because the class names differ, these are two separate entries, and
			// getTableName returns SM_ORG_T for either class.
			mapping.set(
					voClass.getName(), 
					"SM_ORG_T", 
					new String[] { "OrgID" }, 
					"SEQ_SM_ORG", 
					"OrgID");
			

			mapping = voMap;

			voClass = roleOrgVOClass;
			if (voClass == null) {
				try {
					voClass = Class.forName("com.renmenix.system.vo.RoleOrgVO");
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e
							.getMessage());
				}
				roleOrgVOClass = voClass;
			}
			// Both relation entries, this one and SM_R_ORG_HUMAN_T, use RelationID as their key
			// name but each has its own sequence name.
			mapping.set(
					voClass.getName(), 
					"SM_R_ROLE_ORG_T", 
					new String[] { "RelationID" }, 
					"SEQ_SM_R_ROLE_ORG", 
					"RelationID");
			
			mapping = voMap;

			voClass = manageTableFieldVOClass;
			if (voClass == null) {
				try {
					voClass = Class.forName("com.renmenix.system.vo.ManageTableFieldVO");
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e
							.getMessage());
				}
				manageTableFieldVOClass = voClass;
			}
			mapping.set(
					voClass.getName(), 
					"SM_MANAGE_TABLEFIELD_T", 
					new String[] { "ID" }, 
					"SEQ_SM_MANAGE_TABLEFIELD", 
					"ID");
			
			mapping = voMap;

			voClass = hrUserVOClass;
			if (voClass == null) {
				try {
					voClass = Class.forName("com.renmenix.system.vo.HRUserVO");
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e
							.getMessage());
				}
				hrUserVOClass = voClass;
			}
			// Last entry, again with null sequence and key-field arguments. Each registered class
			// follows the same three steps: check its cache field, load it by name if that field
			// is null, then call set.
			mapping.set(
					voClass.getName(), 
					"SM_HR_USER_T", 
					new String[] { "UserID" }, 
					null, 
					null);
			
			
		}
		// Returns the shared instance itself, not a copy, so anything a caller sets on it is seen
		// by every later caller.
		return voMap;
	}

	/**
	 * Calls getMapping first, which may build the registry, then looks up vo_class.getName(), the
	 * same key used there; for example, SysUserVO.class yields SM_USER_T. A null vo_class throws
	 * NullPointerException at getName, after the registry is built.
	 */
	public static String getTableName(Class vo_class)
	{
		RdbMapping mapping = getMapping();
		RdbMappingParameter param = mapping.get(vo_class
				.getName());
		String tableName = param.getTableName();
		return tableName;
	}

	// Prefixes the table with the Oracle schema and appends the database link
	public static String getDBLinkTableName(String table_Name) {
		// For example, SM_USER_T becomes realestate.SM_USER_T@REALIN; a null table_Name is
		// appended as the text null, and any string is accepted because the registry is not
		// consulted.
		return new StringBuffer(String.valueOf(strOracleUser)).append(table_Name).append(strDBLink).toString();
	}

	/**
	 * One cached Class per registered VO, checked in getMapping before Class.forName; because
	 * getMapping fills them only while voMap is null, this class assigns each at most once, but
	 * they are package-private and non-final.
	 */
	static Class systemLogVOClass;
	static Class appLogVOClass;
	static Class appObjectVOClass;
	static Class applicationVOClass;
	static Class codeTableVOClass;
	static Class groupVOClass;
	static Class humanVOClass;
	static Class operationAuthorityVOClass;
	static Class organizationVOClass;
	static Class roleVOClass;
	static Class sysUserVOClass;
	static Class confVOClass;
	static Class userExtVOClass;
	static Class userProcVOClass;
	static Class orgHumanRelationVOClass;
	static Class orgAttrVOClass;
	static Class humanAttrVOClass;
	static Class orgEvalVOClass;
	static Class humanEvalVOClass;
	static Class noteVOClass;
	static Class businessManagerLogVOClass;
	static Class interfaceLogVOClass;
	static Class interfaceConfigVOClass;
	static Class organizationOuterVOClass;
	static Class roleOrgVOClass;
	static Class manageTableFieldVOClass;
	/**
	 * Last of the 27 cache fields, declared in the same order as the blocks in getMapping.
	 */
	static Class hrUserVOClass;
}
