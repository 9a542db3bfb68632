/*
 * Business layer for code tables and dictionary tables, backed by the CodeTableDAO that the
 * constructor installs. Each public method except the constructor clears the inherited Error
 * record, checks and opens the DAO, makes one DAO call and closes the DAO in a finally block. Read
 * and check methods only open and close the DAO, while the write methods commit when they succeed
 * and roll back on any exception. Exceptions never reach the caller: they are recorded in Error
 * with code -1000 and the call's arguments, printed, and the method returns null or false. Because
 * false is also a normal answer from the check methods, only Error tells a failed call apart from
 * a negative result.
 */
package com.renmenix.system.bo;

import com.renmenix.framework.struct.DataGrid;
import com.renmenix.system.dao.CodeTableDAO;
import com.renmenix.system.vo.CodeTableVO;

public class CodeTableBO extends SystemBO
{
  /**
   * Installs the DAO that every method below casts to CodeTableDAO, so the casts depend on this
   * instance staying in place.
   */
  public CodeTableBO(){
    super.setDAO(new CodeTableDAO());
   }

  /**
   * 读取列表数据
   * @return DataGrid   表格数据
   */
  public DataGrid getDBUserName( ){
    // Clearing first means that after the call Error describes only this call's failure, if there
    // was one.
    Error.clear();
    DataGrid result = null;
    try{
      checkDAO();
      dao.open();

      // The CodeTableDAO-specific query is reached through a cast of the inherited dao field.
      result = ( (CodeTableDAO)dao ).getDBUserName();

    }catch ( Exception ex ){
      Error.setCode(-1000);
      Error.setDescription("读取时间错误。");
      Error.setReason("发生异常：" + ex.toString());
      Error.setDisposal("请检查数据库连接情况。");
      ex.printStackTrace();
    }finally{
      // Runs whether the query returned or threw, so the DAO opened at the start of the call is
      // always closed before it returns.
      dao.close();
    }
    // A null result here means the query threw, and Error then carries code -1000.
    return result;
  }

  /**
   * 读取列表数据
   * @param DBUserName  String   查询参数
   * @param rows        int   查询记录数
   * @param page        int   查询页码
   * @param okey        String   排序字段
   * @param order       String   排序方法
   * @return DataGrid   表格数据
   */
  public DataGrid getDBTableNameByDBUserNameList( String DBUserName,int rows, int page,String okey,
                                                  String order ){
    Error.clear();
    DataGrid result = null;
    try{
      checkDAO();
      dao.open();

      // rows and page are passed through unchanged, in that order, for the DAO to page by: rows 20
      // with page 3 asks for the third page of 20 records, as the parameter docs describe.
      result = ( (CodeTableDAO)dao ).getDBTableNameByDBUserNameList(DBUserName,rows, page,okey,order);

    }catch ( Exception ex ){
      Error.setCode(-1000);
      Error.setDescription("读取时间错误。");
      Error.setReason("发生异常：" + ex.toString());
      Error.setDisposal("请检查数据库连接情况。");
      // The arguments are appended to the error detail one per line, so the failing query can be
      // rebuilt from Error alone.
      Error.appendDetailLN("DBUserName = " + DBUserName) ;
      Error.appendDetailLN("rows = " + rows) ;
      Error.appendDetailLN("page = " + page) ;
      Error.appendDetailLN("okey = " + okey) ;
      Error.appendDetailLN("order = " + order) ;
      ex.printStackTrace();
    }finally{
      dao.close();
    }
    return result;
  }

  /**
   * 读取字典列表数据
   * @param DBTableName  String   查询参数
   * @param rows         int   查询记录数
   * @param page         int   查询页码
   * @param okey         String   排序字段
   * @param order        String   排序方法
   * @return DataGrid       表格数据
   */
 public DataGrid getInfoByDBTableNameList( String DBTableName, int rows, int page,String okey,
                                           String order ){
   Error.clear();
   DataGrid result = null;
   try{
     checkDAO();
     dao.open();

     // Same open, query and close pattern as the user-name list, but it pages through the rows of
     // the table named by DBTableName.
     result = ( (CodeTableDAO)dao ).getInfoByDBTableNameList(DBTableName, rows, page,okey,order);

   }catch ( Exception ex ){
     Error.setCode(-1000);
     Error.setDescription("读取字典表错误。");
     Error.setReason("发生异常：" + ex.toString());
     Error.setDisposal("请检查数据库连接情况。");
     Error.appendDetailLN("DBTableName = " + DBTableName) ;
     Error.appendDetailLN("rows = " + rows) ;
     Error.appendDetailLN("page = " + page) ;
     Error.appendDetailLN("okey = " + okey) ;
     Error.appendDetailLN("order = " + order) ;
     ex.printStackTrace();
   }finally{
     dao.close();
   }
   return result;
 }

 /**
  * 根据表ID获取列表数据
  * @param DBTableName  String   查询参数
  * @param ID           String   查询参数
  * @return DataGrid       表格数据
  */
 public DataGrid  getInfoByDBTableName(  String DBTableName, String ID){
   Error.clear();
   DataGrid result = null;
   try{
     checkDAO();
     dao.open();

     // Fetches the record whose ID is given from the named table, still wrapped as a DataGrid
     // rather than a single value object.
     result = ( (CodeTableDAO)dao ).getInfoByDBTableName(DBTableName, ID);

   }catch ( Exception ex ){
     Error.setCode(-1000);
     Error.setDescription("读取字典表错误。");
     Error.setReason("发生异常：" + ex.toString());
     Error.setDisposal("请检查数据库连接情况。");
     Error.appendDetailLN("DBTableName = " + DBTableName) ;
     Error.appendDetailLN("ID = " + ID) ;
     ex.printStackTrace();
   }finally{
     dao.close();
   }
   return result;
 }
 /**
  * 判断表名
  * @param tableID    String   表ID
  * @param DBTableName String     字典表名
  * @param pageType String     代码表类型
  * @return boolean   true:成功
  */
 public boolean geDBTableNameCode(String tableID,String DBTableName, String pageType){
   Error.clear();
   boolean result = false;
   try{
     checkDAO();
     dao.open();

     // The DAO's boolean is returned as is; when an exception occurs, result keeps its initial
     // false, the same value as a negative check.
     result = ( (CodeTableDAO)dao ).geDBTableNameCode(tableID,DBTableName, pageType);

   }catch ( Exception ex ){
     Error.setCode(-1000);
     Error.setDescription("判断表名错误。");
     Error.setReason("发生异常：" + ex.toString());
     Error.setDisposal("请检查数据库连接情况。");
     Error.appendDetailLN("tableID = " + tableID) ;
     Error.appendDetailLN("DBTableName = " + DBTableName) ;
     Error.appendDetailLN("pageType = " + pageType) ;
     ex.printStackTrace();
   }finally{
     dao.close();
   }
   return result;
 }

 /**
  * 判断名称
  * @param tableID    String   表ID
  * @param name       String     名称
  * @param pageType   String     代码表类型
  * @return boolean   true:成功
  */
 public boolean getName(String tableID,String name, String pageType){
   Error.clear();
   boolean result = false;
   try{
     checkDAO();
     dao.open();

     // Same check pattern as geDBTableNameCode, applied to a name instead of a table name.
     result = ( (CodeTableDAO)dao ).getName(tableID,name, pageType);

   }catch ( Exception ex ){
     Error.setCode(-1000);
     Error.setDescription("判断名称错误。");
     Error.setReason("发生异常：" + ex.toString());
     Error.setDisposal("请检查数据库连接情况。");
     Error.appendDetailLN("tableID = " + tableID) ;
     Error.appendDetailLN("name = " + name) ;
     Error.appendDetailLN("pageType = " + pageType) ;
     ex.printStackTrace();
   }finally{
     dao.close();
   }
   return result;
 }
 /**
  * 修改代码表列表
  * @param vo  CodeTableVO    修改数据内容
  * @return boolean   true:成功
  */
  public boolean updateCodeInfo(CodeTableVO vo)
  {
    Error.clear();
    boolean result = false;
    try {
      checkDAO();
      dao.open();
      // Success means at least one row was affected, so an update that matches no row returns
      // false.
      if ( dao.update(vo) > 0 ){
        result = true;
      }
      // The commit runs whether or not a row was changed.
      dao.commit();
    }
    catch (Exception ex) {
      // Any exception from open, update or commit leads to a rollback before Error is filled in.
      dao.rollback();
      Error.setCode(-1000);
      Error.setDescription("修改代码表列表错误。");
      Error.setReason("发生异常：" + ex.toString());
      Error.setDisposal("请检查数据库连接情况。");
      Error.appendDetailLN("vo = " + vo);
      ex.printStackTrace();
    }
    finally {
      dao.close();
    }
    return result;
  }

  /**
   * 新增代码表列表
   * @param vo  CodeTableVO    新增数据内容
   * @return boolean   true:成功
   */
  public boolean insertCodeInfo(CodeTableVO vo) {
    Error.clear();
    boolean result = false;
    try {
      checkDAO();
      dao.open();
      // 设置ID
      dao.setNextID(vo);

      // The insert comes after setNextID has been applied to vo, between the same open and commit,
      // and success again means a positive row count.
      if (dao.insert(vo) > 0) {
        result = true;
      }
      dao.commit();
    }
    catch (Exception ex) {
      dao.rollback();
      Error.setCode( -1000);
      Error.setDescription("新增代码表列表错误。");
      Error.setReason("发生异常：" + ex.toString());
      Error.setDisposal("请检查数据库连接情况。");
      Error.appendDetailLN("vo = " + vo);
      ex.printStackTrace();
    }
    finally {
      dao.close();
    }
    return result;
  }
  /**
   * 删除代码表列表
   * @param vo  CodeTableVO    删除数据内容
   * @return boolean   true:成功
   */
  public boolean deleteCodeInfo(CodeTableVO vo)
  {
    Error.clear();
    boolean result = false;
    try {
      checkDAO();
      dao.open();

      // A delete that matches no row commits but returns false, so the caller cannot tell it from
      // a failure without reading Error.
      if (dao.delete(vo) > 0) {
        result = true;
      }
      dao.commit();
    }
    catch (Exception ex) {
      dao.rollback();
      Error.setCode( -1000);
      Error.setDescription("删除代码表列表错误。");
      Error.setReason("发生异常：" + ex.toString());
      Error.setDisposal("请检查数据库连接情况。");
      Error.appendDetailLN("vo = " + vo);
      ex.printStackTrace();
    }
    finally {
      dao.close();
    }
    return result;
  }
  /**
   * 判断字典ID
   * @param ID     String   字典ID
   * @param tname  String     字典表名
   * @param pageType  String     字典类型
   * @return boolean   true:成功
   */
  public boolean getDictionaryID( String ID,String tname, String pageType){
    Error.clear();
    boolean result = false;
    try{
      checkDAO();
      dao.open();

      // A read-only check, so it has no commit or rollback; false is returned both for a negative
      // answer and for an exception.
      result = ( (CodeTableDAO)dao ).getDictionaryID(ID,tname, pageType);

    }catch ( Exception ex ){
      Error.setCode(-1000);
      Error.setDescription("删除代码表列表错误。");
      Error.setReason("发生异常：" + ex.toString());
      Error.setDisposal("请检查数据库连接情况。");
      Error.appendDetailLN("ID = " + ID) ;
      Error.appendDetailLN("tname = " + tname) ;
      Error.appendDetailLN("pageType = " + pageType) ;
      ex.printStackTrace();
    }finally{
      dao.close();
    }
    return result;
  }
  /**
   * 判断字典名称
   * @param name   String      字典名称
   * @param ID     String      字典ID
   * @param tname  String      字典表名
   * @param pageType  String     字典类型
   * @return boolean   true:成功
   */
  public boolean getDictionaryName(String name, String ID,String tname, String pageType){
    Error.clear();
    boolean result = false;
    try{
      checkDAO();
      dao.open();

      // Same check as getDictionaryID, with the name added as the value to test.
      result = ( (CodeTableDAO)dao ).getDictionaryName(name,ID,tname, pageType);

    }catch ( Exception ex ){
      Error.setCode(-1000);
      Error.setDescription("删除代码表列表错误。");
      Error.setReason("发生异常：" + ex.toString());
      Error.setDisposal("请检查数据库连接情况。");
      Error.appendDetailLN("ID = " + ID) ;
      Error.appendDetailLN("tname = " + tname) ;
      Error.appendDetailLN("pageType = " + pageType) ;
      ex.printStackTrace();
    }finally{
      dao.close();
    }
    return result;
  }

  /**
   * 插入字典表记录
   * @param ID   String      字典ID
   * @param dicName   String       字典名称
   * @param valid  String     字典有效性
   * @param DBTableName  String      字典表名称
   * @return boolean   true:成功
   */
  public boolean insertDictionaryInfo(  String ID, String dicName, String valid,String DBTableName){
    Error.clear();
    boolean result = false;
    try{
      checkDAO();
      dao.open();

      // Unlike the VO-based writes, success here is the DAO's own boolean rather than a row count,
      // and the commit follows whatever that value is.
      result = ( (CodeTableDAO)dao ).insertDictionaryInfo( ID, dicName,valid,DBTableName);

      dao.commit();

    }catch ( Exception ex ){
      dao.rollback();
      Error.setCode(-1000);
      Error.setDescription("插入代码表记录错误。");
      Error.setReason("发生异常：" + ex.toString());
      Error.setDisposal("请检查数据库连接情况。");
      Error.appendDetailLN("ID = " + ID) ;
      Error.appendDetailLN("dicName = " + dicName) ;
      Error.appendDetailLN("DBTableName = " + DBTableName) ;
      Error.appendDetailLN("valid = " + valid) ;
      ex.printStackTrace();
    }finally{
      dao.close();
    }
    return result;
  }
  /**
   * 修改字典表记录
   * @param ID   String      字典ID
   * @param dicName   String       字典名称
   * @param valid  String     字典有效性
   * @param DBTableName  String      字典表名称
   * @return boolean   true:成功
   */
  public boolean updateDictionaryInfo(  String ID, String dicName, String valid,String DBTableName){
    Error.clear();
    boolean result = false;
    try{
      checkDAO();
      dao.open();

      // Mirrors insertDictionaryInfo: the DAO's boolean becomes the result, and the change is
      // committed, or rolled back if anything throws.
      result = ( (CodeTableDAO)dao ).updateDictionaryInfo( ID, dicName,valid,DBTableName);

      dao.commit();

    }catch ( Exception ex ){
      dao.rollback();
      Error.setCode(-1000);
      Error.setDescription("插入代码表记录错误。");
      Error.setReason("发生异常：" + ex.toString());
      Error.setDisposal("请检查数据库连接情况。");
      Error.appendDetailLN("ID = " + ID) ;
      Error.appendDetailLN("DBTableName = " + DBTableName) ;
      Error.appendDetailLN("valid = " + valid) ;
      ex.printStackTrace();
    }finally{
      dao.close();
    }
    return result;
  }

  /**
   * 获取数据表列表
   * @param dbUserName   String      数据库用户名
   * @param tableName    String      表名
   * @return DataGrid   数据表列表
   */
  public DataGrid getTableName( String dbUserName, String tableName ){
    Error.clear();
    DataGrid result = null;
    try{
      checkDAO();
      dao.open();

      // Read-only, so there is no commit; on an exception the caller gets null.
      result = ( (CodeTableDAO)dao ).getTableName( dbUserName, tableName );
    }catch ( Exception ex ){
      Error.setCode(-1000);
      Error.setDescription("插入代码表记录错误。");
      Error.setReason("发生异常：" + ex.toString());
      Error.setDisposal("请检查数据库连接情况。");
      Error.appendDetailLN("tableName = " + tableName) ;
      ex.printStackTrace();
    }finally{
      dao.close();
    }
    return result;
  }

}
