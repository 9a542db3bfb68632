/*
 * Adds a current note and an expired note for a new application, edits and reads one back, and
 * checks that only the current one is listed for the application and for user 0, until it is
 * removed. The note helper sets the valid window relative to now.
 */
package com.renmenix.system.bo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.renmenix.system.vo.ApplicationVO;
import com.renmenix.system.vo.NoteVO;

import java.util.Date;
import java.util.List;

import org.junit.Test;

/**
 * Notes of an application: the current ones are listed for it and for its users, expired ones not.
 */
public class NoteBOTest {

	/**
	 * Days count from now, so fromDays -1 and toDays 1 give a window from one day ago to one day
	 * ahead. Multiplying the int by the long day promotes to long, so large day counts do not
	 * overflow.
	 */
	static NoteVO note(String appIDs, int fromDays, int toDays) {
		long day = 86400000L;
		NoteVO vo = new NoteVO();
		vo.setTitle("note");
		vo.setValid(true);
		vo.setAppIDs(appIDs);
		vo.setStartDate(new Date(System.currentTimeMillis() + fromDays * day));
		vo.setEndDate(new Date(System.currentTimeMillis() + toDays * day));
		return vo;
	}

	/**
	 * Matches by note ID, since the listed objects are not the ones passed in.
	 */
	static boolean contains(List notes, NoteVO vo) {
		for (int i = 0; i < notes.size(); i++)
			if (((NoteVO) notes.get(i)).getNoteID() == vo.getNoteID())
				return true;
		return false;
	}

	@Test
	public void currentNotesOfApplicationAndUser() {
		ApplicationVO app = ApplicationBOTest.newApp(new ApplicationBO(), "appNote" + System.nanoTime());
		String appID = String.valueOf(app.getAppID());
		NoteBO bo = new NoteBO();
		// The application list also names application 0, and the test later expects user 0 to see
		// this note.
		NoteVO current = note(appID + ",0", -1, 1);
		NoteVO expired = note(appID, -5, -1);
		assertTrue(bo.addNote(current));
		assertTrue(bo.addNote(expired));
		current.setTitle("edited");
		assertTrue(bo.modifyNote(current));
		assertEquals("edited", bo.getNote(current.getNoteID()).getTitle());
		// An ID that no note has gives null.
		assertNull(bo.getNote(-5L));

		List ofApp = bo.getNoteList(appID);
		assertTrue(contains(ofApp, current));
		assertFalse(contains(ofApp, expired));
		assertTrue(contains(bo.getNoteListOfUser(0), current));
		assertTrue(bo.isUserHasNotes(0));
		// removeNote returns the count of notes removed, here 1.
		assertEquals(1, bo.removeNote(current.getNoteID()));
		assertFalse(contains(bo.getNoteList(appID), current));
	}
}
