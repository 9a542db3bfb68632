/*
 * Manages people records for the platform: their organization links, login users, extended
 * attributes, evaluations and photos, plus an import of people from an .xls sheet. Most methods
 * follow one pattern: clear the shared Error object, open the inherited dao, delegate to HumanDAO
 * or to generic select/insert/update/delete, commit writes or roll back on exception, and close in
 * finally. Failures are not thrown; Error is filled with code -1000 and detail lines, and the
 * method returns false, null or -1. The spreadsheet path runs pareseExcel, getSetterMethods and
 * getCellValue to fill one HumanVO per row, then insertHumanInfo and insertHumanOrganization for
 * that row. createValidUser dispatches to insertUser, updateUser or cancelUser, which copy
 * organization, person, attribute and role data from a BusinessManager chosen by organization type
 * into platform rows and stamp state codes 201, 302 or 303.
 */
package com.renmenix.system.bo;

import com.renmenix.framework.dao.SQLFilter;
import com.renmenix.framework.lang.ByteArray;
import com.renmenix.framework.struct.DataGrid;
import com.renmenix.framework.tool.spell.ShortKeyBuilder;
import com.renmenix.framework.util.StringUtil;
import com.renmenix.framework.vo.AbstractVO;
import com.renmenix.system.common.MD5;
import com.renmenix.system.common.NkResult;
import com.renmenix.system.common.ReflectionUtil;
import com.renmenix.system.dao.ApplicationDAO;
import com.renmenix.system.dao.GroupDAO;
import com.renmenix.system.dao.HumanDAO;
import com.renmenix.system.dao.OrganizationDAO;
import com.renmenix.system.dao.RoleDAO;
import com.renmenix.system.dao.SystemDAO;
import com.renmenix.system.dao.UserDAO;
import com.renmenix.system.interfaces.BusinessManager;
import com.renmenix.system.interfaces.SystemManager;
import com.renmenix.system.interfaces.oi.Application;
import com.renmenix.system.interfaces.oi.SysUser;
import com.renmenix.system.runtime.SystemFactory;
import com.renmenix.system.vo.AppLogVO;
import com.renmenix.system.vo.HRUserVO;
import com.renmenix.system.vo.HumanAttrVO;
import com.renmenix.system.vo.HumanEvalVO;
import com.renmenix.system.vo.HumanVO;
import com.renmenix.system.vo.OrgAttrVO;
import com.renmenix.system.vo.OrgHumanRelationVO;
import com.renmenix.system.vo.OrganizationVO;
import com.renmenix.system.vo.RoleVO;
import com.renmenix.system.vo.SysUserVO;
import com.renmenix.system.vo.UserExtVO;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFDateUtil;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;

/**
 * The dao, user, Error, checkDAO, getUser and paging getters used throughout come from SystemBO.
 * The many casts to HumanDAO hold only while the dao installed by the constructor is still a
 * HumanDAO.
 */
public class HumanBO extends SystemBO {

	/**
	 * Cached Class objects: each field stays null until the first method that needs the class
	 * resolves it with Class.forName, and later calls reuse the stored value; being static, the
	 * cache is shared by all HumanBO instances. A ClassNotFoundException is rethrown as
	 * NoClassDefFoundError, which is an Error, so the surrounding catch (Exception) blocks do not
	 * intercept it.
	 */
	static Class humanVOClass;
	static Class roleDAOClass;
	static Class applicationDAOClass;
	static Class groupDAOClass;
	static Class userDAOClass;
	static Class humanDAOClass;
	static Class organizationDAOClass;
	
	/**
	 * Installs a fresh HumanDAO as this object's dao, which every ((HumanDAO)dao) cast below
	 * relies on.
	 */
	public HumanBO(){
		super();
		super.setDAO(new HumanDAO());
	}
	/**
	 * Creates an instance through the class's accessible no-argument constructor. On
	 * InstantiationException or IllegalAccessException the stack trace is printed and null is
	 * returned, so the caller receives no object rather than an exception.
	 */
	public HumanVO initHumanVo(Class clazz){
		HumanVO human=null;
		try {
			human=(HumanVO)clazz.newInstance();
		} catch (InstantiationException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		}
		
		return human;
	}
	/**
	 * Maps spreadsheet column positions to HumanVO setters. For each non-blank header cell,
	 * ReflectionUtil.getSetMethod turns the header text into a method name, which is compared,
	 * ignoring case, with every public method name of HumanVO. Keys are column indexes as strings:
	 * if getSetMethod yields setEmail for a header in column 3, the map gets "3" mapped to
	 * HumanVO's setEmail. A header that matches no method gets no entry, so that column is ignored
	 * on import.
	 */
	public Map getSetterMethods(HSSFRow headerRow){
		Class c = humanVOClass;
		try {
			if (c == null) {
				humanVOClass = c = Class.forName("com.renmenix.system.vo.HumanVO");
			}
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
		// getMethods returns public methods including inherited ones, so setters declared in
		// superclasses can be matched too. When several public methods share a name ignoring case,
		// each match overwrites the previous entry, so the last in array order is kept.
		Method [] ms = c.getMethods();
		Map indexMethod = new HashMap();
		// In POI getLastCellNum is the last cell index plus one, so r covers every column up to
		// and including the last defined cell; missing cells come back as null and are skipped.
		for (int r = 0; r < headerRow.getLastCellNum(); r++) {

			HSSFCell cell = headerRow.getCell(r);
			// Blankness is tested through toString, but the attribute name is read as rich text,
			// so header cells must be text cells. A numeric header makes POI throw, and
			// batchImportHuman turns that into its generic format-error result.
			if (cell != null && !"".equals(cell.toString().trim())) {
				String attribute = cell.getRichStringCellValue().toString();
				String method = ReflectionUtil.getSetMethod(attribute).toLowerCase();
				for (int m = 0; m < ms.length; m++) {
					if (method.equals(ms[m].getName().toLowerCase())) {
						// The key format String.valueOf(r) must match the lookup in
						// batchImportHuman, which builds its key with String.valueOf(columnIndex).
						indexMethod.put(String.valueOf(r), ms[m]);
					}
				}
			}
		}
		return  indexMethod;
	}
	/**
	 * Converts a cell to a plain Java value by its POI type. Numeric cells become a Date when
	 * date-formatted and a Double otherwise; strings become String; formulas use their cached
	 * result, a String when cached as a string and a Double otherwise; blank and error cells
	 * become the empty string; booleans become Boolean. For example, a numeric cell holding 42
	 * with no date format gives Double 42.0, and the same cell with a date format gives the
	 * matching java.util.Date. The cell must not be null.
	 */
	public Object getCellValue(HSSFCell cell){
		Object value =null;
		switch (cell.getCellType()) {
		case HSSFCell.CELL_TYPE_NUMERIC:
			// Excel stores dates as day counts, so the cell's format decides whether the number is
			// converted to a Date.
			if (HSSFDateUtil.isCellDateFormatted(cell)) {
				value = HSSFDateUtil.getJavaDate(cell.getNumericCellValue());
			} else {
				value = new Double(cell.getNumericCellValue());
				
			}
			break;
        case HSSFCell.CELL_TYPE_STRING:
				value = String.valueOf(cell.getRichStringCellValue());
			break;
		case HSSFCell.CELL_TYPE_FORMULA:
			// Only formulas whose cached result is a string are read as text; any other cached
			// result goes through getNumericCellValue.
			if(cell.getCachedFormulaResultType() == HSSFCell.CELL_TYPE_STRING) {
				value = cell.getRichStringCellValue().toString();
			} else {
				value = new Double(cell.getNumericCellValue());
			}
			break;
		case HSSFCell.CELL_TYPE_BLANK:
			value = "";			
			break;
		case HSSFCell.CELL_TYPE_BOOLEAN:
			value = new Boolean(cell.getBooleanCellValue());
		    break;
		case HSSFCell.CELL_TYPE_ERROR:
			value = "";
		    break;
		default:
			// Cell types not listed above fall back to the rich string value.
			value = cell.getRichStringCellValue().toString();
		}
		return value;
	}
	
	/**
	 * Removes a processed upload. It returns true only when the file existed and File.delete
	 * succeeded, and false when the file is missing or deletion fails. Each of the three outcomes
	 * prints its own console message, and none of them throws.
	 */
	public boolean deleleFile(String url){
		File f=new File(url);
		boolean flag=false;
		if(f.exists()){
			flag=f.delete();
			if(flag){
				System.out.println("excel文件解析完成，已经从服务器中删除！");
			}else{
				System.out.println("excel文件解析完成，已经从服务器中删除失败！");
			}
		}else{
			System.out.println("excel文件不存在");
		}
		return flag;
	}
	/**
	 * excel数据导入业务数据库中
	 * @param realpath - excel文件全路径
	 * @return
	 */
	public NkResult batchImportHuman(String realpath) {
		// Collects the overall outcome: the ok flag, a summary description, and batchError holding
		// the concatenated per-row HTML messages.
		NkResult nkResult = new NkResult();
		/*定义系统接口,获取系统日志*/
		SystemManager manager=SystemFactory.getSystemManager();
		// The application looked up by code "platform" supplies the app id for every writeAppLog
		// call below. This runs before the try block, so a failure here propagates to the caller
		// and the uploaded file stays in place.
		int appId = manager.getApplication("platform").getAppID();
		try {
			// Starts true and turns false on the first failed row. Rows after a failure are still
			// processed; only the final ok flag and description depend on this flag.
			boolean errorFlag=true;
			// pareseExcel returns null when the file cannot be read. The following getRow then
			// throws, which lands in the outer catch with the format-error message.
			HSSFSheet sheet=pareseExcel(realpath,0);
			// Expected sheet layout: row index 1 (the second row) holds the attribute headers, row
			// 0 is never read, and people start at row index 2. Column 0 of each data row is the
			// organization id.
			HSSFRow headerRow = sheet.getRow(1);
			Map indexMethod = getSetterMethods(headerRow);
			StringBuffer strBuff = new StringBuffer();
			// getLastRowNum is the zero-based index of the last row, so the bound is inclusive;
			// null rows inside the range are skipped.
			for (int i = 2; i <= sheet.getLastRowNum(); i++) {
				HSSFRow row = sheet.getRow(i);
				// validRow becomes true once any cell in the row exists, so rows with no cells at
				// all are skipped without a message. orgId is reset per row so one row's
				// organization never carries into the next.
				boolean validRow = false;
				String orgId ="";
				if (row != null) {
					// 取得人员类
					Class c = humanVOClass;
					try {
						if (c == null) {
							humanVOClass = c = Class.forName("com.renmenix.system.vo.HumanVO");
						}
					} catch (ClassNotFoundException e) {
						throw new NoClassDefFoundError(e.getMessage());
					}
					  //创建对象
					HumanVO humanVo=initHumanVo(c);
					for (int j = 0; j < row.getLastCellNum(); j++) {
						HSSFCell cell = row.getCell(j);
						if (cell == null) {
							continue;
						}
						validRow = true;
						// For a cell returned by getCell(j), the column index equals j; it is used
						// as the lookup key into indexMethod.
						int columnIndex = cell.getColumnIndex();						
						// 根据excel里面的内容读取内容 
						Object value = getCellValue(cell);
						
						// 第一个单元格是组织主键ID
						if (j == 0) {
							// Column 0 must be numeric: the value is cast to Double, so a text or
							// blank cell here throws ClassCastException outside the per-row try
							// and aborts the whole import with the format-error result.
							// ReflectionUtil.doubleToString must produce integer text, because
							// insertHumanOrganization later runs Integer.parseInt on it.
							orgId = ReflectionUtil.doubleToString((Double) value);
							// Skipping here ensures the organization column is never passed to a
							// setter, even if its header happens to match one.
							continue;
						}
						
						// 获取此列表头对应的set Method
						Method method = (Method) indexMethod.get(String.valueOf(columnIndex));								
						// Columns with no matching setter are ignored. A matched setter receives
						// whatever object type getCellValue produced (Date, Double, String or
						// Boolean) through ReflectionUtil.executeMethod.
						if (method != null) {
							ReflectionUtil.executeMethod(humanVo, method,new Object[] { value });						
						}
						// These calls run for each non-null cell after column 0, so any row with
						// at least one such cell is marked valid with the current time as its
						// modified time.
						humanVo.setValid(true);
						humanVo.setModifiedTime(new Date());
					}
					if (validRow) {
						// 校验证件号码是否重复，10 为新增
						boolean codeResult=getHumanCertificateCode("", humanVo.getCertificateCode(), String.valueOf(10),String.valueOf(humanVo.getCertificateType()));
						// getHumanCertificateCode is called with an empty humanID and page type
						// "10". A false answer combined with a non-null certificate code rejects
						// the row with a red message and a failure log entry. A null certificate
						// code bypasses the check, so the row is inserted. Because the wrapper
						// also returns false after a database exception, such an exception
						// produces the same rejection message.
						if (!codeResult && humanVo.getCertificateCode() != null) {
							errorFlag=false;
							// Each message is an HTML fragment with line breaks and a colored font
							// tag, red for failure and green for success, appended to strBuff for
							// batchError.
							strBuff.append(new StringBuffer("<br><font color=red>人员" + humanVo.getName() + "新增失败,身份证号码" + humanVo.getCertificateCode() + "已经存在!!</font><br>"));
							// The inherited user supplies the operator id for the application log,
							// and the person's name is the log content.
							manager.writeAppLog(appId, user.getUserID(), "人员新增失败",humanVo.getName(), "失败");
						} else {
							try {
								// 增加人员
								boolean addHumanResult= batchImport(humanVo, true);
								// 关联组织
								boolean addOrg = insertHumanOrganization(orgId, new String[] { String.valueOf(humanVo.getHumanID()) });
								// 保存结果
								boolean result = addHumanResult&&addOrg;
								// insertHumanInfo and insertHumanOrganization each open, commit
								// and close the dao on their own. A row whose organization link
								// fails therefore still leaves the person, and the login created
								// with it, committed; the row is only counted as failed.
								if (!result) errorFlag = false;
								// The messages check the person insert first, and its failure is
								// reported on its own. A link failure after a successful insert
								// gets a red message but no application log entry.
								if (!addHumanResult) {
									strBuff.append(new StringBuffer("<br><font color=red>人员" + humanVo.getName() + "新增失败,"+ "新增人员对象时出错！！请查看后台异常信息！</font><br>"));										
									manager.writeAppLog(appId,user.getUserID(),"人员新增失败",humanVo.getName(),"失败");
								} else {
									if (false == addOrg) {
										strBuff.append(new StringBuffer("<br><font color=red>人员"+ humanVo.getName()+ "新增失败,"+ "组织关联时出错！！请查看后台异常信息！</font><br>"));
									} else {
										if (false == addOrg && false == addHumanResult)	{
											strBuff.append(new StringBuffer("<br><font color=red>人员" + humanVo.getName()+ "新增人员对象时出错,同时组织关联时出错！！"+ "请查看后台异常信息！</font><br>"));
										} else {
											// Only a row where both the insert and the link
											// succeeded reaches this branch, which writes the
											// green message and a success log entry.
											strBuff.append(new StringBuffer("<br><font color=green>人员" + humanVo.getName()+ "新增成功</font><br>"));
											manager.writeAppLog(appId,user.getUserID(),"人员新增成功",humanVo.getName(),"成功");
										}
									}
								}

							} catch (Exception e) {
								// An exception inside the insert block marks the row failed and
								// moves on to the next row. The description set here is replaced
								// after the loop by the summary description.
								e.printStackTrace();
								errorFlag = false;
								strBuff.append(new StringBuffer("<br><font color=red>人员" + humanVo.getName() + "新增失败," + e.getMessage() + "</font><br>"));
								nkResult.setDescription("<br><font color=red>此人员新增失败" + e.getMessage() + "</font><br>");
								manager.writeAppLog(appId,user.getUserID(),"人员新增失败",humanVo.getName(),"失败");
								continue;
							}
						}
					}
				}
			}
			// The summary depends only on errorFlag. batchError carries the per-row messages in
			// both cases, so the caller can show which rows failed.
			if (errorFlag) {
				nkResult.setOk(true);
				nkResult.setDescription("人员批量导入成功!");
				nkResult.setBatchError(strBuff.toString());
			} else {
				nkResult.setOk(false);
				nkResult.setDescription("人员批量导入失败!");
				nkResult.setBatchError(strBuff.toString());
			}
			// The upload is deleted here after processing and also in the catch below, so the file
			// does not remain after any run that got past the app lookup.
			deleleFile(realpath);
		} catch (Exception e) {
			e.printStackTrace();
			deleleFile(realpath);
			nkResult.setOk(false);
			// Any exception escaping the row loop yields this fixed message, with the exception
			// text kept as the reason. Examples are a missing header row, an unreadable file or a
			// non-numeric organization column.
			nkResult.setBatchError("Excel文件内容不符合批量导入要求。必须将第二行设置为人员对象相关属性！");
			nkResult.setReason(e.getMessage());
			return nkResult;
		}
		return nkResult;
	}
	
    /**
     * Passes the flag straight to insertHumanInfo; batchImportHuman always passes true, so each
     * imported person also gets a login user.
     */
    public boolean batchImport(HumanVO humanvo,boolean flag){
		return insertHumanInfo(humanvo, flag);
    }
	
	/**
	 * Opens the .xls file, lets HSSFWorkbook read the whole stream into memory, and returns the
	 * sheet at sheetNum, so the sheet stays usable after the stream is closed. A missing or
	 * unreadable file prints a stack trace and gives null. An out-of-range sheetNum makes
	 * getSheetAt throw, and that exception is not caught here.
	 */
	public HSSFSheet pareseExcel(String realpath,int sheetNum){
		HSSFSheet sheet=null;
		InputStream xls = null;
		try {
			xls = new FileInputStream(realpath);
			// 创建文档
			HSSFWorkbook wb = new HSSFWorkbook(xls);
			sheet=wb.getSheetAt(sheetNum);
			// Closing here and again in finally does no harm for a FileInputStream; the finally
			// block covers the paths where workbook creation throws.
			xls.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (xls != null) {
				try {
					xls.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return sheet;
	}
	/**
	 * Read-only wrapper, so no commit is issued. On any exception the error fields and all
	 * arguments are recorded and null is returned; the dao is closed in every case.
	 */
	public DataGrid getHumanOnOrganizationByOrgID(int orgID,int rows, int page, String okey, String order) {
		Error.clear();
		DataGrid grid = null;
		try {
			checkDAO();
			dao.open();
			grid = ((HumanDAO)dao).getHumanOnOrganizationByOrgID(orgID,rows,page,okey,order);
		} catch (Exception e) {
			Error.setCode(-1000);
			Error.setDescription("读取用户错误。");
			Error.setReason("发生异常：" + e.toString());
			Error.setDisposal("请检查数据库连接情况。");
			Error.appendDetailLN("orgID=" + orgID);
			Error.appendDetailLN("rows=" + rows);
			Error.appendDetailLN("page=" + page);
			Error.appendDetailLN("okey=" + okey);
			Error.appendDetailLN("order=" + order);
			e.printStackTrace();
		} finally {
			dao.close();
		}
		return grid;

	}
	
	/**
	 * Same read-only pattern, with the name and certificate filters passed unchanged to HumanDAO;
	 * null is returned after an exception.
	 */
	public DataGrid getHumanNotINOrganizationByOrgID(int orgID,String name,String certificateType,String certificateCode,int rows, int page, String okey, String order) {
		Error.clear();
		DataGrid grid = null;
		try {
			checkDAO();
			dao.open();
			grid = ((HumanDAO)dao).getHumanNotINOrganizationByOrgID(orgID,name,certificateType,certificateCode,rows,page,okey,order);
		} catch (Exception e) {
			Error.setCode(-1000);
			Error.setDescription("读取用户错误。");
			Error.setReason("发生异常：" + e.toString());
			Error.setDisposal("请检查数据库连接情况。");
			Error.appendDetailLN("orgID=" + orgID);
			Error.appendDetailLN("name=" + name);
			Error.appendDetailLN("certificateType=" + certificateType);
			Error.appendDetailLN("certificateCode=" + certificateCode);
			Error.appendDetailLN("rows=" + rows);
			Error.appendDetailLN("page=" + page);
			Error.appendDetailLN("okey=" + okey);
			Error.appendDetailLN("order=" + order);
			e.printStackTrace();
		} finally {
			dao.close();
		}
		return grid;

	}
	
	/**
	 * Links each person id in state to one organization in a single transaction, numbering the new
	 * links after the organization's current highest order. With a current maximum of 5 and ids
	 * "3" and "4", the links get orders 6 and 7. The counter grows before the empty-id skip, so
	 * ["3","","4"] gives 6 and 8. When a person already has a login user, that user's extended
	 * record also takes the organization's name. A non-numeric id makes parseInt throw, which
	 * rolls back every link of the call.
	 */
	public boolean insertHumanOrganization(String orgID,
			String[] state) {
		Error.clear();
		boolean result = false;
		OrgHumanRelationVO vo = new OrgHumanRelationVO();
		OrganizationVO ovo=new OrganizationVO();
		UserExtVO uvo=new UserExtVO();
		try {
			checkDAO();
			dao.open();
			// The highest order is read once before the loop and then incremented locally, so the
			// links added in one call get distinct orders.
			int maxOrderID = ((HumanDAO)dao).maxOrderID(orgID);
			for (int i = 0; i < state.length; i++) {
				maxOrderID += 1;
				String humanID = state[i];

				if (orgID == null || orgID.length() <= 0|| humanID == null || humanID.length() <= 0) {
					continue;
				}
				
				// The code treats Integer.MIN_VALUE from getUserID as no linked login user, and
				// only otherwise touches the extended record.
				int	userID=Integer.MIN_VALUE;
				int  inOrgID=Integer.parseInt(orgID);
				int inHumanID=Integer.parseInt(humanID);
		    userID = ((HumanDAO)dao).getUserID(inHumanID);
		 
		     if(userID!=Integer.MIN_VALUE){  //如果用户存在，则查看组织是否存在，存在修改UserExtVO组织名称属性
		    	  ovo.setOrgID(inOrgID);
					dao.select(ovo);
					uvo.setUserID(userID);
			    	dao.select(uvo);
			    	if(ovo!=null&&uvo!=null){
			    		uvo.setOrgName(ovo.getName());	  
			    	    dao.update(uvo);
			    	}
			    }		 
				// One OrgHumanRelationVO is reused for every id; setNextID runs again before each
				// insert, so the reused object is keyed anew for every row written.
				vo.setOrgID(inOrgID);
				vo.setHumanID(inHumanID);
				vo.setOrderID(maxOrderID);
				vo.setValid(true);
				// The modification time comes from dao.getSysDate(), as in the other write
				// methods.
				vo.setPlatformModifiedTime(dao.getSysDate());
				dao.setNextID(vo);
				dao.insert(vo);
		
			}

			// One commit after the loop makes all links of one call succeed or fail together;
			// result becomes true only after the commit returns.
			dao.commit();
			result = true;

		} catch (Exception e) {
			dao.rollback();
			Error.setCode(-1000);
			Error.setDescription("插入人员和组织关联表错误。");
			Error.setReason("发生异常：" + e.toString());
			Error.setDisposal("请检查数据库连接情况。");
			Error.appendDetailLN("orgID=" + orgID);
			Error.appendDetailLN("state=" + state);
			e.printStackTrace();
		} finally {
			dao.close();
		}
		return result;
	}
	
	
	
	/**
	 * Transactional wrapper around HumanDAO.offsetMoreOrderID. The DAO's boolean is returned, and
	 * the transaction is committed even when that boolean is false; an exception rolls back and
	 * returns false.
	 */
	public boolean offsetMoreOrderID(int orgID,int humanID,int offset) {
		Error.clear();
		boolean result = false;
		try {
			checkDAO();
			dao.open();
			result=((HumanDAO)dao).offsetMoreOrderID(orgID,humanID,offset);
			dao.commit();
		} catch (Exception e) {
			dao.rollback();
			Error.setCode(-1000);
			Error.setDescription("读取用户错误。");
			Error.setReason("发生异常：" + e.toString());
			Error.setDisposal("请检查数据库连接情况。");
			Error.appendDetailLN("orgID=" + orgID);
			Error.appendDetailLN("humanID=" + humanID);
			Error.appendDetailLN("offset=" + offset);
			e.printStackTrace();
		} finally {
			dao.close();
		}
		return result;
	}
	
	/**
	 * Same wrapper shape for HumanDAO.offsetOrderID, passing the organization, person and offset
	 * unchanged.
	 */
	public boolean offsetOrderID(int orgID,int humanID,int offset) {
		Error.clear();
		boolean result = false;
		try {
			checkDAO();
			dao.open();
			result=((HumanDAO)dao).offsetOrderID(orgID,humanID,offset);
			dao.commit();
		} catch (Exception e) {
			dao.rollback();
			Error.setCode(-1000);
			Error.setDescription("读取用户错误。");
			Error.setReason("发生异常：" + e.toString());
			Error.setDisposal("请检查数据库连接情况。");
			Error.appendDetailLN("orgID=" + orgID);
			Error.appendDetailLN("humanID=" + humanID);
			Error.appendDetailLN("offset=" + offset);
			e.printStackTrace();
		} finally {
			dao.close();
		}
		return result;
	}
	
	/**
	 * Removes the relation through HumanDAO.deleteOrder with the two ids as given, committing when
	 * the DAO returns and rolling back on exception.
	 */
	public boolean deleteOrgHuman(String orgID,String humanID) {
		Error.clear();
		boolean result = false;
		try {
			checkDAO();
			dao.open();
			result=((HumanDAO)dao).deleteOrder(orgID,humanID);
			dao.commit();
		} catch (Exception e) {
			dao.rollback();
			Error.setCode(-1000);
			Error.setDescription("读取用户错误。");
			Error.setReason("发生异常：" + e.toString());
			Error.setDisposal("请检查数据库连接情况。");
			Error.appendDetailLN("orgID=" + orgID);
			Error.appendDetailLN("humanID=" + humanID);
			e.printStackTrace();
		} finally {
			dao.close();
		}
		return result;
	}

	/**
	 * Read-only listing that passes every filter and the paging and sort arguments to
	 * HumanDAO.getHumanList; null after an exception.
	 */
	public DataGrid getHumanList(String orgID,String type,String humanName,String certificateType,String certificateCode,String appOldHumanID,String valid,int rows,int page,String okey,String order) {
		Error.clear();
		DataGrid grid = null;
		try {
			checkDAO();
			dao.open();
						
		    grid = ((HumanDAO)dao).getHumanList(orgID,type,humanName,certificateType,certificateCode,appOldHumanID,valid,rows,page,okey,order);
			
			
		} catch (Exception e) {
			Error.setCode(-1000);
			Error.setDescription("读取人员列表错误。");
			Error.setReason("发生异常：" + e.toString());
			Error.setDisposal("请检查数据库连接情况。");
			Error.appendDetailLN("type=" + type);
			Error.appendDetailLN("humanName=" + humanName);
			Error.appendDetailLN("certificateType=" + certificateType);
			Error.appendDetailLN("certificateCode=" + certificateCode);
			Error.appendDetailLN("appOldHumanID=" + appOldHumanID);
			Error.appendDetailLN("valid=" + valid);
			Error.appendDetailLN("rows=" + rows);
			Error.appendDetailLN("page=" + page);
			Error.appendDetailLN("okey=" + okey);
			Error.appendDetailLN("order=" + order);
			e.printStackTrace();
		} finally {
			dao.close();
		}
		return grid;
	}
	
	/**
	 * Lists people according to the caller. Without a logged-in user nothing is queried and null
	 * is returned. A system manager with orgID, type, humanName and valid all empty gets
	 * getFirstHumanGrid, which takes only paging and sort. A manager with any of those set gets
	 * the filtered getHumanList. Any other user gets getHumanListByUser, restricted by their user
	 * id. For managers those four filters must be non-null, since equals is called on them and a
	 * NullPointerException ends in the error branch.
	 */
	public DataGrid getHumanListByUser(String orgID,String type,String humanName,String certificateType,String certificateCode,String appOldHumanID,String valid,int rows,int page,String okey,String order) {
		Error.clear();
		DataGrid grid = null;
		try {
			if(this.user != null){
			checkDAO();
			this.dao.open();
			// The local dao shadows the field as a SystemDAO so createDAO can build the RoleDAO;
			// the HumanDAO queries below go through this.dao explicitly.
			SystemDAO dao = (SystemDAO) this.dao;
			
			Class c = roleDAOClass;
			try {
				if (c == null) {
					roleDAOClass = c = Class.forName("com.renmenix.system.dao.RoleDAO");
				}
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
			RoleDAO rdao = (RoleDAO) dao.createDAO(c);
			
			// 判断是否为系统管理员，如果是从全部数据中查询
			if (rdao.isSystemManager(this.user.getUserID())) {
				// 当查询为全部状态时，默认查询全部数据
				if (orgID.equals("") && type.equals("") && humanName.equals("") && valid.equals("")) {	
					grid = ((HumanDAO)this.dao).getFirstHumanGrid(rows, page, okey, order);
				} else {
					grid = ((HumanDAO)this.dao).getHumanList(orgID,type,humanName,certificateType,certificateCode,appOldHumanID,valid,rows,page,okey,order);
				}
			} else {
			    grid = ((HumanDAO)this.dao).getHumanListByUser(orgID,type,humanName,certificateType,certificateCode,appOldHumanID,valid,rows,page,okey,order,this.user.getUserID());
			}

			}
		} catch (Exception e) {
			Error.setCode(-1000);
			Error.setDescription("读取人员列表错误。");
			Error.setReason("发生异常：" + e.toString());
			Error.setDisposal("请检查数据库连接情况。");
			Error.appendDetailLN("type=" + type);
			Error.appendDetailLN("humanName=" + humanName);
			Error.appendDetailLN("certificateType=" + certificateType);
			Error.appendDetailLN("certificateCode=" + certificateCode);
			Error.appendDetailLN("appOldHumanID=" + appOldHumanID);
			Error.appendDetailLN("valid=" + valid);
			Error.appendDetailLN("rows=" + rows);
			Error.appendDetailLN("page=" + page);
			Error.appendDetailLN("okey=" + okey);
			Error.appendDetailLN("order=" + order);
			e.printStackTrace();
		} finally {
			this.dao.close();
		}
		return grid;
	}
	
	/**
	 * Read-only wrapper for the organizations of a person. The signature takes page before rows,
	 * the reverse of the organization-side listings above, and passes them to HumanDAO in that
	 * order.
	 */
	public DataGrid getOrganizationGridByhumanID(int humanID,int page, int rows, String okey, String order) {
		Error.clear();
		DataGrid grid= null;
		try {
			checkDAO();
			dao.open();
			grid=((HumanDAO)dao).getOrganizationGridByhumanID(humanID,page,rows,okey,order);
		} catch (Exception e) {
			Error.setCode(-1000);
			Error.setDescription("读取人员编号错误。");
			Error.setReason("发生异常：" + e.toString());
			Error.setDisposal("请检查数据库连接情况。");
			Error.appendDetailLN("humanID=" + humanID);
			Error.appendDetailLN("rows=" + rows);
			Error.appendDetailLN("page=" + page);
			Error.appendDetailLN("okey=" + okey);
			Error.appendDetailLN("order=" + order);
			e.printStackTrace();
		} finally {
			dao.close();
		}
		return grid;
		
	}
	
	/**
	 * Read-only wrapper for the login users of a person, with the same page-before-rows order as
	 * getOrganizationGridByhumanID.
	 */
	public DataGrid getUserGridByhumanID(int humanID,int page, int rows, String okey, String order) {
		Error.clear();
		DataGrid grid= null;
		try {
			checkDAO();
			dao.open();
			grid=((HumanDAO)dao).getUserGridByhumanID(humanID,page,rows,okey,order);
		} catch (Exception e) {
			Error.setCode(-1000);
			Error.setDescription("读取人员编号错误。");
			Error.setReason("发生异常：" + e.toString());
			Error.setDisposal("请检查数据库连接情况。");
			Error.appendDetailLN("humanID=" + humanID);
			Error.appendDetailLN("rows=" + rows);
			Error.appendDetailLN("page=" + page);
			Error.appendDetailLN("okey=" + okey);
			Error.appendDetailLN("order=" + order);
			e.printStackTrace();
		} finally {
			dao.close();
		}
		return grid;
		
	}
	
		
	/**
	 * Inserts a person and, when createUserFlag is set, also a login user, the person-user link
	 * and the user's extended record, all in one transaction. Any exception rolls back every row
	 * written by the call and returns false.
	 */
	public boolean insertHumanInfo(HumanVO vo, boolean createUserFlag) {
		Error.clear();
		boolean result = false;

		try {
			checkDAO();
			dao.open();
			SysUserVO cvo = new SysUserVO();
			UserExtVO uvo=new UserExtVO();
			Date d = dao.getSysDate();
			vo.setPlatformModifiedTime(d);
			dao.setNextID(vo);
			dao.insert(vo);
			
			if (createUserFlag) {
				// 取得简码。
				ShortKeyBuilder skb=ShortKeyBuilder.getInstance();
				// The login key is built from the person's name: the first character goes through
				// getSpell, the rest through getShortKey, and the two are joined and trimmed. If
				// getSpell gave "li" and getShortKey gave "m", the key would be "lim", and an
				// empty key falls back to the full name. A null or empty name makes substring
				// throw, which also rolls back the person insert.
				String longinNameCH = vo.getName();
				String firstName = longinNameCH.substring(0, 1);
				String lastName = longinNameCH.substring(1);
				String fCode = skb.getSpell(firstName).trim();
				String lCode = skb.getShortKey(lastName).trim();
				String shortkey =new StringBuffer(String.valueOf(fCode)).append(lCode).toString().trim();
				// 判断简码是否为空
				if (shortkey == null || shortkey.length() == 0) {
					shortkey = vo.getName();
				}
				// 获得简码顺序编号。
				int nextID = ((HumanDAO)dao).getLoginNameNextID(shortkey);
				// A positive number from getLoginNameNextID is appended to the key: with 2, "lim"
				// becomes "lim2", while 0 or less keeps the key as it is. The name is upper-cased
				// below, so the stored login would be "LIM2".
				if (nextID > 0) {
					shortkey = new StringBuffer(String.valueOf(shortkey)).append(nextID).toString();
					cvo.setLoginName(shortkey);
					cvo.setLoginType(0);
					// Both branches set the same account fields; only the login name differs. The
					// password column receives the MD5 string of a fixed initial value, and
					// setSourcePSD stores that same value as given.
					cvo.setPassword(new MD5().getMD5ofStr("111111"));
					cvo.setSourcePSD("111111");
					cvo.setDisplayName(vo.getName());
					cvo.setEmail(vo.getEmail());
					cvo.setValid(true);
					cvo.setDefaultAccount(true);
				} else {
					cvo.setLoginName(shortkey);
					cvo.setLoginType(0);
					cvo.setPassword(new MD5().getMD5ofStr("111111"));
					cvo.setSourcePSD("111111");
					cvo.setDisplayName(vo.getName());
					cvo.setEmail(vo.getEmail());
					cvo.setValid(true);
					cvo.setDefaultAccount(true);
				}
				// Login names are stored in upper case, so the key and its numeric suffix are
				// upper-cased together.
				cvo.setLoginName(cvo.getLoginName().toUpperCase());
				cvo.setPlatformModifiedTime(d);
				// The user is keyed and inserted before the link and the extended record are
				// written, because both of them read cvo.getUserID().
				dao.setNextID(cvo);
				dao.insert(cvo);
				if(vo!=null&&cvo!=null){
					//如果添加用户，就跟人员关联
					((HumanDAO)dao).insertHumanUser(vo.getHumanID(),cvo.getUserID());
					//同时添加用户信息

					uvo.setUserID(cvo.getUserID());
					// The extended record copies the person's name, nationality and contact
					// fields. The certificate type and the two certificate texts are fixed
					// literals regardless of the person's own certificate type; state is 0 and the
					// mark is a fixed literal.
					uvo.setName(vo.getName());
					uvo.setCountry(vo.getNationality()); //人员表里uvo跟普通用户走
					uvo.setProvince(vo.getProvince());
					uvo.setAddress(vo.getAddress());
					uvo.setZip(vo.getZip());
					uvo.setMobile(vo.getMobile());
					uvo.setTelephone(vo.getTelephone());
					uvo.setFax(vo.getFax());
					uvo.setEmail(vo.getEmail());			    
					uvo.setCertificateType("身份证");  //人员分为身份证和单元默认取身份证
					uvo.setCertificateCode(vo.getCertificateCode());
					uvo.setCACertType("个人身份证书");
					uvo.setCertificateCategory("个人证书");
					uvo.setState(0);
					uvo.setMark("SHFDZY");			
					dao.insert(uvo);		
			
				}
			}
			// A single commit covers the person, user, link and extended record.
			dao.commit();
			result = true;
		} catch (Exception e) {
			dao.rollback();
			Error.setCode(-1000);
			Error.setDescription("读取人员信息。");
			Error.setReason("发生异常：" + e.toString());
			Error.setDisposal("请检查数据库连接情况。");
			Error.appendDetailLN("vo=" + vo);
			e.printStackTrace();
		} finally {
			dao.close();
		}

		return result;
	}
	
	
	//修改人员信息
	public boolean updateHumanInfo(HumanVO vo) {
		// result starts true and becomes false only in the catch, so a successful update returns
		// true. The stored person is read first so that its email can be compared with the
		// incoming one before vo overwrites it.
		Error.clear();
		boolean result = true;

		try {
			checkDAO();
			dao.open();
			vo.setPlatformModifiedTime(dao.getSysDate());

			HumanVO pre_human = (HumanVO) (new HumanVO());
			pre_human.setHumanID(vo.getHumanID()); // 取出原humanID
			pre_human = ((HumanVO) (dao.select(pre_human)));
			
			// Both emails go through StringUtil.format before comparison; only a difference
			// triggers the HR record step below.
			if ((pre_human != null)&& (!StringUtil.format(pre_human.getEmail()).equals(StringUtil.format(vo.getEmail())))) {//现在的邮箱与老的邮箱比较
				//同步人员档案系统
				SystemDAO dao = (SystemDAO)this.dao;
				Class c = applicationDAOClass;
				try {
					if (c == null) {
						applicationDAOClass = c = Class.forName("com.renmenix.system.dao.ApplicationDAO");
					}
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
				ApplicationDAO udao = (ApplicationDAO)dao.createDAO(c);
				// The HR step needs an application with code "hr". Without it, or when
				// getUserListOnHumanByHumanIDAndRoleAppID returns no user for the person and that
				// application id, only the person row is updated.
				Application app=udao.getApplicationByCode("hr");		
				if(app!=null){
					//读人员取对应的用户
					List users=((HumanDAO)this.dao).getUserListOnHumanByHumanIDAndRoleAppID(vo.getHumanID(), app.getAppID());
					if(users!=null&&users.size()>0){
						 // Only the first returned user is synchronised; this local user shadows
						 // the inherited user field within the block.
						 SysUserVO user=(SysUserVO)users.get(0);
						 HRUserVO hrvo=new HRUserVO();
						 hrvo.setUserID(user.getUserID());
						 hrvo=(HRUserVO)this.dao.select(hrvo);
						 // Inserts an HRUserVO when none exists for that user id and updates it
						 // otherwise. Both paths write the same person id, the current time as
						 // creation time, operator type "1" and creator 0.
						 if(hrvo==null){
							 hrvo=new HRUserVO();
							 hrvo.setUserID(user.getUserID());
							 hrvo.setHumanID(pre_human.getHumanID());
							 hrvo.setCreateTime(this.dao.getSysDate());
							 hrvo.setOperatorType("1");
							 hrvo.setCreator(0);
							 this.dao.insert(hrvo);
						 }
						 else{
							 hrvo.setUserID(user.getUserID());
							 hrvo.setHumanID(pre_human.getHumanID());
							 hrvo.setCreateTime(this.dao.getSysDate());
							 hrvo.setOperatorType("1");
							 hrvo.setCreator(0);
							 this.dao.update(hrvo);
						 }
					}
				}
			}	

			// The person update runs after the HR write in the same transaction, so both commit
			// together or both roll back.
			this.dao.update(vo);
			this.dao.commit();
		} catch (Exception e) {
			this.dao.rollback();
			Error.setCode(-1000);
			Error.setDescription("修改人员信息。");
			Error.setReason("发生异常：" + e.toString());
			Error.setDisposal("请检查数据库连接情况。");
			Error.appendDetailLN("vo=" + vo);

			e.printStackTrace();
			result = false;
		} finally {
			this.dao.close();
		}

		return result;
	}
	//删除人员信息
		public boolean deleteHumanInfo(HumanVO vo) {
			Error.clear();
			boolean result = false;
			// basedao is the same object as dao, cast once, so open, commit, rollback and close
			// all act on the same dao.
			HumanDAO basedao = (HumanDAO)dao;
		    try {
				checkDAO();
				
				basedao.open();
				Class c = groupDAOClass;
				try {
					if (c == null) {
						groupDAOClass = c = Class.forName("com.renmenix.system.dao.GroupDAO");
					}
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
				GroupDAO gdao = (GroupDAO)basedao.createDAO(c);				
				gdao.deleteOrder("",  StringUtil.format(vo.getHumanID()));
				basedao.deleteOrder("", StringUtil.format(vo.getHumanID()));
				//删除人员与用户的关联
				basedao.deleteUserIDbyHuamnID(vo.getHumanID());
			    basedao.delete(vo);
				basedao.commit();
				result = true;
			} catch (Exception e) {
				dao.rollback();
				Error.setCode(-1000);
				Error.setDescription("删除人员信息。");
				Error.setReason("发生异常：" + e.toString());
				Error.setDisposal("请检查数据库连接情况。");
				Error.appendDetailLN("vo=" + vo);
				e.printStackTrace();
				result = false;
			} finally {
				dao.close();
			}
			return result;
		}
		
	//判断证件号码是否重复
	public boolean getHumanCertificateCode(String humanID,String certificateCode,String pageType,String certificateType) {
		Error.clear();
		boolean result = false;
		
		try {
			checkDAO();
		    dao.open();
		    result=((HumanDAO)dao).getHumanCertificateCode(humanID,certificateCode,pageType,certificateType);
	     	} catch (Exception e) {
			Error.setCode(-1000);
			Error.setDescription("检查证件是否重复。");
			Error.setReason("发生异常：" + e.toString());
			Error.setDisposal("请检查数据库连接情况。");
			Error.appendDetailLN("humanID=" + humanID );
			Error.appendDetailLN("certificateCode=" + certificateCode);
			Error.appendDetailLN("pageType=" + pageType );
			e.printStackTrace();
		} finally {
			dao.close();
		}
		return result;
	}
	//检查组织编号是否重复
	public boolean getHumanOrgID(String humanID,String orgID,String pageType) {
		Error.clear();
		boolean result = false;
		
		try {
			checkDAO();
		    dao.open();
		    result=((HumanDAO)dao).getHumanOrgID(humanID, orgID, pageType);
	     	} catch (Exception e) {
			Error.setCode(-1000);
			Error.setDescription("检查组织编号是否重复。");
			Error.setReason("发生异常：" + e.toString());
			Error.setDisposal("请检查数据库连接情况。");
			Error.appendDetailLN("humanID=" + humanID );
			Error.appendDetailLN("orgID=" + orgID);
			Error.appendDetailLN("pageType=" + pageType );
			e.printStackTrace();
		} finally {
			dao.close();
		}
		return result;
	}
	
	/**
	 * Returns the grid from inside the try; the finally block still closes the dao, and an
	 * exception gives null without printing a stack trace.
	 */
	public DataGrid getHumanSelectList(String name,String certificateCode,int page, int rows, String okey, String order) {
		Error.clear();
		try {
			checkDAO();
			dao.open();
			DataGrid grid = ((HumanDAO)dao).getHumanSelectList(name, certificateCode, page, rows, okey, order);
			return grid;
		} catch (Exception e) {
			Error.setCode(-1000);
			Error.setDescription("返回用户新增人员时的人员选择列表错误。");
			Error.setReason("发生异常：" + e.toString());
			Error.setDisposal("请检查数据库连接情况。");
			Error.appendDetailLN("name=" + name);
			Error.appendDetailLN("certificateCode=" + certificateCode);
			Error.appendDetailLN("page=" + page);
			Error.appendDetailLN("rows=" + rows);
			Error.appendDetailLN("okey=" + okey);
			Error.appendDetailLN("order=" + order);
			return null;
		} finally {
			dao.close();
		}
	}
	/**
	 * Transactional wrapper that commits whatever HumanDAO.updateHuamnID did with the id array and
	 * returns its boolean; it rolls back and returns false on exception.
	 */
	public boolean updateHuamnID(String[] state){
		Error.clear();
		 boolean result=false;
			
			try {
				checkDAO();
			    dao.open();
			    result=((HumanDAO)dao).updateHuamnID(state);
			    dao.commit();
		     	} catch (Exception e) {
			    dao.rollback();

				Error.setCode(-1000);
				Error.setDescription("检查用户编号数组有错误。");
				Error.setReason("发生异常：" + e.toString());
				Error.setDisposal("请检查数据库连接情况。");
			
				Error.appendDetailLN("state=" + state);
				e.printStackTrace();
			} finally {
				dao.close();
			}
			return result;
		
	}
	
	/**
	 * Unlike the wrappers above, no checkDAO call comes before open, so this relies on the dao set
	 * by the constructor; false after an exception.
	 */
	public boolean canOrgHumanEdit(String orgID,String humanID){
		Error.clear();
		boolean result=false;
		try {
	
		    dao.open();
		    result=((HumanDAO)dao).canOrgHumanEdit(orgID,humanID);
	     	} catch (Exception e) {

				Error.setCode(-1000);
				Error.setDescription("读取是否可以把本组织设为该人员的默认组织错误。");
				Error.setReason("发生异常：" + e.toString());
				Error.setDisposal("请检查数据库连接情况。");
			 
				Error.appendDetailLN("orgID=" + orgID);
				Error.appendDetailLN("humanID=" + humanID);
				e.printStackTrace();
			} finally {
				dao.close();
			}
			return result;
	}
	
	
	/**
	 * Stamps the relation with dao.getSysDate() and updates it, committing on success and rolling
	 * back on exception.
	 */
	public boolean OrgHumanEdit(OrgHumanRelationVO vo){
		Error.clear();
		boolean result= false;
		try {
			dao.open();
			vo.setPlatformModifiedTime(dao.getSysDate());
			dao.update(vo);
			dao.commit();
			result = true;
		} catch (Exception e) {
			dao.rollback();
			Error.setCode(-1000);
			Error.setDescription("编辑组织人员关系失败。");
			Error.setReason("发生异常：" + e.toString());
			Error.setDisposal("请检查数据库连接情况。");
			Error.setDetail("vo=" + vo.toString());
			e.printStackTrace();
		} finally {
			dao.close();
		}
		return result;
	}
	
	/**
	 * Passes page-1 to HumanDAO, so a one-based page 1 is sent as 0 and page 3 as 2.
	 */
	public List getUnSelectedUserListOnHuman(int humanID, String displayName,String loginName,
			int page, int rows, String okey, String order) {
    Error.clear();
		
		try {
			dao.open();
			List list = ((HumanDAO)dao).getUnSelectedUserListOnHuman(humanID,
					displayName, loginName, page-1, rows, okey, order);
			return list;
		} catch (Exception e) {
			Error.setCode(-1000);
			Error.setDescription("读取可以选择的用户列表错误。");
			Error.setReason("发生异常：" + e.toString());
			Error.setDisposal("请检查数据库连接情况。");
			Error.appendDetailLN("humanID=" + humanID);
			Error.appendDetailLN("displayName=" + displayName);
			Error.appendDetailLN("loginName=" + loginName);
			e.printStackTrace();
			return null;
		} finally {
			dao.close();
		}
		
	}
	
	/**
	 * Links the users in state to the person with one HumanDAO call, then refreshes each linked
	 * user's extended record from the person and the person's organization. A null state skips
	 * both steps and still returns true. One commit covers the links and all record updates.
	 */
	public boolean insertHumanUser(String humanID,String[] state) {
		Error.clear();
		boolean result = false;
		HumanVO hvo=null;
		UserExtVO evo=null;
		OrganizationVO ovo=null;
		String userID="";
		try {
			dao.open();
			if(state!=null){
				((HumanDAO)dao).insertHumanUser(humanID,state);	
			for(int i=0;i<state.length;i++){
				hvo=new HumanVO();
				evo=new UserExtVO();
				ovo=new OrganizationVO();
				 userID = StringUtil.format(state[i]);

				// Blank user ids are skipped for the record refresh; they were already part of the
				// array passed to the linking call above.
				if (humanID == null || humanID.length() <= 0|| userID == null || userID.length() <= 0) {
					continue;
				}
				hvo.setHumanID(Integer.parseInt(humanID));
				dao.select(hvo);
				evo.setUserID(Integer.parseInt(userID));
				dao.select(evo);				
				int orgID=Integer.MIN_VALUE;
				// Integer.MIN_VALUE from getOrgIDByHumanID is treated as no organization, in which
				// case no organization row is read.
				orgID=((HumanDAO)dao).getOrgIDByHumanID(Integer.parseInt(humanID));
				if(orgID!=Integer.MIN_VALUE){
					ovo.setOrgID(orgID);
				    dao.select(ovo);
				}
				if(hvo!=null&&evo!=null){	
				    if (ovo != null) {
				    	evo.setOrgName(ovo.getName());
				    }
				    // The extended record mirrors the person's name and contact fields through
				    // StringUtil.format. The certificate texts and mark are the same fixed values
				    // insertHumanInfo uses, while country is fixed here rather than taken from the
				    // person.
				    evo.setName(StringUtil.format(hvo.getName()));
					evo.setCountry(StringUtil.format("CN")); //人员表里uvo跟普通用户走
					evo.setProvince(StringUtil.format(hvo.getProvince()));
					evo.setAddress(StringUtil.format(hvo.getAddress()));
					evo.setZip(StringUtil.format(hvo.getZip()));
					evo.setMobile(StringUtil.format(hvo.getMobile()));
					evo.setTelephone(StringUtil.format(hvo.getTelephone()));
					evo.setFax(StringUtil.format(hvo.getFax()));
					evo.setEmail(StringUtil.format(hvo.getEmail()));
					evo.setCertificateCode(StringUtil.format(hvo.getCertificateCode()));
					evo.setState(0);
					evo.setMark("SHFDZY");
					evo.setCACertType("个人身份证书");
					evo.setCertificateCategory("个人证书");
					evo.setCertificateType("身份证");  //人员分为身份证和单元默认取身份证
					dao.update(evo);
				}
		
			}
			}		
			result = true;
			dao.commit();
		} catch (Exception e) {
			dao.rollback();
			Error.setCode(-1000);
			Error.setDescription("往人员用户关联表中写记录的结果错误。");
			Error.setReason("发生异常：" + e.toString());
			Error.setDisposal("请检查数据库连接情况。");
			Error.appendDetailLN("humanID=" + humanID);
			Error.appendDetailLN("state=" + state);
			e.printStackTrace();
		} finally {
			dao.close();
		}
		return result;
	}
	
	
	/**
	 * Removes one person-user link through HumanDAO, committing when it returns and rolling back
	 * on exception.
	 */
	public boolean deleteHumanUser(String humanID,String userID) {
		Error.clear();
		boolean result= false;
		try {
			dao.open();
			result=((HumanDAO)dao).deleteHumanUser(humanID, userID);
			dao.commit();
		} catch (Exception e) {
			dao.rollback();
			Error.setCode(-1000);
			Error.setDescription("删除人员用户关联表的结果错误。");
			Error.setReason("发生异常：" + e.toString());
			Error.setDisposal("请检查数据库连接情况。");
			Error.appendDetailLN("humanID=" + humanID);
			Error.appendDetailLN("userID=" + userID);
			e.printStackTrace();
		} finally {
			dao.close();
		}
		return result;		
	}
	
	
	/**
	 * Looks up a platform person by certificate code within a source application, returning null
	 * when none is found or after an exception. insertUser, updateUser and cancelUser use it to
	 * decide whether the person already exists and whether it is valid.
	 */
	public HumanVO getHumanVOByCertificateCode(String certificateCode,int sourceAppID) {
		Error.clear();
		HumanVO hvo=null;
		try {		
			dao.open();
			 hvo=((HumanDAO)dao).getHumanVOByCertificateCode(certificateCode,sourceAppID);
	    
		} catch (Exception e) {
			Error.setCode(-1000);
			Error.setDescription("获取平台人员信息失败。");
			Error.setReason("发生异常：" + e.toString());
			Error.setDisposal("请检查数据库连接情况。");
			Error.appendDetailLN("certificateCode=" + certificateCode);
			Error.appendDetailLN("sourceAppID=" + sourceAppID);
			e.printStackTrace();
		} 
		return hvo;
	}
	
	/**
	 * Returns null when no row has this humanID. After an exception the returned object is the
	 * probe carrying only the humanID, not null, so callers must check Error to tell it apart from
	 * a real record.
	 */
	public HumanVO getHumanVOByHumanID(int humanID) {
		Error.clear();
		HumanVO hvo=new HumanVO();
		try {
			hvo.setHumanID(humanID);
			dao.open();
			AbstractVO ahvo= dao.select(hvo);
			if (ahvo == null) return null;
			hvo = (HumanVO)ahvo;
		} catch (Exception e) {
			Error.setCode(-1000);
			Error.setDescription("获取平台人员信息失败。");
			Error.setReason("发生异常：" + e.toString());
			Error.setDisposal("请检查数据库连接情况。");
			e.printStackTrace();
		} finally {
			dao.close();
		}
		return hvo;
	}
	//根据证件类型及证件号获取平台人员信息
	public HumanVO getHumanVOByCertificateCode(String certificateCode,int certificateType,int sourceAppID) {
		Error.clear();
		HumanVO hvo=null;
		try {		
			dao.open();
			 hvo=((HumanDAO)dao).getHumanVOByCertificateCode(certificateCode,certificateType,sourceAppID);
	    
		} catch (Exception e) {
			Error.setCode(-1000);
			Error.setDescription("获取平台人员信息失败。");
			Error.setReason("发生异常：" + e.toString());
			Error.setDisposal("请检查数据库连接情况。");
			Error.appendDetailLN("certificateCode=" + certificateCode);
			Error.appendDetailLN("sourceAppID=" + sourceAppID);
			e.printStackTrace();
		} 
		return hvo;
	}
	
	
	/**
	 * Creates a login user for an existing person, together with its extended record, an
	 * application log entry and the person-user link, in one transaction. The person must be
	 * linked to exactly one organization; otherwise an exception rolls everything back and false
	 * is returned. When no person row is found, nothing is written, yet the call still commits and
	 * returns true.
	 */
	public boolean insertHumanUserExtend(String humanID,String passwordSequence) {
		Error.clear();
		boolean result = false;
		HumanVO humanvo=null;
		SysUserVO uservo=null;
		UserExtVO userextvo=null;
	    SystemDAO basedao = (SystemDAO)dao;
	    OrganizationVO organizationvo=null;
		try {
			dao.open();
			uservo=new SysUserVO();
			userextvo=new UserExtVO();
			humanvo=new HumanVO();
			Date d = dao.getSysDate();
			humanvo.setHumanID(Integer.parseInt(humanID));
			
			Class userClass = userDAOClass;
			try {
				if (userClass == null) {
					userDAOClass = userClass = Class.forName("com.renmenix.system.dao.UserDAO");
				}
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
			UserDAO userdao = (UserDAO)basedao.createDAO(userClass);
			
			Class humanClass = humanDAOClass;
			try {
				if (humanClass == null) {
					humanDAOClass = humanClass = Class.forName("com.renmenix.system.dao.HumanDAO");
				}
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
			HumanDAO humandao = (HumanDAO)basedao.createDAO(humanClass);
			
			Class organizationClass = organizationDAOClass;
			try {
				if (organizationClass == null) {
					organizationDAOClass = organizationClass = Class.forName("com.renmenix.system.dao.OrganizationDAO");
				}
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
			OrganizationDAO organizationdao = (OrganizationDAO)basedao.createDAO(organizationClass);
			
			
			humanvo=(HumanVO)humandao.select(humanvo);
			if(humanvo!=null){
				// The source application id is left-padded with "0" to at least two characters, so
				// 7 becomes "07" and 12 stays "12". The login name is a fixed prefix, this id and
				// the certificate code joined by hyphens.
				String appID="";
				if(StringUtil.format(humanvo.getSourceAppID()).length()<2)
					appID = new StringBuffer("0").append(StringUtil.format(humanvo.getSourceAppID())).toString();
				else
					appID = StringUtil.format(humanvo.getSourceAppID());
				
				
				uservo.setLoginType(0);
				uservo.setLoginName(new StringBuffer("SHFDZY-").append(appID).append("-").append(StringUtil.format(humanvo.getCertificateCode())).toString());
				uservo.setPassword(new MD5().getMD5ofStr("111111"));
				uservo.setDisplayName(StringUtil.format(humanvo.getName()));
				uservo.setDefaultAppID(humanvo.getSourceAppID());
				uservo.setEmail(StringUtil.format(humanvo.getEmail()));
				uservo.setValid(true);
				uservo.setPlatformModifiedTime(d);
				
				// The organization name for the extended record comes from the single linked
				// organization; zero or several links throw the exception below.
				List list=organizationdao.getOrganizationListOnHumanByHumanID(Integer.parseInt(humanID));
				if(list.size()==1){
					organizationvo=(OrganizationVO)list.get(0);			
				}else{
				    throw new Exception("没有或有多个组织与该人员关联！");
				}
				userextvo.setOrgName(StringUtil.format(organizationvo.getName()));
				
			    // The user is keyed here, before the extended record copies the id through
			    // uservo.getUserID().
			    dao.setNextID(uservo);
			    
			    userextvo.setUserID(uservo.getUserID());
			    userextvo.setName(StringUtil.format(humanvo.getName()));
			    userextvo.setCountry(StringUtil.format("CN")); //人员表里uvo跟普通用户走
			    userextvo.setProvince(StringUtil.format(humanvo.getProvince()));
			    userextvo.setAddress(StringUtil.format(humanvo.getAddress()));
			    userextvo.setZip(StringUtil.format(humanvo.getZip()));
			    userextvo.setMobile(StringUtil.format(humanvo.getMobile()));
			    userextvo.setTelephone(StringUtil.format(humanvo.getTelephone()));
			    userextvo.setFax(StringUtil.format(humanvo.getFax()));
			    userextvo.setEmail(StringUtil.format(humanvo.getEmail()));
			    userextvo.setPasswordSequence(passwordSequence);
			    userextvo.setCertificateCode(StringUtil.format(humanvo.getCertificateCode()));
			    userextvo.setState(0);
			    userextvo.setMark("SHFDZY");
			    // A type 0 person gets unit certificate texts and a sequence number from
			    // getUserExtMaxFlowID for the organization name; that number is also appended to
			    // the login name after another hyphen. Other types get personal certificate texts.
			    if(humanvo.getType()==0){//虚拟人
			    	userextvo.setCACertType("单位身份证书");
				    userextvo.setCertificateCategory("单位证书");
				    userextvo.setCertificateType("质监局代码证");
				    userextvo.setSequenceNo(StringUtil.format(humandao.getUserExtMaxFlowID(userextvo.getOrgName())));
				    uservo.setLoginName(new StringBuffer(StringUtil.format(uservo.getLoginName())).append("-").append(StringUtil.format(userextvo.getSequenceNo())).toString());
			    }
			    else if(humanvo.getType()!=0){
			    	userextvo.setCACertType("个人身份证书");
				    userextvo.setCertificateCategory("个人证书");
				    userextvo.setCertificateType("身份证");
			    }
			    
				// The log entry uses application id 2, the new user's id, the dao's current time
				// and fixed operation, content and result texts; its key is set before its fields.
				AppLogVO vo = new AppLogVO();
				dao.setNextID(vo);
				vo.setAppID(2);
				vo.setUserID(uservo.getUserID());
				vo.setTime(dao.getSysDate());
				vo.setLogType(null);
				vo.setOperation("制卡");
				vo.setContent("打印标签");
				vo.setResult("成功");
		        // Insert order is user, extended record, log, then the person-user link carrying
		        // the person's type.
		        dao.insert(uservo);
				dao.insert(userextvo);
				dao.insert(vo);
				userdao.insertHumanUserRelation(Integer.parseInt(humanID),uservo.getUserID(),humanvo.getType());
				
				}
			dao.commit();
			result = true;
		} catch (Exception e) {
			dao.rollback();
			Error.setCode(-1000);
			Error.setDescription("往人员用户关联表中写记录的结果错误。");
			Error.setReason("发生异常：" + e.toString());
			Error.setDisposal("请检查数据库连接情况。");
			Error.appendDetailLN("humanID=" + humanID);
			e.printStackTrace();
		} finally {
			dao.close();
		}
		return result;
	}
	/**
	 * @param operationType:1:新增,2:修改,3:注销
	 */
	public int createValidUser(int oldhumanID,String passwordSequence,int orgType,int operationType){
		// Resolves the business organization for oldhumanID through the BusinessManager for
		// orgType. When that organization has a non-empty code, it runs insertUser, updateUser or
		// cancelUser according to operationType. When the chosen step returns anything other than
		// -1, the business system's person state is set to 201, 302 or 303 respectively, the same
		// value that step returns on success. An operationType outside 1 to 3 returns -1 without
		// setting Error.
		Error.clear();
		int result=-1;   
		try{
			   // Each failed lookup below sets Error and leaves result at -1, and a caught
			   // exception also leaves -1.
			   BusinessManager bm = SystemFactory.getBusinessManager(orgType);
				if (bm != null){ 
					
					OrganizationVO orgvo=(OrganizationVO)bm.getOrganization(oldhumanID);
					if (orgvo != null){
						String oldorgCode=orgvo.getCode();
						if (oldorgCode != null && oldorgCode.length() > 0){
							switch(operationType){
							    case 1:
							    	result=insertUser(oldorgCode,oldhumanID,passwordSequence,orgType);
							    	if(result!=-1)
							    	bm.updateHumanState(oldhumanID,201);
							    	
						    		break;
					    	case 2:
					    		result=updateUser(oldorgCode,oldhumanID,orgType);
					    		if(result!=-1)
					    		bm.updateHumanState(oldhumanID, 302);
						    		break;
					    	case 3:
					    		result=cancelUser(oldorgCode,oldhumanID,orgType);
					    		if(result!=-1)
					    		bm.updateHumanState(oldhumanID, 303);
						    		break;
						    		
						    		
						   }
						}else{
							Error.setCode(-1000);
							Error.setDescription("获得业务系统组织机构代码错误。");
							Error.setDisposal("请检查业务系统组织机构代码是否存在。");
							Error.appendDetailLN("oldhumanCode=" + oldhumanID);
							Error.appendDetailLN("passwordSequence=" + passwordSequence);
							Error.appendDetailLN("operationType="+operationType);
							Error.appendDetailLN("orgType="+orgType);
						}
				}else{
					Error.setCode(-1000);
					Error.setDescription("获得业务系统组织信息错误。");
					Error.setDisposal("请检查业务系统组织是否存在。");
					Error.appendDetailLN("oldhumanCode=" + oldhumanID);
					Error.appendDetailLN("passwordSequence=" + passwordSequence);
					Error.appendDetailLN("operationType="+operationType);
					Error.appendDetailLN("orgType="+orgType);
				}
			}else{
				Error.setCode(-1000);
				Error.setDescription("获得导入主体接口方法错误。");
				Error.setDisposal("请检查数据库配置和应用服务器配置。");
				Error.appendDetailLN("oldhumanCode=" + oldhumanID);
				Error.appendDetailLN("passwordSequence=" + passwordSequence);
				Error.appendDetailLN("operationType="+operationType);
				Error.appendDetailLN("orgType="+orgType);
			}
			}catch(Exception e){
			Error.setCode(-1000);
			Error.setDescription("导入主体执行失败。");
			Error.setReason("发生异常：" + e.toString());
			Error.setDisposal("请检查数据库配置和应用服务器配置。");
			Error.appendDetailLN("oldhumanCode=" + oldhumanID);
			Error.appendDetailLN("passwordSequence=" + passwordSequence);
			Error.appendDetailLN("operationType="+operationType);
			Error.appendDetailLN("orgType="+orgType);
			e.printStackTrace();
		}
		   return result;
	
	}

	/**
	 * Registers a business-system person on the platform. After validating the business data and
	 * the platform state, it creates or reuses the organization, inserts or reactivates the
	 * person, and links them. It then reactivates an existing user or creates a new one with
	 * roles, commits once, and returns 201. Every rejection sets Error and returns -1.
	 */
	public int insertUser(String oldorgCode,int oldhumanID,String passwordSequence,int orgType){
		Error.clear();
		int result=-1; 
		try{	
			// Integer.MIN_VALUE marks that there is no logged-in operator, in which case no
			// operator is written to the extended records.
			int operator = Integer.MIN_VALUE;
			SysUser user = (SysUser)getUser();
			if (user != null) {
				operator = user.getUserID();
			}
			boolean ok = false;
			int orgID = -1;
			int humanID  = -1;
			int userID = -1;
			OrganizationVO orgvo = new OrganizationVO();
			HumanVO humanvo = new HumanVO();
			OrgHumanRelationVO ohrelvo = new OrgHumanRelationVO();
			SysUserVO uservo = new SysUserVO();
			UserExtVO userextvo = new UserExtVO();
			BusinessManager bm = SystemFactory.getBusinessManager(orgType);
			if (bm != null){
				SystemManager sm = SystemFactory.getSystemManager();
				if (sm !=null){
					orgvo = (OrganizationVO)bm.getOrganization(oldorgCode);
					if (orgvo !=null){
						List orgAttrList=bm.getOrgAttributeList(oldorgCode);
						humanvo = (HumanVO)bm.getHuman(oldhumanID);
						if (humanvo !=null){
							List humanAttrList=bm.getHumanAttributeList(oldhumanID);
							ohrelvo = (OrgHumanRelationVO)bm.getOrgHumanRelation(oldhumanID);
							if (ohrelvo !=null){
								List roleList=humanvo.getHumanRoleList();
								// The person's role list from the business system must be
								// non-empty, because a newly created user is given each of these
								// roles.
								if(roleList!=null&&roleList.size()>0){
									OrganizationVO parentVO = (OrganizationVO)sm.getOrganization(StringUtil.format(orgvo.getFatherCode()), orgvo.getSourceAppID());
									// A non-empty father code with no platform organization for it
									// rejects the person, while an empty father code needs no
									// parent. This rejection and the next one fall through to the
									// end with result still -1.
									if(parentVO==null&&(StringUtil.format(orgvo.getFatherCode())!=null&&StringUtil.format(orgvo.getFatherCode()).length()>0)){
										Error.setCode(-1000);
										Error.setDescription("该人员所在组织的上级组织还没有审核通过，请先审核！");
										Error.setDisposal("请先审核上级组织的人员。");
										Error.appendDetailLN("oldhumanCode=" + oldhumanID);
										Error.appendDetailLN("passwordSequence=" + passwordSequence);
										Error.appendDetailLN("oldorgCode=" + oldorgCode);
										Error.appendDetailLN("orgType="+orgType);
									}
									else if(parentVO!=null&&parentVO.getValid()==false){
										Error.setCode(-1000);
										Error.setDescription("该人员所在组织的上级组织已经被注销，不能再注册属于该组织的人员！");
										Error.setDisposal("请确认该人员所在组织是否已被注销。");
										Error.appendDetailLN("oldhumanCode=" + oldhumanID);
										Error.appendDetailLN("passwordSequence=" + passwordSequence);
										Error.appendDetailLN("oldorgCode=" + oldorgCode);
										Error.appendDetailLN("orgType="+orgType);
									}
									else{
										// An existing platform person with the same certificate
										// code and source application blocks registration when it
										// is valid. An invalidated type 0 person cannot be
										// reactivated. Any other existing, invalid person is
										// reactivated below instead of being inserted.
										HumanVO hvo=getHumanVOByCertificateCode(humanvo.getCertificateCode(),humanvo.getSourceAppID());
										if(hvo!=null){
											if(hvo.getValid()==true){
												Error.setCode(-1000);
												Error.setDescription("该人员已经注册通过，请确认！");
												Error.setDisposal("请检查该人员信息在主体管理平台中是否已存在。");
												Error.appendDetailLN("oldhumanCode=" + oldhumanID);
												Error.appendDetailLN("passwordSequence=" + passwordSequence);
												Error.appendDetailLN("oldorgCode=" + oldorgCode);
												Error.appendDetailLN("orgType="+orgType);
												return result;
											}
											else if(hvo.getType()==0&&hvo.getValid()==false){
												Error.setCode(-1000);
												Error.setDescription("该人员是虚拟人，被注销后不能再激活！");
												Error.setDisposal("请检查该虚拟人是否已被注销。");
												Error.appendDetailLN("oldhumanCode=" + oldhumanID);
												Error.appendDetailLN("passwordSequence=" + passwordSequence);
												Error.appendDetailLN("oldorgCode=" + oldorgCode);
												Error.appendDetailLN("orgType="+orgType);
												return result;
											}
										}

										// If the platform already has the organization, it must be
										// valid. If it does not, only a type 0 person may proceed,
										// and the organization is then created from the business
										// data.
										OrganizationVO currentVO=(OrganizationVO)sm.getOrganization(orgvo.getCode(), orgvo.getSourceAppID());
										if(currentVO!=null){
											if(currentVO.getValid()==false){
												Error.setCode(-1000);
												Error.setDescription("该人员所在组织已经被注销，不能再注册属于该组织的人员！");
												Error.setDisposal("请确认该人员所在组织是否已被注销。");
												Error.appendDetailLN("oldhumanCode=" + oldhumanID);
												Error.appendDetailLN("passwordSequence=" + passwordSequence);
												Error.appendDetailLN("oldorgCode=" + oldorgCode);
												Error.appendDetailLN("orgType="+orgType);
												return result;
											}
										}
										else if(humanvo.getType()!=0){
											//组织虚拟人不用判断，其他人员所在组织必须已存在
											Error.setCode(-1000);
											Error.setDescription("该人员所在组织还没有经过审核，请先导入组织虚拟人！");
											Error.setDisposal("请先导入组织虚拟人。");
											Error.appendDetailLN("oldhumanCode=" + oldhumanID);
											Error.appendDetailLN("passwordSequence=" + passwordSequence);
											Error.appendDetailLN("oldorgCode=" + oldorgCode);
											Error.appendDetailLN("orgType="+orgType);
											return result;
										}
										this.dao.open();
										HumanDAO dao = (HumanDAO)this.dao;
										Class c = userDAOClass;
										try {
											if (c == null) {
												userDAOClass = c = Class.forName("com.renmenix.system.dao.UserDAO");
											}
										} catch (ClassNotFoundException e) {
											throw new NoClassDefFoundError(e.getMessage());
										}
										UserDAO userdao = (UserDAO)dao.createDAO(c);
										// ifUserExtAdd is checked with the password sequence; a
										// false answer rejects the registration before any write.
										ok = userdao.ifUserExtAdd(passwordSequence);									   
										if(ok==true){
											// An existing platform organization supplies orgID.
											// Otherwise the business organization is stamped with
											// state 201, marked valid and added to the tree under
											// its parent. With no parent, it goes under a
											// placeholder parent that has an empty tree id and
											// this orgType. Its attributes are then copied with
											// the new orgID.
											if(currentVO!=null)
												orgID=currentVO.getOrgID();
											else{
												orgvo.setCreatedTime(this.dao.getSysDate());
												orgvo.setState(201);
												orgvo.setValid(true);
												if (parentVO == null){
													parentVO = new OrganizationVO();
													parentVO.setTreeID("");
													parentVO.setType(orgType);
												}
												((HumanDAO)this.dao).addTreeItem(parentVO, orgvo, new StringBuffer("  type= ").append(orgType).append(" ").toString());
												orgID=orgvo.getOrgID();
											
												if(orgAttrList!=null&&orgAttrList.size()>0){
													for(int i=0;i<orgAttrList.size();i++){
														OrgAttrVO orgattrvo=(OrgAttrVO)orgAttrList.get(i);
														if(orgattrvo!=null){
															orgattrvo.setOrgID(orgID);
															this.dao.setNextID(orgattrvo);
															this.dao.insert(orgattrvo);
														}
													}
												}
											}
											
											// A previously invalidated person keeps its platform
											// id and creation time and is overwritten with the
											// business data, state 201 and valid. A new person is
											// inserted, and its attributes are copied under the
											// new id.
											if(hvo!=null){
												if(hvo.getValid()!=true){
													humanID=hvo.getHumanID();
													
													humanvo.setHumanID(humanID);
													humanvo.setCreatedTime(hvo.getCreatedTime());
													humanvo.setModifiedTime(null);
										
													humanvo.setState(201);
													humanvo.setValid(true);
													humanvo.setPlatformModifiedTime(this.dao.getSysDate());
													this.dao.update(humanvo);
												}
											}
											else{
												humanvo.setCreatedTime(this.dao.getSysDate());
												humanvo.setState(201);
												humanvo.setValid(true);
												humanvo.setPlatformModifiedTime(this.dao.getSysDate());
												this.dao.setNextID(humanvo);
												this.dao.insert(humanvo);
												humanID=humanvo.getHumanID();
												if(humanAttrList!=null&&humanAttrList.size()>0){
													for(int i=0;i<humanAttrList.size();i++){
														HumanAttrVO humanattrvo=(HumanAttrVO)humanAttrList.get(i);
														if(humanattrvo!=null){
															humanattrvo.setHumanID(humanID);
															this.dao.setNextID(humanattrvo);
															this.dao.insert(humanattrvo);
														}
													}
												}
											}
											
											// The relation is added only when both ids were set,
											// ordered after the organization's current highest
											// order, so a maximum of 4 gives order 5.
											if(humanID!=-1&&orgID!=-1){
												int maxOrderID = ((HumanDAO)this.dao).maxOrderID(StringUtil.format(orgID));												 
												ohrelvo.setHumanID(humanID);
												ohrelvo.setOrgID(orgID);
												maxOrderID=maxOrderID+1;
												ohrelvo.setOrderID(maxOrderID);
												ohrelvo.setValid(true);
												this.dao.setNextID(ohrelvo);
												this.dao.insert(ohrelvo);
											}
											 
											// If getUserListOnHumanByHumanIDNotUse returns users
											// for this person, the first is reactivated with a
											// reset password and refreshed contact fields, and its
											// extended record gets state 2. No new user or role
											// links are created on this path.
											List list=((HumanDAO)this.dao).getUserListOnHumanByHumanIDNotUse(humanID);
											if(list!=null&&list.size()>0){
												uservo=(SysUserVO)list.get(0);
												if(uservo!=null){
													uservo.setValid(true);
													uservo.setPassword(new MD5().getMD5ofStr("111111"));
													uservo.setDisplayName(humanvo.getName());
													uservo.setRegionID(orgvo.getRegionID());
													uservo.setEmail(humanvo.getEmail());
													uservo.setPlatformModifiedTime(this.dao.getSysDate());
													this.dao.update(uservo);	
													
													userID=uservo.getUserID();
													UserExtVO uevo=new UserExtVO();
													uevo.setUserID(userID);
													this.dao.select(uevo);
													if(uevo!=null){	
														uevo.setOrgName(StringUtil.format(orgvo.getName()));
														uevo.setName(StringUtil.format(humanvo.getName()));
														uevo.setProvince(StringUtil.format(humanvo.getProvince()));
														uevo.setAddress(StringUtil.format(humanvo.getAddress()));
														uevo.setZip(StringUtil.format(humanvo.getZip()));
														uevo.setMobile(StringUtil.format(humanvo.getMobile()));
														uevo.setTelephone(StringUtil.format(humanvo.getTelephone()));
														uevo.setFax(StringUtil.format(humanvo.getFax()));
														uevo.setEmail(StringUtil.format(humanvo.getEmail()));
														uevo.setCertificateCode(StringUtil.format(humanvo.getCertificateCode()));
														if (operator != Integer.MIN_VALUE){
															uevo.setOperator(operator);
														}
														uevo.setState(2);
														this.dao.update(uevo);
													}
												}
											}
											else{
												// A new user follows the same login-name rule as
												// insertHumanUserExtend: the fixed prefix, the
												// two-digit source application id and the
												// certificate code, plus the organization sequence
												// number for type 0 persons.
												uservo.setLoginType(0);
												String appID="";
												if(StringUtil.format(humanvo.getSourceAppID()).length()<2)
													appID = new StringBuffer("0").append(StringUtil.format(humanvo.getSourceAppID())).toString();
												else
													appID = StringUtil.format(humanvo.getSourceAppID());
												uservo.setLoginName(new StringBuffer("SHFDZY-").append(appID).append("-").append(StringUtil.format(humanvo.getCertificateCode())).toString());
												if(humanvo.getType()==0){
													userextvo.setSequenceNo(StringUtil.format(((HumanDAO)this.dao).getUserExtMaxFlowID(orgvo.getName())));
													uservo.setLoginName(new StringBuffer(StringUtil.format(uservo.getLoginName())).append("-").append(StringUtil.format(userextvo.getSequenceNo())).toString());
												}
												
												uservo.setRegionID(orgvo.getRegionID());
												uservo.setPassword(new MD5().getMD5ofStr("111111"));
												uservo.setDisplayName(StringUtil.format(humanvo.getName()));
												uservo.setDefaultAppID(humanvo.getSourceAppID());
												uservo.setEmail(StringUtil.format(humanvo.getEmail()));
												uservo.setDefaultAccount(true);
												uservo.setValid(true);
												uservo.setPlatformModifiedTime(this.dao.getSysDate());
												this.dao.setNextID(uservo);
												this.dao.insert(uservo);
												userID=uservo.getUserID();
												
												userextvo.setUserID(uservo.getUserID());
												userextvo.setOrgName(StringUtil.format(orgvo.getName()));
												userextvo.setName(StringUtil.format(humanvo.getName()));
												userextvo.setCountry(StringUtil.format("CN")); //人员表里uvo跟普通用户走
												userextvo.setProvince(StringUtil.format(humanvo.getProvince()));
												userextvo.setAddress(StringUtil.format(humanvo.getAddress()));
												userextvo.setZip(StringUtil.format(humanvo.getZip()));
												userextvo.setMobile(StringUtil.format(humanvo.getMobile()));
												userextvo.setTelephone(StringUtil.format(humanvo.getTelephone()));
												userextvo.setFax(StringUtil.format(humanvo.getFax()));
												userextvo.setEmail(StringUtil.format(humanvo.getEmail()));
												userextvo.setPasswordSequence(passwordSequence);
												userextvo.setCertificateCode(StringUtil.format(humanvo.getCertificateCode()));
												userextvo.setState(0);
												userextvo.setMark("SHFDZY");
												if(humanvo.getType()==0){//虚拟人
													userextvo.setCACertType("单位身份证书");
													userextvo.setCertificateCategory("单位证书");
													userextvo.setCertificateType("质监局代码证");
												}
												else if(humanvo.getType()!=0){
													userextvo.setCACertType("个人身份证书");
													userextvo.setCertificateCategory("个人证书");
													userextvo.setCertificateType("身份证");
												}
												if (operator != Integer.MIN_VALUE){
													userextvo.setOperator(operator);
												}
												// The extended record is written with state 0 and
												// certificate texts chosen by person type. The
												// person-user link follows, then one role-user link
												// per role, each inserted as a one-element array.
												this.dao.insert(userextvo);
												
												userdao.insertHumanUserRelation(humanvo.getHumanID(), uservo.getUserID(), humanvo.getType());
												
												if(roleList.size()>0){
													for(int i=0;i<roleList.size();i++){
														RoleVO rolevo=(RoleVO)roleList.get(i);
														if(rolevo!=null){
															String roleID=StringUtil.format(rolevo.getRoleID());
															String[] userarray=new String[1];
															userarray[0]=StringUtil.format(userID);
															userdao.insertRoleUser(roleID, userarray);
														}
													}
												}
											}
											
											// A single commit covers everything written since
											// open; result becomes 201 only after it returns.
											this.dao.commit();
											result= 201; 
										}
										else{
											Error.setCode(-1000);
											Error.setDescription("密码序列号已经存在，请确认！");
											Error.setDisposal("请检查该密码序列号是否输入重复。");
											Error.appendDetailLN("oldhumanCode=" + oldhumanID);
											Error.appendDetailLN("passwordSequence=" + passwordSequence);
											Error.appendDetailLN("oldorgCode=" + oldorgCode);
											Error.appendDetailLN("orgType="+orgType);
											return result;
										}
									}
								}else{
									Error.setCode(-1000);
									Error.setDescription("获得业务系统人员角色信息错误。");
									Error.setDisposal("请检查业务系统人员角色信息是否存在。");
									Error.appendDetailLN("oldhumanCode=" + oldhumanID);
									Error.appendDetailLN("passwordSequence=" + passwordSequence);
									Error.appendDetailLN("oldorgCode=" + oldorgCode);
									Error.appendDetailLN("orgType="+orgType);
								}
							}else{
								Error.setCode(-1000);
								Error.setDescription("获得业务系统人员组织关联信息错误。");
								Error.setDisposal("请检查业务系统人员组织关联信息是否存在。");
								Error.appendDetailLN("oldhumanCode=" + oldhumanID);
								Error.appendDetailLN("passwordSequence=" + passwordSequence);
								Error.appendDetailLN("oldorgCode=" + oldorgCode);
								Error.appendDetailLN("orgType="+orgType);
							}
						}else{
							Error.setCode(-1000);
							Error.setDescription("获得业务系统人员信息错误。");
							Error.setDisposal("请检查业务系统人员是否存在。");
							Error.appendDetailLN("oldhumanCode=" + oldhumanID);
							Error.appendDetailLN("passwordSequence=" + passwordSequence);
							Error.appendDetailLN("oldorgCode=" + oldorgCode);
							Error.appendDetailLN("orgType="+orgType);
						}
					}else{
						Error.setCode(-1000);
						Error.setDescription("获得业务系统组织信息错误。");
						Error.setDisposal("请检查业务系统组织是否存在。");
						Error.appendDetailLN("oldhumanCode=" + oldhumanID);
						Error.appendDetailLN("passwordSequence=" + passwordSequence);
						Error.appendDetailLN("oldorgCode=" + oldorgCode);
						Error.appendDetailLN("orgType="+orgType);
					}
				}else{
					Error.setCode(-1000);
					Error.setDescription("获得平台接口方法错误。");
					Error.setDisposal("请检查数据库配置和应用服务器配置。");
					Error.appendDetailLN("oldhumanCode=" + oldhumanID);
					Error.appendDetailLN("passwordSequence=" + passwordSequence);
					Error.appendDetailLN("oldorgCode=" + oldorgCode);
					Error.appendDetailLN("orgType="+orgType);
				}
			}else{
				Error.setCode(-1000);
				Error.setDescription("获得导入主体接口方法错误。");
				Error.setDisposal("请检查数据库配置和应用服务器配置。");
				Error.appendDetailLN("oldhumanCode=" + oldhumanID);
				Error.appendDetailLN("passwordSequence=" + passwordSequence);
				Error.appendDetailLN("oldorgCode=" + oldorgCode);
				Error.appendDetailLN("orgType="+orgType);
			}

		}catch(Exception e){
			// Any exception rolls back all writes of the call and leaves result at -1. finally
			// closes the dao on every path, including the early returns.
			this.dao.rollback();
			Error.setCode(-1000);
			Error.setDescription("创建平台用户失败。");
			Error.setReason("发生异常：" + e.toString());
			Error.setDisposal("请检查数据库连接情况。");
			Error.appendDetailLN("oldorgCode=" + oldorgCode);
			Error.appendDetailLN("oldhumanCode=" + oldhumanID);
			Error.appendDetailLN("passwordSequence=" + passwordSequence);
			Error.appendDetailLN("orgType="+orgType);
			e.printStackTrace();
		}
		finally{
			this.dao.close();
		}
		return result;
	}

	/**
	 * Applies business-system changes to an already registered person. The platform organization,
	 * person, linked user and its extended record must all exist and be valid. It then overwrites
	 * the organization and person rows while keeping their platform ids and creation times,
	 * replaces both attribute sets, and refreshes the user and extended record. It commits and
	 * returns 302; any rejection returns -1.
	 */
	private  int updateUser(String oldorgCode,int oldhumanID,int orgType){
		Error.clear();
		int result=-1; 
		try{
			int operator = Integer.MIN_VALUE;
			SysUser user = (SysUser)getUser();
			if (user != null) {
				operator = user.getUserID();
			}
			
			int orgID = -1;
			int humanID  = -1;
			int userID = -1;
			OrganizationVO orgvo = new OrganizationVO();
			HumanVO humanvo = new HumanVO();
			OrgHumanRelationVO ohrelvo = new OrgHumanRelationVO();
			SysUserVO uservo = new SysUserVO();
			UserExtVO userextvo = new UserExtVO();
			BusinessManager bm = SystemFactory.getBusinessManager(orgType);
			if (bm == null) {
				Error.setCode(-1000);
				Error.setDescription("获得导入主体接口对象错误。");
				Error.setDisposal("请检查数据库配置和应用服务器配置。");
				Error.appendDetailLN("oldhumanCode=" + oldhumanID);
				Error.appendDetailLN("oldorgCode=" + oldorgCode);
				Error.appendDetailLN("orgType="+orgType);
				return result;
			}

			//读取系统管理接口
			SystemManager sm = SystemFactory.getSystemManager();
			//读取接口失败
			if ( sm == null ) {
				Error.setCode(-1000);
				Error.setDescription("获得平台接口方法错误。");
				Error.setDisposal("请检查数据库配置和应用服务器配置。");
				Error.appendDetailLN("oldhumanCode=" + oldhumanID);
				Error.appendDetailLN("oldorgCode=" + oldorgCode);
				Error.appendDetailLN("orgType="+orgType);
				return result;
			}
			orgvo = (OrganizationVO)bm.getOrganization(oldorgCode);
			if (orgvo != null){
				List orgAttrList=bm.getOrgAttributeList(oldorgCode);

				humanvo = (HumanVO)bm.getHuman(oldhumanID);
				if (humanvo != null){			
					List humanAttrList=bm.getHumanAttributeList(oldhumanID);
					ohrelvo = (OrgHumanRelationVO)bm.getOrgHumanRelation(oldhumanID);
					if (ohrelvo !=null){
						List roleList=humanvo.getHumanRoleList();
						if(roleList!=null&&roleList.size()>0){	  
							// The platform organization is found by business code and source
							// application; a missing or invalid organization stops the update
							// before any write.
							OrganizationVO currentVO=(OrganizationVO)sm.getOrganization(orgvo.getCode(), orgvo.getSourceAppID());
							if(currentVO==null){
								Error.setCode(-1000);
								Error.setDescription("该人员所在组织还没有审核通过，请先审核！");
								Error.setDisposal("请先创建该人员。");
								Error.appendDetailLN("oldhumanCode=" + oldhumanID);
								Error.appendDetailLN("oldorgCode=" + oldorgCode);
								Error.appendDetailLN("orgType="+orgType);
								return result;
							}
							else if(currentVO.getValid()==false){
								Error.setCode(-1000);
								Error.setDescription("该人员所在组织已经被注销，不能再变更其信息！");
								Error.setDisposal("请确认该人员所在组织是否已被注销。");
								Error.appendDetailLN("oldhumanCode=" + oldhumanID);
								Error.appendDetailLN("oldorgCode=" + oldorgCode);
								Error.appendDetailLN("orgType="+orgType);
								return result;
							} 

							HumanVO hvo=getHumanVOByCertificateCode(humanvo.getCertificateCode(),humanvo.getSourceAppID());
							if(hvo!=null){
								if(hvo.getValid()==true){
									// The linked user is found through the platform person's id,
									// and both that user and its extended record must exist for
									// the update to continue.
									userID = ((HumanDAO)this.dao).getUserID(hvo.getHumanID());
									uservo.setUserID(userID);
									this.dao.select(uservo);
									if(uservo!=null){
										if(uservo.getValid()==true){
											userextvo.setUserID(userID);
											this.dao.select(userextvo);
											if(userextvo!=null){
												this.dao.open();
												// The business organization row takes over the
												// platform's orgID, tree id and creation time, so
												// the update targets the existing row and keeps its
												// place in the tree.
												orgID=currentVO.getOrgID();
												orgvo.setOrgID(orgID);
												orgvo.setTreeID(currentVO.getTreeID());
												orgvo.setCreatedTime(currentVO.getCreatedTime());
												orgvo.setModifiedTime(this.dao.getSysDate());
												orgvo.setState(302);
												orgvo.setValid(true);
												orgvo.setPlatformModifiedTime(this.dao.getSysDate());
												this.dao.update(orgvo);
										    		
												humanID=hvo.getHumanID();
												humanvo.setHumanID(humanID);
												humanvo.setCreatedTime(hvo.getCreatedTime());
												humanvo.setModifiedTime(this.dao.getSysDate());
												humanvo.setState(302);
												humanvo.setValid(true);
												humanvo.setPlatformModifiedTime(this.dao.getSysDate());
												this.dao.update(humanvo);
											    		 
												// Attributes are replaced rather than merged: every
												// row for the organization is deleted, then the
												// business list is inserted with fresh keys.
												SQLFilter filter = new SQLFilter();
												filter.add("OrgID", "=", StringUtil.format(orgID));
												((HumanDAO)this.dao).delete("SM_ORG_ATTR_T", filter);
										    		
												if(orgAttrList!=null&&orgAttrList.size()>0){
													for(int i=0;i<orgAttrList.size();i++){
														OrgAttrVO orgattrvo=(OrgAttrVO)orgAttrList.get(i);
														if(orgattrvo!=null){
															orgattrvo.setOrgID(orgID);
															this.dao.setNextID(orgattrvo);
															this.dao.insert(orgattrvo);
														}
													}
												}
					                                    
												// clear() empties the shared filter so the
												// person-attribute delete uses only its HumanID
												// condition.
												filter.clear();
												filter.add("HumanID", "=", StringUtil.format(humanID));
												((HumanDAO)this.dao).delete("SM_HUMAN_ATTR_T", filter);
										    		    
												if(humanAttrList!=null&&humanAttrList.size()>0){
													for(int i=0;i<humanAttrList.size();i++){
														HumanAttrVO humanattrvo=(HumanAttrVO)humanAttrList.get(i);
														if(humanattrvo!=null){
															humanattrvo.setHumanID(humanID);
															this.dao.setNextID(humanattrvo);
															this.dao.insert(humanattrvo);
														}
													}
												}
											    		
												// Only the user's display name, region and email
												// change; login name and password are kept.
												uservo.setDisplayName(humanvo.getName());
												uservo.setRegionID(orgvo.getRegionID());
												uservo.setEmail(humanvo.getEmail());
												uservo.setPlatformModifiedTime(this.dao.getSysDate());
												this.dao.update(uservo);	
														
												userextvo.setOrgName(StringUtil.format(orgvo.getName()));
												userextvo.setName(StringUtil.format(humanvo.getName()));
												userextvo.setProvince(StringUtil.format(humanvo.getProvince()));
												userextvo.setAddress(StringUtil.format(humanvo.getAddress()));
												userextvo.setZip(StringUtil.format(humanvo.getZip()));
												userextvo.setMobile(StringUtil.format(humanvo.getMobile()));
												userextvo.setTelephone(StringUtil.format(humanvo.getTelephone()));
												userextvo.setFax(StringUtil.format(humanvo.getFax()));
												userextvo.setEmail(StringUtil.format(humanvo.getEmail()));
												userextvo.setCertificateCode(StringUtil.format(humanvo.getCertificateCode()));
												if (operator != Integer.MIN_VALUE){
													userextvo.setOperator(operator);
												}
												// A single commit covers the organization, person,
												// attributes, user and extended record; result
												// becomes 302 only after it returns.
												this.dao.update(userextvo);
												this.dao.commit();
												result= 302;
											}
											else{
												Error.setCode(-1000);
												Error.setDescription("该人员用户的扩展信息没有，不能变更信息！");
												Error.setDisposal("请先查看该人员用户的扩展信息是否完备。");
												Error.appendDetailLN("oldhumanCode=" + oldhumanID);
												Error.appendDetailLN("oldorgCode=" + oldorgCode);
												Error.appendDetailLN("orgType="+orgType);
												return result;
											}
										}
										else{
											Error.setCode(-1000);
											Error.setDescription("该人员的用户已经无效，不能变更信息！");
											Error.setDisposal("请确认该人员的用户是否已经无效。");
											Error.appendDetailLN("oldhumanCode=" + oldhumanID);
											Error.appendDetailLN("oldorgCode=" + oldorgCode);
											Error.appendDetailLN("orgType="+orgType);
											return result;
										}
									}								
									else{
										Error.setCode(-1000);
										Error.setDescription("该人员没有用户，不能变更信息！");
										Error.setDisposal("请先查看该人员是否有用户。");
										Error.appendDetailLN("oldhumanCode=" + oldhumanID);
										Error.appendDetailLN("oldorgCode=" + oldorgCode);
										Error.appendDetailLN("orgType="+orgType);
										return result;
									}
								}
								else{
									Error.setCode(-1000);
									Error.setDescription("该人员已被注销，不能变更其信息！");
									Error.setDisposal("请确认该人员是否被注销。");
									Error.appendDetailLN("oldhumanCode=" + oldhumanID);
									Error.appendDetailLN("oldorgCode=" + oldorgCode);
									Error.appendDetailLN("orgType="+orgType);
									return result;
								}
							}
							else{
								Error.setCode(-1000);
								Error.setDescription("该人员还没有审核通过，请先审核！");
								Error.setDisposal("请先创建该人员。");
								Error.appendDetailLN("oldhumanCode=" + oldhumanID);
								Error.appendDetailLN("oldorgCode=" + oldorgCode);
								Error.appendDetailLN("orgType="+orgType);
								return result;
							}
						}
						else{
							Error.setCode(-1000);
							Error.setDescription("获得业务系统人员角色信息错误。");
							Error.setDisposal("请检查业务系统人员角色信息是否存在。");
							Error.appendDetailLN("oldhumanCode=" + oldhumanID);
							Error.appendDetailLN("oldorgCode=" + oldorgCode);
							Error.appendDetailLN("orgType="+orgType);
							return result;
						}
					}
					else{
						Error.setCode(-1000);
						Error.setDescription("获得业务系统人员组织关联信息错误。");
						Error.setDisposal("请检查业务系统人员组织关联信息是否存在。");
						Error.appendDetailLN("oldhumanCode=" + oldhumanID);
						Error.appendDetailLN("oldorgCode=" + oldorgCode);
						Error.appendDetailLN("orgType="+orgType);
					}
				}else{
					Error.setCode(-1000);
					Error.setDescription("获得业务系统人员信息错误。");
					Error.setDisposal("请检查业务系统人员是否存在。");
					Error.appendDetailLN("oldhumanCode=" + oldhumanID);
					Error.appendDetailLN("oldorgCode=" + oldorgCode);
					Error.appendDetailLN("orgType="+orgType);
				}
			}else{
				Error.setCode(-1000);
				Error.setDescription("获得业务系统组织信息错误。");
				Error.setDisposal("请检查业务系统组织是否存在。");
				Error.appendDetailLN("oldhumanCode=" + oldhumanID);
				Error.appendDetailLN("oldorgCode=" + oldorgCode);
				Error.appendDetailLN("orgType="+orgType);
			}

		}catch(Exception e){
			// An exception rolls back and leaves -1, and the dao is closed on every path.
			dao.rollback();
			Error.setCode(-1000);
			Error.setDescription("平台用户变更失败。");
			Error.setReason("发生异常：" + e.toString());
			Error.setDisposal("请检查数据库连接情况。");
			Error.appendDetailLN("oldorgCode=" + oldorgCode);
			Error.appendDetailLN("oldhumanCode=" + oldhumanID);
			Error.appendDetailLN("orgType="+orgType);
			e.printStackTrace();
		}
		finally{
			dao.close();
		}
		return result;
	}

	/**
	 * Deactivates a registered person on the platform; the platform organization and person must
	 * exist and be valid. For a type 0 person the deactivation cascades through the organizations
	 * that getOrgListByTreeID returns for the organization's tree id and type. For any other
	 * person it covers just that person. One commit then returns 303, and any rejection returns
	 * -1.
	 */
	public int cancelUser(String oldorgCode,int oldhumanID,int orgType){
		Error.clear();
		int result=-1; 
		try{
			int operator = Integer.MIN_VALUE;
			SysUser user = (SysUser)getUser();
			if (user != null) {
				operator = user.getUserID();
			}
			int orgID = -1;
			int humanID  = -1;
			OrganizationVO orgvo = new OrganizationVO();
			HumanVO humanvo = new HumanVO();	
			OrgHumanRelationVO ohrelvo = new OrgHumanRelationVO();
			BusinessManager bm = SystemFactory.getBusinessManager(orgType);
			if (bm == null) {
				Error.setCode(-1000);
				Error.setDescription("获得导入主体接口对象错误。");
				Error.setDisposal("请检查数据库配置和应用服务器配置。");
				Error.appendDetailLN("oldhumanCode=" + oldhumanID);
				Error.appendDetailLN("oldorgCode=" + oldorgCode);
				Error.appendDetailLN("orgType="+orgType);
				return result;
			}

			//读取系统管理接口
			SystemManager sm = SystemFactory.getSystemManager();
			//读取接口失败
			if ( sm == null ) {
				Error.setCode(-1000);
				Error.setDescription("获得平台接口方法错误。");
				Error.setDisposal("请检查数据库配置和应用服务器配置。");
				Error.appendDetailLN("oldhumanCode=" + oldhumanID);
				Error.appendDetailLN("oldorgCode=" + oldorgCode);
				Error.appendDetailLN("orgType="+orgType);
				return result;
			}
			orgvo = (OrganizationVO)bm.getOrganization(oldorgCode);
			if (orgvo != null){
				humanvo = (HumanVO)bm.getHuman(oldhumanID);
				if (humanvo != null){	
					OrganizationVO currentVO=(OrganizationVO)sm.getOrganization(orgvo.getCode(), orgvo.getSourceAppID());
					if(currentVO!=null){
						if(currentVO.getValid()==true){
							orgID=currentVO.getOrgID();
							HumanVO hvo=getHumanVOByCertificateCode(humanvo.getCertificateCode(),humanvo.getSourceAppID());
							if(hvo!=null){
								if(hvo.getValid()==true){
									humanID=hvo.getHumanID();
									this.dao.open();
									// For each organization in the tree list, every relation row
									// is invalidated. For each related person, users whose default
									// application matches the business source application are
									// invalidated, their extended records get state 3, and the
									// person is set invalid with state 303. An organization is
									// itself marked invalid with state 303 only when it has at
									// least one relation row, because that update sits inside the
									// relation-list check.
									if(hvo.getType()==0){// 如果虚拟人，得级联变更所有他下面的人员虚拟人、实体人，包括组织。。
										String treeID=currentVO.getTreeID();
										int  type=currentVO.getType();
										List orgList=((HumanDAO)this.dao).getOrgListByTreeID(treeID, type);
										if(orgList!=null&&orgList.size()>0){
											for(int z=0;z<orgList.size();z++){
												OrganizationVO temorg=(OrganizationVO)orgList.get(z);
												if(temorg!=null){
													orgID=temorg.getOrgID();
													List list=((HumanDAO)this.dao).getOrgHumanRelationListByOrgID(orgID);
													if(list!=null&&list.size()>0){		
														for(int i=0;i<list.size();i++){
															ohrelvo=(OrgHumanRelationVO)list.get(i);
															if(ohrelvo!=null){
																ohrelvo.setValid(false);
																ohrelvo.setPlatformModifiedTime(this.dao.getSysDate());
																this.dao.update(ohrelvo);
																int temHumanID=ohrelvo.getHumanID();
												   
																HumanVO temhvo=new HumanVO();
																temhvo.setHumanID(temHumanID);
																temhvo=(HumanVO)this.dao.select(temhvo);
														        
																List temList=((HumanDAO)this.dao).getUserListOnHumanByHumanID(temhvo.getHumanID());
																if(temList!=null&&temList.size()>0){
																	for(int k=0;k<temList.size();k++){
																		SysUserVO uvo=(SysUserVO)temList.get(k);  
																		// Users whose default application differs from the
																		// business person's source application stay valid,
																		// and so does the person when none of its users
																		// match.
																		if(uvo!=null&&uvo.getDefaultAppID()==humanvo.getSourceAppID()){
																			uvo.setValid(false);
																			uvo.setPlatformModifiedTime(this.dao.getSysDate());
																			this.dao.update(uvo);
																			int temUserID=uvo.getUserID();
							
																			UserExtVO	userextvo=new UserExtVO();
																			userextvo.setUserID(temUserID);
																			this.dao.select(userextvo);
																			userextvo.setState(3);
																			if (operator != Integer.MIN_VALUE){
																				userextvo.setOperator(operator);
																			}
																			this.dao.update(userextvo); 
																    
																			temhvo.setValid(false);
																			temhvo.setState(303);
																			this.dao.update(temhvo); 
																		} 
																	}
																}
															}
														}
														temorg.setValid(false);  //同时注销组织
														temorg.setState(303);
														this.dao.update(temorg); 
													}
												}
											}
										}
											  
										this.dao.commit();
										result= 303;
									}
									else{
										// For a person that is not type 0, each matching user is
										// invalidated with extended state 3, the person is set
										// invalid with state 303, and its first relation to this
										// organization is invalidated. With no matching user
										// nothing changes, yet 303 is still returned.
										List list=((HumanDAO)this.dao).getUserListOnHumanByHumanID(hvo.getHumanID());
										if(list!=null&&list.size()>0){
											for(int i=0;i<list.size();i++){
												SysUserVO uvo=(SysUserVO)list.get(i);
												if(uvo!=null&&uvo.getDefaultAppID()==humanvo.getSourceAppID()){
													uvo.setValid(false);
													uvo.setPlatformModifiedTime(this.dao.getSysDate());
													this.dao.update(uvo);
													int temUserID=uvo.getUserID();
						
													UserExtVO	userextvo=new UserExtVO();
													userextvo.setUserID(temUserID);
													this.dao.select(userextvo);
													userextvo.setState(3);
													if (operator != Integer.MIN_VALUE){
														userextvo.setOperator(operator);
													}
													this.dao.update(userextvo); 
											    
													hvo.setValid(false);
													hvo.setState(303);
													hvo.setPlatformModifiedTime(this.dao.getSysDate());
													this.dao.update(hvo); 
											    
													List   temlist=((HumanDAO)this.dao).getOrgHumanRelationListByHumanID(humanID,orgID);
													if(temlist!=null&&temlist.size()>0){
														ohrelvo=(OrgHumanRelationVO)temlist.get(0);
														if(ohrelvo!=null){
															ohrelvo.setValid(false);
															ohrelvo.setPlatformModifiedTime(this.dao.getSysDate());
															this.dao.update( ohrelvo);
														}
													}
												}          	
											}
										}
										// One commit covers all the deactivations.
										this.dao.commit();
										result= 303; 
									}
								}
								else{
									Error.setCode(-1000);
									Error.setDescription("该人员已被注销，不能重复注销！");
									Error.setDisposal("请确认该人员是否被注销。");
									Error.appendDetailLN("oldhumanCode=" + oldhumanID);
									Error.appendDetailLN("oldorgCode=" + oldorgCode);
									Error.appendDetailLN("orgType="+orgType);
									return result;
								}
							}
							else{
								Error.setCode(-1000);
								Error.setDescription("该人员还没有审核通过，请先审核！");
								Error.setDisposal("请先创建该人员。");
								Error.appendDetailLN("oldhumanCode=" + oldhumanID);
								Error.appendDetailLN("oldorgCode=" + oldorgCode);
								Error.appendDetailLN("orgType="+orgType);
								return result;
							}	  
						}
						else{
							Error.setCode(-1000);
							Error.setDescription("该人员已被注销，不能重复注销！");
							Error.setDisposal("请确认该人员是否被注销。");
							Error.appendDetailLN("oldhumanCode=" + oldhumanID);
							Error.appendDetailLN("oldorgCode=" + oldorgCode);
							Error.appendDetailLN("orgType="+orgType);
							return result;
						}
					}
					else{
						Error.setCode(-1000);
						Error.setDescription("该人员所在组织还没有审核通过，请先审核！");
						Error.setDisposal("请先创建该人员。");
						Error.appendDetailLN("oldhumanCode=" + oldhumanID);
						Error.appendDetailLN("oldorgCode=" + oldorgCode);
						Error.appendDetailLN("orgType="+orgType);
						return result;
					}
				}else{
					Error.setCode(-1000);
					Error.setDescription("获得业务系统人员信息错误。");
					Error.setDisposal("请检查业务系统人员是否存在。");
					Error.appendDetailLN("oldhumanCode=" + oldhumanID);
					Error.appendDetailLN("oldorgCode=" + oldorgCode);
					Error.appendDetailLN("orgType="+orgType);
				}

			}else{
				Error.setCode(-1000);
				Error.setDescription("获得业务系统组织信息错误。");
				Error.setDisposal("请检查业务系统组织是否存在。");
				Error.appendDetailLN("oldhumanCode=" + oldhumanID);
				Error.appendDetailLN("oldorgCode=" + oldorgCode);
				Error.appendDetailLN("orgType="+orgType);
			}

		}catch(Exception e){
			// An exception rolls back every deactivation of the call and leaves -1.
			dao.rollback();
			Error.setCode(-1000);
			Error.setDescription("注销平台用户失败。");
			Error.setReason("发生异常：" + e.toString());
			Error.setDisposal("请检查数据库连接情况。");
			Error.appendDetailLN("oldhumanCode=" + oldhumanID);
			Error.appendDetailLN("orgType="+orgType);
			e.printStackTrace();
		}
		finally{
			dao.close();
		}
		return result;
	}

/**
 * Returns the organization's relation rows from HumanDAO, or null after an exception.
 */
public List getOrgHumanRelationListByOrgID(int orgID) {
	Error.clear();
	try {
		dao.open();
		List list = ((HumanDAO)dao).getOrgHumanRelationListByOrgID(orgID);
		return list;
	} catch (Exception e) {
		Error.setCode(-1000);
		Error.setDescription("读取组织人员关联信息列表失败.");
		Error.setReason("发生异常:" + e.toString());
		Error.setDisposal("请检查数据库连接情况,如用户名/密码是否正确,网络是否连通.");
		Error.setDetail("orgID=" + orgID);
		e.printStackTrace();
		return null;
	} finally {
		dao.close();
	}
}

/**
 * Returns the person's relation rows for the organization, or null after an exception; cancelUser
 * uses the same DAO query for its relation step.
 */
public List getOrgHumanRelationListByHumanID(int humanID,int orgID) {
	Error.clear();
	try {
		dao.open();
		List list = ((HumanDAO)dao).getOrgHumanRelationListByHumanID(humanID,orgID);
		return list;
	} catch (Exception e) {
		Error.setCode(-1000);
		Error.setDescription("读取组织人员关联信息列表失败.");
		Error.setReason("发生异常:" + e.toString());
		Error.setDisposal("请检查数据库连接情况,如用户名/密码是否正确,网络是否连通.");
		Error.appendDetailLN("humanID=" + humanID);
		Error.appendDetailLN("orgID=" + orgID);
		e.printStackTrace();
		return null;
	} finally {
		dao.close();
	}
}

/**
 * Paging comes from the object's own state. The current page is made zero-based, so page 1 becomes
 * 0, and rows per page, sort key and sort type come from the inherited getters, so callers must
 * set them first.
 */
public List getHumanEvalByHumanID(int humanID) {
	Error.clear();
	try {
		dao.open();
		List list = ((HumanDAO)dao).getHumanEvalByHumanID(humanID,
				getCurrentPage()-1, getRowCountPerPage(), getOrderKey(), getOrderType());
		return list;
	} catch (Exception e) {
		Error.setCode(-1000);
		Error.setDescription("读取人员评价信息列表失败.");
		Error.setReason("发生异常:" + e.toString());
		Error.setDisposal("请检查数据库连接情况,如用户名/密码是否正确,网络是否连通.");
		Error.setDetail("humanID=" + humanID);
		e.printStackTrace();
		return null;
	} finally {
		dao.close();
	}
}


/**
 * Uses the same paging source and zero-based page as getHumanEvalByHumanID, here for the extended
 * attributes.
 */
public List getHumanAttrByHumanID(int humanID) {
	Error.clear();
	try {
		dao.open();
		List list = ((HumanDAO)dao).getHumanAttrByHumanID(humanID,
				getCurrentPage()-1, getRowCountPerPage(), getOrderKey(), getOrderType());
		return list;
	} catch (Exception e) {
		Error.setCode(-1000);
		Error.setDescription("读取人员扩展信息列表失败.");
		Error.setReason("发生异常:" + e.toString());
		Error.setDisposal("请检查数据库连接情况,如用户名/密码是否正确,网络是否连通.");
		Error.setDetail("humanID=" + humanID);
		e.printStackTrace();
		return null;
	} finally {
		dao.close();
	}
}

/**
 * Deletes all data of a person identified by its business id, after guards that run in order. A
 * type 0 person is refused first, then an unknown person id, then a person with no login user,
 * then a false result from ifHaveUserKeyLog. Each guard sets Error and returns false.
 * Integer.MIN_VALUE is treated as not found for both ids. The early returns skip commit and
 * rollback, and finally still closes the dao.
 */
public boolean deleteAllMessageOfHuman(String appOldHumanID) {
	Error.clear();
	boolean result = false;
	int  humanType=Integer.MIN_VALUE;
	int humanID=Integer.MIN_VALUE;
	int userID=Integer.MIN_VALUE;
	boolean canDelete=false;

	try {
		dao.open();
		humanType=((HumanDAO)dao).getHumanType(appOldHumanID);
		if(humanType==0){
			Error.setCode(-1000);
			Error.setDescription("该人员是虚拟人，不能删除其信息。");
			Error.setDetail("appOldHumanID=" + appOldHumanID);
			return false;
		}
		humanID=((HumanDAO)dao).getHumanID(appOldHumanID);
		if(humanID==Integer.MIN_VALUE){
			Error.setCode(-1000);
			Error.setDescription("未获得人员信息，请确认人员识别码是否正确。");
			Error.setDetail("appOldHumanID=" + appOldHumanID);
			return false;
		}
		userID= ((HumanDAO)dao).getUserID(humanID);
		if(userID==Integer.MIN_VALUE){
			Error.setCode(-1000);
			Error.setDescription("未获得该人员所对应的用户信息，请确认人员识别码是否正确。");
			Error.setDetail("appOldHumanID=" + appOldHumanID);
			return false;
		}
		
		canDelete=((HumanDAO)dao).ifHaveUserKeyLog(userID);		
		if((canDelete==false)||humanID==Integer.MIN_VALUE||userID==Integer.MIN_VALUE){
			Error.setCode(-1000);
			Error.setDescription("该人员已制卡，不能再删除其相关信息。");
			Error.setDetail("appOldHumanID=" + appOldHumanID);
			return false;
		}
		// HumanDAO performs the deletion with both ids; the change is committed and its boolean
		// returned.
		result= ((HumanDAO)dao).deleteAllMessageOfHuman(humanID, userID);
		dao.commit();
	} catch (Exception e) {
		dao.rollback();
		Error.setCode(-1000);
		Error.setDescription("删除人员相关信息失败.");
		Error.setReason("发生异常:" + e.toString());
		Error.setDisposal("请检查数据库连接情况,如用户名/密码是否正确,网络是否连通.");
		Error.setDetail("appOldHumanID=" + appOldHumanID);
		e.printStackTrace();
		return false;
	} finally {
		dao.close();
	}
	return result;
}
/**
 * 人员扩展信息
 */

public boolean insertHumanAttr(HumanAttrVO vo) {
	// The attribute writes share one shape: result starts true and turns false only when an
	// exception is caught and rolled back. Inserts take a key from setNextID first.
	Error.clear();
	boolean result = true;
	try {
		checkDAO();
		dao.open();
		dao.setNextID(vo);
		dao.insert(vo);
		dao.commit();
	} catch (Exception e) {
		dao.rollback();
		Error.setCode(-1000);
		Error.setDescription("新增人员扩展信息。");
		Error.setReason("发生异常：" + e.toString());
		Error.setDisposal("请检查数据库连接情况。");
		Error.appendDetailLN("vo=" + vo);
		e.printStackTrace();
		result = false;
	} finally {
		dao.close();
	}
	return result;
}

/**
 * Updates the attribute row identified by vo; true unless an exception occurred.
 */
public boolean updateHumanAttr(HumanAttrVO vo) {
	Error.clear();
	boolean result = true;
	try {
		checkDAO();
		dao.open();
		dao.update(vo);
		dao.commit();
	} catch (Exception e) {
		dao.rollback();
		Error.setCode(-1000);
		Error.setDescription("修改人员扩展信息。");
		Error.setReason("发生异常：" + e.toString());
		Error.setDisposal("请检查数据库连接情况。");
		Error.appendDetailLN("vo=" + vo);
		e.printStackTrace();
		result = false;
	} finally {
		dao.close();
	}
	return result;
}
/**
 * Deletes the attribute row identified by vo; true unless an exception occurred.
 */
public boolean deleteHumanAttr(HumanAttrVO vo) {
	Error.clear();
	boolean result = true;
	try {
		checkDAO();
		dao.open();
		dao.delete(vo);
		dao.commit();
	} catch (Exception e) {
		dao.rollback();
		Error.setCode(-1000);
		Error.setDescription("删除人员扩展信息。");
		Error.setReason("发生异常：" + e.toString());
		Error.setDisposal("请检查数据库连接情况。");
		Error.appendDetailLN("vo=" + vo);
		e.printStackTrace();
		result = false;
	} finally {
		dao.close();
	}
	return result;
}
/**
 * 获取不在该组织节点下的人员
 * @param orgId
 * @param name  人员名称 
 * @param certificateType  证件类型
 * @param certificateCode  证件号码
 * @param type 人员类型
 * @param rows
 * @param page
 * @param okey
 * @param order
 * @return
 */
public DataGrid getHumanNotINOrg(int orgId,String name,String certificateType,String certificateCode,String type,int rows, int page, String okey, String order) {
	// Uses the same DAO query name as getHumanNotINOrganizationByOrgID, but the overload that also
	// takes the person type; null after an exception.
	Error.clear();
	DataGrid grid = null;
	try {
		checkDAO();
		dao.open();
		 grid = ((HumanDAO)dao).getHumanNotINOrganizationByOrgID(orgId, name, certificateType, certificateCode, type, rows, page, okey, order);
	} catch (Exception e) {
		Error.setCode(-1000);
		Error.setDescription("读取人员错误。");
		Error.setReason("发生异常：" + e.toString());
		Error.setDisposal("请检查数据库连接情况。");
		Error.appendDetailLN("orgID=" + orgId);
		Error.appendDetailLN("name=" + name);
		Error.appendDetailLN("certificateType=" +certificateType );
		Error.appendDetailLN("certificateCode=" + certificateCode);
		Error.appendDetailLN("type=" + type);
		Error.appendDetailLN("rows=" + rows);
		Error.appendDetailLN("page=" + page);
		Error.appendDetailLN("okey=" + okey);
		Error.appendDetailLN("order=" + order);
		e.printStackTrace();
	} finally {
		dao.close();
	}
	return grid;

}

/**
 * 人员评价服务
 * @param vo
 * @return
 */
public boolean insertHumanEval(HumanEvalVO vo) {
	// The evaluation writes follow the same shape as the attribute writes: true unless an
	// exception was caught and rolled back.
	Error.clear();
	boolean result = true;
	try {
		checkDAO();
		dao.open();
		dao.setNextID(vo);
		dao.insert(vo);
		dao.commit();
	} catch (Exception e) {
		dao.rollback();
		Error.setCode(-1000);
		Error.setDescription("新增人员评价信息。");
		Error.setReason("发生异常：" + e.toString());
		Error.setDisposal("请检查数据库连接情况。");
		Error.appendDetailLN("vo=" + vo);
		e.printStackTrace();
		result = false;
	} finally {
		dao.close();
	}
	return result;
}

/**
 * Updates the evaluation row identified by vo.
 */
public boolean updateHumanEval(HumanEvalVO vo) {
	Error.clear();
	boolean result = true;
	try {
		checkDAO();
		dao.open();
		dao.update(vo);
		dao.commit();
	} catch (Exception e) {
		dao.rollback();
		Error.setCode(-1000);
		Error.setDescription("修改人员评价信息。");
		Error.setReason("发生异常：" + e.toString());
		Error.setDisposal("请检查数据库连接情况。");
		Error.appendDetailLN("vo=" + vo);
		e.printStackTrace();
		result = false;
	} finally {
		dao.close();
	}
	return result;
}

/**
 * Deletes the evaluation row identified by vo.
 */
public boolean deleteHumanEval(HumanEvalVO vo) {
	Error.clear();
	boolean result = true;
	try {
		checkDAO();
		dao.open();
		dao.delete(vo);
		dao.commit();
	} catch (Exception e) {
		dao.rollback();
		Error.setCode(-1000);
		Error.setDescription("删除人员评价信息。");
		Error.setReason("发生异常：" + e.toString());
		Error.setDisposal("请检查数据库连接情况。");
		Error.appendDetailLN("vo=" + vo);
		e.printStackTrace();
		result = false;
	} finally {
		dao.close();
	}
	return result;
}


/**
 * Commits whatever HumanDAO.addPhoto wrote and returns its boolean; an exception rolls back and
 * gives false.
 */
public boolean addPhoto(String HumanID,String PhotoURL) {
	Error.clear();
    boolean result = true;
    try {
          checkDAO();
          dao.open();
          result = ((HumanDAO)dao).addPhoto(HumanID, PhotoURL);
          dao.commit();
    } catch (Exception e) {
          dao.rollback();
          Error.setCode(-1000);
          Error.setDescription("添加照片出现异常。");
          Error.setReason("发生异常：" + e.toString());
          Error.setDisposal("请检查数据库连接情况。");
          e.printStackTrace();
          result = false;
    } finally {
          dao.close();
    }
    return result;
}

/**
 * Starts from an empty string, which the DAO result replaces; null is returned after an exception.
 */
public String getPhotoURL(String HumanID) {
	Error.clear();
    String url = "";
    try {
          checkDAO();
          dao.open();

          url = ((HumanDAO)dao).getPhotoURL(HumanID);
    } catch (Exception e) {
          dao.rollback();
          Error.setCode(-1000);
          Error.setDescription("获取照片地址出现异常。");
          Error.setReason("发生异常：" + e.toString());
          Error.setDisposal("请检查数据库连接情况。");
          e.printStackTrace();
          url=null;
    } finally {
          dao.close();
    }
    return url;
}

/**
 * Adds one person to several organizations in one transaction, each link numbered after its own
 * organization's highest order, so organizations with maxima 3 and 0 give orders 4 and 1. One
 * relation object is reused and keyed again on each pass. A non-numeric id rolls back every insert
 * of the call.
 */
public boolean insertHumanOrgT(String humanID, String[] orgIDs) {
	Error.clear();
    boolean rs = false;
    OrgHumanRelationVO vo = new OrgHumanRelationVO();
    try {
          checkDAO();
          dao.open();
          for (int i = 0; i < orgIDs.length; i++) {
                String oid = orgIDs[i];
                int maxOrderID = ((HumanDAO)dao).maxOrderID(oid);
                maxOrderID += 1;
                vo.setOrgID(Integer.parseInt(oid));
                vo.setHumanID(Integer.parseInt(humanID));
                vo.setValid(true);
                vo.setPlatformModifiedTime(dao.getSysDate());
                dao.setNextID(vo);
                vo.setOrderID(maxOrderID);
                dao.insert(vo);
          }
          dao.commit();
          rs = true;
    } catch (Exception e) {
          dao.rollback();
          Error.setCode(-1000);
          Error.setDescription("新增向导 添加组织人员关联出现异常。");
          Error.setReason("发生异常：" + e.toString());
          Error.setDisposal("请检查数据库连接情况。");
          e.printStackTrace();
    } finally {
          dao.close();
    }
    return rs;

}


/**
 * Stores picture bytes read from the stream through HumanDAO. This method does not close fis, so
 * the caller keeps ownership of it.
 */
public boolean addPic(InputStream fis,String pkVal) {
	Error.clear();
    boolean rs = false;
    try {
          checkDAO();
          dao.open();

          rs = ((HumanDAO)dao).addPic(fis, pkVal);
          dao.commit();
    } catch (Exception e) {
          dao.rollback();
          Error.setCode(-1000);
          Error.setDescription("添加照片 出现异常。");
          Error.setReason("发生异常：" + e.toString());
          Error.setDisposal("请检查数据库连接情况。");
          e.printStackTrace();
    } finally {
          dao.close();
    }
    return rs;
}

public boolean deletePic(String humanId) {
	Error.clear();
    boolean rs = false;
    try {
          checkDAO();
          dao.open();

          rs = ((HumanDAO)dao).deletePic(humanId);
          dao.commit();
    } catch (Exception e) {
          dao.rollback();
          Error.setCode(-1000);
          Error.setDescription("添加照片 出现异常。");
          Error.setReason("发生异常：" + e.toString());
          Error.setDisposal("请检查数据库连接情况。");
          e.printStackTrace();
    } finally {
          dao.close();
    }
 return rs;
}

/**
 * Byte-array form of addPic, with the same commit-or-rollback handling and false after an
 * exception.
 */
public boolean addPic(byte[] array,String pkVal) {
	Error.clear();
    boolean rs = false;
    try {
          checkDAO();
          dao.open();

          rs = ((HumanDAO)dao).addPic(array, pkVal);
          dao.commit();
    } catch (Exception e) {
          dao.rollback();
          Error.setCode(-1000);
          Error.setDescription("添加照片 出现异常。");
          Error.setReason("发生异常：" + e.toString());
          Error.setDisposal("请检查数据库连接情况。");
          e.printStackTrace();
    } finally {
          dao.close();
    }
    return rs;
}

/**
 * Reads the picture into a ByteArray; null after an exception.
 */
public ByteArray getPic(String pkVal) {
	Error.clear();
    ByteArray tempBA = null;
    try {
          checkDAO();
          dao.open();
          tempBA = ((HumanDAO)dao).getPic(pkVal);
    } catch (Exception e) {
          dao.rollback();
          Error.setCode(-1000);
          Error.setDescription("添加照片 出现异常。");
          Error.setReason("发生异常：" + e.toString());
          Error.setDisposal("请检查数据库连接情况。");
          e.printStackTrace();
    } finally {
          dao.close();
    }
    return tempBA;
}

/**
 * Returns HumanDAO's organization tree grid, or null after an exception.
 */
public DataGrid getOrgTreee() {
	Error.clear();
    DataGrid grid = null;
    try {
          checkDAO();
          dao.open();
          grid = ((HumanDAO)dao).getOrgTreee();
    } catch (Exception e) {
          dao.rollback();
          Error.setCode(-1000);
          Error.setDescription("获得组织 出现异常。");
          Error.setReason("发生异常：" + e.toString());
          Error.setDisposal("请检查数据库连接情况。");
          e.printStackTrace();
    } finally {
          dao.close();
    }
    return grid;
}

/**
 * Removes the person from the organization through HumanDAO and commits; false after an exception.
 */
public boolean delHumanfromOrg(String humanID, String orgID) {
	Error.clear();
    boolean rs = false;
    try {
          checkDAO();
          dao.open();
          rs = ((HumanDAO)dao).delHumanfromOrg(humanID, orgID);
          dao.commit();
    } catch (Exception e) {
          dao.rollback();
          Error.setCode(-1000);
          Error.setDescription("删除组织人员关联 出现异常。");
          Error.setReason("发生异常：" + e.toString());
          Error.setDisposal("请检查数据库连接情况。");
          e.printStackTrace();
    } finally {
          dao.close();
    }
return rs;
}

/**
 * Sets the default organization through HumanDAO, committing its change and returning its boolean.
 */
public boolean setDefaultOrg(String humanID, String orgID) {
	Error.clear();
    boolean rs = false;
    try {
          checkDAO();
          dao.open();

          rs = ((HumanDAO)dao).setDefaultOrg(humanID, orgID);
          dao.commit();
    } catch (Exception e) {
          dao.rollback();
          Error.setCode(-1000);
          Error.setDescription("删除组织人员关联 出现异常。");
          Error.setReason("发生异常：" + e.toString());
          Error.setDisposal("请检查数据库连接情况。");
          e.printStackTrace();
    } finally {
          dao.close();
    }
    return rs;
}
/**
 * Read-only listing of people for an organization id; null after an exception.
 */
public DataGrid getHumanOrgByOrgID(String orgID) {
	Error.clear();
    DataGrid grid = null;
    try {
          checkDAO();
          dao.open();
          grid = ((HumanDAO)dao).getHumanOrgByOrgID(orgID);
    } catch (Exception e) {
          Error.setCode(-1000);
          Error.setDescription("获得人员 出现异常。");
          Error.setReason("发生异常：" + e.toString());
          Error.setDisposal("请检查数据库连接情况。");
          e.printStackTrace();
    } finally {
          dao.close();
    }
    return grid;
}
/**
 * Reads the user row by id through the generic select. It returns false when the row is missing,
 * not valid, or an exception occurred, and otherwise the stored row's isValid.
 */
public boolean isValidUser(int userID) {
	Error.clear();
	SysUserVO hvo=new SysUserVO();
	try {
		hvo.setUserID(userID);
		dao.open();
		AbstractVO ahvo= dao.select(hvo);
		if (ahvo == null) return false;
		hvo = (SysUserVO)ahvo;
		return hvo.isValid();
	} catch (Exception e) {
		Error.setCode(-1000);
		Error.setDescription("获取平台人员信息失败。");
		Error.setReason("发生异常：" + e.toString());
		Error.setDisposal("请检查数据库连接情况。");
		e.printStackTrace();
		return false;
	} finally {
		dao.close();
	}
	
}
}
