/*
 * Writes user and person records through a PlatformOuterDAO installed by the constructor. Each
 * method opens the DAO and stops if isDaoNull reports no outer-network (外网) connection; it commits
 * on success, rolls back on any exception and closes in finally. Each method clears Error first
 * and reports failure through Error with code -1000 and a false return. Modified records get the
 * database's current time as their platform-modified time, and the password methods leave the
 * actual change to the DAO.
 */
package com.renmenix.system.bo;

import com.renmenix.system.dao.PlatformOuterDAO;
import com.renmenix.system.vo.HumanVO;
import com.renmenix.system.vo.SysUserVO;
import com.renmenix.system.vo.UserExtVO;

import java.util.Date;

public class PlatformOuterBO extends SystemBO
{

	public PlatformOuterBO()
	{
		// The casts to PlatformOuterDAO in every method depend on this.
		super.setDAO( new PlatformOuterDAO());
	}
    
    public boolean updateHumanInfo(HumanVO vo) 
    {
        PlatformOuterDAO outDao = (PlatformOuterDAO)dao;
    	Error.clear();
    	// Starts true, and only an exception turns it false; the outcome of dao.update itself is
    	// not consulted.
    	boolean result = true;
    	try
    	{
    		this.checkDAO();
    		dao.open();
    		if (outDao.isDaoNull()) 
    		{
    			// Throwing here sends a missing connection through the same rollback and Error
    			// path as a database failure.
    			throw new Exception("没有获得外网数据库连接！");
    		}
            // The timestamp comes from the database clock via getSysDate, not from the application
            // server.
            vo.setPlatformModifiedTime(dao.getSysDate());
    		dao.update(vo);
    	    dao.commit();
    	} 
    	catch (Exception e)
    	{
    		dao.rollback();
    		Error.setCode( -1000);
    		Error.setDescription("修改人员信息。");
    		Error.setReason("发生异常：" + e.toString());
    		Error.setDisposal("请检查数据库连接情况。");
    		Error.appendDetailLN("vo=" + vo);
    		e.printStackTrace();
    		result = false;
    	} 
    	finally
    	{
    		dao.close();
    	}
    	return result;
    }
    
    /**
     * Updates the SysUserVO, then loads its UserExtVO by user ID and writes the password sequence,
     * state and operator into it, all within one commit.
     */
    public boolean editUser(SysUserVO vo,String passwordSequence,String state,int userID) 
    {
    	PlatformOuterDAO outDao = (PlatformOuterDAO)dao;
    	Error.clear();
    	boolean result = false;
        try
        {
        	dao.open();
    		if (outDao.isDaoNull()) 
    		{
    			throw new Exception("没有获得外网数据库连接！");
    		}
    		vo.setPlatformModifiedTime(dao.getSysDate());
	        dao.update(vo);
            UserExtVO uvo = new UserExtVO();
            if (vo != null)
            {
                uvo.setUserID(vo.getUserID());
                dao.select(uvo);
                if (uvo != null)
                {
                    uvo.setPasswordSequence(passwordSequence);
                    // state is parsed as an integer, and null or empty means 0. For example, "2"
                    // stores 2, while a non-numeric value throws NumberFormatException and rolls
                    // everything back.
                    if(state!=null&&state.length()>0){
                    	uvo.setState(Integer.parseInt(state));
                    }else{
                    	uvo.setState(0);
                    }                    
                    // userID is the acting operator recorded on the extension row, separate from
                    // vo's own user ID.
                    uvo.setOperator(userID);
                    dao.update(uvo);
                }
                dao.update(vo);
            }
            dao.commit();
            result = true;
        } 
        catch (Exception e) 
        {
            dao.rollback();
            Error.setCode( -1000);
            Error.setDescription("编辑用户错误。");
            Error.setReason("发生异常：" + e.toString());
            Error.setDisposal("请检查数据库连接情况。");
            Error.setDetail("SysUserVO = " + vo);
            e.printStackTrace();
        } 
        finally 
        {
            dao.close();
        }
        return result;
    }
    
    /**
     * Returns whatever the DAO reports for the change, or false on failure; the password is masked
     * as ****** in the error detail.
     */
    public boolean updatePassword(int userID, String newPassword)
    {
    	Error.clear();
    	boolean result = false;
    	PlatformOuterDAO outDao = (PlatformOuterDAO)dao;
    	try
    	{
    		this.checkDAO();
    		dao.open();
    		if (outDao.isDaoNull()) 
    		{
    			throw new Exception("没有获得外网数据库连接！");
    		}
    	    result = outDao.updatePassword(userID, newPassword);
    	    dao.commit();
    	} 
    	catch (Exception e)
    	{
    		dao.rollback();
    		Error.setCode( -1000);
    		Error.setDescription("读取用户信息错误。");
    		Error.setReason("发生异常：" + e.toString());
    		Error.setDisposal("请检查数据库连接情况。");
    		Error.appendDetailLN("userID = " + userID);
    		Error.appendDetailLN("newPassword = ******");
    		e.printStackTrace();
    	} 
    	finally
    	{
    		dao.close();
    	}
    	return result;
    }
    
    /**
     * Same commit, rollback and error handling as the two-argument form, with the source password
     * and a caller-supplied date passed through to the DAO.
     */
    public boolean updatePassword(int userID, String newPassword, String newSourcePassword, Date sysdate)
    {
    	Error.clear();
    	boolean result = false;
    	PlatformOuterDAO outDao = (PlatformOuterDAO)dao;
    	try
    	{
    		this.checkDAO();
    		dao.open();
    		if (outDao.isDaoNull()) 
    		{
    			throw new Exception("没有获得外网数据库连接！");
    		}
    	    result = outDao.updatePassword(userID, newPassword, newSourcePassword, sysdate);
    	    dao.commit();
    	} 
    	catch (Exception e)
    	{
    		dao.rollback();
    		Error.setCode( -1000);
    		Error.setDescription("读取用户信息错误。");
    		Error.setReason("发生异常：" + e.toString());
    		Error.setDisposal("请检查数据库连接情况。");
    		Error.appendDetailLN("userID = " + userID);
    		Error.appendDetailLN("newPassword = ******");
    		e.printStackTrace();
    	} 
    	finally
    	{
    		dao.close();
    	}
    	return result;
    }
}
