/*
 * Reads and deletes notices in SM_NOTE_T through the inherited select and execute helpers, and
 * maps rows to NoteVO.
 */
package com.renmenix.system.dao;

import com.renmenix.framework.dao.Filter;
import com.renmenix.framework.dao.PreparedSQL;
import com.renmenix.framework.lang.CharArray;
import com.renmenix.system.vo.NoteVO;

import java.util.List;

public class NoteDAO extends SystemDAO {
	/**
	 * 获取通知对象
	 * @param 
	 *         NoteID 通知ID
	 * @return  NoteVO 记录
	 */
	public NoteVO getNote(long NoteID) {
		NoteVO noteVO = new NoteVO();
		noteVO.setNoteID(NoteID);
		// A NoteVO with only NoteID set is passed to the inherited select as the lookup key.
		return (NoteVO) select(noteVO);
	}	
	public int deleteNote(long NoteID) {
		int total = 0;
		PreparedSQL sql = new PreparedSQL();
		CharArray sb = new CharArray();
		sb.clear();
		sb.append("DELETE FROM SM_NOTE_T");
		sb.append(" WHERE NoteID = ?");
		sql.clear();
		// The ID is bound as a placeholder value, not concatenated into the statement.
		sql.setSQL(sb.toString());
		sql.setValue(1, NoteID);
		total += execute(sql);
		return total;
	}
	/**
	 * 根据给定的条件获取通知
	 * 
	 * @param 
	 *          filter 查询条件
	 * @return 通知列表 List中的每个对象是一个NoteVO
	 */
	public List getNoteList(Filter filter,int page, int rows, String order_key, String order_type) {
		String table_name = "SM_NOTE_T";
		// page is zero-based here: page 2 with 10 rows starts at row 20, and page 0 starts at row
		// 0.
		int startRow = page * rows;
		return select(table_name, filter, order_key, order_type, startRow, rows
				, NoteVO.class);
	}
	/**
	 * 查询当前生效的通知
	 */
	public List getNoteList() {		
		// A notice is current when valid=1 and sysdate lies between StartDate and ENDDATE; BETWEEN
		// includes both ends. Newest start comes first.
		String sql = "select a.* from SM_NOTE_T a where a.valid=1 and sysdate between StartDate and ENDDATE  order by StartDate desc";
		return select(sql, NoteVO.class);
	}	
}
