/*
 * Supplies table metadata to value objects by looking up a shared class-to-table mapping under the
 * runtime class name. Each of the four getters repeats that lookup and returns one part of the
 * result, so a subclass is mapped under its own fully qualified name, not under SystemElementVO.
 */
package com.renmenix.system.vo;

import com.renmenix.framework.vo.AbstractRdbVO;
import com.renmenix.framework.vo.RdbMapping;
import com.renmenix.framework.vo.RdbMappingParameter;
import com.renmenix.system.interfaces.oi.SystemElement;

import java.io.Serializable;

/**
 * <p>Title: SystemElementVO</p>
 *
 * <p>Description: Value Object of SystemElement</p>
 */
public class SystemElementVO
    extends AbstractRdbVO
    implements
    SystemElement
    ,Serializable {
  
  /**
   * 固定在内存中的类-表映射关系
   */
  RdbMapping mapping = SystemVOMapping.getMapping();
    
  /**
   * 获取该VO对应的表名
   * @return tableName String
   */
  public String getTableName() {
    // getClass returns the concrete subclass, so SysUserVO, RoleOrgVO and SystemLogVO each resolve
    // their own table entry through this same code.
    RdbMappingParameter param = mapping.get(this.getClass().getName());
    return param.getTableName();
  }

  /**
   * 获取该VO对应的表的主键
   * @return primaryKeyFieldNames String[]
   */
  public String[] getPrimaryKeyFieldNames() {
    RdbMappingParameter param = mapping.get(this.getClass().getName());
    return param.getPKFieldNames();
  }

  /**
   * 获取该VO对应的表的序列名
   * @return sequenceName String
   */
  public String getSequenceName() {
    RdbMappingParameter param = mapping.get(this.getClass().getName());
    return param.getSequenceName();
  }

  /**
   * 获取该VO对应的表ID字段名称
   * @return IDFieldName String
   */
  public String getIDFieldName() {
    RdbMappingParameter param = mapping.get(this.getClass().getName());
    return param.getIDFieldName();
  }

}
