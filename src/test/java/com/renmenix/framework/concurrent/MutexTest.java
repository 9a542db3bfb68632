package com.renmenix.framework.concurrent;

import static org.junit.Assert.*;

import org.junit.Test;

public class MutexTest {

	@Test
	public void holderReentersAndOthersWaitForTheLastRelease() throws Exception {
		final Mutex mutex = new Mutex();
		final boolean[] got = new boolean[1];
		mutex.acquire();
		mutex.acquire();
		Thread other = new Thread() {
			public void run() {
				try {
					mutex.acquire();
					got[0] = true;
					mutex.release();
				} catch (InterruptedException e) {
				}
			}
		};
		other.start();
		mutex.release();
		other.join(300);
		assertFalse(got[0]);
		mutex.release();
		other.join(5000);
		assertTrue(got[0]);
	}
}
