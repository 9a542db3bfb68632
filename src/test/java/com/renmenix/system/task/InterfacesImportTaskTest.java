/*
 * Stores two valid configurations that both point at RecordingImport, runs InterfacesImportTask
 * once, and expects two log rows under each configuration name.
 */
package com.renmenix.system.task;

import static org.junit.Assert.*;

import com.renmenix.system.services.synchro.RecordingImport;

import org.junit.Test;

/**
 * The scheduled task runs every valid interface configuration.
 */
public class InterfacesImportTaskTest {

	@Test
	public void executeRunsEveryValidConfiguration() {
		// The nanoTime suffix keeps the names unique, so the LIKE-prefix query in logRows sees
		// only rows from this run.
		String first = "InterfacesImportTaskTest a " + System.nanoTime();
		String second = "InterfacesImportTaskTest b " + System.nanoTime();
		RecordingImport.configure(first, RecordingImport.class.getName());
		RecordingImport.configure(second, RecordingImport.class.getName());
		assertTrue(new InterfacesImportTask().execute());
		assertEquals(2, RecordingImport.logRows(first).size());
		assertEquals(2, RecordingImport.logRows(second).size());
	}
}
