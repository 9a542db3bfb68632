/*
 * Business methods for notes (消息/公告) wrap a NoteDAO installed by the constructor. Each method
 * clears the shared Error, opens the DAO, does its work and closes the DAO in finally, so every
 * call runs in its own open/close cycle. Writes commit on success and roll back on exception.
 * Failures are reported through Error with code -1000 and a sentinel return (null, -1 or false)
 * instead of a thrown exception. Read methods filter notes by application IDs, taken either from a
 * comma-separated string or from the IDs an ApplicationDAO returns for a user; writes stamp the
 * operator and date when a user is attached.
 */
package com.renmenix.system.bo;

import com.renmenix.framework.dao.Filter;
import com.renmenix.framework.runtime.User;
import com.renmenix.framework.util.StringUtil;
import com.renmenix.system.dao.ApplicationDAO;
import com.renmenix.system.dao.NoteDAO;
import com.renmenix.system.interfaces.oi.Note;
import com.renmenix.system.vo.NoteVO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NoteBO extends SystemBO {

	/**
	 * Caches the ApplicationDAO Class once it has been loaded by name; it is shared by all
	 * instances and filled lazily by the two user-based lookups.
	 */
	static Class applicationDAOClass;

	/**
	 * From here on the inherited dao field is a NoteDAO, which the casts in every method rely on.
	 */
	public NoteBO() {
		super.setDAO(new NoteDAO());
	}

	/**
	 * Returns null both when the note is absent and on exception; callers can tell the two apart
	 * only through Error, whose reason names the missing ID in the first case.
	 */
	public NoteVO getNote(long NoteID) {
		Error.clear();
		try {
			dao.open();
			NoteDAO ndao = (NoteDAO) dao;
			NoteVO vo = ndao.getNote(NoteID);
			if (vo == null) {
				Error.setCode(-1000);
				Error.setDescription("读取消息对象失败.");
				Error.setReason(new StringBuffer("编号为").append(NoteID).append(
						"的消息对象不存在.").toString());
				Error.setDisposal("请指定正确的消息编号.");
				Error.setDetail(new StringBuffer("NoteID = ").append(NoteID)
						.toString());
			}
			return vo;
		} catch (Exception e) {
			Error.setCode(-1000);
			Error.setDescription("读取消息对象失败.");
			Error.setReason("发生异常:" + e.toString());
			Error.setDisposal("请检查数据库连接情况,如用户名/密码是否正确,网络是否连通.");
			Error.setDetail(new StringBuffer("NoteID = ").append(NoteID)
					.toString());
			e.printStackTrace();
		} finally {
			dao.close();
		}
		return null;
	}

	/**
	 * Paging and ordering come from the inherited page settings rather than from the filter.
	 */
	public List getNoteList(Filter filter) {
		Error.clear();
		try {
			dao.open();
			NoteDAO ndao = (NoteDAO) dao;
			// One less than the current page is passed, so page 1 is requested as index 0.
			List list = ndao.getNoteList(filter, this.getCurrentPage() - 1,
					this.getRowCountPerPage(), this.getOrderKey(), this
							.getOrderType());
			return list;
		} catch (Exception e) {
			Error.setCode(-1000);
			Error.setDescription("读取消息列表失败.");
			Error.setReason("发生异常:" + e.toString());
			Error.setDisposal("请检查数据库连接情况,如用户名/密码是否正确,网络是否连通.");
			Error.setDetail(new StringBuffer("filter = ").append(
					filter.toFilterString()).toString());
			e.printStackTrace();
		} finally {
			dao.close();
		}
		return null;
	}

	/**
	 * Returns the DAO's deleted-row count on success and -1 on failure, so 0 (nothing matched)
	 * stays distinguishable from an error.
	 */
	public int removeNote(long NoteID) {
		Error.clear();
		try {
			dao.open();
			NoteDAO ndao = (NoteDAO) dao;
			int n = ndao.deleteNote(NoteID);
			dao.commit();
			return n;
		} catch (Exception e) {
			Error.setCode(-1000);
			Error.setDescription("删除消息对象失败.");
			Error.setReason("发生异常:" + e.toString());
			Error.setDisposal("请检查数据库连接情况,如用户名/密码是否正确,网络是否连通.");
			Error.setDetail(new StringBuffer("NoteID = ").append(NoteID)
					.toString());
			e.printStackTrace();
			dao.rollback();
		} finally {
			dao.close();
		}
		return -1;
	}

	/**
	 * The Note must be a NoteVO; any other implementation fails the cast, which is caught and
	 * reported as a failed update.
	 */
	public boolean modifyNote(Note vo) {
		Error.clear();
		try {
			dao.open();
			User user = this.getUser();
			NoteDAO ndao = (NoteDAO) dao;
			NoteVO nvo = (NoteVO) vo;
			// Operator and operate date are stamped only when a user is attached; otherwise the
			// values already on the object are written.
			if (user != null) {
				nvo.setOperator(user.getUserID());
				nvo.setOperateDate(dao.getSysDate());
			}
			int n = ndao.update(nvo);
			dao.commit();
			return n > 0;
		} catch (Exception e) {
			Error.setCode(-1000);
			Error.setDescription("修改消息对象失败.");
			Error.setReason("发生异常:" + e.toString());
			Error.setDisposal("请检查数据库连接情况,如用户名/密码是否正确,网络是否连通.");
			Error.setDetail(new StringBuffer("vo = ").append(vo).toString());
			e.printStackTrace();
			dao.rollback();
		} finally {
			dao.close();
		}
		return false;
	}

	public boolean addNote(Note vo) {
		Error.clear();
		try {
			dao.open();
			User user = this.getUser();
			NoteDAO ndao = (NoteDAO) dao;
			NoteVO nvo = (NoteVO) vo;
			// The ID is set on the object through the DAO before the insert, inside the same open
			// cycle that is then committed or rolled back.
			ndao.setNextID(nvo);
			if (user != null) {
				nvo.setOperator(user.getUserID());
				nvo.setOperateDate(dao.getSysDate());
			}
			int n = ndao.insert(nvo);
			dao.commit();
			return n > 0;
		} catch (Exception e) {
			Error.setCode(-1000);
			Error.setDescription("添加消息对象失败.");
			Error.setReason("发生异常:" + e.toString());
			Error.setDisposal("请检查数据库连接情况,如用户名/密码是否正确,网络是否连通.");
			Error.setDetail(new StringBuffer("vo = ").append(vo).toString());
			e.printStackTrace();
			dao.rollback();
		} finally {
			dao.close();
		}
		return false;
	}

	/**
	 * appIDs is a comma-separated list. A note is kept when any entry equals any entry of the
	 * note's own comma-separated app IDs, compared as exact strings, so surrounding spaces prevent
	 * a match.
	 */
	public List getNoteList(String appIDs) {
		Error.clear();
		try {
			dao.open();
			NoteDAO ndao = (NoteDAO) dao;
			String[] appidsOfUser = appIDs.split(",");
			List list = ndao.getNoteList();
			// Keyed by formatted note ID, so a note matched through several shared app IDs is
			// stored once.
			Map mapNotesOfUser = new HashMap();
			if (list != null) {
				for (int i = 0; i < list.size(); i++) {
					NoteVO notevo = (NoteVO) list.get(i);
					String appids = notevo.getAppIDs();
					String[] appidsOfSystem = appids.split(",");
					for (int userk = 0; userk < appidsOfUser.length; userk++) {
						for (int systemj = 0; systemj < appidsOfSystem.length; systemj++) {
							// Example: with appIDs "1,3" and a note holding "3,5", user entry "1"
							// finds nothing, while "3" matches system "3" and the break ends that
							// inner scan; the outer loop still tries the other user entries, and
							// the map check keeps them from duplicating the note.
							if (appidsOfUser[userk]
									.equals(appidsOfSystem[systemj])) {
								if (mapNotesOfUser.get(StringUtil.format(notevo
										.getNoteID())) == null) {
									mapNotesOfUser.put(StringUtil.format(notevo
											.getNoteID()), notevo);
								}
								break;
							}
						}
					}
				}
				// The DAO's list is cleared and refilled in place, so its order now follows the
				// HashMap, not the DAO.
				list.clear();
				list.addAll(mapNotesOfUser.values());
				return list;
			}
			// Reached only when the DAO returned null.
			return list;
		} catch (Exception e) {
			Error.setCode(-1000);
			Error.setDescription("读取消息列表失败.");
			Error.setReason("发生异常:" + e.toString());
			Error.setDisposal("请检查数据库连接情况,如用户名/密码是否正确,网络是否连通.");
		} finally {
			dao.close();
		}
		return null;
	}

    /**
     * 查看是否存在用户在系统权限范围的公告
     * @param userID int
     * @return boolean
     */
    public boolean isUserHasNotes(int userID)
    {
        Error.clear();
        try
        {
            // ndao and dao are the same object, so the connection opened through ndao is closed by
            // dao.close() in finally.
            NoteDAO ndao = (NoteDAO) dao;
            ndao.open();

            // Loads ApplicationDAO by name on first use and caches it in the static field. A
            // missing class becomes NoClassDefFoundError, an Error that passes the catch below,
            // while finally still closes the DAO.
            Class c = applicationDAOClass;
            if (c == null) {
                try {
                    c = Class.forName("com.renmenix.system.dao.ApplicationDAO");
                } catch (ClassNotFoundException e) {
                    throw new NoClassDefFoundError(e.getMessage());
                }
                applicationDAOClass = c;
            }
            // The ApplicationDAO is obtained through the note DAO's createDAO rather than
            // constructed here.
            ApplicationDAO adao = (ApplicationDAO) ndao.createDAO(c);

            int[] app_ids = adao.getApplicationIDsByUserID(userID);

            List note_list = ndao.getNoteList();
            // Stops at the first note that contains any of the user's application IDs; a user with
            // no IDs yields false.
            for(int i=0; i<note_list.size(); i++)
            {
                NoteVO notevo = (NoteVO)note_list.get(i);
                for(int j=0; j<app_ids.length; j++)
                {
                    if(notevo.containsAppID(app_ids[j])) {
                        return true;
                    }
                }
            }
            return false;
        }
        catch (Exception e)
        {
            Error.setCode( -1000);
            Error.setDescription("读取消息列表失败.");
            Error.setReason("发生异常:" + e.toString());
            Error.setDisposal("请检查数据库连接情况,如用户名/密码是否正确,网络是否连通.");
            // false here also means the check failed, so a false result needs Error to be read
            // correctly.
            return false;
        }
        finally
        {
            dao.close();
        }
    }

    /**
     * 查看用户在权限范围的公告
     * @param userID int
     * @return List
     */
    public List getNoteListOfUser(int userID)
    {
        Error.clear();
        try {
            List result = null;

            NoteDAO ndao = (NoteDAO) dao;
            ndao.open();

            Class c = applicationDAOClass;
            if (c == null) {
                try {
                    c = Class.forName("com.renmenix.system.dao.ApplicationDAO");
                } catch (ClassNotFoundException e) {
                    throw new NoClassDefFoundError(e.getMessage());
                }
                applicationDAOClass = c;
            }
            ApplicationDAO adao = (ApplicationDAO) ndao.createDAO(c);

            int[] app_ids = adao.getApplicationIDsByUserID(userID);

            List note_list = ndao.getNoteList();
            // Unlike the string-based getNoteList, this keeps the DAO's order, and the break after
            // the first matching ID adds each note at most once.
            result = new ArrayList();
            for (int i = 0; i < note_list.size(); i++) {
                NoteVO notevo = (NoteVO) note_list.get(i);
                for (int j = 0; j < app_ids.length; j++) {
                    if(notevo.containsAppID(app_ids[j])) {
                        result.add(notevo);
                        break;
                    }
                }
            }
            return result;
        } catch (Exception e) {
            Error.setCode( -1000);
            Error.setDescription("读取消息列表失败.");
            Error.setReason("发生异常:" + e.toString());
            Error.setDisposal("请检查数据库连接情况,如用户名/密码是否正确,网络是否连通.");
            // null signals failure, whereas a user with no matching notes gets an empty list.
            return null;
        } finally {
            dao.close();
        }
    }
}
