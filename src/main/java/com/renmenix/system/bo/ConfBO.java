/*
 * Business layer for system configuration entries keyed by application ID, backed by the ConfDAO
 * that the constructor sets. Each method clears Error, opens the DAO, makes one DAO call and
 * closes the DAO in finally; inserts, edits and deletes also commit, and roll back if anything
 * throws. Exceptions are recorded in Error with code -1000 and the arguments, so reads return null
 * and checks and writes return false on failure. The write methods report true whenever no
 * exception occurs, whatever row count the DAO reports.
 */
package com.renmenix.system.bo;

import com.renmenix.framework.struct.DataGrid;
import com.renmenix.system.dao.ConfDAO;
import com.renmenix.system.vo.ConfVO;

import java.util.List;

public class ConfBO extends SystemBO{
  /**
   * 构造函数
   */
  public ConfBO() {
    // Installs the DAO that every method casts to ConfDAO or uses directly.
    super.setDAO(new ConfDAO());
  }


  /**
   * 读取系统配置的结果
   * @param appID  String  查询参数
   * @return List  结果
   */
  public List  getConfByAppID(String appID){
    Error.clear();
    try{
      // Returning inside try still passes through finally, so the DAO is closed after the list is
      // produced and before the caller receives it.
      dao.open();
      return ( (ConfDAO) dao).getConfByAppID(appID);

    }catch ( Exception ex ){
      Error.setCode(-1000);
      Error.setDescription("读取系统配置的结果错误。");
      Error.setReason("发生异常：" + ex.toString());
      Error.setDisposal("请检查数据库连接情况。");
      Error.setDetail("appID = " + appID);
      ex.printStackTrace();
    }finally{
      dao.close();
    }
    // Reached only when the query threw.
    return null;

  }
  /**
   * 读取系统配置列表
   * @param appID   String 查询参数
   * @param page    int    页码
   * @param rows    int    记录数
   * @param okey    String 排序项目
   * @param order   String 排序方法
   * @return DataGrid    结果列表
   */
  public DataGrid getConfListByAppQuery(String appID,
                                 int page, int rows, String okey, String order){
    Error.clear();
    try{
      dao.open();
      // The argument order here is page then rows, the reverse of the paging methods in
      // CodeTableBO, so swapping them at a call site would request the wrong page.
      return ((ConfDAO) dao).getConfListByAppQuery(appID, page, rows,
                                                   okey, order);
    }catch ( Exception ex ){
      Error.setCode(-1000);
      Error.setDescription("读取系统配置列表错误。");
      Error.setReason("发生异常：" + ex.toString());
      Error.setDisposal("请检查数据库连接情况。");
      Error.appendDetailLN("appID = " + appID ) ;
      Error.appendDetailLN("page = " + page ) ;
      Error.appendDetailLN("rows = " + rows ) ;
      Error.appendDetailLN("okey = " + okey ) ;
      Error.appendDetailLN("order = " + order ) ;
      ex.printStackTrace();
    }finally{
      dao.close();
    }
    return null;
  }

  /**
   * 读取是否可以新增
   * @param name   String 名称
   * @param appID   String 应用ID
   * @return boolean true:可以新增
   */
  public boolean ifConfAdd(String name, String appID){
    Error.clear();
    boolean result = false;
    try{
      dao.open();
      // The DAO's answer is returned as is; false also comes back when the check threw, so callers
      // must consult Error to tell the two apart.
      result = ( (ConfDAO) dao).ifConfAdd(name,appID);

    }catch ( Exception ex ){
      Error.setCode(-1000);
      Error.setDescription("读取是否可以新增错误。");
      Error.setReason("发生异常：" + ex.toString());
      Error.setDisposal("请检查数据库连接情况。");
      Error.appendDetailLN("name = " + name) ;
      Error.appendDetailLN("appID = " + appID) ;
      ex.printStackTrace();
    }finally{
      dao.close();
    }
    return result;

  }

  /**
   * 读取是否可以编辑
   * @param functionID    int    ID
   * @param name   String 名称
   * @param appID  String 应用ID
   * @return boolean true:可以编辑
   */
  public boolean ifConfEdit(int functionID,String name, String appID){
    Error.clear();
    boolean result = false;
    try{
      dao.open();
      // Same pattern as ifConfAdd, with functionID passed along with the name and application ID.
      result = ( (ConfDAO) dao).ifConfEdit(functionID,name,appID);

    }catch ( Exception ex ){
      Error.setCode(-1000);
      Error.setDescription("读取是否可以编辑错误。");
      Error.setReason("发生异常：" + ex.toString());
      Error.setDisposal("请检查数据库连接情况。");
      Error.appendDetailLN("functionID = " + functionID) ;
      Error.appendDetailLN("name = " + name) ;
      Error.appendDetailLN("appID = " + appID) ;
      ex.printStackTrace();
    }finally{
      dao.close();
    }
    return result;

  }
  /**
   * 新增系统配置
   * @param vo   ConfVO     系统配置数据
   * @return boolean    true:成功
   */
  public boolean insertConf( ConfVO vo )
  {
    Error.clear();
    boolean result = false;
    try
    {
      dao.open();
      // The ID is assigned before the insert, within the same open DAO, so both fall under the
      // single commit or rollback below.
      dao.setNextID(vo);
      dao.insert(vo);
      dao.commit();
      // Set only after commit returns, so true means no step threw; the insert's row count is not
      // examined.
      result = true;
    }
    catch ( Exception ex )
    {
      dao.rollback();
      Error.setCode( -1000);
      Error.setDescription("读取新增系统配置的结果错误。");
      Error.setReason("发生异常：" + ex.toString());
      Error.setDisposal("请检查数据库连接情况。");
      Error.setDetail("vo = " + vo);
      ex.printStackTrace();
    }
    finally
    {
      dao.close();
    }
    return result;

  }

  /**
   * 编辑系统配置
   * @param vo   ConfVO     系统配置数据
   * @return boolean    true:成功
   */
  public boolean editConf(ConfVO vo)
  {
    Error.clear();
    boolean result = false;
    try
    {
      dao.open();
      // The update's row count is ignored, so an edit that matches no row still reports true.
      dao.update(vo);
      dao.commit();
      result = true;
    }
    catch ( Exception ex )
    {
      dao.rollback();
      Error.setCode( -1000);
      Error.setDescription("读取编辑系统配置的结果错误。");
      Error.setReason("发生异常：" + ex.toString());
      Error.setDisposal("请检查数据库连接情况。");
      Error.setDetail("vo = " + vo);
      ex.printStackTrace();
    }
    finally
    {
      dao.close();
    }
    return result;

  }

  /**
   * 删除系统配置
   * @param vo   ConfVO     系统配置数据
   * @return boolean    true:成功
   */
  public boolean deleteConf(ConfVO vo)
  {
    Error.clear();
    boolean result = false;
    try
    {
      dao.open();
      // As with editConf, success depends only on delete and commit completing without an
      // exception.
      dao.delete(vo);
      dao.commit();
      result = true;
    }
    catch ( Exception ex )
    {
      // The rollback runs before Error is set, so a failed delete leaves none of its changes
      // committed.
      dao.rollback();
      Error.setCode(-1000);
      Error.setDescription("读取删除系统配置的结果错误。");
      Error.setReason("发生异常：" + ex.toString());
      Error.setDisposal("请检查数据库连接情况。");
      Error.setDetail("vo = " + vo);
      ex.printStackTrace();
    }
    finally
    {
      dao.close();
    }
    return result;

  }
}
